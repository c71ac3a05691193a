// Stands in for an internal of the Aliyun face verification SDK (the package the product's face/verify code
// imports it from), which no registry serves: a plain stand-in; no face is captured or verified here.
package util;

import java.util.UUID;

/** Ids of verification sessions. */
public class IdUtil {
    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }
}
