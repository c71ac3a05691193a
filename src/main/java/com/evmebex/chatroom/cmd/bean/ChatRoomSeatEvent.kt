/*
 * Lists the seat (mic slot) commands of a chat room. Each constant has an integer code that is
 * matched against incoming values, plus a description. The description is only a constructor
 * parameter, not a property, so only event can be read back from a constant. Incoming codes become
 * constants through findByEvent, or through fromIntEvent when called from Java.
 */
package com.evmebex.chatroom.cmd.bean

enum class ChatRoomSeatEvent(val event: Int, descripition : String) {
    ChatRoomCMDSeat_Def(0, "无用"),
    ChatRoomCMDSeat_Apply(1, "上麦"),
    ChatRoomCMDSeat_Kick(2, "下麦"),
    ChatRoomCMDSeat_Close(3, "关闭麦位"),
    ChatRoomCMDSeat_Add(4, "添加麦位"),
    ChatRoomCMDSeat_Mute(5, "静音麦位"),
    ChatRoomCMDSeat_Loud(6, "取消静音麦位"),
    ChatRoomCMDSeat_Boss(7, "设置Boss麦位"),
    ChatRoomCMDSeat_UnBoss(8, "取消Boss麦位"),
    ChatRoomCMDSeat_Switch(9, "麦位切换"),
    /**
     * The codes jump from 9 to 11; no constant uses 10.
     */
    ChatRoomCMDSeat_VideoEnable(11, "打开视频流"),
    ChatRoomCMDSeat_VideoDisAble(12, "关闭视频流"),
    ChatRoomCMDSeat_VoiceRole(13, "变声");


    companion object {
        @JvmStatic
        fun fromIntEvent(event: Int) = findByEvent(event)

        /**
         * Unknown codes, including 10, resolve to ChatRoomCMDSeat_Def. Codes 11, 12 and 13 resolve
         * to their own constants.
         */
        fun findByEvent(event: Int): ChatRoomSeatEvent {
            // Each branch compares against a constant's own event field, so changing a code in the
            // list above changes what it matches here too. A new constant still needs its own
            // branch, or its code falls through to ChatRoomCMDSeat_Def.
            return when(event) {
                (ChatRoomCMDSeat_Def.event)-> ChatRoomCMDSeat_Def
                (ChatRoomCMDSeat_Apply.event)-> ChatRoomCMDSeat_Apply
                (ChatRoomCMDSeat_Kick.event)-> ChatRoomCMDSeat_Kick
                (ChatRoomCMDSeat_Close.event)-> ChatRoomCMDSeat_Close
                (ChatRoomCMDSeat_Add.event)-> ChatRoomCMDSeat_Add
                (ChatRoomCMDSeat_Mute.event)-> ChatRoomCMDSeat_Mute
                (ChatRoomCMDSeat_Loud.event)-> ChatRoomCMDSeat_Loud
                (ChatRoomCMDSeat_Boss.event)-> ChatRoomCMDSeat_Boss
                (ChatRoomCMDSeat_UnBoss.event)-> ChatRoomCMDSeat_UnBoss
                (ChatRoomCMDSeat_Switch.event)-> ChatRoomCMDSeat_Switch

                (ChatRoomCMDSeat_VideoEnable.event)-> ChatRoomCMDSeat_VideoEnable
                (ChatRoomCMDSeat_VideoDisAble.event)-> ChatRoomCMDSeat_VideoDisAble
                (ChatRoomCMDSeat_VoiceRole.event)-> ChatRoomCMDSeat_VoiceRole
                else -> ChatRoomCMDSeat_Def
            }
        }

    }
}
