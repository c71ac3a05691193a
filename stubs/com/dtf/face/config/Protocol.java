// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

/** A verification's protocol, as the server issues it. */
public class Protocol {
    public ProtocolContent protocolContent;
}
