// Stands in for an internal of the Aliyun face verification SDK (the package the product's face/verify code
// imports it from), which no registry serves: a plain stand-in; no face is captured or verified here.
package channel;

/** The verification channel the SDK runs in. */
public class ChannelConfig {
    public static class Mode {
        public static final int DEFAULT = 0;
        public static final int ANT = 1;
    }
}
