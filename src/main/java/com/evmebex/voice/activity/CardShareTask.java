/*
 * Captures the share card into a PNG off the main thread and opens the share flow with it. doSth
 * renders shareCardView at its current height, writes a timestamped file in the saved-images
 * directory and recycles the bitmap. onNext dismisses the activity's loading dialog and, if the
 * file exists, shares it with a CardShareCallback for this task.
 */
package com.evmebex.voice.activity;

import android.graphics.Bitmap;

import com.evmebex.android.lib.utils.RxUtils;

import app.config.UserSession;
import app.image2.ImageUtils;
import app.share.ShareHelper;
import app.core.social.share.ShareImageCapture;
import app.config2.StoragePaths;

import java.io.File;

/**
 * 分享卡片任务
 */

public class CardShareTask extends RxUtils.RxSimpleTask<File> {

    public final CallingActivity activity;
    public final String channel;
    /**
     * True for unlock-card shares; CardShareCallback reads it to decide whether the share tap
     * marks the card as shared.
     */
    public final boolean markPendingShare;

    public CardShareTask(CallingActivity activity, String channel, boolean markPendingShare) {
        this.activity = activity;
        this.channel = channel;
        this.markPendingShare = markPendingShare;
    }

    @Override
    public void onNext(File file) {
        super.onNext(file);
        activity.dismissLoading();
        if (file.exists()) {
            // 分享
            ShareHelper.shareOneOnOne(activity, file.getAbsolutePath(),
                    "1v1分享", "1v1分享", UserSession.getUserAvatar(), channel, 19,
                    new CardShareCallback(this));
        }
    }

    @Override
    public File doSth(Object... params) {
        Bitmap bitmap = ShareImageCapture.capture(activity, activity.shareCardView, activity.shareCardView.getHeight());

        String output = StoragePaths.getSavedImagesDirPath(activity) + "card_" + System.currentTimeMillis() + ".png";
        ImageUtils.saveAsPng(bitmap, output, 50);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return new File(output);
    }
}
