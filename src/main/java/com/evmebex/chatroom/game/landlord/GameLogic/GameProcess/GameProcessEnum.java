package com.evmebex.chatroom.game.landlord.GameLogic.GameProcess;

/**
 * 游戏处理状态
 */
public enum GameProcessEnum {

    NONE,  //空闲期
    PREPARE_GAME_PROCESS, //"准备阶段"
    DEAL_CARD_PROCESS,//"发底牌阶段"
    CALL_SCORE_PROCESS,//"叫/抢地主阶段"
    DEAL_LANDLORD_CARD_PROCESS,//给农名发地主底牌阶段
    OUT_CARD_PROCESS,//"出牌阶段"
    End_GAME_PROCESS,//"游戏结束阶段"

    /**
     * Sits after every phase, so its ordinal equals the number of phases.
     */
    NUM
}
