/*
 * Passes a tap on a share target back to CallingActivity: when the task was started for an unlock
 * card, it sets pendingShare so onResume calls markCardShared.
 */
package com.evmebex.voice.activity;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.share.entity.ShareEntity;

import app.share.ShareCallback;

/**
 * 分享回调
 */
public class CardShareCallback implements ShareCallback {

    private final CardShareTask task;

    public CardShareCallback(CardShareTask task) {
        this.task = task;
    }

    @Override
    public void onShareCallback(String platformName, ShareEntity entity) {

    }

    @Override
    public void shareClick() {
        LogUtils.e("kpt  + 点击分享 = " + task.markPendingShare);
        if (task.markPendingShare) {
            task.activity.pendingShare = true;
        }
    }

}
