/*
 * Holds the state of the current chat room game in a lazily created singleton. It covers the room
 * id, status, session and describer ids, rule, game entity, latest sync bean and host fragment.
 * setDescriber and setSessionId each write one value to both fields, so the two are equal after
 * either call. reset clears most fields and nulls the singleton, so the next getInstance builds a
 * new object.
 */
package app.chatroom.game.state;

import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.entity.ChatRoomGameEntity;
import com.evmebex.chatroom.entity.ChatRoomGameRule;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

public class ChatRoomGameState {

    public static volatile ChatRoomGameState instance;

    public long roomId;
    public String sessionId;
    public int status;

    public ChatRoomFragment fragment;
    public ChatRoomGameRule rule;
    public ChatRoomGameEntity gameEntity;
    public ChatRoomPlayGameSyncBean syncBean;
    /**
     * User id of the player who draws in the current round.
     */
    public String describer;
    public int gameId;
    public String serviceCode;

    public static ChatRoomGameState getInstance() {
        if (instance == null) {
            synchronized (ChatRoomGameState.class) {
                if (instance == null) {
                    instance = new ChatRoomGameState();
                }
            }
        }
        return instance;
    }

    public void reset() {
        this.roomId = 0;
        this.status = 0;
        // sessionId resets to an empty string but describer resets to null, so the two differ
        // after reset until one of the setters runs.
        this.sessionId = "";
        this.fragment = null;
        this.rule = null;
        this.gameEntity = null;
        this.syncBean = null;
        this.describer = null;
        // Callers still holding the old reference keep the cleared object, not the next instance.
        instance = null;
    }

    public String getDescriber() {
        return describer;
    }

    public void setDescriber(String describer) {
        // Chained assignment. Example: setDescriber("42") leaves both describer and sessionId as
        // "42".
        this.describer = this.sessionId = describer;
    }

    public ChatRoomFragment getFragment() {
        return fragment;
    }

    public ChatRoomGameEntity getGameEntity() {
        return gameEntity;
    }

    public ChatRoomGameRule getRule() {
        return rule;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    public ChatRoomPlayGameSyncBean getSyncBean() {
        return syncBean;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRule(ChatRoomGameRule rule) {
        this.rule = rule;
    }

    public void setFragment(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    public void setGameEntity(ChatRoomGameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public void setSyncBean(ChatRoomPlayGameSyncBean syncBean) {
        this.syncBean = syncBean;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSessionId(String sessionId) {
        // Mirrors setDescriber, so whichever setter runs last decides both fields.
        this.sessionId = this.describer = sessionId;
    }

    // No-op hook
    public void onGameEvent(int event) {
    }

    // No-op hook
    public void onGameMessage(String message) {
    }

    public String getConstantKey() {
        return "6e69687561776f636169";
    }

    public int getVersion() {
        // Fixed at 1 and not stored in any field.
        return 1;
    }

}
