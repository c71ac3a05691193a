/*
 * Shows one tab of pending seat applications for a chat room inside a
 * BottomApplyListDialogFragment and lets an admin handle or reject each request. The "type"
 * argument and the room status from ChatRoomSeatManager are turned into a seatType in initWidgets.
 * Every load goes through presenter.lockSeat(chatRoomId, seatType), which answers in showSeatList;
 * that callback picks the matching sub-list out of ApplySeatList and pushes the per-tab counts to
 * the parent dialog. Row actions record selectedPosition first, so that hideSeatLoading or
 * onSeatActionResult can remove that row, refresh the empty state and reload.
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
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
import com.evmebex.chatroom.activity.BottomApplyListDialogFragment;
import com.evmebex.chatroom.adapter.AdminBarleyMemberAdapter;
import com.evmebex.chatroom.entity.ApplySeatList;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.listener2.ApplyListDismissClickListener;
import app.chatroom.listener2.ApplyListSubmitClickListener;
import app.chatroom.mvp.SeatListPresenter;
import app.chatroom.mvp.SeatListView;
import app.chatroom.presenter.SeatPresenter;
import app.widget.DrawableTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomApplyListFragment extends BaseMvpFragment<SeatListView,SeatListPresenter> implements SeatListView, BaseQuickAdapter.OnItemChildClickListener {

    public static final String TAG = ChatRoomApplyListFragment.class.getSimpleName();

    public RecyclerView recyclerView;

    public EvmeBexSwipeRefreshLayout swipeRefreshLayout;

    public TextView emptyTextView;

    /**
     * Tab index passed to newInstance; it picks the seatType in initWidgets and the parent tab
     * title refreshed in dispatchParentCallback.
     */
    public int type;

    /**
     * Seat category sent with every request, derived from type and room status; it stays 0 when
     * the pair matches no case, e.g. room status 3 with type 2.
     */
    public int seatType;

    public AdminBarleyMemberAdapter adapter;

    /**
     * Rows shown by the adapter; showSeatList replaces this reference with a list taken from the
     * server response.
     */
    public List<ChatRoomUserEntity> entityList;
    public long chatRoomId;
    /**
     * Clear-list confirmation dialog, built on the first bottom-button tap and reused afterwards.
     */
    public CommonDialog commonDialog;

    public Button bottomButton;

    // Static accessors used by the dialog button listeners
    public static CommonDialog commonDialogOf(ChatRoomApplyListFragment fragment) {
        return fragment.commonDialog;
    }

    public static long chatRoomIdOf(ChatRoomApplyListFragment fragment) {
        return fragment.chatRoomId;
    }

    public static int seatTypeOf(ChatRoomApplyListFragment fragment) {
        return fragment.seatType;
    }

    public static MvpPresenter presenterOf(ChatRoomApplyListFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public SeatListPresenter createPresenter() {
        // SeatPresenter is the concrete presenter behind the SeatListPresenter type that the base
        // MVP fragment expects.
        return new SeatPresenter();
    }

    public static ChatRoomApplyListFragment newInstance(int type, long chatRoomId) {

        // Values travel in the arguments Bundle so that Android can restore them when it recreates
        // the fragment; initWidgets reads them back under the same keys.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("chatRoomId", chatRoomId);
        ChatRoomApplyListFragment fragment = new ChatRoomApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_barley_list;
    }

    @Override
    public void onLazyLoad() {
        // Uses swipeRefreshLayout and seatType, so it relies on initWidgets having already
        // assigned them.
        swipeRefreshLayout.setRefreshing(true);
        presenter.lockSeat(chatRoomId,seatType);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        // Created before the adapter so the adapter starts with a non-null, empty list.
        entityList = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyTextView = (TextView) findViewById(R.id.tv_empty_text);
        swipeRefreshLayout = (EvmeBexSwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            chatRoomId = bundle.getLong("chatRoomId");
            // Room status decides how tab indexes map to seat types; for example status 9 with
            // type 2 gives seatType 12, which showSeatList later resolves to getSinggerPending.
            switch (ChatRoomSeatManager.getInstance().getRoomStatus()) {
                // In status 3 the first two tabs are swapped relative to the default branch: type
                // 0 gives 2 here but 3 by default.
                case 3:
                    switch (type) {
                        case 0:
                            seatType = 2;
                            break;
                        case 1:
                            seatType = 3;
                            break;
                    }
                    break;
                case 9:
                    //不同角色
                    switch (type) {
                        case 0:
                            seatType = 10;
                            break;
                        case 1:
                            seatType = 11;
                            break;
                        case 2:
                            seatType = 12;
                            break;
                        case 3:
                            seatType = 13;
                            break;
                        case 4:
                            seatType = 14;
                            break;
                    }
                    break;
                case 14:
                    switch (type) {
                        case 0:
                            seatType = 7;
                            break;
                        case 1:
                            seatType = 8;
                            break;
                        case 2:
                            seatType = 9;
                            break;
                    }
                    break;
                case 18:
                    switch (type) {
                        case 0:
                            seatType = 5;
                            break;
                        case 1:
                            seatType = 6;
                            break;
                    }
                    break;
                default:
                    switch (type) {
                        case 0:
                            seatType = 3;
                            break;
                        case 1:
                            seatType = 2;
                            break;
                    }
                    break;
            }
        }

        adapter = new AdminBarleyMemberAdapter(entityList);

        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Change animations are switched off so that notifying a changed row redraws it in place
        // instead of cross-fading; the cast assumes the RecyclerView's default animator, which is
        // a SimpleItemAnimator.
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        // Pull-to-refresh repeats the same request as the first load, for the same room and seat
        // type.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.lockSeat(chatRoomId, seatType);
        });

        this.bottomButton = (Button) findViewById(R.id.btnBottom);
        bottomButton.setOnClickListener(v -> {
            // With no room id or no host activity there is nothing to clear and nothing to build
            // the dialog on.
            if (chatRoomId == 0L || getActivity() == null) {
                return;
            }
            if (commonDialog == null){
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setDarkTheme(true);
                builder.setTitle(ChatRoomApplyListFragment.this.getString(R.string.chat_room_clear_title));
                builder.setContent(ChatRoomApplyListFragment.this.getString(R.string.chat_room_clear_desc));
                builder.setNegativeButton(getResources().getString(R.string.chat_room_no_clear), new ApplyListDismissClickListener(this));
                // Both button listeners receive this fragment and read its dialog, room id, seat
                // type and presenter through the static accessors above.
                builder.setPositiveButton(getResources().getString(R.string.chat_room_clear), new ApplyListSubmitClickListener(this));
                commonDialog = builder.build();
            }
            // Showing a dialog on a finishing activity can throw a window error, so the show is
            // skipped in that case.
            if (getActivity() != null && !getActivity().isFinishing())
                commonDialog.show();
        });
    }

    @Override
    public boolean isAlived() {
        // Reports the view as alive only while the fragment is attached to an activity.
        return isAdded();
    }

    public void updateEmptyView(boolean isEmpty) {
        // emptyTextView is assigned in initWidgets, so before that the list views are left
        // untouched and only the button block below runs.
        if (emptyTextView != null) {
            swipeRefreshLayout.setRefreshing(false);
            // The message and icon depend on connectivity, so an empty list caused by a lost
            // network shows the network-failure text rather than the empty-list text.
            boolean isConnectNetwork = DeviceUtils.isNetWorkConnected(getContext());
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            emptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            emptyTextView.setText(isConnectNetwork ? ResUtil.getString(getContext(), R.string.chat_room_apply_list_empty) : ResUtil.getString(getContext(), R.string.network_unavailable));
            DrawableTextHelper.setCompoundDrawable(getContext(), emptyTextView, isConnectNetwork ? R.drawable.icon_no_data : R.drawable.icon_network_fail, 1);
            // Tapping the empty view retries the load; the listener is set again on each call.
            emptyTextView.setOnClickListener((v)->{
                 swipeRefreshLayout.setRefreshing(true);
                 presenter.lockSeat(chatRoomId, seatType);
            });
            // An empty tab makes the parent dialog refresh the title that belongs to this tab.
            if (isEmpty) {
                dispatchParentCallback();
            }
        }
        // The clear button is hidden when there are no applications to clear.
        if (bottomButton != null) {
            if (isEmpty) {
                bottomButton.setVisibility(View.GONE);
            } else {
                bottomButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps this tab's type to a parent title update: 0 calls updateZeroTabTitle, 1
     * updateOneTabTitle, 2 updateTwoTabTitle, 3 updateThreeTabTitle and then updateFourTabTitle,
     * and 4 updateFourTabTitle; any other type does nothing.
     */
    public final void dispatchParentCallback() {
        switch (type) {
            case 0:
                notifyParentFourthTab();
                break;
            case 1:
                notifyParentFirstTab();
                break;
            case 2:
                notifyParentThirdTab();
                break;
            case 3:
                notifyParentSecondTab();
                notifyParentCountChanged();
                break;
            case 4:
                notifyParentCountChanged();
                break;

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tv_admin) {
            // The local list is the adapter's data, which shadows the field with the same name.
            List<ChatRoomUserEntity> entityList = adapter.getData();
            if (entityList != null && entityList.size() > 0) {
                ChatRoomUserEntity entity = entityList.get(position);
                String userId = entity.getId();
                // Position and nickname are kept so that hideSeatLoading can remove this row and
                // name the user in its toast.
                selectedPosition = position;
                selectedNickName = entity.getNickName();
                // Request body as JSON, e.g. {"room_id":5,"seat_type":2,"user_id":42}; user_id is
                // added only when the entity has a non-empty id.
                Map<String, Object> param = new HashMap<>();
                param.put("room_id", chatRoomId);
                param.put("seat_type", seatType);
                if (!StringUtils.isEmptyOrNullStr(userId)) {
                    param.put("user_id", ValueOf.toInt(userId));
                }
                presenter.loadSeatsByKey(JSON.toJSONString(param));
            }
        } else if (viewId == R.id.ibReject) {
            // Reject path: it needs a non-null entity, records the position for removal on success
            // and sends only the room and user ids.
            List<ChatRoomUserEntity> entityList2 = adapter.getData();
            if (entityList2 != null && entityList2.size() > 0) {
                ChatRoomUserEntity entity = entityList2.get(position);
                if (entity == null) {
                    return;
                }
                selectedPosition = position;
                presenter.requestSeatWithReason(chatRoomId, entity.getId());
            }
        }
    }

    @Override
    public void onSeatListEmpty() {

    }

    @Override
    public void onSeatListError(InfoCaller errorCaller) {
        // Any server message is shown whether or not the call succeeded.
        if (errorCaller != null) {
            if (!StringUtils.isEmptyOrNullStr(errorCaller.getErrorMsg())) {
                ToastUtil.s(errorCaller.getErrorMsg());
            }
        }
        // An error code of 0 is treated as success: the parent dialog is closed if it is a
        // DialogFragment, and the list is still reloaded.
        if (errorCaller != null && errorCaller.getErrorCode() == 0){
            //dismiss
            if (getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismiss();
            }
            presenter.lockSeat(chatRoomId,seatType);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Row index of the last handled or rejected application; -1 means no row has been chosen yet.
     */
    public int selectedPosition = -1;

    public String selectedNickName;

    @Override
    public void hideSeatLoading() {
        // Removes the row the admin acted on, updates the empty state, toasts the handled user's
        // nickname and reloads the list from the server.
        if (selectedPosition != -1) {
            // The bounds check guards against the list having been replaced by a shorter response
            // since the click.
            if (selectedPosition < entityList.size()) {
                entityList.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                updateEmptyView(entityList == null || entityList.size() == 0 ? true : false);
                ToastUtil.s(getContext(), ResUtil.getString(R.string.chat_room_apply_handled_toast,selectedNickName));
                presenter.lockSeat(chatRoomId, seatType);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.s(getContext(), errorMsg);
        // After an error the empty view is decided from whatever rows are already loaded.
        updateEmptyView(entityList == null || entityList.size() == 0 ? true : false);
    }

    @Override
    public void showSeatList(ApplySeatList seatList) {
        // With no response the list keeps its previous contents, and the empty state is decided
        // again after setNewData below.
        if (seatList == null) {
            updateEmptyView(true);
        }
        if (seatList != null) {
            // Picks the sub-list for this tab from the response; in status 9 a seatType outside 10
            // to 14 leaves entityList unchanged.
            switch (ChatRoomSeatManager.getInstance().getRoomStatus()) {
                case 9:
                    //不同角色
                    switch (seatType) {
                        case 10:
                            entityList = seatList.getGroomPending();
                            break;
                        case 11:
                            entityList = seatList.getBridePending();
                            break;
                        case 12:
                            entityList = seatList.getSinggerPending();
                            break;
                        case 13:
                            entityList = seatList.getBridesmanPending();
                            break;
                        case 14:
                            entityList = seatList.getBridesmaidPending();
                            break;
                    }
                    break;
                case 14:
                    // In status 14 seatType 8 and 9 take the second and third lists; 7 and any
                    // other value take the first.
                    switch (seatType) {
                        default:
                            entityList = seatList.getOneList();
                            break;
                        case 8:
                            entityList = seatList.getTwoList();
                            break;
                        case 9:
                            entityList = seatList.getThreeList();
                            break;
                    }
                    break;
                default:
                    // Covers statuses 3, 18 and the rest: seatType 2 or 6 reads the second list,
                    // anything else the first, so status 3 with type 0 (seatType 2) shows
                    // getTwoList.
                    switch (seatType) {
                        case 2:
                        case 6:
                            entityList = seatList.getTwoList();
                            break;
                        default:
                            entityList = seatList.getOneList();
                            break;
                    }
                    break;
            }
            // Tab counts go only to a BottomApplyListDialogFragment parent, and the count order
            // follows the tab order chosen in initWidgets: status 3 passes twoNum before oneNum,
            // the default branch oneNum before twoNum.
            if (getParentFragment() != null && getParentFragment() instanceof BottomApplyListDialogFragment) {
                switch (ChatRoomSeatManager.getInstance().getRoomStatus()) {
                    case 3:
                        ((BottomApplyListDialogFragment) getParentFragment()).updateTitles(seatList.getTwoNum(), seatList.getOneNum());
                        break;
                    case 7:
                        ((BottomApplyListDialogFragment) getParentFragment()).updateTitlesWithCounts(seatList.getOneNum(), 0, 0);
                        break;
                    case 9:
                        ((BottomApplyListDialogFragment) getParentFragment()).updateAllTitles(seatList.getGroomNum(), seatList.getBrideNum(),
                                seatList.getSinggerNum(), seatList.getBridesmanNum(), seatList.getBridesmaidNum());
                        break;
                    case 14:
                        ((BottomApplyListDialogFragment) getParentFragment()).updateTitlesWithCounts(seatList.getOneNum(), seatList.getTwoNum(), seatList.getThreeNum());
                        break;
                    default:
                        ((BottomApplyListDialogFragment) getParentFragment()).updateTitles(seatList.getOneNum(), seatList.getTwoNum());
                        break;
                }
            }
        }
        // The adapter is fed the chosen list before the empty view is decided from its size.
        adapter.setNewData(entityList);
        updateEmptyView(entityList == null || entityList.size() == 0 ? true : false);
    }


    /**
     * Each notify method below calls the parent only when it is a visible
     * BottomApplyListDialogFragment; this one calls updateOneTabTitle.
     */
    public final void notifyParentFirstTab() {
        if (getParentFragment() != null && getParentFragment().isVisible()) {
            if (getParentFragment() instanceof BottomApplyListDialogFragment) {
                BottomApplyListDialogFragment dialogFragment = (BottomApplyListDialogFragment) getParentFragment();
                dialogFragment.updateOneTabTitle();
            }
        }
    }

    /**
     * Calls updateFourTabTitle on the parent.
     */
    public final void notifyParentCountChanged() {
        if (getParentFragment() != null && getParentFragment().isVisible()) {
            if (getParentFragment() instanceof BottomApplyListDialogFragment) {
                BottomApplyListDialogFragment dialogFragment = (BottomApplyListDialogFragment) getParentFragment();
                dialogFragment.updateFourTabTitle();
            }
        }
    }

    /**
     * Calls updateThreeTabTitle on the parent.
     */
    public final void notifyParentSecondTab() {
        if (getParentFragment() != null && getParentFragment().isVisible()) {
            if (getParentFragment() instanceof BottomApplyListDialogFragment) {
                BottomApplyListDialogFragment dialogFragment = (BottomApplyListDialogFragment) getParentFragment();
                dialogFragment.updateThreeTabTitle();
            }
        }
    }

    /**
     * Calls updateTwoTabTitle on the parent.
     */
    public final void notifyParentThirdTab() {
        if (getParentFragment() != null && getParentFragment().isVisible()) {
            if (getParentFragment() instanceof BottomApplyListDialogFragment) {
                BottomApplyListDialogFragment dialogFragment = (BottomApplyListDialogFragment) getParentFragment();
                dialogFragment.updateTwoTabTitle();
            }
        }
    }

    /**
     * Calls updateZeroTabTitle on the parent.
     */
    public final void notifyParentFourthTab() {
        if (getParentFragment() != null && getParentFragment().isVisible()) {
            if (getParentFragment() instanceof BottomApplyListDialogFragment) {
                BottomApplyListDialogFragment dialogFragment = (BottomApplyListDialogFragment) getParentFragment();
                dialogFragment.updateZeroTabTitle();
            }
        }
    }

    @Override
    public void onSeatActionResult(InfoCaller errorCaller) {
        // Without a result there is nothing to show and no row is removed.
        if (errorCaller == null) {
            return;
        }
        if (!StringUtils.isEmptyOrNullStr(errorCaller.getErrorMsg())) {
            ToastUtil.s(errorCaller.getErrorMsg());
        }
        // Only an error code of 0 removes the selected row and reloads; other codes just show
        // their message.
        if (errorCaller.getErrorCode() == 0) {
            if (selectedPosition != -1) {
                if (entityList != null) {
                    // The null and bounds checks keep the removal index inside the current list
                    // before the adapter is told which row went away.
                    if (selectedPosition < entityList.size()) {
                        entityList.remove(selectedPosition);
                        adapter.notifyItemRemoved(selectedPosition);
                        updateEmptyView(entityList == null || entityList.size() == 0 ? true : false);
                        presenter.lockSeat(chatRoomId, seatType);
                    }
                }
            }
        }
    }
}
