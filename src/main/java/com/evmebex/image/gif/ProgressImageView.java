package com.evmebex.image.gif;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProgressImageView extends RelativeLayout {

    private ImageView mImageView;
    private TextView mProgressTextView;
    private int mProgress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    /**
     * This constructor, which is the one used when inflating from XML and is also reached from the
     * one-argument constructor, creates the image and the label. Both are centred, and the label is
     * added second so it draws over the image.
     */
    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        mImageView.setLayoutParams(params);
        addView(mImageView);

        mProgressTextView = new TextView(context);
        // setTextSize(float) uses sp units, so this is 50sp.
        mProgressTextView.setTextSize(50.0F);
        // As ARGB, -65536 is 0xFFFF0000, opaque red.
        mProgressTextView.setTextColor(-65536);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        mProgressTextView.setLayoutParams(layoutParams);
        addView(mProgressTextView);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * The value is not clamped. For example, 42 shows "42%" and 150 shows "150%".
     */
    public void setProgress(int progress) {
        mProgress = progress;
        mProgressTextView.setText(mProgress + "%");
    }
}
