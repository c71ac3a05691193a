// Stands in for an internal of the Aliyun face verification SDK (the package the product's face/verify code
// imports it from), which no registry serves: a plain stand-in; no face is captured or verified here.
package util;

import com.dtf.face.config.CustomUIConfig;

/** Reads custom looks for the flow's screens; none are supported here. */
public class CustomUIUtil {
    public static CustomUIConfig parse(int paramType, String json) {
        return new CustomUIConfig("custom UI not supported");
    }

    public static void reset() {
    }
}
