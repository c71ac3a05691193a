/*
 * Runs a singing-hall chat room that tracks song requests addressed to the current user.
 * vodNotification appends matching requests to songQueue. refreshSongTip shows the head of the
 * queue in songTipText, and tapping that text drops the head and shows the next one. After room
 * info loads, a timer shows a song tip once unless a float window is showing. The tip's action,
 * like the request-song button, opens a song sheet through the gift module route. songTimer is
 * cancelled in both destory and onDestroyView.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UrlEncodeUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.widgets.SeatsLayout4SingingHall10;

import app.config.UserSession;
import app.cache.MmkvHelper;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.tip.ChatRoomTipManager;
import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import com.evmebex.android.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatRoom4SingingHall10Fragment extends ChatRoomFragment {


    public TextView requestSongButton;
    public TextView songTipText;
    public List<ChatRoomVodBean> songQueue = null;
    public RxTimer songTimer = null;
    public boolean isTipVisible = false;

    @Override
    public void vodNotification(ChatRoomVodBean vod) {
        super.vodNotification(vod);
        if(vod == null) return;
        // Only requests whose owner id equals the current user's id are queued; the list is
        // created on the first such request.
        if(vod.getOwnerId() == UserSession.getHxUserIdAsLong()){
            if(songQueue == null){
                songQueue = new ArrayList<>();
            }
            songQueue.add(vod);
            // The tip always shows the oldest queued request, so a new arrival is displayed only
            // once the ones before it are dismissed.
            refreshSongTip();
        }
    }

    @Override
    public void onViewToggled(View view, boolean current, boolean allShow) {
        super.onViewToggled(view, current, allShow);
        // Remembered so that hintTextView can come back once the song queue is empty.
        isTipVisible = current;
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_singing_hall_10;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        requestSongButton = (TextView) findViewById(R.id.tv_request_song);
        songTipText = (TextView) findViewById(R.id.vod_song_tip_text);

        setOnClickListener(requestSongButton, songTipText);
        if(interactionLayout != null){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) interactionLayout.getLayoutParams();
            // The cast assumes interactionLayout sits in a RelativeLayout; its right margin
            // becomes 90dp.
            lp.rightMargin = DensityUtil.dp2px(90);
            interactionLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void destory() {
        super.destory();
        // The timer is cancelled after the base teardown and nulled, so a later onDestroyView
        // finds nothing to cancel.
        if(songTimer != null) {
            songTimer.cancel();
            songTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(songTimer != null) {
            songTimer.cancel();
            songTimer = null;
        }
    }

    @Override
    public void initSeatsLayout() {
        seatAdapter = new SeatsLayout4SingingHall10(getContext());
        if (seatAdapter != null) {
            ((SeatsLayout4SingingHall10) seatAdapter).setId(R.id.seatsLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.lineConstraint);
            // Same placement as the other room types: below lineConstraint, shifted 50dp upward by
            // the negative margin.
            layoutParams.topMargin = DensityUtil.dp2px(-50);
            if (seatsContainer != null) {
                seatsContainer.setLayoutParams(layoutParams);
                seatsContainer.addView((SeatsLayout4SingingHall10) seatAdapter);
            }
        }
    }

    @Override
    public void loadDefaultBackground() {
        // An empty or missing cached URL falls back to the base background.
        String url = MmkvHelper.getStringOrDefault("ten_song_bg","");
        if (!StringUtils.isEmptyOrNullStr(url)) {
            if (backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, url, R.drawable.bg_chatroom_background_default);
            }
        } else {
            super.loadDefaultBackground();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if(view.getId() == R.id.tv_request_song){
            openSongSheet();
        } else if(view.getId() == R.id.vod_song_tip_text){
            // Tapping the tip removes only the head request, then refreshes so the next one, if
            // any, is shown.
            if(songQueue != null && songQueue.size() > 0){
                songQueue.remove(0);
                refreshSongTip();
            }
        }
    }

    public final void openSongSheet(){
        List<ChatRoomUserEntity> seatedUsers = ChatRoomSeatManager.getInstance().getSeatedUsers();
        // The sheet opens only when at least one user is seated; otherwise a toast is shown
        // instead.
        if(seatedUsers != null && seatedUsers.size() > 0) {
            long roomId = ChatRoomSeatManager.getInstance().getRoomId();
            String roomTitle = getCurrentRoomEntity() == null ? "" : getCurrentRoomEntity().getTitle();
            StringBuilder builder = new StringBuilder();
            // Builds a route string with an inline JSON payload. Only the room title is
            // URL-encoded; room id and type label are inserted raw. For room 12 the payload starts
            // {"routeName":"SONG_SHEET","json":{"roomId":12, and ends with "containInput":true}}.
            builder.append("evmebex://floatRNView?result=");
            builder.append("{");
            builder.append("\"routeName\":\"SONG_SHEET\",\"json\":{\"roomId\":").append(roomId).append(",");
            builder.append("\"chatroomType\":\"").append(ChatRoomSeatManager.getInstance().getRoomTypeLabel()).append("\",");
            builder.append("\"chatroomName\":\"").append(UrlEncodeUtils.encodeStr(roomTitle)).append("\",");
            builder.append("\"containInput\":true}");
            builder.append("}");
            String data = builder.toString();
            GiftModule routeModule = ModuleHolder.getInstance().getGiftModule();
            if(routeModule != null){
                routeModule.requestGiftWithListener(AppManager.getAppManager().topActivity(),data,"",null);
            }
        }else{
            ToastUtil.s("麦上无艺人，暂不支持点唱哦");
        }

        // Tracking happens in both branches, even when the sheet could not be opened.
        trackRoomOperation("快速点歌");
    }

    @Override
    public void onRoomInfoLoaded(ChatRoomInfo entity) {
        super.onRoomInfoLoaded(entity);
        // No tip is scheduled while a float window is showing.
        if(ChatRoomFloatWindowManager.floatShown){
            return;
        }

        // The tip delay is 5000 ms, or 2000 ms when the tip manager asks for the short delay.
        long offset = 5000;
        if(ChatRoomTipManager.useShortDelay){
            offset = 2000;
        }

        // Any earlier timer is cancelled so repeated room-info loads leave at most one pending
        // tip.
        if(songTimer != null) {
            songTimer.cancel();
            songTimer = null;
        }

        songTimer = new RxTimer();
        songTimer.delay(offset, new RxTimer.RxAction() {
            @Override
            public void complete() {
                // The float check is repeated at fire time because a float window may have opened
                // during the delay.
                if(ChatRoomFloatWindowManager.floatShown){
                    return;
                }

                ChatRoomTipManager.getInstance().showSongTip(ChatRoom4SingingHall10Fragment.this, new ChatRoomTipManager.TipCallback() {
                    @Override
                    public void onAction() {
                        openSongSheet();
                    }
                });
            }

            @Override
            public void next(long number) {
            }
        });
    }

    public final void refreshSongTip(){
        if(songQueue != null && songQueue.size() > 0){
            ChatRoomVodBean vod = songQueue.get(0);
            // A null head entry hides the tip but leaves hintTextView as it is.
            if(vod != null) {
                if(hintTextView != null){
                    hintTextView.setVisibility(View.GONE);
                }
                if(songTipText != null){
                    songTipText.setVisibility(View.VISIBLE);
                    String tip = "有人@你 并点了" + vod.getUnit() + "《" + vod.getSong() + "》";
                    songTipText.setText(tip);
                }
            } else {
                if(songTipText != null){
                    songTipText.setVisibility(View.GONE);
                }
            }
        } else {
            if(songTipText != null){
                songTipText.setVisibility(View.GONE);
            }
            // With an empty queue, hintTextView returns only if the hint toggle was last on.
            if(isTipVisible){
                if(hintTextView != null){
                    hintTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
