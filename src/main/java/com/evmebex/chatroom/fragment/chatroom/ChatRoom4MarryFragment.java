/*
 * Turns the base chat room into a wedding-themed room. It picks its own layout, seat layout,
 * background and role-based "more" menu, and shows the room's hotness number, hotness-level icon
 * and ring image on the seat layout. The ring image comes from room info and from a
 * "action_wedding_ring" broadcast. That receiver is registered in onActivityCreated and
 * unregistered in onDestroyView. Background music is tied to a spinning disc icon, and the state
 * lives in musicPlaying, bgMusicStarted, discAnimation and the ready flag of ChatRoomSeatManager:
 * within this class, ready is set false only when the disc starts and true whenever it stops.
 * applyRoomInfo and onToggle resume music only while ready is false.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.chatroom.WeddingRing;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.floatmenu.FloatMenu;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogWeddingRank;
import com.evmebex.chatroom.cmd.bean.ChatRoomMarryTipsBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.widgets.SeatsLayout;
import com.evmebex.chatroom.widgets.SeatsLayout4Marry;
import com.evmebex.dialog.CommonDialog;

import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.chatroom.launch.ImageLoader2;
import chatroom.medal.CyclicStringPicker;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomMiscModel;
import app.velnedor.EmptyUtils;
import app.image.ImageManager;
import app.voice.VoicePlayer;
import app.voice.VoiceSession;
import app.config2.AppConfig;
import app.cache.MmkvHelper;

/**
 * 婚恋专用直播间
 */
public class ChatRoom4MarryFragment extends ChatRoomFragment {
    /**
     * Non-null only while the disc spins; stopDiscRotation cancels it and sets it to null, so each
     * start builds a new animation.
     */
    public RotateAnimation discAnimation; //圆盘旋转动画
    /**
     * Guards startDiscRotation against a second start; cleared only by stopDiscRotation.
     */
    public boolean musicPlaying; //音乐播放标志
    /**
     * Built once in applyRoomInfo from the room's music list; playBgMusic draws the next URL from
     * it to chain tracks.
     */
    public CyclicStringPicker bgMusicPlayer;
    public ImageView bgMusicView;
    /**
     * Set true by toggleBgMusic when playback begins, so the next toggleBgMusic call stops the
     * voice instead of starting another track.
     */
    public boolean bgMusicStarted;

    /**
     * Gesture hint shown on entry until showRoomNotice stores the per-user flag.
     */
    public View playTipsView;

