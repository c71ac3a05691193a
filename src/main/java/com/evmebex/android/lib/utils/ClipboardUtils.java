/*
 * Reads and writes plain text on the system clipboard. The clipboard service is fetched from
 * AppMaster's application context on each call.
 */
package com.evmebex.android.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;

public class ClipboardUtils {

    public static ClipboardManager manager() {
        return (ClipboardManager) AppMaster.getInstance().getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copy(CharSequence text) {
        // Replaces the whole primary clip with one plain-text item labelled "text".
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 剪贴板第一条的文字，没有为 ""
     */
    public static String paste() {
        ClipData clip = manager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        // getText is null for clips that hold only a URI or an intent, so such clips give ""
        // through the check above.
        return clip.getItemAt(0).getText().toString();
    }
}
