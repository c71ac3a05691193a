/*
 * Builds and sends game requests for one room. Every request method puts the current roomId under
 * "rid" and adds its own fields to a map. It passes the map through GSON.create().json(...) as the
 * params string and sends it with GameRequest to the "gdygame" service at a "Game.*" path. The
 * singleton holds roomId for all callers, so setRoomId must run before any request, or "rid" goes
 * out as 0. A null listener is replaced by defaultListener, so replies to such calls are ignored.
 */
package app.game.doudizhu;

import com.evmebex.android.game.stare.StareBean;
import com.evmebex.android.lib.utils.GSON;

import app.config.UserSession;
import game.api.GameRequest;
import game.api.listener.StareGameListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏请求发送工具
 */
public class GameRequestSender {

    /**
     * Lazy double-checked singleton; volatile makes other threads see a fully built instance once
     * the field is non-null.
     */
    public volatile static GameRequestSender instance;

    /**
     * Read by every request method; it stays 0 until setRoomId is called, and one change retargets
     * all later requests from any caller.
     */
    public long roomId;

    public static GameRequestSender getInstance() {
        if (instance == null) {
            synchronized (GameRequestSender.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from creating two instances.
                if (instance == null) {
                    instance = new GameRequestSender();
                }
            }
        }
        return instance;
    }

    /**
     * 获取快照
     */
    public void requestGameSnap(int curRound, StareGameListener listener) {
        // Null falls back to the shared no-op listener, so setListener always gets an object, but
        // the reply then goes unhandled.
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("curRound", curRound);
        // Each call creates a fresh request and sets its service, path, params and listener before
        // send(); the same pattern repeats in every method below.
        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GameSnap");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 委托用户请求服务
     *
     * @param uid      用户id
     * @param isCancel 委托状态
     */
    public void requestEntrust(long uid, int isCancel, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("uid", uid);
        // isCancel is sent unchanged under the key "status"; the caller chooses its value.
        map.put("status", isCancel);
        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GameEntrust");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 设置游戏麦克风
     */
    public void setMicrophone(int microphone, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("microphone", microphone);
        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.SetMicrophone");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 设置游戏Roomid
     */
    public void setRoomId(long id) {
        // Not synchronized; requests already sent keep the old rid and only later calls use the
        // new one.
        roomId = id;
    }

    /**
     * 进入游戏
     */
    public void enterGame(StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GameEnter");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 选牌
     */
    public void selectCards(int curRound, List<Integer> playcards, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("curRound", curRound);
        // Unlike requestEntrust, delayScene or exitGame, the uid here comes from the logged-in
        // session rather than a parameter.
        map.put("uid", UserSession.getHxUserIdAsLong());
        // The card list is added as given; it is not checked for null or emptiness here.
        map.put("pokers", playcards);

        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        // The payload is identical to playCards, and only the path differs, so the server tells
        // selecting from playing by path alone.
        request.setPath("Game.PlayCardSelect");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 管理员命令
     * gm
     */
    public void sendGmCode(int cmdCode, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        // cmdCode is sent as-is under "gmCode", on the same Game.GM path that sendGmCommand uses.
        map.put("gmCode", cmdCode);

        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GM");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 加倍
     */
    public void doubleScore(int isDouble, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("uid", UserSession.getHxUserIdAsLong());
        // isDouble is sent unchanged under the key "double".
        map.put("double", isDouble);

        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GameDouble");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 申请延时
     */
    public void delayScene(long uid, int delayScene, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("uid", uid);
        // The delayScene value is sent under the key "number", not under its parameter name.
        map.put("number", delayScene);
        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GameDelayScene");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 出牌
     */
    public void playCards(int curRound, List<Integer> playcards, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("curRound", curRound);
        map.put("uid", UserSession.getHxUserIdAsLong());
        map.put("pokers", playcards);

        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.PlayCard");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 发送GameNext
     */
    public void nextRound(StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        // Only rid and the session uid are sent; unlike playCards, no round number goes with it.
        map.put("uid", UserSession.getHxUserIdAsLong());

        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GameNext");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 确认同意延时
     * DelaySceneConfirm
     */
    public void confirmDelayScene(long uid, int isAgree, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        map.put("uid", uid);
        // isAgree is passed through unchanged; the uid comes from the caller rather than the
        // session.
        map.put("isAgree", isAgree);
        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.DelaySceneConfirm");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 发送GameExit
     */
    public void exitGame(long uid, StareGameListener listener) {
        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        // The uid is supplied by the caller, so this can send an exit for a user other than the
        // session user.
        map.put("uid", uid);
        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GameExit");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * 管理员命令
     * gm
     */
    public void sendGmCommand(String cmdArgs, StareGameListener listener) {

        if (listener == null) listener = defaultListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", roomId);
        // The code is fixed at 3 here and the free-form cmdArgs string goes along as "gmArgs";
        // sendGmCode instead takes the code from the caller and sends no args.
        map.put("gmCode", 3);
        map.put("gmArgs", cmdArgs);

        GameRequest request = GameRequest.create();
        request.setService("gdygame");
        request.setPath("Game.GM");
        request.setParams(GSON.create().json(map));
        request.setListener(listener);
        request.send();
    }

    /**
     * A shared listener used whenever a caller passes null; both callbacks ignore their input.
     */
    public StareGameListener defaultListener = new StareGameListener() {
        @Override
        public void onError(long uid, String errorMsg) {

        }

        @Override
        public void onStareSnap(StareBean data) {

        }
    };
}
