// Stands in for the Aliyun real-person verification SDK (com.aliyun.identity.platform): a plain stand-in.
package com.aliyun.identity.platform.api;

/** The outcome of a verification: a code, a message and, for ID and bank cards, what was read. */
public class IdentityResponse {
    public int code;
    public String message;
    public IdentityOcrInfo ocrInfo;
}
