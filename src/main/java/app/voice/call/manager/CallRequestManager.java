package app.voice.call.manager;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.voice.entity.EndCallBean;
import com.evmebex.voice.service.VoiceCallService;

import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import voice.call.net.CallModel;

/**
 * 语音聊天请求管理类
 */

public class CallRequestManager {
    /**
     * Double-checked locking; volatile publishes the fully built instance.
     */
    public static volatile CallRequestManager instance;
    /**
     * Each counter holds the attempt number of the latest request of its kind and is shared across
     * all channels. The counter each method uses is noted on that method.
     */
    public int requestRetries = 0;
    public int inviteRetries = 0;
    public int queryRetries = 0;
    public int endRetries = 0;
    public int acceptRetries = 0;
    public int joinRetries = 0;
    public int emojiRetries = 0;
    public int heartbeatRetries = 0;

    /**
     * 获取请求管理器实例
     * @return CallRequestManager
     */
    public static CallRequestManager getInstance() {
        if (null == instance) {
            synchronized (CallRequestManager.class) {
                if (null == instance) {
                    instance = new CallRequestManager();
                }
            }
        }

        return instance;
    }

    /**
     * Every public entry starts at retry count 0.
     */
    public void cancelCall(String channelId) {
        cancelCallWithRetry(channelId,0);
    }
    public void acceptCall(String channelId) {
        // Accepting sends hangUpCall with status 1.
        sendCallRequest(channelId,1,0);
    }
    public void refuseCall(String channelId) {
        refuseCallWithRetry(channelId,0);
    }
    public void endCall(String channelId) {
        endCallWithRetry(channelId,0);
    }
    public void endCallWithCallback(String channelId,Callback<EndCallBean> callback) {
        // Goes to joinCallWithRetry, which posts status 1 and hands the result to callback.
        joinCallWithRetry(channelId,0,callback);
    }
    public void joinCall(String channelId,Callback<EndCallBean> callback) {
        // Goes to queryCallStateWithRetry, which also posts status 1 and hands the result to
        // callback.
        queryCallStateWithRetry(channelId,0,callback);
    }
    public void sendEmoji(String channelId) {
        sendEmojiWithRetry(channelId,0);
    }


