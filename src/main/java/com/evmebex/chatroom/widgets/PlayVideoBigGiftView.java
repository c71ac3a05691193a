/*
 * Shows a full-width big-gift animation over the screen, using an MP4 player when
 * GiftManager.hasZipV2 reports one for the gift and an APNG image view otherwise. Both routes look
 * up the gift's material file through GiftManager; when the gift, its file name, the file or the
 * target view is missing, the view hides itself and stops both players. The constructor inflates
 * the layout once and sizes both players; destroy stops playback, detaches drawable callbacks and
 * removes all child views.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroomres.R;

import app.apng.ApngViewHelper;
import gift.manage.GiftManager;

import java.io.File;

public class PlayVideoBigGiftView extends FrameLayout {

    public MP4View mp4GiftBig;
    public ApngImageView svgaImageView;


    public Context mContext;
    public FrameLayout giveRechargeLayout;
    public View rootView;
    public int screenWidth;

    public PlayVideoBigGiftView(Context context) {
        this(context, null);
    }

    public PlayVideoBigGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PlayVideoBigGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }


    private void init(Context mContext) {
        this.mContext = mContext;
        initGiftAnimView();
    }

    private void initGiftAnimView() {
        // A non-null rootView means the layout is already inflated, so a repeat call does nothing.
        if (rootView != null) {
            return;
        }
        removeAllViews();
        screenWidth = DeviceUtils.getScreenWidth(mContext);
        // Inflated without attaching, then added below with match-parent parameters so it fills
        // this frame.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_big_gift_show, this, false);
        giveRechargeLayout = rootView.findViewById(R.id.give_recharge_layout);
        svgaImageView = rootView.findViewById(R.id.show_big_gift_view);
        // Height keeps a 414 by 852 width-to-height ratio with integer division: a 1080 px wide
        // screen gives 1080 * 852 / 414 = 2222 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenWidth * 852 / 414);
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        svgaImageView.setLayoutParams(params);
        mp4GiftBig = rootView.findViewById(R.id.mp4GiftBig);
        if (mp4GiftBig != null) {
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(screenWidth, screenWidth * 852 / 414);
            params1.gravity = Gravity.CENTER | Gravity.BOTTOM;
            mp4GiftBig.setLayoutParams(params);

        }

        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Children may draw beyond this view's bounds.
        setClipChildren(false);

    }


    private void showMp4GiftAnim(ChatRoomReceiveGiftBean giftBean) {
        GiftEntity giftEntity = giftBean == null ? null : giftBean.getGiftEntity();
        if (giftEntity == null || StringUtils.isEmptyOrNullStr(giftEntity.getMp4())) {
            bigShowFinish();
            return;
        }
        // The material file is found by the gift's mid together with its MP4 file name; a null
        // result ends the show below.
        File file = GiftManager.getInstance().findMaterialFile(giftEntity.getMid(), giftEntity.getMp4());
        if (mp4GiftBig == null || file == null || StringUtils.isEmptyOrNullStr(file.getPath())) {
            bigShowFinish();
            return;
        }
        String path = SourceWrapper.file(file.getPath());
        LogUtils.d("mp4>>>:path>>>:" + path);
        mp4GiftBig.play(getContext(), 1, path, null);
    }


    private void showBigGiftAnim(ChatRoomReceiveGiftBean giftBean) {
        GiftEntity giftEntity = giftBean == null ? null : giftBean.getGiftEntity();
        if (giftEntity == null || StringUtils.isEmptyOrNullStr(giftEntity.getSrc())) {
            bigShowFinish();
            return;
        }
        File file = GiftManager.getInstance().findMaterialFile(giftEntity.getMid(), giftEntity.getSrc());
        if (svgaImageView == null || file == null || StringUtils.isEmptyOrNullStr(file.getPath())) {
            bigShowFinish();
            return;
        }
        // The status callback is empty, so the end of the APNG animation triggers no cleanup here.
        ApngViewHelper.showWithCallback(PlayVideoBigGiftView.this, svgaImageView, SourceWrapper.file(file.getPath()), status -> {

        });

    }


    /**
     * Called by both show methods whenever data, the file or the player view is missing, so the
     * overlay hides instead of staying visible and empty.
     */
    private void bigShowFinish() {
        releaseResetMemory();
    }


    /**
     * Stops both players first, then detaches drawables and removes children; clearing rootView
     * afterwards drops the reference to the inflated layout.
     */
    public void destroy() {
        giftDestroy();
        unbindDrawables(this);
        rootView = null;

    }

    /**
     * Walks the view tree depth-first and clears each background drawable's callback, and each
     * image drawable's callback on leaf image views, so those drawables no longer refer back to
     * their views.
     */
    private void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
        // AdapterView is skipped because it does not support removeAllViews, which would throw.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited before removeAllViews below, since removal would empty the
                // group and leave nothing to walk.
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        } else if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }

        }
    }

    private void giftDestroy() {
        releaseResetMemory();

    }

    public void showBigGift(ChatRoomReceiveGiftBean giftBean) {
        GiftEntity giftEntity = giftBean == null ? null : giftBean.getGiftEntity();
        // A null gift entity is passed on as is; the chosen show method then finishes at once.
        if (GiftManager.hasZipV2(giftEntity)) {
            showMp4GiftAnim(giftBean);
        } else {
            showBigGiftAnim(giftBean);
        }

    }

    /**
     * 释放内存,重置
     */
    private void releaseResetMemory() {

        // Hides the whole overlay and the recharge layout before stopping playback.
        setVisibility(GONE);
        if (giveRechargeLayout != null) {
            giveRechargeLayout.setVisibility(GONE);
        }
        cancelGiftAnim();
    }

    /**
     * 取消前面礼物动画、销毁
     */
    private void cancelGiftAnim() {
        // Each player is stopped when its view exists.
        if (svgaImageView != null) {
            svgaImageView.stop();
        }
        if (mp4GiftBig != null) {
            // Called on the MP4 player under the name it has, destory.
            mp4GiftBig.destory();

        }
    }
}
