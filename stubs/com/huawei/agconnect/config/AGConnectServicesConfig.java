// Stands in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.hmf, com.huawei.agconnect), which no
// registry here serves: a plain stand-in (push SDK); there is no HMS Core on this device, so every request fails.
package com.huawei.agconnect.config;

import android.content.Context;

/** The AGConnect services settings; this build ships none, so every key is unset. */
public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
