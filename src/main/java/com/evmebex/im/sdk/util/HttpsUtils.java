package com.evmebex.im.sdk.util;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS settings of the IM HTTP client.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
    }

    /**
     * The platform's TLS socket factory, which checks servers against the system's trusted certificates.
     */
    public static SSLParams getSslSocketFactory() {
        SSLParams params = new SSLParams();
        try {
            params.sSLSocketFactory = SSLContext.getDefault().getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            params.sSLSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        return params;
    }
}
