// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

/** How many frames a capture takes. */
public class Coll {
    private int captureFrameLimit;

    public int getCaptureFrameLimit() {
        return captureFrameLimit;
    }
}
