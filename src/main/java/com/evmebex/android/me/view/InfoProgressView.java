/*
 * Wraps an inflated progress bar and a percentage label so callers can set both from one integer
 * percent. On API 24 and above, the bar update is delayed by 400 ms and may animate, while the
 * label changes at once.
 */
package com.evmebex.android.me.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.evmebex.oss.R;

public class InfoProgressView extends LinearLayout {

    public ProgressBar progressBar;
    public TextView progress;

    public InfoProgressView(@NonNull Context context) {
        this(context, null);
    }

    public InfoProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_info_progress, this);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progress = (TextView) findViewById(R.id.progress);
    }

    public void setProgress(final int percent) {
        setProgress(percent, false);
    }

    /**
     * The animate flag only works on API 24 and above, where the bar update is posted to run 400
     * ms later; on older releases the bar jumps immediately and animate is ignored.
     */
    public void setProgress(final int percent, final boolean animate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.postDelayed(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void run() {
                    progressBar.setProgress(percent, animate);
                }
            }, 400);
        } else {
            progressBar.setProgress(percent);
        }
        // The label is not clamped, so 42 shows "42%" and 130 shows "130%".
        progress.setText(String.format("%d%%", percent));
    }
}
