/*
 * Runs a multi-step order and payment flow inside one activity, stacking BasePayFragment pages in
 * a single container and copying the top page's ToolbarFragment settings into the shared header.
 * The key_pay_type extra picks the root page in initData, and payType 4 needs master info, an
 * order type and a user id, or the activity finishes at once and reports the payment as failed.
 * Payment outcomes arrive from several paths: the shared PayCallback, the unify-pay callback,
 * onActivityResult extras and EventBus EventPayLoading events. Each path sets backEnabled and then
 * calls showLoading6, which shows the state on a LoadingStateFragment at the top of the stack.
 * fragmentStack must stay in step with the fragment manager's back stack, because the back,
 * submit, header and status logic all act on its last element. A freeze broadcast switches the
 * header into a contact-support state, and after that submit opens the support link instead of
 * confirming the order.
 */
package com.evmebex.pay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.wxapi.WXPayEntryActivity;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.factory.GoValve;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.SerializableHashMap;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.RequestBean;
import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.replay.entity.PlaySyncBean;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.pay.R;
import com.evmebex.pay.bean.ModifyPlayOrder;
import com.evmebex.pay.bean.PeriodOfTime4Order;
import com.evmebex.pay.events.EventPayLoading;
import com.evmebex.pay.fragment.BasePayFragment;
import com.evmebex.pay.fragment.DiffPriceRootFragment;
import com.evmebex.pay.fragment.FreezeView;
import com.evmebex.pay.fragment.LoadingStateFragment;
import com.evmebex.pay.fragment.NewDirectionRootFragment;
import com.evmebex.pay.fragment.NewPayFragment;
import com.evmebex.pay.fragment.OrderPeriodOfTimeFragment;
import com.evmebex.pay.fragment.QuickTeamRootFragment;
import com.evmebex.pay.fragment.RechargeRootFragment;
import com.evmebex.pay.fragment.SelectActivityFragment;
import com.evmebex.pay.fragment.SelectRegionFragment;
import com.evmebex.pay.fragment.SelectTypeFragment;
import com.evmebex.widgets.shadow.ShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.homepage.godfall.model.GameSelection;
import app.cache.MmkvHelper;
import app.core.pay.callback.PayCallback;
import app.core.pay.callback.PayCallbackHub;
import app.core.pay.contract.ConfirmableFragment;
import app.core.pay.contract.OrderSelectListener;
import app.core.pay.contract.OrderSelectPresenter;
import app.core.pay.contract.ToolbarFragment;
import app.core.pay.event.FirstRechargeEvent;
import app.core.pay.event.PayRefreshEvent;
import app.core.pay.event.RechargeEvent;
import order.ui.OrderPayManager;
import pay.channel.UnifyPayManager;
import wechat.pay.WeChatPayManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.Transformer;
import app.velnedor.SharedPrefs;
import analytics.SensorsTracker;
import app.config.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Implements OrderSelectPresenter, so child pages can read shared order data through the getters
 * and report region, game and activity choices back here. The activity then routes each choice to
 * the page underneath.
 */
public class NewPayActivity extends BaseMvpActivity implements OrderSelectPresenter {

