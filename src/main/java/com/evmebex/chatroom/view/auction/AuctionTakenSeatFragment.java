/*
 * Shows a chat room's pending auction seat queue inside a parent dialog and lets the user act on
 * it from a bottom button and from buttons on each row. The presenter sends results back through
 * the view callbacks, which refill or shrink the shared users list that the adapter displays.
 * After load, pull-to-refresh, a tap on the empty text, a successful removal or a broadcast, the
 * code calls presenter.lockSeat with chatRoomId and seatType. selectedPosition links a row click
 * to the later callback that removes that row. The bottom button shows one of three icons, chosen
 * from the seat manager's role checks and from whether the current user is in the queue.
 */
package com.evmebex.chatroom.view.auction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.auction.AuctionSeatItemAdapter;
import com.evmebex.chatroom.entity.ApplySeatList;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.chatroom.presenter.SeatPresenter;
import app.chatroom.mvp.SeatListPresenter;
import app.chatroom.mvp.SeatListView;
import app.chatroom.ChatRoomSeatManager;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, the adapter's child-click listener and the bottom button's click
 * listener, with createPresenter supplying a SeatPresenter.
 */
public class AuctionTakenSeatFragment extends BaseMvpFragment<SeatListView, SeatListPresenter>
        implements SeatListView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    public static final String TAG = AuctionTakenSeatFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public TextView emptyText;
    public EvmeBexSwipeRefreshLayout refreshLayout;
    public Button bottomButton;
    public CommonDialog dialog;
    public AuctionSeatItemAdapter adapter;

    /**
     * Handed to the adapter in initWidgets, then replaced by showSeatList when the room status is
     * 19; removals index into it through selectedPosition.
     */
    public List<ChatRoomUserEntity> users;

    /**
     * -1 means no row is chosen; onItemChildClick sets it, and every removal first checks it
     * against users.size() because the list can be replaced in between.
     */
    public int selectedPosition = -1;
    public long chatRoomId;
    /**
     * Stays 0 unless the room status is 19 when initWidgets runs, in which case it becomes 16.
     */
    public int seatType;
    public String selectedNickName;
    /**
     * True when the session user's id appears in the pending list; onClick uses it to choose
     * between cancelling and joining.
     */
    public boolean isOnSeat = false;

    @Override
    public void showLoading() {

    }

    @Override
    public void showSeatList(ApplySeatList seatList) {
        if(seatList == null) {
            showEmptyState(true);
        }
        // Only a room status of 19 replaces users; any other status keeps the previous list.
        if(seatList != null&&  ChatRoomSeatManager.getInstance().getRoomStatus() == 19){
            users = seatList.getAuctionPending();
            // Users on a type-one seat or with role2 equal to 2 skip the self lookup, so they keep
            // the clear icon set elsewhere.
            if(!ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() && ChatRoomSeatManager.getInstance().getRole2() != 2){
                isOnSeat = false;
                // Compares the session id with each entry and stops at the first match, so a
                // duplicate entry has no effect.
                for (int i = 0; i < users.size(); i++) {
                    if(UserSession.getHxUserId().equals(users.get(i).getId())){
                        isOnSeat = true;
                        break;
                    }
                }
                if(isOnSeat){
                    bottomButton.setBackgroundResource(R.drawable.icon_auction_cancel);//取消候补图标
                }else{
                    bottomButton.setBackgroundResource(R.drawable.icon_auction_want);//我想上麦图标
                }

            }
        }
        // A null seatList also reaches this line, so the adapter gets the previous list again and
        // the empty state is worked out from it.
        adapter.setNewData(users);
        showEmptyState(users == null || users.size() == 0);
    }

    /**
     * Removes the selected row, shows a toast with its nickname, then reloads the queue; nothing
     * happens when no valid row is selected.
     */
    @Override
    public void hideSeatLoading() {
        if (selectedPosition != -1 && selectedPosition < users.size()) {
            users.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            showEmptyState(users == null || users.size() == 0 ? true : false);

            // selectedNickName was stored by the tv_admin branch of onItemChildClick.
            ToastUtil.s(getContext(), ResUtil.getString(R.string.a_1000085, selectedNickName));
            presenter.lockSeat(chatRoomId, seatType);
        }
    }

    /**
     * Dismissing with state loss allowed lets this work even after the parent's state has been
     * saved.
     */
    @Override
    public void onSeatListEmpty() {
        //弹层隐藏
        if (getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.s(getContext(), msg);
        showEmptyState(users == null || users.size() == 0 ? true : false);
    }

    /**
     * Shows any error message; only error code 0 closes the parent dialog and reloads.
     */
    @Override
    public void onSeatListError(InfoCaller caller) {
        if (caller != null && !StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
            ToastUtil.s(caller.getErrorMsg());
        }
        if (caller != null && caller.getErrorCode() == 0) {
            if (getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismiss();
            }
            presenter.lockSeat(chatRoomId, seatType);
        }
    }

    /**
     * On error code 0 the selected row is removed and the queue reloaded; the reload is skipped
     * when no valid row is selected.
     */
    @Override
    public void onSeatActionResult(InfoCaller caller) {
        if (caller == null) {
            return;
        }

        if (!StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
            ToastUtil.s(caller.getErrorMsg());
        }

        if (caller.getErrorCode() == 0) {
            if (selectedPosition != -1 && selectedPosition < users.size()) {
                users.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                showEmptyState(users == null || users.size() == 0 ? true : false);
                presenter.lockSeat(chatRoomId, seatType);
            }
        }
    }

    /**
     * Reports whether the fragment is still added, so callbacks can be skipped once it is
     * detached.
     */
    @Override
    public boolean isAlived() {
        return isAdded();
    }

    @Override
    public SeatListPresenter createPresenter() {
        return new SeatPresenter();
    }

    /**
     * Shows the refresh spinner before the first request; showEmptyState turns it off when results
     * arrive.
     */
    @Override
    public void onLazyLoad() {
        refreshLayout.setRefreshing(true);
        presenter.lockSeat(chatRoomId, seatType);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_auction_seat;
    }

    /**
     * users is created before the adapter so that both start with the same list.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        users = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        refreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        bottomButton = (Button) findViewById(R.id.btnBottom);
        bottomButton.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("type", 0);
            chatRoomId = bundle.getLong("chatRoomId");
            // The room status is read only once here, so later status changes do not change
            // seatType.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 19) {
                seatType = 16;
            }

        }

        adapter = new AuctionSeatItemAdapter(users);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Turning off change animations stops rows from flashing when an item is updated in place.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // Pull-to-refresh makes the same request as the first load.
        refreshLayout.setOnRefreshListener(() -> {
            presenter.lockSeat(chatRoomId, seatType);
        });
        //显示图标适配
        if(ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()||ChatRoomSeatManager.getInstance().getRole2() == 2){
            bottomButton.setBackgroundResource(R.drawable.icon_auction_clear_wheat);//清空麦序图标
        }
    }

    /**
     * Stops the refresh spinner and switches between the list and the empty text. Network state is
     * checked at call time, so the empty message and icon show either "no entries" or a network
     * failure.
     */
    public void showEmptyState(boolean isEmpty) {
        // emptyText is null until initWidgets has found the views, so calls made earlier skip the
        // view updates.
        if (emptyText != null) {
            refreshLayout.setRefreshing(false);
            boolean isConnected = DeviceUtils.isNetWorkConnected(getContext());

            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            emptyText.setText(isConnected ? ResUtil.getString(getContext(), R.string.a_08191) : ResUtil.getString(getContext(), R.string.a_2373));
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyText, isConnected ? R.drawable.icon_auction_seat_emply : R.drawable.icon_network_fail, 1);
            // The listener is set again on each call; tapping the empty text starts the spinner
            // and retries the request.
            emptyText.setOnClickListener((v) -> {
                refreshLayout.setRefreshing(true);
                presenter.lockSeat(chatRoomId, seatType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
        if (bottomButton != null) {
            // With an empty queue, the icon depends only on role, because there is no entry to
            // check for the current user.
            if (isEmpty) {
                //按座位与角色显示不同图标
                if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()||ChatRoomSeatManager.getInstance().getRole2() == 2) {
                    bottomButton.setBackgroundResource(R.drawable.icon_auction_clear_wheat);//清空麦序图标
                }else{
                    bottomButton.setBackgroundResource(R.drawable.icon_auction_want);//我想上麦图标
                }

            } else {
                // A non-empty queue only makes the button visible; its icon comes from
                // showSeatList.
                bottomButton.setVisibility(View.VISIBLE);
          }
        }


    }

    /**
     * Both branches store the tapped position first, so the later callback knows which row to
     * remove.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_admin) {
            List<ChatRoomUserEntity> items = adapter.getData();
            if (items != null && items.size() > 0) {
                ChatRoomUserEntity user = items.get(position);
                String userId = user.getId();
                selectedPosition = position;
                selectedNickName = user.getNickName();
                // For example, chatRoomId 1234, seatType 16 and userId "56" give a JSON object
                // with room_id 1234, seat_type 16 and user_id 56 as a number; a blank userId
                // leaves out user_id.
                Map<String, Object> params = new HashMap<>();
                params.put("room_id", chatRoomId);
                params.put("seat_type", seatType);
                if (!StringUtils.isEmptyOrNullStr(userId)) {
                    params.put("user_id", ValueOf.toInt(userId));
                }

                presenter.loadSeatsByKey(JSON.toJSONString(params));
            }
        } else if (id == R.id.ibReject) {
            List<ChatRoomUserEntity> items = adapter.getData();
            if (items != null && items.size() > 0) {
                ChatRoomUserEntity user = items.get(position);
                // A null entry at the position is ignored, and selectedPosition is left unchanged.
                if (user == null) return;
                String userId = user.getId();
                this.selectedPosition = position;
                presenter.requestSeatWithReason(chatRoomId, userId);
            }
        }
    }

    /**
     * These static accessors let the dialog's button lambdas and the receiver read the fragment's
     * fields.
     */
    public static CommonDialog getDialog(AuctionTakenSeatFragment fragment) {
        return fragment.dialog;
    }

    public static long getChatRoomId(AuctionTakenSeatFragment fragment) {
        return fragment.chatRoomId;
    }

    public static int getSeatType(AuctionTakenSeatFragment fragment) {
        return fragment.seatType;
    }

    public static MvpPresenter getPresenter(AuctionTakenSeatFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Only the bottom button triggers any action, and only when a room id is known and an activity
     * is attached.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btnBottom) {
            if (chatRoomId != 0 && getActivity() != null) {
                if(ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()||ChatRoomSeatManager.getInstance().getRole2() == 2){
                        // The confirmation dialog is built once and reused on later clicks; its
                        // positive button closes it and calls setSeatStatus with the room id and
                        // seatType.
                        if (dialog == null) {
                            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                            builder.setCancelable(true);
                            builder.setTitle(getString(R.string.chat_room_clear_title));
                            builder.setContent(getString(R.string.chat_room_clear_desc));
                            builder.setNegativeButton(getResources().getString(R.string.chat_room_no_clear), v1 -> {
                                        if (getDialog(AuctionTakenSeatFragment.this) != null && getDialog(AuctionTakenSeatFragment.this).isShowing()) {
                                            getDialog(AuctionTakenSeatFragment.this).dismiss();
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                                    });
                            builder.setPositiveButton(getResources().getString(R.string.chat_room_clear), v1 -> {
                                        if (getDialog(AuctionTakenSeatFragment.this) != null && getDialog(AuctionTakenSeatFragment.this).isShowing()) {
                                            getDialog(AuctionTakenSeatFragment.this).dismiss();
                                        }
                                        ((SeatListPresenter) getPresenter(AuctionTakenSeatFragment.this)).setSeatStatus(getChatRoomId(AuctionTakenSeatFragment.this), getSeatType(AuctionTakenSeatFragment.this));
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                                    });
                            dialog = builder.build();
                        }
                        // Showing is skipped while the activity is finishing, so the dialog is
                        // never opened on a closing window.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            dialog.show();
                        }
                }else{
                        // If the user is already queued, the request is cancelled; otherwise the
                        // parent AuctionTakenDialogFragment, if that is the host, is told to
                        // dismiss.
                        if(isOnSeat){//取消候补
                            presenter.cancelSeatRequest(chatRoomId);
                        }else{
                            if(getParentFragment() != null && getParentFragment() instanceof AuctionTakenDialogFragment){//我想上麦
                                ((AuctionTakenDialogFragment) getParentFragment()).notifyDismiss();
                            }
                        }



                }
            }
        }
        // Tracking runs for every click, including clicks that are not on the bottom button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Puts type and chatRoomId into the arguments that initWidgets reads.
     */
    public static AuctionTakenSeatFragment newInstance(int type , long chatRoomId) {
        AuctionTakenSeatFragment fragment = new AuctionTakenSeatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("chatRoomId", chatRoomId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so broadcasts reach the fragment from
        // creation until it is destroyed.
        BroadcastCenter.getInstance().registerReceiver(receiver, "ACTION_IM_CHAT_AUCTION_UPDATE_SEAT");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(receiver, "ACTION_IM_CHAT_AUCTION_UPDATE_SEAT");
        }
    }

    /**
     * Reloads the queue on the auction seat update action and ignores empty or other actions.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringUtils.isEmptyOrNullStr(action)) {
                return;
            }
            switch (action) {
                case "ACTION_IM_CHAT_AUCTION_UPDATE_SEAT":
                    presenter.lockSeat(getChatRoomId(AuctionTakenSeatFragment.this), getSeatType(AuctionTakenSeatFragment.this));
                    break;
            }
        }
    };
}
