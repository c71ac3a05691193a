/*
 * Maps hot word kinds to integer codes, Normal 0 and Play 1, and back.
 */
package com.evmebex.chatroom.widgets.words

enum class HotWordsType(val value: Int){
    Normal(0),
    Play(1),;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): HotWordsType {
            return when (value) {
                Normal.value -> Normal
                Play.value -> Play
                else -> Normal
            }
        }
    }
}
