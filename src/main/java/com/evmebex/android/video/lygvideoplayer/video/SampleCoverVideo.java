/*
 * Cover-video player that adds a ShareEntity, set and read through plain accessors, to
 * StandardLYGVideoPlayer; it changes no playback behaviour, and every constructor passes straight
 * to the parent.
 */
package com.evmebex.android.video.lygvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.share.entity.ShareEntity;

public class SampleCoverVideo extends StandardLYGVideoPlayer {

    public ShareEntity shareEntity;

    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    public ShareEntity getShareEntity() {
        return shareEntity;
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
