package com.evmebex.oss;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.evmebex.oss";
    @Deprecated
    public static final String APPLICATION_ID = "com.evmebex.oss";
    public static final String BUILD_TYPE = "product";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
