/*
 * Shows the entrance effect for a user who joins a chat room, either as an MP4 clip or as an APNG
 * animation with the user's name, badges and avatar. initView inflates the layout into this view
 * and looks up the child views. It then hides the view and creates the animator, whose start and
 * end events are passed on to the listener set through addJCDHAnimListener. enterAnim first gives
 * the view a default bottom margin through attach, then picks the MP4 or APNG path from the effect
 * data in the bean. destory releases the MP4 view, stops the APNG animation and clears the child
 * references, and the APNG path of enterAnim uses those references without null checks, so it
 * belongs before destory.
 */
package com.evmebex.chatroom.epf.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.JCTX;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

import chatroom.jcdh.anim.AnimationCallback;
import chatroom.jcdh.anim.JcdhApngAnimator;
import app.chatroom.entrance.effect.EntranceAnimCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import apng.drawable.ApngDrawable;
import app.vip.display.VipResourceHelper;

public class JCDHView extends RelativeLayout implements EntranceAnimCallback {

    public View layoutUserEnterStyleBig;
    public View layoutTitleOfLayoutUserEnterStyleBig;
    public TextView tvNameOfLayoutUserEnterStyleBig;
    public ImageView ivVipOfLayoutUserEnterStyleBig;
    public ImageView ivNobilityOfLayoutUserEnterStyleBig;
    public ApngImageView ivAnimOfLayoutUserEnterStyleBig;
    public ImageView civAvatarOfLayoutUserEnterStyleBig;
    public ImageView ivVipCircleOfLayoutUserEnterStyleBig;
    public MP4View mp4JCDH;

    public JcdhApngAnimator chatRoomJCDHAnimManager;//入场动画管理

    /**
     * May stay null; both forwarding callbacks in initView check it before calling.
     */
    public AnimationCallback jcdhAnimListener;
    public JCDHView(Context context) {
        super(context);
        initView();
    }

    public JCDHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public JCDHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JCDHView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * 设置入场动画监听
     */
    public void addJCDHAnimListener(AnimationCallback listener) {
        jcdhAnimListener = listener;
    }

    @Override
    public void attach(int location) {
        // A view not yet added to a parent has no layout params, so there is no margin to adjust.
        if (this.getLayoutParams() == null) {
            return;
        }
        // The cast assumes the parent is a RelativeLayout. Only a zero margin is replaced, so a
        // margin from XML or an earlier call is kept; for example, a 1920 px tall screen gives a
        // margin of 384 px. The location argument is not used.
        if (((RelativeLayout.LayoutParams)this.getLayoutParams()).bottomMargin == 0) {
            ((RelativeLayout.LayoutParams)this.getLayoutParams()).bottomMargin = DeviceUtils.getScreenHeight(this.getContext()) / 5;
        }
    }

    @Override
    public void palyEnd() {

    }
    /**
     * 销毁view，回收资源
     */
    public void destory() {
        // findViewById returns null when the layout has no view with this id, hence the check.
        if (mp4JCDH != null) {
            mp4JCDH.destory();
        }

        // The animator is created in initView, so it is non-null here. It is stopped before the
        // image view reference below is cleared, because the view is passed to it.
        chatRoomJCDHAnimManager.stopAnimation(ivAnimOfLayoutUserEnterStyleBig);

        layoutUserEnterStyleBig = null;
        layoutTitleOfLayoutUserEnterStyleBig = null;
        tvNameOfLayoutUserEnterStyleBig = null;
        ivVipOfLayoutUserEnterStyleBig = null;
        ivNobilityOfLayoutUserEnterStyleBig = null;
        ivAnimOfLayoutUserEnterStyleBig = null;
        civAvatarOfLayoutUserEnterStyleBig = null;
        ivVipCircleOfLayoutUserEnterStyleBig = null;
    }

