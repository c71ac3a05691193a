/*
 * Lazily created singleton that sends fall requests through FallApi, obtained from ServiceHolder's
 * play service. Each request is mapped through HttpResultFunc to unwrap the response, then handed
 * to makeSubscribe together with the caller's observer and lifecycle provider.
 */
package app.homepage.model;

import com.evmebex.android.homepage.entity.GodFallItemsEntity;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.FallMeta;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.fall.api.FallApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 上传大神技能信息 model
 */
public class GodSkillModel extends BaseModel {
    public static GodSkillModel instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized GodSkillModel getInstance() {
        if (instance == null) {
            instance = new GodSkillModel();
        }
        return instance;
    }

    public void fetchFallItems(Map<String, String> map, Observer<GodFallItemsEntity> l, LifecycleProvider lifecycle) {
        // The map is passed unchanged to getFall.
        makeSubscribe(lifecycle, getService().getFall(map)
                .map(new HttpResultFunc<>()), l);
    }

    public final FallApi getService() {
        return ServiceHolder.getInstance().createPlayService(FallApi.class);
    }

    public void fetchFallMeta(String gameId, Observer<FallMeta> l, LifecycleProvider lifecycle) {
        // Any id that StringUtils.isEmptyOrNullStr accepts is sent as an empty string, so
        // getFallMeta is never called with null.
        if (StringUtils.isEmptyOrNullStr(gameId)) {
            gameId = "";
        }
        makeSubscribe(lifecycle, getService().getFallMeta(gameId)
                .map(new HttpResultFunc<>()), l);
    }
}
