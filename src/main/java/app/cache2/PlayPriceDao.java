/*
 * Turns a SelectBean's price list into PlayPriceEntity rows, with nested fields flattened to JSON
 * text, and remembers a game id in MMKV.
 */
package app.cache2;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.replay.entity.PlayPriceEntity;
import com.evmebex.android.replay.entity.PriceBean;
import com.evmebex.android.replay.entity.SelectBean;

import app.cache.MmkvHelper;
import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

public class PlayPriceDao extends BaseDao<PlayPriceEntity> {


    public void savePrices(SelectBean selectBean) {
        if (selectBean == null) {
            return;
        }
        List<PriceBean> priceBeans = selectBean.getPrice();
        if(priceBeans == null || priceBeans.isEmpty()){
            return;
        }
        // Each row is written on its own, with no surrounding transaction, so a failure partway
        // through keeps the rows already written.
        for(PriceBean priceBean : priceBeans){
            PlayPriceEntity playPriceEntity = new PlayPriceEntity();
            playPriceEntity.setGame_id(priceBean.getGame_id());
            // Each nested value is stored as its fastjson string form.
            playPriceEntity.setGod_accept_level(JSON.toJSONString(priceBean.getGod_accept_level()));
            playPriceEntity.setGod_highest_level(JSON.toJSONString(priceBean.getGod_highest_level()));
            playPriceEntity.setGoods_price(JSON.toJSONString(priceBean.getGoods_price()));
            playPriceEntity.setRegion(JSON.toJSONString(priceBean.getRegion()));
            playPriceEntity.setLevel(JSON.toJSONString(priceBean.getLevel()));
            DaoManager.getInstance().getSession().getPlayPriceEntityDao().insertOrReplace(playPriceEntity);
            // This is overwritten on every pass: prices for games 5 then 8 leave 8 stored.
            MmkvHelper.saveLong("current_game_id",priceBean.getGame_id());
        }
    }
}
