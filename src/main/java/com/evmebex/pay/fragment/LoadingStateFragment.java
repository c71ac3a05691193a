/*
 * Shows the outcome of a recharge. It plays a loading, success or failure animation, runs a
 * countdown that closes the host activity after success, and offers a support button and a confirm
 * button. State arrives through onPayLoadingUpdated (payState 1 success, 2 or 3 failure, 4
 * loading) and through the presenter callbacks onPayResult, onPayError and onDispatchError. Each
 * of these redraws the views and sets the host's close button through setFooterVisibility.
 * onResume replays the animation for the current state after 300 ms and, for pay type 301, asks
 * the presenter to query the result after 1500 ms. Push popups come by local broadcast or EventBus
 * into pendingPopup, which is passed on when the activity closes or the view is destroyed.
 */
package com.evmebex.pay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.replay.entity.PlaySyncBean;
import com.evmebex.pay.R;
import com.evmebex.pay.activity.NewPayActivity;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPayLoading;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.pay.utils.PayUtils;
import com.evmebex.pay.wechat.PayWeChatOrderInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.homepage.godfall.model.GameSelection;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.FriendsManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.order.contract.PayResultContract;
import app.order.contract.PayResultView;
import app.core.pay.event.PayRefreshEvent;
import order.ui.OrderPayManager;
import app.order.presenter2.PayResultPresenter;
import app.core.pay.contract.ToolbarFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:负责充值时的加载动画
 */

public class LoadingStateFragment extends BasePayFragment<PayResultView, PayResultContract> implements PayResultView, View.OnClickListener, ToolbarFragment {
    /**
     * Returned by getFragmentTag.
     */
    public static final String TAG = LoadingStateFragment.class.getSimpleName();
    /**
     * Set in onCreateView so that onViewCreated can hand the inflated layout to bindViews.
     */
    private View rootView = null;
    /**
     * 1:充值成功，2、3:充值失败，4:loading状态
     */
    private int payState = 0;
    /**
     * Carries the two delayed runnables posted in onResume. onDestroyView clears and nulls it, so
     * onResume builds a new one when it is null.
     */
    private Handler delayHandler = new Handler();
    /**
     * Latest popup stored by onEvent. closeActivity passes it to notifyPaySuccess when a listener
     * exists, and onDestroyView forwards a clone of it and then clears it.
     */
    private EventPlayPushPopup pendingPopup = null;
    private PayWeChatOrderInfo weChatOrderInfo;
    /**
     * Set only for pay type 301. The 1500 ms query in onResume runs only when this is non-empty.
     */
    private String paymentTransNo;
    private LocalBroadcastManager localBroadcastManager;
    private PushPopupReceiver pushReceiver;
    /**
     * Null while no countdown runs. startCountdown creates a timer only when this is null, so
     * repeated success redraws never start a second timer. closeActivity cancels it and sets it
     * back to null.
     */
    private CountDownTimer countDownTimer = null;
    private GameSelection payInfo;
    private PayOrderInfo payOrderInfo;
    /**
     * Comes from onPayLoadingUpdated, or from payListener in onResume. Its pay type decides the
     * gold-coin row and the delayed result query.
     */
    private EventPayLoading payLoading;
    /**
     * Taken from payOrderInfo, but replaced by the Alipay order id for the two Alipay pay types.
     */
    private String orderId;
    private ImageView payLogo;
    private ImageView payLogoOne;
    private TextView msgText;
    private TextView goldCoinText;
    private TextView timeText;
    private TextView showText;
    private LinearLayout tipLayout;
    private LinearLayout goldCoinLayout;
    private TextView callButton;
    private TextView okButton;
    private LinearLayout callLayout;

    /**
     * Stops any countdown and finishes the host activity. Only when payListener is set does it
     * first report success to OrderPayManager with the pending popup, the order id and the order
     * info. It is reached from the countdown's end, from the OK button in state 1, and from
     * onDestroyView through the timer's onFinish.
     */
    private void closeActivity() {
        LogUtils.e("closeActivity--------------1");
        if (payListener != null) {
            OrderPayManager.getInstance().notifyPaySuccess(pendingPopup, orderId, payOrderInfo);
            LogUtils.e("closeActivity--------------2" + this.getActivity());
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            this.getActivity().finish();
        } else {
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            this.getActivity().finish();
        }
    }

