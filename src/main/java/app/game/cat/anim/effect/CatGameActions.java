/*
 * Sends each cat game action to the "cdmgame" service as a request through one shared instance.
 * Every method puts the stored gameId under "gid", adds its own fields, turns the map into a
 * string with GSON and sends it to a "Game.*" path. The result goes to the caller's
 * CatGameListener. setGameId must run first, because gameId starts at 0 and every request carries
 * it. A null listener is replaced by defaultCallback, whose handlers are empty, so the result of
 * that request is dropped.
 */
package app.game.cat.anim.effect;

import com.evmebex.android.game.cat.CatBean;
import com.evmebex.android.game.cat.CatSyncGameData;
import com.evmebex.android.lib.utils.GSON;

import java.util.HashMap;
import java.util.Map;

import game.api.GameRequest;
import game.api.listener.CatGameListener;

/**
 * description: cat game requests
 *
 */
public class CatGameActions {
    /**
     * Shared by every request; it is read at send time, so a setGameId call affects all later
     * requests.
     */
    public long gameId;
    /**
     * Fallback listener with empty methods; errors and data for requests sent without a callback
     * are discarded.
     */
    public CatGameListener defaultCallback = new CatGameListener() {
        @Override
        public void onError(long code, String errMsg) {

        }

        @Override
        public void onCatData(CatBean catBean) {

        }

        @Override
        public void onCatSyncData(CatSyncGameData catBean) {

        }
    };

    public static volatile CatGameActions instance;

    /**
     * Double-checked locking on the volatile instance gives one shared object and, with it, one
     * gameId.
     */
    public static CatGameActions getInstance() {
        if (instance == null) {
            synchronized (CatGameActions.class) {
                if (instance == null) {
                    instance = new CatGameActions();
                }
            }
        }
        return instance;
    }

    /**
     * continue game
     *
     * @param callback result callback
     */
    public void continueGame(CatGameListener callback) {
        if (callback == null) callback = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        // "gid" comes from the stored field, not a parameter, so calls made before setGameId send
        // 0.
        params.put("gid", gameId);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.ContinueGame");
        // A new GSON wrapper is created for each request, and the whole map is sent as a single
        // params string.
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        // send() is called right after the listener is attached; this method returns without
        // waiting for the result.
        request.send();
    }

    /**
     * Exchange card
     *
     * @param exchange exchanged card id
     * @param callback result callback
     */
    public void exchangeCard(int exchange, int curRound, CatGameListener callback) {
        if (callback == null) callback = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // Besides gid, the request carries the exchanged card id and the caller's round number as
        // "exchange" and "curRound".
        params.put("exchange", exchange);
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.ExchangeCard");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * Carries only gid; the snapshot comes back through the listener.
     */
    public void roomSnap(CatGameListener callback) {
        if (callback == null) callback = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.RoomSnap");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * Only gid is sent to "Game.Start".
     */
    public void startGame(CatGameListener callback) {
        if (callback == null) callback = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.Start");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * rob card confirm
     *
     * @param cid      card id
     * @param curRound current round
     * @param cb       result callback
     */
    public void robCardConfirm(int cid, int curRound, CatGameListener cb) {
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        params.put("cid", cid);
        // curRound is passed in by the caller; this class keeps no round state of its own.
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.RobCardConfirm");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }

    public void saveTeammate(int isSave, int curRound, CatGameListener cb) {
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // isSave is an int flag forwarded unchanged under "isSave".
        params.put("isSave", isSave);
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.SaveTeammate");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }

    /**
     * Must be called before any request; it overwrites the id for all later requests.
     */
    public void setGameId(long gameId) {
        this.gameId = gameId;
    }


    public void ready(int ready, CatGameListener callback) {
        if (callback == null) callback = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // The ready flag is an int forwarded unchanged.
        params.put("ready", ready);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.Ready");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    public void escapeGui(int isEscape, int curRound, CatGameListener cb) {
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // isEscape is sent as given, together with the round.
        params.put("isEscape", isEscape);
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.EscapeGui");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }

    public void playCard(int cid, int curRound, CatGameListener catPlayCardListener) {
        // Uses the same null-to-default fallback as the other requests, here under a differently
        // named parameter.
        if (catPlayCardListener == null) catPlayCardListener = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        params.put("cid", cid);
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.PlayCard");
        request.setParams(GSON.create().json(params));
        request.setListener(catPlayCardListener);
        request.send();
    }

    public void playCardTargetConfirm(int target, int curRound, CatGameListener callback) {
        if (callback == null) callback = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // Sends the chosen target under "target" along with gid and curRound.
        params.put("target", target);
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.PlayCardTargetConfirm");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    public void touchCard(int curRound, CatGameListener cb) {
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // Only gid and curRound are sent; no card id is sent with this request.
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.TouchCard");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }

    public void backGuiCardConfirm(int selectPos, int curRound, CatGameListener cb) {
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // selectPos is forwarded unchanged as the chosen position.
        params.put("selectPos", selectPos);
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.BackGuiCardConfirm");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }

    public void syncGameData(int curRound, CatGameListener cb) {
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // The caller's round goes with gid so the request names which round it is for.
        params.put("curRound", curRound);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.SyncGameData");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }

   public void gameWatching(final CatGameListener callback) {
       // The parameter is final, so it is copied into a local before the null fallback reassigns
       // it.
       CatGameListener cb=callback;
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.GameWatching");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }


    public void cancelHosting(final CatGameListener callback) {
        // Same final-parameter copy as in gameWatching before the default is substituted.
        CatGameListener cb=callback;
        if (cb == null) cb = defaultCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        GameRequest request = GameRequest.create();
        request.setService("cdmgame");
        request.setPath("Game.CancelHosting");
        request.setParams(GSON.create().json(params));
        request.setListener(cb);
        request.send();
    }
}
