/*
 * Builds a device identifier by joining a hardware-derived UUID, a serial or installation id and a
 * subscriber id. It then turns that text into a name-based UUID, which is kept in a static field
 * for the rest of the process. Several inputs depend on PrivacyPrefs.isPrivacyStatus(): before
 * consent, getSerial and readOrCreateInstallationId return empty strings, and getHardwareId uses
 * an empty serial on API 26 and above. The installation id is a random UUID written once to an
 * "INSTALLATION" file in the app's files directory and read back on later calls, so it survives
 * restarts. Most getters keep their first non-empty result in a public static field and return it
 * on later calls.
 */
package app.device.id;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.Digest;
import com.evmebex.android.lib.utils.StringUtils;

import app.config.UserSession;
import app.privacy2.PrivacyPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class DeviceId {
    public static final String prefix;
    /**
     * Result of getDeviceId; once it is non-empty, getDeviceId returns it without reading any
     * source again.
     */
    public static String cachedId;
    public static String cachedSerial;
    /**
     * Shared by getSerial only, holding either Build.SERIAL or the installation id.
     */
    public static String cachedInstallationId;
    public static String cachedSubscriberId;

    static {
        prefix = "a";
    }

    public static String getPrefix() {
        return prefix;
    }

    /**
     * Synchronized on the class, so concurrent first calls build and store cachedId one after
     * another.
     */
    public synchronized static String getDeviceId() {
        if (!StringUtils.isEmptyOrNullStr(cachedId)) {
            return cachedId;
        }
        String deviceId = null;

        StringBuilder buffer = new StringBuilder();

        /**
         * Hardware id
         */
        int count = 0;
        // getHardwareId returns a UUID string unless its fallback path throws, so this part is
        // normally present.
        String id = getHardwareId();
        if (id != null){
            buffer.append(id);
            ++count;
        }


        /**
         * Serial ID
         */
        id = getSerial();
        if (id != null) {
            buffer.append(id);
            ++count;
        }



        /*
         * Sim Id
         */
        id = getSubscriberId();
        // getSubscriberId returns either "" or a non-empty cached value, never null, so this
        // branch always counts, even when it adds no text.
        if (id != null) {
            buffer.append(id);
            ++count;
        }

        // Fewer than three ids found: add the installation id.
        if (count < 3) {
            // Random ID
            id = getInstallationId();
            // If the installation id is null (file unreadable, or rejected by isInvalidId), a
            // fresh random UUID is appended instead. The final id then differs between runs but
            // stays fixed within the process through cachedId.
            if (id != null) {
                buffer.append(id);
            } else {
                buffer.append(UUID.randomUUID().toString());
            }
        }

        try {

            byte[] hash = buffer.toString().getBytes("UTF-8");
            // nameUUIDFromBytes gives an MD5-based version 3 UUID, so the same concatenated text
            // always maps to the same 36-character id.
            UUID uuid = UUID.nameUUIDFromBytes(hash);
            deviceId = uuid.toString();
        } catch (Throwable e) {
            // Used only if building the UUID throws; the id then takes the form returned by
            // Digest.computeMD5 instead of a UUID.
            deviceId = Digest.computeMD5(buffer.toString());
        }
        cachedId = deviceId;
        return deviceId;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getSerial() {
        // Once a non-empty value is cached, it is returned even if privacy status is later false.
        if(!StringUtils.isEmptyOrNullStr(cachedInstallationId)){
            return cachedInstallationId;
        }
        // Returns "" without caching, so a call made after consent still computes the real value.
        if(!PrivacyPrefs.isPrivacyStatus()){
            return "";
        }
        if (StringUtils.isEmptyOrNullStr(cachedInstallationId)){
            // On API 9 and above Build.SERIAL is used unless it is null or empty. Otherwise, and
            // on older releases, the installation id is used, which may be null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
                if (null == Build.SERIAL || Build.SERIAL.equals("")){
                    cachedInstallationId = getInstallationId();
                }else {
                    cachedInstallationId = Build.SERIAL;
                }

            }else {
                cachedInstallationId = getInstallationId();
            }
        }

        return cachedInstallationId;
    }

    /**
     * Lower-cases and trims the file text, then maps anything isInvalidId rejects to null. Before
     * consent readOrCreateInstallationId returns "", which isInvalidId rejects, so the result is
     * null.
     */
    public static String getInstallationId(){
        String id = InstallationFile.readOrCreateInstallationId();
        if (id != null) {
            id = id.toLowerCase().trim();
            if (isInvalidId(id)) {

                id = null;
            }
        }

        return id;
    }



    @SuppressLint("MissingPermission")
    public static String getSubscriberId() {
        if(!StringUtils.isEmptyOrNullStr(cachedSubscriberId)){
            return cachedSubscriberId;
        }
        // The empty string stored here still fails the check above, so every later call also ends
        // at this line and returns "".
        cachedSubscriberId = "";
        return "";
    }

    @SuppressLint("MissingPermission")
    public  static String getHardwareId(){
        if(!StringUtils.isEmptyOrNullStr(cachedSerial)){
            return cachedSerial;
        }
        // Digit string: "35" followed by each of 13 Build fields' length mod 10. For example, a
        // BOARD of length 12 contributes "2".
        String m_szDevIDShortStr = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        String serial = null;
        try {
            // On API 26 and above the second half comes from UserSession values, or "" before
            // consent, instead of Build.SERIAL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                try{
                    if(!PrivacyPrefs.isPrivacyStatus()){
                        serial = "";
                    }else
                    serial = UserSession.getUserGouhao()+ UserSession.getHxUserId();
                }catch (SecurityException e){

                }
            }else{
                serial = Build.SERIAL;
            }

            // The digit string's hashCode fills the high 64 bits and the serial's hashCode fills
            // the low 64 bits; both ints are sign-extended to long.
            cachedSerial =  new UUID(m_szDevIDShortStr.hashCode(), serial.hashCode()).toString();
            return cachedSerial;
        }catch (Exception e){
            // Any exception from the try lands here, including one from serial.hashCode() when
            // serial stayed null. A null or empty serial is replaced by the UserSession values,
            // then the UUID is built the same way.
            serial = serial != null && !StringUtils.isEmptyOrNullStr(serial) ? serial : UserSession.getUserGouhao()+ UserSession.getHxUserId();
            cachedSerial =  new UUID(m_szDevIDShortStr.hashCode(), serial.hashCode()).toString();
            return cachedSerial;
        }

    }


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static boolean isInvalidId(String deviceId) {
        boolean result = false;
        // Substring checks: for example, "unknown_board" or "xnullx" is rejected as well as an
        // exact "null".
        if (deviceId.isEmpty() || deviceId.contains("null") || deviceId.contains("unknown")) {
            result = true;
        }
        if (result) {
            return result;
        }
        // An id made only of zeros is invalid too.
        return deviceId.replaceAll("0", "").isEmpty();
    }



    /**
     * Holds a random UUID in a private file, so the id persists across app restarts.
     */
    public static class InstallationFile {

        /**
         * Synchronized so two threads in this process cannot both see the file missing and write
         * it.
         */
        public synchronized static String readOrCreateInstallationId(){
            if (!PrivacyPrefs.isPrivacyStatus()){
                return "";
            }
            Context context = AppMaster.getInstance().getAppContext();
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            String installId = null;
            try {
                // The file is written only when absent; later calls read back the same UUID text.
                if (!installation.exists()) {
                    writeInstallationId(installation);
                }
                installId = readFileText(installation);
            } catch (Throwable e) {
                DeviceId.getPrefix();
                // A zero-length file left by a failed write is removed, so the next call sees it
                // missing and writes a new one. installId stays null for this call.
                if (installation.length() == 0) {
                    installation.delete();
                }
            }

            return installId;
        }
        
        public static void writeInstallationId(File installation) throws IOException{
            FileOutputStream out = new FileOutputStream(installation);
            String id = UUID.randomUUID().toString();
            try {
                // Uses the default charset; UUID text is ASCII, so the bytes match what
                // readFileText decodes.
                out.write(id.getBytes());
            } finally {
                out.close();
            }
        }

        public static String readFileText(File fle) throws IOException{
            RandomAccessFile r = new RandomAccessFile(fle, "r");
            byte[] bytes;
            try {
                // Reads the whole file into one array sized by the file length cast to int.
                bytes = new byte[(int) r.length()];
                r.readFully(bytes);
            } finally {
                r.close();
            }
            String text = new String(bytes);
            return text;
        }
    }
}
