/*
 * Dispatches messages for the stare game. handleMessage treats paths starting with "Push." as
 * pushes, and every other message, including one with an empty path, as a response. Pushes are
 * parsed into StareBean and go to the StareEventListener as room info or actions. Responses are
 * matched to a GameRequest by uuid and removed from the shared map, and their bean goes to the
 * request's StareGameListener. Code 40101 goes to onAuthFailed instead. Messages are only logged
 * here, never passed to a toast helper.
 */
package game.api.dispatch;

import android.text.TextUtils;

import com.evmebex.android.game.stare.StareBean;
import com.evmebex.android.lib.thread.LYGRunnable;
import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.bean.IMGameMessage;

import game.api.GameApiManager;
import game.api.GameRequest;
import game.api.listener.StareEventListener;
import game.api.listener.StareGameListener;
import listener.ListenerAdapter;
import listener.ListenerManager;

public class StareManager {
    /**
     * Log tag used by StareMessageListener and returned by getTag.
     */
    public static final String TAG = "m";
    public volatile static StareManager instance;
    public StareEventListener listener = null;
    /**
     * Created on the first setListener call and reused, so release can unregister the same object.
     */
    public StareMessageListener messageListener = null;

    public static String getTag() {
        return TAG;
    }

    public static StareManager getInstance() {
        if (instance == null) {
            synchronized (StareManager.class) {
                if (instance == null) {
                    instance = new StareManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears pending requests of every game, not only stare ones, then unregisters the message
     * listener and drops the singleton.
     */
    public void release() {
        GameApiManager.getInstance().clearRequests();
        ListenerManager.getInstance().removeListener(messageListener);
        instance = null;
    }


    /**
     * Drops pushes that have an empty service or path, or whose parsed bean is null. Only
     * GameRoomInfo and GameAction reach the listener: room info as the bean's room object, and
     * actions with isSync false.
     */
    public void handlePush(IMGameMessage imGameMessage) {
        if (imGameMessage == null || TextUtils.isEmpty(imGameMessage.service) || TextUtils.isEmpty(imGameMessage.path))
            return;
        IMGameMessage message = imGameMessage;
        String path = imGameMessage.path;

        LYGThread.chatroom().execute(new LYGRunnable<StareBean>() {
            @Override
            public StareBean runInThread() {
                return GSON.create().data(message.data).getSync(StareBean.class);
            }
        }.callback((stareBean -> {
            if (null == stareBean) return;
            if (path.equals("Push.GameRoomInfo")) {
                if (listener != null)
                    listener.onStareRoomInfo(stareBean.getgRoom());
            } else if (path.equals("Push.GameAction")) {
                if (listener != null) {
                    LogUtils.e("==========Push.GameAction=============");
                    listener.onStareAction(stareBean, false);
                }
            }
        })).callbackInUI());

    }

    /**
     * Replaces the event listener and adds the same messageListener to ListenerManager on every
     * call.
     */
    public void setListener(StareEventListener listener) {
        this.listener = listener;
        if (null == messageListener) {
            messageListener = new StareMessageListener();
        }
        ListenerManager.getInstance().addListener(messageListener);

    }

    /**
     * Routing uses the path only; the result code is checked later, in handleResponse. Always
     * returns false.
     */
    public boolean handleMessage(IMGameMessage imGameMessage) {
        if (StringUtils.isEmptyOrNullStr(imGameMessage.path) || !imGameMessage.path.startsWith("Push.")) { //响应
            handleResponse(imGameMessage);
        } else { //推送
            handlePush(imGameMessage);
        }
        return false;
    }

    public void handleResponse(IMGameMessage message) {
        LogUtils.e("STARE", "onGameApiMessageReceived------>" + message.code + "====" + message.msg);
        // Read before removal so the asynchronous callbacks below keep the request.
        GameRequest request = GameApiManager.requests.get(message.uuid);
        if (message.code != 0) {
            GameApiManager.getInstance().removeRequest(message.uuid);
            // 40101 goes to the event listener's onAuthFailed, not to the request. Other nonzero
            // codes go to the request's onError.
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
            // GameSnap and all other successful responses both parse as StareBean and call
            // onStareSnap. Only the non-snap branch may also forward an action.
            if (message.path.contains("GameSnap")) {
                LYGThread.chatroom().execute(new LYGRunnable<StareBean>() {
                    @Override
                    public StareBean runInThread() {
                        return GSON.create().data(message.data).getSync(StareBean.class);
                    }
                }.callback((stareBean) -> {
                    if (stareBean != null && request != null) {
                        if (request.listener != null) {
                            // A listener that is not a StareGameListener throws
                            // ClassCastException, which is caught and printed.
                            try {
                                ((StareGameListener) request.listener).onStareSnap(stareBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).callbackInUI());
            } else {
                LYGThread.chatroom().execute(new LYGRunnable<StareBean>() {
                    @Override
                    public StareBean runInThread() {
                        return GSON.create().data(message.data).getSync(StareBean.class);
                    }
                }.callback((stareBean) -> {
                    if (stareBean != null) {
                        LogUtils.e("STARE", "onGameApiMessageReceived------>" + stareBean.toString());
                        if (request != null) {
                            if (request.listener != null) {
                                try {
                                    ((StareGameListener) request.listener).onStareSnap(stareBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Except on CancelHosting paths, a response whose bean has an
                                // action is also sent to onStareAction with isSync false. This
                                // happens only when the request has a listener.
                                if (!message.path.contains("CancelHosting")) {
                                    if (stareBean.getAction() != null) {
                                        if (listener != null) {
                                            LogUtils.e("==========合并行为方法=============");
                                            listener.onStareAction(stareBean, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }).callbackInUI());
            }
        }
    }


    /**
     * Logs the code, msg and data of each non-null message, then hands it to handleMessage. Its
     * priority is the largest int.
     */
    public class StareMessageListener extends ListenerAdapter {
        @Override
        public boolean onMessageReceived(IMGameMessage message) {
            if (null == message) return false;
            LogUtils.e(TAG, "code====" + message.code + "===message======" + message.msg + "===data======" + message.data);
            return handleMessage(message);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }


}
