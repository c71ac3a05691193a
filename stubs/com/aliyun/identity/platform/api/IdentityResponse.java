/* Stand-in for the Aliyun real-person verification SDK's result (see IdentityPlatform). */
package com.aliyun.identity.platform.api;

public class IdentityResponse {
    public int code;
    public String message;
    public IdentityOcrInfo ocrInfo;
}
