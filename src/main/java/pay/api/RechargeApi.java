package pay.api;

import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description: 充值相关Api
 */
public interface RechargeApi {

    /**
     * 获取充值页面信息(首充参数)
     */
    @GET("/services/v2/chatroom/v1/firstrecharge/index")
    Observable<BaseHttpResult<FirstrechargeBean>> getFirstRechargeIndex();

    /**
     * 获取用户余额信息
     */
    @GET("/services/v1/purse/balance")
    Observable<BaseHttpResult<BalanceEntity>> getBalance(@Query("user_id") String user_id);
}
