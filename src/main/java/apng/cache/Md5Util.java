/*
 * Hashes text or bytes with MD5 and returns the digest as a 32-character lowercase hex string, or
 * null when the input is null or the encoding or algorithm is unavailable.
 */
package apng.cache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

    public static String md5(String plainText) {
        if (plainText != null) {
            try {
                return md5Bytes(plainText.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static synchronized String md5Bytes(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte[] digests = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digests.length; i++) {
                // & binds before |, so the masked byte is ORed with 0xFFFFFF00, forcing eight hex
                // digits; substring(6) keeps the last two zero-padded, e.g. 0x0a gives ffffff0a,
                // then 0a.
                String hex = Integer.toHexString(0xFF & digests[i] | 0xFFFFFF00);
                builder.append(hex.substring(6));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

}
