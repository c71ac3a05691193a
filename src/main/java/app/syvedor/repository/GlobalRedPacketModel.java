/*
 * Sends the global red-envelope requests through a lazily created, synchronized singleton. Each
 * method builds a call on GlobalRedPacketApi and unwraps the BaseHttpResult envelope with
 * HttpResultFunc, so the observer receives the bare bean. It then hands the call and the
 * LifecycleProvider to makeSubscribe.
 */
package app.syvedor.repository;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.redpacket.bean.GlobalRedPackageDetail;
import com.evmebex.android.redpacket.bean.GlobalRedPackageShow;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.syvedor.service.GlobalRedPacketApi;
import lifecycle.LifecycleProvider;
import io.reactivex.Observable;
import io.reactivex.Observer;

public class GlobalRedPacketModel extends BaseModel {

    public static GlobalRedPacketModel instance;

    public static synchronized GlobalRedPacketModel getInstance() {
        if (instance == null) {
            instance = new GlobalRedPacketModel();
        }
        return instance;
    }

    public void getGlobalRedPacketDetail(LifecycleProvider provider, String pos, String relationId, Observer<GlobalRedPackageDetail> observer) {
        // pos and relationId go out unchanged as the form fields; receiveRedEnvelope backs the
        // detail call and checkLucky backs the show call.
        Observable<GlobalRedPackageDetail> observable = getService().receiveRedEnvelope(pos, relationId).map(new HttpResultFunc<GlobalRedPackageDetail>());
        makeSubscribe(provider, observable, observer);
    }

    public void getGlobalRedPacketShow(LifecycleProvider provider, String pos, String relationId, Observer<GlobalRedPackageShow> observer) {
        Observable<GlobalRedPackageShow> observable = getService().checkLucky(pos, relationId).map(new HttpResultFunc<GlobalRedPackageShow>());
        makeSubscribe(provider, observable, observer);
    }

    public final GlobalRedPacketApi getService() {
        // Asks ServiceHolder for the API on every request instead of keeping it in a field.
        return ServiceHolder.getInstance().createService(GlobalRedPacketApi.class);
    }
}
