/*
 * Collects key-value pairs in a HashMap and turns them into JSON through the GSON helper. toJson
 * returns the JSON, while sendJson hands it to a callback. put returns this so calls can chain.
 */
package app.upload;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.GSON;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    public Map<String,Object> params;

    public RequestParams(){
        params = new HashMap<>();
    }

    public static RequestParams create(){
        return new RequestParams();
    }

    public RequestParams put(String key , Object value){
        params.put(key,value);
        return this;
    }

    public String toJson(){
        return GSON.create().json(params);
    }

    public void sendJson(Callback<String> callback){
        GSON.create().json(params,callback);
    }
}
