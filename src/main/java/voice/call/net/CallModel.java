/*
 * Turns call actions into requests on CallApi and CardApi. Each request is mapped through
 * HttpResultFunc and handed to makeSubscribe with the given observer, mostly together with a
 * LifecycleProvider. Several methods read the channel, creation time or user ids from the current
 * VoiceCallService session. They return early when that session or a required id is missing, so
 * the observer is never subscribed and gets no callback. JSON bodies come from jsonRequest() with
 * p(key, value) pairs. Card and follow calls instead send form fields to a shared endpoint, with a
 * req_url selector.
 */
package voice.call.net;

import android.util.Base64;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.utils.EncryptUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.voice.entity.CallBean;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.CallFinishCardBean;
import com.evmebex.voice.entity.EndCallBean;
import com.evmebex.voice.entity.RandomAvatars;
import com.evmebex.voice.entity.TurnCardResult;
import com.evmebex.voice.entity.VoiceCallEventBean;
import com.evmebex.voice.entity.VoiceMastersEntity;
import com.evmebex.voice.service.VoiceCallService;

import app.config.UserSession;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

import java.util.List;

public class CallModel extends BaseModel {

    public static CallModel instance;

    /**
     * Every call takes the class lock before checking, so the shared instance is created once even
     * when the first calls run concurrently.
     */
    public static CallModel getInstance() {
        synchronized (CallModel.class) {
            if (instance == null)
                synchronized (CallModel.class) {
                    if (instance == null) {
                        instance = new CallModel();
                    }
                }
            return instance;
        }
    }

    /**
     * Asks ServiceHolder for a CallApi on every call rather than keeping one; every CallApi
     * request below goes through this.
     */
    public final synchronized CallApi getService() {
        return  ServiceHolder.getInstance().createService(CallApi.class);
    }

    public final synchronized CardApi getCardApi() {
        return  ServiceHolder.getInstance().createService(CardApi.class);
    }

    /**
     * Sends an empty t, in contrast to initCallWithUser, which sends a private conversation id and
     * a game type.
     */
    public void initCall(LifecycleProvider provider, Observer<CallBean> observer) {
        makeSubscribe(provider, getService().initCall(jsonRequest()
                .p("t", "")
                .body())
                .map(new HttpResultFunc<>()), observer);
    }



    public void hangUp(LifecycleProvider provider, String sessionId, Observer<Object> observer) {
        // An empty or null session id skips the request, and the observer hears nothing.
        if (StringUtils.isEmptyOrNullStr(sessionId))
            return;
        // The reason is always 1 here. endCall hits the same server path with a reason chosen by
        // the caller and a typed EndCallBean reply.
        makeSubscribe(provider,
                getService().hangUp(jsonRequest()
                        .p("session_id", sessionId)
                        .p("reason",1)
                        .body())
                        .map(new HttpResultFunc<>()), observer);
    }



