/*
 * Shows the queue of users waiting for a seat in a chat room, in a bottom sheet 60% of the display
 * high, and lets the current user leave that queue. It follows the MVP setup of
 * BaseMvpDialogFragment. initWidgets binds the views and turns the dialog type from the arguments
 * into a seat type. onViewCreated and each refresh then ask the ApplySeatQueuePresenter for the
 * queue through changeSeat, and the answer comes back through showSeatQueue, onSeatQueueEmpty or
 * showError, all of which end in updateEmptyState. The bottom button calls removeFromQueue, whose
 * result reaches onSeatQueueResult, which closes the dialog and clears the in-queue state in
 * ChatRoomSeatManager.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.BottomDialogApplySeatAdapter;
import com.evmebex.chatroom.entity.ApplySeatQueue;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.mvp.SeatQueuePresenter;
import app.chatroom.mvp.SeatQueueView;
import app.chatroom.presenter.ApplySeatQueuePresenter;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogApplySeatQueue extends BaseMvpDialogFragment<SeatQueueView, SeatQueuePresenter> implements SeatQueueView, BaseQuickAdapter.OnItemChildClickListener {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public EvmeBexSwipeRefreshLayout refreshLayout;
    public TextView positionText;
    public Button confirmButton;
    public BottomDialogApplySeatAdapter adapter;
    /**
     * Mirrors the list handed to the adapter. It is replaced rather than edited each time new data
     * arrives, and it can become null after showSeatQueue if the data carries no list.
     */
    public List<ChatRoomUserEntity> queueList;
    /**
     * Zero when the arguments lack it, and then the bottom button sends no request.
     */
    public long chatRoomId;
    /**
     * Derived from type in initWidgets and sent with every changeSeat request.
     */
    public int seatType;
    /**
     * Queue number from the last ApplySeatQueue, shown by updateEmptyState. It stays 0 until data
     * arrives.
     */
    public int position;
    public int type;

    public interface OnCancelSeatListener {
        void onCancel();
    }

    /**
     * Called only from onSeatQueueResult, when a game-template room gets back exactly the
     * cancel-success message. Any other non-empty message is shown as a toast instead.
     */
    public OnCancelSeatListener callback;

    public void setCallback(OnCancelSeatListener callback) {
        this.callback = callback;
    }

    /**
     * initWidgets reads type and chatRoomId back under these same keys.
     */
    public static BottomDialogApplySeatQueue newInstance(long chatRoomId, int type) {
        BottomDialogApplySeatQueue fragment = new BottomDialogApplySeatQueue();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("chatRoomId", chatRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {

    }

    /**
     * The queue is shown as empty only if nothing was loaded before, so a failed refresh keeps the
     * last list on screen after the toast.
     */
    @Override
    public void showError(String error) {
        ToastUtil.s(getContext(), error);
        updateEmptyState(queueList == null || queueList.size() == 0);
    }

    @Override
    public void onSeatQueueResult(InfoCaller fs) {
        // The dialog closes on every result before anything else happens. A non-empty server
        // message is then either passed to callback or toasted.
        dismissAllowingStateLoss();
        if (fs != null && !StringUtils.isEmptyOrNullStr(fs.getErrorMsg())) {
            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()
                    && fs.getErrorMsg().equals(ResUtil.getString(R.string.chat_room_cancel_up_seat_success))) {
                if (callback != null) {
                    callback.onCancel();
                }
            } else {
                ToastUtil.s(fs.getErrorMsg());
            }
        }
        // Runs whatever the result, even when fs is null. The seat manager leaves queue state, and
        // a parent ChatRoomFragment, if there is one, refreshes its leave-seat display.
        ChatRoomSeatManager.getInstance().setInQueue(false, null);
        if (getParentFragment() != null && getParentFragment() instanceof ChatRoomFragment) {
            ((ChatRoomFragment) getParentFragment()).updateLeaveSeatState();
        }
    }


    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_apply_seat_queue;
    }

    @Override
    public String getFragmentTag() {
        return "BottomDialogApplySeatQueue";
    }

    /**
     * Height is 60% of the display height truncated to int, so a 2000 px display gives 1200 px.
     * Width is the full display width.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            //设置fragment弹出窗的宽高
            window.setLayout(outMetrics.widthPixels, (int) (outMetrics.heightPixels * 0.6));
            //设置fragment位于窗口的底部
            window.setGravity(Gravity.BOTTOM);
            //设置fragment窗口弹出和推出时的动画
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        queueList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        refreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        positionText = (TextView) findViewById(R.id.tvPosition);
        confirmButton = (Button) findViewById(R.id.btnBottom);
        // Leaving the queue goes through the presenter, and its answer comes back in
        // onSeatQueueResult.
        confirmButton.setOnClickListener(v -> {
            if (chatRoomId != 0) {
                // 退出
                getPresenter().removeFromQueue(chatRoomId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing type defaults to 3. With no arguments Bundle at all, type, seatType and
            // chatRoomId keep their field default of 0.
            type = bundle.getInt("type", 3);
            chatRoomId = bundle.getLong("chatRoomId");
            // 将弹窗类型转换为请求排队列表时使用的类型
            switch (type) {
                // For example, type 0 becomes seat type 3, 1 becomes 2 and 2 becomes 4. Any other
                // value, including the default 3, passes through unchanged.
                case 0:
                    seatType = 3;
                    break;
                case 1:
                    seatType = 2;
                    break;
                case 2:
                    seatType = 4;
                    break;
                default:
                    seatType = type;
                    break;
            }
        }
        // The adapter starts on the empty queueList and later receives each new list through
        // setNewData.
        adapter = new BottomDialogApplySeatAdapter(queueList);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The next line turns off change animations so rows redraw without the default cross-fade
        // on updates. Its cast relies on the default item animator being a SimpleItemAnimator.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh requests the same list as the first load, and updateEmptyState stops the
        // spinner once an answer arrives.
        refreshLayout.setOnRefreshListener(() -> {
            presenter.changeSeat(chatRoomId, seatType);
        });
    }

    /**
     * Reports whether the fragment is still attached, as SeatQueueView's liveness check.
     */
    @Override
    public boolean isAlived() {
        return isAdded();
    }

    /**
     * Every presenter callback ends here. The empty text and icon are chosen by the current
     * connectivity, either no data or network failure. Tapping that text restarts the spinner and
     * reloads, and each call replaces the tap listener. The position text and the leave button
     * show only when the queue is non-empty.
     */
    public final void updateEmptyState(boolean isEmpty) {
        if (emptyText != null && refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            boolean isNetworkConnected = DeviceUtils.isNetWorkConnected(getContext());
            emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            emptyText.setText(isNetworkConnected ? ResUtil.getString(getContext(), R.string.no_data_tip) : ResUtil.getString(getContext(), R.string.network_fail_tip));
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, isNetworkConnected ? R.drawable.icon_no_data : R.drawable.icon_network_fail, 1);
            emptyText.setOnClickListener(v -> {
                refreshLayout.setRefreshing(true);
                presenter.changeSeat(chatRoomId, seatType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (positionText != null) {
            positionText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            // position is formatted in even when the view is hidden, so it has to be set before
            // this runs, as showSeatQueue does.
            positionText.setText(ResUtil.getString(R.string.chat_room_your_position_in_apply_seat, position));
        }

        if (confirmButton != null) {
            confirmButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置fragment弹出窗样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout named by getResourceId. The transparent background
        // lets that layout's own shape show.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs after super.onStart has shown the dialog, so the window sizing in initDialogStyle
     * applies to the visible window.
     */
    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }


    /**
     * The first load with the spinner showing. It depends on initWidgets having already set
     * refreshLayout, chatRoomId and seatType, and on presenter being set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setRefreshing(true);
        presenter.changeSeat(chatRoomId, seatType);
    }

    @Override
    public SeatQueuePresenter createPresenter() {
        return new ApplySeatQueuePresenter();
    }

    /**
     * A fresh empty list replaces the old one, so the adapter and queueList keep referring to the
     * same object.
     */
    @Override
    public void onSeatQueueEmpty() {
        queueList = new ArrayList<>();
        adapter.setNewData(queueList);
        updateEmptyState(true);
    }

    /**
     * Null data only switches to the empty state, leaving the list, the adapter and position as
     * they were. Otherwise position is stored before updateEmptyState so the new number shows, and
     * a null or empty list counts as empty.
     */
    @Override
    public void showSeatQueue(ApplySeatQueue data) {
        if (data == null) {
            updateEmptyState(true);
            return;
        }
        position = data.getNumber();
        queueList = data.getList();
        adapter.setNewData(queueList);
        updateEmptyState(queueList == null || queueList.size() <= 0);
    }

    
    public void onSeatQueueUpdated() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
