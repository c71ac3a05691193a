/*
 * Overlays two image views, one pinned to each side, with a ring image filling the frame. The ring
 * is drawn on top because it is added last. Each avatar's width is recomputed from the frame width
 * whenever the size changes. loadAvatar hands the three URLs to the image loader, one per view.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.ImageManager;

/**
 * The two avatars of a CP room side by side, with the ring image over them.
 */
public class CpHeadPortraitView extends FrameLayout {

    public final ImageView leftAvatar;
    public final ImageView rightAvatar;
    public final ImageView ringImage;

    public CpHeadPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftAvatar = addImage(Gravity.START | Gravity.CENTER_VERTICAL);
        rightAvatar = addImage(Gravity.END | Gravity.CENTER_VERTICAL);
        ringImage = new ImageView(context);
        addView(ringImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private ImageView addImage(int gravity) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The WRAP_CONTENT width here is replaced in onSizeChanged. The height fills the frame.
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return image;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // each avatar takes a little over half the width, so the two overlap in the middle
        for (ImageView image : new ImageView[]{leftAvatar, rightAvatar}) {
            // Each avatar gets 3/5 of the width. For example, a 200 px frame gives 120 px per
            // avatar, overlapping by 40 px in the middle.
            image.getLayoutParams().width = w * 3 / 5;
        }
        // Posted so the new widths are applied in a fresh layout pass after the current one ends.
        post(this::requestLayout);
    }

    public void loadAvatar(String leftUrl, String rightUrl, String ringUrl) {
        ImageManager.loadUrl(leftUrl).load(leftAvatar);
        ImageManager.loadUrl(rightUrl).load(rightAvatar);
        ImageManager.loadUrl(ringUrl).load(ringImage);
    }
}
