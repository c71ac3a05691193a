/*
 * Starts a background download and, when dismissed, runs an update check; these DialogHelper hooks
 * open no dialog and instead forward to DownloadService and UpdateManager.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import com.evmebex.android.download.DownloadService;
import com.evmebex.android.lib.app.AppMaster;

import app.update.UpdateManager;
import app.social.control.DialogHelper;

public class DownloadLauncher extends DialogHelper {

    @Override
    public void showDialog(Context context, String filePath) {
        // A null context falls back to the application context so the service can still be
        // started.
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }

        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("filepath", filePath);
        context.startService(intent);
    }

    @Override
    public void dismissDialog() {
        UpdateManager.getInstance().checkUpdate(true);
    }
}
