package com.evmebex.im.sdk.util;

/**
 * A key of the IM settings that IMConfigToolkit stores; getName() is the stored key.
 */
public interface ConfigKey {
    String getName();
}
