/*
 * Builds small JSON strings by setting chosen fields on a new ComProcolsEntity and serialising it
 * with fastjson. Each call uses a fresh entity, so every field it does not set keeps the entity's
 * default value.
 */
package app.order.time;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.entity.ComProcolsEntity;

/**
 * 公共协议json
 */
public class ComProtocolJson {

    public static String buildHeroProtocol(String gameId, String id) {
        ComProcolsEntity entity = new ComProcolsEntity();
        entity.setGameId(gameId);
        entity.setHeroId(id);
        return JSON.toJSONString(entity);
    }

    public static String buildGameOrderProtocol(int isGame){
        ComProcolsEntity entity = new ComProcolsEntity();
        entity.setIsGameOrder(isGame);
        return JSON.toJSONString(entity);
    }
}
