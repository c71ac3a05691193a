/*
 * Declares the Retrofit calls for the treasure-box endpoints under services/v1/chatroom. Each
 * posts a typed model object that Retrofit's registered converter serializes into the body. Most
 * return a bean directly, while the sound setting returns TreasureBoxHttpResult<String>.
 */
package app.chatroom.api;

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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * None of these paths starts with "/", so Retrofit resolves each one relative to the base URL's
 * path. buyBoxKeys and presentBoxKeys share BoxKeysBean as their reply type.
 */
public interface TreasureBoxApi {

    /**
     * 开宝箱
     */
    @POST("services/v1/chatroom/openbox")
    Observable<BoxOpenSurprisedBean> openBox(@Body BoxOpenSurprisedModel requestBody);

    /**
     * 获取赠送用户列表的方法
     */
    @POST("services/v1/chatroom/presentavailableusers")
    Observable<BoxAvailableUserVo> presentAvailableUsers(@Body RoomAvailableUserModel requestBody);

    /**
     * 购买钥匙
     */
    @POST("services/v1/chatroom/buyboxkeys")
    Observable<BoxKeysBean> buyBoxKeys(@Body TreasureBoxBuyKeysModel requestBody);

    /**
     * 获取宝箱配置信息
     */
    @POST("services/v1/chatroom/GetBoxSetByUserId")
    Observable<BoxConfigBean> getBoxConfig(@Body TreasureBoxConfigModel requestBody);

    /**
     * 赠送钥匙
     */
    @POST("services/v1/chatroom/presentboxkeys")
    Observable<BoxKeysBean> presentBoxKeys(@Body TreasureBoxGiveKeysModel requestBody);

    /**
     * 是否开启声音
     */
    @POST("services/v1/chatroom/setuserisopensound")
    Observable<TreasureBoxHttpResult<String>> setUserOpenSound(@Body TreasureBoxSoundModel requestBody);

}
