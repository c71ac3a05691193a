/*
 * Wraps the VipApi Retrofit service in a lazily created singleton. Each method calls one endpoint,
 * maps the BaseHttpResult wrapper to its payload with HttpResultFunc, and subscribes the caller's
 * observer through makeSubscribe together with a LifecycleProvider. sendHorn first builds a JSON
 * body and only issues its request once that body is ready.
 */
package vip.model;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.vip.NobilityPrivilegeBean;
import com.evmebex.android.vip.NobilityTitleBean;
import com.evmebex.android.vip.VipResource;
import com.evmebex.base.SyncResult;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.vip.bean.SpeakerResult;

import lifecycle.LifecycleProvider;

import vip.api.VipApi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class VipModel extends BaseModel {

    /**
     * Public and non-final, so callers can read or replace it directly; getInstance fills it on
     * first use.
     */
    public static VipModel instance = null;

    /**
     * Double-checked creation inside a method that is itself synchronized, so only one instance is
     * built even under concurrent first calls.
     */
    public static synchronized VipModel getInstance() {
        if (instance == null) {
            synchronized (VipModel.class) {
                if (instance == null) {
                    instance = new VipModel();
                }
            }
        }
        return instance;
    }

    /**
     * 同步聊天室的贵族状态
     * @param lifecycleProvider
     * @param RoomId
     * @param observer
     */
    public void syncChatRoom(LifecycleProvider lifecycleProvider,String RoomId, Observer<SyncResult> observer) {
        Observable<BaseHttpResult<SyncResult>> observable = getService().fetchSyncState(RoomId);
        // The typed map turns each BaseHttpResult<SyncResult> into the bare SyncResult the
        // observer expects; the other load methods follow the same three steps.
        Observable<SyncResult> transformed = observable.map(new HttpResultFunc<>());
        // makeSubscribe from BaseModel attaches the observer, with the lifecycle provider passed
        // along beside it.
        makeSubscribe(lifecycleProvider,transformed, observer);
    }

    public void loadVipResources(LifecycleProvider lifecycleProvider,Observer<List<VipResource>> observer) {
        Observable<BaseHttpResult<List<VipResource>>> observable = getService().fetchVipResources();
        Observable<List<VipResource>> transformed = observable.map(new HttpResultFunc<>());
        makeSubscribe(lifecycleProvider,transformed, observer);
    }

    public void loadNobilityPrivileges(LifecycleProvider lifecycleProvider,Observer<List<NobilityPrivilegeBean>> observer) {
        Observable<BaseHttpResult<List<NobilityPrivilegeBean>>> observable = getService().fetchNobilityPrivileges();
        Observable<List<NobilityPrivilegeBean>> transformed = observable.map(new HttpResultFunc<>());
        makeSubscribe(lifecycleProvider,transformed, observer);
    }

    public void loadTitleList(LifecycleProvider lifecycleProvider,Observer<List<NobilityTitleBean>> observer) {
        Observable<BaseHttpResult<List<NobilityTitleBean>>> observable = getService().fetchTitleList();
        Observable<List<NobilityTitleBean>> transformed = observable.map(new HttpResultFunc<>());
        makeSubscribe(lifecycleProvider,transformed, observer);
    }

    /**
     * Asks ServiceHolder for the VipApi implementation on every call rather than holding it in a
     * field.
     */
    public final synchronized VipApi getService() {
        return ServiceHolder.getInstance().createService(VipApi.class);
    }


    public void sendHorn(LifecycleProvider lifecycleProvider,Observer<SpeakerResult> observer, String content, long roomId,
                         String roomType,List<Integer> atUsers) {
        // Body keys are content, room_id, room_type and at; roomId goes in as a long and atUsers
        // as a list of integers.
        jsonRequest()
                .p("content", content)
                .p("room_id",roomId)
                .p("room_type",roomType)
                .p("at",atUsers)
                .body(body -> {
            // The request is made inside the body callback, so nothing is posted unless the
            // builder delivers a body.
            Observable<BaseHttpResult<SpeakerResult>> observable = getService().postHorn(body);
            Observable<SpeakerResult> transformed = observable.map(new HttpResultFunc<>());
            makeSubscribe(lifecycleProvider,transformed, observer);
        });
    }
}
