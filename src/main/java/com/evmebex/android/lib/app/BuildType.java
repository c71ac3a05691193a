/*
 * Seven string constants naming build types; the class holds no state or methods.
 */
package com.evmebex.android.lib.app;

public class BuildType {
    public static final String DEBUG = "debug";
    public static final String QA = "qa";
    public static final String PRODUCT = "product";
    public static final String STAGING = "staging";
    public static final String PRODUCT_4_DEV = "prdForTest";
    public static final String STAGING_4_DEV = "stagingForDev";
    public static final String QA_4_DEV = "qaForDev";
}
