// Stands in for the Aliyun face verification SDK (com.dtf.face), which no registry serves: a plain stand-in;
// no face is captured or verified here.
package com.dtf.face.config;

/** The document (ID card, NFC) part of a verification's protocol. */
public class AndroidDocConfig {
    private DocColl coll;

    /** How the document is read: its operation type, "NFC" for a chip read. */
    public static class DocColl {
        public String opType;
    }

    public DocColl getColl() {
        return coll;
    }
}
