/*
 * Displays text messages one at a time in a banner that slides in from the top edge of this layout
 * and back out, with 350 ms transitions. show(String) queues non-empty text, and the private
 * show() takes the oldest, attaches the reused banner and posts DISMISS 3 seconds later. dismiss()
 * removes it and posts SHOW after 500 ms while texts remain. The Handler declared last carries
 * both steps, and detaching from the window clears the queue, the pending messages and the banner.
 */
package com.evmebex.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;

import java.util.LinkedList;

/**
 *  自定义顶部的AlertView
 *
 */

public class TranslucentTopToastView extends RelativeLayout {

    public final static int SHOW = 2;
    public final static int DISMISS = 3;

    /**
     * Banner view inflated once and re-added for each message; a non-null parent is what marks a
     * banner as showing.
     */
    public View inflate;
    public TextView mTvInfoView;

    public LinkedList<String> queueMsg;
    public int mHeight;

    public TranslucentTopToastView(Context context) {
        super(context);
        init();
    }

    public TranslucentTopToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslucentTopToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化视图
     */
    private void init() {
        queueMsg = new LinkedList<String>();
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.toast_top_translucent_view
                , null);
        mTvInfoView = (TextView) inflate.findViewById(R.id.tv_info);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getContext());
        // Slide distance, for example: a 60 px status bar and 36 dp converting to 108 px give
        // 60*2+108 = 228 px.
        mHeight = statusBarHeight * 2 + DeviceUtils.dip2px(getContext(), 36);
        LayoutTransition lt = new LayoutTransition();
        lt.setAnimator(LayoutTransition.APPEARING, getAppearingAnimation());
        lt.setDuration(LayoutTransition.APPEARING, 350);
        lt.setStartDelay(LayoutTransition.APPEARING, 0);
        lt.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation());
        lt.setDuration(LayoutTransition.DISAPPEARING, 350);
        lt.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        setLayoutTransition(lt);
    }

    /**
     * get the AlertView appear animator value
     *
     * @return animator
     */
    private Animator getAppearingAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // LayoutTransition fills the null target with the child being added, so this moves the
        // banner from mHeight above to its laid-out spot.
        animatorSet.playTogether(ObjectAnimator.ofFloat(null, "translationY", -mHeight, 0));
        return animatorSet;
    }

    /**
     * get the AlertView disAppear animator value
     *
     * @return animator
     */
    private Animator getDisappearingAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(null, "translationY", 0, -mHeight));
        return animatorSet;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        queueMsg.clear();
        handler.removeMessages(SHOW);
        handler.removeMessages(DISMISS);
        // Removing the banner clears its parent, so show() is not blocked when this view is
        // attached again.
        removeAllViews();
    }

    /**
     * 设置背景颜色
     *
     * @param color 背景颜色
     */
    public void setBackground(int color) {
        if (mTvInfoView != null) {
            mTvInfoView.setBackgroundColor(color);
        }
    }

    /**
     * 显示消息
     */
    public void show(String content) {
        if (StringUtils.isEmptyOrNullStr(content)) {
            return;
        }
        // Queued first; if a banner is already up, show() returns and this text waits for
        // dismiss() to schedule it.
        queueMsg.add(content);
        show();
    }

    /**
     * 显示消息
     */
    private void show() {
        if (inflate == null || null != inflate.getParent()) {
            return;
        }
        if (null == queueMsg || queueMsg.isEmpty()) {
            return;
        }
        String mess = queueMsg.getFirst();
        queueMsg.removeFirst();
        mTvInfoView.setText(mess);
        addView(inflate);
        handler.sendEmptyMessageDelayed(DISMISS, 3000);
    }

    /**
     * 消失动画
     */
    private void dismiss() {
        removeAllViews();
        if (null != queueMsg && !queueMsg.isEmpty()) {
            // 500 ms exceeds the 350 ms slide-out, so the next banner enters only after the
            // previous one has gone.
            handler.sendEmptyMessageDelayed(SHOW, 500);
        }
    }

    /**
     * Field initializers run before the constructor body, so the handler exists before init() or
     * any show call; it binds to the Looper of the constructing thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (SHOW == what) {
                show();
            } else if (DISMISS == what) {
                dismiss();
            }
        }
    };

}
