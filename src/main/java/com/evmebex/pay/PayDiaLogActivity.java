/*
 * Shows a payment sheet where the user picks a payment platform, asks the server to create an
 * order, hands the returned parameters to a wallet SDK, an in-app H5 page or a balance deduction,
 * and then confirms the outcome. Launch extras set payType, which picks the server call, along
 * with the amount, the order name and an optional parameter map. Pressing pay goes through
 * payWithParams or payByType to an order model with payInfoCallback, and its reco_type branch
 * picks the channel. Result callbacks from PayCallback, the WeChat entry, UnifyPayManager and
 * onActivityResult all lead to showPaySuccess or handlePayFailure, which report through PayUtils
 * and finish. onCreate registers this activity with the payment hubs, and onDestroy clears them.
 */
package com.evmebex.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.SerializableHashMap;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.wxapi.WXPayEntryActivity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.pay.bean.ApplyOrderStatus;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.bean.PayOrderInfoBean;
import com.evmebex.pay.bean.PayResultInfo;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.pay.utils.PayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config2.AppConfig;
import app.cache.MmkvHelper;
import app.social.control.FriendsManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.order.request.OrderPayModel;
import app.order.request.GodOrderModel;
import app.order.request.RechargeModel;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import pay.observer.CallbackObserver;
import pay.channel.UnifyPayManager;
import wechat.pay.WeChatPayManager;
import app.core.pay.event.PayStatusEvent;
import app.core.pay.callback.PayCallback;
import app.core.pay.callback.PayCallbackHub;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PayCallback so that WXPayEntryActivity and PayCallbackHub can report results to this
 * instance; both hold it only from onCreate until onDestroy clears them.
 */
