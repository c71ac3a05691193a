// Stands in for the ZOLOZ face engine (com.alipay.zoloz) of the Aliyun face verification SDK, which no registry
// serves: a plain stand-in; no face is captured here.
package com.alipay.zoloz.toyger.blob;

/** The token that the engine stamps on each captured frame. */
public class FaceDataFrameInfo {
    public static String info_cache;
}
