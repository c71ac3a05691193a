package com.evmebex.chatroom.constant.game

/**
 * How a bomb-cat game is set up (CatgRoom.gType): a custom game the owner starts (1) or a matched
 * game (2).
 */
enum class BombCatType(val value: Int) {
    Nothing(0), Custom(1), Match(2);

    companion object {
        // Any other value returns Nothing.
        @JvmStatic
        fun fromValue(value: Int): BombCatType = values().firstOrNull { it.value == value } ?: Nothing
    }
}
