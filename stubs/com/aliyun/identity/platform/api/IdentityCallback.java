/* Stand-in for the Aliyun real-person verification SDK's result callback (see IdentityPlatform). */
package com.aliyun.identity.platform.api;

public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
