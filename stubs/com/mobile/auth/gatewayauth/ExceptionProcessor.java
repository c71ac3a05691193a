// Stands in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth): a plain stand-in.
package com.mobile.auth.gatewayauth;

/** Takes the SDK's internal errors: they are printed. */
public class ExceptionProcessor {
    public static void processException(Throwable throwable) {
        throwable.printStackTrace();
    }
}
