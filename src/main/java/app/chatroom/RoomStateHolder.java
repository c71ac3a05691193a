/*
 * Holds shared chat room state in one lazily created instance: the user's fans entity, the
 * balance, and two listeners for mic and game state, each read and written through plain getters
 * and setters. getMaxFanId scans the fans list for the largest id. clear nulls every field and the
 * static instance, so the next getInstance call builds an empty holder.
 */
package app.chatroom;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.chatroom.entity.radio.FansUserEntity;
import com.evmebex.chatroom.entity.radio.bean.FansInfo;

import app.chatroom.listener3.ChatRoomActionListener;
import app.chatroom.listener3.FansUpgradeListener;

/**
 * <p>
 * 描述 持有当前聊天室的状态（用户信息，余额等）
 * <p>
 */
public class RoomStateHolder {

    public static RoomStateHolder instance;
    //用户信息
    public FansUserEntity fansUser;
    //用户余额
    public BalanceEntity balance;
    public ChatRoomActionListener micState;
    public FansUpgradeListener gameState;

    public static RoomStateHolder getInstance() {
        if (null == instance) {
            synchronized (RoomStateHolder.class) {
                if (null == instance) {
                    instance = new RoomStateHolder();
                }
            }
        }
        return instance;
    }

    public void setMicState(ChatRoomActionListener micState) {
        this.micState = micState;
    }

    public BalanceEntity getBalance() {
        return this.balance;
    }

    /**
     * Returns the largest fan id, or 0 when the entity, its user or its fans list is missing; for
     * example, ids 3, 7 and 5 give 7.
     */
    public int getMaxFanId() {
        int maxId = 0;
        if (null == fansUser || fansUser.getUser() == null || fansUser.getUser().getFans() == null) {
            return maxId;
        }
        for (FansInfo fans : fansUser.getUser().getFans()) {
            // Because the scan starts at 0, an empty list or a list of only negative ids returns
            // 0.
            if (fans.getId() >= maxId) {
                maxId = fans.getId();
            }
        }
        return maxId;
    }

    public FansUserEntity getFansUser() {
        return this.fansUser;
    }

    public ChatRoomActionListener getMicState() {
        return this.micState;
    }

    public FansUpgradeListener getGameState() {
        return this.gameState;
    }

    public void setBalance(BalanceEntity balance) {
        this.balance = balance;
    }

    public void setFansUser(FansUserEntity fansUser) {
        this.fansUser = fansUser;
    }


    public void setGameState(FansUpgradeListener gameState) {
        this.gameState = gameState;
    }

    /**
     * 重置全部状态
     */
    public void clear() {
        // Code still holding this object sees every field cleared, while getInstance hands out a
        // new holder from now on.
        instance = null;
        fansUser = null;
        balance = null;
        gameState = null;
        micState = null;
    }
}
