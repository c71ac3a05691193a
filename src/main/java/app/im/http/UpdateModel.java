/*
 * Keeps one shared instance that asks the server for an update tip. checkUpdate reads the app's
 * version code and sends it as a decimal string to UpdateTipApi.getUpdateTip. It unwraps the reply
 * with HttpResultFunc and subscribes the caller's observer through makeSubscribe.
 */
package app.im.http;

import com.evmebex.android.bean.UpdateResponse;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.update.api.UpdateTipApi;

import io.reactivex.Observer;

public class UpdateModel extends BaseModel{

    public static UpdateModel instance;

    public static synchronized UpdateModel getInstance(){
        if(instance == null){
            instance = new UpdateModel();
        }
        return instance;
    }

    public void checkUpdate(Observer<UpdateResponse> subscriber){
        long versionCode = AppMaster.getInstance().getVersionCode();
        // For example, a version code of 125 goes out as the text "125".
        String version = String.valueOf(versionCode);
        makeSubscribe(getService().getUpdateTip(version)
                .map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * This calls ServiceHolder.createService, unlike the getService call in MessageModel.
     */
    public final synchronized UpdateTipApi getService(){
        return ServiceHolder.getInstance().createService(UpdateTipApi.class);
    }


}
