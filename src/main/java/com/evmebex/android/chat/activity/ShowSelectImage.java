/*
 * Shows a picked image so the user can confirm it. The path is read from the "url" extra before
 * super.onCreate, and the screen closes at once if the path is missing or empty. The image is
 * displayed as a rotated bitmap. Confirm returns the path under "url" with RESULT_OK, while cancel
 * just finishes.
 */
package com.evmebex.android.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image2.ImageUtils;

public class ShowSelectImage extends BaseActivity implements View.OnClickListener {

    public TextView cancelButton;
    public TextView confirmButton;
    public String imageUrl;
    public ImageView imageView;

    @Override
    public int getResourceId() {
        return R.layout.show_select_image_box;
    }

    @Override
    public void initHeader() {
    }

    @Override
    public void initWidgets() {
        cancelButton = (TextView) findViewById(R.id.show_select_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.show_select_confirm);
        confirmButton.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.iv_show_select);
        // Uses imageUrl, which onCreate sets from the extras before calling super.onCreate.
        imageView.setImageBitmap(ImageUtils.loadRotatedBitmap(imageUrl));

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show_select_cancel:
                finish();
                break;
            case R.id.show_select_confirm:
                // Confirming with an empty path returns RESULT_CANCELED instead of a path.
                if (imageUrl != null && !"".equalsIgnoreCase(imageUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("url", imageUrl);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so imageUrl is already set when widget setup runs.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            imageUrl = b.getString("url");
        }
        super.onCreate(savedInstanceState);
        // A null or empty path closes the screen without setting any result.
        if (imageUrl == null || "".equalsIgnoreCase(imageUrl)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageUrl = null;
    }
}
