/*
 * Shows a chat-room entrance effect for a joining user. enterAnim reads the entry's effect
 * settings and does one of two things: it hands an mp4 to JcdhWebpAnimator, or it lays out the
 * avatar, frame, VIP icon and nickname and then starts the webp animation. Every constructor runs
 * initView, which inflates the layout, stores the child views in public fields, hides the control
 * and wires the animator's start and end events to the stored listener. attach moves the mp4
 * player down. destory releases the player, stops animations and clears every view field, after
 * which enterAnim must not be called.
 */
package com.evmebex.chatroom.epf.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.JCTX;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

import chatroom.jcdh.anim.AnimationCallback;
import chatroom.jcdh.anim.JcdhWebpAnimator;
import app.chatroom.entrance.effect.EntranceAnimCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.vip.display.VipResourceHelper;

/**
 * 聊天室用户进场特效控件
 */
public class JCTXView extends ConstraintLayout implements EntranceAnimCallback {

    public MP4View mp4JCDH;// mp4播放控件
    /**
     * Created once in initView and never reassigned in this class, so destory calls it without a
     * null check.
     */
    public JcdhWebpAnimator chatRoomJCTXAnimManager;// 进场动画管理

    /**
     * Holds one listener only; addJCDHAnimListener overwrites it, and while it is null, start and
     * end events are dropped.
     */
    public AnimationCallback jcdhAnimListener;// 播放动画回调

    public View layoutUserEnterStyleSimple;
    public View layoutUserInfoOfLayoutUserEnterStyleSimple;
    public View avatarPlaceOfLayoutUserEnterStyleSimple;
    public ImageView civAvatarOfLayoutUserEnterStyleSimple;
    public ImageView ivVipCircleOfLayoutUserEnterStyleSimple;
    public ImageView ivAnimOfLayoutUserEnterStyleSimple;
    public TextView tvNameOfLayoutUserEnterStyleSimple;
    public ImageView ivVipOfLayoutUserEnterStyleSimple;
    public View baseLineMiddleOfLayoutUserEnterStyleSimple;

    /**
     * Each constructor runs initView, so the child view fields are filled before any other method
     * can be called.
     */
    public JCTXView(Context context) {
        super(context);
        initView();
    }

