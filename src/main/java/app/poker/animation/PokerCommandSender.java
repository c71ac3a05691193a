/*
 * Sends one game command per call to the "ddz" service through a freshly created GameRequest whose
 * path is "DDZ.CMD." followed by the action name, with any arguments packed into a HashMap and
 * serialized to JSON by GSON. Results and errors come back through the PokerGameListener passed to
 * each call. A null listener is swapped for the shared emptyCallback, so the request still has a
 * listener and the outcome is simply dropped. The methods share no state beyond that callback, so
 * this class accepts calls in any order and leaves sequencing to the caller and the server.
 * snapshot, destroy and continueGame set no params at all, while ready, suspend, enter, exit and
 * game send an empty JSON object.
 */
package app.poker.animation;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.utils.GSON;

import game.api.GameRequest;
import game.api.listener.PokerGameListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PokerCommandSender {

    /**
     * Published through volatile so the double-checked locking in getInstance never hands another
     * thread a reference to a half-constructed sender.
     */
    public static volatile PokerCommandSender instance;

    /**
     * One no-op listener per sender, substituted whenever a command is sent with a null callback;
     * it ignores both the decoded PokerBean and the error code and message.
     */
    public PokerGameListener emptyCallback = new PokerGameListener() {

        @Override
        public void onPokerData(PokerBean data) {

        }

        @Override
        public void onError(long code, String msg) {

        }

    };

    /**
     * Lazily creates the sender: the unsynchronized first check keeps later calls lock-free, and
     * the second check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static PokerCommandSender getInstance() {
        if (instance == null) {
            synchronized (PokerCommandSender.class) {
                if (instance == null) {
                    instance = new PokerCommandSender();
                }
            }
        }
        return instance;
    }

    public void setTimeout(long timeout) {

    }

    /**
     * 托管
     *
     * @param status 托管状态
     * @param callback 回调，为空时使用空回调
     */
    public void entrust(int status, PokerGameListener callback) {
        // Every command method starts with this null-to-emptyCallback swap, so callers may pass
        // null when they do not care about the reply.
        if (callback == null) {
            callback = emptyCallback;
        }
        // For example entrust(1, null) serializes to {"status":1} and goes to DDZ.CMD.Entrust with
        // emptyCallback attached.
        final Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Entrust");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        // Each call builds and sends its own request; nothing is queued or deduplicated here, so
        // calling twice sends the command twice.
        request.send();
    }

    /**
     * 下一局
     *
     * @param overt 明牌
     */
    public void next(boolean overt, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // The flag is serialized as a JSON boolean, e.g. next(true, cb) sends {"overt":true}.
        params.put("overt", overt);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Next");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 上/下麦
     */
    public void mic(int status, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // Uses the same "status" key as entrust, so the server tells the two apart only by the
        // path, DDZ.CMD.Mic versus DDZ.CMD.Entrust.
        params.put("status", status);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Mic");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 明牌
     */
    public void overt(int stage, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // The int goes out unchanged as {"stage":n}; no range is checked here.
        params.put("stage", stage);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Overt");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 准备
     */
    public void ready(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        // The empty map still yields a params body of {}, unlike snapshot, which sets no params.
        final Map<String, Object> params = new HashMap<>();
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Ready");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 查看当前房间游戏快照数据
     */
    public void snapshot(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        // No setParams call, so the request is sent without any params body.
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Snapshot");
        request.setListener(callback);
        request.send();
    }

    /**
     * 暂停
     */
    public void suspend(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Suspend");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 作弊
     */
    public void cheat(String status, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // status is a String here, so it is serialized as a JSON string, unlike the int status of
        // entrust and mic.
        params.put("status", status);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Cheat");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 抢地主
     *
     * @param grab 是否抢地主
     */
    public void grab(boolean grab, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // false is sent as well as true, e.g. {"grab":false}.
        params.put("grab", grab);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Grab");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 进入
     */
    public void enter(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Enter");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 退出
     */
    public void exit(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Exit");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 开局
     */
    public void game(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Game");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 出牌
     *
     * @param pokers 出牌的牌组数据
     */
    public void play(List<Integer> pokers, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // The card list becomes a JSON array in the order given, e.g. [3, 4, 5] is sent as
        // {"pokers":[3,4,5]}; the values are passed through without checks here.
        params.put("pokers", pokers);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Play");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    public void extending(int count, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // Sent unchanged as {"count":n} to DDZ.CMD.Extending, a different path from DDZ.CMD.Extend
        // used by extend.
        params.put("count", count);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Extending");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 清除游戏
     */
    public void destroy(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        // Like snapshot and continueGame, no params are attached.
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Destroy");
        request.setListener(callback);
        request.send();
    }

    /**
     * 翻倍
     */
    public void doubleStake(int value, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // The key and path use "double", which is a Java keyword and cannot name a method, hence
        // doubleStake; the value is sent as {"double":value}.
        params.put("double", value);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Double");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

    /**
     * 继续
     */
    public void continueGame(PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        // continue is likewise a keyword, so the method is continueGame; it calls DDZ.CMD.Continue
        // with no params.
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Continue");
        request.setListener(callback);
        request.send();
    }

    /**
     * 延长
     *
     * @param extend 是否延长
     */
    public void extend(boolean extend, PokerGameListener callback) {
        if (callback == null) {
            callback = emptyCallback;
        }
        final Map<String, Object> params = new HashMap<>();
        // Sent as {"extend":true} or {"extend":false} to DDZ.CMD.Extend.
        params.put("extend", extend);
        GameRequest request = GameRequest.create();
        request.setService("ddz");
        request.setPath("DDZ.CMD.Extend");
        request.setParams(GSON.create().json(params));
        request.setListener(callback);
        request.send();
    }

}
