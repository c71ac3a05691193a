// Stands in for the Shumei anti-fraud SDK's helpers (com.ishumei.smantifraud.util), which no registry serves:
// small working replacements.
package com.ishumei.smantifraud.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Request signatures: the MD5 digest of the text, in lower-case hex. */
public class HashUtil {
    public static String hash(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
