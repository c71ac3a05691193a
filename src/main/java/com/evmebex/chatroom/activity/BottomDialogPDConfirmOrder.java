/*
 * A bottom-sheet dialog that lists the players (GodInOrder) attached to one dispatch order in a
 * chat room. Each entry can be removed, and the confirm button opens the order screen. The room id
 * and pdId come from the arguments, read in initWidgets. onViewCreated then calls refreshOrders,
 * which has the GodListPresenter load the list. The results come back through the GodListView
 * callbacks showGodList, onGodListEmpty, showError and onGodListError. Each of these ends in
 * updateViewState, which keeps the empty view, the count label and the confirm button in step with
 * the list.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.common.entity.GodInOrder;
import com.evmebex.android.common.entity.PDGodList;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.BottomDialogPDConfirmOrderAdapter;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.permission.PermissionDialogHelper;
import app.config.UserSession;
import app.chatroom.mvp.GodListPresenter;
import app.chatroom.mvp.GodListView;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;
import app.widget.DrawableTextHelper;
import app.chatroom.presenter.ChatRoomGodListPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The MVP base class supplies the presenter and the layout inflation. The adapter's child clicks
 * route back here for deletes.
 */
public class BottomDialogPDConfirmOrder extends BaseMvpDialogFragment<GodListView,GodListPresenter> implements GodListView,BaseQuickAdapter.OnItemChildClickListener{
    public RecyclerView recyclerView;
    public Button confirmButton;
    public BottomDialogPDConfirmOrderAdapter adapter;
    public TextView emptyTextView;
    public TextView numTextView;
    public EvmeBexSwipeRefreshLayout refreshLayout;
    /**
     * Starts as the empty list given to the adapter in initWidgets. showGodList replaces it with
     * the list from each response.
     */
    public List<GodInOrder> godList;
    /**
     * A value of 0 here, or an empty pdId, stops loadOrders and refreshOrders from sending any
     * request.
     */
    public long chatRoomId;
    public String pdId;
    /**
     * Holds the last non-null response and is passed whole to the order screen. It stays null
     * until the first successful load, so confirming before then sends null and tracks nothing.
     */
    public PDGodList pdGodList;

    /**
     * The "chatRoomId" and "pdId" keys must match the ones read back in initWidgets.
     */
    public static BottomDialogPDConfirmOrder newInstance(long chatRoomId, String pdId){
        BottomDialogPDConfirmOrder confirmOrder = new BottomDialogPDConfirmOrder();
        Bundle bundle = new Bundle();
        bundle.putLong("chatRoomId", chatRoomId);
        bundle.putString("pdId", pdId);
        confirmOrder.setArguments(bundle);
        return confirmOrder;
    }

    /**
     * Stores the ids before the guard, so invalid ids still overwrite the old ones. A request goes
     * out only after initWidgets has set refreshLayout and a presenter exists.
     */
    public void loadOrders(long chatRoomId,String pdId) {
        this.chatRoomId = chatRoomId;
        this.pdId = pdId;
        if ((0L == chatRoomId) || StringUtils.isEmptyOrNullStr(pdId)) {
            return;
        }
        if (this.refreshLayout != null && (null != this.presenter)) {
            this.refreshLayout.setRefreshing(true);
            this.presenter.loadGodList(this.chatRoomId,ValueOf.toLong(UserSession.getHxUserId()),pdId);
        }
    }

    /**
     * Reloads with the stored ids under the same guard as loadOrders. It runs when the view is
     * created and after an error with code 0.
     */
    public final void refreshOrders() {
        if ((0L == chatRoomId) || StringUtils.isEmptyOrNullStr(pdId)) {
            return;
        }
        if (this.refreshLayout != null && (null != this.presenter)) {
            this.refreshLayout.setRefreshing(true);
            this.presenter.loadGodList(this.chatRoomId,ValueOf.toLong(UserSession.getHxUserId()),pdId);
        }
    }

