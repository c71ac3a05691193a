/*
 * Wires together three child fragments (order info, coupon/price, pay) taken from its layout, and
 * submits the order. Once the view exists it finds the children, hides them, passes the modify
 * state and page source down, and registers a price listener on the coupon fragment. Each price
 * result copies the current selections into the shared requestParams map and hands it to the pay
 * fragment. It then asks the replay module for a quick-order offer and shows the children when
 * that answer comes back. On submit it checks the time and count, merges the parameters into the
 * pay fragment and lets that fragment submit.
 */
package com.evmebex.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.NewPlayPriceBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.dialog.LoadingDialog;
import com.evmebex.pay.R;
import com.evmebex.pay.bean.ModifyPlayOrder;
import com.evmebex.pay.bean.PeriodOfTime4Order;

import analytics.SensorsTracker;

import app.core.pay.contract.ConfirmableFragment;
import app.core.pay.contract.OrderSelectListener;
import app.core.pay.contract.OrderSelectPresenter;
import app.core.pay.contract.ToolbarFragment;

import java.util.HashMap;

public class NewDirectionRootFragment extends BasePayFragment implements OrderSelectListener, ToolbarFragment, ConfirmableFragment {
    public NewOrderInfoFragment orderInfoFragment;
    public NewOrderCouponFragment couponFragment;
    public NewPayFragment payFragment;
    public FragmentManager childFragmentManager;
    public ImageView loadingView;
    public LoadingDialog loadingDialog4;
    /**
     * Stays false until the first price result arrives while loadingView exists; while false,
     * onActivityCreated shows the loading spinner.
     */
    public boolean dataLoaded;
    /**
     * Must be set before onViewCreated so the pay, order-info and coupon children receive it; it
     * also picks the title and relaxes the count check in onSubmitClick.
     */
    public boolean modify;
    public ModifyPlayOrder modifyOrder;
    public String extraInfo;
    public String pageSource;
    public int fromPlayWindow;
    public String recomName;
    /**
     * One map is reused for the fragment's lifetime and passed to the pay fragment by reference.
     * Later puts overwrite earlier keys, and keys are never removed, so values from an earlier
     * price result stay until replaced.
     */
    public HashMap<String, Object> requestParams = new HashMap<>();

    public ReadyListener readyListener;
    /**
     * Becomes true only in the loadGameInfo callback when the offered game matches. It changes the
     * title, hides help and skips the reservation-time check on submit.
     */
    public boolean quickOrder;

    @Override
    public int getResourceId() {
        return R.layout.fragment_pay_direction_new;
    }

    @Override
    public String getTitle() {
        // Quick order wins over modify, e.g. quickOrder=true with modify=true still shows the
        // order title.
        return quickOrder ? ResUtil.getString(R.string.pay_order_title) :
                (modify ? ResUtil.getString(R.string.pay_modify_order) : ResUtil.getString(R.string.pay_i_want_down_order));
    }

    public void setTitleText(String text) {

    }

    @Override
    public int getNavIconRes() {
        return R.drawable.icon_new_pay_cancel;
    }

    @Override
    public boolean isHelpVisible() {
        return !quickOrder;
    }

