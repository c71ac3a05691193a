// Stands in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.hmf, com.huawei.agconnect), which no
// registry here serves: a plain stand-in (push SDK); there is no HMS Core on this device, so every request fails.
package com.huawei.hms.common;

/** An HMS request that failed. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
