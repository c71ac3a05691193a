/*
 * Listener for two fan-team events: a ChatRoomFansUpgrade on a fan level upgrade and a
 * JoinFansTeamEntity on joining a fan team.
 */
package app.chatroom.listener3;

import com.evmebex.chatroom.cmd.bean.ChatRoomFansUpgrade;
import com.evmebex.chatroom.entity.radio.JoinFansTeamEntity;

public interface FansUpgradeListener {

    /**
     * 粉丝升级
     */
    void onFansUpgrade(ChatRoomFansUpgrade upgrade);

    /**
     * 加入粉丝团
     */
    void onJoinFansTeam(JoinFansTeamEntity joinFansTeamEntity);
}
