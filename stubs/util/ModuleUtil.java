// Stands in for an internal of the Aliyun face verification SDK (the package the product's face/verify code
// imports it from), which no registry serves: a plain stand-in; no face is captured or verified here.
package util;

import android.content.Context;

/** Reports a detection module that is not installed; no module is installed here. */
public class ModuleUtil {
    public static void handleMissingModule(Context context, String module) {
    }
}
