package com.evmebex.push.config;

import com.evmebex.im.sdk.util.ConfigKey;

/**
 * Where IMConfigToolkit keeps the Xiaomi push registration id; name() is the stored key.
 */
public enum MiPushConfigKey implements ConfigKey {
    MiRegId;

    @Override
    public String getName() {
        return name();
    }
}
