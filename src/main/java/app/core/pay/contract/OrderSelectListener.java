package app.core.pay.contract;

import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;

/**
 * A page of the pay screen that takes what a selection page picked: the game (service type),
 * the activity and the region.
 */
public interface OrderSelectListener {

    void onGameSelected(DirectionalGamesEntity game);

    void onActivitySelected(OrderActivityEntity activity);

    void onRegionSelected(IdNameBean region);
}
