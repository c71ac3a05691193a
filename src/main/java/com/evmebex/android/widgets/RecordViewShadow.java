/*
 * Composite view that inflates a voice-message layout into itself and exposes its parts: a
 * container, a seconds label, a voice icon, a RecordingView that also serves as the main text
 * view, and a play icon. Both constructors run the same inflation. The setters then adjust the
 * recording view's drawable and height, and the container's horizontal padding, from resource ids.
 */
package com.evmebex.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.reactnative.R;
import com.evmebex.voicerecord.view.RecordingView;

import app.widget.DrawableTextHelper;

public class RecordViewShadow extends LinearLayout {
    public View view;
    public ImageView iv_voice;
    public RecordingView recording_view;
    public ImageView iv_play;
    public LinearLayout ll_container;
    public TextView tv_second;

    public RecordViewShadow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    private void initViews(Context context) {
        // With attachToRoot true, inflate adds the layout's children to this LinearLayout and
        // returns this view, so every lookup below searches this layout.
        view = LayoutInflater.from(context).inflate(R.layout.widgets_commit_voice_layout, this, true);
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        tv_second = (TextView) view.findViewById(R.id.tv_second);
        iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
        recording_view = (RecordingView) view.findViewById(R.id.recording_view);
        iv_play = (ImageView) view.findViewById(R.id.iv_play);

    }

    public ImageView getIvPlay() {
        return iv_play;
    }

    public ImageView getIvVoice() {
        return iv_voice;
    }

    /**
     * RecordingView is returned through its TextView type, so callers can style the recording
     * bubble as plain text.
     */
    public TextView getTextView() {
        return recording_view;
    }

    public TextView getSecondTextView() {
        return tv_second;
    }

    public void setDrawableLeft(int id) {
        if (recording_view != null) {
            DrawableTextHelper.setCompoundDrawable(getContext(), recording_view, id, 0);
        }
    }


    /**
     * Both arguments are dimension resource ids, not pixels. An unresolvable id throws inside the
     * try, the trace is printed and the padding stays as it was. Top and bottom padding are reset
     * to 0.
     */
    public void setPaddingLeftAndRight(int Left, int Right) {
        if (null != ll_container) {
            try {
                int left = getContext().getResources().getDimensionPixelOffset(Left);
                int right = getContext().getResources().getDimensionPixelOffset(Right);
                ll_container.setPadding(left, 0, right, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTextViewHeight(int id) {
        if (null != recording_view) {
            // The id is resolved to whole pixels and written into the view's existing layout
            // params.
            int height = getContext().getResources().getDimensionPixelOffset(id);
            recording_view.getLayoutParams().height = height;
        }

    }

    public RecordViewShadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


}