    @Override
    public boolean isSubmitVisible() {
        return true;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }


    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }


    /**
     * 控制3个子fragment整体显示或者隐藏
     *
     * @param isVisible true:显示
     */
    public void setFragmentsVisible(boolean isVisible) {
        // Every call shows or hides all three children together in one transaction.
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        if (isVisible) {
            ft.show(orderInfoFragment);
            ft.show(couponFragment);
            ft.show(payFragment);
        } else {
            ft.hide(orderInfoFragment);
            ft.hide(couponFragment);
            ft.hide(payFragment);
        }
        // commitAllowingStateLoss lets this run from async callbacks even after the state is
        // saved, at the cost that the change can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }


    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!dataLoaded) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            isAdded();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the same result to the coupon and pay children; a child that was not found in
        // onViewCreated is skipped.
        if (null != couponFragment) {
            couponFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (null != payFragment) {
            payFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only leaving plays the push_left_out animation; entering keeps the default.
        if (!enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out);
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.iv_loading);
        childFragmentManager = getChildFragmentManager();
        if (null != childFragmentManager) {
            // The children are declared in the layout under these ids; each cast expects that
            // exact fragment type.
            orderInfoFragment = (NewOrderInfoFragment) childFragmentManager.findFragmentById(R.id.order_info);
            couponFragment = (NewOrderCouponFragment) childFragmentManager.findFragmentById(R.id.order_coupon);
            payFragment = (NewPayFragment) childFragmentManager.findFragmentById(R.id.order_pay);
            payFragment.setModifyOrderFlag(modify);
            payFragment.setModifyOrder(modifyOrder);
        }
        // Children stay hidden until loadGameInfo has an answer, so the quick-order mode is
        // settled before the user sees the form.
        setFragmentsVisible(false);
        if (null != orderInfoFragment) {
            orderInfoFragment.setPreselectedActivityId(pageSource);
            orderInfoFragment.ignoreMessage(extraInfo);
            // The coupon fragment implements OrderChangeListener, so every selection change in
            // order info triggers a new price request there.
            orderInfoFragment.setListener((NewOrderInfoFragment.OrderChangeListener) couponFragment);
            orderInfoFragment.setModifying(modify);
            orderInfoFragment.setModifyOrder(modifyOrder);
        }
        if (null != couponFragment) {
            couponFragment.setPageSource(pageSource);
            couponFragment.setCouponsVisible(modify);
            couponFragment.setModifyOrder(modifyOrder);
            // The coupon fragment calls this on every successful price load, so everything below
            // reruns whenever the selection changes.
            couponFragment.setPriceListener(new NewOrderCouponFragment.PriceListener() {
                @Override
                public void onPriceChanged(NewPlayPriceBean playPriceBean) {
                    if (null != orderInfoFragment) {
                        orderInfoFragment.setPlayPrice(playPriceBean);
                    }

                    // dataLoaded is only marked when the spinner view exists.
                    if (null != loadingView) {
                        loadingView.setVisibility(View.GONE);
                        dataLoaded = true;
                    }
                    if (loadingDialog4 != null && loadingDialog4.isShowing()) {
                        loadingDialog4.dismiss();
                    }
                    // Presenter-provided fields are added only when a presenter is attached;
                    // otherwise earlier values, if any, remain in the map.
                    if (null != payListener) {
                        requestParams.put("god_id", payListener.getUserId());
                        requestParams.put("orderpage", payListener.getPoint());
                        requestParams.put("room_id", payListener.getRoomId());
                        requestParams.put("room_name", payListener.getRoomName());
                    }
                    requestParams.put("game_id", orderInfoFragment.getSelectedGame().getGame_id());
                    // "hours" and "num" both carry the order count.
                    requestParams.put("hours", orderInfoFragment.getOrderCount());
                    requestParams.put("from_play_window", fromPlayWindow);
                    requestParams.put("RecomName", recomName);
                    requestParams.put("start_time", orderInfoFragment.getSelectedTimeSeconds());
                    requestParams.put("num", orderInfoFragment.getOrderCount());
                    // The price string goes both to the pay fragment and to the presenter as extra
                    // info.
                    String price = String.valueOf(playPriceBean.getPrice().getPayPrice());
                    requestParams.put("act_id", orderInfoFragment.getSelectedActivityId());
                    if (null != payFragment) {
                        payFragment.setPayParams(4, 4, requestParams, price);
                    }
                    OrderSelectPresenter presenter = payListener;
                    if (null != presenter) {
                        presenter.setExtraInfo(price);
                    }
                }

                @Override
                public void onSelectionChanged(boolean isChecked) {
                    if (null != payFragment) {
                        payFragment.setAgreementChecked(isChecked);
                    }
                }
            });


        }
        // Without a presenter, loadGameInfo is not called and the children stay hidden.
        OrderSelectPresenter presenter = payListener;
        if (null != presenter) {
            loadGameInfo(presenter.getUserId(), presenter.getGameId());
        }

    }

    public final void trackButtonClick(String buttonName) {
        // Builds a new tracker per click and sends one event with the button name as its only
        // property.
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("v_pt_cl");
        tracker.addProperty("ButtonName1", buttonName);
        tracker.track();
    }


    public void setFromPlayWindow(int fromPlayWindow) {
        this.fromPlayWindow = fromPlayWindow;
    }


    @Override
    public void onSubmitClick() {
        // Nothing happens, not even tracking, when the pay child is missing.
        if (payFragment != null) {
            trackButtonClick("提交订单");
            if (null != orderInfoFragment) {
                PeriodOfTime4Order time4Order = orderInfoFragment.getPeriodOfTime();
                // A missing period of time stops submission silently, without a toast.
                if (null == time4Order) {
                    return;
                }
                // Example: openReserve 1 with no time picked (0 seconds) on a normal order shows
                // the choose-time toast; quick orders skip this check.
                if (time4Order.getOpenReserve() == 1 && orderInfoFragment.getSelectedTimeSeconds() == 0 && !quickOrder) {
                    ToastUtil.s(R.string.pay_please_choice_service_times_toast);
                    return;
                }
                // A count of 0 blocks only new orders; a modification may submit with count 0.
                if (!modify && orderInfoFragment.getOrderCount() == 0) {
                    ToastUtil.s(R.string.pay_please_choice_service_num_toast);
                    return;
                }
            }
            // Start time is read again here because the user can change it after the last price
            // result filled the map.
            requestParams.put("start_time", orderInfoFragment.getSelectedTimeSeconds());
            requestParams.put("isQuickOrder", quickOrder);
            // Base parameters are merged first; in modify mode the order id, start time and added
            // count are merged after them.
            payFragment.mergeExtraParams(requestParams);
            ModifyPlayOrder modifyPlayOrder = this.modifyOrder;
            if (modify && modifyPlayOrder != null) {
                HashMap<String, Object> modifyParams = new HashMap<>(3);
                modifyParams.put("order_id", modifyPlayOrder.getOrderId());
                modifyParams.put("start_time", orderInfoFragment.getSelectedTimeSeconds());
                modifyParams.put("add_num", orderInfoFragment.getOrderCount());
                payFragment.mergeExtraParams(modifyParams);
            }
            payFragment.onSubmitClick();
        }
    }

    public void setRecomName(String recomName) {
        this.recomName = recomName;
    }

    public void setModifyOrder(ModifyPlayOrder order) {
        this.modifyOrder = order;
    }

    @Override
    public String getFragmentTag() {
        return NewDirectionRootFragment.class.getName();
    }

    @Override
    public void onGameSelected(DirectionalGamesEntity entity) {
        if (null != orderInfoFragment) {
            orderInfoFragment.onGameSelected(entity);
        }
        if (null != couponFragment) {
            couponFragment.onGameSelected(entity);
        }
    }

    @Override
    public void onActivitySelected(OrderActivityEntity activityEntity) {
        if (null != orderInfoFragment) {
            orderInfoFragment.onActivitySelected(activityEntity);
        }
        if (null != couponFragment) {
            couponFragment.onActivitySelected(activityEntity);
        }

    }

    /**
     * The region argument is ignored; only the game is forwarded to the coupon fragment.
     */
    public void updateCouponGame(DirectionalGamesEntity gamesEntity, IdNameBean region) {
        if (null != couponFragment) {
            couponFragment.onGameSelected(gamesEntity);
        }
    }


    @Override
    public void onRegionSelected(IdNameBean region) {
        if (null != orderInfoFragment) {
            orderInfoFragment.onRegionSelected(region);
        }
    }

    public long getServiceCount() {
        // Returns 0 when there is no order-info child.
        return orderInfoFragment != null ? orderInfoFragment.getOrderCount() : 0;
    }

    public DirectionalGamesEntity getSelectedGame() {
        return orderInfoFragment != null ? orderInfoFragment.getSelectedGame() : null;
    }

    /**
     * Asks the replay module for a quick-order offer for godId (sent as a string). Quick mode is
     * entered only when the offer has a true status and its game id equals gameId, e.g. offer game
     * 12 with gameId 12 switches to quick mode, while 13 leaves a normal order. Either way the
     * children are shown afterwards, and with no module they are shown at once.
     */
    public final void loadGameInfo(int godId, int gameId) {
        ReplayModule module = ModuleHolder.getInstance().getReplayModule();
        if (null != module) {
            module.loadQuickGodOrder(NewDirectionRootFragment.this, godId + "", (QuickGodOrderBean orderBean) -> {
                if (null != orderBean && orderBean.isStatus() &&
                        orderBean.getGame() != null &&
                        orderBean.getGame().getId() == gameId) {
                    orderInfoFragment.setQuickGodOrder(orderBean);
                    quickOrder = true;
                    // The ready listener fires only when quick mode is entered.
                    if (null != readyListener) {
                        readyListener.onReady();
                    }

                }
                setFragmentsVisible(true);

            });
        } else {
            setFragmentsVisible(true);
        }
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * Notified once the quick-order offer has been applied.
     */
    public interface ReadyListener {
        void onReady();
    }
}
