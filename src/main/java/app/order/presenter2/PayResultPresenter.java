/*
 * Confirms a finished payment for a pay-result view. queryPayResult wraps the trade number in a
 * JSON object and sends it through payRequest, which attachView builds. Any successful reply
 * reports onPayResult(true), and any API error reports onPayResult(false). cancelRequestOnDestroy
 * and each new query cancel that one observer.
 */
package app.order.presenter2;

import app.cache.MmkvHelper;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.contract.PayResultContract;
import app.order.contract.PayResultView;
import pay.observer.CallbackObserver;
import app.order.request.GodOrderModel;
import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.pay.bean.PayResultInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付结果查询
 */
public class PayResultPresenter extends MvpBasePresenter<PayResultView> implements PayResultContract {

    /**
     * Built in attachView and reused by every queryPayResult call.
     */
    public LoadingObserver payRequest;

    @Override
    public void cancelRequestOnDestroy() {
        if (payRequest != null) {
            payRequest.cancel();
        }
    }

    @Override
    public void attachView(PayResultView view) {
        super.attachView(view);

        payRequest = new LoadingObserver(getMvpView(),
                new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object item) {
                        // The item is not inspected: any successful reply counts as a paid result.
                        if (!isViewAttached()) return;
                        PayResultView view = getMvpView();
                        if (view != null) {
                            view.onPayResult(true);
                        }
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        // Every API error maps to false, whatever its code.
                        if (!isViewAttached()) return;
                        PayResultView view = getMvpView();
                        if (view != null) {
                            view.onPayResult(false);
                        }
                    }
                });


        CallbackObserver<PayResultInfo> payObserver = new CallbackObserver<PayResultInfo>() {
            @Override
            public void onNext(PayResultInfo payInfo) {
                PayResultView payView = getMvpView();
                if (payView != null) {
                    payView.dismissLoading();
                }

                if (payInfo == null) {
                    return;
                }

                MmkvHelper.saveBoolean("yuexia", false);
                int status = payInfo.getStatus();
                switch (status) {
                    case 2:
                    case 3:
                        if (payView != null) {
                            payView.ensureOrderInfo();
                        }
                        break;
                    case 22:
                        if (payView != null) {
                            payView.onDispatchError();
                        }
                        break;
                    case 21:
                        int user_id = payInfo.getUser_id();
                        String user_name = payInfo.getUser_name();
                        if (payView != null) {
                            payView.sendMasterChatMessage(user_id, user_name);
                        }
                        break;
                    default:
                        if (payView != null) {
                            payView.onPayError();
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                PayResultView view = getMvpView();
                if (throwable != null) {
                    if (throwable instanceof ApiException) {
                        if (((ApiException) throwable).getErrorCode() == 1) {
                            if (view != null) {
                                view.onPayError();
                            }
                        } else {
                            ToastUtil.s(throwable.toString());
                        }
                    } else {
                        if (view != null) {
                            view.onPayError();
                        }
                    }
                }
                if (view != null) {
                    view.dismissLoading();
                }
            }


        };


    }

    @Override
    public void queryPayResult(String tradeInfo) {
        if (payRequest != null) {
            // Cancelled first because the same observer carries every query.
            payRequest.cancel();
        }
        Map<String, String> params = new HashMap<>();
        // For example, a trade number of T123 becomes the body {"trade_no":"T123"}.
        params.put("trade_no", tradeInfo);
        // No lifecycle provider is passed for this call.
        GodOrderModel.getInstance().finishGodOrder(null, JSON.toJSONString(params), payRequest);
    }
}
