// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

/** The server's view of the verification: its clock, in milliseconds as text. */
public class SceneEnv {
    public String sysTime;
}
