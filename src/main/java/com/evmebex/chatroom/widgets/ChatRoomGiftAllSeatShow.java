/*
 * Plays a full-width banner for a gift sent to all seats, one queued gift at a time for the room
 * set by setChatRoomEntity. play() calls setShowGiftAllSeatMsg, which uses isAllSeatShowing to
 * refuse re-entry and polls the next gift for roomId from GiftManager. It then fills in the sender
 * avatar, name and gift icon and starts an APNG animation. Every callback ends in
 * allSeatShowFinish, which clears the flag and hides the view; only the stop callback passes
 * false, which calls play() again for the next gift.
 */
package com.evmebex.chatroom.widgets;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroomres.R;

import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import apng.frame.FrameConfig;
import app.chatroom.gift2.GiftManager;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;

public class ChatRoomGiftAllSeatShow extends LinearLayout {

    public static final String TAG = ChatRoomGiftAllSeatShow.class.getSimpleName();

    public RelativeLayout rootLayout;

    public AppCompatImageView contentImage;

    public ApngImageView allSeatImage;

    public AppCompatImageView giftImage;

    public Context mContext;

    public int screenWidth;

    public int screenHeight;

    public int margin2;

    public int margin24;

    public int statusbarheight;

    public ImageView giveAvatar;

    public TextView giveName;

    /**
     * True from the poll until allSeatShowFinish or destory; while it is set, further
     * setShowGiftAllSeatMsg calls return without taking a gift from the queue.
     */
    public boolean isAllSeatShowing;

    public long roomId;

    public ChatRoomGiftAllSeatShow(Context context) {
        this(context, null);
    }

    public ChatRoomGiftAllSeatShow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomGiftAllSeatShow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // Clears any existing children before inflating, so the layout is attached only once.
        removeAllViews();
        setOrientation(VERTICAL);
        mContext = context;
        margin2 = ResUtil.getDimens(mContext, R.dimen.lyg_padding_2);
        margin24 = ResUtil.getDimens(mContext, R.dimen.lyg_padding_24);
        statusbarheight = DeviceUtils.getStatusBarHeight(mContext);
        screenWidth = DeviceUtils.getScreenWidth(mContext);
        screenHeight = DeviceUtils.getScreenHeight(mContext);
        View v = LinearLayout.inflate(mContext, R.layout.view_gift_all_seat_show, this);

        initView(v);
        LayoutTransition transition = rootLayout.getLayoutTransition();
        transition.setDuration(LAYOUT_TRANSITION_DURATION);

