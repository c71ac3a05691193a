/*
 * Shows short scrolling banner items for gifts: showFliperView builds a SendGiftBean from a
 * received gift, using either a critical-hit layout or a normal sender-to-receiver line. Each call
 * adds a new FlipperItemlayout that plays an enter animation and is removed after one second, so
 * several items can overlap. Errors while building the item are caught and printed rather than
 * thrown.
 */
package com.evmebex.android.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evmebex.android.effect.bean.SendGiftBean;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;

import app.ui.common.gift.anim.FlipperAnimations;

/**
 * 公屏滚动礼物
 */

public class FlipperGiftView extends FrameLayout {
    public Context mContext;

    public FlipperGiftView(Context context) {
        super(context);
        init(context);
    }

    public FlipperGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        removeAllViews();
    }

    public void destroy() {
        LogUtils.e("FlipperGiftView====destroy=====>:");
        removeAllViews();
        setVisibility(GONE);
    }

    /**
     * True if type contains any of the three multiplication marks "×", "x" or "X".
     */
    public boolean isShowCrtt(String type) {//判断是否是暴击 或者超暴
        if (type.contains("×") || type.contains("x") || type.contains("X")) {
            return true;
        } else {
            return false;
        }
    }

    public void showFliperView(ChatRoomReceiveGiftBean bean) {
        if (bean == null) {
            return;
        }
        try {
            SendGiftBean sendGiftBean = new SendGiftBean();

            // A non-empty crit text selects the critical-hit banner; such gifts without a
            // multiplication mark in crit_desc are not shown at all.
            if (!StringUtils.isEmptyOrNullStr(bean.getCrit_text())) {
                if (!isShowCrtt(bean.getCrit_desc())) {
                    return;
                }
                sendGiftBean.setGiftImg(R.drawable.flipper_crit_bg);
                sendGiftBean.setContent(bean.getCrit_text());
                int combSize = 0;
                if (!StringUtils.isEmptyOrNullStr(bean.getCrit_desc())) {
                    String sendSize = bean.getCrit_desc();//显示数字动画
                    sendGiftBean.setShowX(true);
                    // Only the first matching mark kind is stripped, every occurrence of it, e.g.
                    // "×10" becomes "10" and parses to 10.
                    if (sendSize.contains("×")) {
                        sendSize = sendSize.replace("×", "");
                    } else if (sendSize.contains("x")) {
                        sendSize = sendSize.replace("x", "");
                    } else if (sendSize.contains("X")) {
                        sendSize = sendSize.replace("X", "");
                    } else {
                        sendGiftBean.setShowX(false);//不显示数字动画
                    }
                    combSize = ValueOf.toInt(sendSize);
                }
                // A non-positive parse leaves the send size unset in the bean.
                if (combSize > 0)
                    sendGiftBean.setGiftSendSize(combSize);//显示数字动画
            } else {
                sendGiftBean.setGiftImg(R.drawable.flipper_99_bg);

                GiftEntity mGiftEntity = bean.getGiftEntity();
                // Gift type "9027" uses the red-packet text and omits receiver and gift name.
                boolean isRed = "9027".equals(bean.getChatRoomReceiveGiftType());
                String userName = bean.getSender_name();
                if (isRed) {
                    userName = userName + " " + mContext.getString(com.evmebex.chatroomres.R.string.red_packet_gift_text);
                } else {
                    userName = userName + " " + mContext.getString(com.evmebex.chatroomres.R.string.send_gift_to_text) + " " + bean.getReceiver_name();
                    if (mGiftEntity != null) {
                        userName = userName + " " + mGiftEntity.getName();
                    }
                }
                sendGiftBean.setContent(userName);
                sendGiftBean.setShowX(true);//显示数字动画
                // The normal banner always shows the combo count with the multiplication mark.
                sendGiftBean.setGiftSendSize(bean.getCombo());//显示数字动画
            }

            FlipperItemlayout flipperItemlayout = flipperItemlayout();
            flipperItemlayout.updateItemLayout(sendGiftBean);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private FlipperItemlayout flipperItemlayout() {
        final FlipperItemlayout itemlayout = new FlipperItemlayout(mContext);
        // Each item is 56dp tall and as wide as its content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(56));
        final AnimationSet enterAnimation = FlipperAnimations.enterAnimation(mContext);
        itemlayout.startAnimation(enterAnimation);
        // After 1000ms the exit animation starts and the item is removed in the same run.
        itemlayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //播放退场动画并移除
                AnimationSet exitAnimation = FlipperAnimations.exitAnimation(mContext);
                itemlayout.startAnimation(exitAnimation);
                removeView(itemlayout);
            }
        }, 1000);
        addView(itemlayout, lp);
        return itemlayout;
    }
}
