/*
 * Names the phases of a stare game round, from NONE through settlement, with NUM as a trailing
 * count.
 */
package com.evmebex.chatroom.game.stare.GameLogic.GameProcess;

/**
 * 游戏的当前状态
 */
public enum StareGameProcessEnum {
    NONE,
    PREPARE_GAME_PROCESS,       // 游戏开始的准备阶段
    DEAL_CARD_PROCESS,
    OUT_CARD_PROCESS,           // 出牌的阶段
    End_GAME_PROCESS,           // 本局的结算阶段
    NUM,                        // 游戏阶段的总数
}
