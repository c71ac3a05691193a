// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

/** Where captured frames are uploaded. */
public class OSSConfig {
    public String BucketName;
    public boolean useOSSAsPossible;
}