    /**
     * Draws the failure view used for payState 3. It hides the loading logo, plays the fail
     * animation once on payLogoOne and hides the gold-coin row while keeping its space. It then
     * posts PayRefreshEvent for any EventBus subscribers and shows the call layout and the OK
     * button.
     */
    private void showFailState() {
        msgText.setTextColor(getContext().getResources().getColor(R.color.lyg_font_color_41));
        msgText.setText(R.string.a_1287);
        payLogoOne.setVisibility(View.VISIBLE);
        payLogo.setVisibility(View.GONE);
        goldCoinLayout.setVisibility(View.INVISIBLE);
        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_fail.webp")).getStyleBuilder();
        builder.setLoopCount(1);
        builder.build().load2(payLogoOne, new DrawableCallback() {
            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
            }
        });
        EventBus.getDefault().post(new PayRefreshEvent());
        callLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(R.string.a_2589);
    }

    /**
     * Draws the failure view for payState 2, with the same visible result and the same
     * PayRefreshEvent post as showFailState.
     */
    private void showFailure() {
        msgText.setTextColor(getContext().getResources().getColor(R.color.lyg_font_color_41));
        msgText.setText(R.string.a_1287);
        payLogo.setVisibility(View.GONE);
        payLogoOne.setVisibility(View.VISIBLE);
        goldCoinLayout.setVisibility(View.INVISIBLE);
        // setLoopCount(1) plays the animated webp a single time, so the icon stops on its last
        // frame.
        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_fail.webp")).getStyleBuilder();
        builder.setLoopCount(1);
        builder.build().load2(payLogoOne, new DrawableCallback() {
            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
            }
        });
        EventBus.getDefault().post(new PayRefreshEvent());
        callLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(R.string.a_2589);
    }

    /**
     * Draws the success view, starts the auto-close countdown and reports the invite information.
     * The countdown means a success screen finishes the activity about four seconds later unless
     * closeActivity runs first.
     */
    private void showSuccess() {
        // Colour, text and icon are set only while attached to a Context, because getResources
        // needs one. The steps after this block run either way.
        if (getContext() != null) {
            msgText.setTextColor(getContext().getResources().getColor(R.color.color_19c8a9));
            msgText.setText(R.string.a_1286);
            payLogo.setVisibility(View.GONE);
            payLogoOne.setVisibility(View.VISIBLE);
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_succ.webp")).getStyleBuilder();
            builder.setLoopCount(1);
            builder.build().load2(payLogoOne, new DrawableCallback() {
                @Override
                public void onPlaceholder(Drawable drawable) {
                    super.onPlaceholder(drawable);
                }
            });
        }
        if (payLoading != null) {
            // The gold-coin row, filled with the listener's extra info, is shown only for pay type
            // 301. Every other type keeps it invisible. Without payLoading the row is left as it
            // was.
            if (payLoading.getmPayType() == 301) {
                goldCoinLayout.setVisibility(View.VISIBLE);
                if (payListener != null) {
                    goldCoinText.setText(payListener.getExtraInfo());
                }
            } else {
                goldCoinLayout.setVisibility(View.INVISIBLE);
            }
        }
        if (payListener != null) {
            // Order types 4 and 128 get the a_2591 text. Any other type, or no listener at all,
            // gets a_2590.
            if (4 == payListener.getOrderType() || 128 == payListener.getOrderType()) {
                showText.setText(R.string.a_2591);
                showText.setVisibility(View.VISIBLE);
            } else {
                showText.setText(R.string.a_2590);
                showText.setVisibility(View.VISIBLE);
            }
        } else {
            showText.setText(R.string.a_2590);
            showText.setVisibility(View.VISIBLE);
        }
        // Safe to reach more than once, for example from ensureOrderInfo and then from here,
        // because startCountdown does nothing while a timer exists.
        startCountdown();
        tipLayout.setVisibility(View.VISIBLE);
        callLayout.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(R.string.a_2476);
        reportInviteInfo();
    }

    /**
     * Runs a 4000 ms timer that ticks every 1000 ms and shows whole seconds left. For example,
     * 3500 ms remaining becomes 3500 / 1000 = 3 and displays "3s ". When the timer ends, onFinish
     * closes the activity.
     */
    private void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder, so the display rounds down.
                    millisUntilFinished = millisUntilFinished / 1000;
                    if (timeText != null) {
                        timeText.setText(((int) millisUntilFinished) + "s ");
                    }
                }

                @Override
                public void onFinish() {
                    closeActivity();
                }
            }.start();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * The toolbar shows s_0044 when payInfo carries directional games, and pay_charge otherwise,
     * including when payInfo was never set.
     */
    @Override
    public String getTitle() {
        if (payInfo != null && payInfo.getDirectionalGames() != null) {
            return ResUtil.getString(R.string.s_0044);
        }
        return ResUtil.getString(R.string.pay_charge);
    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_back;
    }

    @Override
    public boolean isSubmitVisible() {
        return false;
    }

    @Override
    public boolean isHelpVisible() {
        return false;
    }

    /**
     * An inner, non-static receiver so it can call the fragment's onEvent. It handles only
     * "action_play_push_popup" and passes the "key_play_push_popup" extra. If that extra is
     * missing it is null, and onEvent returns early.
     */
    public class PushPopupReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_play_push_popup".equals(intent.getAction())) {
                EventPlayPushPopup pushPopup = intent.getParcelableExtra("key_play_push_popup");
                onEvent(pushPopup);
            }
        }
    }

    /**
     * Uses the application context's LocalBroadcastManager and reuses any existing receiver
     * instance. Called from onCreate and undone in onDestroyView.
     */
    private void registerPushReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(AppMaster.getInstance().getAppContext());
        if (pushReceiver == null) {
            pushReceiver = new PushPopupReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_play_push_popup");
        localBroadcastManager.registerReceiver(pushReceiver, filter);
    }

    /**
     * Copies the chosen game, platform, time and account from payInfo into the host
     * NewPayActivity's OrderMasterInfo, with status 0, then submits it with orderId to the
     * ReplayModule. Missing nested objects become empty strings. Nothing is submitted when the
     * host is not a NewPayActivity or returns no info. When payInfo is null, the info is submitted
     * unchanged.
     */
    private void reportInviteInfo() {
        OrderMasterInfo info = null;
        if (getContext() != null && getContext() instanceof NewPayActivity) {
            info = ((NewPayActivity) getContext()).getOrderMasterInfo();
        }
        if (info != null) {
            if (payInfo != null) {
                info.setInviteServiceTitle(payInfo.getDirectionalGames() != null ? payInfo.getDirectionalGames().getService_name() : "");
                info.setInvitePlatform(payInfo.getIdName() != null ? payInfo.getIdName().getName() : "");
                // The primitive timestamp is boxed to a Long before being turned into a string.
                info.setInviteTime(ValueOf.toString(Long.valueOf(payInfo.getTimestamp())));
                info.setInviteGameAccount(payInfo.getGameAccount() != null ? payInfo.getGameAccount().getAccount() : "");
                info.setInviteStatus(0);
                info.setGameAccount(payInfo.getGameAccount());
            }
        }
        ReplayModule module = ModuleHolder.getInstance().getReplayModule();
        if (module != null && info != null) {
            module.submitOrder(orderId, info.getUser_id(), info.getUser_name(), info);
        }
    }

    /**
     * Returns quietly when registration never happened.
     */
    private void unregisterPushReceiver() {
        if (localBroadcastManager == null) return;
        if (pushReceiver == null) return;
        localBroadcastManager.unregisterReceiver(pushReceiver);
    }

    /**
     * Left empty, together with dismissLoading. The loading visuals here follow payState through
     * showLoadingState.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public PayResultContract createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    public void ensureOrderInfo() {
        if (payOrderInfo == null) {
            payOrderInfo = new PayOrderInfo();
            payOrderInfo.setOrder_id(orderId);
            startCountdown();
        }
        showSuccess();
        setFooterVisibility(View.VISIBLE);
    }

    @Override
    public void sendMasterChatMessage(int orderState, String orderId) {
        FriendsManager module = ModuleHolder.getInstance().getFriendsManager();
        if (module != null) {
            module.openFriendChat(getBaseMvpActivity(), "master_chat", String.valueOf(orderState), orderId, 0);
        }
    }

    /**
     * With true, shows payLogo and plays the loading animation on it. With false, shows payLogoOne
     * and plays the same loading animation there. In both cases the gold-coin row is hidden.
     */
    private void showLoadingState(boolean isShow) {
        // A null payLogo means bindViews has not run yet, so no view is touched.
        if (payLogo != null) {
            if (isShow) {
                payLogo.setVisibility(View.VISIBLE);
                payLogoOne.setVisibility(View.GONE);
                ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_loading.webp")).getStyleBuilder();
                builder.setLoopCount(1);
                builder.build().load2(payLogo, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable drawable) {
                        super.onPlaceholder(drawable);
                    }
                });
            } else {
                payLogo.setVisibility(View.GONE);
                payLogoOne.setVisibility(View.VISIBLE);
                ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_loading.webp")).getStyleBuilder();
                builder.setLoopCount(1);
                builder.build().load2(payLogoOne, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable drawable) {
                        super.onPlaceholder(drawable);
                    }
                });
            }
            goldCoinLayout.setVisibility(View.INVISIBLE);
        }
        // Order type 64 hides the gold-coin row. This check is guarded on the row itself,
        // separately from the block above.
        if (goldCoinLayout != null && payListener != null && payListener.getOrderType() == 64) {
            goldCoinLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_call) {
            // The support contact is read from the cached "PlaySysConfig" JSON, with an empty
            // default, and parsed into PlaySyncBean on the UI thread. A non-empty customer is
            // passed to GiftModule.requestGift. If the module reports it as unhandled, the
            // customer is removed with removeGift.
            String sysConfig = MmkvHelper.getStringOrDefault("PlaySysConfig", "");
            GSON.create().data(sysConfig).callbackInUI().get(PlaySyncBean.class, new Callback<PlaySyncBean>() {
                @Override
                public void call(PlaySyncBean psr) {
                    String customer = psr.getCustomer();
                    if (!TextUtils.isEmpty(customer)) {
                        GiftModule module = ModuleHolder.getInstance().getGiftModule();
                        if (module != null) {
                            boolean isHandle = module.requestGift(LoadingStateFragment.this.getContext(), customer, null);
                            if (!isHandle) module.removeGift(customer);
                        }
                    }
                }
            });
        } else if (id == R.id.tv_ok) {
            // Without a network, shows the a_0210 toast and returns. Because of that early return,
            // the tracking call has to be made here as well.
            boolean isConnected = DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext());
            if (!isConnected) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.a_0210));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LogUtils.e("closeActivity----------tv_ok----");
            // State 1 closes the activity. States 2 and 3 pop back to the previous fragment in
            // NewPayActivity. States 0 and 4 do nothing.
            if (payState == 1) {
                closeActivity();
            } else if ((payState == 2 || payState == 3) && getContext() != null && getContext() instanceof NewPayActivity) {
                ((NewPayActivity) getContext()).popFragment();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate makes popups arrive even before the view exists. onEvent touches
        // no views.
        registerPushReceiver();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loading_state, container, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterPushReceiver();
        // Removing the callbacks stops the 300 ms and 1500 ms runnables from touching released
        // views. Nulling the handler makes onResume create a fresh one.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        if (countDownTimer != null) {
            // Calling onFinish directly, not cancel, runs closeActivity. A still-running countdown
            // therefore finishes the activity now and, with a listener, reports success at once.
            countDownTimer.onFinish();
        }
        if (pendingPopup != null) {
            try {
                // A clone is forwarded to PayUtils.notifyPlayPush with orderId, and the field is
                // then cleared so it is not sent twice. An exception from clone or notify is
                // ignored and leaves pendingPopup set.
                EventPlayPushPopup temp = (EventPlayPushPopup) pendingPopup.clone();
                PayUtils.getInstance().notifyPlayPush(temp, orderId);
                pendingPopup = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Ignores popups when there is no current activity or the popup is null. Otherwise it stores
     * the popup. Unless the listener's order type is 4 or 128, it also unregisters from EventBus
     * and finishes the activity, and onDestroyView then forwards the stored popup. For example,
     * with order type 4 the popup is only stored and the screen stays open.
     */
    @Subscribe
    public void onEvent(EventPlayPushPopup pushPopup) {
        if (AppManager.getAppManager().currentActivity() == null)
            return;
        if (pushPopup == null)
            return;
        this.pendingPopup = pushPopup;
        if (payListener == null || (payListener.getOrderType() != 4 && payListener.getOrderType() != 128)) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            getActivity().finish();
        }
    }

    /**
     * Maps the presenter's result onto payState: success becomes 1 with the success view, failure
     * becomes 2 with the failure view. The close button is shown in both cases.
     */
    @Override
    public void onPayResult(boolean isSuccess) {
        if (isSuccess) {
            payState = 1;
            showSuccess();
            setFooterVisibility(View.VISIBLE);
        } else {
            payState = 2;
            showFailure();
            setFooterVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws only when payState is already 2 or 3. Other states are left untouched.
     */
    @Override
    public void onPayError() {
        if (payState == 2) {
            showFailure();
            setFooterVisibility(View.VISIBLE);
        } else if (payState == 3) {
            showFailState();
            setFooterVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payListener != null) {
            // Overwrites any payLoading set by onPayLoadingUpdated with the listener's current
            // one.
            payLoading = payListener.getPayLoading();
        }
        if (delayHandler == null) {
            delayHandler = new Handler();
        }
        // After 300 ms, replays the one-shot animation for the current state. Success and failure
        // icons go on payLogoOne with the close button shown. The loading icon goes on payLogo
        // with the close button hidden. State 0 does nothing.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (payState == 1) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_succ.webp")).getStyleBuilder();
                    builder.setLoopCount(1);
                    builder.build().load2(payLogoOne, new DrawableCallback() {
                        @Override
                        public void onPlaceholder(Drawable drawable) {
                            super.onPlaceholder(drawable);
                        }
                    });
                    setFooterVisibility(View.VISIBLE);
                } else if (payState == 2) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_fail.webp")).getStyleBuilder();
                    builder.setLoopCount(1);
                    builder.build().load2(payLogoOne, new DrawableCallback() {
                        @Override
                        public void onPlaceholder(Drawable drawable) {
                            super.onPlaceholder(drawable);
                        }
                    });
                    setFooterVisibility(View.VISIBLE);
                } else if (payState == 3) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_fail.webp")).getStyleBuilder();
                    builder.setLoopCount(1);
                    builder.build().load2(payLogoOne, new DrawableCallback() {
                        @Override
                        public void onPlaceholder(Drawable drawable) {
                            super.onPlaceholder(drawable);
                        }
                    });
                    setFooterVisibility(View.VISIBLE);
                } else if (payState == 4) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_loading.webp")).getStyleBuilder();
                    builder.setLoopCount(1);
                    builder.build().load2(payLogo, new DrawableCallback() {
                        @Override
                        public void onPlaceholder(Drawable drawable) {
                            super.onPlaceholder(drawable);
                        }
                    });
                    setFooterVisibility(View.GONE);
                }

            }
        }, 300);


        // After 1500 ms, asks the presenter to query the result by transaction number. This
        // happens only for pay type 301, with a presenter present and a non-empty paymentTransNo.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (payLoading != null && payLoading.getmPayType() == 301 && presenter != null && !TextUtils.isEmpty(paymentTransNo)) {
                    presenter.queryPayResult(paymentTransNo);
                }
            }
        }, 1500);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(rootView);
    }

    /**
     * The close button belongs to payListener, so this does nothing when there is no listener.
     */
    private void setFooterVisibility(int state) {
        if (payListener != null) {
            payListener.getCloseButton().setVisibility(state);
        }
    }

    /**
     * Only tv_call and tv_ok get a click listener, and both are routed to onClick.
     */
    private void bindViews(View view) {
        payLogo = view.findViewById(R.id.pay_logo);
        payLogoOne = view.findViewById(R.id.pay_logoOne);
        msgText = view.findViewById(R.id.tv_msg);
        goldCoinText = view.findViewById(R.id.tv_gouliang);
        timeText = view.findViewById(R.id.tv_time);
        showText = view.findViewById(R.id.tv_show);
        tipLayout = view.findViewById(R.id.lin_tip);
        goldCoinLayout = view.findViewById(R.id.lin_gouliang);
        callButton = view.findViewById(R.id.tv_call);
        callLayout = view.findViewById(R.id.lin_call);
        okButton = view.findViewById(R.id.tv_ok);
        callButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Read later by getTitle and reportInviteInfo.
     */
    public void setPayInfo(GameSelection info) {
        this.payInfo = info;
    }

    /**
     * Main entry for new payment data. It records the state and order, keeps the pay-type-specific
     * data, then redraws for payState.
     */
    public void onPayLoadingUpdated(EventPayLoading payLoading, int payState) {
        // A null event is ignored, and the previous state and order stay in place.
        if (payLoading == null) return;
        this.payLoading = payLoading;
        this.payState = payState;
        this.payOrderInfo = payLoading.getmPayOrderInfo();
        if (payOrderInfo != null) {
            orderId = payOrderInfo.getOrder_id();
        }
        if (payLoading.getmPayType() == 0) {

        } else if (payLoading.getmPayType() == 301) {
            // Only pay type 301 records a transaction number, which the delayed query in onResume
            // relies on.
            paymentTransNo = payLoading.getPaymentTransNo();
        } else if (payLoading.getmPayType() == NewPayFragment.ALIPAY_PAY_TYPE
                || payLoading.getmPayType() == NewPayFragment.ALIPAY_ALT_PAY_TYPE) {
            // For both Alipay types this replaces the order id that was taken from payOrderInfo.
            orderId = payLoading.getmOrderid();
            payLoading.getmAlipayInfo();
        } else if (payLoading.getmPayType() == NewPayFragment.WECHAT_PAY_TYPE) {
            weChatOrderInfo = payLoading.getmPayWeChatOrderInfo();
        }
        if (payState == 1) {
            showSuccess();
            setFooterVisibility(View.VISIBLE);
            // Only the success state broadcasts "RECHARGE_SUCCEED" across processes.
            ProcessBroadcastCenter.getInstance().action("RECHARGE_SUCCEED").broadcast(getContext());
        } else if (payState == 2) {
            showFailure();
            setFooterVisibility(View.VISIBLE);
        } else if (payState == 3) {
            showFailState();
            setFooterVisibility(View.VISIBLE);
        } else if (payState == 4) {
            // Loading shows the animated logo and hides the close button. Any payState other than
            // 1 to 4 only stores the data.
            showLoadingState(true);
            setFooterVisibility(View.GONE);
        }
    }

    /**
     * Redraws failure for states 2 and 3. In every state it then plays the fail icon on payLogoOne
     * and stores false under the "isDispatch" key in MMKV.
     */
    @Override
    public void onDispatchError() {
        if (payState == 2) {
            showFailure();
            setFooterVisibility(View.VISIBLE);
        } else if (payState == 3) {
            showFailState();
            setFooterVisibility(View.VISIBLE);
        }
        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("icon_pay_fail.webp")).getStyleBuilder();
        builder.setLoopCount(1);
        builder.build().load2(payLogoOne, new DrawableCallback() {
            @Override
            public void onPlaceholder(Drawable drawable) {
                super.onPlaceholder(drawable);
            }
        });
        MmkvHelper.saveBoolean("isDispatch", false);
    }
}
