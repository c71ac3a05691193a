/*
 * StareManager calls onStareAction from GameAction pushes and from successful responses carrying
 * an action, always with isSync false.
 */
package game.api.listener;

import com.evmebex.android.game.stare.StareBean;
import com.evmebex.android.game.stare.StareRoom;

import game.api.GameAuthListener;

public interface StareEventListener extends GameAuthListener {
    /**
     * 游戏动作数据
     *
     * @param data 游戏数据
     */
    void onStareAction(StareBean data, boolean isSync);

    /**
     * 房间信息
     */

    void onStareRoomInfo(StareRoom data);
}