    public ImageView closeButton,libaoButton,discountCouponButton;
    public ImageView helpButton;
    public TextView titleView, goPayView;
    public LinearLayout submitLayout;
    public ShadowLayout shadowLayout;
    /**
     * Mirrors the pages that were added or shown, and its last element counts as the current page.
     * It is created before super.onCreate runs and set to null in onDestroy, so late callbacks
     * check it for null.
     */
    public LinkedList<BasePayFragment> fragmentStack;
    /**
     * Only the payType 4 path sets this. On other paths it stays null, and onActivityResult,
     * updateCouponGame and buildPayParams skip it.
     */
    public NewDirectionRootFragment directionFragment;
    /**
     * Filled from the serializeHashMap extra on the non-4 paths. It stays null when that extra is
     * absent, and getPayParams then returns null.
     */
    public HashMap<String, Object> serializedMap;
    public int gameId;
    /**
     * The last loading event passed to showLoading6. onRestart reuses it to refresh the status
     * page after the user comes back to this activity.
     */
    public EventPayLoading payLoading;
    public String activityId;
    /**
     * Read from key_pay_type, with -1 when the extra is absent. EventPayLoading events and freeze
     * broadcasts are compared against it, so state updates meant for another pay type are ignored.
     */
    public int payType;
    public long roomId;
    public String roomName;
    public String point, money, extraInfo;
    public List<RegionBean> regions;
    public List<DirectionalGamesEntity> directionalGames;
    public OrderMasterInfo orderMasterInfo;
    /**
     * godId holds the master's numeric user id, or -1 when there is none. gameId comes from the
     * intent and hours is fixed at 1.
     */
    public final RequestBean requestBean = new RequestBean();
    public int orderType;
    /**
     * Gates handleBack. It is set false only while a failure state (4) is shown, so the back key
     * and the close button do nothing until a later callback or event sets it true again.
     */
    public boolean backEnabled = true;
    public GameAccount gameAccount;
    public String numberGames,recomName;
    /**
     * Registered in onCreate for the freezeRecharge action and unregistered in onDestroy.
     */
    public FreezeReceiver freezeReceiver;
    public FreezeView freezeView;

    public boolean modify;
    public ModifyPlayOrder modifyPlayOrder;

    /**
     * No MVP presenter is used; child pages talk to this activity through OrderSelectPresenter
     * instead.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void immersive() {
        // Uses a transparent status bar colour and the app's navigation colour.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.transparent),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), false);
    }

    @Override
    public void onRegionsLoaded(List<RegionBean> regions) {
        // The list is stored before the page is pushed, so the new SelectRegionFragment can read
        // it through getRegions.
        this.regions = regions;
        showFragment(new SelectRegionFragment());
    }

    @Override
    public void onGamesLoaded(List<DirectionalGamesEntity> games) {
        // The list is stored before the page is pushed, so SelectTypeFragment can read it through
        // getDirectionalGames.
        this.directionalGames = games;
        showFragment(new SelectTypeFragment());
    }

    /**
     * Set from FirstRechargeEvent. The gift button click acts only when this value has a non-empty
     * schema.
     */
    public FirstrechargeBean.ChargeV2 firstRechargeCharge=null;