    /**
     * 发起通话请求
     * @param channelId
     */
    public void sendCallRequest(String channelId, int callStatus, int retries) {
        // The counter becomes retries + 1, so a first attempt counts 1; success resets it to 0.
        requestRetries = retries + 1;
        CallModel.getInstance().endCall(null, channelId, callStatus,new QuietObserver<>(null, new PresenterCallbacks.ResultListener<EndCallBean>() {
            @Override
            public void onResult(EndCallBean data) {
                requestRetries = 0;
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {

                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                // Failures are ignored entirely once the call session is gone.
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        // The server message is toasted only for a non-zero code and a non-empty
                        // message.
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        // A follow-up request is made only once the counter is above 3.
                        if (requestRetries > 3) {
                            acceptCallWithRetry(channelId, requestRetries);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }

    /**
     * 取消通话请求
     * @param channelId
     */
    public void cancelCallWithRetry(String channelId,int retries) {
        // Uses queryRetries.
        queryRetries = retries + 1;
        CallModel.getInstance().cancelCall(null,channelId, new QuietObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                queryRetries = 0;
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {

                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (queryRetries > 3) {
                            sendEmojiWithRetry(channelId,queryRetries);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }

    /**
     * 接受通话请求
     * @param channelId
     */
    public void acceptCallWithRetry(String channelId,int retries) {
        // The retries value is sent as the call status, and the counter restarts at 0.
        sendCallRequest(channelId,retries,0);
    }
    /**
     * 拒绝通话请求
     * @param channelId
     */
    public void refuseCallWithRetry(String channelId, int retries) {
        // Uses inviteRetries; this counter is not reset on success.
        inviteRetries = retries + 1;
        CallModel.getInstance().hangUp(null, channelId, new QuietObserver<Object>(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {

                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (inviteRetries > 3) {
                            refuseCallWithRetry(channelId, inviteRetries);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }

    /**
     * 结束通话请求
     * @param channelId
     */
    public void endCallWithRetry(String channelId, int retries) {
        // Uses emojiRetries and posts hangUpCall with status 4.
        emojiRetries = retries + 1;
        CallModel.getInstance().endCall(null, channelId, 4,new QuietObserver<>(null, new PresenterCallbacks.ResultListener<EndCallBean>() {
            @Override
            public void onResult(EndCallBean data) {
                emojiRetries = 0;
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {

                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (emojiRetries > 3) {
                            endCallWithRetry(channelId, emojiRetries);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }

    /**
     * 发送Emoji
     * @param channelId
     */
    public void sendEmojiWithRetry(String channelId,int retries) {
        // Uses endRetries.
        endRetries = retries + 1;
        CallModel.getInstance().startCall(null,channelId, new QuietObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                endRetries = 0;
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {

                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (endRetries > 3) {
                            sendEmojiWithRetry(channelId,endRetries);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }

    /**
     * 结束通话
     * @param channelId
     */
    public void joinCallWithRetry(String channelId, int retries, Callback<EndCallBean> end4WaitModeCallback) {
        // Uses joinRetries with status 1. The result reaches the callback only with a live
        // session, a non-null callback and non-null data.
        joinRetries = retries + 1;
        CallModel.getInstance().endCall(null, channelId, 1,new QuietObserver<>(null, new PresenterCallbacks.ResultListener<EndCallBean>() {
            @Override
            public void onResult(EndCallBean data) {
                joinRetries = 0;
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null && end4WaitModeCallback != null && data != null) {
                        end4WaitModeCallback.call(data);
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (joinRetries > 3) {
                            // Each follow-up passes the same callback along.
                            joinCallWithRetry(channelId, joinRetries, end4WaitModeCallback);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }
    /**
     * 查询接听
     * @param channelId
     */
    public void queryCallStateWithRetry(String channelId, int retries, Callback<EndCallBean> end4WaitModeCallback) {
        // Uses acceptRetries; the request is the same as in joinCallWithRetry.
        acceptRetries = retries + 1;
        CallModel.getInstance().endCall(null, channelId, 1,new QuietObserver<>(null, new PresenterCallbacks.ResultListener<EndCallBean>() {
            @Override
            public void onResult(EndCallBean data) {
                acceptRetries = 0;
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null && end4WaitModeCallback != null && data != null) {
                        end4WaitModeCallback.call(data);
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (acceptRetries > 3) {
                            queryCallStateWithRetry(channelId, acceptRetries, end4WaitModeCallback);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }

    /**
     * No retry here. The Boolean from the server is ignored, so success always reports true and an
     * API error reports false; with no session neither is delivered.
     */
    public void queryCallState(String channelId,Callback callback) {
        CallModel.getInstance().acceptCall(null,channelId, new QuietObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null  && callback != null) {
                        callback.call(true);
                    }else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (callback != null) {
                            callback.call(false);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }
    /**
     * 发送心跳包
     * @param channelId
     */
    public void sendHeartbeatWithRetry(String channelId,long time, int retries) {
        // Uses heartbeatRetries; time is sent unchanged on every attempt.
        heartbeatRetries = retries + 1;
        CallModel.getInstance().ack(null,channelId,time,new QuietObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                heartbeatRetries = 0;
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {

                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (VoiceCallService.getInstance() != null) {
                    if (VoiceCallService.getInstance().getCurrentSession() != null) {
                        if(e!=null && e.getErrorCode()!=0 && !StringUtils.isEmptyOrNullStr(e.getErrorMsg())){
                            ToastUtil.s(e.getErrorMsg());
                        }
                        if (heartbeatRetries > 3) {
                            sendHeartbeatWithRetry(channelId,time,heartbeatRetries);
                        }
                    } else {
                        // 语音通话服务已经结束，不进行回调
                    }
                }
            }
        }));
    }
    /**
     * 发送心跳包
     * @param channelId
     */
    public void sendHeartbeat(String channelId,long time) {
        sendHeartbeatWithRetry(channelId,time,0);
    }
    /**
     * Only stored here; this class never calls the listener.
     */
    public CallMessageListener listener;

    public CallMessageListener getListener() {
        return listener;
    }

    public void setListener(CallMessageListener listener) {
        this.listener = listener;
    }
    // 消息接收
    public interface CallMessageListener {
        void onCallMessage(ChatContentMessage msg, int groupType);
    }

    public void logCallEvent(String channelCode, String eventCode) {
    }

}