public class PayDiaLogActivity extends BaseMvpActivity implements
        View.OnClickListener, PayCallback {
    /**
     * Static, so it is shared by all instances; startLoadingAnimation stores the drawable here,
     * and stopLoadingAnimation, called from finish, stops it and clears the reference.
     */
    public static AnimationDrawable loadingAnimation;
    /**
     * Codes sent to the server as payment_type; they are read from AppConfig when the class loads,
     * so they stay fixed for the process.
     */
    public final static int alipayPayType = AppConfig.getPermissionRequestCode();
    public final static int wechatPayType = AppConfig.getRequestCode102();
    public final static int gouliangPayType = AppConfig.getRequestCode512();

    /**
     * Assigned in the static block below and sent as payment_type when platform 1004 is selected.
     */
    public final static int wxacPayType;

    static {
        AppConfig.getRequestCode511();
        wxacPayType = AppConfig.getRequestCode510();
    }

    public TextView payButton, payOkButton;
    public TextView showText;

    public TextView moneyText, gouliangPayText, gouliangInfo;

    public ImageView cancelImage, wechatImage, alipayImage, gouliangImage,/**pps充值**/
            progressImage, pppayImage;

    public LocalBroadcastManager broadcastManager;
    public PayPushReceiver payPushReceiver;
    /**
     * Latest popup event accepted by onEvent; the success paths pass it to PayUtils.notifySuccess,
     * and onDestroy forwards a clone of it when it is still set.
     */
    public EventPlayPushPopup pushPopupEvent = null;

    public RelativeLayout loadingLayout;

    /**
     * Amount from the launch intent, kept as text for display and converted with ValueOf.toLong
     * wherever it is compared with the balance.
     */
    public String money, orderName;

    /**
     * Launch extra key_pay_type, default 1. It picks the endpoint in payByType; 8 routes through
     * payWithParams instead, 32 confirms results with queryPayResult, 64 hides the balance row and
     * broadcasts on success, and 1024 changes the amount format and sets isDispatch.
     */
    public int payType;
    /**
     * Selected platform row: 1001 or 0 alipay, 1002 wechat, 1003 gouliang balance, 1004 pppay.
     * onCreate seeds it from PayUtils.getNoUserIdCount, and each row tap writes it back through
     * setNoUserIdCount.
     */
    public int selectedPlatform;

    /**
     * Map from the serializeHashMap extra, null when the extra is absent; in that case the status
     * and result queries are skipped and payByType sends an empty parameter string.
     */
    public HashMap<String, Object> extraParams;

    /**
     * Both are created lazily by showPaySuccess; the runnable is built once and reused, so each
     * success posts the same delayed callback.
     */
    public Handler handler;
    public Runnable payRunnable;


    public LinearLayout selectPlatformLayout, selectChangeLayout, allLayout;

    public RelativeLayout gouliangLayout;

    public RelativeLayout alipayLayout, wechatLayout, pppayLayout;

    public RelativeLayout payChangeLoadingLayout;

    /**
     * Set when an H5 branch switches the sheet to its waiting layout; after that, the cancel icon
     * checks the result with the server instead of reporting failure.
     */
    public boolean isWebPayShown;

    /**
     * Built in initPayInfoCallback; receives the replies from confirmPayResult and queryPayResult.
     */
    public CallbackObserver payResultObserver;

    public LoadingObserver payInfoCallback;
    public LoadingObserver balanceCallback;
    public LoadingObserver orderStatusCallback;

    /**
     * Server-reported channel from the balance response; when it is 1, alipay selections are sent
     * as gouliangPayType instead of alipayPayType. It is 0 until that response arrives.
     */
    public int paymentChannel = 0;

    /**
     * Set from the order creation response and replaced by the balance-deduction reply; it is the
     * fallback when extraParams has no usable master_order_id.
     */
    public String orderId;
    public long gouLiangNum;

    public PayOrderInfo payOrderInfo;

    /**
     * Transaction number from the order response; requestPayStatus queries by it, and the balance
     * branch sends it as trade_no.
     */
    public String paymentTransNo;


    @Override
    public void initHeader() {

    }

    @Override
    public int getResourceId() {
        return R.layout.activity_pay_cash;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isAlived() {
        return false;
    }

    /**
     * PayCallback failure only re-enables the pay button, so the sheet stays open for another
     * attempt.
     */
    @Override
    public void onFail() {
        resetPayButton();
        LogUtils.e("onWait");
    }

    /**
     * Stops the shared animation before finishing, and passes zero resources to
     * overridePendingTransition so the sheet closes without a transition.
     */
    @Override
    public void finish() {
        stopLoadingAnimation();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isOpenImmersive() {
        return false;
    }

    /**
     * Binds the views and starts a balance request; when that request returns,
     * updateGouLiangBalance sets the balance row's state.
     */
    @Override
    public void initWidgets() {
        progressImage = (ImageView) findViewById(R.id.progress_image);
        cancelImage = (ImageView) findViewById(R.id.img_pay_cancel);
        cancelImage.setOnClickListener(this);

        wechatImage = (ImageView) findViewById(R.id.wechat_image);
        alipayImage = (ImageView) findViewById(R.id.zhifubao_image);
        pppayImage = (ImageView) findViewById(R.id.pppay_image);

        moneyText = (TextView) findViewById(R.id.mTv_money);
        showText = (TextView) findViewById(R.id.mShow);

        payButton = (TextView) findViewById(R.id.pay_btn);
        payButton.setOnClickListener(this);

        payOkButton = (TextView) findViewById(R.id.pay_btn_ok);
        payOkButton.setOnClickListener(this);
        selectPlatformLayout = (LinearLayout) findViewById(R.id.select_pay_platform);
        selectChangeLayout = (LinearLayout) findViewById(R.id.select_pay_change);
        allLayout = (LinearLayout) findViewById(R.id.Lin_all);
        payChangeLoadingLayout = (RelativeLayout) findViewById(R.id.pay_change_loading);

        loadingLayout = (RelativeLayout) findViewById(R.id.loading);

        alipayLayout = (RelativeLayout) findViewById(R.id.zhifubao_platform_layout);
        alipayLayout.setOnClickListener(this);

        wechatLayout = (RelativeLayout) findViewById(R.id.wechat_platform_layout);
        wechatLayout.setOnClickListener(this);

        pppayLayout = (RelativeLayout) findViewById(R.id.pppay_platform_layout);
        pppayLayout.setOnClickListener(this);
        // Uses paymentChannel as it stands when the widgets are bound: the pppay row is hidden for
        // 0 and shown for any other value.
        if (paymentChannel == 0) {
            if (pppayLayout != null) {
                pppayLayout.setVisibility(View.GONE);
            }
        } else {
            if (pppayLayout != null) {
                pppayLayout.setVisibility(View.VISIBLE);
            }
        }

        gouliangLayout = (RelativeLayout) findViewById(R.id.gouliang_platform_layout);
        gouliangLayout.setOnClickListener(this);

        gouliangPayText = (TextView) findViewById(R.id.gouliang_pay_text);
        gouliangInfo = (TextView) findViewById(R.id.gouliang_info);

        gouliangImage = (ImageView) findViewById(R.id.gouliang_image);
        // A failed balance request only shows its error message and leaves the balance row as laid
        // out.
        balanceCallback = new LoadingObserver<BalanceEntity>(null, balanceInfo -> {
            updateGouLiangBalance(balanceInfo);
        }, error -> {
            ToastUtil.s(error.getErrorMsg());
        });
        RechargeModel.getInstance().getBalance(balanceCallback);
    }

    /**
     * Stores the balance, then enables the balance row only when the amount fits. Example: money
     * "50" with balance 30 shows hint a3019 with 30, makes the row unclickable and shows the
     * disabled checkbox; with balance 80 the row is clickable and hint a3018 shows 80. A negative
     * balance hides the hint, and a null entity or empty money returns early.
     */
    public final void updateGouLiangBalance(BalanceEntity balanceInfo) {
        if (balanceInfo == null) {
            return;
        }

        gouLiangNum = balanceInfo.getGou_liang_num();

        if (TextUtils.isEmpty(money)) {
            return;
        }

        if (ValueOf.toLong(money) > gouLiangNum) {
            if (0 <= gouLiangNum) {
                gouliangInfo.setVisibility(View.VISIBLE);
                gouliangInfo.setText(ResUtil.getString(R.string.a3019, gouLiangNum));
            } else {
                gouliangInfo.setVisibility(View.GONE);
            }
            gouliangLayout.setClickable(false);
            gouliangImage.setImageResource(R.drawable.icon_pay_checkbox_no);
        } else {
            gouliangLayout.setClickable(true);
            // Keeps the selected image when the balance row is already the chosen platform.
            if (selectedPlatform != 1003) {
                gouliangImage.setImageResource(R.drawable.icon_pay_no_select);
            }

            if (0 <= gouLiangNum) {
                gouliangInfo.setVisibility(View.VISIBLE);
                gouliangInfo.setText(ResUtil.getString(R.string.a3018, gouLiangNum));
            } else {
                gouliangInfo.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onError(String message) {
        resetPayButton();
        LogUtils.e("onAuthFail" + message);
    }

    @Override
    public void onPending(String message, String extra) {
        resetPayButton();
        LogUtils.e("onAuthSuccess" + message);
    }


    /**
     * Treats every request code the same way. The loading dialog is closed first; pay_result
     * "success" leads to showPaySuccess, "fail" and "cancel" both lead to handlePayFailure, and
     * any other value leaves the sheet open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!this.isFinishing()) {
            dismissLoadingDialog();
        }
        // A null intent, for example when the launched screen returns no data, leaves the sheet as
        // it is.
        if (data == null) {
            return;
        }

        //解析支付结果
        String result = data.getExtras().getString("pay_result");
        if (result.equalsIgnoreCase("success")) {
            showPaySuccess();
        } else if (result.equalsIgnoreCase("fail")) {
            handlePayFailure();
        } else if (result.equalsIgnoreCase("cancel")) {
            handlePayFailure();
        }
    }

    /**
     * Common failure exit: clears the isDispatch flag that a payType 1024 order sets, shows the
     * failure toast, notifies PayUtils listeners and closes the sheet.
     */
    public final void handlePayFailure() {
        MmkvHelper.saveBoolean("isDispatch", false);
        ToastUtil.show(this, R.drawable.icon_release_failed,
                getResources().getString(R.string.a_1287));
        PayUtils.getInstance().notifyFailure();
        finish();
    }

    /**
     * Back closes the sheet through the default handling and shows the failure toast, but unlike
     * handlePayFailure it does not call PayUtils.notifyFailure or clear isDispatch.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtil.show(this, R.drawable.icon_release_failed, getResources().getString(R.string.a_1287));
    }

    /**
     * A cancel from the payment SDK asks the server for the real status instead of failing at
     * once: payType 32 re-queries through queryPayResult, and other types check by transaction
     * number behind a loading dialog.
     */
    @Override
    public void onCancel() {
        LogUtils.e("onCancel");

        resetPayButton();

        if (payType == 32) {
            queryPayResult();
        } else {
            //这里背景请求
            showLoadingDialog(false);
            requestPayStatus();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_pay_cancel) {
            // Once an H5 page has been shown, closing the sheet checks the order with the server;
            // before that, closing counts as a failure.
            if (isWebPayShown) {
                if (payType == 32) {
                    queryPayResult();
                } else {
                    confirmPayResult();
                }
            } else {
                handlePayFailure();
            }

        } else if (id == R.id.pay_btn) {
            // Only warns when WeChat registration fails; the order request below is still sent.
            if (selectedPlatform == 1002) { //微信支付未安装时要提醒
                if (!WeChatPayManager.getInstance().registerWeChatApp(this, AppMaster.getInstance().getWeChatPayAppID())) {
                    ToastUtil.show(this, R.drawable.icon_release_failed,
                            getResources().getString(R.string.a_1288));
                }
            }
            dismissLoadingDialog();

            // Stays disabled until resetPayButton or payResultObserver re-enables it, so repeated
            // taps cannot create duplicate orders.
            payButton.setEnabled(false);
            payButton.setText(ResUtil.getString(R.string.a3010));

            // payType 8 sends the extra map with payment_type through createOrder; every other
            // type goes through payByType and its per-type endpoint.
            if (payType == 8) {
                payWithParams(selectedPlatform, extraParams);
            } else {
                payByType(selectedPlatform);
            }

        } else if (id == R.id.pay_btn_ok) {
            confirmPayResult();
        } else if (id == R.id.zhifubao_platform_layout) {
            // Each row tap stores the choice in PayUtils and then refreshes the check images.
            selectedPlatform = 1001;
            PayUtils.getInstance().setNoUserIdCount(selectedPlatform);

            updatePlatformSelection();

        } else if (id == R.id.wechat_platform_layout) {
            selectedPlatform = 1002;
            PayUtils.getInstance().setNoUserIdCount(selectedPlatform);

            updatePlatformSelection();

        } else if (id == R.id.gouliang_platform_layout) {
            selectedPlatform = 1003;
            PayUtils.getInstance().setNoUserIdCount(selectedPlatform);

            updatePlatformSelection();

        }

        // Reports every click to the analytics SDK, including clicks on views not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Order matters: the extras must be read before updatePlatformSelection and
     * updateGouLiangLayoutVisibility, which depend on selectedPlatform and payType. moneyText is
     * used right after super.onCreate, so the views must already be bound by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取map参数
        SerializableHashMap params = (SerializableHashMap) getIntent().getSerializableExtra("serializeHashMap");
        if (params != null) {
            this.extraParams = params.getMap();
        }

        //获取类型
        payType = getIntent().getIntExtra("key_pay_type", 1);
        money = getIntent().getStringExtra("money");
        orderName = getIntent().getStringExtra("key_order_name");

        selectedPlatform = PayUtils.getInstance().getNoUserIdCount();
        // payType 1024 formats the amount with string s_0104; other types show it after a yuan
        // sign.
        if (payType == 1024) {
            moneyText.setText(ResUtil.getString(R.string.s_0104, money));
        } else {
            moneyText.setText("￥  " + money);
        }
        showText.setText(TextUtils.isEmpty(orderName) ? "" : orderName);
        updatePlatformSelection();

        // Both hubs keep a reference to this activity until onDestroy clears them.
        WXPayEntryActivity.setPayCallback(this);
        PayCallbackHub.getInstance().setCallback(this);

        initPayInfoCallback();
        initOrderStatusCallback();

        loadPaymentChannel();

        registerPushReceiver();
        updateGouLiangLayoutVisibility();
        registerAuthCallback();
    }

    /**
     * Detaches from the payment hubs first, then forwards any pending popup to PayUtils, posts
     * PayStatusEvent(0), cancels the outstanding requests and unregisters the local receiver.
     */
    @Override
    public void onDestroy() {
        PayCallbackHub.getInstance().callback = null;
        WXPayEntryActivity.payCallback = null;
        WeChatPayManager.getInstance().unregisterWeChatApp();
        super.onDestroy();

        if (this.pushPopupEvent != null) {
            try {
                // A clone is passed on; any exception from cloning or notifying is swallowed so
                // teardown goes on.
                EventPlayPushPopup tempPushPopup = (EventPlayPushPopup) this.pushPopupEvent.clone();
                PayUtils.getInstance().notifyPlayPush(tempPushPopup, orderId);
                this.pushPopupEvent = null;
            } catch (Exception e) {
            }
        }

        EventBus.getDefault().post(new PayStatusEvent(0));
        if (this.payInfoCallback != null) {
            this.payInfoCallback.cancel();
        }

        if (payResultObserver != null) {
            payResultObserver.dispose();
        }

        if (this.orderStatusCallback != null) {
            this.orderStatusCallback.cancel();
        }
        unregisterPushReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Accepts a popup only while this activity is in front. Types 4 and 128 keep the sheet open
     * and only store the event for the success path; other types stop listening and finish, so
     * onDestroy forwards the event.
     */
    @Subscribe
    public void onEvent(EventPlayPushPopup pushPopup) {
        Activity currActivity = AppManager.getAppManager().currentActivity();
        if (currActivity == null || (currActivity != this) || pushPopup == null) {
            return;
        }
        this.pushPopupEvent = pushPopup;
        if (this.payType != 4 && this.payType != 128) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            finish();
        }
    }

    /**
     * 支付成功的回调
     */
    @Override
    public void onSuccess() {
        // Reached through WXPayEntryActivity or PayCallbackHub, and shares the success path used
        // by onActivityResult.
        showPaySuccess();
    }

    /**
     * 购买订单状态确认
     */
    public void requestPayStatus() {
        // Without extraParams no query is made, and only the dialog opened by onCancel is closed.
        if (extraParams != null) {
            GodOrderModel.getInstance().getApplyOrderStatus(this, paymentTransNo, orderStatusCallback);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Asks OrderPayModel.pay for the order's result; the id is master_order_id from extraParams,
     * or this.orderId when isEmptyOrNullStr rejects it. The reply arrives in payResultObserver.
     */
    public void confirmPayResult() {
        if (extraParams != null) {
            String orderId = "";
            if (extraParams != null) {
                orderId = String.valueOf(extraParams.get("master_order_id"));
            }
            orderId = StringUtils.isEmptyOrNullStr(orderId) ? PayDiaLogActivity.this.orderId : orderId;
            OrderPayModel.getInstance().pay(this, orderId, payResultObserver);
        }
    }

    /**
     * When master_order_id is usable it is sent as is; otherwise a JSON body {"order_id": orderId}
     * goes to payGodOrder behind a loading dialog. The reply lands in payResultObserver.
     */
    public final void queryPayResult() {
        if (extraParams != null) {
            String masterOrderId = String.valueOf(extraParams.get("master_order_id"));
            String orderId = !StringUtils.isEmptyOrNullStr(masterOrderId) ? masterOrderId : PayDiaLogActivity.this.orderId;
            Map<String, Object> param = new HashMap();
            param.put("order_id", orderId);
            String jsonStr = JSON.toJSONString(param);
            if (!TextUtils.isEmpty(jsonStr)) {
                showLoadingDialog(false);
                GodOrderModel.getInstance().payGodOrder(this,
                        StringUtils.isEmptyOrNullStr(masterOrderId) ? jsonStr : masterOrderId, payResultObserver);
            }
        }
    }

    /**
     * Replaces the sheet with the loading layout. payType 32 confirms through queryPayResult;
     * other types wait 2000 ms, then notify success, show a toast, broadcast for type 64 and
     * finish.
     */
    public final void showPaySuccess() {
        allLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        resetPayButton();

        if (payType == 32) {
            queryPayResult();
        } else {
            startLoadingAnimation();

            if (handler == null) {
                handler = new Handler();
            }

            if (payRunnable == null) {
                payRunnable = () -> {

                    // If the order response never arrived, a minimal PayOrderInfo carrying only
                    // orderId is reported.
                    if (payOrderInfo == null) {
                        payOrderInfo = new PayOrderInfo();
                        payOrderInfo.setOrder_id(orderId);
                    }
                    PayUtils.getInstance().notifySuccess(pushPopupEvent, orderId, payOrderInfo);
                    ToastUtil.s(ResUtil.getString(R.string.a_1286));

                    // Only payType 64 sends this cross-process broadcast before closing.
                    if (payType == 64) {
                        ProcessBroadcastCenter.getInstance()
                                .action("com.evmebex.android.pay.activity.gotoPrepaidActivity.suc")
                                .broadcast(PayDiaLogActivity.this);
                    }

                    finish();
                };
            }
            // Posting again before the delay ends queues the same runnable twice.
            handler.postDelayed(payRunnable, 2000L);
        }
    }


    /**
     * Builds the observer that receives the created order: it stores orderId and paymentTransNo,
     * caches orderId per user, then either finishes a balance payment or parses pay_params and
     * branches on reco_type. It also builds payResultObserver, which maps the server status to
     * success, a chat or failure.
     */
    public final void initPayInfoCallback() {
        payInfoCallback = new LoadingObserver<PayOrderInfoBean>(null, response -> {
            dismissLoadingDialog();

            if (payType == 1024) {
                MmkvHelper.saveBoolean("isDispatch", true);
            }

            // Round-trips the response through JSON to convert it into PayOrderInfo.
            payOrderInfo = JSON.parseObject(JSON.toJSONString(response), PayOrderInfo.class);

            if (payOrderInfo == null) {
                return;
            }

            orderId = payOrderInfo.getOrder_id();
            paymentTransNo = payOrderInfo.getPayment_trans_no();
            String message = "getPayInfo Orderid   =====  " + orderId;

            // The key includes the current user's id, so each user's last order id is stored
            // separately.
            MmkvHelper.saveString("orderid_key" + UserSession.getHxUserId(), orderId);

            PayOrderInfoBean payOrderInfoBean = null;

            if (!StringUtils.isEmpty(payOrderInfo.getPay_params())) {
                payOrderInfoBean = JSON.parseObject(payOrderInfo.getPay_params(), PayOrderInfoBean.class);
            }

            // A balance payment needs no third party: the transaction number goes to
            // finishGodOrder, and a non-null reply becomes the new orderId before the success path
            // runs. Any error ends in handlePayFailure.
            if (selectedPlatform == 1003) {

                LoadingObserver callback = new LoadingObserver<String>(getMvpView(),
                        responseInfo -> {

                            if (responseInfo != null) {
                                orderId = ValueOf.toString(responseInfo);
                                showPaySuccess();
                            }

                        }, errorInfo -> {
                    if (errorInfo != null) {
                        ToastUtil.s(errorInfo.getErrorMsg());
                    }
                    handlePayFailure();

                });

                Map<String, Object> param = new HashMap();
                param.put("trade_no", payOrderInfo.getPayment_trans_no());
                String jsonStr = JSON.toJSONString(param);
                GodOrderModel.getInstance().finishGodOrder(null, jsonStr, callback);
                return;
            }

            // When pay_params is missing or empty, the button is reset so the user can try again.
            if (payOrderInfoBean == null) {
                resetPayButton();
                ToastUtil.show(this, R.drawable.mark, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2383));
                return;
            }
            String recoverType = payOrderInfoBean.getReco_type();
            Bundle bundle = null;

            // reco_type 2, 5 and -1 switch to the waiting layout and pass the gift module a bundle
            // holding the webview URL and payType under yuexia_key; only -1 also closes the sheet
            // immediately.
            if (!TextUtils.isEmpty(recoverType)
                    && "2".equals(recoverType)) {//微信H5
                isWebPayShown = true;
                selectPlatformLayout.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                payChangeLoadingLayout.setVisibility(View.VISIBLE);
                selectChangeLayout.setVisibility(View.VISIBLE);
                bundle = new Bundle();
                bundle.putString("webview_url", payOrderInfoBean.getWeixin_h5_info());
                bundle.putString("webview_referer", payOrderInfoBean.getReferer());
                bundle.putInt("yuexia_key", payType);
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.restoreGiftState(bundle);
                }
            } else if (!TextUtils.isEmpty(recoverType)
                    && "5".equals(recoverType)) {//支付宝H5
                isWebPayShown = true;
                selectPlatformLayout.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                payChangeLoadingLayout.setVisibility(View.VISIBLE);
                selectChangeLayout.setVisibility(View.VISIBLE);
                bundle = new Bundle();
                bundle.putString("webview_url", payOrderInfoBean.getAlipay_h5_info());
                bundle.putInt("yuexia_key", payType);
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.restoreGiftState(bundle);
                }
            } else if (!TextUtils.isEmpty(recoverType)
                    && "-1".equals(recoverType)) {
                isWebPayShown = true;
                selectPlatformLayout.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                payChangeLoadingLayout.setVisibility(View.VISIBLE);
                selectChangeLayout.setVisibility(View.VISIBLE);
                bundle = new Bundle();
                bundle.putString("webview_url", payOrderInfoBean.getReferer());
                bundle.putInt("yuexia_key", payType);
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.restoreGiftState(bundle);
                }
                finish();
            } else if (!TextUtils.isEmpty(recoverType)
                    && "1".equals(recoverType)) {//微信APP支付
                // The SDK is only launched when the selection matches the returned type; otherwise
                // nothing starts here.
                if (selectedPlatform == 1002) {
                    WeChatPayManager.getInstance().payWithWeChat(this, payOrderInfoBean.getWeixin_info(), AppMaster.getInstance().getWeChatPayAppID());
                }
            } else if (!TextUtils.isEmpty(recoverType) && "4".equals(recoverType)) {//支付宝APP支付
                // Selection 0 counts as alipay here as well, matching updatePlatformSelection.
                if (selectedPlatform == 1001 || selectedPlatform == 0) {
                    PayCallbackHub.getInstance().pay(this, payOrderInfoBean.getAlipay_info(), orderId);
                }
            } else if (!TextUtils.isEmpty(recoverType) && "6".equals(recoverType)) {
                //银联充值
                UnifyPayManager.getInstance().payAlipay(this, payOrderInfoBean.getYinlian_info());
            } else if (!TextUtils.isEmpty(recoverType) && "7".equals(recoverType)) {
                // 不做处理
            } else if (!TextUtils.isEmpty(recoverType) && "8".equals(recoverType)) {
                //pps充值
                if (selectedPlatform == 1004) {
                    UnifyPayManager.getInstance().payUnionPay(this, payOrderInfoBean.getYinlian_info());
                }
            } else {
                // An unrecognised reco_type shows the a_2383 toast.
                ToastUtil.show(this, R.drawable.mark, ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2383));
            }

        }, errorInfo -> {
            // Any order creation error shows the server message and closes the sheet; code 101 is
            // shown the same way as other codes.
            if (errorInfo != null) {
                if (errorInfo.getErrorCode() == 101) {
                    ToastUtil.show(this, R.drawable.mark, errorInfo.getErrorMsg());
                } else {
                    ToastUtil.show(this, R.drawable.mark, errorInfo.getErrorMsg());
                }
            }
            if (!this.isFinishing()) {
                dismissLoadingDialog();
            }
            finish();
        });
        // Receives the order result queries. On a request error it shows the throwable's text and
        // closes the sheet.
        payResultObserver = new CallbackObserver<PayResultInfo>() {
            @Override
            public void onError(Throwable error) {
                if (error != null) {
                    ToastUtil.s(error.toString());
                }

                if (!isFinishing()) {
                    dismissLoadingDialog();
                }

                finish();
            }

            @Override
            public void onNext(PayResultInfo info) {
                // The button is re-enabled before info is checked, so a null result leaves the
                // sheet open for another attempt.
                dismissLoadingDialog();
                payButton.setEnabled(true);
                payButton.setText(ResUtil.getString(R.string.a_1284));
                if (info == null) {
                    return;
                }
                // Every non-null result clears the yuexia flag, whatever its status.
                MmkvHelper.saveBoolean("yuexia", false);
                final int status = info.getStatus();
                // Status 2 and 3 count as success, 21 opens a master_chat conversation with the
                // returned user, 22 shows a_2385 and notifies failure, and anything else goes
                // through handlePayFailure.
                switch (status) {
                    case 2:
                    case 3:
                        // finish only requests closing, so the notification below still runs in
                        // this call.
                        finish();
                        if (payOrderInfo == null) {
                            payOrderInfo = new PayOrderInfo();
                            payOrderInfo.setOrder_id(orderId);
                        }
                        PayUtils.getInstance().notifySuccess(pushPopupEvent, orderId, payOrderInfo);
                        break;
                    case 21:
                        int userId = info.getUser_id();
                        String userName = info.getUser_name();
                        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                        if (friendsManager != null) {
                            friendsManager.openFriendChat(PayDiaLogActivity.this, "master_chat", String.valueOf(userId), userName, 0);
                        }
                        finish();
                        break;
                    case 22:
                        ToastUtil.show(PayDiaLogActivity.this, R.drawable.icon_release_failed,
                                getResources().getString(R.string.a_2385));

                        PayUtils.getInstance().notifyFailure();
                        finish();
                        break;
                    default:
                        handlePayFailure();
                        break;
                }

            }
        };
    }

    /**
     * 注册聚合支付回调的接口实现
     */
    public final void registerAuthCallback() {
        // Replaces any callback UnifyPayManager held before. onStart closes the sheet, onError
        // fails and shows resultMsg parsed from the JSON message, and onSuccess leads to
        // showPaySuccess.
        UnifyPayManager.getInstance().setCallback(new pay.channel.PayCallback() {
            @Override
            public void onStart() {
                if (!isFinishing()) {
                    dismissLoadingDialog();
                }
                finish();
            }

            @Override
            public void onError(String message) {
                if (!isFinishing()) {
                    dismissLoadingDialog();
                }

                // An empty message returns without failure handling, leaving the sheet open.
                if (StringUtils.isEmptyOrNullStr(message)) {
                    return;
                }

                handlePayFailure();
                String resultMsg = "";
                // Both fastjson and org.json exceptions are caught; a message that is not JSON
                // shows only the failure toast.
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    resultMsg = jsonObject.getString("resultMsg");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

                if (StringUtils.isEmptyOrNullStr(resultMsg)) {
                    return;
                }

                ToastUtil.s(resultMsg);
            }

            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    dismissLoadingDialog();
                }

                showPaySuccess();
            }
        });
    }

    /**
     * Handles the reply to requestPayStatus: is_payed true means success, while false, a null body
     * or a request error all go through handlePayFailure.
     */
    public final void initOrderStatusCallback() {
        orderStatusCallback = new LoadingObserver<ApplyOrderStatus>(null,
                statusInfo -> {
                    if (!PayDiaLogActivity.this.isFinishing()) {
                        dismissLoadingDialog();
                    }

                    if (null != statusInfo) {
                        boolean isPayed = statusInfo.isIs_payed();
                        if (isPayed) {
                            showPaySuccess();
                        } else {
                            handlePayFailure();
                        }
                    } else {
                        handlePayFailure();
                    }

                }, errorInfo -> {
            if (!PayDiaLogActivity.this.isFinishing()) {
                dismissLoadingDialog();
            }
            handlePayFailure();
            finish();
        });
    }


    /**
     * Exactly one of the four check images gets icon_pay_select, and 0 counts as alipay; any other
     * value leaves all the images unchanged.
     */
    public final void updatePlatformSelection() {
        if (selectedPlatform == 1001 || selectedPlatform == 0) {
            alipayImage.setImageResource(R.drawable.icon_pay_select);
            wechatImage.setImageResource(R.drawable.icon_pay_no_select);

            gouliangImage.setImageResource(R.drawable.icon_pay_no_select);

            pppayImage.setImageResource(R.drawable.icon_pay_no_select);
        } else if (selectedPlatform == 1002) {
            wechatImage.setImageResource(R.drawable.icon_pay_select);
            alipayImage.setImageResource(R.drawable.icon_pay_no_select);

            gouliangImage.setImageResource(R.drawable.icon_pay_no_select);
            pppayImage.setImageResource(R.drawable.icon_pay_no_select);

        } else if (selectedPlatform == 1003) {
            gouliangImage.setImageResource(R.drawable.icon_pay_select);
            wechatImage.setImageResource(R.drawable.icon_pay_no_select);
            alipayImage.setImageResource(R.drawable.icon_pay_no_select);

            pppayImage.setImageResource(R.drawable.icon_pay_no_select);

        } else if (selectedPlatform == 1004) {
            pppayImage.setImageResource(R.drawable.icon_pay_select);

            gouliangImage.setImageResource(R.drawable.icon_pay_no_select);
            wechatImage.setImageResource(R.drawable.icon_pay_no_select);
            alipayImage.setImageResource(R.drawable.icon_pay_no_select);

        }

    }

    /**
     * Listens for action_play_push_popup on the local broadcast manager of the app context; the
     * receiver instance is reused, and unregisterPushReceiver undoes this in onDestroy.
     */
    public final void registerPushReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(AppMaster.getInstance().getAppContext());
        if (payPushReceiver == null) {
            payPushReceiver = new PayPushReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_play_push_popup");
        broadcastManager.registerReceiver(payPushReceiver, intentFilter);
    }

    /**
     * Does nothing when the button has not been bound.
     */
    public final void resetPayButton() {
        if (payButton != null) {
            payButton.setEnabled(true);
            payButton.setText(ResUtil.getString(R.string.a_1284));
        }
    }

    /**
     * The balance row is hidden only for payType 64.
     */
    public final void updateGouLiangLayoutVisibility() {
        if (payType == 64) {
            gouliangLayout.setVisibility(View.GONE);
        } else {
            gouliangLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The payType parameter holds the selected platform, not the field. It maps 1003 to 301, 1004
     * to wxacPayType, 1002 to wechatPayType, 1001 or 0 to the gouliang or alipay type by
     * paymentChannel, and anything else to 0. Example: platform 1001 with paymentChannel 1 sends
     * gouliangPayType. No connectivity check is made here, unlike payByType.
     */
    public final void payWithParams(Integer payType, Map extraParams) {

        int paymentType = 0;

        if (payType == 1003) {
            paymentType = 301;
        } else if (payType == 1004) {
            paymentType = wxacPayType;
        } else if (payType == 1002) {
            paymentType = wechatPayType;
        } else if (payType == 1001 || payType == 0) {
            paymentType = this.paymentChannel == 1 ? gouliangPayType : alipayPayType;
        }

        String params = buildPayParams(extraParams, paymentType);

        OrderPayModel.getInstance().createOrder(PayDiaLogActivity.this, params, payInfoCallback);

    }

    /**
     * Same platform mapping as payWithParams, then a connectivity check, then the endpoint chosen
     * by the field payType. Types 1 and 16 both call cancelOrder, and unknown types send nothing.
     */
    public final void payByType(Integer payType) {

        // The local holds the payment_type code, while the server channel is read as
        // this.paymentChannel.
        int paymentChannel = 0;

        if (payType == 1003) {
            paymentChannel = 301;
        } else if (payType == 1004) {
            paymentChannel = wxacPayType;
        } else if (payType == 1002) {
            paymentChannel = wechatPayType;
        } else if (payType == 1001 || payType == 0) {
            paymentChannel = this.paymentChannel == 1 ? gouliangPayType : alipayPayType;
        }

        // When offline it shows a toast and returns before any request.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {

            ToastUtil.s(getString(R.string.a_0210));
            return;
        }

        String params = "";
        // Writes payment_type into extraParams itself, so the map keeps it for later requests.
        if (extraParams != null) {
            extraParams.put("payment_type", paymentChannel);
            params = JSON.toJSONString(extraParams);
            LogUtils.e("luy", "json---->" + params);
        }

        switch (this.payType) {
            case 1:
                OrderPayModel.getInstance().cancelOrder(this, params, payInfoCallback);
                break;
            case 2:
                OrderPayModel.getInstance().updateOrder(this, params, payInfoCallback);
                break;
            case 4:
                OrderPayModel.getInstance().confirmOrder(this, params, payInfoCallback);
                break;
            case 16:
                OrderPayModel.getInstance().cancelOrder(this, params, payInfoCallback);
                break;
            case 32:
                GodOrderModel.getInstance().applyRefund(this, params, payInfoCallback);
                break;
            case 64:
                GodOrderModel.getInstance().confirmGodOrder(this, params, payInfoCallback);
                break;
            case 128:
                GodOrderModel.getInstance().submitGodOrder(this, params, payInfoCallback);
                break;
            case 256:
                GodOrderModel.getInstance().cancelGodOrder(this, params, payInfoCallback);
                break;
            case 1024:
                GodOrderModel.getInstance().evaluateGodOrder(this, params, payInfoCallback);
                break;
            default:
                break;
        }
    }

    /**
     * The cast expects progress_bar_ani to be an animation-list drawable.
     */
    public final void startLoadingAnimation() {
        if (progressImage != null) {
            progressImage.setImageResource(R.drawable.progress_bar_ani);
            loadingAnimation = (AnimationDrawable) progressImage.getDrawable();
            if (loadingAnimation != null) {
                loadingAnimation.start();
            }
        }
    }

    public final void stopLoadingAnimation() {
        if (loadingAnimation != null) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
            loadingAnimation = null;
        }
    }

    /**
     * Returns quietly when registration never took place.
     */
    public final void unregisterPushReceiver() {
        if (broadcastManager == null) {
            return;
        }
        if (payPushReceiver == null) {
            return;
        }

        broadcastManager.unregisterReceiver(payPushReceiver);
    }

    /**
     * Adds payment_type to the caller's map, so the change is visible to the caller; a null map
     * gives an empty string, which is what createOrder then receives.
     */
    public final String buildPayParams(Map params, int payType) {

        if (params == null) {
            LogUtils.e("map is null");
            return "";
        }

        // An existing payment_type entry is overwritten.
        params.put("payment_type", payType);

        String jsonStr = JSON.toJSONString(params);

        return jsonStr;
    }

    /**************************************************************************
     *                          加载支付渠道列表
     **************************************************************************/
    public final void loadPaymentChannel() {

        // paymentChannel is stored before the isAlived check, so payByType and payWithParams see
        // it whatever that check returns.
        RechargeModel.getInstance().getBalance(new QuietObserver<BalanceEntity>(getMvpView(), model -> {
            paymentChannel = model.getPayment_channel();

            if (!isAlived()) {
                return;
            }

            gouLiangNum = model.getGou_liang_num();
            // An amount of zero or less hides the balance row; otherwise a non-negative balance
            // shows the row with hint a3019.
            if (ValueOf.toLong(money) <= 0) {
                gouliangLayout.setVisibility(View.GONE);
            } else {
                if (0 <= gouLiangNum) {
                    gouliangLayout.setVisibility(View.VISIBLE);
                    gouliangPayText.setText(ResUtil.getString(R.string.a3019, gouLiangNum));
                } else {
                    if (gouLiangNum > ValueOf.toLong(money)) {//余额足够就显示
                        gouliangLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, error -> {
            if (!isAlived()) {
                return;
            }
            ToastUtil.showToast(error.getErrorMsg());
        }));
    }


    /**
     * Forwards the broadcast popup to onEvent, which applies the same foreground check as EventBus
     * delivery.
     */
    public class PayPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String pushAction = intent.getAction();
            if ("action_play_push_popup".equals(pushAction)) {
                EventPlayPushPopup pushPopup = intent.getParcelableExtra("key_play_push_popup");
                PayDiaLogActivity.this.onEvent(pushPopup);
            }
        }
    }
}
