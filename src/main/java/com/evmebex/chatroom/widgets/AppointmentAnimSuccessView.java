/*
 * Plays a success animation for an appointment between two users. Each side shows an avatar and a
 * nickname block, with an APNG in amApng and an optional MP4 countdown in amEndApng. initView
 * inflates the layout and places the two info blocks from the screen size, and setUserData fills
 * them. playAppointmentSuccessAnim drives a fixed timeline on the UI handler: the APNG starts at
 * once, the blocks pop in at 1050 ms and hide at 5700 ms, and with autoClose the countdown MP4
 * starts at 5900 ms. The end is reported to AnimationCallback either from the APNG stop or through
 * AppointmentAnimEndListener.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;

import app.animation.ViewAnimations;
import apng.frame.FrameConfig;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import app.chatroom.ui.AppointmentAnimEndListener;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.common.media.mp4.Mp4Player;
import app.media.image.AnimationEvent;

public class AppointmentAnimSuccessView extends RelativeLayout {

    public ImageView ivLeftImage;
    public ImageView ivRightImage;
    public TextView tvLeftNickname;
    public TextView tvRightNickname;
    public LinearLayout ll_left_user_info;
    public LinearLayout ll_right_user_info;
    public ApngImageView amApng;
    public MP4View amEndApng;

    public AppointmentAnimSuccessView(Context context) {
        // This constructor runs initView, so every view field is set when the view is built
        // from code this way.
        super(context);
        initView();
    }

    public AppointmentAnimSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppointmentAnimSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // With a non-null root the layout is attached to this view, so the returned view is this
        // and the lookups search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_room_appointment_layout, this);
        ivLeftImage = view.findViewById(R.id.iv_left_image);
        ivRightImage = view.findViewById(R.id.iv_right_image);
        tvLeftNickname = view.findViewById(R.id.tv_left_nickname);
        tvRightNickname = view.findViewById(R.id.tv_right_nickname);
        ll_left_user_info = view.findViewById(R.id.ll_left_user_info);
        ll_right_user_info = view.findViewById(R.id.ll_right_user_info);
        amApng = (ApngImageView) view.findViewById(R.id.am_apng);
        amEndApng = (MP4View) view.findViewById(R.id.am_end_apng);

        // Place the two user info blocks relative to the screen size
        int screenHeight = DeviceUtils.getScreenHeight();
        // Example: on a 1080 x 2340 screen, x = (int)(1080 / 3.3) = 327 and y = (int)(2340 / 2.25)
        // = 1040 pixels.
        int x = (int) (DeviceUtils.getScreenWidth() / 3.3);
        int y = (int) (screenHeight / 2.25);

        // These casts hold only while both blocks sit directly inside a RelativeLayout in the
        // inflated layout.
        RelativeLayout.LayoutParams leftLayoutParams = (LayoutParams) ll_left_user_info.getLayoutParams();
        LayoutParams rightUserInfoParams = (LayoutParams) ll_right_user_info.getLayoutParams();
        // The blocks mirror each other: the left one is inset x from the left edge and the right
        // one x from the right edge, both y from the top.
        leftLayoutParams.setMargins(x, y, 0, 0);
        rightUserInfoParams.setMargins(0, y, x, 0);
    }

    /**
     * With autoClose true, the end is signalled by the countdown MP4 listener. Otherwise it comes
     * from the APNG stop. callback may be null.
     */
    public void playAppointmentSuccessAnim(boolean autoClose,AnimationCallback callback) {
        // The info blocks pop in 1050 ms after the APNG starts and take 500 ms to do so.
        UIHandler.get().postDelayed(() -> {
            ViewAnimations.popInViews(ll_left_user_info, ll_right_user_info, 500);
        }, 1050);

        String path = SourceWrapper.assets("anim_am_success.png");
         ApngBuilder apngBuilder = ApngBuilder.create();
                apngBuilder.setPath(path);
                apngBuilder.setDelay(7);
                apngBuilder.setType(1);
                apngBuilder.showOn(amApng, new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(AnimationEvent event) {
                    }

                    @Override
                    public void onAnimationStop(FrameConfig frame) {
                        super.onAnimationStop(frame);
                        // Reports the end here only when autoClose is false, so the callback is
                        // not told twice when the countdown MP4 follows.
                        if(callback!=null&&!autoClose){
                            callback.onAnimationEnd();
                        }
                    }
                    @Override
                    public void onLoadFail(FrameConfig frame) {
                        // On load failure the builder's cache for this path is cleared and
                        // onAnimationEnd is not called from here.
                        ApngBuilder.clearCache(path);
                    }
                });

         // The blocks fade out over 150 ms starting at 5700 ms, 200 ms before the countdown MP4 is
         // posted.
         UIHandler.get().postDelayed(() -> {
            ViewAnimations.hideViewsWithTransition(ll_left_user_info, ll_right_user_info,150);
        }, 5700);

        if(autoClose){
            UIHandler.get().postDelayed(() ->  {
                String mp4Path = SourceWrapper.assets("anim_am_countdown.mp4");
                Mp4Player mp4Player = Mp4Player.getInstance();
                mp4Player.setSource(mp4Path);
                // The listener is given this view and the callback so it can finish the sequence
                // when the countdown ends.
                mp4Player.play(amEndApng,new AppointmentAnimEndListener(this,callback));
            }, 5900);
        }
    }


    /**
     * Implemented by callers that need to know when the appointment animation sequence ends.
     */
    public  interface  AnimationCallback{
        void  onAnimationStart2();
        void  onAnimationEnd();
    }

    /**
     * Either user may be null; that side's avatar and nickname are then left unchanged.
     */
    public void setUserData(ChatRoomUserEntity left, ChatRoomUserEntity right) {
        if (left != null) {
            // The value ImageDisplayHelper returns for the user's id is passed as the circular
            // avatar's border colour.
            int leftDefaultDrawable = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(left.getId());
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(left.getAvatar()).getStyleBuilder();
                requestBuilder.asCircle();
                requestBuilder.setBorderColor(leftDefaultDrawable);
                // Border width comes from the lyg_padding_2 dimension.
                requestBuilder.setWidth( ResUtil.getDimens(R.dimen.lyg_padding_2));
                requestBuilder.setFallback(-21070);
        requestBuilder.build().load3(ivLeftImage);

            tvLeftNickname.setText(left.getNickName());
        }
        if (right != null) {
            int borderDrawable = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(right.getId());
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(right.getAvatar()).getStyleBuilder();
                requestBuilder.setBorderColor(borderDrawable);
                requestBuilder.asCircle();
                requestBuilder.setWidth( ResUtil.getDimens(R.dimen.lyg_padding_2));
                requestBuilder.setFallback(-32596);
        requestBuilder.build().load3(ivRightImage);
            tvRightNickname.setText(right.getNickName());
        }
    }
}
