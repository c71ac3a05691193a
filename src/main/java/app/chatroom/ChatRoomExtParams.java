/*
 * Keeps one shared JSON object of extra chat room parameters and reads single keys from it as a
 * boolean or a string. Reads return false or "" when no object is set or when the lookup throws
 * JSONException. destroy drops both the parameters and the singleton, so the next getInstance call
 * starts with no parameters.
 */
package app.chatroom;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ValueOf;

import org.json.JSONException;

/**
 * 聊天室 扩展参数
 */
public class ChatRoomExtParams {

    public static volatile ChatRoomExtParams instance;
    public JSONObject params;

    public static ChatRoomExtParams getInstance() {
        if (null == instance) {
            synchronized (ChatRoomExtParams.class) {
                if (null == instance) {
                    instance = new ChatRoomExtParams();
                }
            }
        }
        return instance;
    }

    /**
     * params must not be null, because it is logged through toString.
     */
    public void setParams(JSONObject params){
        this.params=params;
        LogUtils.e("ChatRoomExtParamsHelper====>",params.toString());
    }

    public boolean getBoolean(@NonNull String key){
        if(params==null) return  false;
        try {
            // Any JSONException from the lookup is swallowed, and the method falls through to the
            // false below.
            return ValueOf.toBoolean(params.get(key));
        } catch (JSONException e) {
        }
        return false;
    }

    public void destroy(){
        LogUtils.e("ChatRoomExtParamsHelper====>destory()");
        params=null;
        // After this, code still holding the old instance keeps a detached object whose params are
        // null, so its reads return defaults.
        instance=null;
    }

    public String getString(@NonNull String key){
        if(params==null) return  "";
        try {
            // As in getBoolean, a JSONException from the lookup falls through to the "" below.
            return ValueOf.toString(params.get(key));
        } catch (JSONException e) {
        }
        return "";
    }
}
