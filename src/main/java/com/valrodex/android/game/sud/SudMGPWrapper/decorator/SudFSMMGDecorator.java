/*
 * Sits between the game and an optional listener. Plain callbacks are only passed on. Game and
 * player state changes go to the listener first and, unless it returns true, update the state kept
 * here: the sets of users who are in, ready and playing, the captain id and the game state. When
 * no listener is set, the decorator answers the handle of each state change with success itself.
 * The query methods read the kept state, and destroyMG clears it.
 */
package com.valrodex.android.game.sud.SudMGPWrapper.decorator;

import com.google.gson.JsonObject;
import com.valrodex.android.game.sud.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import com.valrodex.android.game.sud.SudMGPWrapper.utils.SudJsonUtils;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * Takes a game's callbacks and hands each on to the listener. A state change the listener does not
 * take (it returns false) is kept here: who is in, ready and playing, the captain and the game
 * state. With no listener, the decorator answers the game itself.
 */
public class SudFSMMGDecorator implements ISudFSMMG {
    /**
     * These names are compared with the state strings the game passes in, so they have to equal
     * the game's own names, as listed in SudMGPMGState.
     */
    public static final String MG_COMMON_GAME_STATE = "mg_common_game_state";
    public static final String MG_COMMON_PLAYER_IN = "mg_common_player_in";
    public static final String MG_COMMON_PLAYER_READY = "mg_common_player_ready";
    public static final String MG_COMMON_PLAYER_CAPTAIN = "mg_common_player_captain";
    public static final String MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing";

    private SudFSMMGListener listener;
    /**
     * A LinkedHashSet keeps the order in which players came in, so getPlayerInSet iterates in that
     * order; the ready and playing sets keep no order.
     */
    private final Set<String> playerInSet = new LinkedHashSet<>();
    private final Set<String> playerReadySet = new HashSet<>();
    private final Set<String> playerPlayingSet = new HashSet<>();
    private String captainUserId;
    private long gameState;

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    public boolean playerIsIn(String userId) {
        return playerInSet.contains(userId);
    }

    public boolean playerIsReady(String userId) {
        return playerReadySet.contains(userId);
    }

    public boolean playerIsPlaying(String userId) {
        return playerPlayingSet.contains(userId);
    }

    public String getCaptainUserId() {
        return captainUserId;
    }

    public long getGameState() {
        return gameState;
    }

    /**
     * Returns the field itself, so a caller that changes the set changes the decorator's state.
     */
    public Set<String> getPlayerInSet() {
        return playerInSet;
    }

    /** Forgets the players and states of the game that ends. */
    public void destroyMG() {
        playerInSet.clear();
        playerReadySet.clear();
        playerPlayingSet.clear();
        captainUserId = null;
        // Zero, the same value as before any state arrived.
        gameState = 0;
    }

    @Override
    public void onGameLog(String str) {
        if (listener != null) listener.onGameLog(str);
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        if (listener != null) listener.onGameLoadingProgress(stage, retCode, progress);
    }

    @Override
    public void onGameStarted() {
        if (listener != null) listener.onGameStarted();
    }

    @Override
    public void onGameDestroyed() {
        if (listener != null) listener.onGameDestroyed();
    }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onExpireCode(handle, dataJson);
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameViewInfo(handle, dataJson);
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameCfg(handle, dataJson);
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        // A true answer means the listener took the change; nothing is recorded here then, and the
        // handle is left to the listener.
        if (listener != null && listener.onGameStateChange(handle, state, dataJson)) {
            return;
        }
        if (MG_COMMON_GAME_STATE.equals(state)) {
            JsonObject data = SudJsonUtils.fromJson(dataJson, JsonObject.class);
            // A null parse result or a payload without gameState keeps the old value.
            if (data != null && data.has("gameState")) gameState = data.get("gameState").getAsLong();
        }
        if (listener == null) ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        if (listener != null && listener.onPlayerStateChange(handle, userId, state, dataJson)) {
            return;
        }
        JsonObject data = SudJsonUtils.fromJson(dataJson, JsonObject.class);
        // Without data or a user id nothing is recorded, but the handle is still answered when
        // there is no listener.
        if (data != null && userId != null) {
            if (MG_COMMON_PLAYER_IN.equals(state)) {
                mark(playerInSet, userId, flag(data, "isIn"));
                // A player who leaves also drops out of the ready and playing sets, so that player
                // is no longer reported as ready or playing.
                if (!flag(data, "isIn")) {
                    playerReadySet.remove(userId);
                    playerPlayingSet.remove(userId);
                }
            } else if (MG_COMMON_PLAYER_READY.equals(state)) {
                mark(playerReadySet, userId, flag(data, "isReady"));
            } else if (MG_COMMON_PLAYER_PLAYING.equals(state)) {
                mark(playerPlayingSet, userId, flag(data, "isPlaying"));
            } else if (MG_COMMON_PLAYER_CAPTAIN.equals(state) && flag(data, "isCaptain")) {
                captainUserId = userId;
            }
        }
        if (listener == null) ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    private static boolean flag(JsonObject data, String name) {
        // A missing key counts as false, so an in-state without isIn removes the player.
        return data.has(name) && data.get(name).getAsBoolean();
    }

    private static void mark(Set<String> set, String userId, boolean on) {
        // Adding an id already in the set, or removing one that is absent, changes nothing.
        if (on) set.add(userId);
        else set.remove(userId);
    }
}
