/*
 * Reads recharge data through RechargeApi using one shared instance: getFirstRechargeInfo and
 * getBalance each call one endpoint, map the reply with HttpResultFunc, and pass it to the
 * makeSubscribe overload that takes no LifecycleProvider.
 */
package app.order.request;

import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.config.UserSession;

import io.reactivex.Observer;

import pay.api.RechargeApi;

public class RechargeModel  extends BaseModel {
    public static RechargeModel instance;

    /**
     * The method is static synchronized, so it already holds the RechargeModel.class monitor; the
     * inner synchronized block takes a lock the thread already owns.
     */
    public static synchronized RechargeModel getInstance()
    {
        if(null == instance)
        {
            synchronized(RechargeModel.class)
            {
                if(null == instance)
                {
                    instance = new RechargeModel();
                }
            }
        }
        return instance;
    }

    /**
     * Looks RechargeApi up from ServiceHolder on each call.
     */
    public final synchronized RechargeApi getService()
    {
        return ServiceHolder.getInstance().getService(RechargeApi.class);
    }

    public void getFirstRechargeInfo(Observer<FirstrechargeBean> t) {
        makeSubscribe(getService().getFirstRechargeIndex()
                .map(new HttpResultFunc<FirstrechargeBean>()), t);
    }

    /**
     * The user id is read from UserSession at call time, so the balance is requested for whichever
     * user is current at that moment.
     */
    public void getBalance(Observer<BalanceEntity> t) {
        makeSubscribe(getService().getBalance(UserSession.getHxUserId())
                .map(new HttpResultFunc<BalanceEntity>()), t);
    }
}
