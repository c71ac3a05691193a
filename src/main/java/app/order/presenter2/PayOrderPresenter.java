/*
 * Sends order actions for a pay-order state view and turns their replies into view calls.
 * requestOrder picks a backend call from its type code and sends every one through
 * payOrderRequest. That observer's result handler re-parses the reply into PayOrderInfo, stores
 * the order id for the current user, parses the nested pay parameters and calls onOrderCreated.
 * requestPay reuses payOrderRequest, so its reply takes the same path. payType and modifyingOrder
 * are set before sending and read when the reply arrives. attachView must run first, since it
 * builds the observers these methods pass on.
 */
package app.order.presenter2;

import android.app.Activity;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.contract.PayOrderContract;
import app.order.contract.PayOrderStateView;
import pay.observer.CallbackObserver;
import app.order.request.GodOrderModel;
import app.order.request.OrderPayModel;
import app.order.request.OrderRequestModel;
import app.order.request.RechargeModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.pay.R;
import com.evmebex.pay.bean.ApplyOrderStatus;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.bean.PayOrderInfoBean;
import com.evmebex.pay.bean.PayResultInfo;

import java.util.HashMap;
import java.util.Map;

/***
 * 支付订单
 */
public class PayOrderPresenter extends MvpBasePresenter<PayOrderStateView> implements PayOrderContract {

    /**
     * Property names that toFilteredJson leaves out of the request body. For example, a map
     * holding "ext_money" and "order_id" is sent with only "order_id".
     */
    public static final String[] extraKeys = new String[]{"ext_price_bean", "ext_info", "ext_info_key",
            "ext_region", "ext_reason", "ext_money", "ext_suggestion_money"};


    /**
     * Set only by the modify branch of type 4; when that reply cannot be parsed, the view gets
     * onDispatchError. It is reset by every requestOrder and requestPay call and again by the
     * result handler.
     */
    public boolean modifyingOrder = false;
    /**
     * Type code of the latest requestOrder call; a value of 1024 makes the result handler save the
     * "isDispatch" flag.
     */
    public int payType;
    public LoadingObserver payOrderRequest;
    public LoadingObserver balanceRequest;

    @Override
    public void cancelRequestOnDestroy() {
    }

