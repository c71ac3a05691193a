package com.valrodex.android.game.sud.SudMGPWrapper.state;

import java.util.List;

/**
 * The states the app sends to a game (app_...), by name, each with the JSON it carries.
 */
public class SudMGPAPPState {
    public static final String APP_COMMON_SELF_IN = "app_common_self_in";
    public static final String APP_COMMON_SELF_READY = "app_common_self_ready";
    public static final String APP_COMMON_SELF_END = "app_common_self_end";
    public static final String APP_COMMON_SELF_KICK = "app_common_self_kick";
    public static final String APP_COMMON_SELF_MICROPHONE = "app_common_self_microphone";
    public static final String APP_COMMON_GAME_ADD_AI_PLAYERS = "app_common_game_add_ai_players";

    /** Joins (at seatIndex, -1 for any seat) or leaves the game. */
    public static class APPCommonSelfIn {
        public boolean isIn;
        public int seatIndex;
    }

    public static class APPCommonSelfReady {
        public boolean isReady;
    }

    /** Ends the round that is being played. */
    public static class APPCommonSelfEnd {
    }

    /** Takes a player out of the game. */
    public static class APPCommonSelfKick {
        public String kickedUID;
    }

    public static class APPCommonSelfMicrophone {
        public boolean isOn;
    }

    public static class APPCommonGameAddAIPlayers {
        public List<AIPlayers> aiPlayers;
        public int isReady;
    }

    public static class AIPlayers {
        public String userId;
        public String avatar;
        public String name;
        public String gender;
    }
}
