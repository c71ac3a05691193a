/*
 * Shows the masters who accepted an order as a paged list with pull-to-refresh and load-more,
 * under a header with the pushed and popped counts. onCreate reads the order id, onViewCreated
 * builds the header, list and adapter, and onActivityCreated starts the first load when a network
 * is present. The presenter answers through showPlayMasterInfo: the first page or a refresh
 * (godCount 0) clears the lists, and each page is appended and passed through a seen-set so that
 * every entry appears once. Tapping an entry starts payment for it, and a successful payment adds
 * the master as a friend and posts a page switch.
 */
package com.evmebex.android.replay.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.events.replay.EventPlaySwitchPage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.MasterListAdapter;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;
import com.evmebex.android.replay.entity.AcceptGodsEntity;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.play.R;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;

import com.evmebex.refresh.lib.api.RefreshLayout;
import com.evmebex.refresh.lib.listener.OnLoadMoreListener;
import com.evmebex.refresh.lib.listener.OnRefreshListener;
import app.homepage.godfall.contract.PlayMasterHomePresenter;
import app.homepage.godfall.contract.PlayMasterHomeView;
import app.play.presenter.OrderDetailPresenter;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.cache.MmkvHelper;
import app.core.widget.ColorDividerDecoration;
import app.voice.IjkVoicePlayer;
import app.config.UserSession;
import analytics.SensorsTracker;
import order.ui.OrderPayManager;
import app.core.order.pay.PayCallback;
import app.core.order.event.PlayStateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CustomerMasterFragment extends BaseMvpFragment<PlayMasterHomeView, PlayMasterHomePresenter> implements PlayMasterHomeView {
    public static final String TAG = CustomerMasterFragment.class.getSimpleName();
    public EvmeBexRefreshLayout refreshLayout;
    public TextView msgText, orderStateText;
    public PlayMasterInfoEntity masterInfo;
    public MasterListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Every entry received since the last reset, repeats included; its size becomes the next page
     * offset.
     */
    public ArrayList<AcceptGodsEntity> gods;
    public String gameId, orderId;
    public AcceptGodsEntity selectedGod;
    /**
     * godCount is the size of `gods` after the last response. It is the offset for the next page,
     * and 0 means the next response replaces the list instead of extending it.
     */
    public int hours, godCount;
    public CommonDialog dialog;
    /**
     * Entries already shown; add returns false for an entry equal to one seen before, and that is
     * how repeats are filtered out.
     */
    public Set<Object> seenGods = new HashSet<>();
    /**
     * Entries in first-seen order; this same list instance is what the adapter receives.
     */
    public ArrayList acceptedGods = new ArrayList();
    public WrapContentLinearLayoutManager layoutManager;
    public View headView;

    public static CustomerMasterFragment newInstance(String orderId) {
        CustomerMasterFragment customerMasterFragment = new CustomerMasterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        customerMasterFragment.setArguments(bundle);
        return customerMasterFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so headView already exists when it is hidden here.
        super.onActivityCreated(savedInstanceState);
        //判断是否有网络
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.toast_no_network));
            headView.setVisibility(View.GONE);
            resetState();
        } else {
            loadData();
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_customer_master;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial order id from newInstance; showPlayMasterInfo overwrites it with the id in each
        // response.
        orderId = getArguments().getString("order_id");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice clip still playing when the fragment leaves the foreground.
        if (IjkVoicePlayer.getInstance().isBusy()) {
            IjkVoicePlayer.getInstance().reset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the adapter's play status and redraws the rows, so no row still shows as playing
        // once the fragment stops.
        refreshAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (seenGods != null) {
            seenGods.clear();
        }
        if (acceptedGods != null) {
            acceptedGods.clear();
        }
    }

    public final void refreshAdapter() {
        adapter.resetPlayStatus();
        adapter.notifyDataSetChanged();
    }

    public final void initViews(final View view) {
        // A fresh list on each view build; showPlayMasterInfo also recreates it if it is null.
        gods = new ArrayList<>();
        refreshLayout = (EvmeBexRefreshLayout) view.findViewById(R.id.refresh_content);
        recyclerView = (RecyclerView) view.findViewById(R.id.msater_recycler_list);
        headView = View.inflate(getActivity(), R.layout.item_master_headview, null);
        initTopViews(headView);

        layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ColorDividerDecoration(getContext(), 1, ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_padding_8), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.chat_notify_text)));
        adapter = new MasterListAdapter();
        // The header is a row of the adapter, so the counts scroll with the list.
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        adapter.setData(getActivity(), gods);
        adapter.setNewData(gods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter supplies the row's entry. `gameId` is the String from the last
                // response, converted to an int here for startOrder.
                selectedGod = (AcceptGodsEntity) adapter.getData().get(position);
                startOrder(ValueOf.toInt(gameId));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (IjkVoicePlayer.getInstance().isBusy()) {
                    IjkVoicePlayer.getInstance().reset();
                }
                // Resetting the offset makes the next response clear the list and start again from
                // the first page.
                godCount = 0;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    /**
     * Requests a page of 10 starting at godCount; after a first page of 10, a load-more asks for
     * (10, 10).
     */
    public void loadData() {
        presenter.loadPlayMasters(10, godCount);
    }


    /**
     * Called from CustomerFragment on a sync event. With fewer than 10 entries (for example 4) it
     * reloads from that offset, as loadPlayMasters(10, 4); from 10 on it asks the presenter to
     * refresh.
     */
    public void loadMore() {
        if (godCount < 10) {
            presenter.loadPlayMasters(10, godCount);
        } else {
            presenter.refreshPlayMasters();
        }
    }

    /**
     * The parameter hides the String field, so the map's "game_id" holds this int while the
     * success callback stores the field's String.
     */
    public void startOrder(int gameId) {
        if (selectedGod == null) {
            return;
        }
        // Records a ChooseGod analytics event with the chosen master's id and name before payment
        // starts.
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("ChooseGod");
        sensorsTracker.addProperty("godplayeID", Integer.valueOf(selectedGod.getGod_id()));
        sensorsTracker.addProperty("godplayeName", selectedGod.getGod_name());
        sensorsTracker.track();

        // Only success has an effect; cancel and failure leave the screen as it is.
        PayCallback payCallback = new PayCallback() {
            @Override
            public void onPaySuccess(EventPlayPushPopup event, String orderId, PayOrderInfo order) {
                final FriendsManager friendsModule = ModuleHolder.getInstance().getFriendsManager();
                if (null != friendsModule) {
                    friendsModule.addFriendWithNote(getActivity(), orderId, selectedGod.getGod_id() + "", selectedGod.getGod_name(), false);
                }
                // store the game id under god id + user id
                MmkvHelper.saveString(selectedGod.getGod_id() + "_" + UserSession.getHxUserId(), CustomerMasterFragment.this.gameId);
                // The payment callback posts the same page switch (argument 1) as
                // CustomerFragment's error dialog.
                EventBus.getDefault().post(new EventPlaySwitchPage(1));
            }

            @Override
            public void onPayCancel() {
            }

            @Override
            public void onPayFail(EventPlayPushPopup event, String tag) {

            }
        };
        HashMap map = new HashMap<>();
        map.put("god_id", selectedGod.getGod_id());
        map.put("god_name", selectedGod.getGod_name());
        map.put("game_id", gameId);
        map.put("order_id", orderId);
        map.put("hours", hours);
        map.put("orderpage", "即时约");
        // Payment data comes from the fields filled by the last showPlayMasterInfo (orderId,
        // hours) and from the row tapped.
        OrderPayManager.getInstance().startPayAction(getActivity(), 128, map, null, null, payCallback);
    }


    public final void initTopViews(View view) {
        msgText = (TextView) view.findViewById(R.id.tv_msg);
        orderStateText = (TextView) view.findViewById(R.id.tv_order_state);
        orderStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog();
            }
        });
    }

    /**
     * The dialog is built once and then reused. Its strings are read on each call but only used
     * the first time. The positive button stops voice playback and asks the presenter to search
     * masters for the current order, and it does this only when orderId is not empty.
     */
    public void showOptionsDialog() {
        String title = getResources().getString(R.string.order_state_dialog_title);
        String description = getResources().getString(R.string.order_state_dialog_content);
        String cancelOrderTips = getResources().getString(R.string.order_state_dialog_negative);
        String solveProblem = getResources().getString(R.string.order_state_dialog_positive);
        if (dialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setDarkTheme(true);
            builder.setTitle(title);
            builder.setContent(description);
            builder.setNegativeButton(cancelOrderTips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(solveProblem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!StringUtils.isEmptyOrNullStr(orderId)) {
                        if (IjkVoicePlayer.getInstance().isBusy()) {
                            IjkVoicePlayer.getInstance().reset();
                        }
                        presenter.searchPlayMasters(orderId, "");
                    }
                }
            });
            builder.setCancelable(true);
            builder.setAutoDismiss(true);
            dialog = builder.build();
        }
        dialog.show();
    }

    @Override
    public void showPlayMasterInfo(PlayMasterInfoEntity masterInfoEntity) {
        this.masterInfo = masterInfoEntity;
        if (null == gods) {
            gods = new ArrayList<>();
        }
        // godCount 0 marks a first load or a refresh, so all three lists are cleared before the
        // new page is added.
        if (godCount == 0) {
            gods.clear();
            seenGods.clear();
            acceptedGods.clear();
        }
        if (null != masterInfo) {
            headView.setVisibility(View.VISIBLE);
            msgText.setText(getString(R.string.master_push_pop_count, masterInfoEntity.getPush_number(), masterInfoEntity.getPop_number()));
            SpannableStringBuilder style = new SpannableStringBuilder(msgText.getText().toString());
            // Colors two parts of the formatted text: the pushed count from character 11, and the
            // popped count from 6 characters after the pushed count ends. With pushed "12" and
            // popped "3", the spans cover characters 11–13 and 19–20. The formatted string must
            // keep this layout for the spans to fall on the numbers.
            style.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.black)), 11, 11 + masterInfo.getPush_number().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.black)), 11 + 6 + masterInfo.getPush_number().length(), 11 + 6 + masterInfo.getPush_number().length() + masterInfo.getPop_number().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            msgText.setText(style);
            ArrayList<AcceptGodsEntity> countryModelList = masterInfoEntity.getAccept_gods();
            if (null != countryModelList && countryModelList.size() > 0) {
                gods.addAll(countryModelList);
            }
            gameId = masterInfoEntity.getGame_id();
            // These fields are replaced on every response and are what startOrder and the options
            // dialog use.
            orderId = masterInfoEntity.getOrder_id();
            hours = masterInfoEntity.getHours();
            if (null != gods && gods.size() > 0) {
                adapter.setSelectedKey(gameId);
                // addUniqueGods walks the whole `gods` list each time, but entries seen on earlier
                // pages are skipped. Example: two pages of 10 with 2 repeats give 20 in `gods`, 18
                // in `acceptedGods`, and godCount 20.
                adapter.setNewData(addUniqueGods(gods));
            }
            godCount = gods.size();
        }
        // Both are stopped, so whichever spinner started the load closes.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Returns `acceptedGods` itself, not a copy, after adding the entries of `gods` that are not
     * yet in `seenGods`.
     */
    public ArrayList addUniqueGods(ArrayList gods) {
        for (int i = 0; i < gods.size(); i++) {
            if (seenGods.add(gods.get(i))) {
                acceptedGods.add(gods.get(i));
            }
        }
        return acceptedGods;
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showWaitOrder(WaitTakeOrderBean order) {
        // Updates the header only when status is 2 and type is 1, and uses the same span offsets
        // as showPlayMasterInfo applied to the numbers as text.
        if (null != order) {
            if (null != order.getBannars()) {
                PlayUtil.saveBanner(JSON.toJSONString(order.getBannars()));
            }
            if (order.getStatus() == 2 && order.getType() == 1) {
                msgText.setText(getString(R.string.master_push_pop_count, order.getPush_number() + "", order.getPop_number() + ""));
                SpannableStringBuilder style = new SpannableStringBuilder(msgText.getText().toString());
                style.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.black)), 11, 11 + (order.getPush_number() + "").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.black)), 11 + 6 + (order.getPush_number() + "").length(), 11 + 6 + (order.getPush_number() + "").length() + (order.getPop_number() + "").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                msgText.setText(style);
            }
        }
    }

    @Override
    public void hideRefresh() {
        // Ends both spinners when the presenter gives up on a load.
        resetPage();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onPlayMasterEmpty() {
        // An empty master list clears the stored "isEntertainment" flag and posts
        // PlayStateEvent(0); error code 102 in showPlayMasterError does the same.
        MmkvHelper.saveBoolean("isEntertainment", false);
        EventBus.getDefault().post(new PlayStateEvent(0));
    }

    @Override
    public boolean isAlived() {
        // Lets the presenter skip view updates once the fragment is no longer added.
        return isAdded();
    }

    @Override
    public void showPlayMasterError(int errCode, String errorMsg) {
        if (errCode == 102) {
            MmkvHelper.saveBoolean("isEntertainment", false);
            EventBus.getDefault().post(new PlayStateEvent(0));
        }
    }

    @Override
    public PlayMasterHomePresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    public final void resetPage() {

    }

    public final void resetState() {

    }
}
