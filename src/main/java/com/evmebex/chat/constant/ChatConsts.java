/*
 * Holds chat constants: the frames of the recording animation, numeric chat types and the states
 * of joining a group.
 */
package com.evmebex.chat.constant;

import com.evmebex.common.R;

@Deprecated
public class ChatConsts {

    /**
     * Nine drawable frames of the recording animation, in array order.
     */
    public static final int[] recordAnimFrames = new int[]{R.drawable.record_animate_1, R.drawable.record_animate_2, R.drawable.record_animate_3,
            R.drawable.record_animate_4, R.drawable.record_animate_5, R.drawable.record_animate_6, R.drawable.record_animate_7,
            R.drawable.record_animate_8, R.drawable.record_animate_9};

    public enum ChatType {

        Stranger(1),//陌生人

        Friend(2),//好友

        Group(3),//群组

        Service(100),//service
        ;

        /**
         * Each constant stores its number in value; Service holds 100, not 4.
         */
        ChatType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        public int value;

        /**
         * Maps a stored number back to its type. Any value other than 1, 2, 3 or 100 gives null,
         * so callers must check.
         */
        public static ChatType fromValue(int value) {

            switch (value) {
                case 1:
                    return Stranger;

                case 2:
                    return Friend;

                case 3:
                    return Group;

                case 100:
                    return Service;

            }

            return null;

        }
    }

    /**
     * 进群状态
     */
    public enum JoinState {

        BeforeJoin,

        Joining,

        Pass,

        Fail,
    }

}
