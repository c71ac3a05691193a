// Stands in for the ZOLOZ face engine (com.alipay.zoloz) of the Aliyun face verification SDK, which no registry
// serves: a plain stand-in; no face is captured here.
package com.alipay.zoloz.toyger;

/** Whether the engine collects its simple device flags. */
public class SgomInfoManager {
    private static boolean simpleFlagsDetect = true;

    public static void setSimpleFlagsDetect(boolean detect) {
        simpleFlagsDetect = detect;
    }
}
