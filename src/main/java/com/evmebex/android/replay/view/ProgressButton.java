/*
 * A compound button that shows a background, a progress bar and a text label. The constructor
 * reads pixel sizes, the background, the text size and the initial progress visibility from XML
 * attributes, then init applies them to the inflated children. After that, the public setters show
 * or hide the bar and replace the text. The one-argument constructor inflates nothing, so textView
 * and progressBar stay null and the setters cannot be used with it.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.play.R;

/**
 * @description:  进度条按钮
 */

public class ProgressButton extends LinearLayout {
    public boolean isProgressVisible = false;

    public TextView textView;
    public ProgressBar progressBar;

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every dimension default is a raw pixel value: 100 for the button size and 10 for the
        // text and progress sizes. The array is recycled only after init, and init receives just
        // the extracted ints.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MyProgressButton);
        int mWidthSize = typedArray.getDimensionPixelSize(R.styleable.MyProgressButton_mWidth, 100);
        int mHeightSize = typedArray.getDimensionPixelSize(R.styleable.MyProgressButton_mHeight, 100);
        int mBackgroundResIds = typedArray.getResourceId(R.styleable.MyProgressButton_mBackground, R.drawable.view_sample);
        int mTextSize = typedArray.getDimensionPixelSize(R.styleable.MyProgressButton_mTextSize, 10);
        int mPgWidthSize = typedArray.getDimensionPixelSize(R.styleable.MyProgressButton_progressWidth, 10);
        int mPgHeightSize = typedArray.getDimensionPixelSize(R.styleable.MyProgressButton_progressHeight, 10);
        // This is read before init runs, because init passes this field to setProgressBarVisible.
        isProgressVisible = typedArray.getBoolean(R.styleable.MyProgressButton_progressVisible, false);

        init(mWidthSize,mHeightSize,mBackgroundResIds,mPgWidthSize,mPgHeightSize,mTextSize);

        typedArray.recycle();
    }

    private void init(final int mWidthSize, final int mHeightSize,
                      final int mBackgroundResIds, final int mPgWidthSize,
                      final int mPgHeightSize, final int mTextSize) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_progress_button,this,true);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.view_root);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // The attribute sizes override whatever size the root has in the layout file.
        layoutParams.width = mWidthSize ;
        layoutParams.height = mHeightSize;
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundResource(mBackgroundResIds);

        progressBar = view.findViewById(R.id.progressBar);
        // The cast requires the progress bar to sit directly inside a RelativeLayout in
        // view_progress_button.
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        progressParams.width = mPgWidthSize;
        progressParams.height = mPgHeightSize;
        progressBar.setLayoutParams(progressParams);

        textView = view.findViewById(R.id.tv);
        // The attribute value is already in pixels, so the text size is set in pixels to avoid
        // scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);

        setProgressBarVisible(isProgressVisible );
        // Every button starts with the same string resource as its text until setTextView replaces
        // it.
        setTextView(getContext().getResources().getString(R.string.progress_button_text));
    }

    /**
     * An abstract type that adds no methods. It only restricts what
     * setOnProgreeeButtonClickListener accepts, and that method installs the listener on the whole
     * button, not on a child view.
     */
    public abstract static class ProgressClickListener implements OnClickListener {

    }

    public void setOnProgreeeButtonClickListener(ProgressClickListener listener) {
        this.setOnClickListener(listener);
    }

    public void setProgressBarVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden bar takes up no layout space.
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }
}
