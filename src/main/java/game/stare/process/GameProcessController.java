/*
 * Steps a card game through prepare, deal and out-card stages. advance picks the next stage from
 * the current one. switchProcess then runs that stage's preparation, commits it and calls
 * onDealStage, which starts dealing only for DEAL_CARD_PROCESS. refresh cancels queued work in
 * both helpers.
 */
package game.stare.process;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;
import com.evmebex.chatroom.game.stare.GameLogic.GameProcess.StareGameProcessEnum;

import app.chat.room.stare.ui.game.process.poker.PokerDealer;

/**
 * 游戏流程控制器 - 处理准备、发牌、出牌等流程
 */
public class GameProcessController {
    
    // 当前流程状态
    public StareGameProcessEnum currentProcess = StareGameProcessEnum.PREPARE_GAME_PROCESS;
    /**
     * NONE means no stage is queued, and switchProcess ignores it.
     */
    public StareGameProcessEnum nextProcess = StareGameProcessEnum.NONE;
    
    // 内部助手对象
    public DealStageHelper stageHelper;
    public PokerDealer pokerDealer;
    
    public GameProcessController(ChatRoom4StareFragment context) {
        this.stageHelper = new DealStageHelper(context);
        this.pokerDealer = new PokerDealer(context);
    }
    
    // 处理下一个流程阶段
    public void advance() {
        // 更新流程状态
        switch (currentProcess) {
            // Any stage other than prepare or deal leaves nextProcess unchanged, so advance then
            // re-applies the last queued stage.
            case PREPARE_GAME_PROCESS: {
                LogUtils.e("====游戏准备开始阶段====");
                nextProcess = StareGameProcessEnum.DEAL_CARD_PROCESS;
            }
            break;
            case DEAL_CARD_PROCESS: {
                nextProcess = StareGameProcessEnum.OUT_CARD_PROCESS;
            }
            break;
            default:
                break;
        }
        
        // 切换到新流程
        switchProcess();
    }
    
    // 流程切换
    public final void switchProcess() {
        if (nextProcess == StareGameProcessEnum.NONE) return;
        
        // 流程准备工作
        switch (nextProcess) {
            case PREPARE_GAME_PROCESS:
            case DEAL_CARD_PROCESS: {
                // The prepare and deal stages both call updateOffset before the stage is
                // committed; other stages skip it.
                stageHelper.updateOffset();
            }
            break;
        }
        
        // 更新流程
        currentProcess = nextProcess;
        
        // 处理流程开始逻辑
        onDealStage();
    }
    
    // 处理发牌阶段
    public final void onDealStage() {
        // e.g. two advance calls from PREPARE reach dealing and then out-card, and startDeal runs
        // only once.
        switch (currentProcess) {
            case DEAL_CARD_PROCESS:
                stageHelper.startDeal();
                break;
            default:
                break;
        }
    }
    
    // 取消所有待执行的任务
    public void refresh() {
        // Cancelling both keeps deferred work from either helper firing after a refresh.
        stageHelper.cancelPending();
        pokerDealer.cancelPending();
    }
}
