/*
 * Singleton that requests fall items and god categories from the FallApi play service. Each
 * response is mapped through HttpResultFunc and handed with the observer to makeSubscribe. Neither
 * call binds a LifecycleProvider.
 */
package app.order.model;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.CategoryWrap;
import com.evmebex.android.replay.entity.FallItemsEntity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.play.api.FallApi;

import io.reactivex.Observer;

public class FallItemsModel extends BaseModel {

    public static FallItemsModel instance = null;

    /**
     * The whole method is synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized FallItemsModel getInstance() {
        if (instance == null) {
            instance = new FallItemsModel();
        }
        return instance;
    }

    public final FallApi getService() {
        return ServiceHolder.getInstance().createPlayService(FallApi.class);
    }

    /**
     * @param revision       地区版本
     * @param common_version 类别版本
     * @param version        内容版本
     * @param count          各类别数量
     * @param sex            性别
     * @param area_id        地区id
     * @param game_id        游戏Id，空时传空串
     * @param sub_game       游戏分类，空时传空串
     */
    public void getFallItems(String revision, String common_version, String version, String count,
                             String sex, String area_id, String game_id, String sub_game,
                             Observer<FallItemsEntity> observer) {
        // game_id and sub_game are normalised so that a value StringUtils.isEmptyOrNullStr
        // rejects, such as null, is sent as an empty string, as the parameter docs ask. The other
        // six strings go through unchanged.
        if (StringUtils.isEmptyOrNullStr(game_id)) {
            game_id = "";
        }
        if (StringUtils.isEmptyOrNullStr(sub_game)) {
            sub_game = "";
        }
        makeSubscribe(getService().getFallItems(revision, common_version, version, count, sex, area_id, game_id, sub_game)
                .map(new HttpResultFunc<FallItemsEntity>()), observer);
    }

    /**
     * 获取大神类别
     */
    public void getCategories(Observer<CategoryWrap> observer) {
        makeSubscribe(getService().getGodCategories().map(new HttpResultFunc<CategoryWrap>()), observer);
    }
}