    public void cancelCall(LifecycleProvider provider, String sessionId, Observer<Object> observer) {
        if (StringUtils.isEmptyOrNullStr(sessionId))
            return;
        makeSubscribe(provider, getService().cancelCall(jsonRequest()
                .p("session_id", sessionId)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Unlike hangUp, cancelCall and endCall, this sends the session id as given, with no empty
     * check. startCall, sendSticker, rateCall, reportCall and finishCall do the same.
     */
    public void acceptCall(LifecycleProvider provider, String sessionId, Observer<Object> observer) {
        makeSubscribe(provider, getService().acceptCall(jsonRequest()
                .p("session_id", sessionId)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }

    public void endCall(LifecycleProvider provider, String sessionId, int reason, final Observer<EndCallBean> observer) {
        if (StringUtils.isEmptyOrNullStr(sessionId))
            return;
        makeSubscribe(provider, getService().endCall(jsonRequest()
                .p("session_id", sessionId)
                .p("reason", reason)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }



    public void ack(LifecycleProvider provider, String sessionId, long timeOffset, Observer<Object> observer) {
        if (StringUtils.isEmptyOrNullStr(sessionId))
            return;
        // The session supplies both the creation time and the channel, so without it no ack is
        // sent.
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null)
            return;
        // call time encrypted with the channel as key, then Base64-encoded
        String timeValue = ValueOf.toString(VoiceCallService.getInstance().getCurrentSession().getCreateTime() + timeOffset);
        // Base64.DEFAULT output ends with a line break, and it is not trimmed here.
        String encodeTime = Base64.encodeToString(EncryptUtils.encrypt(timeValue,
                VoiceCallService.getInstance().getCurrentSession().getChannel()).getBytes(), Base64.DEFAULT);
        // If the encoding comes out empty, nothing is sent.
        if (StringUtils.isEmptyOrNullStr(encodeTime))
            return;


        makeSubscribe(provider,
                getService().ack(jsonRequest()
                .p("session_id", sessionId)
                .p("t", encodeTime)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }

    public void startCall(LifecycleProvider provider, String sessionId, Observer<Object> observer) {
        makeSubscribe(provider,
                getService().call(jsonRequest()
                .p("session_id", sessionId)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }



    /**
     * swi is sent under the switch key with no range check.
     */
    public void modifyCallSettings(LifecycleProvider provider, int swi, Observer<Object> observer) {
        makeSubscribe(provider, getService().modifyCallSettings(jsonRequest()
                .p("switch", swi)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }



    public void initCallWithUser(LifecycleProvider provider, String toUserId, int gameCode, final Observer<CallBean> observer) {
        // The conversation id is built for a private chat between the logged-in user, whose id
        // comes from UserSession, and the target user.
        String conversationId = IMUtil.createConversationId(MessageType.Private, UserSession.getHxUserId(), toUserId);
        makeSubscribe(provider, getService().initCall(jsonRequest()
                .p("t", conversationId)
                .p("game_type", gameCode)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }


    public void sendSticker(LifecycleProvider provider, String sessionId, int emojiId, Observer<CallEmojiBean> observer) {
        makeSubscribe(provider, getService().sendSticker(jsonRequest()
                .p("session_id", sessionId)
                .p("sid", emojiId)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }


    public void rateCall(LifecycleProvider provider, String sessionId, int score, List<String> tags, String des, int secret, final Observer<Object> observer) {
        makeSubscribe(provider, getService().rateCall(jsonRequest()
                .p("session_id", sessionId)
                .p("score", score)
                .p("content", des)
                .p("tags", tags)
                .p("secret", secret)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }


    /**
     * The channel argument goes out under the content key, not as a channel field.
     */
    public void reportCall(LifecycleProvider provider, String sessionId, String channel, final Observer<Object> observer) {
        makeSubscribe(provider, getService().reportCall(jsonRequest()
                .p("session_id", sessionId)
                .p("content", channel)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }


    public void getCallSettings(LifecycleProvider provider, final Observer<VoiceCallEventBean> observer) {
        makeSubscribe(provider, getService().getCallSettings().map(new HttpResultFunc<>()), observer);
    }

    /**
     * Has no LifecycleProvider, so it uses the makeSubscribe overload without one.
     */
    public void getRandomCallMasters(int random, final Observer<VoiceMastersEntity> observer) {

        makeSubscribe(getService().getRandomCallMasters(random).map(new HttpResultFunc<>()), observer);
    }

    public void finishCall(LifecycleProvider provider, String sessionId, Observer<CallFinishCardBean> observer) {
        makeSubscribe(provider, getService().finishCall(jsonRequest()
                .p("session_id", sessionId)
                .body())
                .map(new HttpResultFunc<>()), observer);
    }




    /**
     * The card endpoint gets the session's channel in its session_id field and /v1/shareSucceed as
     * req_url. A missing session or an empty channel skips the request.
     */
    public void reportShareSucceeded(LifecycleProvider provider, int recordId, final Observer<Object> observer) {
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null)
            return;
        String channel = VoiceCallService.getInstance().getCurrentSession().getChannel();
        if (StringUtils.isEmptyOrNullStr(channel))
            return;
        makeSubscribe(provider, getCardApi().reportShare("/v1/shareSucceed", channel, recordId).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Same shape as reportShareSucceeded, but it selects /v1/receipt.
     */
    public void sendReceipt(LifecycleProvider provider, int recordId, final Observer<Object> observer) {
        if (VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null)
            return;
        String channel = VoiceCallService.getInstance().getCurrentSession().getChannel();
        if (StringUtils.isEmptyOrNullStr(channel))
            return;
        makeSubscribe(provider, getCardApi().reportReceipt("/v1/receipt", channel, recordId).map(new HttpResultFunc<>()), observer);
    }

    public void turnCard(LifecycleProvider provider, final Observer<TurnCardResult> observer) {
        // These defaults stay empty when there is no session, and the empty channel then ends the
        // method before any request.
        String channel = "";
        String from = "";
        String to = "";
        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null){
            channel = VoiceCallService.getInstance().getCurrentSession().getChannel();
            from = VoiceCallService.getInstance().getCurrentSession().getCallerUserId();
            // from is the session's caller id, and to comes from getBeCallerUserId4Single.
            to  = VoiceCallService.getInstance().getCurrentSession().getBeCallerUserId4Single();
        }

        if (StringUtils.isEmptyOrNullStr(channel))
            return;
        makeSubscribe(provider, getCardApi().turnCard("/v1/turnCard", channel, from, to).map(new HttpResultFunc<>()), observer);
    }



    public void getRandomAvatars(LifecycleProvider provider, String token, Observer<RandomAvatars> observer) {
        makeSubscribe(provider, getService().getAvatars(token).map(new HttpResultFunc<>()), observer);
    }

    public void follow(String followId, String followWay, int unblock, Observer<FocusonState> observer) {
        // Sends the constant 3 as req_url_type and the logged-in user's id as mid. Like
        // getRandomCallMasters, it is not tied to a lifecycle provider.
        makeSubscribe(getCardApi().follow("3", UserSession.getHxUserId(), followId, followWay, unblock)
                .map(new HttpResultFunc<>()), observer);
    }

}
