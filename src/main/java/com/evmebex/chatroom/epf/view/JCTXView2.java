/*
 * Plays only the mp4 form of a chat-room entrance effect inside a RelativeLayout. enterAnim sizes
 * the player and this control by style and hands them to JcdhWebpAnimator, and an entry without an
 * mp4 shows nothing. Construction inflates the layout, finds the player and forwards animator
 * start and end events to the one stored listener. destory releases the player and stops
 * animations.
 */
package com.evmebex.chatroom.epf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.JCTX;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

import chatroom.jcdh.anim.AnimationCallback;
import chatroom.jcdh.anim.JcdhWebpAnimator;
import app.chatroom.entrance.effect.EntranceAnimCallback;

public class JCTXView2 extends RelativeLayout implements EntranceAnimCallback{

    public MP4View mp4JCDH;// mp4播放控件
    public JcdhWebpAnimator chatRoomJCTXAnimManager;// 进场动画管理

    public AnimationCallback jcdhAnimListener;// 播放动画回调

    public View layoutUserEnterStyleSimple;

    public JCTXView2(Context context) {
        super(context);
        initView();
    }

    public JCTXView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public JCTXView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public JCTXView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void inflateLayout() {
        // With attachToRoot true, inflate returns this view itself, so the field refers to this
        // control.
        layoutUserEnterStyleSimple = LayoutInflater.from(getContext()).inflate(R.layout.vip_jctx_layout,
                JCTXView2.this, true);
    }

    public void initView() {
        inflateLayout();
        mp4JCDH = findViewById(R.id.mp4JCDH);

        chatRoomJCTXAnimManager = new JcdhWebpAnimator();
        chatRoomJCTXAnimManager.setCallback(new AnimationCallback() {
            @Override
            public void onAnimationStart() {
                if (jcdhAnimListener != null) jcdhAnimListener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd() {
                if (jcdhAnimListener != null) jcdhAnimListener.onAnimationEnd();
            }
        });
    }

    @Override
    public void attach(int param) {
        // Until the view has layout params there is nothing to adjust.
        if (getLayoutParams() == null) {
            return;
        }
        // A margin is applied only while the current top margin is 0, so the first non-zero value
        // stays; the casts require RelativeLayout.LayoutParams.
        if (((LayoutParams) getLayoutParams()).topMargin == 0) {
            ((LayoutParams) getLayoutParams()).topMargin = param;
            if (layoutUserEnterStyleSimple != null) {
                ((LayoutParams) layoutUserEnterStyleSimple.getLayoutParams()).topMargin = param;
            }
        }
    }

    /**
     * 设置进场动画的回调
     *
     * @param jcdhAnimListener 播放动画回调
     */
    public void addJCDHAnimListener(AnimationCallback jcdhAnimListener) {
        this.jcdhAnimListener = jcdhAnimListener;
    }

    public void destory() {
        if (mp4JCDH != null) {
            mp4JCDH.destory();
            mp4JCDH = null;
        }

        // initView always sets the animator and nothing in this class clears it, so no null check
        // is needed.
        chatRoomJCTXAnimManager.stopAnimations();

        layoutUserEnterStyleSimple = null;
    }

    /**
     * 加载vip用户进场动画
     *
     * @param entity 进场实体
     */
    @Override
    public void enterAnim(ChatRoomIntoOutBean entity) {
        if (entity == null)
            return;

        JCTX jinChangTeXiao = entity.getJinChangTeXiao();
        if (jinChangTeXiao == null) return;


        // Only styles 1, 2, 3 and 5 play; there is no webp fallback here.
        if (jinChangTeXiao.getStyle() == 1 || jinChangTeXiao.getStyle() == 2 ||
                jinChangTeXiao.getStyle() == 3 || jinChangTeXiao.getStyle() == 5) {

            if (!StringUtils.isEmptyOrNullStr(jinChangTeXiao.getMp4())) {

                //设置mp4资源的高度
                if (mp4JCDH != null) {
                    // Style 1 gives 75dp, styles 2 and 3 give 95dp and style 5 gives 92dp; any
                    // other value falls back to 75dp.
                    switch (jinChangTeXiao.getStyle()){
                        case 1:
                            mp4JCDH.getLayoutParams().height = DensityUtil.dp2px(75.0F);
                            break;
                        case 2:
                        case 3:
                            mp4JCDH.getLayoutParams().height = DensityUtil.dp2px(95.0F);
                            break;
                        case 5:
                            mp4JCDH.getLayoutParams().height = DensityUtil.dp2px(92.0F);
                            break;
                        default:
                            mp4JCDH.getLayoutParams().height = DensityUtil.dp2px(75.0F);
                            break;
                    }
                }
                // This control takes the player's height, so it is exactly as tall as the video.
                // This line reads mp4JCDH outside the null check, so destory must not have run.
                layoutUserEnterStyleSimple.getLayoutParams().height = mp4JCDH.getLayoutParams().height;
                ((LayoutParams)getLayoutParams()).height = mp4JCDH.getLayoutParams().height;

                if (chatRoomJCTXAnimManager != null)
                    chatRoomJCTXAnimManager.playMp4Animation(entity, layoutUserEnterStyleSimple, mp4JCDH);

            }
        }
    }

    /**
     * Required by EntranceAnimCallback; it does nothing here.
     */
    @Override
    public void palyEnd() {

    }
}
