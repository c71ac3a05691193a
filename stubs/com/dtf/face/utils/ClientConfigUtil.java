// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.utils;

/** The SDK's cached client settings. */
public class ClientConfigUtil {
    /** Drops the cached settings. */
    public static void G() {
    }
}
