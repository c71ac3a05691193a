// Stands in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.hmf, com.huawei.agconnect), which no
// registry here serves: a plain stand-in (push SDK); there is no HMS Core on this device, so every request fails.
package com.huawei.hms.aaid.entity;

/** An app instance id. */
public class AAIDResult {
    private String id;

    public String getId() {
        return id;
    }
}
