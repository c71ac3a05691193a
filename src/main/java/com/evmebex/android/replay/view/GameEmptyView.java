/*
 * Shows an empty-state image and message inside a game area and keeps an optional head view in the
 * opposite visibility state. Making the view visible shows the inner empty layout, hides the head
 * view and sets a message chosen by network connectivity; hiding does the reverse. The
 * two-argument setVisibility also sizes the empty layout to the screen height minus a given view's
 * height once that view has been laid out. setSucNoData shows the view and then overwrites the
 * message and image with no-data resources.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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

public class GameEmptyView  extends BaseGameAreaView {

    public View headView;
    public LinearLayout emptyLayout;
    public ImageView imageView;
    public TextView textView;

    public GameEmptyView(@NonNull Context context) {
        super(context);
    }

    public GameEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, takes the hide path and shows the
        // head view again.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            setEmptyShow(false);
        } else {
            setEmptyHide();
        }
    }

    public void setVisibility(int visibility,View view) {
        // Calls the superclass directly so the override's show logic does not run on top of the
        // work done here.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            setEmptyLayoutH(view);
            setEmptyShow(false);
        } else {
            setEmptyHide();
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.view_empty_game_area;
    }

    @Override
    public void initView(View view) {
        emptyLayout = (LinearLayout)view. findViewById(R.id.game_empty_layout);
        imageView = view.findViewById(R.id.game_empty_image);
        textView = view.findViewById(R.id.game_empty_text);
        emptyLayout.setVisibility(GONE);
        // The cast requires the empty layout's parent in the inflated layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyLayout.setLayoutParams(params);
        // Runs the override, so the empty layout is hidden and any head view set by then is shown.
        setVisibility(GONE);
    }

    private void setEmptyShow(boolean isPeiWan) {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(VISIBLE);
        }

        if (headView != null) {
            headView.setVisibility(GONE);
        }
        // Every caller here passes false, so the message is always chosen by whether the network
        // is connected.
        if (!isPeiWan) {
            if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                setEmptyText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0245));
            } else {
                setEmptyText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2373));
            }
        }
    }

    private void setEmptyHide() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(GONE);
        }

        if (headView != null) {
            headView.setVisibility(VISIBLE);
        }
    }

    // Sizes the empty layout to fill the screen below the given view once it is laid out
    private void setEmptyLayoutH(View view) {
        if (view == null) {
            return;
        }

        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed before doing the work so the sizing runs once per call; each
                        // two-argument setVisibility(VISIBLE, view) call registers a fresh
                        // one-shot listener.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
                        int height = view.getHeight();
                        // Falls back to the measured height when the view has been measured but
                        // reports no laid-out height.
                        if (height == 0) {
                            height = view.getMeasuredHeight();
                        }
                        // Example: a screen height of 2000 px and a view height of 600 px give the
                        // empty layout a height of 1400 px.
                        int heightpx = DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext()) - height;
                        params.height = heightpx;
                        emptyLayout.setLayoutParams(params);
                    }
                });
    }

    public void setEmptyImage(Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setEmptyText(String title) {
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void setTextAndImage(String title, Drawable drawable) {
        setEmptyImage(drawable);
        setEmptyText(title);
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    public LinearLayout getEmptyLayout() {
        return emptyLayout;
    }

    public void setSucNoData(View view) {
        // The connectivity message set while showing is replaced at once by the no-data text and
        // image.
        setVisibility(VISIBLE, view);
        setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0823),
                ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }

    public void setSucNoData() {
        setVisibility(VISIBLE);
        setTextAndImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0823),
                ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_no_data));
    }
}