    public JCTXView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public JCTXView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void inflateLayout() {
        // With attachToRoot true, inflate returns the root, so this field holds this view itself
        // rather than the inflated child.
        layoutUserEnterStyleSimple = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_viewstub_user_enter_style0,
                JCTXView.this, true);
    }

    /**
     * Lookups must follow inflateLayout, because findViewById only finds children once the layout
     * is attached; an id absent from the layout leaves its field null.
     */
    public void initView() {
        inflateLayout();
        mp4JCDH = findViewById(R.id.mp4JCDH);

        layoutUserInfoOfLayoutUserEnterStyleSimple = findViewById(R.id.layoutUserInfoOfLayoutUserEnterStyleSimple);// 用户信息容器
        avatarPlaceOfLayoutUserEnterStyleSimple = findViewById(R.id.avatarPlaceOfLayoutUserEnterStyleSimple);// 头像占位物件。
        civAvatarOfLayoutUserEnterStyleSimple = findViewById(R.id.civAvatarOfLayoutUserEnterStyleSimple);// 头像物件
        ivVipCircleOfLayoutUserEnterStyleSimple = findViewById(R.id.ivVipCircleOfLayoutUserEnterStyleSimple);// 边框物件
        ivAnimOfLayoutUserEnterStyleSimple = findViewById(R.id.ivAnimOfLayoutUserEnterStyleSimple);// 特效帧动画
        tvNameOfLayoutUserEnterStyleSimple = findViewById(R.id.tvNameOfLayoutUserEnterStyleSimple);// 用户昵称
        ivVipOfLayoutUserEnterStyleSimple = findViewById(R.id.ivVipOfLayoutUserEnterStyleSimple);// 用户的vip等级
        baseLineMiddleOfLayoutUserEnterStyleSimple = findViewById(R.id.baseLineMiddleOfLayoutUserEnterStyleSimple);// 基准线中间的昵称中线

        // Because the field is this view, the whole control starts GONE; enterAnim later passes it
        // to the animator.
        layoutUserEnterStyleSimple.setVisibility(GONE);// 默认隐藏

        chatRoomJCTXAnimManager = new JcdhWebpAnimator();
        // The forwarding reads jcdhAnimListener when each event fires, so a listener set after
        // construction still receives events.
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
    public void attach(int margin) {
        // Only the mp4 player moves, by margin pixels; the cast requires its layout params to be
        // ConstraintLayout params, and after destory the null check makes this a no-op.
        if (mp4JCDH != null) {
            ((ConstraintLayout.LayoutParams) mp4JCDH.getLayoutParams()).topMargin = margin;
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

    /**
     * Releases the player first, then stops animations, then drops view references; every later
     * enterAnim with an effect dereferences these fields and would throw.
     */
    public void destory() {
        if (mp4JCDH != null) {
            mp4JCDH.destory();
            mp4JCDH = null;
        }

        chatRoomJCTXAnimManager.stopAnimations();

        layoutUserEnterStyleSimple = null;
        layoutUserInfoOfLayoutUserEnterStyleSimple = null;
        avatarPlaceOfLayoutUserEnterStyleSimple = null;
        civAvatarOfLayoutUserEnterStyleSimple = null;
        ivVipCircleOfLayoutUserEnterStyleSimple = null;
        ivAnimOfLayoutUserEnterStyleSimple = null;
        ivVipOfLayoutUserEnterStyleSimple = null;
        baseLineMiddleOfLayoutUserEnterStyleSimple = null;
        tvNameOfLayoutUserEnterStyleSimple = null;
    }

    /**
     * 加载vip用户进场动画
     *
     * @param entity 进场实体
     */
    @Override
    public void enterAnim(ChatRoomIntoOutBean entity) {
        // Entries without an effect object leave the control untouched.
        if (entity == null)
            return;

        JCTX jinChangTeXiao = entity.getJinChangTeXiao();
        if (jinChangTeXiao == null) return;
        // 1.一般都是被隐藏的
        ivVipCircleOfLayoutUserEnterStyleSimple.setVisibility(View.GONE);// 头像边框
        avatarPlaceOfLayoutUserEnterStyleSimple.setVisibility(View.INVISIBLE);// 头像占位
        ivVipOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 用户vip等级


        // Only styles 1, 2, 3 and 5 are laid out; any other style stops after the resets above.
        if (jinChangTeXiao.getStyle() == 1 || jinChangTeXiao.getStyle() == 2 ||
                jinChangTeXiao.getStyle() == 3 || jinChangTeXiao.getStyle() == 5) {

            // A non-empty mp4 path selects video playback; every child view is hidden so only the
            // video shows.
            if (!StringUtils.isEmptyOrNullStr(jinChangTeXiao.getMp4())) {
                // 有mp4资源时隐藏用户信息，播放mp4
                if (layoutUserInfoOfLayoutUserEnterStyleSimple != null) {
                    layoutUserInfoOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 用户信息容器
                }
                if (avatarPlaceOfLayoutUserEnterStyleSimple != null) {
                    avatarPlaceOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 头像占位物件。
                }
                if (civAvatarOfLayoutUserEnterStyleSimple != null) {
                    civAvatarOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 头像
                }
                if (ivVipCircleOfLayoutUserEnterStyleSimple != null) {
                    ivVipCircleOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 边框
                }
                if (ivAnimOfLayoutUserEnterStyleSimple != null) {
                    ivAnimOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 特效帧动画
                }
                if (tvNameOfLayoutUserEnterStyleSimple != null) {
                    tvNameOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 昵称
                }
                if (ivVipOfLayoutUserEnterStyleSimple != null) {
                    ivVipOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 用户vip等级
                }
                if (baseLineMiddleOfLayoutUserEnterStyleSimple != null) {
                    baseLineMiddleOfLayoutUserEnterStyleSimple.setVisibility(GONE);// 基准线中间的昵称中线
                }

                // The animator receives this control and the player, and webp layout is skipped
                // entirely on this branch.
                if (chatRoomJCTXAnimManager != null)
                    chatRoomJCTXAnimManager.playMp4Animation(entity, layoutUserEnterStyleSimple, mp4JCDH);
            } else {// 没有mp4资源时播放webp格式的动画效果

                // 3.头像与头像边框
                ((ConstraintLayout.LayoutParams) ivAnimOfLayoutUserEnterStyleSimple.getLayoutParams()).leftMargin = 0;
                // The webp branch dereferences the view fields without null checks.
                civAvatarOfLayoutUserEnterStyleSimple.setVisibility(View.VISIBLE);
                // Styles 2 and 3 show the real avatar with its placeholder; styles 1 and 5 take
                // the else branch with no avatar.
                if (jinChangTeXiao.getStyle() == 2 || jinChangTeXiao.getStyle() == 3) {
                    avatarPlaceOfLayoutUserEnterStyleSimple.setVisibility(View.VISIBLE);

                    // Inside this block only style 2 can pass the first test and only style 3 the
                    // second. Style 2 gets a 35dp avatar in a 47x49dp frame, and style 3 a 44dp
                    // avatar in a 60x62dp frame.
                    if (jinChangTeXiao.getStyle() == 1 || jinChangTeXiao.getStyle() == 2) {
                        civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams().width = DensityUtil.dp2px(35.0F);
                        civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams().height = DensityUtil.dp2px(35.0F);

                        ivVipCircleOfLayoutUserEnterStyleSimple.getLayoutParams().width = DensityUtil.dp2px(47.0F);
                        ivVipCircleOfLayoutUserEnterStyleSimple.getLayoutParams().height = DensityUtil.dp2px(49.0F);
                    } else if (jinChangTeXiao.getStyle() == 3 || jinChangTeXiao.getStyle() == 5) {
                        civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams().width = DensityUtil.dp2px(44.0F);
                        civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams().height = DensityUtil.dp2px(44.0F);

                        ivVipCircleOfLayoutUserEnterStyleSimple.getLayoutParams().width = DensityUtil.dp2px(60.0F);
                        ivVipCircleOfLayoutUserEnterStyleSimple.getLayoutParams().height = DensityUtil.dp2px(62.0F);
                    }

                    // The frame shows only when decorate info exists and its frame id is non-zero,
                    // for example id 12 shows resource 12 keyed by the user id string.
                    if (entity.getDecorateInfo() != null && entity.getDecorateInfo().getAvatarFrameId() != 0) {
                        String vipId = ValueOf.toString(entity.getUserId());
                        ivVipCircleOfLayoutUserEnterStyleSimple.setVisibility(VISIBLE);
                        VipResourceHelper.showResource(ivVipCircleOfLayoutUserEnterStyleSimple,
                                entity.getDecorateInfo().getAvatarFrameId(), vipId);
                    } else {
                        ivVipCircleOfLayoutUserEnterStyleSimple.setVisibility(GONE);
                    }

                    // The avatar URL is loaded into the avatar view with the user id as the
                    // request key.
                    ImageRequestBuilder2 imageRequestBuilder = ImageManager.loadUrl(entity.getAvatar());
                    imageRequestBuilder.setKey(entity.getUserId());
                    imageRequestBuilder.load(civAvatarOfLayoutUserEnterStyleSimple);
                } else {
                    // For styles 1 and 5 the frame stays GONE from the reset, but it still gets a
                    // 1px transparent image and a 60x62dp size.
                    civAvatarOfLayoutUserEnterStyleSimple.setVisibility(GONE);


                    ivVipCircleOfLayoutUserEnterStyleSimple.setImageResource(R.drawable.trans_1px);
                    ivVipCircleOfLayoutUserEnterStyleSimple.getLayoutParams().width = DensityUtil.dp2px(60.0F);
                    ivVipCircleOfLayoutUserEnterStyleSimple.getLayoutParams().height = DensityUtil.dp2px(62.0F);

                    // 头像占位
                    avatarPlaceOfLayoutUserEnterStyleSimple.setVisibility(View.GONE);
                }


                // 4.等级框，默认是隐藏的，这里显示出来
                if (entity.getDecorateInfo() != null && entity.getDecorateInfo().getVipIconId() != 0) {
                    // The VIP icon shows only for a non-zero icon id and then sets how far the
                    // avatar sits below the top.
                    String vipId = ValueOf.toString(entity.getUserId());
                    ivVipOfLayoutUserEnterStyleSimple.setVisibility(View.VISIBLE);

                    VipResourceHelper.showResource(ivVipOfLayoutUserEnterStyleSimple,
                            entity.getDecorateInfo().getVipIconId(), vipId);

                    // With an icon, style 1 uses 0dp, style 2 uses 9dp and styles 3 and 5 use
                    // 11dp.
                    if (jinChangTeXiao.getStyle() == 1) {
                        ((ConstraintLayout.LayoutParams) civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams()).topMargin = DensityUtil.dp2px(0.0F);// 头像上边距
                    } else if (jinChangTeXiao.getStyle() == 2) {
                        ((ConstraintLayout.LayoutParams) civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams()).topMargin = DensityUtil.dp2px(9.0F);// 头像上边距
                    } else if (jinChangTeXiao.getStyle() == 3 || jinChangTeXiao.getStyle() == 5) {
                        ((ConstraintLayout.LayoutParams) civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams()).topMargin = DensityUtil.dp2px(11.0F);// 头像上边距
                    }
                } else {
                    // Without an icon the avatar top margin falls back to 0dp for every style.
                    ivVipOfLayoutUserEnterStyleSimple.setVisibility(View.GONE);

                    ((ConstraintLayout.LayoutParams) civAvatarOfLayoutUserEnterStyleSimple.getLayoutParams()).topMargin = DensityUtil.dp2px(0.0F);// 头像上边距
                }

                // 5.昵称部分
                if (!StringUtils.isEmptyOrNullStr(jinChangTeXiao.getTextColor())) {
                    // Color.parseColor throws IllegalArgumentException on an unparseable string;
                    // an empty or null color keeps whatever color the view already had.
                    tvNameOfLayoutUserEnterStyleSimple.setTextColor(Color.parseColor(jinChangTeXiao.getTextColor()));// 昵称颜色
                }
                tvNameOfLayoutUserEnterStyleSimple.setText(entity.getUsername());// 昵称
                tvNameOfLayoutUserEnterStyleSimple.setVisibility(View.VISIBLE);
                // 不同样式设置不同的昵称宽度和左边距
                switch (jinChangTeXiao.getStyle()) {
                    case 1:
                        tvNameOfLayoutUserEnterStyleSimple.setMaxEms(7);
                        ((ConstraintLayout.LayoutParams) baseLineMiddleOfLayoutUserEnterStyleSimple.getLayoutParams()).leftMargin = 60;
                        break;
                    case 5:
                        tvNameOfLayoutUserEnterStyleSimple.setMaxEms(5);
                        ((ConstraintLayout.LayoutParams) avatarPlaceOfLayoutUserEnterStyleSimple.getLayoutParams()).leftMargin = 60;
                        ((ConstraintLayout.LayoutParams) baseLineMiddleOfLayoutUserEnterStyleSimple.getLayoutParams()).leftMargin = 180;
                        break;
                    default:
                        tvNameOfLayoutUserEnterStyleSimple.setMaxEms(7);
                        ((ConstraintLayout.LayoutParams) avatarPlaceOfLayoutUserEnterStyleSimple.getLayoutParams()).leftMargin = 60;
                        ((ConstraintLayout.LayoutParams) baseLineMiddleOfLayoutUserEnterStyleSimple.getLayoutParams()).leftMargin = 0;
                        break;
                }
                // 6.播放进场
                chatRoomJCTXAnimManager.playWebpAnimation(entity, layoutUserEnterStyleSimple,
                        layoutUserInfoOfLayoutUserEnterStyleSimple, ivAnimOfLayoutUserEnterStyleSimple, 300L);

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
