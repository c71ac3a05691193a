// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.verify;

/** Told how a verification ended. */
public interface IVerifyResultCallBack {
    void sendResAndExit(String errorCode, String errorMessage);
}
