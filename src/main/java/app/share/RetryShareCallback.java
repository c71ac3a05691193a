/*
 * Handles the result of one share-image download and drives the retry and two-stage image logic
 * for WeChat image sharing. Failed or empty downloads are retried on the handler every 100 ms
 * through RetryRunnable until retryCount reaches 10, and each retry builds a fresh callback with
 * the same fields. A large-image download may chain a second download of the entity's large_small
 * image. That file then supplies the thumbnail, while the large file's path is sent as the image.
 */
package app.share;

import android.content.Context;
import android.os.Handler;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.share.ShareActivity;
import com.evmebex.share.R;
import com.evmebex.share.entity.ShareEntity;

import app.image.ImageLoader2;

import java.io.File;

public final class RetryShareCallback implements ImageLoader2.DownloadCallback {
    public final boolean isBigPic;
    public final ShareEntity entity;
    public final Context context;
    public final Handler handler;
    public final int platform;
    public final ShareCallback callback;
    public final String path;
    public final int retryCount;
    public final String url;

    public RetryShareCallback(boolean isBigPic, ShareEntity entity, Context context,
                       Handler handler, int platform, ShareCallback callback,
                       String path, int retryCount, String url) {
        this.isBigPic = isBigPic;
        this.entity = entity;
        this.context = context;
        this.handler = handler;
        this.platform = platform;
        this.callback = callback;
        this.path = path;
        this.retryCount = retryCount;
        this.url = url;
    }

    /**
     * A null or non-existent file is treated as a failure. The WeChat API is registered again if
     * it was cleared, because sendImageToWx sends through the shared wxApi.
     */
    @Override
    public void onSuccess(File file) {
        if (file != null && file.exists()) {
            if (isBigPic) {
                String finalpath = file.getAbsolutePath();
                String largeSmallUrl = entity.getLarge_small();
                if (!StringUtils.isEmptyOrNullStr(largeSmallUrl)) {
                    // Starts a fresh chain with isBigPic false and count 0, whose path is the
                    // downloaded large file.
                    ShareHelper.shareRemotePic(context, handler, entity, largeSmallUrl, finalpath,
                            false, 0, platform, callback);
                } else {
                    if (ShareHelper.getWxApi() == null) {
                        ShareHelper.registerWxApi(context);
                    }
                    ShareHelper.sendImageToWx(context, entity, finalpath, file, platform, callback);
                }
            } else {
                if (ShareHelper.getWxApi() == null) {
                    ShareHelper.registerWxApi(context);
                }
                ShareHelper.sendImageToWx(context, entity, path, file, platform, callback);
            }
        } else {
            onFailure();
        }
    }

    /**
     * Counts 0 to 9 post a retry, so one chain makes at most 11 download attempts (counts 0
     * through 10). Once a large-image chain is exhausted, it shows a toast, unregisters WeChat and
     * closes ShareActivity without calling the callback. A small-image chain still sends, using
     * the large file at path as both the image and the thumbnail source.
     */
    @Override
    public void onFailure() {
        if (retryCount < 10) {
            handler.postDelayed(new RetryRunnable(this), 100);
        } else {
            if (isBigPic) {
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(),
                        ResUtil.getString(AppMaster.getInstance().getAppContext(),
                                R.string.stringResourceA1075));
                ShareHelper.unregisterWxApi();
                if (context instanceof ShareActivity) {
                    ((ShareActivity) context).finish();
                }
            } else {
                File file = new File(path);
                if (ShareHelper.getWxApi() == null) {
                    ShareHelper.registerWxApi(context);
                }
                ShareHelper.sendImageToWx(context, entity, path, file, platform, callback);
            }
        }
    }
}
