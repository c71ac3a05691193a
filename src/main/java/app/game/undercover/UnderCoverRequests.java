/*
 * Sends each undercover game action to the server through ChatRoomModel.callGameMethod. Every
 * request first checks that UnderCoverManager holds a non-zero room id, and some also check their
 * own id arguments. If a check fails, the request returns without any call and without invoking
 * the callback. Otherwise it builds a params map with room_id, the logged-in user's id and any
 * call-specific values. All calls pass the same first string argument and differ only in the
 * second. Responses go through a LoadingObserver: success forwards the response string to the
 * optional callback, and failure toasts the error message and then forwards the ApiException.
 */
package app.game.undercover;

import android.content.Context;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;

import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import lifecycle.LifecycleProvider;

import java.util.HashMap;

public class UnderCoverRequests {

    /**
     * Returns the context as a LifecycleProvider when it is one. Returns null when the context is null or of
     * another type.
     */
    public static LifecycleProvider toGameHost(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;

        }

        return null;
    }

    /**
     * voteTo of 0 is rejected together with a missing room id, before any params are built.
     */
    public static void vote(Context context, long voteTo, UnderCoverCallback callback) {
        if (voteTo == 0 || UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("vote_to", voteTo);

        // The host passed on is whatever toGameHost returns, which is null when context is null or
        // is not a LifecycleProvider.
        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "766f7465", params, new LoadingObserver<>(null, s -> {

            // The callback is optional. When it is null, success is silent, but a failure still
            // shows its toast.
            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            // The toast comes before the callback, so the message shows even when the caller
            // handles the error as well.
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);
            }

        }));
    }

    /**
     * Sends only room_id and user_id, with its own method string. Like the others, it does nothing
     * when no room id is stored.
     */
    public static void fetchFinalBoard(Context context, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        // The room id is read from the manager again here. A reset between the check and the call
        // would send 0.
        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "66696e616c2e626f617264", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);
            }

        }));
    }

    /**
     * Same room_id and user_id params as fetchFinalBoard, with a different method argument.
     */
    public static void fetchRule(Context context, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        // The success and error lambdas are the same as in every other request in this class. Only
        // the method string selects the server action.
        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "72756c65", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));

    }

    /**
     * Same room_id and user_id params as fetchFinalBoard, with a different method argument.
     */
    public static void fetchSnapshot(Context context, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        // A failed snapshot fetch toasts the message just as the other calls do. Callers that
        // retry get one toast per attempt.
        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "736e6170", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));


    }

    /**
     * Same room_id and user_id params as fetchFinalBoard, with a different method argument.
     */
    public static void closeGame(Context context, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        // The request only asks the server to close the game. It does not reset UnderCoverManager.
        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "636c6f7365", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);
            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));
    }

    /**
     * Same room_id and user_id params as fetchFinalBoard, with a different method argument.
     */
    public static void startGame(Context context, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());

        // The request does not set ready or speaking flags on the manager. It only reports the
        // server result through the callback.
        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "7374617274", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));

    }

    /**
     * Same room_id and user_id params as fetchFinalBoard, with a different method argument.
     */
    public static void closeVoice(Context context, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        // The request sends no other fields, so it applies to the logged-in user's id in this
        // room.
        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "766f6963652e636c6f7365", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));
    }

    /**
     * <p>提交用户的状态</p>
     *
     * @param state    状态
     * @param callback 回调
     */
    public static void setReady(Context context, int state, UnderCoverCallback callback) {
        // state is sent unchecked, so 0 passes, unlike the id arguments of vote or pickMvp.
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("state", state);
        params.put("user_id", UserSession.getHxUserIdAsLong());
        // source holds the seat manager's seat limit, read when the request is made.
        params.put("source", ChatRoomSeatManager.getInstance().getSeatLimit());

        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "7265616479", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));
    }

    /**
     * The word is sent as given. Only the room id is checked, so an empty or null word still makes
     * a request.
     */
    public static void guessWord(Context context, String word, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("word", word);

        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "776f72642e6775657373", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);
            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));

    }

    public static void pickMvp(Context context, long mvpUserId, UnderCoverCallback callback) {

        // A mvpUserId of 0 is rejected along with a missing room id.
        if (UnderCoverManager.getInstance().getRoomId() == 0 || mvpUserId == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("mvp_user_id", mvpUserId);

        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "6d76702e7069636b", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {

            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));
    }

    public static void sendWordFeedback(Context context, long wordId, int type, UnderCoverCallback callback) {

        // Needs room id, wordId and type all non-zero. Any zero skips the request and the
        // callback.
        if (UnderCoverManager.getInstance().getRoomId() == 0 || wordId == 0 || type == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("word_id", wordId);
        params.put("type", type);

        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "776f72642e666565646261636b", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }

        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }
        }));

    }

    /**
     * This setReady overload sends prop_id and to_user_id instead of a state, needs both to be
     * non-zero, and uses a different method string from the int-state setReady.
     */
    public static void setReady(Context context, long propId, long toUserId, UnderCoverCallback callback) {
        if (UnderCoverManager.getInstance().getRoomId() == 0 || propId == 0 || toUserId == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", UnderCoverManager.getInstance().getRoomId());
        params.put("user_id", UserSession.getHxUserIdAsLong());
        params.put("prop_id", propId);
        params.put("to_user_id", toUserId);

        ChatRoomModel.getInstance().callGameMethod(toGameHost(context), "73687569736869776f6469", "70726f702e757365", params, new LoadingObserver<>(null, s -> {

            if (callback != null) {
                callback.onSuccess(s);

            }
        }, apiException -> {
            ToastUtil.s(apiException.getErrorMsg());
            if (callback != null) {
                callback.onError(apiException);

            }

        }));

    }

    /**
     * Receives the result of each request in this class. onSuccess gets the raw response string,
     * and onError gets the ApiException after its toast has already shown.
     */
    public interface UnderCoverCallback {

        void onSuccess(String s);

        void onError(ApiException apiException);
    }
}
