/*
 * Loading dialog with an optional message and a progress image. Callers set the public fields
 * before show(), which applies them to the views created in onCreate, and dismiss() stops any
 * running frame animation.
 */
package com.evmebex.android.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.oss.R;

public class ToastLoadingDialog extends Dialog {

    public boolean cancelOnTouchOutside = true;

    public int imageResId = 0;

    public boolean useAnimation = false;

    public ImageView progressImage;

    public TextView messageText;

    public String message;

    public AnimationDrawable animation;

    public ToastLoadingDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    public void dismiss() {
        if (animation != null) {
            if (animation.isRunning()) {
                animation.stop();
            }
            animation = null;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.widgets_toast_loading_dialog_layout);
        progressImage = (ImageView) findViewById(com.evmebex.reactnative.R.id.progress_image);
        messageText = (TextView) findViewById(R.id.tv_loading_text);
    }

    @Override
    public void show() {
        // super.show() must run first because a dialog's onCreate, and with it the view lookups,
        // happens on its first show; before that both views are null.
        super.show();

        // An empty message leaves the layout's own text in place.
        if (messageText != null && !StringUtils.isEmpty(message)) {
            messageText.setText(message);
        }

        if (progressImage != null) {
            // A positive imageResId shows that image and animates it only when useAnimation is
            // set, in which case the drawable is expected to be an AnimationDrawable. Otherwise
            // the default animated progress drawable always starts.
            if (imageResId > 0) {
                progressImage.setImageResource(imageResId);
                if (useAnimation) {
                    animation = (AnimationDrawable) progressImage.getDrawable();
                    if (animation != null) {
                        animation.start();
                    }
                }
            } else {
                progressImage.setImageResource(com.evmebex.reactnative.R.drawable.progress_bar_ani);
                animation = (AnimationDrawable) progressImage.getDrawable();
                if (animation != null) {
                    animation.start();
                }
            }
        }

        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
