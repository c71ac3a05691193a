/*
 * Base layout for the game panels: it owns one countdown timer and routes game fields through the
 * ChatRoomGameState singleton. Every getter reads the singleton. The setters for room id,
 * fragment, entity and rule also write to it, so panels share those values. The setters for game
 * id and game method pass their value to the singleton's event handlers. gameStatus stays local:
 * updateLayout sets it, and isDrawingGameFlow reads it, while getGameStatus reads the singleton.
 * Subclasses override the empty update hooks.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.panel.DrawingPath;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.entity.ChatRoomGameEntity;
import com.evmebex.chatroom.entity.ChatRoomGameRule;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.config.UserSession;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.game.state.ChatRoomGameState;
import app.chatroom.ChatRoomSeatManager;

public class CRPlayGameBaseView extends RelativeLayout {

  /**
   * These public fields hold what the setters received. The getters never read them, so reading a
   * field directly can give a different value from the shared state.
   */
  public long roomId;
  public int gameId;
  public int gameStatus;
  /**
   * At most one countdown runs at a time; the field is null when none is active.
   */
  public CountDownTimer gameTimer = null;
  public String gameMethod;
  public ChatRoomPlayGameSyncBean playGameSyncBean;
  public ChatRoomFragment chatRoomFragment;
  public ChatRoomGameEntity chatRoomGameEntity;
  public ChatRoomGameRule chatRoomGameRule;

  /**
   * onTick2 receives the whole seconds left, rounded down.
   */
  public interface TimerCallback {
    void onTick2(int time);

    void onFinish();
  }

  public CRPlayGameBaseView(Context context) {
    super(context);
  }

  public CRPlayGameBaseView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public CRPlayGameBaseView(Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CRPlayGameBaseView(Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Any running timer is cancelled first, so only the latest countdown delivers callbacks. The
   * duration is in seconds, and a value of zero or less calls onFinish at once, synchronously.
   * Each tick reports millisUntilFinished / 1000, truncated, so 59999 ms left gives 59.
   */
  public void playGameDownTimer(long gameDuration, TimerCallback callback) {
    CountDownTimer timer = this.gameTimer;
    if (timer != null) {
      timer.cancel();
      this.gameTimer = null;
    }
    if (gameDuration <= 0) {
      if (callback != null) {
        callback.onFinish();
      }
      return;
    }
    this.gameTimer = new CountDownTimer(gameDuration * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        int gameDurationV2 = (int) (millisUntilFinished / 1000);
        if (callback != null) {
          callback.onTick2(gameDurationV2);
        }
      }

      @Override
      public void onFinish() {
        if (callback != null) {
          callback.onFinish();
        }
        // The reference is dropped after finishing, so removePlayGameDownTimer and the next start
        // find no timer.
        if (CRPlayGameBaseView.this.gameTimer != null) {
          CRPlayGameBaseView.this.gameTimer.cancel();
          CRPlayGameBaseView.this.gameTimer = null;
        }
      }
    };
    gameTimer.start();
  }

  /**
   * Cancelling stops any further ticks and does not call the callback's onFinish.
   */
  public void removePlayGameDownTimer() {
    if (gameTimer != null) {
      gameTimer.cancel();
      this.gameTimer = null;
    }
  }

  public void cmd9006UpdateLayout(ChatRoomChangeSeatBean bean) {
  }

  /**
   * The base version only stops the timer; overrides should call super so the countdown still
   * stops.
   */
  public void clearUIAndData() {
    removePlayGameDownTimer();
  }

  public int getGameStatus() {
    return ChatRoomGameState.getInstance().getStatus();
  }

  public void setGameStatus(int gameStatus) {
    this.gameStatus = gameStatus;
  }

  public long getRoomId() {
    return ChatRoomGameState.getInstance().getRoomId();
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
    ChatRoomGameState.getInstance().setRoomId(roomId);

  }

  public int getGameId() {
    return ChatRoomGameState.getInstance().getVersion();
  }

  /**
   * The shared state receives the id through onGameEvent, while getGameId reads getVersion.
   */
  public void setGameId(int gameId) {
    this.gameId = gameId;
    ChatRoomGameState.getInstance().onGameEvent(gameId);
  }


  public String getGameMethod() {
    return ChatRoomGameState.getInstance().getConstantKey();
  }

  public void setGameMethod(String gameMethod) {
    this.gameMethod = gameMethod;
    ChatRoomGameState.getInstance().onGameMessage(gameMethod);
  }

  public ChatRoomPlayGameSyncBean getPlayGameSyncBean() {
    return ChatRoomGameState.getInstance().getSyncBean();
  }

  /**
   * Stores the bean only locally; getPlayGameSyncBean reads the shared state's sync bean, so this
   * call does not change what it returns.
   */
  public void setPlayGameSyncBean(ChatRoomPlayGameSyncBean playGameSyncBean) {
    this.playGameSyncBean = playGameSyncBean;

  }

  public ChatRoomFragment getChatRoomFragment() {
    return ChatRoomGameState.getInstance().getFragment();
  }

  public void setChatRoomFragment(ChatRoomFragment chatRoomFragment) {
    this.chatRoomFragment = chatRoomFragment;
    ChatRoomGameState.getInstance().setFragment(chatRoomFragment);
  }

  public ChatRoomGameEntity getChatRoomGameEntity() {
    return ChatRoomGameState.getInstance().getGameEntity();
  }

  public void setChatRoomGameEntity(ChatRoomGameEntity chatRoomGameEntity) {
    this.chatRoomGameEntity = chatRoomGameEntity;
    ChatRoomGameState.getInstance().setGameEntity(chatRoomGameEntity);
  }

  public ChatRoomGameRule getChatRoomGameRule() {
    return ChatRoomGameState.getInstance().getRule();
  }

  /**
   * A null rule updates only the local field; the manager's game type and the shared rule keep
   * their previous values. A non-null rule sets the game type to getD_ygb() converted to a string.
   */
  public void setChatRoomGameRule(ChatRoomGameRule chatRoomGameRule) {
    this.chatRoomGameRule = chatRoomGameRule;
    if (chatRoomGameRule != null) {
      ChatRoomGameManager.getInstance().setGameType(String.valueOf(chatRoomGameRule.getD_ygb()));
      ChatRoomGameState.getInstance().setRule(chatRoomGameRule);
    }
  }

  public void updateZanLayout(ChatRoomPlayGameZanBean bean) {
  }

  public void updateCaiLayout(@NonNull ChatRoomPlayGameSystemNotify.ThrowType bodyBean) {
  }

  /**
   * 刷新布局
   */
  public void updateLayout(ChatRoomPlayGameSyncBean bean) {
    // Leaves gameStatus untouched when neither source exists. Otherwise the bean's status wins
    // over the entity's: entity 2 and bean 3 give 3. Because of the guard, the default of 1 is
    // never stored.
    if (getChatRoomGameEntity() == null && bean == null) return;
    int status = 1;
    if (getChatRoomGameEntity() != null) {
      status = getChatRoomGameEntity().getGameStatus();
    }
    status = bean != null ? bean.getStatus() : status;
    setGameStatus(status);
  }

  /**
   * Reads the local field set by updateLayout, not the shared state.
   */
  public boolean isDrawingGameFlow() {
    // status 3: drawing in progress
    return (this.gameStatus == 3);
  }

  /**
   * True only while this view is in drawing status 3, the user holds a seat, and the shared
   * state's session id belongs to the current user.
   */
  public boolean isDrawingOwner() {
    String currAccId = ChatRoomGameState.getInstance().getSessionId();
    boolean hasSelfSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
    return isDrawingGameFlow() && hasSelfSeat && UserSession.isCurrentUser(currAccId);
  }

  /**
   * These path hooks, like the other empty update methods above, do nothing here; subclasses
   * override the ones they need.
   */
  public void updateGameFlowClearPath() {
  }

  public void updateGameFlowUndoPath() {
  }

  public void updateGameFlowDrawingPath(DrawingPath... paths) {
  }
}
