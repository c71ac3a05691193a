/*
 * Shows a loading dialog that plays an animated image from the app assets. The view is found in
 * onCreate, and the animation starts once the view is first laid out after show. Dismissing
 * releases the view before the dialog closes.
 */
package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.apng.apngimageview.ApngLoadingImageView;
import com.evmebex.common.R;

import app.apng.ApngBuilder;

public class LoadingDialog extends Dialog {
    public boolean cancelOnTouchOutside = true;
    public ApngLoadingImageView loadingView;

    public LoadingDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_loading);
        loadingView = (ApngLoadingImageView) findViewById(R.id.sv_main);
    }

    @Override
    public void dismiss() {
        // Any exception from releasing the view or from dismissing is printed and not passed to
        // the caller.
        try {
            if (loadingView != null)
                loadingView.destory();
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // super.show must come first. On the first show it runs onCreate, which sets the
        // loadingView used just below.
        super.show();

        loadingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself right away, so the animation is set up once per show
                // and not on every layout pass.
                loadingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String path = SourceWrapper.assets("loading_p.png");
                ApngBuilder builder = ApngBuilder.create();
                builder.setPath(path);
                builder.resetDefaults();
                builder.showLoading(loadingView);
            }
        });

        // Read at each show, so setCancelOnTouchOutside only takes effect when called before show.
        // The default is true.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Returns this so the call can be chained with show.
     */
    public LoadingDialog setCancelOnTouchOutside(boolean val) {
        cancelOnTouchOutside = val;
        return this;
    }
}