    /**
     * Applies ring changes pushed through BroadcastCenter while the view exists.
     */
    public BroadcastReceiver ringReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            // Only this action is handled, matching the single action used at registration.
            if (intent.getAction().equals("action_wedding_ring")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    WeddingRing weddingRing = (WeddingRing) extras.getParcelable("wedding");
                    // The ring image is loaded only when showRing is 1; a null ring or any other
                    // value passes an empty string to loadRingImage instead.
                    if (weddingRing!=null&&weddingRing.getShowRing()==1){
                        loadRingImage(weddingRing.getRingImg());
                    }else {
                        loadRingImage("");
                    }
                }
            }
        }
    };

    @Override
    public void showMoreMenu() {
        // The menu's item order comes from the role-specific resource in createMoreMenu, so each
        // switch below must stay in step with that resource.
        FloatMenu floatMenu = createMoreMenu();
        boolean noVoice = !AppConfig.isVoiceEnabled();
        // With voice disabled every tapped position is shifted up by one. For example, a room
        // owner tapping position 0 reaches case 1 and calls onItemClick2 with 33.
        final int start = noVoice ? 1 : 0;
        floatMenu.setOnItemClickListener((view, position) -> {
            // The role is read again at tap time rather than captured when the menu was built.
            int role = ChatRoomSeatManager.getInstance().getRole2();
            switch (role) {
                case 4://超级管理员
                    switch (position + start) {
                        case 0:
                            shareRoom();
                            break;
                        case 1:
                            onItemClick2(null, 32, null);
                            break;
                        case 2:
                            onItemClick2(null, 33, null);
                            break;
                        case 3:
                            onItemClick2(null, 12, null);
                            break;
                        case 4:
                            onItemClick2(null, 13, null);
                            break;
                        case 5:
                            exitAndFinish();
                            break;
                    }
                    break;
                case 3://主持
                    switch (position + start) {
                        case 0:
                            shareRoom();
                            break;
                        case 1:
                            onItemClick2(null, 11, null);
                            break;
                        case 2:
                            onItemClick2(null, 13, null);
                            break;
                        case 3:
                            exitAndFinish();
                            break;
                    }
                    break;
                case 2://房主
                    switch (position + start) {
                        case 0:
                            shareRoom();
                            break;
                        case 1:
                            onItemClick2(null, 33, null);
                            break;
                        case 2:
                            onItemClick2(null, 12, null);
                            break;
                        case 3:
                            onItemClick2(null, 13, null);
                            break;
                        case 4:
                            exitAndFinish();
                            break;
                    }
                    break;
                default://其它
                    switch (position + start) {
                        case 0:
                            shareRoom();
                            break;
                        case 1:
                            onItemClick2(null, 13, null);
                            break;
                        case 2:
                            exitAndFinish();
                            break;
                    }
                    break;
            }
        });
        // The anchor is computed from the back button's position on the first show and then
        // reused, offset 10dp left of its right edge and 20dp below its bottom.
        if (menuAnchorPoint == null) {
            menuAnchorPoint = new Point();
            menuAnchorPoint.x = (int) backButton.getX() + backButton.getWidth() - DensityUtil.dp2px(10.0F);
            menuAnchorPoint.y = (int) backButton.getY() + backButton.getHeight() + DensityUtil.dp2px(20.0F);
        }
        floatMenu.show(menuAnchorPoint);
    }

    @Override
    public void onRoomRefreshed() {
        // Runs the base refresh first, then overwrites the hotness widgets with the
        // marriage-specific values.
        super.onRoomRefreshed();

        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if (chatRoomInfo != null) {
            String roomHot4Marry = chatRoomInfo.getRoomHot4Marry();
            // The cast relies on initSeatsLayout having installed a SeatsLayout4Marry as
            // seatAdapter.
            TextView tvHotNumber = (TextView) ((SeatsLayout4Marry) seatAdapter).getTvHotNumber();
            tvHotNumber.setText(roomHot4Marry);

            //设置texview后面的图标
            View viewMarryHot = ((SeatsLayout4Marry) seatAdapter).getViewMarryHot();
            int roomHotLevel4Marry = chatRoomInfo.getRoomHotLevel4Marry();

            // The hotness level becomes the image file name, so level 3 loads 3.webp into the hot
            // icon.
            ImageManager.loadUrl(new StringBuffer().append("https://cdn.example/wedding/hot/")
                    .append(roomHotLevel4Marry).append(".webp").toString())
                    .load((ImageView) viewMarryHot);
        }
    }

    @Override
    public void loadDefaultBackground() {
        // Does nothing if the background view is absent.
        if (backgroundImage != null) {
            ImageLoader2.getInstance().loadResImage(backgroundImage, R.drawable.bg_chatroom_background_marry);
        }
    }

    @Override
    public FloatMenu createMoreMenu() {
        FloatMenu floatMenu = new FloatMenu(getContext(), backButton);
        int role = ChatRoomSeatManager.getInstance().getRole2();
        // Role codes come from ChatRoomSeatManager.getRole2; any code other than 4, 3 or 2 gets
        // the player menu.
        switch (role) {
            case 4://超级管理员
                floatMenu.inflate(R.menu.menu_chatroom_super_admin_4_marry);
                break;
            case 3://主持
                floatMenu.inflate(R.menu.menu_chatroom_compere_4_marry);
                break;
            case 2://房主
                floatMenu.inflate(R.menu.menu_chatroom_master_4_marry);
                break;
            default://其它
                floatMenu.inflate(R.menu.menu_chatroom_player_4_marry);
                break;
        }
        return floatMenu;
    }

    @Override
    public void requestPermissionAndProceed() {
        // After the base flow, marks ready and stops the disc, which turns background music off.
        super.requestPermissionAndProceed();
        ChatRoomSeatManager.getInstance().setReady(true);
        stopDiscRotation();
    }

    /**
     * Entry point for taps on the music disc icon, reached through onViewClick.
     */
    public final void toggleMusicSwitch() {
        Seat mySeat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        // Music is refused while the user sits on a seat with sound on. The toast is shown and the
        // state is forced to stopped, so a spinning disc is also halted. A user with no seat, or
        // with sound off, passes this check.
        if (mySeat != null && mySeat.getUser() != null && !mySeat.getUser().isSoundOff()) {
            ToastUtil.s(R.string.chat_room_cannot_play_background_music_if_voice_on);
            ChatRoomSeatManager.getInstance().setReady(true);
            stopDiscRotation();
            return;
        }
        // Otherwise a plain on/off toggle: stopping sets ready true, starting sets ready false
        // before the disc begins.
        if (musicPlaying) {
            ChatRoomSeatManager.getInstance().setReady(true);
            stopDiscRotation();
        } else {
            ChatRoomSeatManager.getInstance().setReady(false);
            startDiscRotation();
        }
    }

    @Override
    public void initSeatsLayout() {
        // Every later cast of seatAdapter to SeatsLayout4Marry or SeatsLayout depends on this
        // being the instance created here.
        seatAdapter = new SeatsLayout4Marry(getContext());
        ((SeatsLayout) seatAdapter).setId(R.id.seatsLayout);
        // The id lets findViewById-based code locate the seat layout inside bottomLayout3.
        bottomLayout3.addView((SeatsLayout) seatAdapter);
    }

    /**
     * Stops the current voice if music was started. Otherwise it plays the room's configured
     * background music URL and marks it started.
     */
    public void toggleBgMusic() {
        if (bgMusicStarted) {
            VoiceSession.stopVoice();
        } else {
            // Reads room info directly, so it expects room info to be loaded before music is
            // toggled.
            String bgMusicUrl = getChatRoomInfo().getBgMusic4Marry();
            playBgMusic(bgMusicUrl);
            bgMusicStarted = true;
        }
    }

    /**
     * Sets up one full turn every 3000 ms around the icon's center, with a linear interpolator and
     * infinite repeat, so the disc spins at a steady rate.
     */
    public void startDiscRotation() {
        // A second call while already playing is ignored, so no second animation or music session
        // is started.
        if (musicPlaying) {
            return;
        }
        musicPlaying = true;
        discAnimation = new RotateAnimation(0.0f, 360.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //动画结束后保持最终状态
        discAnimation.setFillAfter(true);
        discAnimation.setDuration(3000);
        //动画无限重复
        discAnimation.setRepeatCount(Animation.INFINITE);
        discAnimation.setInterpolator(new LinearInterpolator());
        if (bgMusicView != null) {
            bgMusicView.setActivated(true);
            bgMusicView.startAnimation(discAnimation);
        }
        // The disc can spin without sound: music starts only when the seat manager reports a voice
        // volume above zero.
        if (ChatRoomSeatManager.getInstance().getVoiceVolume() > 0) {
            toggleBgMusic();
        }
    }


    /**
     * Resets all music state in one place: the icon is deactivated, the animation is cancelled and
     * dropped, both flags are cleared and the voice session is released.
     */
    public void stopDiscRotation() {
        if (bgMusicView != null) {
            bgMusicView.setActivated(false);
        }
        if (discAnimation != null)
            discAnimation.cancel();
        discAnimation = null;
        musicPlaying = false;
        bgMusicStarted = false;
        VoiceSession.releaseVoice();
    }

    @Override
    public void showRoomNotice() {
        // Requests item info for a fixed id and toasts the message carried by the result, or by
        // the error if the fragment is still alive.
        ChatRoomMiscModel.getInstance().loadItemInfo(getBaseMvpActivity(), "100050", new QuietObserver<>(getMvpView(), o -> {
            if (o != null) {
                ToastUtil.s(o.getErrorMsg());
            }
        }, e -> {
            if (!isAlived()) return;
            ToastUtil.s(e.getErrorMsg());
        }));
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        String playTips4Marry = "";
        if (chatRoomInfo != null) {
            if (chatRoomInfo.getPlayTips4Marry() != null) {
                playTips4Marry = chatRoomInfo.getPlayTips4Marry();
            }
        }

        // With no play tips configured the method returns before saving the flag, so the entry
        // hint stays visible on later visits.
        if(StringUtils.isEmptyOrNullStr(playTips4Marry))return;

        //记录进场小手势不再显示
        MmkvHelper.saveBoolean("isPlayTips_" + UserSession.getHxUserId(), true);
        if (playTipsView != null) {
            playTipsView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(playTips4Marry)) {
            // The play tips string is handed to the gift module as the request argument; nothing
            // happens if no gift module is registered.
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                giftModule.requestGiftWithListener(getContext(), playTips4Marry, "", null);
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_marry;
    }

    @Override
    public void initWidgets() {
        // Base widgets must exist first, because seatAdapter and the click wiring below depend on
        // them.
        super.initWidgets();
        bgMusicView = (ImageView) findViewById(R.id.bgMusic4Marry);
        playTipsView = findViewById(R.id.view_play_tips);
        // The stored flag defaults to false, so a user who never triggered showRoomNotice sees the
        // hint.
        boolean isPlayTips = MmkvHelper.getBooleanOrDefault("isPlayTips_" + UserSession.getHxUserId(), false);
        if (playTipsView != null) {
            playTipsView.setVisibility(isPlayTips ? View.GONE : View.VISIBLE);
        }
        seatAdapter.setOnItemChildViewClickListener((view, position, seat) -> {

            // Clicks on other seat-child views are left to other handlers; only the hot icon and
            // the hot number open the ranking.
            if (view.getId() != R.id.viewMarryHot &&  view.getId() != R.id.tv_hot_number) {
                return;
            }

            // Needs loaded room info with a room, and the fast-double-click check prevents the
            // ranking dialog from being stacked twice.
            if (getChatRoomInfo()!=null&&getChatRoomInfo().getRoom()!=null&&!DoubleClickCheck.isFastDoubleClick()) {
                BottomDialogWeddingRank bottomDialogWeddingRank = new BottomDialogWeddingRank();
                Bundle bundle = new Bundle();
                // The dialog receives the room id under "chatRoomId".
                bundle.putLong("chatRoomId", getChatRoomInfo().getRoom().getId());
                bottomDialogWeddingRank.setArguments(bundle);
                bottomDialogWeddingRank.show(getChildFragmentManager(), "weddingDialog");
            }
        });
        // Registers the two hot views as clickable children, which is what makes the listener
        // above fire for them.
        seatAdapter.addOnClickListener4Child(R.id.viewMarryHot, R.id.tv_hot_number);
        // Routes taps on the music icon to onViewClick.
        setOnClickListener(bgMusicView);
    }

    @Override
    public void onToggle(boolean on) {
        // When on is false and ready is still false (music was wanted), background music is
        // toggled back on. When on is true, the voice session is released and bgMusicStarted is
        // cleared, so the next toggle plays again.
        super.onToggle(on);
        if (!on) {
            if (!ChatRoomSeatManager.getInstance().getReady()) {
                toggleBgMusic();
            }
        } else {
            VoiceSession.releaseVoice();
            bgMusicStarted = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView; the receiver calls loadRingImage, which
        // needs the seat layout.
        BroadcastCenter.getInstance().registerReceiver(ringReceiver, "action_wedding_ring");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pauses rather than releases the voice, then stops listening for ring broadcasts.
        VoiceSession.pauseVoice();
        BroadcastCenter.getInstance().unregisterReceiver(ringReceiver);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // The base handler runs first for every view; only the music icon triggers the music
        // toggle here.
        if (v.getId() == R.id.bgMusic4Marry) {
            toggleMusicSwitch();
        }
    }

    @Override
    public void refreshButtons(boolean talked) {
        super.refreshButtons(talked);
        // When not talked, the apply buttons are hidden and false is passed. When talked, seat
        // types 15, 10 and 11 hide them and every other type shows them, both with true.
        if (!talked) {
            setApplySeatButtons(View.GONE, false);
        } else {
            int type = ChatRoomSeatManager.getInstance().getSeatType(UserSession.getHxUserId());
            if (type == 15 || type == 10 || type == 11) {

                setApplySeatButtons(View.GONE, true);
            } else {
                setApplySeatButtons(View.VISIBLE, true);
            }
        }
    }

    /**
     * The body is empty and super is not called, so the base PK-end handling is skipped in this
     * room.
     */
    @Override
    public void onPkEnd() {
    }

    @Override
    public void onMarryTips(ChatRoomMarryTipsBean msgBodyEntity) {
        // Tips with null or empty text are dropped without any dialog.
        if (msgBodyEntity != null && !StringUtils.isEmptyOrNullStr(msgBodyEntity.getText())) {
            switch (msgBodyEntity.getType()) {
                // Type 2 offers a confirm dialog. Its positive button requests item info for the
                // tip's ring id, toasts the returned message, then dismisses.
                case 2:
                {
                    final CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                    builder.setDarkTheme(true);
                    builder.setTitle(getString(R.string.resString0112));
                    builder.setContent(msgBodyEntity.getText());
                    builder.setNegativeButton(R.string.resString1778, (dialog, which, state) -> {
                        if (dialog != null) dialog.dismiss();
                    });
                    builder.setPositiveButton(R.string.chat_room_wear_it, (dialog, which, state) -> {

                        ChatRoomMiscModel.getInstance().loadItemInfo(getBaseMvpActivity(), msgBodyEntity.getRingId(), new QuietObserver<>(getMvpView(), o -> {
                            if (o != null) {
                                ToastUtil.s(o.getErrorMsg());
                            }
                        }, e -> {
                            if (!isAlived()) return;
                            ToastUtil.s(e.getErrorMsg());
                        }));
                        if (dialog != null) dialog.dismiss();
                    });
                    builder.show();
                    break;
                }
                // Type 3 dismisses first, then asks the focus module, if present, to sync focus
                // for the activity.
                case 3:
                {
                    final CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                    builder.setDarkTheme(true);
                    builder.setTitle(getString(R.string.resString0112));
                    builder.setContent(msgBodyEntity.getText());
                    builder.setNegativeButton(R.string.resString1778, (dialog, which, state) -> {
                        if (dialog != null) dialog.dismiss();
                    });
                    builder.setPositiveButton(R.string.chat_room_to_wear_it, (dialog, which, state) -> {
                        if (dialog != null) dialog.dismiss();
                        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                        if (focusModule != null) {
                            focusModule.syncFocus(getActivity());
                        }
                    });
                    builder.show();
                    break;
                }
                // Any other type shows the text with a single neutral button that only dismisses.
                default://其它
                    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                    builder.setDarkTheme(true);
                    builder.setTitle(getString(R.string.resString0112));
                    builder.setContent(msgBodyEntity.getText());

                    builder.setNeutralButton(R.string.resString1778, (dialog, which, state) -> {
                        if (dialog != null) dialog.dismiss();
                    });
                    builder.show();
                    break;
            }
        }
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo chatRoomInfo) {
        // Base room info is applied first. The marriage widgets are touched only when both room
        // info and the seat layout exist, and each view is null-checked before use.
        super.applyRoomInfo(chatRoomInfo);
        //房间热度
        if (chatRoomInfo != null && seatAdapter != null) {

            TextView tvHotNumber = (TextView) ((SeatsLayout4Marry) seatAdapter).getTvHotNumber();
            if(tvHotNumber != null) {
                String roomHot4Marry = chatRoomInfo.getRoomHot4Marry();
                tvHotNumber.setText(roomHot4Marry);
            }

            View viewMarryHot = ((SeatsLayout4Marry) seatAdapter).getViewMarryHot();
            int roomHotLevel4Marry = chatRoomInfo.getRoomHotLevel4Marry();
            if(viewMarryHot != null) {
                // The same level-to-file-name mapping as onRoomRefreshed, so level 2 loads 2.webp.
                ImageManager.loadUrl(new StringBuffer().append("https://cdn.example/wedding/hot/").append(roomHotLevel4Marry).append(".webp").toString()).load((ImageView) viewMarryHot);
            }


            //戒指
            WeddingEntity weddingEntity = chatRoomInfo.getWeddingEntity();
            if (weddingEntity != null) {
                // The ring is loaded only when isWedding is 1. Other values leave whatever ring
                // image was shown before.
                if (weddingEntity.isWedding() == 1) {
                    loadRingImage(chatRoomInfo.getWeddingEntity().getRingImg());
                }
            }

            // The picker is created from the first non-empty music list only; later room updates
            // do not replace it.
            if (bgMusicPlayer == null && EmptyUtils.isNotEmpty(chatRoomInfo.getMusics())) {

                bgMusicPlayer = CyclicStringPicker.of(chatRoomInfo.getMusics());
            }
            // The music icon is hidden when no background music URL is configured. Otherwise it is
            // shown and the disc is started unless ready is true; startDiscRotation ignores repeat
            // calls.
            if (StringUtils.isEmptyOrNullStr(chatRoomInfo.getBgMusic4Marry())) {
                if (bgMusicView != null) {
                    bgMusicView.setVisibility(View.GONE);
                }
            } else {
                if (bgMusicView != null) {
                    bgMusicView.setVisibility(View.VISIBLE);
                }

                if (!ChatRoomSeatManager.getInstance().getReady()) {
                    startDiscRotation();
                }
            }
        }
    }

    /**
     * Loads the URL into the seat layout's ring view; it is a no-op before the seat layout or its
     * ring view exists.
     */
    public final void loadRingImage(String url) {
        if (seatAdapter != null && ((SeatsLayout4Marry) seatAdapter).getIvRing() != null) {
            ImageManager.loadUrl(url).load(((SeatsLayout4Marry) seatAdapter).getIvRing());
        }
    }

    public final void playBgMusic(String musicUrl) {
        // Each call creates a fresh session with looping off, so further tracks come only from the
        // onResult chaining below.
        VoiceSession voiceSession = VoiceSession.create(getContext());
        voiceSession.setLoop(false);
        voiceSession.setPath(musicUrl);
        voiceSession.play(new VoicePlayer.PlayerListener() {

            @Override
            public void onError(String errorMsg) {
                // A playback error resets all music state through stopDiscRotation.
                stopDiscRotation();
                bgMusicStarted = false;
            }

            @Override
            public void onResult(boolean isFile) {
                // When onResult reports isFile false and a picker exists, the picker's next URL is
                // played by calling this method again. Any exception from picking or starting that
                // track stops the disc and music.
                if (!isFile) {
                    if (bgMusicPlayer != null) {
                        try {
                            String bgMisicUrl = bgMusicPlayer.next();
                            playBgMusic(bgMisicUrl);
                        } catch (Exception e) {

                            stopDiscRotation();
                            bgMusicStarted = false;
                        }
                    }
                }
            }

            @Override
            public void onLoading(boolean flag) {

            }
        });

    }

}