    @Override
    public void attachView(PayOrderStateView mvpView) {
        super.attachView(mvpView);
        // Built with a null view, so the result and error handlers call dismissLoading themselves.
        payOrderRequest = new LoadingObserver(null, response -> {

            PayOrderStateView payOrderStateView = getMvpView();
            if (payOrderStateView != null) {
                payOrderStateView.dismissLoading();
            }
            if (payType == 1024) {
                MmkvHelper.saveBoolean("isDispatch", true);
            }
            PayOrderInfo payOrderInfo = null;

            try {
                // Round-trips the untyped reply through JSON text to map it onto PayOrderInfo
                // whatever its runtime type; a failure is printed and leaves payOrderInfo null.
                payOrderInfo = JSON.parseObject(JSON.toJSONString(response), PayOrderInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For an unparseable reply, only a pending modify reports back through
            // onDispatchError; other types return silently with loading already dismissed.
            if (payOrderInfo == null) {
                if (modifyingOrder) {
                    modifyingOrder = false;
                    if (payOrderStateView != null) {
                        payOrderStateView.onDispatchError();
                    }
                }
                return;
            }

            String orderId = payOrderInfo.getOrder_id();
            String paymentTransNo = payOrderInfo.getPayment_trans_no();

            // The key includes the user id, so each user keeps their own last order id.
            MmkvHelper.saveString("orderid_key" + UserSession.getHxUserId(), orderId);

            PayOrderInfoBean bean = null;
            try {
                // pay_params is a JSON string nested inside the reply. If it is empty or fails to
                // parse, bean stays null and onOrderCreated still runs with a null bean.
                if (!StringUtils.isEmpty(payOrderInfo.getPay_params())) {
                    bean = JSON.parseObject(payOrderInfo.getPay_params(), PayOrderInfoBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (payOrderStateView != null) {
                payOrderStateView.onOrderCreated(payOrderInfo, bean, orderId, paymentTransNo);
            }

        }, e -> {
            if (e != null) {
                // Code 101 and any unlisted code give the same toast: an icon toast when the view
                // is an Activity, a plain one otherwise. Code 1205 instead broadcasts
                // "freezeRecharge" with the message and shows no toast.
                if (e.getErrorCode() == 101) {
                    if (getMvpView() instanceof Activity) {
                        ToastUtil.show(((Activity) getMvpView()), R.drawable.mark, e.getErrorMsg());
                    } else {
                        ToastUtil.s(e.getErrorMsg());
                    }
                } else if (e.getErrorCode() == 1205) {
                    BroadcastCenter.getInstance().action("freezeRecharge")
                            .put("message", e.getErrorMsg()).broadcast();
                } else if (getMvpView() instanceof Activity) {
                    ToastUtil.show((Activity) getMvpView(), R.drawable.mark, e.getErrorMsg());
                } else {
                    ToastUtil.s(e.getErrorMsg());
                }
            }

            // Loading is dismissed after every error, including a null one.
            if (getMvpView() != null) {
                getMvpView().dismissLoading();
            }
        });

        LoadingObserver<ApplyOrderStatus> payResultRequest = new LoadingObserver<>(null,
                status -> {
                    PayOrderStateView tradeView = getMvpView();
                    if (tradeView != null) {
                        tradeView.dismissLoading();
                    }
                    if (status != null && tradeView != null) {
                        if (status.isIs_payed()) {
                            tradeView.onPaySuccess();
                        } else {
                            tradeView.onPayError();
                        }
                    } else {
                        if (tradeView != null) {
                            tradeView.onPayError();
                        }
                    }

                },
                e -> {
                    if (getMvpView() != null) {
                        getMvpView().dismissLoading();
                    }
                    if (getMvpView() != null) {
                        getMvpView().onPayError();
                    }

                }
        );

        CallbackObserver<PayResultInfo> payResultCallbackObserver = new CallbackObserver<PayResultInfo>() {
            @Override
            public void onNext(PayResultInfo payInfo) {
                PayOrderStateView payView = getMvpView();
                if (payView != null) {
                    getMvpView().dismissLoading();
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
                            payView.closeActivity();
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
                if (throwable != null) {
                    ToastUtil.s(throwable.toString());
                }
                if (getMvpView() != null) {
                    getMvpView().dismissLoading();
                }
            }


        };

        // Balance results go to updateBalance; errors are toasted on the application context, so
        // they do not need an Activity.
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
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), e.getErrorMsg());
            }
        });
    }

    @Override
    public void requestOrder(boolean isHourly, int areaId, int type, HashMap<String, Object> param) {
        // Cleared before dispatch so a flag left by an earlier call cannot affect this reply; only
        // the modify branch of type 4 sets it again.
        modifyingOrder = false;
        payType = type;
        // Types 1, 16, 2, 32, 64, 128, 256 and 1024 send the whole map as filtered JSON, and type
        // 4 reads single fields. Any other type sends nothing, though payType and modifyingOrder
        // are still updated.
        switch (type) {
            case 1:
            case 16:
                OrderPayModel.getInstance().updateOrder(getLifecycleProvider(), toFilteredJson(param), payOrderRequest);
                break;
            case 2:
                OrderPayModel.getInstance().cancelOrder(getLifecycleProvider(), toFilteredJson(param), payOrderRequest);
                break;
            case 32:
                GodOrderModel.getInstance().cancelGodOrder(getLifecycleProvider(), toFilteredJson(param), payOrderRequest);
                break;
            case 64:
                GodOrderModel.getInstance().confirmGodOrder(getLifecycleProvider(), toFilteredJson(param), payOrderRequest);
                break;
            case 128:
                GodOrderModel.getInstance().applyRefund(getLifecycleProvider(), toFilteredJson(param), payOrderRequest);
                break;
            case 4:
                // A true "isModifyOrder" sends addOrderNum with the order id, the "start_time"
                // value as the order count, add_num and the payment type; otherwise a new order is
                // created.
                boolean modify = ValueOf.toBoolean(param.get("isModifyOrder"));
                if (modify) {
                    modifyingOrder = true;
                    String uuid = ValueOf.toString(param.get("order_id"));
                    long order_num = ValueOf.toLong(param.get("start_time"));
                    int add_num = ValueOf.toInt(param.get("add_num"));
                    int payment_type = ValueOf.toInt(param.get("payment_type"));
                    GodOrderModel.getInstance().addOrderNum(getLifecycleProvider(), uuid, order_num, add_num, payment_type, payOrderRequest);
                } else {
                    long godId = ValueOf.toLong(param.get("god_id"));
                    int gameId = ValueOf.toInt(param.get("game_id"));
                    int areaid = ValueOf.toInt(param.get("region_id"));
                    int giftId = ValueOf.toInt(param.get("gift_id"));
                    // The amount passed as money is read from the "account_id" key.
                    int money = ValueOf.toInt(param.get("account_id"));
                    long hour = ValueOf.toLong(param.get("hours"));
                    long num = ValueOf.toLong(param.get("num"));
                    long order_num = ValueOf.toLong(param.get("start_time"));
                    long room_id = ValueOf.toLong(param.get("room_id"));
                    int payment_type = ValueOf.toInt(param.get("payment_type"));
                    String orderpage = ValueOf.toString(param.get("orderpage"));
                    String roomName = ValueOf.toString(param.get("room_name"));
                    int from_play_window = ValueOf.toInt(param.get("from_play_window"));
                    int act_id = ValueOf.toInt(param.get("act_id"));

                    // isHourly picks createHourlyOrder with the hours value; otherwise
                    // createNumOrder gets num and the "start_time" value. All other fields are
                    // shared by both calls.
                    if (isHourly) {
                        GodOrderModel.getInstance().createHourlyOrder(getLifecycleProvider(), godId,
                                gameId, areaid, money, hour, orderpage, room_id, roomName, payment_type,
                                act_id, from_play_window, payOrderRequest);
                    } else {
                        GodOrderModel.getInstance().createNumOrder(getLifecycleProvider(), godId,
                                gameId, areaid, money, num, order_num, orderpage, room_id, roomName, payment_type,
                                act_id, from_play_window, payOrderRequest);
                    }
                }
                break;

            case 256:
                GodOrderModel.getInstance().submitGodOrder(getLifecycleProvider(), toFilteredJson(param), payOrderRequest);
                break;
            case 1024:
                GodOrderModel.getInstance().evaluateGodOrder(getLifecycleProvider(), toFilteredJson(param), payOrderRequest);

                break;
            default:

                break;

        }
    }

    @Override
    public void requestPay(String orderId, int paymentType, Map paymentParams) {
        modifyingOrder = false;
        // Passes no lifecycle provider and reuses payOrderRequest, so the reply goes through the
        // same parsing and onOrderCreated path, with payType still holding the last requestOrder
        // type.
        OrderRequestModel.getInstance().requestOrderPay(null, orderId, paymentType, payOrderRequest);
    }

    @Override
    public void unsubscribeBalance() {
        // Cancels any pending balance call and then starts a new balance fetch on the same
        // observer, whose result goes to updateBalance.
        if (balanceRequest != null) {
            balanceRequest.cancel();
        }
        RechargeModel.getInstance().getBalance(balanceRequest);
    }


    // Serializes the params without the extra keys
    public final String toFilteredJson(Map param) {
        // The filter returns false for any property whose name is in extraKeys, checked by a
        // linear scan for each property. It only shapes the output text and does not change the
        // map.
        PropertyFilter propertyFilter = (object, name, value) -> {
            for (String s : extraKeys) {
                if (s.equals(name)) {
                    return false;
                }
            }
            return true;
        };
        return (JSON.toJSONString(param, propertyFilter));

    }
}
