// Stands in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.hmf, com.huawei.agconnect), which no
// registry here serves: a plain stand-in (push SDK); there is no HMS Core on this device, so every request fails.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.common.ApiException;

/** The app's HMS instance id and push token: without HMS Core, none can be had. */
public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public Task<AAIDResult> getAAID() {
        return new Task<>(null, noHms());
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw noHms();
    }

    public void deleteAAID() throws ApiException {
        throw noHms();
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw noHms();
    }

    static ApiException noHms() {
        return new ApiException("HMS Core is not available");
    }
}
