/*
 * Builds one game request. The caller sets service, path and params, then send checks them, hands
 * them to ChatMessageSender, keeps the returned id as targetId and registers the request in
 * GameApiManager's shared map. A dispatch manager later finds the request by that id and routes
 * the response to listener. Check failures and send exceptions are reported only to listener, with
 * code -1.
 */
package game.api;

import android.text.TextUtils;

import app.push.ChatMessageSender;

public class GameRequest {
    public String path;
    public String service;
    public String params;
    public String targetId;
    public long timeOut = 30;
    public long reqTimestamp;
    public long resTimestamp;

    /**
     * On success the managers cast this to CatGameListener, PokerGameListener or
     * StareGameListener. A listener of another type throws ClassCastException, which is caught and
     * printed, so no data callback runs.
     */
    public GameErrorListener listener;

    public static GameRequest create() {
        return new GameRequest();
    }

    /**
     * 请求参数
     */
    public GameRequest setParams(String params) {
        this.params = params;
        return this;
    }

    public GameRequest setService(String service) {
        this.service = service;
        return this;
    }

    /**
     * 动作
     */
    public GameRequest setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public String toString() {
        return "GameRequest{" +
                "tagetId='" + targetId + '\'' +
                ", service='" + service + '\'' +
                ", path='" + path + '\'' +
                ", timeOut=" + timeOut +
                ", reqTimestamp=" + reqTimestamp +
                ", resTimestamp=" + resTimestamp +
                ", params='" + params + '\'' +
                ", iGameApiListener=" + listener +
                '}';
    }

    public GameRequest setListener(GameErrorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns this in every case. A missing service or path is reported and nothing is sent, while
     * null or empty params become an empty string. Example: service set and path null gives
     * onError(-1, ...), with no send and no map entry.
     */
    public GameRequest send() {
        if (TextUtils.isEmpty(service)) {
            if (listener != null)
                listener.onError(-1, "service 参数为空");
            return this;
        } else if (TextUtils.isEmpty(path)) {
            if (listener != null)
                listener.onError(-1, "path 参数为空");
            return this;
        } else if (TextUtils.isEmpty(params)) {
            params = "";
        }
        try {
            // Stamped just before sending, so the stored request carries its start time.
            reqTimestamp = System.currentTimeMillis();
            targetId = ChatMessageSender.INSTANCE.sendJingRequest(service, path, params);
            // Registered only after sendGameRequest returns, because targetId is the map key. Any
            // exception is printed and reported to the listener, if any.
            GameApiManager.getInstance().addRequest(this);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onError(-1, String.valueOf(e.getMessage()));
        }
        return this;
    }
}
