/*
 * Shows a panel pinned to the right edge of the screen that fetches recommended chat rooms, lists
 * them vertically and reports the room the user taps. newInstance puts the arguments in place,
 * onCreate sets the window style, onCreateView inflates the layout and hands it to initViews, and
 * initViews wires the list and starts loadRooms. Fetched rooms fill the shared rooms list, which
 * the click handler indexes by position. An empty or failed fetch shows a tappable retry message
 * and reports a count of zero. The remaining overrides pass lifecycle events to the analytics
 * fragment tracker after calling super.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.ChatRoomPlayRecommendAdapter;
import com.evmebex.chatroom.entity.ChatRoomRecNormalRooms;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;
import app.widget.DrawableTextHelper;
import lifecycle.LifecycleProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Build it with newInstance so the arguments bundle exists; without arguments, initViews falls
 * back to id 0 and an empty name.
 */
public class BottomDialogPlayRecommend extends DialogFragment {
    public RecyclerView recyclerView = null;

    public ChatRoomPlayRecommendAdapter adapter;
    /**
     * Holds the adapter's data: setNewData receives this same instance, so a click position maps
     * straight to an index here.
     */
    public List<ChatRoomRecNormalRooms> rooms = new ArrayList<>();
    public View rootView;
    public TextView emptyText;
    /**
     * May be null; every callback checks it, so with no listener set a tap only closes the panel.
     */
    public OnPlayRecommendListener listener;

    /**
     * Returns the context as a LifecycleProvider only when it implements that type; a null or
     * other context gives null, which is then passed to the room request.
     */
    public static LifecycleProvider getChatRoomHost(Context context) {
        if (context == null) return null;
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }

    //这里直接在onCreate里设置style
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rootView = inflater.inflate(R.layout.dialog_fragment_play_recommend, container);
        initViews(rootView);
        return rootView;
    }

    public final void initViews(@NonNull View rootView) {
        Bundle data = getArguments();
        long chatRoomId = 0;
        String chatRoomName = "";
        if (data != null) {
            chatRoomId = data.getLong("chatRoomId");
            chatRoomName = data.getString("chatRoomName");
        }
        recyclerView = rootView.findViewById(R.id.play_recommend_window);
        emptyText = rootView.findViewById(R.id.tv_empty_text);
        adapter = new ChatRoomPlayRecommendAdapter();
        // Wrap-content layout manager, vertical, so rows stack top to bottom inside the
        // fixed-height panel.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Stable ids plus the disabled change animation keep rows from flashing when a new list
        // replaces the old one.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the end of rooms; the panel is still dismissed below.
                if (position < rooms.size()) {
                    ChatRoomRecNormalRooms recNormalRooms = rooms.get(position);
                    if (recNormalRooms != null && listener != null) {
                        // The chosen id goes to the listener before the click is tracked; the
                        // event's current-room and "Re" fields both read the current room from the
                        // seat manager.
                        listener.onRoomSelected(recNormalRooms.getRoomId());
                        String currentRoomName = "";
                        // The title stays empty unless both the room info and its room object
                        // exist.
                        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                            currentRoomName = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle();
                        }
                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("r_re_cl");
                        // Zero-based position of the tapped row.
                        tracker.addProperty("number", position);
                        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                        tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                        tracker.addProperty("chatroomName", currentRoomName);
                        tracker.addProperty("chatroomTypeRe", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                        tracker.addProperty("chatroomIDRe", ChatRoomSeatManager.getInstance().getRoomId());
                        tracker.addProperty("chatroomNameRe", currentRoomName);
                        tracker.track();
                    }
                }
                // Runs on every click, including ones that reported nothing.
                dismiss();
            }
        });
        loadRooms();
    }


    public final void loadRooms() {
        // The request receives whatever getChatRoomHost returns, null included.
        ChatRoomModel.getInstance().getRecNormalRoomList(getChatRoomHost(getContext()), new Observer<List<ChatRoomRecNormalRooms>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<ChatRoomRecNormalRooms> o) {
                // A non-empty result replaces the contents of rooms in place; a count is reported
                // only as zero, on an empty or failed result.
                if (o != null && o.size() > 0) {
                    setEmptyState(false);
                    rooms.clear();
                    rooms.addAll(o);
                    adapter.setNewData(rooms);
                } else {
                    setEmptyState(true);
                    if (listener != null) {
                        listener.onCountChanged(0);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure is handled like an empty result, so the user sees the same retry
                // message.
                setEmptyState(true);
                if (listener != null) {
                    listener.onCountChanged(0);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens here because the dialog window exists by onStart, and it runs again on
        // every start.
        initDialogStyle();
    }

    /*设置dialog显示*/
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //宽度占总宽度的0.3
            window.setLayout((int) (dm.widthPixels * 0.3), DensityUtil.dip2px(432));
            //重心位置
            window.setGravity(Gravity.RIGHT);
            //设置动画
            window.setWindowAnimations(R.style.RightInRightOutAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            //背景全透明
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
    }

    /**
     * Visibility follows show, while the icon and text follow connectivity at call time: connected
     * shows the empty-list icon and message, offline shows the network-failure ones. It does
     * nothing if the views are not yet bound.
     */
    public final void setEmptyState(boolean show) {
        if (emptyText == null) return;
        boolean isNetWorkConnected = DeviceUtils.isNetWorkConnected(getContext());
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
        DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, isNetWorkConnected ? R.drawable.icon_chat_room_empty : R.drawable.icon_network_fail, 1);
        emptyText.setText(isNetWorkConnected ? ResUtil.getString(getContext(), R.string.resString1000056) : ResUtil.getString(getContext(), R.string.resString2373));
        // The listener is set again on each call; tapping the message runs the fetch again.
        emptyText.setOnClickListener(v -> {
            loadRooms();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setListener(OnPlayRecommendListener listener) {
        this.listener = listener;
    }

    /**
     * Values placed in the arguments bundle survive the fragment being recreated, unlike
     * constructor fields.
     */
    public static BottomDialogPlayRecommend newInstance(long chatRoomId, String chatRoomName) {
        BottomDialogPlayRecommend fragment = new BottomDialogPlayRecommend();
        Bundle bundle = new Bundle();
        bundle.putLong("chatRoomId", chatRoomId);
        bundle.putString("chatRoomName", chatRoomName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each of these overrides calls super first, then tells the analytics fragment tracker about
     * the event.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * onRoomSelected receives the tapped room's id; onCountChanged is called only with zero, after
     * an empty or failed fetch.
     */
    public interface OnPlayRecommendListener {
        void onRoomSelected(long roomId);

        void onCountChanged(int count);
    }
}