    /**
     * Handed to both WXPayEntryActivity and PayCallbackHub. Success shows state 1 and broadcasts
     * reqUserBalance so balance listeners refresh, failure disables back while state 4 shows, and
     * cancel shows state 3. onPending and onError change nothing.
     */
    public PayCallback payCallback=new PayCallback() {
        @Override
        public void onSuccess() {
            backEnabled = true;
            showLoading6(getPayLoading(),1);
            BroadcastCenter.getInstance().action("reqUserBalance").broadcast();
        }

        @Override
        public void onPending(String message, String resultCode) {

        }

        @Override
        public void onFail() {
            backEnabled = false;
            showLoading6(getPayLoading(),4);
        }

        @Override
        public void onCancel() {
            backEnabled = true;
            showLoading6(getPayLoading(),3);
        }

        @Override
        public void onError(String message) {

        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The stack must exist before initData, because addFragment appends to it.
        fragmentStack = new LinkedList<>();

        OrderPayManager.getInstance().setNoUserId(1003);

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Views must be found before initData: addFragment calls updateToolbar, which writes to
        // titleView, closeButton, helpButton and submitLayout.
        initViews();
        initData();
        WXPayEntryActivity.setPayCallback(payCallback);
        PayCallbackHub.getInstance().setCallback(payCallback);

        freezeReceiver=new FreezeReceiver();
        BroadcastCenter.getInstance().registerReceiver(freezeReceiver,"freezeRecharge");
        // The error path re-enables back in every case, then toasts the resultMsg field of the
        // JSON message. An empty message, unparsable JSON or a missing or empty resultMsg returns
        // without a toast. onStart re-enables back and calls handleBack, which pops or finishes
        // depending on the top page's nav icon.
        UnifyPayManager.getInstance().setCallback(new pay.channel.PayCallback() {
            @Override
            public void onError(String message) {
                backEnabled = true;
                if (StringUtils.isEmptyOrNullStr(message)) {
                    return;
                }
                JSONObject jsonObject = null;
                String errorStr = "";
                try {
                    jsonObject = new JSONObject(message);
                    errorStr = jsonObject.getString("resultMsg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmptyOrNullStr(errorStr)) {
                    return;
                }

                ToastUtil.s(errorStr);
            }


            @Override
            public void onSuccess() {
                backEnabled = true;
                showLoading6(getPayLoading(), 1);
                BroadcastCenter.getInstance().action("reqUserBalance").broadcast();
            }

            @Override
            public void onStart() {
                backEnabled = true;
                handleBack();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderPayManager.getInstance().setNoUserId(1003);

        EventBus.getDefault().unregister(this);

        // Clears the static callback, which holds the anonymous PayCallback and through it this
        // activity.
        WXPayEntryActivity.payCallback=null;
        WeChatPayManager.getInstance().unregisterWeChatApp();
        if (fragmentStack != null) {
            fragmentStack.clear();
            fragmentStack = null;
        }
        if (serializedMap != null) {
            serializedMap.clear();
            serializedMap = null;
        }
        if(freezeReceiver!=null){
            BroadcastCenter.getInstance().unregisterReceiver(freezeReceiver,"freezeRecharge");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the direction page first and regardless of data, so the game-account
        // picker can answer it. The pay_result handling below follows.
        if (directionFragment != null) {
            directionFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
        String payResult = data.getStringExtra("pay_result");
        if (payResult == null) {
            return;
        }
        // Matching ignores case. success shows state 1 and refreshes the balance, while fail and
        // cancel both show state 3 with back left enabled, unlike PayCallback.onFail. Any other
        // value is ignored.
        if (payResult.equalsIgnoreCase("success")) {
            backEnabled = true;
            showLoading6(getPayLoading(), 1);
            BroadcastCenter.getInstance().action("reqUserBalance").broadcast();
        } else if (payResult.equalsIgnoreCase("fail")) {
            backEnabled = true;
            showLoading6(getPayLoading(), 3);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            backEnabled = true;
            showLoading6(getPayLoading(), 3);
        }
    }

    @Override
    public ImageView getCloseButton() {
        return closeButton;
    }

    @Override
    public void showPayHint(String text) {
        goPayView.setText(text);
    }

    @Override
    public int getOrderType() {
        return payType;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public String getRoomName() {
        return roomName;
    }

    @Override
    public String getPoint() {
        return point;
    }

    @Override
    public List<RegionBean> getRegions() {
        return regions;
    }

    @Override
    public List<DirectionalGamesEntity> getDirectionalGames() {
        return directionalGames;
    }

    @Override
    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setExtraInfo(String extra) {
        extraInfo = extra;
    }

    @Override
    public HashMap<String, Object> getPayParams() {
        return serializedMap;
    }

    @Override
    public String getPayAmount() {
        return money;
    }

    @Override
    public int getGameId() {
        return gameId;
    }

    public OrderMasterInfo getOrderMasterInfo() {
        return orderMasterInfo;
    }

    @Override
    public EventPayLoading getPayLoading() {
        return payLoading;
    }

    @Override
    public int getUserId() {
        // Returns 0 when there is no master info; otherwise ValueOf.toInt converts the master's
        // user id.
        OrderMasterInfo master = getOrderMasterInfo();
        int id = 0;
        if (master != null) {
            id = ValueOf.toInt(master.getUser_id());
        }
        return id;
    }

    @Override
    public void setGameAccount(GameAccount gameAccount) {
        this.gameAccount = gameAccount;
        // Saves the account as JSON under a key that joins the prefix, the session user id and the
        // game id. For example, user id abc with game 12 gives key_game_accountabc12, so each user
        // and game keeps its own account.
        GSON.create().json(this.gameAccount, json -> {
            SharedPrefs.putStringSync("key_game_account" + UserSession.getHxUserId() +
                    gameId, json);
        });
    }

    /**
     * Nothing to set up here: the game-account picker answers the page that opened it in
     * onActivityResult.
     */
    @Override
    public void prepareAccountSelect() {
    }

    @Override
    public void updateCouponGame(DirectionalGamesEntity gamesEntity, IdNameBean activityEntity) {
        if (directionFragment != null) {
            directionFragment.updateCouponGame(gamesEntity, activityEntity);
        }
    }

    @Override
    public void finish() {
        // Turns off the base class animation flag, and then applies the slide-down exit transition
        // after super.finish.
        setNeedAnim(false);
        super.finish();
        overridePendingTransition(R.anim.push_no_anim, R.anim.push_bottom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, even when handleBack does nothing because backEnabled
        // is false. This stops the user from leaving while a failure state is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_new_pay_super;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    public void initData() {
        Intent intent = getIntent();
        payType = intent.getIntExtra("key_pay_type", -1);

        // payType 4 builds a directed order from the master info and starts on a
        // NewDirectionRootFragment.
        if (payType == 4) {
            orderMasterInfo = (OrderMasterInfo) intent.getParcelableExtra("master_info");
            gameId = intent.getIntExtra("game_id", 0);
            point = intent.getStringExtra("point");
            roomId = intent.getLongExtra("room_id", -1);
            roomName = intent.getStringExtra("room_name");


            modify = intent.getBooleanExtra("modify", false);
            modifyPlayOrder = intent.getParcelableExtra("modifyPlayOrder");
            numberGames = intent.getStringExtra("numberGames");
            recomName = intent.getStringExtra("RecomName");
            intent.getIntExtra("privilegeOrder", 0);
            activityId = intent.getStringExtra("activityID");

            orderType = intent.getIntExtra("order_type", -1);
            // Integer.valueOf throws NumberFormatException when the user id is not numeric.
            if (orderMasterInfo != null && !TextUtils.isEmpty(orderMasterInfo.getUser_id())) {
                requestBean.godId = Integer.valueOf(orderMasterInfo.getUser_id());
            } else {
                requestBean.godId = -1;
            }
            requestBean.gameId = gameId;
            requestBean.hours = 1;

            // Without master info, an order_type extra or a god id, the activity finishes before
            // adding any page and tells OrderPayManager the payment failed.
            if (orderMasterInfo == null || orderType == -1 || requestBean.godId == -1) {
                finish();
                OrderPayManager.getInstance().notifyPayFailed();
                return;
            }
            directionFragment = new NewDirectionRootFragment();
            directionFragment.setPageSource(activityId);
            directionFragment.setExtraInfo(numberGames);
            directionFragment.setRecomName(recomName);
            directionFragment.setTitleText(orderMasterInfo.getSource());
            directionFragment.setModify(modify);
            directionFragment.setModifyOrder(modifyPlayOrder);

            // addFragment applies the toolbar once when the page is added, and this listener
            // applies it again when the page reports it is ready.
            directionFragment.setReadyListener(() -> updateToolbar(directionFragment));
            int fromPlayWindow=intent.getIntExtra("from_play_window",0);
            directionFragment.setFromPlayWindow(fromPlayWindow);
            addFragment(directionFragment);
        } else {
            // On the other paths the pay parameters and amount come from the intent, and payType
            // picks the root page: 8 gives DiffPriceRootFragment, 64 gives RechargeRootFragment,
            // and 128, 2 or 1 give QuickTeamRootFragment. Any other value adds no page, so
            // handleBack and showLoading6 do nothing.
            SerializableHashMap serializable = (SerializableHashMap) intent.getSerializableExtra("serializeHashMap");
            if (serializable != null) {
                serializedMap = serializable.getMap();
            }
            money = intent.getStringExtra("money");
            intent.getStringExtra("key_order_name");
            if (payType == 8) {
                addFragment(new DiffPriceRootFragment());
            } else if (payType == 64) {
                addFragment(new RechargeRootFragment());
            } else if (payType == 128 || payType==2 || payType==1) {
                addFragment(new QuickTeamRootFragment());
            }
        }
    }

    public void initViews() {
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.close);
        freezeView = findViewById(R.id.freeze_view);
        discountCouponButton = findViewById(R.id.iv_discount_coupon);
        helpButton = findViewById(R.id.help);
        submitLayout = findViewById(R.id.submit);
        shadowLayout = findViewById(R.id.ShadowLayout);
        // The shadow wrapper is made not clickable; the submit layout inside it gets the click
        // listener.
        shadowLayout.setClickable(false);
        goPayView = findViewById(R.id.tv_goPay);
        submitLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        discountCouponButton.setOnClickListener(this);
        findViewById(R.id.header).setOnClickListener(this);
        libaoButton = findViewById(R.id.pay_libao);
        // Opens the first-recharge gift schema and closes the activity, but only when a schema is
        // present. The click is tracked in every case.
        libaoButton.setOnClickListener(v->{
            if (firstRechargeCharge !=null && !StringUtils.isEmptyOrNullStr(firstRechargeCharge.getSchema())){
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule!=null){
                    giftModule.requestGiftWithListener(getContext(), firstRechargeCharge.getSchema(), "限时礼包",null);
                }
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void handleBack() {
        // Acts only on a ToolbarFragment at the top of the stack, and the nav icon it shows
        // decides the action. The cancel icon finishes and reports failure, the back icon pops one
        // page, and any other icon is ignored.
        if (backEnabled && fragmentStack != null && !fragmentStack.isEmpty()) {
            Fragment fragment = fragmentStack.getLast();
            if (fragment instanceof ToolbarFragment) {
                ToolbarFragment toolbar = (ToolbarFragment) fragment;
                if (toolbar.getNavIconRes() == R.drawable.icon_new_pay_cancel) {
                    finish();
                    overridePendingTransition(R.anim.push_no_anim, R.anim.push_bottom_out);
                    OrderPayManager.getInstance().notifyPayFailed();
                } else if (toolbar.getNavIconRes() == R.drawable.icon_new_pay_back) {
                    popFragment();
                }
            }
        }
    }

    /**
     * Adds the page without a back-stack entry, so it becomes the root that popBackStackImmediate
     * never removes. The toolbar is updated before the commit.
     */
    public void addFragment(BasePayFragment fragment) {
        if (fragment == null) return;
        updateToolbar(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, fragment);
        transaction.commit();
        fragmentStack.add(fragment);
    }

    /**
     * Replaces the page and records a back-stack entry, which popFragment later reverses.
     * commitAllowingStateLoss lets this run from payment callbacks that arrive after the state was
     * saved.
     */
    public void showFragment(BasePayFragment fragment) {
        if (fragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.addToBackStack(fragment.getFragmentTag()).commitAllowingStateLoss();
        updateToolbar(fragment);
        fragmentStack.add(fragment);
    }

    public void updateToolbar(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment instanceof ToolbarFragment) {
            ToolbarFragment toolbar = (ToolbarFragment) fragment;
            titleView.setText(toolbar.getTitle());
            closeButton.setImageResource(toolbar.getNavIconRes());
            // Help uses INVISIBLE and keeps its space in the header, while submit uses GONE and
            // frees its space.
            helpButton.setVisibility(toolbar.isHelpVisible() ? View.VISIBLE : View.INVISIBLE);
            submitLayout.setVisibility(toolbar.isSubmitVisible() ? View.VISIBLE : View.GONE);
        }
    }

    public void applyGodCoupon(@NonNull DirectionalGamesEntity game) {
        // Passes the game's god-coupon type id to GoValve.ZERO.fromValue.
        int typeId = game.getGodCoupon();
        GoValve.ZERO.fromValue(typeId);
    }

    @Override
    public void showActivitySelect(ArrayList<OrderActivityEntity> activities) {
        SelectActivityFragment activityFragment = new SelectActivityFragment();
        Bundle extras = new Bundle();
        // SelectActivityFragment reads the list from its arguments under KEY_EXTRA_ENTITIES.
        extras.putParcelableArrayList("KEY_EXTRA_ENTITIES", activities);
        activityFragment.setArguments(extras);
        showFragment(activityFragment);
    }

    @Override
    public void showPeriodPicker(PeriodOfTime4Order period, int minIndex, int maxIndex, Function2<Integer, Long, Unit> callback) {
        OrderPeriodOfTimeFragment fragment = OrderPeriodOfTimeFragment.newInstance(minIndex, maxIndex, period);
        // The caller's callback runs first. After it, dialog_layout is made visible again, having
        // been hidden when the picker opened.
        fragment.setResultCallback(new Function2<Integer, Long, Unit>() {
            @Override
            public Unit invoke(Integer index, Long startTime) {
                callback.invoke(index, startTime);
                ((LinearLayout) NewPayActivity.this.findViewById(R.id.dialog_layout)).setVisibility(View.VISIBLE);
                return null;
            }
        });
        fragment.show(getSupportFragmentManager(), fragment.getFragmentTag());
        ((LinearLayout) findViewById(R.id.dialog_layout)).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivitySelected(OrderActivityEntity activity) {
        // Pops the selection page first, so getLast returns the page that opened it, and then
        // forwards the choice to that page.
        popFragment();
        Fragment last = fragmentStack.getLast();
        if (last instanceof OrderSelectListener) {
            ((OrderSelectListener) last).onActivitySelected(activity);
        }
    }

    @Override
    public void onIdNameSelected(IdNameBean idName) {
        // Same pop-then-forward order as onActivitySelected, with the region delivered through
        // onRegionSelected.
        popFragment();
        Fragment last = fragmentStack.getLast();
        if (last instanceof OrderSelectListener) {
            ((OrderSelectListener) last).onRegionSelected(idName);
        }
    }

    @Override
    public void onDirectionalGameSelected(DirectionalGamesEntity game) {
        // Same pop-then-forward order. The chosen game's coupon is applied after the page
        // underneath has received it.
        popFragment();
        Fragment last = fragmentStack.getLast();
        if (last instanceof OrderSelectListener) {
            ((OrderSelectListener) last).onGameSelected(game);
        }
        applyGodCoupon(game);
    }

    @Override
    public void onDirectionalGamesLoaded(List<DirectionalGamesEntity> games) {
        // Unlike onGamesLoaded, this only stores the list and pushes no page. The coupon of the
        // first game is applied, and a null or empty list skips that step.
        this.directionalGames = games;
        if (games != null && games.size() > 0) {
            applyGodCoupon(games.get(0));
        }
    }

    public void popFragment() {
        try {
            // The manager pops first and the mirror second. If popBackStackImmediate throws
            // IllegalStateException, the exception is logged and fragmentStack stays unchanged.
            getSupportFragmentManager().popBackStackImmediate();
            fragmentStack.removeLast();
            Fragment fragment = fragmentStack.getLast();
            updateToolbar(fragment);
        } catch (IllegalStateException e) {
            LogUtils.e("NewPayActivity", e);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Acts only when the last payment used one of the three NewPayFragment pay types and a
        // page exists. If the top page is the status page, it gets fresh pay info and state 3.
        if (payLoading != null && (payLoading.getmPayType() == NewPayFragment.WECHAT_PAY_TYPE
        || payLoading.getmPayType() == NewPayFragment.PAY_TYPE_OTHER || payLoading.getmPayType() == NewPayFragment.WECHAT_ALT_PAY_TYPE)
        && fragmentStack != null && fragmentStack.size() > 0) {
            BasePayFragment fragment = fragmentStack.getLast();
            if (fragment instanceof LoadingStateFragment) {
                LoadingStateFragment state = (LoadingStateFragment) fragment;
                state.setPayInfo(buildPayParams());
                state.onPayLoadingUpdated(payLoading, 3);
            }
        }
    }

    @Subscribe
    public void onEvent(EventPayLoading loading) {
        if (loading != null) {
            // Events tagged with a different pay type are dropped. State 4 disables back; every
            // other state enables it before the status is shown.
            if (payType!=loading.getmPayType2()){
                return;
            }
            if (loading.getmLoadingState()==4){
                backEnabled=false;
            }else {
                backEnabled=true;
            }
            showLoading6(loading, loading.getmLoadingState());
        }
    }

    @Subscribe
    public void onEvent(PayRefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            // A refresh event only re-enables back; it does not change the page.
            backEnabled = true;
        }
    }

    @Subscribe
    public void onEvent(RechargeEvent event){
        // With a schema present, the gift module opens it, and handleBack then pops or closes
        // depending on the top page's icon. An event without a schema does nothing.
        if (!StringUtils.isEmptyOrNullStr(event.getSchema())){
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule!=null){
                giftModule.requestGiftWithListener(getContext(),event.getSchema(), "立即充值",null);
            }
            handleBack();
        }
    }

    @Subscribe
    public void onEvent(FirstRechargeEvent event){
        // The gift button is shown only when the event, its bean, the V2 charge and a non-empty
        // schema are all present. Every other case hides it.
        if (event!=null && event.getBean()!=null){
            FirstrechargeBean bean=event.getBean();
            if (bean!=null && bean.getV2()!=null){
                firstRechargeCharge=bean.getV2();
                if (firstRechargeCharge!=null && !StringUtils.isEmptyOrNullStr(firstRechargeCharge.getSchema())){
                    if (libaoButton!=null){
                        libaoButton.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (libaoButton!=null){
                        libaoButton.setVisibility(View.GONE);
                    }
                }
            }else {
                if (libaoButton!=null){
                    libaoButton.setVisibility(View.GONE);
                }
            }
        }else {
            if (libaoButton!=null){
                libaoButton.setVisibility(View.GONE);
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.close) {
            // Taps closer together than 400 ms are ignored so handleBack does not run twice.
            if (!DoubleClickCheck.isFastDoubleClick(400)) {
                handleBack();
            }
        } else if (v.getId() == R.id.help) {
            if (!DoubleClickCheck.isFastDoubleClick(400)) {
                //埋点
                reportButtonClick("订单帮助");
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.removeGift("/x/event/help.html");
                }
            }
        } else if (v.getId() == R.id.header) {
            // A header tap closes the flow only when the top page shows the cancel icon. Unlike
            // handleBack, it ignores backEnabled and never pops.
            if (fragmentStack != null && !fragmentStack.isEmpty()) {
                Fragment fragment = fragmentStack.getLast();
                if (fragment instanceof ToolbarFragment) {
                    ToolbarFragment toolbar = (ToolbarFragment) fragment;
                    if (toolbar.getNavIconRes() == R.drawable.icon_new_pay_cancel) {
                        finish();
                        OrderPayManager.getInstance().notifyPayFailed();
                    }
                }
            }
        } else if (v.getId() == R.id.submit) {
            if (fragmentStack != null) {
                // After a freeze broadcast, FreezeReceiver sets the submit label to 联系客服. A tap
                // then loads the PlaySysConfig JSON, with an empty default, parses it on the UI
                // thread and opens the customer-service link. Otherwise the tap goes to the top
                // page when it is a ConfirmableFragment.
                if (goPayView!=null && goPayView.getText().equals("联系客服")){
                    String playSysConfig = MmkvHelper.getStringOrDefault("PlaySysConfig", "");
                    GSON.create().data(playSysConfig).callbackInUI().get(PlaySyncBean.class, new Callback<PlaySyncBean>() {
                        @Override
                        public void call(PlaySyncBean p) {
                            String customerUrl = p.getCustomer();
                            if (!TextUtils.isEmpty(customerUrl)) {
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if (giftModule != null) {
                                    // When requestGift returns false, the link is passed to
                                    // removeGift. The activity finishes either way once the gift
                                    // module exists.
                                    boolean result = giftModule.requestGift(NewPayActivity.this, customerUrl, null);
                                    if (!result) {
                                        giftModule.removeGift(customerUrl);
                                    }
                                    finish();
                                }
                            }
                        }
                    });
                } else {
                    Fragment fragment = fragmentStack.getLast();
                    if (fragment instanceof ConfirmableFragment) {
                        ConfirmableFragment confirmable = (ConfirmableFragment) fragment;
                        confirmable.onSubmitClick();
                    }
                }
            }
        } else if (v.getId() == R.id.iv_discount_coupon) {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            Transformer trans = ModuleHolder.getInstance().getMediaModule();
            if (giftModule != null && trans != null) {
                // The media module turns the rule page path into the address that the gift module
                // opens.
                giftModule.removeGift(trans.transform("/cai/img/public/noble/rule.html"));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 展示加载动画或者状态界面
     */
    public void showLoading6(EventPayLoading loading, int payType) {
        // The second parameter, despite its name, is the state code passed to onPayLoadingUpdated
        // (1, 3 or 4 from this class) and hides the payType field. The loading event is stored
        // even when the stack is empty and nothing is shown.
        this.payLoading = loading;
        if (fragmentStack == null || fragmentStack.size() <= 0) {
            return;
        }

        Fragment fragment = fragmentStack.getLast();
        // When the status page is already on top, it is updated in place. Otherwise a new one is
        // pushed with showFragment, so back returns to the page underneath.
        if (fragment instanceof LoadingStateFragment) {
            LoadingStateFragment state = (LoadingStateFragment) fragment;
            state.setPayInfo(buildPayParams());
            state.onPayLoadingUpdated(payLoading, payType);
        } else {
            LoadingStateFragment fragment2 = new LoadingStateFragment();
            fragment2.setPayInfo(buildPayParams());
            fragment2.onPayLoadingUpdated(payLoading, payType);
            showFragment(fragment2);
        }
    }


    public void reportButtonClick(String buttonName1) {
        // Sends the v_pt_cl analytics event with the button name as ButtonName1.
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("v_pt_cl");
        sensorsTracker.addProperty("ButtonName1", buttonName1);
        sensorsTracker.track();
    }

    @Override
    public boolean isAlived() {
        // Reports false as soon as finishing has begun, before onDestroy runs.
        return !isFinishing();
    }


    public GameSelection buildPayParams() {
        // The game account is always set. The selected game and the service count (stored through
        // setTimestamp) are added only on the direction path.
        GameSelection payment = new GameSelection();
        payment.setGameAccount(gameAccount);
        if (directionFragment != null) {
            payment.setDirectionalGames(directionFragment.getSelectedGame());
            payment.setTimestamp(directionFragment.getServiceCount());
        }
        return payment;
    }

    public class FreezeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the freezeRecharge action. A broadcast with payType 64 is ignored
            // unless this activity is also on payType 64, while any other value, including a
            // missing one (-1), freezes every instance. The local payType hides the field, which
            // is why the field is read through NewPayActivity.this.
            if(intent!=null && !StringUtils.isEmpty(intent.getAction()) && intent.getAction().equals("freezeRecharge")){
                int payType = intent.getIntExtra("payType", -1);
                if(payType == 64){//充值类型
                    if(payType!=NewPayActivity.this.payType){
                        return;
                    }
                }
                // Hides the scroll content and shows the freeze view with the server message. The
                // header is relabelled, and the submit label change makes onClick treat submit as
                // the customer-service action.
                findViewById(R.id.tv_scrollView).setVisibility(View.GONE);
                String serviceMsg = intent.getStringExtra("message");
                if(freezeView != null){
                    freezeView.setVisibility(View.VISIBLE);
                    freezeView.updateUI(serviceMsg);
                }
                if(titleView != null){
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText("账号异常");
                }
                if(goPayView != null){
                    goPayView.setVisibility(View.VISIBLE);
                    goPayView.setText("联系客服");
                }
            }
        }
    }
}
