/*
 * Combines four checks, any one of which makes a user count as privileged: the NobilityUtils
 * visibility check on the given UserInfoBean or NobilityInfo, the given id being the current
 * user's, the current user sitting on a seat per isSelfOnTypeOneSeat, or the room owner being the
 * current user.
 */
package app.chatroom.launch;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.NobilityInfo;
import com.evmebex.greendao.model.UserInfoBean;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.velnedor.NobilityUtils;

public class PrivilegeChecker extends NobilityUtils {

    /**
     * Long ids are turned into strings with ValueOf and handled by the String overload.
     */
    public static boolean isPrivileged(long userId, UserInfoBean userInfoBean) {
        String uId = ValueOf.toString(userId);
        return isPrivileged(uId, userInfoBean);
    }

    public static boolean isPrivileged(String userId, UserInfoBean userInfoBean) {
        return NobilityUtils.isUserRoomVisible(userInfoBean) || UserSession.isCurrentUser(userId)
                || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()
                || isPrivileged(ChatRoomSeatManager.getInstance().getOwnerUser());
    }

    public static boolean isPrivileged(long userId, NobilityInfo nobilityInfo) {
        String uId = ValueOf.toString(userId);
        return isPrivileged(uId, nobilityInfo);
    }

    public static boolean isPrivileged(String userId, NobilityInfo nobilityInfo) {
        return NobilityUtils.isNobilityRoomVisible(nobilityInfo) || UserSession.isCurrentUser(userId)
                || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()
                || isPrivileged(ChatRoomSeatManager.getInstance().getOwnerUser());
    }

    /**
     * A null user gives false; otherwise only the current user counts.
     */
    public static boolean isPrivileged(ChatRoomUserEntity user) {
        if (user == null) {
            return false;
        }
        return UserSession.isCurrentUser(user.getId());
    }

}
