/*
 * Shows the chat room as a small floating window with the room avatar, an animated speaker, a mute
 * toggle and a close button. init inflates the layout and wires the buttons. refreshUI reads room
 * and volume state from ChatRoomSeatManager. showView and hideView start and stop the speaker
 * animation. In game template rooms showView also grows the bar from narrow to full width. Closing
 * either runs exitChatRoom directly or, for game template rooms, goes through the game manager's
 * exit dialog. exitChatRoom saves the window position, dismisses the window and leaves the room.
 */
package com.evmebex.chatroom.floatwindow;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.service.ChatRoomVideoService;
import com.evmebex.dialog.CommonDialog;

import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;
import app.config.UserSession;
import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.control2.FloatWindowExitListener;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.tip.ChatRoomTipManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * Every view field is filled by init and may be null until then, which is why later methods check
 * them before use.
 */
public class NewChatRoomFloatWindowLayout extends ChatRoomFloatWindowLayout {

    public FrameLayout floatViewLayout;

    public ImageView civAvatar;

    public ImageButton ibSpeaker;
    public ImageButton ibClose;

    public ImageView animView;
    public View float_line_view;
    public CommonDialog confirmCompleteDialog;


    public NewChatRoomFloatWindowLayout(Context context) {
        super(context);
    }

    public NewChatRoomFloatWindowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewChatRoomFloatWindowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewChatRoomFloatWindowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // The layout is attached to this view itself, so the findViewById lookups below search
        // this layout's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_floatwindow_new, this, true);
        floatViewLayout = (FrameLayout) findViewById(R.id.floatViewLayout);
        float_line_view = findViewById(R.id.float_line_view);
        civAvatar = (ImageView) findViewById(R.id.civAvatar);
        animView = (ImageView) findViewById(R.id.anim_view);
        ibSpeaker = (ImageButton) findViewById(R.id.ib_speaker);
        ibClose = (ImageButton) findViewById(R.id.ibClose);
        ibClose.setOnClickListener(v -> {
            // Clears the short tip delay before either exit path runs.
            ChatRoomTipManager.useShortDelay = false;
            // Game template rooms need the game manager's exit dialog, which receives this layout
            // through FloatWindowExitListener. Every other room exits at once with no prompt.
            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
                ChatRoomGameManager.getInstance()
                        .showExitDialog(new FloatWindowExitListener(this));
            } else {
                exitChatRoom();
            }
        });
        ibSpeaker.setOnClickListener(v -> {
            // The callback does nothing here. The visible result is the setActivated call made
            // inside switchSpeakerState.
            switchSpeakerState(new Callback<Boolean>() {
                @Override
                public void call(Boolean currentSpeakerState) {
                }
            });
        });
        // When the window is detached, the listener unregisters itself and stops the WebP
        // animation, so the drawable stops animating a view that is no longer on screen.
        animView.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                if (null != animView) {
                    animView.getViewTreeObserver().removeOnWindowAttachListener(this);
                }
                releaseAnimDrawable();

            }
        });
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void refreshUI() {
        // roomEntity stays null unless both the room info and its room object exist, and null
        // selects the placeholder avatar below.
        ChatRoomEntity roomEntity = null;
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            roomEntity = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom();
        }
        // A null avatar view returns before the speaker state is refreshed as well.
        if (null == civAvatar) {
            return;
        }
        if (roomEntity == null) {
            civAvatar.setImageResource(R.drawable.unlogin_avatar);
        } else {
            // Loads the room avatar cropped to a circle, with the placeholder drawable passed to
            // setEnterAnim.
            ImageRequestBuilder builder = ImageManager.loadUrl(roomEntity.getAvatar()).getStyleBuilder();
            builder.setEnterAnim(R.drawable.unlogin_avatar);
            builder.asCircle();
            builder.build().load3(civAvatar);
        }

        if (null == ibSpeaker) {
            return;
        }
        // With no chat room service, the speaker keeps its current activated state. Otherwise any
        // volume above 0 shows it as on.
        if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
            int voiceVolumeValue = ChatRoomSeatManager.getInstance().getVoiceVolume();
            ibSpeaker.setActivated(voiceVolumeValue > 0);
        }

    }

    @Override
    public void showView() {
        super.showView();
        // The speaker WebP starts each time the window is shown, and hideView releases it.
        showSpeakerAnim(true);
        playFloatViewAnimator(true);
    }


    @Override
    public void hideView() {
        super.hideView();
        showSpeakerAnim(false);
    }


    public void exitChatRoom() {
        // Records that the user closed the chat room before any teardown step runs.
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
        FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
        // The position is stored as "x,y", for example "120,480", under
        // key_sp_floatwindow_position.
        if (floatWindow != null) {
            // Remember where the float window was before removing it
            MmkvHelper.saveString("key_sp_floatwindow_position", FloatWindowManager.get("CHATROOM").getX() + "," + FloatWindowManager.get("CHATROOM").getY());
            floatWindow.dismiss();
        }
        ChatRoomManager.getInstance().dismissFloatWindow();
        VoiceService2 voiceService2 = ChatRoomServiceManager.getInstance().getChatRoomService();
        // Only a video service owns a player, so other voice service types skip the release.
        if (voiceService2 instanceof ChatRoomVideoService) {
            ((ChatRoomVideoService) voiceService2).releasePlayer();
        }
        ChatRoomUtils.exitRoomWithStats();
        // Mic permission is reset to allowed after the room is left, and then the listener, when
        // one is registered, is finished.
        ChatRoomSeatManager.getInstance().setMicAllowed(true);
        if(null!=ChatRoomSeatManager.getInstance().getListener()){
            ChatRoomSeatManager.getInstance().getListener().finish();
        }
    }


    private ChatRoomInfo chatRoomInfo() {
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }


    //播放悬浮窗扩展动画
    private void playFloatViewAnimator(boolean isPlay) {

        // Only game template rooms get the expanding bar. Other rooms keep their layout as
        // inflated.
        if (!ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
            return;
        }

        // Sizes are converted from dp to pixels. At density 2, min is 20 px, max is 262 px and the
        // control threshold is 80 px.
        int minWidthSize = DensityUtil.dip2px(10);
        int maxWidthSize = DensityUtil.dip2px(131);

        int limitSize = DensityUtil.dip2px(40);

        // The bar and its controls are hidden first, so the animation reveals them step by step.
        if (floatViewLayout != null) {
            floatViewLayout.setVisibility(View.GONE);
        }
        if (float_line_view != null) {
            float_line_view.setVisibility(View.GONE);
        }
        if (ibSpeaker != null) {
            ibSpeaker.setVisibility(View.GONE);
        }
        if (ibClose != null) {
            ibClose.setVisibility(View.GONE);
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(minWidthSize, maxWidthSize);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final Integer value = (Integer) animation.getAnimatedValue();

                // Any value above the starting width makes the bar visible and sets its width,
                // which happens from the first frame after the start.
                if (value > minWidthSize) {
                    if (floatViewLayout != null) {
                        floatViewLayout.setVisibility(View.VISIBLE);
                        if (floatViewLayout.getLayoutParams() != null) {
                            floatViewLayout.getLayoutParams().width = value;
                            floatViewLayout.requestLayout();
                        }
                    }
                }


                // The speaker, divider and close button appear only once the bar is wider than 40
                // dp, which is 81 px at density 2. Earlier than that they would be squeezed into
                // the narrow bar.
                if (value > limitSize) {
                    if (ibSpeaker != null) {
                        ibSpeaker.setVisibility(View.VISIBLE);
                    }
                    if (float_line_view != null) {
                        float_line_view.setVisibility(View.VISIBLE);
                    }
                    if (ibClose != null) {
                        ibClose.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
        // The width grows linearly in time from 10 dp to 131 dp over one second.
        valueAnimator.setDuration(1000);
        valueAnimator.start();

    }


    private void releaseAnimDrawable() {
        if (animView == null) {
            return;
        }
        Drawable drawable = animView.getDrawable();
        // Only a WebpDrawable is stopped and loses its callback, so it no longer invalidates the
        // view. Other drawable types are left as they are.
        if (drawable instanceof WebpDrawable) {
            ((WebpDrawable) drawable).stop();
            drawable.setCallback(null);
        }
    }

    private void showConfirmCompleteDialog() {
        if (confirmCompleteDialog != null) {
            confirmCompleteDialog.dismiss();
            confirmCompleteDialog = null;
        }

        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            exitChatRoom();
            return;
        }

        String exitMessage = ResUtil.getString(R.string.resString1000091);

        if (chatRoomInfo() != null && !StringUtils.isEmpty(chatRoomInfo().getExitTip())) {
            exitMessage = chatRoomInfo().getExitTip();
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(AppManager.getAppManager().currentActivity());
        builder.setTitle(ResUtil.getString(R.string.resString1000090));
        builder.setContent(exitMessage);
        builder.setNegativeButton(ResUtil.getString(R.string.resString0160), v -> {
            if (confirmCompleteDialog != null) {
                confirmCompleteDialog.dismiss();
                confirmCompleteDialog = null;
            }

        });
        builder.setPositiveButton(ResUtil.getString(R.string.resString1366), v -> {
            exitChatRoom();

            if (confirmCompleteDialog != null) {
                confirmCompleteDialog.dismiss();
                confirmCompleteDialog = null;
            }
        });
        confirmCompleteDialog = builder.show();
    }

    //播放说话动画
    private void showSpeakerAnim(boolean showAnim) {
        if (animView == null) {
            return;
        }
        if (showAnim) {
            // The speaker animation is loaded from the app assets into animView.
            ImageManager.loadUrl(SourceWrapper.assets("anim_speaker.webp")).load(animView);
        } else {
            releaseAnimDrawable();
        }
    }


    // Toggles the chat room playout between muted and the saved music volume
    private void switchSpeakerState(@NonNull Callback<Boolean> callback) {
        // The MMKV value chatroomVoiceVolume decides the branch and defaults to 0. When nothing is
        // saved, the first press takes the unmute branch.
        try {
            // Muting stores 0, sets playout volume to 0 and shows the speaker as off.
            if (MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0) > 0) {
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlayoutVolume(0);
                ibSpeaker.setActivated(false);
                if (callback != null) {
                    callback.call(false);
                }
            } else {
                // Unmuting stores 100 as the on marker. Playout then uses the current user's saved
                // music volume, which defaults to 50.
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
                int musicVoice = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlayoutVolume(musicVoice);
                ibSpeaker.setActivated(true);
                callback.call(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
