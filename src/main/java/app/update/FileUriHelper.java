package app.update;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.evmebex.android.lib.app.AppMaster;

import java.io.File;

/**
 * Files of the app's downloads: the folder they are written to, the content address an installer
 * is given for one (through the app's FileProvider "<applicationId>.file"), and whether the app
 * may install packages.
 */
public class FileUriHelper {

    /** The downloads folder, ending with a separator. */
    public static String getBaseDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AppMaster.getInstance().getApplicationId() + ".file", file);
        }
        return Uri.fromFile(file);
    }

    public static boolean hasInstallPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }
}
