/*
 * Dispatches messages for the poker game by result code. For code 0, paths starting with
 * "DDZ.Push" are pushes and everything else is a response. A set of listed error codes drops the
 * pending request and tells the PokerEventListener. Codes 101000 to 101002 only drop the request,
 * and 102003 is handled only on the "DDZ.CMD.Play" path. Responses are matched to a GameRequest by
 * uuid, and their parsed PokerBean goes to the request's PokerGameListener.
 */
package game.api.dispatch;

import android.text.TextUtils;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.thread.LYGRunnable;
import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.im.sdk.bean.IMGameMessage;

import game.api.GameApiManager;
import game.api.GameRequest;
import game.api.listener.PokerEventListener;
import game.api.listener.PokerGameListener;
import listener.ListenerAdapter;
import listener.ListenerManager;

/**
 * 斗地主
 */
public class PokerManager {
    public volatile static PokerManager instance;
    public PokerEventListener listener = null;
    /**
     * Created on the first setListener call and reused, so release removes the same object from
     * ListenerManager.
     */
    public PokerMessageListener messageListener = null;

    public static PokerManager getInstance() {
        if (instance == null) {
            synchronized (PokerManager.class) {
                if (instance == null) {
                    instance = new PokerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the request map shared by every game, unregisters the message listener and drops the
     * singleton.
     */
    public void release() {
        GameApiManager.getInstance().clearRequests();
        ListenerManager.getInstance().removeListener(messageListener);
        instance = null;
    }

    /**
     * 按结果码分发服务器消息
     *
     * @param imGameMessage 服务器消息
     */
    public boolean handleMessage(IMGameMessage imGameMessage) {
        // The long code is cast to int, which is exact for every listed code. Codes not listed are
        // ignored and leave any pending request in the map.
        switch ((int) imGameMessage.code) {
            case 0:
                if (imGameMessage.path.startsWith("DDZ.Push")) {
                    handlePush(imGameMessage);
                } else {
                    handleResponse(imGameMessage);
                }
                break;
            case 102000:
            case 102001:
            case 105000:
            case 102003:
            case 103000:
                // 102003 shares these case labels but is handled apart. On the Play path it goes
                // to handleResponse, which removes the request and calls the request's onError. On
                // any other path nothing happens, and the request stays pending.
                if (imGameMessage.code == 102003) {
                    if (imGameMessage.path.equals("DDZ.CMD.Play")) {
                        handleResponse(imGameMessage);
                    }
                } else {
                    // For 102000, 102001, 105000 and 103000 the request is dropped without calling
                    // its own error listener; only the event listener gets the code.
                    ToastUtil.s(imGameMessage.msg + "");
                    GameApiManager.getInstance().removeRequest(imGameMessage.uuid);
                    if (listener != null) {
                        listener.onPokerError(imGameMessage.code);
                    }
                }
                break;
            // These codes only remove the pending request, with no callback.
            case 101000:
            case 101001:
            case 101002:
                GameApiManager.getInstance().removeRequest(imGameMessage.uuid);
                break;
        }
        return false;
    }

    /**
     * Replaces the event listener and adds the same messageListener to ListenerManager on every
     * call.
     */
    public void setListener(PokerEventListener listener) {
        this.listener = listener;
        if (null == messageListener) {
            messageListener = new PokerMessageListener();
        }
        ListenerManager.getInstance().addListener(messageListener);
    }


    /**
     * Only DDZ.Push.Frame is handled, and its parsed bean is passed on even when it is null.
     */
    public void handlePush(IMGameMessage imGameMessage) {
        if (imGameMessage == null || TextUtils.isEmpty(imGameMessage.service) || TextUtils.isEmpty(imGameMessage.path))
            return;
        IMGameMessage message = imGameMessage;
        String path = imGameMessage.path;
        if (path.equals("DDZ.Push.Frame")) {
            LYGThread.chatroom().execute(new LYGRunnable<PokerBean>() {
                @Override
                public PokerBean runInThread() {
                    return GSON.create().data(message.data).getSync(PokerBean.class);
                }
            }.callback((pokerBean -> {
                if (listener != null)
                    listener.onPokerFrame(pokerBean);
            })).callbackInUI());
        }
    }

    /**
     * Logs every response. A nonzero code reaches this method only as 102003 on the Play path, and
     * it goes to the request's onError. Code 0 parses data as PokerBean and hands it, possibly
     * null, to the request's PokerGameListener.
     */
    public final void handleResponse(IMGameMessage message) {
        LogUtils.e("POKER", "onGamePokerApiMessageReceived------>" + message.code + "---" + message.msg);
        // Read before removal so the callback can still use the request after its entry is gone.
        GameRequest request = GameApiManager.requests.get(message.uuid);
        if (message.code != 0) {
            GameApiManager.getInstance().removeRequest(message.uuid);
            if (request != null) {
                if (null != request.listener)
                    request.listener.onError(message.code, message.msg);
            }
        } else {
            GameApiManager.getInstance().removeRequest(message.uuid);
            String path = message.path;
            LYGThread.chatroom().execute(new LYGRunnable<PokerBean>() {
                @Override
                public PokerBean runInThread() {
                    return GSON.create().data(message.data).getSync(PokerBean.class);
                }
            }.callback((pokerBean) -> {
                if (request != null) {
                    if (request.listener != null) {
                        // A listener that is not a PokerGameListener throws ClassCastException,
                        // which is caught and printed.
                        try {
                            ((PokerGameListener) request.listener).onPokerData(pokerBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }).callbackInUI());
        }
    }

    /**
     * Passes non-null messages from ListenerManager to handleMessage, with the largest int as its
     * priority.
     */
    public class PokerMessageListener extends ListenerAdapter {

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
