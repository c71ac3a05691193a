// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

/** A custom look for the flow's screens, or why it was rejected. */
public class CustomUIConfig {
    private final String errMsg;

    public CustomUIConfig(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isValid() {
        return errMsg == null;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
