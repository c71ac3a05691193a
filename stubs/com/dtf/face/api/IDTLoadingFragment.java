// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.api;

/** The screen shown while the verification flow loads. */
public interface IDTLoadingFragment {
}
