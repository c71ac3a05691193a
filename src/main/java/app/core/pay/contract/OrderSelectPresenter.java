/*
 * The interface has three kinds of members. Getters return the values the screen was opened with
 * and the state it holds. Some methods open a selection page or show a hint. The on... methods let
 * pages hand loaded lists and picks back.
 */
package app.core.pay.contract;

import android.widget.ImageView;

import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.pay.bean.PeriodOfTime4Order;
import com.evmebex.pay.events.EventPayLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The pay screen as its pages see it: what the screen was opened with (order type, master, game,
 * amount, extras), the selection pages it opens, and what the pages report back to it.
 */
public interface OrderSelectPresenter {

    int getOrderType();

    int getUserId();

    int getGameId();

    HashMap<String, Object> getPayParams();

    String getPayAmount();

    String getPoint();

    long getRoomId();

    String getRoomName();

    String getExtraInfo();

    void setExtraInfo(String extra);

    EventPayLoading getPayLoading();

    /**
     * Returns the view itself, so a page can act on the close button directly.
     */
    ImageView getCloseButton();

    List<RegionBean> getRegions();

    List<DirectionalGamesEntity> getDirectionalGames();

    void showPayHint(String text);

    void setGameAccount(GameAccount gameAccount);

    void prepareAccountSelect();

    void onRegionsLoaded(List<RegionBean> regions);

    void onGamesLoaded(List<DirectionalGamesEntity> games);

    void onDirectionalGamesLoaded(List<DirectionalGamesEntity> games);

    void showActivitySelect(ArrayList<OrderActivityEntity> activities);

    /**
     * The picker answers through callback with an Integer and a Long. The callback returns
     * Kotlin's Unit, so a Kotlin lambda fits it directly.
     */
    void showPeriodPicker(PeriodOfTime4Order period, int godId, int gameId, Function2<Integer, Long, Unit> callback);

    void onActivitySelected(OrderActivityEntity activity);

    void onIdNameSelected(IdNameBean idName);

    void onDirectionalGameSelected(DirectionalGamesEntity game);

    void updateCouponGame(DirectionalGamesEntity game, IdNameBean region);
}
