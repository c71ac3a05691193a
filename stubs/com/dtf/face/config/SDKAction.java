// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

/** One step of the flow, such as "ocr". */
public class SDKAction {
    public String actionName;
}
