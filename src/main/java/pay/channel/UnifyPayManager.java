/*
 * Starts UnionPay and Alipay payments and reports outcomes to one registered PayCallback.
 * payUnionPay pulls the tn value out of JSON and hands it to UPPayAssistEx. payAlipay sends a
 * UnifyPayRequest through UnifyPayPlugin with this object as its listener, so the plugin's result
 * comes back through onResult, which turns code 0000 into onSuccess and anything else into
 * onError. setCallback must be called before paying for these events to reach a callback.
 */
package pay.channel;

import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;

public class UnifyPayManager implements UnifyPayListener{
    public static final String TAG = "b";

    /**
     * A single slot shared by every payment; setCallback replaces the previous callback, and while
     * it is null onResult only logs.
     */
    public PayCallback callback;

    /**
     * volatile so that the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile UnifyPayManager instance;
	
	public static UnifyPayManager getInstance() {
       if (instance == null) {
	        synchronized (UnifyPayManager.class) {
		        if (instance == null) {
		            instance = new UnifyPayManager();
		        }
	        }
        }
        return instance;
    }

    //银联支付
    public void payUnionPay(Context context, final String payData) {

        // Starts empty, so a JSONException leaves tn blank and the check below skips startPay
        // instead of starting a payment without a tn.
        String tn="";
        try {
        	JSONObject payJson = new JSONObject(payData);
        	tn = payJson.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(!StringUtils.isEmptyOrNullStr(tn)){
        	UPPayAssistEx.startPay(context, null, null, tn, "00");
        }
        
        
        // Logged whether or not a payment was started, so an empty tn here means parsing failed or
        // the field was blank.
        LogUtils.e(TAG,"云闪付支付 tn = "+tn);
    }
    
    //银联支付回调
    
    @Override
    public void onResult(String resultCode, String resultInfo){
        LogUtils.e(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        // resultCode must not be null, since equals is called on it; only the exact string 0000
        // counts as success.
        if(resultCode.equals("0000")){
            if(callback!=null){
	            callback.onSuccess();
            }
        }else {
            if(callback!=null){
                callback.onError(resultInfo);
            }
        }
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    //支付宝app
    public void payAlipay(Context context,final String payData){
        LogUtils.e(TAG, "payAliPay-->" + payData);

        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = payData;

        // Registering this object before sending the request routes the plugin's result to
        // onResult; in this class the listener is set only here, not in payUnionPay.
        UnifyPayPlugin.getInstance(context).setListener(this);
        UnifyPayPlugin.getInstance(context).sendPayRequest(payRequest);
        // onStart fires after sendPayRequest returns, so it follows the hand-off of the request
        // rather than preceding it.
        if(callback!=null){
            callback.onStart();
        }
    }
}
