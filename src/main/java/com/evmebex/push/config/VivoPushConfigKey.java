package com.evmebex.push.config;

import com.evmebex.im.sdk.util.ConfigKey;

/**
 * Where IMConfigToolkit keeps the vivo push registration id; name() is the stored key.
 */
public enum VivoPushConfigKey implements ConfigKey {
    VivoRegId;

    @Override
    public String getName() {
        return name();
    }
}
