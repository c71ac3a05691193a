/*
 * Saves VIP and decoration info into UserSession and decides room visibility, treating a missing
 * user or missing nobility info as visible.
 */
package app.velnedor;

import app.config.UserSession;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.NobilityInfo;
import com.evmebex.greendao.model.UserInfoBean;

public class NobilityUtils {
    public static void saveVipInfo(NobilityInfo info, DecorateInfo decorateInfo) {
        // Null arguments are skipped, so existing session values are kept.
        if (info != null) {
            UserSession.setNobilityInfo(info);
        }

        if (decorateInfo != null) {
            UserSession.setDecorateInfo(decorateInfo);
        }
    }

    public static boolean isUserRoomVisible(UserInfoBean bean) {
        if (bean == null) {
            return true;
        }
        NobilityInfo nobilityInfo = bean.getNobilityInfo();
        return isNobilityRoomVisible(nobilityInfo);
    }

    public static boolean isNobilityRoomVisible(NobilityInfo info) {
        if (info == null) {
            return true;
        }
        return info.isRoomVisible();
    }

}
