/*
 * State names the game reports, each paired with a class whose field names are the keys of that
 * state's JSON, so renaming a field here stops it matching the game's data. Classes without fields
 * stand for states that carry no data beyond their name.
 */
package com.valrodex.android.game.sud.SudMGPWrapper.state;

import java.util.List;

/**
 * The states a game reports to the app (mg_...), by name, each with the JSON it carries.
 */
public class SudMGPMGState {
    /**
     * These are the same strings as SudFSMMGDecorator's own constants; that class compares against
     * its copies, so the two sets must stay equal.
     */
    public static final String MG_COMMON_GAME_STATE = "mg_common_game_state";
    public static final String MG_COMMON_PUBLIC_MESSAGE = "mg_common_public_message";
    public static final String MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn";
    public static final String MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN = "mg_common_self_click_cancel_join_btn";
    public static final String MG_COMMON_SELF_CLICK_READY_BTN = "mg_common_self_click_ready_btn";
    public static final String MG_COMMON_SELF_CLICK_START_BTN = "mg_common_self_click_start_btn";
    public static final String MG_COMMON_SELF_CLICK_GAME_SETTLE_AGAIN_BTN = "mg_common_self_click_game_settle_again_btn";
    public static final String MG_COMMON_SELF_HEADPHONE = "mg_common_self_headphone";
    public static final String MG_COMMON_SELF_MICROPHONE = "mg_common_self_microphone";
    public static final String MG_COMMON_PLAYER_IN = "mg_common_player_in";
    public static final String MG_COMMON_PLAYER_READY = "mg_common_player_ready";
    public static final String MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing";
    public static final String MG_COMMON_PLAYER_CHANGE_SEAT = "mg_common_player_change_seat";
    public static final String MG_COMMON_SELF_CLICK_GAME_PLAYER_ICON = "mg_common_self_click_game_player_icon";

    /** gameState: 0 idle, 1 loading, 2 playing. */
    public static class MGCommonGameState {
        /**
         * SudFSMMGDecorator reads this same key into a long.
         */
        public int gameState;
    }

    /** A line for the room's public screen: phrase 1 is text, phrase 2 a user's name. */
    public static class MGCommonPublicMessage {
        /**
         * msg holds the line's parts, and each part fills text or user as its phrase says.
         */
        public List<MGCommonPublicMessageMsg> msg;

        public static class MGCommonPublicMessageMsg {
            public int phrase;
            public MGCommonPublicMessageMsgText text;
            public MGCommonPublicMessageMsgUser user;
        }

        public static class MGCommonPublicMessageMsgText {
            /**
             * The text is keyed by locale name, and this class holds only the zh_CN text.
             */
            public String zh_CN;
        }

        public static class MGCommonPublicMessageMsgUser {
            public String uid;
            public String name;
            public String color;
        }
    }

    public static class MGCommonSelfClickJoinBtn {
        public int seatIndex;
    }

    /**
     * Empty: a tap on this button carries no data, and the state name alone is the message.
     */
    public static class MGCommonSelfClickCancelJoinBtn {
    }

    public static class MGCommonSelfClickReadyBtn {
    }

    public static class MGCommonSelfClickStartBtn {
    }

    public static class MGCommonSelfClickGameSettleAgainBtn {
    }

    public static class MGCommonSelfHeadphone {
        public boolean isOn;
    }

    public static class MGCommonSelfMicrophone {
        public boolean isOn;
    }

    /** isIn false with reason 1 means kickUID took the player out. */
    public static class MGCommonPlayerIn {
        public boolean isIn;
        public int seatIndex;
        public int reason;
        public String kickUID;
    }

    public static class MGCommonPlayerReady {
        public boolean isReady;
    }

    /** isPlaying false with reason 0 or more: the player's round is over. */
    public static class MGCommonPlayerPlaying {
        public boolean isPlaying;
        public int reason;
    }

    public static class MGCommonPlayerChangeSeat {
        /**
         * The seat before the move and the seat after it.
         */
        public int preSeatIndex;
        public int currentSeatIndex;
    }

    public static class MGCommonSelfClickGamePlayerIcon {
        /**
         * The id of the player whose icon was tapped.
         */
        public String uid;
    }
}
