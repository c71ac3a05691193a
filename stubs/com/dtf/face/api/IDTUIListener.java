// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.api;

/** Told of the verification flow's screen events. */
public interface IDTUIListener {
}