    @Override
    public void enterAnim(ChatRoomIntoOutBean chatRoomIntoOutBean) {
        // A bean without decorate info plays no effect at all, not even the MP4 one.
        if (chatRoomIntoOutBean == null || chatRoomIntoOutBean.getDecorateInfo() == null) {
            return;
        }

        // Sets the margin before either animation starts, so the first frame is already in place.
        attach(0);

        JCTX jinChangTeXiao = chatRoomIntoOutBean.getJinChangTeXiao();
        // The MP4 path is taken only when the effect exists and its MP4 URL is non-empty; in every
        // other case, including a null effect, the APNG path runs.
        if (jinChangTeXiao != null && !StringUtils.isEmptyOrNullStr(jinChangTeXiao.getMp4())) {
            // The detail views are hidden so that only the clip shows. Each one is null-checked,
            // unlike in the APNG branch.
            if (layoutTitleOfLayoutUserEnterStyleBig != null) {
                layoutTitleOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }
            if (tvNameOfLayoutUserEnterStyleBig != null) {
                tvNameOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }
            if (ivVipOfLayoutUserEnterStyleBig != null) {
                ivVipOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }
            if (ivNobilityOfLayoutUserEnterStyleBig != null) {
                ivNobilityOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }
            if (ivAnimOfLayoutUserEnterStyleBig != null) {
                ivAnimOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }
            if (civAvatarOfLayoutUserEnterStyleBig != null) {
                civAvatarOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }
            if (ivVipCircleOfLayoutUserEnterStyleBig != null) {
                ivVipCircleOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }

            if (chatRoomJCDHAnimManager != null) {
                chatRoomJCDHAnimManager.playMp4Animation(chatRoomIntoOutBean, jinChangTeXiao, layoutUserEnterStyleBig, mp4JCDH);
            }
        } else {
            // jinChangTeXiao may be null here and is still passed to playApngAnimation below.
            tvNameOfLayoutUserEnterStyleBig.setText(chatRoomIntoOutBean.getUsername());
            tvNameOfLayoutUserEnterStyleBig.setVisibility(VISIBLE);

            // An icon id of 0 means there is no VIP icon, so the view is hidden; otherwise the
            // resource is shown, keyed by the user id as a string.
            if (chatRoomIntoOutBean.getDecorateInfo() != null && chatRoomIntoOutBean.getDecorateInfo().getVipIconId() != 0) {
                ivVipOfLayoutUserEnterStyleBig.setVisibility(VISIBLE);
                VipResourceHelper.showResource(ivVipOfLayoutUserEnterStyleBig, chatRoomIntoOutBean.getDecorateInfo().getVipIconId(), ValueOf.toString(chatRoomIntoOutBean.getUserId()));
            } else {
                ivVipOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }

            if (chatRoomIntoOutBean.getDecorateInfo() != null && chatRoomIntoOutBean.getDecorateInfo().getNobilityIconId() != 0) {
                ivNobilityOfLayoutUserEnterStyleBig.setVisibility(VISIBLE);
                VipResourceHelper.showResource(ivNobilityOfLayoutUserEnterStyleBig, chatRoomIntoOutBean.getDecorateInfo().getNobilityIconId(), ValueOf.toString(chatRoomIntoOutBean.getUserId()));
            } else {
                ivNobilityOfLayoutUserEnterStyleBig.setVisibility(GONE);
            }

            // The user id is set as the image request key before the avatar is loaded into the
            // view.
            ImageRequestBuilder2 imageRequestBuilder2 = ImageManager.loadUrl(chatRoomIntoOutBean.getAvatar());
            imageRequestBuilder2.setKey(chatRoomIntoOutBean.getUserId());
            imageRequestBuilder2.load(civAvatarOfLayoutUserEnterStyleBig);
            civAvatarOfLayoutUserEnterStyleBig.setVisibility(VISIBLE);

            // With an avatar frame, the avatar is moved down 8 dp inside the frame. Without one,
            // the margin is reset to 0 because the same views are reused for later entrants. The
            // cast assumes the avatar's parent is a ConstraintLayout.
            if (chatRoomIntoOutBean.getDecorateInfo() != null && chatRoomIntoOutBean.getDecorateInfo().getAvatarFrameId() != 0) {
                ivVipCircleOfLayoutUserEnterStyleBig.setVisibility(VISIBLE);
                ((ConstraintLayout.LayoutParams)civAvatarOfLayoutUserEnterStyleBig.getLayoutParams()).topMargin = DensityUtil.dip2px(8.0F);
                VipResourceHelper.showResource(ivVipCircleOfLayoutUserEnterStyleBig, chatRoomIntoOutBean.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(chatRoomIntoOutBean.getUserId()));
            } else {
                ivVipCircleOfLayoutUserEnterStyleBig.setVisibility(GONE);
                ((ConstraintLayout.LayoutParams)civAvatarOfLayoutUserEnterStyleBig.getLayoutParams()).topMargin = 0;
            }

            // The last argument evaluates to 700.
            chatRoomJCDHAnimManager.playApngAnimation(jinChangTeXiao, layoutUserEnterStyleBig, layoutTitleOfLayoutUserEnterStyleBig, ivAnimOfLayoutUserEnterStyleBig, 200L + 500L);
        }
    }

    public void inflateLayout() {
        // With attachToRoot true, inflate returns the parent passed in, so this field holds this
        // view itself. Hiding it in initView and passing it to the animator therefore acts on the
        // whole view.
        layoutUserEnterStyleBig = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_viewstub_user_enter_style2, this, true);
    }

    public void initView() {
        inflateLayout();

        mp4JCDH = findViewById(R.id.mp4JCDH);

        layoutTitleOfLayoutUserEnterStyleBig = findViewById(R.id.layoutTitleOfLayoutUserEnterStyleBig);
        tvNameOfLayoutUserEnterStyleBig = findViewById(R.id.tvNameOfLayoutUserEnterStyleBig);
        ivVipOfLayoutUserEnterStyleBig = findViewById(R.id.ivVipOfLayoutUserEnterStyleBig);
        ivNobilityOfLayoutUserEnterStyleBig = findViewById(R.id.ivNobilityOfLayoutUserEnterStyleBig);
        ivAnimOfLayoutUserEnterStyleBig = findViewById(R.id.ivAnimOfLayoutUserEnterStyleBig);
        // The drawable is sized from 375 by 400 dp converted to pixels, for example 1125 by 1200
        // px at density 3. It is set before any animation plays.
        ivAnimOfLayoutUserEnterStyleBig.setImageDrawable(new ApngDrawable(DeviceUtils.dip2px(getContext(), 375), DeviceUtils.dip2px(getContext(), 400), getContext()));
        civAvatarOfLayoutUserEnterStyleBig = findViewById(R.id.civAvatarOfLayoutUserEnterStyleBig);
        ivVipCircleOfLayoutUserEnterStyleBig = findViewById(R.id.ivVipCircleOfLayoutUserEnterStyleBig);

        // The view stays hidden until an animation makes it visible.
        layoutUserEnterStyleBig.setVisibility(GONE);

        // One animator exists per view. Its callback reads jcdhAnimListener when each event fires,
        // so a listener added after construction still receives start and end events.
        chatRoomJCDHAnimManager = new JcdhApngAnimator();
        chatRoomJCDHAnimManager.setCallback(new AnimationCallback() {
            @Override
            public void onAnimationStart() {
                if (jcdhAnimListener != null) {
                    jcdhAnimListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd() {
                if (jcdhAnimListener != null) {
                    jcdhAnimListener.onAnimationEnd();
                }
            }
        });
    }
}
