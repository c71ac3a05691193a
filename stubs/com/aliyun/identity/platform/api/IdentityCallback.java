// Stands in for the Aliyun real-person verification SDK (com.aliyun.identity.platform): a plain stand-in.
package com.aliyun.identity.platform.api;

/** Told the outcome of a verification. */
public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
