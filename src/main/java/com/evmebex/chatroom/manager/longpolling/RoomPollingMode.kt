/*
 * Defines push and pull room polling modes with integer codes, and fromValue maps 2 to Pull and
 * any other code to Push.
 */
package com.evmebex.chatroom.manager.longpolling

enum class RoomPollingMode (val value: Int) {
    Push(1),
    Pull(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): RoomPollingMode {
            return if (value == Pull.value) {
                Pull
            } else {
                Push
            }
        }
    }
}
