/*
 * Starts Android's wireless settings screen from the given Context; nothing is returned or
 * awaited.
 */
package app.fall.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetworkSettingsUtil {

    public static void openWirelessSettings(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        ctx.startActivity(intent);
    }

}
