/*
 * Reports privacy support as always true and keeps the agreement flag under the key
 * "Privacy_status", which reads as false until it has been set.
 */
package app.privacy2;

import app.esports.prefs.PrefsReader;
import app.velnedor.SharedPrefs;

public class PrivacyPrefs {

    public static boolean isPrivacySupported(){
        return true;
    }

    public static void setPrivacyStatus(boolean agreed) {
        // Written with SharedPrefs.putBoolean, while the read goes through
        // PrefsReader.getBoolean4.
        SharedPrefs.putBoolean("Privacy_status", agreed);
    }

    public static boolean isPrivacyStatus() {
        return PrefsReader.getBoolean4("Privacy_status", false);
    }
}
