/*
 * Shows the opening of a PK match between two rooms. It fills a left and a right panel with each
 * room's name, host name and avatar, then plays an APNG from assets over them. The panels slide in
 * when the APNG reaches frame 2 and are hidden again when it stops, after which the registered
 * AnimationStopListener is told. Callers set the listener with setAnimationStop and then call
 * initData. The views it touches are found once by initView in every constructor.
 */
package com.valrodex.android.game.pk.ting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.pk.Left;
import com.evmebex.android.pk.Right;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.widgets.imageview.RoundedImageView;
import com.valrodex.android.game.R;

import apng.frame.FrameConfig;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import app.image.ImageManager;

public class ChatRoomPkStart extends RelativeLayout {

    public LinearLayout llLeftRoom;
    public RoundedImageView rivLeftAvatar;
    public TextView tvLeftRoomName;
    public TextView tvLeftHostName;
    public LinearLayout llRightRoom;
    public RoundedImageView rivRightAvatar;
    public TextView tvRightRoomName;
    public TextView tvRightHostName;
    public ApngImageView ivAnim;

    /**
     * Callback for the end of the start animation, invoked from onAnimationStop after both room
     * panels have been hidden.
     */
    public interface AnimationStopListener{
        void onStop();
    }

    public AnimationStopListener animationStop;

    public ChatRoomPkStart(Context context) {
        super(context);
        initView();
    }

    public ChatRoomPkStart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatRoomPkStart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ChatRoomPkStart(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Inflates the layout with this view as the root, so its children are attached here, and
     * caches the views initData needs. All four constructors call it, so the fields are set before
     * any public method runs.
     */
    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View volView = inflater.inflate(R.layout.chatroom_pk_start,this);
        llLeftRoom = (LinearLayout) volView.findViewById(R.id.ll_left_room);
        rivLeftAvatar = (RoundedImageView) volView.findViewById(R.id.riv_left_avatar);
        tvLeftRoomName = (TextView) volView.findViewById(R.id.tv_left_room_name);
        tvLeftHostName = (TextView) volView.findViewById(R.id.tv_left_host_name);
        llRightRoom = (LinearLayout) volView.findViewById(R.id.ll_right_room);
        tvRightRoomName = (TextView) volView.findViewById(R.id.tv_right_room_name);
        tvRightHostName = (TextView) volView.findViewById(R.id.tv_right_host_name);
        rivRightAvatar = (RoundedImageView) volView.findViewById(R.id.riv_right_avatar);
        ivAnim = volView.findViewById(R.id.iv_anim);
    }

    /**
     * A null item, or a null left or right side, leaves that side's texts and avatar unchanged,
     * but the animation below still plays in every case.
     */
    public void initData(RoomPKInfo item) {
        if (item != null) {
            Left left = item.getLeft();
            Right right = item.getRight();
            if (left != null) {
                tvLeftRoomName.setText(left.getRoom_name());
                tvLeftHostName.setText(left.getHost_name());
                ImageManager.loadUrl(left.getRoom_avatar()).load(rivLeftAvatar);
            }
            if (right != null) {
                tvRightRoomName.setText(right.getRoom_name());
                tvRightHostName.setText(right.getHost_name());
                ImageManager.loadUrl(right.getRoom_avatar()).load(rivRightAvatar);
            }
        }
        // Fixes the animation view to full width and a height from the dimen resource, replacing
        // whatever layout params it had.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtil.getDimens(R.dimen.lyg_dp_356));
        ivAnim.setLayoutParams(layoutParams);
        String path = SourceWrapper.assets("anim_pk_start_part_1.png");
        ApngBuilder builder = ApngBuilder.create();
        builder.setPath(path);
        builder.setType(1);
        builder.showOn(ivAnim, new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationFrame(FrameConfig config, int index, int currentFrame) {
                        super.onAnimationFrame(config, index, currentFrame);
                        // Reveals both panels on frame 2 only, so they come in after the APNG has
                        // started. makeInAnimation slides the left panel in from the left and the
                        // right one from the right.
                        if (currentFrame == 2) {
                            llLeftRoom.setVisibility(VISIBLE);
                            llRightRoom.setVisibility(VISIBLE);
                            llLeftRoom.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                            llRightRoom.setAnimation(AnimationUtils.makeInAnimation(getContext(), false));
                        }
                    }

                    @Override
                    public void onAnimationStop(FrameConfig config) {
                        // Panels are hidden before the listener runs, so the view is back in its
                        // idle state when the caller reacts. With no listener set, the stop is not
                        // reported.
                        llLeftRoom.setVisibility(GONE);
                        llRightRoom.setVisibility(GONE);
                        if (animationStop != null) {
                            animationStop.onStop();
                        }
                    }
                });
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one and null turns reporting
     * off.
     */
    public void setAnimationStop(AnimationStopListener animationStop) {
        this.animationStop = animationStop;
    }
}
