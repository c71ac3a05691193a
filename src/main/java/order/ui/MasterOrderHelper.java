/*
 * Turns a master's details into an OrderMasterInfo and opens the order pay screen through
 * OrderPayManager.startOrderWithRemark. The checks run in a fixed order: a null entity, ordering
 * from oneself (which also shows a toast), then login. If any check fails, the call ends quietly
 * without opening anything.
 */
package order.ui;

import android.content.Context;
import android.text.TextUtils;

import com.evmebex.android.events.TopToastEvent;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.replay.entity.MasterDetailsEntity;
import com.evmebex.android.replay.entity.OrderMasterInfo;

import app.config.UserSession;

import org.greenrobot.eventbus.EventBus;

public class MasterOrderHelper {

    public static void startMasterOrder(Context context, MasterDetailsEntity masterEntity) {
        // Passes order type 0 and empty strings, so the source falls back to the master details
        // page name.
        startMasterOrderWithSource(context, masterEntity, 0, "", "", "", "");
    }


    /**
     * Compares the id as a string against the current user; on a match it posts the top toast
     * itself, so callers only need to stop.
     */
    public static boolean isSelfOrder(int godId) {
        if (UserSession.isCurrentUser(String.valueOf(godId))) {
            EventBus.getDefault().post(new TopToastEvent("不能给自己下单哦~"));
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param jumpUrl       为空时以"达人详情页"作为来源
     */
    public static void startMasterOrderWithSource(Context context, MasterDetailsEntity masterEntity, int order_type, String act_name, String remark, String addon, String jumpUrl) {
        if (null == masterEntity) return;
        if (isSelfOrder(masterEntity.getGod_id())) return;

        if (!UserSession.isLoggedIn()) {
            return;
        }

        OrderMasterInfo masterInfo = new OrderMasterInfo();
        masterInfo.setUser_name(masterEntity.getGod_name());
        masterInfo.setUser_id(String.valueOf(masterEntity.getGod_id()));
        masterInfo.setAccept_num(masterEntity.getOrder_cnt());
        masterInfo.setHighest_level_desc(masterEntity.getHighest_level_desc());
        // Uses the server time from TimeManager as a string rather than the device clock.
        masterInfo.setUpdate_time(TimeManager.getInstance().getServiceTime() + "");
        masterInfo.setScore(String.valueOf(masterEntity.getScore()));
        masterInfo.setSource(jumpUrl);
        // TextUtils.isEmpty is true for both null and "", so either one gives the fixed page name
        // as source; both branches pass state 1, 0 and an empty position.
        if (TextUtils.isEmpty(jumpUrl))
            OrderPayManager.startOrderWithRemark(context, masterInfo, masterEntity.getGame_id(), 1,
                    "达人详情页", 0, "", order_type, act_name, remark, addon);
        else
            OrderPayManager.startOrderWithRemark(context, masterInfo, masterEntity.getGame_id(), 1,
                    jumpUrl, 0, "", order_type, act_name, remark, addon);
    }

}
