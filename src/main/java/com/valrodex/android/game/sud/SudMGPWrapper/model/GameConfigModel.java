package com.valrodex.android.game.sud.SudMGPWrapper.model;

/**
 * The game's settings, sent to the game as JSON when it asks for them: which of its own UI parts
 * it hides and which the app draws itself.
 */
public class GameConfigModel {
    public GameUi ui = new GameUi();

    public static class GameUi {
        public GameUiPart ping = new GameUiPart();
        public GameUiPart version = new GameUiPart();
        public GameUiPart level = new GameUiPart();
        public GameUiPart lobby_players = new GameUiPart();
        public GameUiPart join_btn = new GameUiPart();
        public GameUiPart cancel_join_btn = new GameUiPart();
        public GameUiPart ready_btn = new GameUiPart();
        public GameUiPart start_btn = new GameUiPart();
        public GameUiPart game_settle_again_btn = new GameUiPart();
    }

    /** hide: the game leaves the part out; custom: the game shows it but the app handles the tap. */
    public static class GameUiPart {
        public boolean hide;
        public boolean custom;
    }
}
