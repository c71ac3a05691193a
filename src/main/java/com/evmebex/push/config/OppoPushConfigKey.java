package com.evmebex.push.config;

import com.evmebex.im.sdk.util.ConfigKey;

/**
 * Where IMConfigToolkit keeps the OPPO push registration id; name() is the stored key.
 */
public enum OppoPushConfigKey implements ConfigKey {
    OppoRegId;

    @Override
    public String getName() {
        return name();
    }
}
