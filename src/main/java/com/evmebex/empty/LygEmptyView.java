/*
 * Shows a centered empty-state panel (image, text and refresh button) inside a RelativeLayout and
 * keeps an optional header view in the opposite visibility state. Construction inflates the
 * layout, hides both the panel and the root, and wires both the button and the panel to one shared
 * listener. Showing goes through either setVisibility overload, which reveals the panel and writes
 * a message that depends on the network state. setSucNoData then overwrites that message with a
 * no-data text and image. The two-argument setVisibility also resizes the panel once the given
 * view has been laid out.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LygEmptyView extends RelativeLayout {

    public Context mContext;
    public LayoutInflater mInflater;
    public LinearLayout emptyLayout;
    public ImageView imageView;
    public TextView textView;
    public TextView refreshBtn;
    /**
     * Optional view that is hidden while the panel shows and made visible when it hides. It stays
     * null until setHeadView is called, and while it is null that toggling is skipped.
     */
    public View headView;

    /**
     * Shared by the refresh button and the panel. The View passed to onClick is whichever of the
     * two was tapped, so the receiver can tell them apart.
     */
    public OnClickListener listener;

    public LygEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public LygEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once per instance, before any field of
     * a subclass is initialized.
     */
    public LygEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called from the constructor, so an overriding subclass still sees its own fields unset when
     * this runs.
     */
    public int getLayoutId() {
        return R.layout.view_empty_game_area;
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // returned View is this and the lookups below search inside it.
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
        setBackgroundColor(ResUtil.getColor(R.color.transparent));
        // This calls the override below, which hides the panel as well. headView is still null
        // here, so only the panel is touched.
        setVisibility(View.GONE);

        refreshBtn.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener) {
                    listener.onClick(v);
                }
                // Tracking runs after the listener, whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The whole empty area only acts as a retry target while the refresh button is not shown
        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener && refreshBtn.getVisibility() != VISIBLE) {
                    listener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnCusClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only VISIBLE selects the smaller bottom padding under the text; INVISIBLE and GONE both use
     * the larger one. The text's left, top and right padding are reset to 0 on every call.
     */
    public void setRefreshBtn(int visibility) {
        if (null != refreshBtn) {
            int padding = ResUtil.getDimens(mContext, R.dimen.lyg_padding_40);
            if (visibility == VISIBLE) {
                padding = ResUtil.getDimens(mContext, R.dimen.lyg_padding_15);
            }
            textView.setPadding(0, 0, 0, padding);
            refreshBtn.setVisibility(visibility);
        }
    }


    /**
     * Unlike the override below, this also schedules the panel resize against view. A null view
     * skips the resize but still shows the panel.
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
        // The panel follows the root. VISIBLE shows it and replaces its text with the network
        // message, and any other value hides it and restores headView.
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setEmptyShow(false);
        } else {
            setEmptyHide();
        }
    }

    public void setSucNoData(View view) {
        // This must come before setTextAndImage, because showing rewrites the text with the
        // network message; reversing the two calls would leave that message instead of the no-data
        // text.
        setVisibility(View.VISIBLE, view);
        setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0823)
                , ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }

    public void setSucNoData() {
        setVisibility(View.VISIBLE);
        setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0823)
                , ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }

    /**
     * Both callers pass false, so the text is always replaced: one string when DeviceUtils reports
     * a network connection, another when it does not.
     */
    private void setEmptyShow(boolean getNoData) {
        if (null != emptyLayout) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (null != headView) {
            headView.setVisibility(View.GONE);
        }
        if (!getNoData) {
            setEmptyText(DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext()) ?
                    ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0245)
                    : ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2373));
        }
    }

    private void setEmptyHide() {
        if (null != emptyLayout) {
            emptyLayout.setVisibility(View.GONE);
        }
        // headView is set VISIBLE on every hide, even if it was hidden before the panel was shown.
        if (null != headView) {
            headView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This int overload colors the panel only. The root keeps the transparent background set in
     * initView, and View.setBackground(Drawable) still targets the root.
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

    public void setEmptyImage(@DrawableRes int dw) {
        if (null != imageView) {
            imageView.setImageResource(dw);
        }
    }

    public void setEmptyText(@StringRes int text) {
        if (null != textView) {
            textView.setText(text);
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

    public void setHeadView(View view) {
        this.headView = view;
    }


    /**
     * Once laid out, sizes the empty layout to the screen height minus the given view's height.
     */
    private void setEmptyLayoutH(View view) {
        // Each call adds a new one-shot listener. It unregisters on the first layout pass, so the
        // height is computed once per call.
        if (null == view) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LayoutParams layoutParams = (LayoutParams) emptyLayout.getLayoutParams();
                // getHeight is 0 before the view is laid out, so the measured height is used
                // instead. Example: a screen height of 2000 and a view height of 400 give the
                // panel a height of 1600.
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
