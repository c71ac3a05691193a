/*
 * Produces a second device id, stored in the "device_id_cache" SharedPreferences file and kept in
 * cachedDeviceId. On the first call it joins values from PhoneInfo; if all are empty it falls back
 * to a stored random UUID, then saves the upper-case SHA-1 hex of that text. Later calls return
 * the memory or stored value without querying the device again.
 */
package app.device.id;

import android.content.Context;
import android.text.TextUtils;

import com.evmebex.android.lib.utils.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceIdHelper {
    private static final String FILE = "device_id_cache";
    private static final String KEY_UUID = "device_id_local_uuid";
    private static final String KEY_DEVICE_ID = "device_id_local_device_id";
    public static String cachedDeviceId;

    public static String getStoredDeviceId(Context context) {
        String storedId = getPref(context, KEY_DEVICE_ID, "");
        // An empty stored value is reported as null.
        return !TextUtils.isEmpty(storedId) ? storedId : null;
    }

    public static String getOrCreateUuid(Context context) {
        String uuid = getPref(context, KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            // Dashes are removed, leaving 32 hex characters that are persisted for later calls.
            uuid = UUID.randomUUID().toString().replace("-", "");
            putPref(context, KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getDeviceId(Context context) {
        if (!StringUtils.isEmptyOrNullStr(cachedDeviceId)) {
            return cachedDeviceId;
        }

        String storedId = getStoredDeviceId(context);
        if (!TextUtils.isEmpty(storedId)) {
            cachedDeviceId = storedId;
            return storedId;
        }

        StringBuilder tmpBuilder = new StringBuilder();
        // getImei may return a timestamp when no IMEI is available, so the hashed text is not
        // purely hardware-based.
        String dataValue = PhoneInfo.getImei();
        if (!TextUtils.isEmpty(dataValue)) {
            tmpBuilder.append(dataValue);
        }
        dataValue = PhoneInfo.getDefaultSimId();
        if (!TextUtils.isEmpty(dataValue)) {
            tmpBuilder.append(dataValue);
        }
        dataValue = PhoneInfo.getSerialId();
        if (!TextUtils.isEmpty(dataValue)) {
            tmpBuilder.append(dataValue);
        }
        dataValue = PhoneInfo.getSerialFromDeviceId(context);
        if (!TextUtils.isEmpty(dataValue)) {
            tmpBuilder.append(dataValue);
        }
        dataValue = PhoneInfo.getMacAddress2(context);
        if (!TextUtils.isEmpty(dataValue)) {
            tmpBuilder.append(dataValue);
        }

        String ids = tmpBuilder.toString();
        if (TextUtils.isEmpty(ids)) {
            // Reached only when every PhoneInfo source returned null or empty.
            ids = getOrCreateUuid(context);
        }
        // SHA-1 gives 20 bytes, so the stored id is 40 upper-case hex characters.
        ids = hashToHex(ids);
        saveDeviceId(context, ids);
        cachedDeviceId = ids;
        return ids;
    }


    public static void putPref(Context context, String key, String value) {
        // commit() writes synchronously and returns only after the write completes.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveDeviceId(Context context, String deviceId) {
        putPref(context, KEY_DEVICE_ID, deviceId);
    }

    public static String getPref(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }


    public final static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String hashToHex(String dataForHash) {
        return sha1Hex(dataForHash.getBytes());
    }

    public static String toHex(byte[] data) {
        // Two output characters per byte; for example, byte 0x3A becomes "3A".
        char[] out = new char[data.length << 1];

        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking before the unsigned shift keeps sign bits out of the index: byte -1 gives
            // 0xF0 >>> 4 = 15, so 'F'.
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }
        return new String(out);
    }

    public static byte[] sha1(byte[] data) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty array makes toHex return "", and that empty id would then be saved.
            return new byte[0];
        }

    }

    public static String sha1Hex(byte[] data) {
        return toHex(sha1(data));
    }

}
