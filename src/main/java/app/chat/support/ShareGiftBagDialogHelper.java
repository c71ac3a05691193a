/*
 * Keeps the most recently shown ShareGiftBag dialog in a static field, so dismissShareGiftBag can
 * close it later. Showing again replaces the reference without dismissing the earlier dialog.
 */
package app.chat.support;

import androidx.fragment.app.FragmentManager;

import com.evmebex.android.common.dialog.ShareGiftBag;
import com.evmebex.android.lib.framework.Callback;

public class ShareGiftBagDialogHelper {

    /**分享礼包弹窗*/
    public static ShareGiftBag shareGiftBagDialog;

    /**
     * 显示分享礼包弹窗
     */
    public static void showShareGiftBag(FragmentManager fm, Callback callback) {
        shareGiftBagDialog = ShareGiftBag.newInstance(callback);
        shareGiftBagDialog.show(fm, "manager");
    }


    /**
     * 关闭礼包分享弹窗
     */
    public static void dismissShareGiftBag() {
        if (shareGiftBagDialog != null) {
            shareGiftBagDialog.dismiss();
            // Cleared after dismissing, so a second dismiss call does nothing.
            shareGiftBagDialog = null;
        }
    }
}
