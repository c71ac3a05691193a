/*
 * Builds a confirmation screen entirely from the launching intent's extras in onCreate: the title
 * text, an optional image and whether the cancel button shows. The two buttons then end the
 * activity with a result for the caller.
 */
package com.evmebex.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.widgets.R;

import app.image.ImageManager;

/**
 * 对话框样式的确认页：标题（title）、图片预览（imageUrl，isGif 时按动图）、确定和可选的取消（cancel）。
 * 确定返回 RESULT_OK，取消或返回键为 RESULT_CANCELED。
 */
public class AlertDialogCustom extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog_custom);
        ((TextView) findViewById(R.id.alert_title)).setText(getIntent().getStringExtra("title"));
        String imageUrl = getIntent().getStringExtra("imageUrl");
        ImageView image = findViewById(R.id.alert_image);
        // Without an imageUrl extra, the image view is removed from the layout rather than left
        // blank.
        if (imageUrl == null) {
            image.setVisibility(View.GONE);
        } else if (getIntent().getBooleanExtra("isGif", false)) {
            ImageManager.loadUrl(imageUrl).getStyleBuilder().asGif().load3(image);
        } else {
            ImageManager.loadUrl(imageUrl).load(image);
        }
        View cancel = findViewById(R.id.alert_cancel);
        cancel.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.alert_ok).setOnClickListener(v -> {
            // Passing the launching intent back as the result data lets the caller read its own
            // extras again in onActivityResult.
            setResult(RESULT_OK, getIntent());
            finish();
        });
    }
}
