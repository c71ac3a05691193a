/*
 * Hosts the pay-platform chooser on the order screen and turns the chosen platform into a payment
 * request. It builds the platform list from the stored selection, the pay mode and the balance
 * data pushed into updateBalance, and shows it in a horizontal RecyclerView whose item clicks
 * store the new choice. submitPayment maps the selection and the balance's payment channel to a
 * payment type. It then either opens a mini program, asks the presenter to pay an existing order
 * (mode 8) or to create one. onOrderCreated reads the returned reco_type and posts an
 * EventPayLoading before starting the matching SDK call, or hands a web URL to the gift module.
 */
package com.evmebex.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UrlEncodeUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.pay.R;
import com.evmebex.pay.bean.ModifyPlayOrder;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.bean.PayOrderInfoBean;
import com.evmebex.pay.bean.PayPlatform;
import com.evmebex.pay.events.EventPayLoading;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config2.AppConfig;
import app.core.pay.callback.PayCallbackHub;
import app.order.contract.PayOrderContract;
import app.order.contract.PayOrderStateView;
import app.core.pay.decoration.PlatformItemDecoration;
import app.core.pay.event.PayAgreementEvent;
import app.core.pay.event.RechargeEvent;
import app.core.pay.contract.ConfirmableFragment;
import app.core.pay.contract.OrderSelectPresenter;
import order.ui.OrderPayManager;
import app.order.presenter2.PayOrderPresenter;
import pay.channel.UnifyPayManager;
import wechat.pay.WeChatPayManager;
import app.social.control.FriendsManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.SubscribeHelper;
import app.cache.MmkvHelper;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewPayFragment extends BasePayFragment<PayOrderStateView, PayOrderContract> implements PayOrderStateView, View.OnClickListener, ConfirmableFragment {

    public static final String TAG = NewPayFragment.class.getSimpleName();

    /**
     * Payment-type codes read from AppConfig at class load. submitPayment writes them into the
     * "payment_type" request parameter, and onOrderCreated puts some of them into EventPayLoading.
     */
    public static final int ALIPAY_PAY_TYPE = AppConfig.getPermissionRequestCode();

    public static final int WECHAT_PAY_TYPE = AppConfig.getRequestCode102();

    public static final int ALIPAY_ALT_PAY_TYPE = AppConfig.getRequestCode511();

    public static final int PAY_TYPE_OTHER = AppConfig.getRequestCode510();

    public static final int WECHAT_ALT_PAY_TYPE = AppConfig.getRequestCode515();

    public static final int UNIONPAY_PAY_TYPE = AppConfig.getRequestCode512();//银联支付

    /**
     * Set from the balance response in updateBalance. Values 1 and 2 switch platform 1001 to
     * ALIPAY_ALT_PAY_TYPE, and values 1 and 3 switch platform 1002 to WECHAT_ALT_PAY_TYPE. Any
     * other value keeps the default types.
     */
    public int paymentChannel = 0;

    public PayOrderInfo payOrderInfo;//订单信息

    /**
     * Comes from the balance response and is appended, unencoded, as the mp_header query parameter
     * in launchH5Pay.
     */
    public String mpHeader;

    public RecyclerView platformRecycler;
    public PlatformAdapter platformAdapter;
    public TextView balanceView;
    public TextView rechargeView;
    /**
     * Set from outside through setAgreementChecked. submitPayment refuses to create a mode-4 order
     * while it is false.
     */
    public boolean agreementChecked;

    public String orderId;

    public HashMap<String, Object> extraParams;

    /**
     * gouliangNum is the balance from updateBalance. gouliangText is the order amount passed to
     * setPayParams and parsed with ValueOf when the two are compared.
     */
    public long gouliangNum;
    public String gouliangText;

    /**
     * Delays SDK launches in onOrderCreated by 500 ms. onDestroyView sets it to null, so each use
     * re-creates it when it is missing.
     */
    public Handler payDelayHandler = new Handler(); // 用于延迟调起支付SDK

    public String bubbleText;

    /**
     * resumeEnabled is cleared by onActivityResult for request code 100 and restored in onDestroy.
     * While it is false, onResume does not repeat the gouliang pay hint.
     */
    public boolean resumeEnabled = true, isModifyOrderFlag;
    public int payMode = 0;
    public ModifyPlayOrder modifyOrder;

    /**
     * Static accessors let the anonymous listeners and Runnables below reach fragment state
     * through an explicit NewPayFragment.this.
     */
    public static long getGouliangNum(NewPayFragment fragment) {
        return fragment.gouliangNum;
    }

    public static Activity getFragmentActivity(NewPayFragment fragment) {
        return fragment.getCurrentActivity();
    }

    public static void setRechargeVisibility(NewPayFragment fragment, int visibility) {
        fragment.updateRechargeVisibility(visibility);
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_new_pay;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public PayOrderContract createPresenter() {
        return new PayOrderPresenter();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops the presenter's balance subscription as soon as the view exists; what that
        // involves lies inside the presenter.
        presenter.unsubscribeBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is shown again on each resume unless an activity result for request code 100
        // has disabled it, or the listener's order type is 64.
        if (resumeEnabled && !TextUtils.isEmpty(gouliangText)) {
            if (payListener != null && payListener.getOrderType() != 64) {
                payListener.showPayHint(ResUtil.getString(R.string.pay_submit_order_showing_gouliang_info, gouliangText));
            }
        }
    }

    public final Activity getCurrentActivity() {
        // Falls back to AppManager's top activity when the fragment is detached, so SDK calls
        // still get an Activity. The result can still be null if AppManager has none.
        Activity currentActivity = getActivity();
        if (currentActivity == null) {
            currentActivity = AppManager.getAppManager().topActivity();
        }
        return currentActivity;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        this.balanceView = (TextView) findViewById(R.id.tv_balance);
        this.rechargeView = (TextView) findViewById(R.id.tv_go_recharge);
        this.platformRecycler = (RecyclerView) findViewById(R.id.platform_recycler);

        // The views must be assigned before buildPlatformList runs, because it may call
        // refreshBalanceView, which uses both TextViews without null checks.
        List<PayPlatform> platformList = buildPlatformList();
        PlatformAdapter adapter = new PlatformAdapter(platformList);
        this.platformRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.platformRecycler.addItemDecoration(new PlatformItemDecoration(DensityUtil.dip2px(20.0F)));
        this.platformRecycler.setAdapter(adapter);
        this.platformAdapter = adapter;

        this.rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the subscribe dialog with the current balance; the call is skipped when
                // ModuleHolder has no SubscribeHelper.
                long gouliang = getGouliangNum(NewPayFragment.this);
                SubscribeHelper subscribeHelper = ModuleHolder.getInstance().getSubscribeHelper();
                if (subscribeHelper != null) {
                    subscribeHelper.showSubscribeDialog(
                            getContext(),
                            gouliang,
                            0L,
                            2,
                            "下单页面"
                    );
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.platformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped item as selected, compared by reference. Only platform
                // 1003 shows the balance and recharge views. The id is saved in OrderPayManager so
                // later buildPlatformList calls restore the choice.
                PayPlatform platform = (PayPlatform) adapter.getItem(position);
                if (platform != null) {
                    List<PayPlatform> data = adapter.getData();

                    for (PayPlatform p : data) {
                        if (p == platform) {
                            p.setSelected(true);
                        } else {
                            p.setSelected(false);
                        }
                    }
                    int platformType = platform.getPlatform();
                    if (platformType == 1003) {
                        setRechargeVisibility(NewPayFragment.this, View.VISIBLE);
                    } else {
                        setRechargeVisibility(NewPayFragment.this, View.INVISIBLE);
                    }
                    // Without this write, the next rebuild from setPayParams or updateBalance
                    // would reset the selection to the old stored id.
                    OrderPayManager.getInstance().setNoUserId(platform.getPlatform());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        refreshPayHint();
    }

    /**
     * Builds the list in the order 1003 (only when payMode is not 64), 1001, 1002. The item whose
     * id equals OrderPayManager's stored value is selected. A stored 0 or an unknown id leaves
     * nothing selected, and getSelectedPlatformId then returns 0.
     */
    public final List<PayPlatform> buildPlatformList() {
        List<PayPlatform> platformList = new ArrayList<>();
        int selectPlatform = OrderPayManager.getInstance().getNoUserId();
        // In mode 64, platform 1003 is left out. A stored 1003 is rewritten to 1001, so the user
        // still sees a selected item. Example: stored 1003 with payMode 64 gives [1001 selected,
        // 1002].
        if (payMode != 64) {
            PayPlatform payPlatform = new PayPlatform
                    (
                            1003,
                            R.drawable.icon_pay_gl_big,
                            ResUtil.getString(R.string.a_2366),
                            selectPlatform == 1003
                    );
            // Only the 1003 item is flagged as recommended, and its selection decides whether the
            // balance and recharge views show.
            payPlatform.setRecommend(true);
            platformList.add(payPlatform);
            if (selectPlatform == 1003) {
                updateRechargeVisibility(View.VISIBLE);
            } else {
                updateRechargeVisibility(View.INVISIBLE);
            }
        } else {
            updateRechargeVisibility(View.INVISIBLE);
            if (selectPlatform == 1003) {
                OrderPayManager.getInstance().setNoUserId(1001);
            }
        }

        // Read again because the mode-64 branch above may have just changed the stored id.
        selectPlatform = OrderPayManager.getInstance().getNoUserId();
        PayPlatform payPlatform = new PayPlatform
                (
                        1001,
                        R.drawable.icon_pay_zfb,
                        ResUtil.getString(R.string.a_1282),
                        selectPlatform == 1001
                );

        // The bubble text from the balance response goes only on the 1001 item.
        // PlatformAdapter.convert shows it only for the item with that label.
        if (!StringUtils.isEmptyOrNullStr(bubbleText)) {
            payPlatform.setBubble_text(bubbleText);
        }
        platformList.add(payPlatform);
        platformList.add(new PayPlatform
                (
                        1002,
                        R.drawable.icon_pay_wx,
                        ResUtil.getString(R.string.a_1283),
                        selectPlatform == 1002
                ));
        return platformList;
    }

    /**
     * VISIBLE hands the decision to refreshBalanceView, which picks which of the two views appear.
     * Any other value hides both; they are null-checked here because this can run before
     * initWidgets.
     */
    public final void updateRechargeVisibility(int visibility) {
        TextView rechargeView = this.rechargeView;
        TextView balanceView = this.balanceView;
        if (visibility == View.VISIBLE) {
            refreshBalanceView();
        } else {
            if (rechargeView != null) {
                rechargeView.setVisibility(visibility);
            }

            if (balanceView != null) {
                balanceView.setVisibility(visibility);
            }
        }
    }

    /**
     * Compares the balance with the order amount parsed from gouliangText. Example: balance 500
     * and amount 300 show the balance text with a 15 dp right margin and hide recharge. Balance
     * 200 and amount 300 show the balance text with no margin plus the recharge link.
     */
    public final void refreshBalanceView() {
        long gouliangNum = this.gouliangNum;
        long gouliangOrderNum = ValueOf.toLong(this.gouliangText);
        if (gouliangNum >= gouliangOrderNum) {
            this.rechargeView.setText(R.string.pay_go_recharge);
            this.rechargeView.setVisibility(View.GONE);

            this.balanceView.setText(ResUtil.getString(R.string.pay_gouliang_balance_recharge, gouliangNum));
            this.balanceView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams balanceParams = (LinearLayout.LayoutParams) this.balanceView.getLayoutParams();
            if (balanceParams != null) {
                balanceParams.rightMargin = DensityUtil.dip2px(15.0F);
                this.balanceView.setLayoutParams(balanceParams);
            }
        } else {

            this.balanceView.setText(ResUtil.getString(R.string.pay_gouliang_container_info, gouliangNum));
            this.balanceView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams balanceParams = (LinearLayout.LayoutParams) this.balanceView.getLayoutParams();
            if (balanceParams != null) {
                balanceParams.rightMargin = DensityUtil.dip2px(0.0F);
                this.balanceView.setLayoutParams(balanceParams);
            }
            this.rechargeView.setText(R.string.pay_go_recharge);
            this.rechargeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tv_pay view is shown only in pay mode 8. When the listener's order type is 64, its hint
     * is replaced with the a3020 string.
     */
    public final void refreshPayHint() {
        TextView payView = (TextView) findViewById(R.id.tv_pay);
        if (payView != null) {
            if (payMode == 8) {
                payView.setVisibility(View.VISIBLE);
            } else {
                payView.setVisibility(View.GONE);
            }
        }

        OrderSelectPresenter payListener = this.payListener;
        if (payListener != null) {
            if (64 == payListener.getOrderType()) {
                payListener.showPayHint(getString(R.string.a3020));
            }
        }
    }

    public void setPayMode(int gameId, int mode) {
        payMode = mode;
    }

    /**
     * Stores the mode, request parameters and order amount, sets the pay hint, and then rebuilds
     * the platform list. It also refreshes the hint and tv_pay views. The selection is read before
     * the rebuild, so it reflects the list that is currently shown.
     */
    public void setPayParams(int gameId, int mode, HashMap<String, Object> param, String gouliang) {
        this.payMode = mode;
        this.extraParams = param;
        this.gouliangText = gouliang;
        int selectPlatformId = getSelectedPlatformId();
        OrderSelectPresenter payListener = this.payListener;
        if (!TextUtils.isEmpty(gouliang)) {
            if (payListener != null) {
                String showPayHint = ResUtil.getString(R.string.pay_submit_order_showing_gouliang_info, gouliang);
                // An amount that parses to 0 uses the plain submit-order text instead of the
                // gouliang text. A parse failure uses the same fallback. Example: "0" and "abc"
                // both give pay_submit_order.
                try {
                    double gouliangFloat = ValueOf.toDouble(gouliang);
                    if (gouliangFloat == 0) {
                        showPayHint = ResUtil.getString(R.string.pay_submit_order, gouliang);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showPayHint = ResUtil.getString(R.string.pay_submit_order, gouliang);
                }
                // When nothing is selected (0), platform 1001 is selected first. The hint is shown
                // only for ids 0, 1001, 1002, 1003 and 1004; any other id shows none.
                if (selectPlatformId == 1001 || selectPlatformId == 0) {
                    if (selectPlatformId == 0) {
                        int platformId = 1001;
                        selectPlatform(platformId);
                    }
                    payListener.showPayHint(showPayHint);
                } else if (selectPlatformId == 1002) {
                    payListener.showPayHint(showPayHint);
                } else if (selectPlatformId == 1003) {
                    payListener.showPayHint(showPayHint);
                } else if (selectPlatformId == 1004) {
                    payListener.showPayHint(showPayHint);
                }
            }
        } else {
            if (payListener != null) {
                payListener.showPayHint(ResUtil.getString(R.string.pay_submit_order, gouliang));
            }
        }
        // Rebuilding here applies the new payMode, so the 1003 item can appear or disappear, as
        // buildPlatformList describes.
        List<PayPlatform> platformList = buildPlatformList();
        PlatformAdapter platformAdapter = this.platformAdapter;
        if (platformAdapter != null) {
            platformAdapter.setNewData(platformList);
        }
        refreshPayHint();
    }

    public void setModifyOrderFlag(boolean flag) {
        isModifyOrderFlag = flag;
    }

    public void setModifyOrder(ModifyPlayOrder modifyPlayOrder) {
        modifyOrder = modifyPlayOrder;
    }

    @Override
    public void onSubmitClick() {
        submitPayment();
    }

    /**
     * Runs the checks in order: balance for 1003, double-click guard, WeChat registration for
     * 1002, payment-type mapping, then the pay-mode split. Every failed check returns without
     * contacting the presenter.
     */
    public final void submitPayment() {

        int platformId = getSelectedPlatformId();//支付方式
        String tempgouliang = gouliangText;
        long gouliangNum = this.gouliangNum;
        // For 1003, an empty amount returns silently, and an amount above the balance shows a
        // toast. Example: amount "300" against balance 200 is refused. This runs before the
        // double-click guard, so the toast appears on every tap.
        if (platformId == 1003) {
            if (TextUtils.isEmpty(tempgouliang)) {
                return;
            }

            long gouliangOrderNum = ValueOf.toLong(tempgouliang);
            if (gouliangOrderNum > gouliangNum) {
                ToastUtil.s(R.string.pay_gouliang_not_sufficient_funds);
                return;
            }
        }
        // Taps within 800 ms of the previous accepted one are dropped.
        if (DoubleClickCheck.isFastDoubleClick(800L)) {
            return;
        }

        if (platformId == 1002) {
            WeChatPayManager weChatPayManager = WeChatPayManager.getInstance();
            // A failed WeChat app registration stops payment on platform 1002 with an error toast.
            if (!weChatPayManager.registerWeChatApp(getContext(), AppMaster.getInstance().getWeChatPayAppID())) {
                ToastUtil.show(getBaseMvpActivity(), R.drawable.icon_release_failed, getResources().getString(R.string.a_1288));
                return;
            }
        }

        int orderType;
        // Selection 0 is treated like 1001. Example: platform 1002 with paymentChannel 3 gives
        // WECHAT_ALT_PAY_TYPE and goes straight to launchH5Pay, creating no order. 1003 and any
        // other id use 301.
        if (platformId == 1001 || platformId == 0) {
            if (paymentChannel == 1 || paymentChannel == 2) {
                orderType = ALIPAY_ALT_PAY_TYPE;
            } else {
                orderType = ALIPAY_PAY_TYPE;
            }
        } else if (platformId == 1002) {
            if (paymentChannel == 1 || paymentChannel == 3) {
                orderType = WECHAT_ALT_PAY_TYPE;
            } else {
                orderType = WECHAT_PAY_TYPE;
            }
            if (orderType == WECHAT_ALT_PAY_TYPE) {
                launchH5Pay();
                return;
            }
        } else if (platformId == 1004) {
            orderType = UNIONPAY_PAY_TYPE;
        } else {
            orderType = 301;
        }
        // Mode 8 pays an existing order whose id is in extraParams under "order_id". It skips the
        // network, agreement and null checks of the other branch, so extraParams must be set
        // first.
        if (payMode == 8) {
            presenter.requestPay(((String) extraParams.get("order_id")), orderType, extraParams);
        } else {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                ToastUtil.s(getString(R.string.a_0210));
                return;
            }
            if (payMode == 4 && !agreementChecked) {
                ToastUtil.s(getString(R.string.a_2109));
                EventBus.getDefault().post(new PayAgreementEvent());
                return;
            }
            if (null == extraParams) {
                return;
            }
            try {
                // payment_type is written into the caller's map itself, so it remains there for
                // later submissions and for mergeExtraParams.
                extraParams.put("payment_type", orderType);
                if (presenter == null) {
                    return;
                }
                if (isModifyOrderFlag) {
                    extraParams.put("isModifyOrder", isModifyOrderFlag);
                }
                boolean buyMidTypeFlg = false;
                // A missing or non-boolean "isQuickOrder" throws on the cast or the unboxing; the
                // catch turns either case into false.
                try {
                    buyMidTypeFlg = (boolean) extraParams.get("isQuickOrder");
                } catch (Exception e) {
                    // 未传入时按非快速下单处理
                }
                // The presenter creates the order; onOrderCreated in this class handles the
                // PayOrderStateView callback that carries the result.
                presenter.requestOrder(buyMidTypeFlg, platformId, payMode, extraParams);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a JSON payload from extraParams, URL-encodes it into a "q" parameter, appends
     * mp_header, and opens the WeChat mini program with that string from the top activity. Any
     * exception, such as a missing "recharge_id" failing to unbox, is printed, and nothing
     * launches.
     */
    public final void launchH5Pay() {
        try {

            HashMap map = new HashMap();
            map.put("payment_type", WECHAT_ALT_PAY_TYPE);
            map.put("gouhao", UserSession.getUserGouhao());
            map.put("mid", extraParams.get("mid"));
            map.put("source", 0);
            int rechargeId = (int) extraParams.get("recharge_id");
            // A recharge_id of 0 sends the raw "amount" instead. Example: recharge_id 0 and amount
            // 30 put amount 30 in the payload, while recharge_id 7 puts recharge_id 7.
            if (rechargeId == 0) {
                map.put("amount", extraParams.get("amount"));
            } else {
                map.put("recharge_id", rechargeId);
            }

            String url = "q=" + UrlEncodeUtils.encode(GSON.create().json(map))
                    + "&mp_header=" + mpHeader;
            WeChatPayManager.getInstance().launchMiniProgram(
                    AppManager.getAppManager().topActivity(),
                    url,
                    ""
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the id of the first selected item. It returns 0 when the adapter is missing or
     * nothing is selected, and callers treat 0 like 1001.
     */
    public final int getSelectedPlatformId() {
        PlatformAdapter adapter = this.platformAdapter;
        if (adapter != null) {
            List<PayPlatform> data = adapter.getData();
            for (PayPlatform payPlatform : data) {
                if (payPlatform.isSelected()) {
                    return payPlatform.getPlatform();
                }
            }
        }
        return 0;
    }

    /**
     * Clears every other item and redraws the list. The result is true only when a matching item
     * changed from unselected to selected during this call.
     */
    public final boolean selectPlatform(int platformId) {
        boolean hasSet = false;
        PlatformAdapter adapter = this.platformAdapter;
        if (adapter != null) {
            List<PayPlatform> data = adapter.getData();
            for (PayPlatform item : data) {
                if (platformId == item.getPlatform() && !item.isSelected()) {
                    item.setSelected(true);
                    hasSet = true;
                } else {
                    item.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
        return hasSet;
    }

    /**
     * Keeps the balance fields and then rebuilds the list, so the new bubble text and the
     * recharge-view state apply. balanceEntity must not be null.
     */
    @Override
    public void updateBalance(BalanceEntity balanceEntity) {
        gouliangNum = balanceEntity.getGou_liang_num();
        paymentChannel = balanceEntity.getPayment_channel();
        bubbleText = balanceEntity.getBubble_text();
        mpHeader = balanceEntity.getMp_header();
        // The selection is read from the old list before the rebuild, so the recharge views follow
        // what the user currently sees.
        if (NewPayFragment.this.getSelectedPlatformId() == 1003) {
            updateRechargeVisibility(View.VISIBLE);
        } else {
            updateRechargeVisibility(View.INVISIBLE);
        }
        List<PayPlatform> platformList = buildPlatformList();
        PlatformAdapter platformAdapter = this.platformAdapter;
        if (platformAdapter != null) {
            platformAdapter.setNewData(platformList);
        }
    }

    /**
     * A non-empty redirect URL takes priority and only posts a RechargeEvent. Otherwise, platform
     * 1003 posts an EventPayLoading with type 301 and the raw infoJson. All other platforms go by
     * the order bean's reco_type.
     */
    @Override
    public void onOrderCreated(PayOrderInfo payOrderInfo, PayOrderInfoBean orderInfoBean, String orderId, String infoJson) {
        this.payOrderInfo = payOrderInfo;
        this.orderId = orderId;
        if (payOrderInfo != null && !StringUtils.isEmptyOrNullStr(payOrderInfo.getRedirect_url())) {
            EventBus.getDefault().post(new RechargeEvent(payOrderInfo.getRedirect_url()));
        } else {
            int selectPaymentPlatformId = getSelectedPlatformId();
            if (selectPaymentPlatformId == 1003) {//狗粮
                EventPayLoading stateEvent = new EventPayLoading
                        (
                                4,
                                301,
                                infoJson,
                                payOrderInfo
                        );
                stateEvent.setmPayType2(payMode);
                EventBus.getDefault().post(stateEvent);
            } else {
                // Non-1003 payments need the bean; without it nothing happens and no error is
                // shown.
                if (orderInfoBean == null) return;
                String reco_type = orderInfoBean.getReco_type();
                // reco_types "2", "5" and "-1" pass a webview_url with payMode under "yuexia_key"
                // to the gift module, each taking the URL from a different bean field. Only "2"
                // also adds the referer.
                if (!TextUtils.isEmpty(reco_type) && "2".equals(reco_type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webview_url", orderInfoBean.getWeixin_h5_info());
                    bundle.putString("webview_referer", orderInfoBean.getReferer());
                    bundle.putInt("yuexia_key", payMode);
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.restoreGiftState(bundle);
                    }
                } else if (!TextUtils.isEmpty(reco_type) && "5".equals(reco_type)) {//支付宝H5支付
                    Bundle bundle = new Bundle();
                    bundle.putString("webview_url", orderInfoBean.getAlipay_h5_info());
                    bundle.putInt("yuexia_key", payMode);
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.restoreGiftState(bundle);
                    }
                } else if (!TextUtils.isEmpty(reco_type) && "-1".equals(reco_type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webview_url", orderInfoBean.getReferer());
                    bundle.putInt("yuexia_key", payMode);
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.restoreGiftState(bundle);
                    }
                } else if (!TextUtils.isEmpty(reco_type) && "1".equals(reco_type)) {  //跳转微信官方支付
                    // This branch acts only when platform 1002 is selected: it posts the loading
                    // event, then calls the WeChat SDK with the bean's weixin_info.
                    if (selectPaymentPlatformId == 1002) {
                        EventPayLoading stateEvent = new EventPayLoading
                                (
                                        4,
                                        WECHAT_PAY_TYPE,
                                        orderInfoBean.getWeixin_info(),
                                        payOrderInfo
                                );
                        stateEvent.setmPayType2(payMode);
                        EventBus.getDefault().post(stateEvent);
                        WeChatPayManager.getInstance().payWithWeChat(getCurrentActivity(), orderInfoBean.getWeixin_info(), AppMaster.getInstance().getWeChatPayAppID());
                    }
                } else if (!TextUtils.isEmpty(reco_type) && "4".equals(reco_type)) {
                    // This branch acts only when 1001 or the empty selection 0 is active. The
                    // loading event is posted at once, and the PayCallbackHub call with the
                    // alipay_info and order id follows 500 ms later on payDelayHandler.
                    if ((selectPaymentPlatformId == 1001) || (selectPaymentPlatformId == 0)) {
                        EventPayLoading stateEvent = new EventPayLoading
                                (
                                        4,
                                        ALIPAY_PAY_TYPE,
                                        orderInfoBean.getAlipay_info(),
                                        orderId,
                                        payOrderInfo
                                );
                        stateEvent.setmPayType2(payMode);
                        EventBus.getDefault().post(stateEvent);
                        if (payDelayHandler == null) {
                            payDelayHandler = new Handler();
                        }
                        payDelayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayCallbackHub.getInstance().pay(
                                        getFragmentActivity(NewPayFragment.this),
                                        orderInfoBean.getAlipay_info(),
                                        orderId
                                );
                            }
                        }, 500);
                    }
                } else if (!TextUtils.isEmpty(reco_type) && "6".equals(reco_type)) {//银联支付宝渠道
                    // This branch does not check the selected platform. It posts a loading event
                    // with type 1001 but passes yinlian_info, not alipay_info, to payAlipay after
                    // the delay.
                    EventPayLoading stateEvent = new EventPayLoading(4, 1001, orderInfoBean.getAlipay_info(), orderId, payOrderInfo);
                    stateEvent.setmPayType2(payMode);
                    EventBus.getDefault().post(stateEvent);
                    if (payDelayHandler == null) {
                        payDelayHandler = new Handler();
                    }
                    payDelayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UnifyPayManager.getInstance().payAlipay(getActivity(), orderInfoBean.getYinlian_info());
                        }
                    }, 500);
                } else if (!TextUtils.isEmpty(reco_type) && "7".equals(reco_type)) {
                    // 该类型不做处理
                } else if (!TextUtils.isEmpty(reco_type) && "8".equals(reco_type)) { //银联支付
                    // This branch acts only when platform 1004 is selected. Both branches below
                    // post the same delayed payUnionPay call; one of them creates the handler
                    // first.
                    if (selectPaymentPlatformId == 1004) {
                        EventPayLoading stateEvent = new EventPayLoading(4, 1004, orderInfoBean.getYinlian_info(), orderId, payOrderInfo);
                        stateEvent.setmPayType2(payMode);
                        EventBus.getDefault().post(stateEvent);
                        if (payDelayHandler == null) {
                            payDelayHandler = new Handler();
                            payDelayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UnifyPayManager.getInstance().payUnionPay(getActivity(), orderInfoBean.getYinlian_info());
                                }
                            }, 500);
                        } else {
                            payDelayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UnifyPayManager.getInstance().payUnionPay(getActivity(), orderInfoBean.getYinlian_info());
                                }
                            }, 500);
                        }
                    }
                } else if (!TextUtils.isEmpty(reco_type) && "9".equals(reco_type)) {
                    // Posts the whole bean in the event and opens the mini program with empty
                    // arguments, unlike launchH5Pay.
                    EventPayLoading stateEvent = new EventPayLoading
                            (
                                    4,
                                    WECHAT_ALT_PAY_TYPE,
                                    orderInfoBean,
                                    payOrderInfo
                            );
                    stateEvent.setmPayType2(payMode);
                    EventBus.getDefault().post(stateEvent);
                    WeChatPayManager.getInstance().launchMiniProgram(getActivity(), "", "");
                } else {
                    // Any other reco_type, including an empty one, ends with the a_2383 failure
                    // toast.
                    ToastUtil.show(getActivity(), R.drawable.mark, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2383));
                }
            }
        }
    }

    @Override
    public void ensureOrderInfo() {
        if (payOrderInfo == null) {
            payOrderInfo = new PayOrderInfo();
            payOrderInfo.setOrder_id(orderId);
        }
    }

    public void setAgreementChecked(boolean checked) {
        agreementChecked = checked;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            this.resumeEnabled = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumeEnabled = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (payDelayHandler != null) {
            payDelayHandler.removeCallbacks(null);
            payDelayHandler = null;
        }
    }

    @Override
    public void onPaySuccess() {
        if (payOrderInfo == null) {
            payOrderInfo = new PayOrderInfo();
            payOrderInfo.setOrder_id(orderId);
        }
        ToastUtil.s(ResUtil.getString(R.string.a_1286));
        // Only pay mode 64 sends the cross-process success broadcast after the success toast.
        if (payMode == 64) {
            ProcessBroadcastCenter.getInstance().action("com.evmebex.android.pay.activity.gotoPrepaidActivity.suc")
                    .broadcast(getContext());
        }
    }

    @Override
    public void onDispatchError() {
        // Resets the persisted "isDispatch" flag to false before showing the error toast.
        MmkvHelper.saveBoolean("isDispatch", false);
        ToastUtil.show(getActivity(), R.drawable.icon_release_failed, getResources().getString(R.string.a_1287));
    }

    @Override
    public void onPayError() {
        ToastUtil.show(getBaseMvpActivity(), R.drawable.icon_release_failed, getResources().getString(R.string.a_2385));
    }

    @Override
    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void sendMasterChatMessage(int masterId, String message) {
        // Opens a "master_chat" conversation with the message through FriendsManager; nothing
        // happens when ModuleHolder has none.
        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
        if (friendsManager != null) {
            friendsManager.openFriendChat(getBaseMvpActivity(), "master_chat", String.valueOf(masterId), message, 0);
        }
    }

    /**
     * Adds the given entries into the existing extraParams; existing keys are overwritten. It does
     * nothing for null or empty input, or before setPayParams has provided a map.
     */
    public void mergeExtraParams(HashMap<String, Object> param) {
        if (null == param ||  param.isEmpty()) {
            return;
        }
        if (extraParams != null) {
            extraParams.putAll(param);
        }
    }

    /**
     * Binds each PayPlatform to a tile. The background's activated state shows selection, and the
     * recommend badge follows the item flag.
     */
    public class PlatformAdapter extends BaseQuickAdapter<PayPlatform, BaseViewHolder> {


        public PlatformAdapter(@Nullable List<PayPlatform> data) {
            super(R.layout.item_pay_platform_layout, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PayPlatform item) {
            View bgView = helper.getView(R.id.view_background);
            ImageView iconView = helper.getView(R.id.iv_platform_icon);
            TextView platformNameView = helper.getView(R.id.tv_platform_name);
            TextView recommendView = helper.getView(R.id.tv_recommend);
            TextView tv_tag = helper.getView(R.id.tv_tag);
            bgView.setActivated(item.isSelected());
            iconView.setImageResource(item.getResourceId());
            platformNameView.setText(item.getText());
            recommendView.setVisibility(item.isRecommend() ? View.VISIBLE : View.GONE);
            // The bubble tag is matched by the item's label text, not its platform id, so it
            // appears on the 1001 item when that item carries bubble text.
            if (item.getText().equals(ResUtil.getString(R.string.a_1282)) && !StringUtils.isEmptyOrNullStr(item.getBubble_text())) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(item.getBubble_text());
            } else {
                tv_tag.setVisibility(View.GONE);
            }
        }
    }

}
