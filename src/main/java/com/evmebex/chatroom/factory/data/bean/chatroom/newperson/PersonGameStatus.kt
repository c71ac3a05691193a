/*
 * Maps a numeric game state to a status, and fromState returns None for any unlisted value, for
 * example 0 or 7.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson

enum class PersonGameStatus(val state: Int, val description: String) {
    None(0, "不在游戏中"),
    NotReadyTo(1, "玩家未准备"),
    Prepared(2, "玩家已准备"),
    Gaming(3, "玩家游戏中");

    companion object {
        fun fromState(gameState: Int): PersonGameStatus {
            return when(gameState) {
                NotReadyTo.state -> NotReadyTo
                Prepared.state -> Prepared
                Gaming.state -> Gaming
                else -> None
            }
        }

        /**
         * JvmStatic lets Java callers use this lookup without going through Companion.
         */
        @JvmStatic
        fun fromGameStatus(gameStatus: Int): PersonGameStatus = fromState(gameStatus)
    }

}