    /**
     * Emptiness is judged from the current list, so rows already shown stay visible after a failed
     * load.
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtil.s(getContext(), errorMsg);
        updateViewState(null == this.godList || godList.size() == 0);
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_pd_confirm_order;
    }

    @Override
    public String getFragmentTag() {
        return "BottomDialogApplySeatQueue";
    }

    /**
     * Sizes the window to full screen width and 60% of screen height, for example 2000 px tall
     * gives 1200 px. It runs from onStart, when the dialog window exists.
     */
    public final void initDialogStyle(){
        Dialog dialog = getDialog();
        if (dialog != null){
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//获取屏幕分辩率
            window.setLayout(dm.widthPixels, (int) (dm.heightPixels * 0.6));
            //自定义弹出/消失动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        godList = new ArrayList<GodInOrder>();
        recyclerView = findViewById(R.id.rv_list);
        emptyTextView = findViewById(R.id.tv_empty_text);
        refreshLayout = findViewById(R.id.swipe_refresh);
        numTextView = findViewById(R.id.tvNum);
        confirmButton = findViewById(R.id.btnBottom);
        confirmButton.setOnClickListener(view -> {
            // room_name falls back to "" when the room info, the room or its title is missing.
            IntentManager.get().target(getContext(),"TARGET_ORDER_DISPATCH")
                    .put("pdGodList",pdGodList)
                    .put("point","聊天室速配")
                    .put("room_id", chatRoomId)
                    .put("pd_id", pdId)
                    .put("room_name", ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null && !StringUtils.isEmptyOrNullStr(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle()) ? ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle() : "")
                    .startActivity(getContext());

            // A null value here skips the tracking loop, for example when the confirm button is
            // tapped before any list has loaded.
            ArrayList<GodInOrder> godInOrders = pdGodList != null ? pdGodList.getGods() : null;
            ChatRoomUserEntity firstUser = ChatRoomSeatManager.getInstance().getFirstUser();
            ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            String chatroom_name = "";
            if (chatRoomInfo != null) {
                ChatRoomEntity roomInfo = chatRoomInfo.getRoom();
                if (null != roomInfo) {
                    chatroom_name = roomInfo.getTitle();
                }
            }
            // presenterID is tracked as 0 when there is no first user.
            int presenterId = firstUser != null ? ValueOf.toInt(firstUser.getId()) : 0;
            // Sends one DispatchPlaceOrder event per player, so three players give three events.
            // They differ only in godplayeID. pdGodList is non-null inside the loop because
            // godInOrders is only non-null when it is.
            if (null != godInOrders && godInOrders.size() > 0) {
                GodInOrder godInOrder;
                for (int i = 0; i < godInOrders.size(); i++) {
                    godInOrder = godInOrders.get(i);
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("DispatchPlaceOrder");
                    tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                    tracker.addProperty("room_id",chatRoomId);
                    tracker.addProperty("chatroomName",chatroom_name);
                    tracker.addProperty("presenterID",presenterId);
                    tracker.addProperty("PaidanID",pdGodList.getPd_id());
                    tracker.addProperty("godplayeID",(int)godInOrder.getId());
                    tracker.track();
                }
            }
            // The overlay permission check runs only while the host activity is alive. If
            // permission is granted, the floating window is refreshed. If it is denied, nothing
            // further happens.
            if (getActivity() != null && !getActivity().isFinishing()) {
                Consumer consumer = new Consumer() {
                    @Override
                    public void accept(Object granted) throws Exception {
                        if (!(boolean) granted) {  //没有悬浮窗权限时的处理
                            if (AppManager.getAppManager().currentActivity() != null && AppManager.getAppManager().currentActivity().getClass().getName().contains("com.evmebex.android.share.activity.ShareActivity")) {
                                return;
                            }
                        } else {
                            //有悬浮窗权限
                            ChatRoomFloatWindowManager.refreshFloatWindow();
                        }
                    }
                };
                PermissionDialogHelper.checkOverlayPermission(AppMaster.getInstance().getAppContext(), consumer);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Arguments are read after the click listener is made, which is fine because the listener
        // reads the fields only at click time.
        Bundle extras = getArguments();
        if (null != extras) {
            chatRoomId = extras.getLong("chatRoomId");
            pdId = extras.getString("pdId");
        }
        // The adapter starts with the empty godList. showGodList later swaps its data with
        // setNewData.
        adapter = new BottomDialogPDConfirmOrderAdapter(godList);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh calls the presenter directly, skipping the id guard that refreshOrders
        // applies.
        refreshLayout.setOnRefreshListener(()->{
            presenter.loadGodList(chatRoomId,ValueOf.toLong(UserSession.getHxUserId()),pdId);
        });
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    /**
     * Stops the spinner and picks the empty text and icon by network state: "no orders" when
     * online, "network unavailable" when offline. The click listener is reattached on every call,
     * so tapping the empty view always retries with the current ids.
     */
    public final void updateViewState(boolean isEmpty) {
        if (null != emptyTextView && null != refreshLayout) {
            refreshLayout.setRefreshing(false);
            boolean isNetWorK = DeviceUtils.isNetWorkConnected(getContext());
            String emptyText = isNetWorK ? ResUtil.getString(getContext(), R.string.chat_room_pd_no_confirm_order) : ResUtil.getString(getContext(),R.string.network_unavailable);
            this.emptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            this.emptyTextView.setText(emptyText);
            int drawableResId = isNetWorK ? R.drawable.icon_no_data : R.drawable.icon_network_fail;
            DrawableTextHelper.setCompoundDrawable(getContext(), this.emptyTextView, drawableResId, 1);
            this.emptyTextView.setOnClickListener(view -> {
                refreshLayout.setRefreshing(true);
                presenter.loadGodList(chatRoomId,ValueOf.toLong(UserSession.getHxUserId()),pdId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (numTextView != null) {
            if (null != this.godList) {
                // Shows the count in full-width brackets, for example "（3）" for three players. It
                // is hidden when the list is empty or null.
                this.numTextView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
                this.numTextView.setText("（" + ValueOf.toString(godList.size()) + "）");
            } else {
                this.numTextView.setVisibility(View.GONE);
            }
        }
        if (confirmButton != null) {
            // Confirming is only offered when there is at least one player.
            this.confirmButton.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public BottomDialogPDConfirmOrder() {
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show at the bottom.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Only the delete child view is handled, after checking the position against the adapter's
     * data. The row is not removed locally. The presenter is asked to refresh the list for that
     * player id, and the result arrives through the view callbacks.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvDelete) {
            List list = adapter.getData();
            if (list != null) {
                if (list.size() > 0) {
                    if (position >= 0 && position < list.size()) {
                        GodInOrder item = (GodInOrder) list.get(position);
                        if (item != null) {
                            presenter.refreshGodList(chatRoomId,item.getId(),pdId);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load happens here, after initWidgets has bound the views and read the
        // arguments.
        refreshOrders();
    }

    @Override
    public GodListPresenter createPresenter() {
        return new ChatRoomGodListPresenter();
    }

    /**
     * Clears in place the list the adapter currently holds, then shows the empty state.
     */
    @Override
    public void onGodListEmpty() {
        if (null != this.godList) {
            godList.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
        updateViewState(true);
    }

    public void onGodListChanged() {
    }

    /**
     * A null response shows the empty state but keeps the previous pdGodList. A null or zero-size
     * player list also counts as empty.
     */
    @Override
    public void showGodList(PDGodList data) {
        if (null == data) {
            updateViewState(true);
            return;
        }
        pdGodList = data;
        this.godList = data.getGods();
        adapter.setNewData(this.godList);
        boolean isEmpty = null != this.godList && this.godList.size() > 0 ? false : true;
        updateViewState(isEmpty);
    }

    @Override
    public void onGodListError(InfoCaller caller) {
        if (caller != null && !StringUtils.isEmptyOrNullStr(caller.getErrorMsg())) {
            ToastUtil.s(caller.getErrorMsg());
        }

        // An error code of 0 triggers a reload of the list, even when a message was shown.
        if (caller != null && caller.getErrorCode() == 0) {
            refreshOrders();
        }
    }
}
