/*
 * Routes incoming messages for the Cat game. CatMessageListener receives each message from
 * ListenerManager, and handleMessage splits it by path into pushes (paths starting with "Push.")
 * and responses. Pushes are parsed into CatOver or CatBean and go to the single CatEventListener.
 * Responses are matched to a pending GameRequest by uuid and removed from the shared map, and
 * their parsed payload goes to that request's listener. Nothing is routed here until setListener
 * has registered the message listener. Parsing runs through LYGThread.chatroom(), and results
 * arrive in callbacks.
 */
package game.api.dispatch;

import android.text.TextUtils;

import com.evmebex.android.game.cat.CatBean;
import com.evmebex.android.game.cat.CatOver;
import com.evmebex.android.game.cat.CatSyncGameData;
import com.evmebex.android.lib.thread.LYGRunnable;
import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.im.sdk.bean.IMGameMessage;

import game.api.GameApiManager;
import game.api.GameRequest;
import game.api.listener.CatEventListener;
import game.api.listener.CatGameListener;
import listener.ListenerAdapter;
import listener.ListenerManager;

public class CatManager {
    public volatile static CatManager instance;
    public CatEventListener listener = null;
    /**
     * Created on the first setListener call and kept afterwards, so release can unregister the
     * same object.
     */
    public CatMessageListener messageListener;

    public static CatManager getInstance() {
        if (instance == null) {
            synchronized (CatManager.class) {
                if (instance == null) {
                    instance = new CatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the request map shared with the other games, not just Cat requests, then unregisters
     * the message listener and drops the singleton.
     */
    public void release() {
        GameApiManager.getInstance().clearRequests();
        ListenerManager.getInstance().removeListener(messageListener);
        instance = null;
    }

    /**
     * Every code except 40101 is passed to ToastUtil.s, including code 0; 40101 is only logged.
     * Routing then looks at the path alone, so an error message with a "Push." path still goes to
     * handlePush. Always returns false.
     */
    public boolean handleMessage(IMGameMessage imGameMessage) {
        if (imGameMessage.code != 40101) {
            ToastUtil.s(imGameMessage.msg + "");
        } else {
            LogUtils.e(imGameMessage.msg + "");
        }
        if (!TextUtils.isEmpty(imGameMessage.path) && imGameMessage.path.startsWith("Push.")) {
            handlePush(imGameMessage);
        } else {
            handleResponse(imGameMessage);
        }
        return false;
    }

    /**
     * Replaces the event listener and adds the same messageListener instance to ListenerManager on
     * every call.
     */
    public void setListener(CatEventListener listener) {
        this.listener = listener;
        if (null == messageListener) {
            messageListener = new CatMessageListener();
        }
        ListenerManager.getInstance().addListener(messageListener);
    }


    /**
     * Pushes with an empty service or path are dropped. GameOver and GameLoading parse as CatOver
     * and are delivered even when the result is null. Other paths parse as CatBean; a null bean is
     * dropped, and only RoomInfo, Start and Action reach the listener.
     */
    public void handlePush(IMGameMessage imGameMessage) {
        if (imGameMessage == null || TextUtils.isEmpty(imGameMessage.service) || TextUtils.isEmpty(imGameMessage.path))
            return;
        IMGameMessage message = imGameMessage;
        String path = imGameMessage.path;

        if (path.equals("Push.GameOver")) {
            LYGThread.chatroom().execute(new LYGRunnable<CatOver>() {
                @Override
                public CatOver runInThread() {
                    return GSON.create().data(message.data).getSync(CatOver.class);
                }
            }.callback((overStatus -> {
                if (listener != null)
                    listener.onCatOver(overStatus);
            })).callbackInUI());
        } else if (path.equals("Push.GameLoading")) {
            LYGThread.chatroom().execute(new LYGRunnable<CatOver>() {
                @Override
                public CatOver runInThread() {
                    return GSON.create().data(message.data).getSync(CatOver.class);
                }
            }.callback((overStatus -> {
                if (listener != null)
                    listener.onCatLoading(overStatus);
            })).callbackInUI());
        } else {
            LYGThread.chatroom().execute(new LYGRunnable<CatBean>() {
                @Override
                public CatBean runInThread() {
                    return GSON.create().data(message.data).getSync(CatBean.class);
                }
            }.callback((catBean -> {
                if (null == catBean) return;
                if (path.equals("Push.GameRoomInfo")) {
                    if (listener != null)
                        listener.onCatRoomInfo(catBean);
                } else if (path.equals("Push.GameStart")) {
                    if (listener != null)
                        listener.onCatStart(catBean);
                } else if (path.equals("Push.GameAction")) {
                    // Pushed actions always report action type 1.
                    if (listener != null)
                        listener.onCatAction(1, catBean);
                }
            })).callbackInUI());
        }

    }


    public void handleResponse(IMGameMessage message) {
        // Read before removeRequest so the asynchronous callbacks below still hold the request
        // after it leaves the map. It is null when the uuid was never registered or was already
        // removed.
        GameRequest request =  GameApiManager.requests.get(message.uuid);
        if (message.code != 0) {
            GameApiManager.getInstance().removeRequest(message.uuid);
            // Code 40101 goes to the event listener's onAuthFailed instead of the request's error
            // listener. Any other nonzero code goes to the request's onError.
            if (message.code != 40101) {
                if (request != null) {
                    if (null != request.listener)
                        request.listener.onError(message.code, message.msg);
                }
            } else {
                if (listener != null) {
                    listener.onAuthFailed();
                }
            }
        } else {
            GameApiManager.getInstance().removeRequest(message.uuid);
            // Paths containing SyncGameData parse as CatSyncGameData and call onCatSyncData. Every
            // other success parses as CatBean and calls onCatData.
            if (message.path.contains("SyncGameData")) {
                LYGThread.chatroom().execute(new LYGRunnable<CatSyncGameData>() {
                    @Override
                    public CatSyncGameData runInThread() {
                        return GSON.create().data(message.data).getSync(CatSyncGameData.class);
                    }
                }.callback((catBean) -> {
                    if (catBean != null && request != null) {
                        if (request.listener != null) {
                            // A request listener that is not a CatGameListener throws
                            // ClassCastException here, which is caught and printed.
                            try {
                                ((CatGameListener) request.listener).onCatSyncData(catBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).callbackInUI());
            } else {
                LYGThread.chatroom().execute(new LYGRunnable<CatBean>() {
                    @Override
                    public CatBean runInThread() {
                        return GSON.create().data(message.data).getSync(CatBean.class);
                    }
                }.callback((catBean) -> {
                    if (catBean != null && request != null) {
                        if (request.listener != null) {
                            try {
                                ((CatGameListener) request.listener).onCatData(catBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // After onCatData, a response whose bean carries an action is also
                            // passed to the event listener as action type 1, except on
                            // CancelHosting paths. This happens only when the request has a
                            // listener.
                            if (!message.path.contains("CancelHosting")) {
                                if (catBean.getAction() != null && listener != null) {
                                    listener.onCatAction(1, catBean);
                                }
                            }
                        }
                    }
                }).callbackInUI());
            }
        }
    }


    /**
     * Passes non-null messages from ListenerManager to handleMessage and reports the largest int
     * as its priority.
     */
    public class CatMessageListener extends ListenerAdapter {

        @Override
        public boolean onMessageReceived(IMGameMessage message) {
            if (null == message) return false;
            return handleMessage(message);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }
}
