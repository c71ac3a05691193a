/*
 * Runs a landlord round as a state machine over GameProcessEnum. advance() picks nextState from
 * currentState, dispatchState() commits it, and enterState() starts the work of the new state,
 * which is either stage.startDeal() or dealer.showLandlordCards(). All three helpers are built
 * from the same fragment, and resume() clears their pending work.
 */
package app.landlord.poker;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;
import com.evmebex.chatroom.game.landlord.GameLogic.GameProcess.GameProcessEnum;

import app.landlord.poker.bid.PokerCardRenderer;
import app.poker.animation.PokerRoomState;

import java.util.List;

/**
 * 流程控制，控制流程的开始和结束
 */
public class LandlordFlow {
    public GameProcessEnum currentState = GameProcessEnum.PREPARE_GAME_PROCESS;
    /**
     * dispatchState() ignores NONE. This class never sets it back to NONE, so a state with no case
     * in advance(), such as OUT_CARD_PROCESS, re-dispatches the last value and re-enters itself.
     */
    public GameProcessEnum nextState = GameProcessEnum.NONE;

    public PokerDealer stage;
    public PokerDisplay dealer;
    public PokerCardRenderer bidPanel;

    public LandlordFlow(ChatRoom4PokerFragment fragment) {
        stage=  new PokerDealer(fragment);
        dealer = new PokerDisplay(fragment);
        bidPanel = new PokerCardRenderer(fragment);
    }

    /**
     * Moves at most one step per call: PREPARE, DEAL_CARD, CALL_SCORE, DEAL_LANDLORD_CARD,
     * OUT_CARD, and End_GAME back to PREPARE.
     */
    public void advance() {
        switch (currentState) {
            case PREPARE_GAME_PROCESS:// 游戏准备开始阶段
                LogUtils.e("====游戏准备开始阶段====");
                nextState = GameProcessEnum.DEAL_CARD_PROCESS;
                break;
            case DEAL_CARD_PROCESS:
                nextState = GameProcessEnum.CALL_SCORE_PROCESS;
                break;
            case CALL_SCORE_PROCESS:
                final int index = PokerRoomState.getInstance().getBankerIndex();
                LogUtils.e("====地主下标====" + index);
                PokerBean.Room room = PokerRoomState.getInstance().getRoom();
                if (room != null) {
                    LogUtils.e("====room====");
                    List<PokerBean.Room.LandownerPokers> landownerPokers = room.getLandowner_pokers();
                    // CALL_SCORE moves on only when the banker index is known (not -1) and there
                    // are exactly three landlord cards. Otherwise nextState keeps its earlier
                    // value and nothing new starts.
                    if(index != -1 && landownerPokers != null && landownerPokers.size() == 3) {
                        LogUtils.e("====landownerPokers====");
                        // 确定了地主开始发地主牌
                        PokerRoomState.getInstance().setPaused(true);
                        nextState = GameProcessEnum.DEAL_LANDLORD_CARD_PROCESS;
                    }
                }
                break;
            case DEAL_LANDLORD_CARD_PROCESS:// 发地主牌的流程
                nextState = GameProcessEnum.OUT_CARD_PROCESS;
                break;
            case End_GAME_PROCESS:// 一局游戏结束阶段
                nextState = GameProcessEnum.PREPARE_GAME_PROCESS;
                break;
        }
        dispatchState();
    }

    public final void enterState() {
        switch (currentState) {
            case DEAL_CARD_PROCESS:// 发牌阶段
                stage.startDeal();
                break;
            case DEAL_LANDLORD_CARD_PROCESS: // 显示地主牌阶段
                LogUtils.e("====发地主牌的流程=====");
                dealer.showLandlordCards();
                break;
        }
    }
    public final void dispatchState() {
        if (nextState == GameProcessEnum.NONE) return;

        // PREPARE and DEAL_CARD both run stage.setup() before currentState changes, so setup
        // always comes before startDeal().
        switch (nextState) {
            case PREPARE_GAME_PROCESS:// 游戏准备开始阶段
            case DEAL_CARD_PROCESS:// 发牌阶段
                stage.setup();
                break;
        }

        currentState = nextState;
        enterState();
    }
    /**
     * Removes the posted work of all three helpers, such as the delayed deal queued by dealer.
     */
    public void resume() {
        stage.cancelPending();
        dealer.cancelPending();
        bidPanel.cancelPending();
    }
}
