/*
 * Provides a second empty-state panel with the same show, hide, message and resize flow as
 * LygEmptyView, but it reports taps through a two-method interface instead of a shared
 * OnClickListener. Construction inflates its own layout, hides the panel and the root, and routes
 * the refresh button to onRefreshClick and the panel to onEmptyLayoutClick. There is no header
 * view and no background change on the root. Toggling the refresh button does not adjust the text
 * padding.
 */
package com.evmebex.empty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LygEmptyView2 extends RelativeLayout {

    public Context mContext;
    public LayoutInflater mInflater;
    public LinearLayout emptyLayout;
    public ImageView imageView;
    public TextView textView;
    public TextView refreshBtn;
    /**
     * Null until setOnCusClickListener is called. While it is null, taps are still tracked but not
     * forwarded.
     */
    public EmptyClickListener listener;


    /**
     * Splits the two tap targets into separate callbacks, so the receiver needs no check on which
     * View was tapped.
     */
    public interface EmptyClickListener {
        void onRefreshClick();

        void onEmptyLayoutClick();
    }

    public LygEmptyView2(@NonNull Context context) {
        this(context, null);
    }

    public LygEmptyView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once per instance.
     */
    public LygEmptyView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called from the constructor, so an overriding subclass still sees its own fields unset when
     * this runs.
     */
    public int getLayoutId() {
        return R.layout.view_empty_game_area_2;
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        View mLayout = inflate(mContext, getLayoutId(), this);
        emptyLayout = (LinearLayout) mLayout.findViewById(R.id.game_empty_layout);
        imageView = (ImageView) mLayout.findViewById(R.id.game_empty_image);
        textView = (TextView) mLayout.findViewById(R.id.game_empty_text);
        refreshBtn = (TextView) mLayout.findViewById(R.id.refresh_btn);
        emptyLayout.setVisibility(View.GONE);
        // The cast holds only if the panel's parent is a RelativeLayout; otherwise construction
        // throws ClassCastException.
        LayoutParams layoutParams = (LayoutParams) emptyLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyLayout.setLayoutParams(layoutParams);
        // Runs the setVisibility override below, which also hides the panel.
        setVisibility(View.GONE);

        refreshBtn.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRefreshClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Unlike LygEmptyView, the panel click is forwarded whether or not the refresh button is
        // visible.
        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener) {
                    listener.onEmptyLayoutClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnCusClickListener(EmptyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the button's visibility changes; the text padding is left as inflated.
     */
    public void setRefreshBtn(int visibility) {
        if (null != refreshBtn) {
            refreshBtn.setVisibility(visibility);
        }
    }


    /**
     * Besides setting the root's visibility, VISIBLE schedules the resize against view and shows
     * the panel with the network message. A null view skips only the resize.
     */
    public void setVisibility(int visibility, View view) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setEmptyLayoutH(view);
            setEmptyShow(false);
        } else {
            setEmptyHide();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The panel follows the root. VISIBLE shows it and rewrites its text, and any other value
        // hides it.
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setEmptyShow(false);
        } else {
            setEmptyHide();
        }
    }

    public void setSucNoData(View view) {
        // This must run before setTextAndImage, since showing overwrites the text with the network
        // message.
        setVisibility(View.VISIBLE, view);
        setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0823)
                , ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }

    public void setSucNoData() {
        setVisibility(View.VISIBLE);
        setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0823)
                , ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }

    private void setEmptyShow(boolean getNoData) {
        if (null != emptyLayout) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Both callers pass false, so showing always replaces the text: one string when connected,
        // another when not.
        if (!getNoData) {
            setEmptyText(DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext()) ?
                    ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0245)
                    : ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2373));
        }
    }

    /**
     * Only the panel is hidden here; the root's visibility was already set by the caller.
     */
    private void setEmptyHide() {
        if (null != emptyLayout) {
            emptyLayout.setVisibility(View.GONE);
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

    public LinearLayout getEmptyLayout() {
        return emptyLayout;
    }


    /**
     * Once laid out, sizes the empty layout to the screen height minus the given view's height.
     */
    private void setEmptyLayoutH(View view) {
        // Each call registers a one-shot listener that removes itself on the first layout pass.
        if (null == view) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LayoutParams layoutParams = (LayoutParams) emptyLayout.getLayoutParams();
                // The measured height is used when getHeight is still 0. Example: a screen height
                // of 1920 and a view height of 300 give the panel a height of 1620.
                int vh = view.getHeight();
                if (vh == 0) {
                    vh = view.getMeasuredHeight();
                }
                layoutParams.height = DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext()) - vh;
                emptyLayout.setLayoutParams(layoutParams);
            }
        });
    }


    public TextView getRefreshBtn() {
        return refreshBtn;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
