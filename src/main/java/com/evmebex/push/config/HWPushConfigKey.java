package com.evmebex.push.config;

import com.evmebex.im.sdk.util.ConfigKey;

/**
 * Where IMConfigToolkit keeps the Huawei push token; name() is the stored key.
 */
public enum HWPushConfigKey implements ConfigKey {
    HWToken;

    @Override
    public String getName() {
        return name();
    }
}
