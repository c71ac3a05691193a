/*
 * Provides an empty-state panel variant whose only wired tap target is tv_author, which is
 * forwarded to an AuthorClickListener. Unlike the other two views, it hides neither itself nor the
 * panel at construction and has no setVisibility logic or network message. Text and image
 * therefore come only from setTextAndImage or the individual setters, and visibility stays as the
 * layout and caller set it.
 */
package com.evmebex.empty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LygEmptyView3 extends RelativeLayout {

    public Context mContext;
    public LayoutInflater mInflater;
    public LinearLayout emptyLayout;
    public ImageView imageView;
    public TextView textView;
    public TextView refreshBtn;
    public TextView tvAuthor;

    /**
     * Null until setOnCusClickListener is called. While it is null, taps on tvAuthor are only
     * tracked.
     */
    public AuthorClickListener listener;

    public LygEmptyView3(@NonNull Context context) {
        this(context, null);
    }

    public LygEmptyView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once per instance.
     */
    public LygEmptyView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called from the constructor, so an overriding subclass still sees its own fields unset when
     * this runs.
     */
    public int getLayoutId() {
        return R.layout.view_empty_game_area_3;
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        View mLayout = inflate(mContext, getLayoutId(), this);
        emptyLayout = (LinearLayout) mLayout.findViewById(R.id.game_empty_layout);
        tvAuthor = (TextView) mLayout.findViewById(R.id.tv_author);
        imageView = (ImageView) mLayout.findViewById(R.id.game_empty_image);
        textView = (TextView) mLayout.findViewById(R.id.game_empty_text);
        refreshBtn = (TextView) mLayout.findViewById(R.id.refresh_btn);

        // The cast holds only if the panel's parent is a RelativeLayout; otherwise construction
        // throws ClassCastException.
        LayoutParams layoutParams = (LayoutParams) emptyLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyLayout.setLayoutParams(layoutParams);

        // Only tvAuthor gets a click listener here. The refresh button and the panel have none, so
        // any handler for them must be set through getShowView or getEmptyLayout.
        tvAuthor.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener) {
                    listener.onAuthorClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public interface AuthorClickListener {
        void onAuthorClick();
    }

    public void setOnCusClickListener(AuthorClickListener listener) {
        this.listener = listener;
    }


    public void setTextAndImage(String text, Drawable dw) {
        setEmptyImage(dw);
        setEmptyText(text);
    }

    public void setEmptyImage(Drawable dw) {
        if (null != imageView) {
            imageView.setImageDrawable(dw);
        }
    }

    public void setEmptyText(String text) {
        if (null != textView) {
            textView.setText(text);
        }
    }

    /**
     * This int overload styles the panel, not the root.
     */
    public void setBackground(int resId) {
        if (null != emptyLayout) {
            emptyLayout.setBackgroundResource(resId);
        }
    }

    public LinearLayout getEmptyLayout() {
        return emptyLayout;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Returns the refresh_btn view.
     */
    public TextView getShowView() {
        return refreshBtn;
    }

    /**
     * Returns tvAuthor, the view wired to AuthorClickListener.
     */
    public TextView getBotton() {
        return tvAuthor;
    }
}
