/*
 * Wraps the treasure-box requests of TreasureBoxApi behind one shared instance. Each request
 * method packs its arguments into a request model and passes it to the matching service call. It
 * then maps the reply with RichHttpFunc and subscribes through makeSubscribe with the caller's
 * LifecycleProvider and observer. getService looks the service up in ServiceHolder on every
 * request, so the methods share no state beyond the singleton itself.
 */
package app.chatroom.api2;

import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.bbox.entity.BoxAvailableUserVo;
import com.evmebex.chatroom.bbox.entity.BoxConfigBean;
import com.evmebex.chatroom.bbox.entity.BoxKeysBean;
import com.evmebex.chatroom.bbox.entity.BoxOpenSurprisedBean;
import com.evmebex.chatroom.factory.data.model.BoxOpenSurprisedModel;
import com.evmebex.chatroom.factory.data.model.RoomAvailableUserModel;
import com.evmebex.chatroom.factory.data.model.TreasureBoxBuyKeysModel;
import com.evmebex.chatroom.factory.data.model.TreasureBoxConfigModel;
import com.evmebex.chatroom.factory.data.model.TreasureBoxGiveKeysModel;
import com.evmebex.chatroom.factory.data.model.TreasureBoxSoundModel;
import com.evmebex.chatroom.factory.data.response.TreasureBoxHttpResult;

import app.chatroom.api.TreasureBoxApi;
import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class TreasureBoxModel extends BaseModel {

    public static TreasureBoxModel instance;

    /**
     * The class lock is held for the whole check, so concurrent first calls create only one
     * instance.
     */
    public static TreasureBoxModel getInstance() {
        synchronized (TreasureBoxModel.class) {
            if (instance == null) {
                synchronized (TreasureBoxModel.class) {
                    if (instance == null) {
                        instance = new TreasureBoxModel();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * uid is a boxed Long and is handed to RoomAvailableUserModel as it is, so a null value
     * reaches the request model unchanged.
     */
    public void fetchAvailableUsers(LifecycleProvider provider, int vid, Long uid, int type, Observer<BoxAvailableUserVo> observer) {
        RoomAvailableUserModel availableUserModel = new RoomAvailableUserModel(vid, uid, type);
        makeSubscribe(
                provider,
                getService().presentAvailableUsers(availableUserModel)
                        .map(new RichHttpFunc()),
                observer);
    }

    /**
     * Synchronized on the instance, so concurrent requests look up the service one at a time.
     */
    public synchronized TreasureBoxApi getService() {
        return ServiceHolder.getInstance().getService(TreasureBoxApi.class);
    }

    public void getBoxConfig(LifecycleProvider provider, int vid, Observer<BoxConfigBean> observer) {
        TreasureBoxConfigModel model = new TreasureBoxConfigModel(vid);
        makeSubscribe(
                provider,
                getService().getBoxConfig(model)
                        .map(new RichHttpFunc()),
                observer);
    }

    /**
     * openSound is passed through unchanged, and the observer receives the mapped result typed as
     * TreasureBoxHttpResult<String> rather than an entity bean.
     */
    public void playBoxSound(LifecycleProvider provider, int vid, int openSound, Observer<TreasureBoxHttpResult<String>> observer) {
        TreasureBoxSoundModel model = new TreasureBoxSoundModel(vid, openSound);
        makeSubscribe(
                provider,
                getService().setUserOpenSound(model)
                        .map(new RichHttpFunc()),
                observer);
    }

    public void buyKeys(LifecycleProvider provider, long id, int count, Observer<BoxKeysBean> observer) {
        TreasureBoxBuyKeysModel model = new TreasureBoxBuyKeysModel(id, count);
        makeSubscribe(
                provider,
                getService().buyBoxKeys(model)
                        .map(new RichHttpFunc()),
                observer);
    }

    /**
     * The arguments go to TreasureBoxGiveKeysModel in the order they arrive: uid, count, vid.
     */
    public void giveKeys(LifecycleProvider provider, long uid, int count, int vid, Observer<BoxKeysBean> observer) {
        TreasureBoxGiveKeysModel model = new TreasureBoxGiveKeysModel(uid, count, vid);
        makeSubscribe(
                provider,
                getService().presentBoxKeys(model)
                        .map(new RichHttpFunc()),
                observer);
    }

    /**
     * The parameters arrive as (vid, id, count), but the model's constructor takes (id, count,
     * vid), and the call below reorders them. For example, a caller passing vid=3, id=42, count=1
     * builds a model from 42, 1, 3.
     */
    public void openBox(LifecycleProvider provider, int vid, long id, int count, Observer<BoxOpenSurprisedBean> observer) {

        BoxOpenSurprisedModel model = new BoxOpenSurprisedModel(id, count, vid);
        makeSubscribe(
                provider,
                getService().openBox(model)
                        .map(new RichHttpFunc()),
                observer);
    }
}
