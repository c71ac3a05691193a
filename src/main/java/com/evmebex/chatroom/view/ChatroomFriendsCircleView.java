/*
 * Shows a horizontal row of relationship-circle entries with a count label. init inflates the
 * layout, fills the adapter with three empty AuctionContentInfo placeholders and attaches a tap
 * handler. setData stores the user id, sets the count and overwrites the placeholders by position.
 * Once a user id is set, tapping any item opens the RN activity on route SCENE_RELATIONSHIP_CIRCLE
 * with a JSON payload. The tap also records a room-operation analytics event when room info is
 * available.
 */
package com.evmebex.chatroom.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evmebex.android.chatroom.AuctionContentInfo;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.auction.ChatRoomFriendCircleAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.widget.recycler.touch.GiftItemClickListener;
import analytics.SensorsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatroomFriendsCircleView extends RelativeLayout {

    public RecyclerView mRv;
    public TextView mTvCount;
    public LinearLayout llItem;
    /**
     * Set only by setData. While it is null, taps open nothing and record no room event.
     */
    public String userID;

    /**
     * The list starts with three empty placeholders, so the row shows three slots before any data
     * arrives.
     */
    public List<AuctionContentInfo> beans;
    public ChatRoomFriendCircleAdapter adapter;

    public ChatroomFriendsCircleView(Context context) {
        super(context);
        init();
    }

    public ChatroomFriendsCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatroomFriendsCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_friends_circle_view_layout, this, true);
        mRv = mView.findViewById(R.id.rv);
        mTvCount = mView.findViewById(R.id.tv_count);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(linearLayoutManager);


        beans = new ArrayList<>();
        // There are three placeholders, and setData overwrites them by index.
        for (int i = 0; i < 3; i++) {
            AuctionContentInfo bean = new AuctionContentInfo();
            beans.add(bean);
        }

        adapter = new ChatRoomFriendCircleAdapter(R.layout.chat_room_friends_circle_list, beans);
        mRv.setAdapter(adapter);

        mRv.addOnItemTouchListener(new GiftItemClickListener(getContext(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != userID) {
                    // isMy compares the tapped circle's user id with the signed-in user. Gson then
                    // serializes it together with userId into a JSON object that has those two
                    // keys.
                    boolean isMy = userID.equals(UserSession.getHxUserId());
                    Map<String, Object> map = new HashMap<>();
                    map.put("isMy", isMy);
                    map.put("userId", userID);
                    String json = new Gson().toJson(map);
                    jumpFansRankActivity(getContext(), json, "SCENE_RELATIONSHIP_CIRCLE");

                    // The analytics event needs both the room info and its room entity; without
                    // either, only the navigation happens.
                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null) {
                        ChatRoomEntity info = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom();
                        if (info != null) {
                            SensorsTracker entity = new SensorsTracker();
                            entity.setEventName("roomoperation");
                            entity.addProperty("roomoperation", "关系圈");
                            entity.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                            entity.addProperty("chatroomID", info.getId());
                            entity.addProperty("chatroomName", info.getTitle());
                            entity.track();
                        }

                    }
                }
                // This list-view tracking runs on every tap, even when no user id is set.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        }));
    }

    /**
     * 打开 RN 页面，若 RN 页面已在栈顶则不再打开
     */
    public void jumpFansRankActivity(Context context, String json, String routeName) {
        Intent intent = new Intent();
        final String pkgName = "com.evmebex.reactnative.activity.LYGRNActivity";
        intent.setClassName(context, pkgName);
        Bundle extras = new Bundle();
        extras.putString("routeName", routeName);
        extras.putString("json", json);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(extras);
        try {
            Activity activity = AppManager.getAppManager().topActivity();
            // The activity is not started again when the top activity's simple class name is
            // LYGRNActivity. A null top activity still launches it.
            if (activity == null || !"LYGRNActivity".equals(activity.getClass().getSimpleName())) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // When no activity matches the class name, a toast is shown instead of an exception
            // escaping.
            ToastUtil.s("not rn apk");
        }
    }


    public void setData(String count, List<AuctionContentInfo> beans, String uid) {
        this.userID = uid;
        if (mTvCount != null) {
            mTvCount.setText(count);
        }
        // Items are written by index. A null or empty list leaves the current items untouched, and
        // a list shorter than the current one leaves the later positions as they were.
        if (mRv != null && adapter != null && beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                adapter.setData(i, beans.get(i));
            }

        }

    }

}
