/*
 * Loads recharge amount options, the balance and first-recharge info for a recharge view.
 * attachView builds the list and balance observers that subscribeRcList and unsubscribeBalance
 * send through, so both need attachView to have run. requestFirstRecharge builds a fresh observer
 * on each call instead. cancelRequestOnDestroy cancels the two stored observers; the
 * first-recharge observer is held in no field and is not cancelled there.
 */
package app.order.presenter2;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.contract.RechargeContract;
import app.order.contract.RechargeView;
import app.order.request.GodOrderModel;
import app.order.request.RechargeModel;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.pay.bean.RcListBean;

import java.util.ArrayList;

//充值数额列表
public class RechargePresenter extends MvpBasePresenter<RechargeView> implements RechargeContract {

    public LoadingObserver rcListRequest;
    public LoadingObserver balanceRequest;

    @Override
    public void requestFirstRecharge(){
        // A new observer on each call, so overlapping calls each deliver their own result to
        // showFirstRecharge.
        LoadingObserver request = new LoadingObserver(getMvpView(), new PresenterCallbacks.ResultListener<FirstrechargeBean>() {
            @Override
            public void onResult(FirstrechargeBean item) {
                if (!isViewAttached()) return;
                getMvpView().showFirstRecharge(item);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(),e.getErrorMsg());
            }
        });
        RechargeModel.getInstance().getFirstRechargeInfo(request);
    }


    @Override
    public void cancelRequestOnDestroy() {
        if (rcListRequest != null) {
            rcListRequest.cancel();
        }
        if (balanceRequest != null) {
            balanceRequest.cancel();
        }
    }

    @Override
    public void attachView(RechargeView view) {
        super.attachView(view);

        rcListRequest = new LoadingObserver(getMvpView(), new PresenterCallbacks.ResultListener<ArrayList<RcListBean>>() {

            @Override
            public void onResult(ArrayList<RcListBean> item) {
                if (!isViewAttached()) return;
                getMvpView().showRcList(item);
            }

        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;

                // The toast is shown for every list error; code 1205 also broadcasts
                // "freezeRecharge" with the message and a payType of 64.
                ToastUtil.s(e.getErrorMsg());
                if (e.getErrorCode() == 1205){
                    BroadcastCenter.getInstance().action("freezeRecharge")
                            .put("message",e.getErrorMsg())
                            .put("payType",64)
                            .broadcast();
                }
            }
        });

        balanceRequest = new LoadingObserver(getMvpView(), new PresenterCallbacks.ResultListener<BalanceEntity>() {
            @Override
            public void onResult(BalanceEntity item) {
                if (!isViewAttached()) return;
                getMvpView().updateBalance(item);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                // Toasted on the application context, so no Activity is needed.
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(),e.getErrorMsg());
            }
        });
    }

    @Override
    public void subscribeRcList() {
        // Results reach the view through showRcList on the observer built in attachView.
        GodOrderModel.getInstance().getRcList(rcListRequest);
    }

    @Override
    public void unsubscribeBalance() {
        // Starts a balance fetch whose result reaches the view through updateBalance; unlike the
        // pay-order presenter, it does not cancel the observer first.
        RechargeModel.getInstance().getBalance(balanceRequest);
    }



}
