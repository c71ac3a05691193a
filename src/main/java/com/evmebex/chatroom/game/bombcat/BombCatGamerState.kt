/*
 * Pairs each player state with an integer code and a description, and turns a stored code back
 * into its state.
 */
package com.evmebex.chatroom.game.bombcat

enum class BombCatGamerState(val state: Int, val description: String) {
    None(0, "未知的"),
    NotReadyTo(1,"玩家未准备"),
    Prepared(2, "玩家准备"),
    Normality(3,"玩家正常"),
    Collocation(4, "玩家托管"),
    Die(5,"玩家阵亡");

    companion object {
        @JvmStatic
        fun fromState(state: Int): BombCatGamerState =
            when (state) {
                NotReadyTo.state -> NotReadyTo
                Prepared.state -> Prepared
                Normality.state -> Normality
                Collocation.state -> Collocation
                Die.state -> Die
                else -> None
            }
    }
}