        // The target is null because LayoutTransition applies the animator to each appearing
        // child. The child slides from screenWidth px to its resting x over
        // LAYOUT_TRANSITION_DURATION, which is 300 ms.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(null, "translationX", screenWidth, 0);
        //设置插入的动画
        transition.setAnimator(LayoutTransition.APPEARING, showAnimator);
        rootLayout.setLayoutTransition(transition);
    }

    private void initView(View v) {
        rootLayout = v.findViewById(R.id.allseat_layout);
        allSeatImage = v.findViewById(R.id.allseat_anim_image);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) allSeatImage.getLayoutParams();
        // Keeps a 72:13 aspect ratio at full screen width; e.g. a 1080 px screen gives 1080*13/72
        // = 195 px height, with integer division truncating.
        params1.width = screenWidth;
        params1.height = params1.width * 13 / 72;
        allSeatImage.setLayoutParams(params1);

        contentImage = v.findViewById(R.id.allseat_gift_image);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
        // Insets the content image by margin24 on each side with a 156:23 ratio; e.g. width 1080
        // and margin24 of 72 give 936 px wide and 936*23/156 = 138 px high.
        params2.width = screenWidth - margin24 * 2;
        params2.height = (screenWidth - margin24 * 2) * 23 / 156;
        contentImage.setLayoutParams(params2);

        giveAvatar = v.findViewById(R.id.give_gift_avatar);
        giveName = v.findViewById(R.id.give_gift_name);
        giftImage = v.findViewById(R.id.give_gift_image);
        // Starts hidden; the view appears only after a gift has been polled.
        setVisibility(GONE);
    }

    public synchronized void setShowGiftAllSeatMsg() {
        // The flag is checked and set inside this synchronized method, before polling. An empty
        // queue still goes through allSeatShowFinish, which resets the flag.
        if (isAllSeatShowing) {
            return;
        }
        isAllSeatShowing = true;
        ChatRoomReceiveGiftBean receiveGiftBean = GiftManager.getInstance().pollRoomGift(roomId);
        if (receiveGiftBean == null) {
            LogUtils.i(TAG, "setShowGiftAllSeatMsg ==giftBean==");
            allSeatShowFinish(true);
            return;
        }
        showAllSeatGiftUser(receiveGiftBean);
        startAllSeatAnim();
    }

    public void noHasGiftAllSeat() {

    }

    private void showAllSeatGiftUser(final ChatRoomReceiveGiftBean giftInfo) {
        if (giftInfo != null) {
            giveName.setText(giftInfo.getSender_name());
            ImageRequestBuilder2 avatarRequest = ImageManager.loadUrl(giftInfo.getSenderAvatar());
            avatarRequest.setTimestamp(giftInfo.getSender_id());
            ImageRequestBuilder avatarBuilder = avatarRequest.getStyleBuilder();
            avatarBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            avatarBuilder.build().load3(giveAvatar);
            GiftEntity entity = giftInfo.getGiftEntity();
            if (entity != null) {
                String sl = entity.getSl();
                // Passes the local material file found by mid, the https URL, whether gift_status
                // equals 3, and update_time, with the default gift icon for both drawable
                // arguments.
                ImageDisplayHelper.getInstance().displayFileWithSignature(gift.manage.GiftManager.getInstance().findMaterialFile(entity.getMid(), sl),
                        entity.getSl_https(),
                        entity.getGift_status() == 3,
                        giftImage,
                        entity.getUpdate_time(),
                        R.drawable.icon_gift_default, R.drawable.icon_gift_default);
            } else {
                giftImage.setImageResource(R.drawable.icon_gift_default);
            }

        } else {
            giftImage.setImageResource(R.drawable.icon_gift_default);
        }
    }

    private void startAllSeatAnim() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        // With no animation view there is nothing to play, so the show ends at once; true stops it
        // from chaining to the next gift.
        if (allSeatImage == null) {
            allSeatShowFinish(true);
            return;
        }
        ApngBuilder builder = ApngBuilder.create();
        builder.setPath(SourceWrapper.assets("chatroom_anim_allseat_gift.png"));
        builder.setType(1);
        builder.setDelay(8);
        builder.showOn(allSeatImage, new AnimationListenerAdapter() {
            @Override
            public void onAnimationCompleted() {
                super.onAnimationCompleted();
                allSeatShowFinish(true);
            }

            @Override
            public void onAnimationStart(FrameConfig frameConfig) {
                super.onAnimationStart(frameConfig);
                if (allSeatImage != null) {
                    allSeatImage.setVisibility(VISIBLE);
                }
                ChatRoomGiftAllSeatShow.this.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationStop(FrameConfig frameConfig) {
                super.onAnimationStop(frameConfig);
                // This is the only path that passes false, so a stopped animation calls play() for
                // the next queued gift. Completion and load failure end the sequence instead.
                allSeatShowFinish(false);
            }

            @Override
            public void onLoadFail(FrameConfig frameConfig) {
                super.onLoadFail(frameConfig);
                allSeatShowFinish(true);
            }
        });
    }

    /**
     * isPlay true means stop after hiding; false re-enters setShowGiftAllSeatMsg only after the
     * flag has been cleared, so the guard lets it through.
     */
    private void allSeatShowFinish(boolean isPlay) {
        isAllSeatShowing = false;
        allSeatImage.setVisibility(GONE);
        setVisibility(GONE);
        if (!isPlay) {
            play();
        }
    }

    public void play() {
        setShowGiftAllSeatMsg();
    }

    public void setChatRoomEntity(long roomId, int roomType) {
        // Selects the GiftManager queue that each later play() polls, so set it before play().
        this.roomId = roomId;

    }

    /**
     * Like allSeatShowFinish it clears the flag and hides the view, but it also removes the
     * inflated children and never chains to play().
     */
    public void destory() {
        isAllSeatShowing = false;
        allSeatImage.setVisibility(GONE);
        setVisibility(GONE);
        removeAllViews();
    }

    public long getRoomId() {
        return roomId;
    }

    public static final long LAYOUT_TRANSITION_DURATION = 300L;
}
