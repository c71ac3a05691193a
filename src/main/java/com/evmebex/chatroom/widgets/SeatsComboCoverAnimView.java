/*
 * Overlay that plays a gift combo effect. updateGiftComboData shows the view, waits 100 ms, then
 * builds a 24 dp image of the gift and hands it to a ComboAnimator together with this view.
 * Meanwhile a NumberToImageView shows the combo count using digit images. When the animator
 * reports the end, onDestory clears the number animation and hides the overlay. The animator is
 * created in init, dropped on detach and created again on attach, so an overlay reused after
 * reattachment still animates.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.core.gift.combo.anim.ComboAnimator;
import app.core.gift.combo.anim.ComboAnimatorImpl;
import app.image.ImageManager;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.widgets.NumberToImageView;

public class SeatsComboCoverAnimView extends RelativeLayout {
    public ComboAnimator mAnimator;
    public NumberToImageView numberToImageView;
    public ImageView gift_combo_icon;//送礼人礼物
    /**
     * Digit image resources, loaded once from the gift module's number_images array by
     * getGiftNumberResIds().
     */
    public int[] giftNumberResIds;

    public SeatsComboCoverAnimView(Context context) {
        super(context);
        init();
    }


    public SeatsComboCoverAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsComboCoverAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsComboCoverAnimView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Every constructor calls init, which inflates the layout and finds the icon and number
        // views before the animator is set up.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_combo_cover_anim_view, this, true);
        gift_combo_icon = (ImageView) findViewById(R.id.gift_combo_icon);
        numberToImageView = (NumberToImageView) findViewById(R.id.gift_combo_num);

        mAnimator = new ComboAnimatorImpl();
        // The end callback hides the overlay, so each combo effect removes itself when the
        // animator finishes.
        mAnimator.setAnimationListener(new ComboAnimator.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ComboAnimator.AnimationListener.super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onDestory();
            }
        });
    }

    public void updateGiftComboData(ChatRoomReceiveGiftBean chatRoomReceiveGiftBean) {
        // A null bean hides the overlay and skips the count.
        if (chatRoomReceiveGiftBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        final GiftEntity gift = chatRoomReceiveGiftBean.getGiftEntity();
        if (gift != null && gift_combo_icon != null) {
            // The static icon is hidden while the animated copy created below carries the effect.
            gift_combo_icon.setVisibility(INVISIBLE);
            // The runnable captures gift, so after the 100 ms delay the icon comes from this bean
            // even if another update arrived first.
            gift_combo_icon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams paramsFillWrap = new LinearLayout.LayoutParams(DensityUtil.dip2px(24), DensityUtil.dip2px(24));
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(paramsFillWrap);
                    // Loads the gift's https icon URL into the new view.
                    ImageManager.loadUrl(gift.getSl_https()).getStyleBuilder().build().load3(imageView);


                    // mAnimator is null if the view was detached before the delay ran, and then no
                    // animation plays.
                    if (mAnimator != null) {
                        mAnimator.animate(imageView, SeatsComboCoverAnimView.this);
                    }


                    if (gift_combo_icon != null) {
                        gift_combo_icon.setVisibility(INVISIBLE);
                    }


                }
            }, 100);
        }

        if (chatRoomReceiveGiftBean != null) {
            // The receiver's combo is preferred when it is above zero; for example, receiver_combo
            // 3 and combo 10 shows 3. Otherwise combo is shown.
            if (chatRoomReceiveGiftBean.getReceiver_combo() > 0) {
                setGiftCombo(chatRoomReceiveGiftBean.getReceiver_combo());
            } else {
                setGiftCombo(chatRoomReceiveGiftBean.getCombo());
            }
        }
    }

    private void setGiftCombo(long combo) {
        // Digit images and the 999999 cap are set only the first time, when the number view has
        // none.
        if (!numberToImageView.isHasNumberImageRes()) {
            numberToImageView.setNumberImageResIds(DensityUtil.dp2px(12), getGiftNumberResIds());
            numberToImageView.setMax(999999);
        }
        numberToImageView.show(combo);
    }

    /**
     * 获取替代的礼物数字资源图片
     */
    public int[] getGiftNumberResIds() {
        // A missing or empty cache is reloaded from resources.
        if (giftNumberResIds == null || giftNumberResIds.length == 0) {
            giftNumberResIds = ResUtil.getResArray(com.evmebex.android.gift.R.array.number_images);
        }
        return giftNumberResIds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Recreates the animator removed in onDetachedFromWindow, with an end listener that hides
        // the overlay as in init.
        if (mAnimator == null) {
            mAnimator = new ComboAnimatorImpl();
            mAnimator.setAnimationListener(new ComboAnimator.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    onDestory();
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (numberToImageView != null) {
            // Stops a running number animation so it does not continue on a detached view.
            numberToImageView.clearAnimation();
        }

        if (mAnimator != null) {
            // mAnimator is created again in onAttachedToWindow() if this instance is attached
            // again.
            mAnimator = null;
        }
    }

    /**
     * Called from the animator's end callback; it hides the whole overlay.
     */
    public void onDestory() {
        if (numberToImageView != null) {
            numberToImageView.clearAnimation();
        }
        setVisibility(GONE);
    }
}
