/*
 * Wraps the server calls of the inverted challenge game as static methods. Each method builds a
 * parameter map and sends it through ChatRoomModel.callGameMethod, with the same first string on
 * every call and a method-specific second string. Every method reads the room id from
 * InvertedChallengeState and returns without a request or callback when it is 0, so setRoomId must
 * run first. On success the raw result string is passed to the optional callback. On failure the
 * error message is toasted and then onError runs.
 */
package app.chatroom.game.inverted;

import android.content.Context;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;

import lifecycle.LifecycleProvider;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;

import java.util.HashMap;

public class InvertedChallengeApi {

    /**
     * Every method here accepts a null callback; the request is still sent and errors are still
     * toasted.
     */
    public interface ApiCallback {

        void onSuccess(String result);

        void onError(ApiException error);

    }

    /**
     * Also skips the request when word_id is 0. It sends room_id, the session's user id as a long,
     * and word_id.
     */
    public static void sendWordFeedback(Context context, long word_id, ApiCallback feedbackCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0
                || word_id == 0) {
            return;
        }
        HashMap<String, Object> feedbackParams = new HashMap<>();
        feedbackParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        feedbackParams.put("user_id", UserSession.getHxUserIdAsLong());
        feedbackParams.put("word_id", word_id);
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "776f72642e666565646261636b",
                feedbackParams,
                new LoadingObserver<String>(
                        null,
                        s -> {
                            if (feedbackCallback != null) {
                                feedbackCallback.onSuccess(s);
                            }

                        }, apiException -> {
                    // The toast is shown whether or not a callback was given, and it comes before
                    // onError.
                    ToastUtil.s(apiException.getErrorMsg());
                    if (feedbackCallback != null) {
                        feedbackCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Sends only room_id and user_id, and passes the response string back unparsed.
     */
    public static void requestRecorder(Context context, ApiCallback requestRecorderCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> recorderParams = new HashMap<>();
        recorderParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        recorderParams.put("user_id", UserSession.getHxUserIdAsLong());
        // The shared first string is the same for every method in this class; only the second
        // string differs between methods.
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "7265636f726465722e696e",
                recorderParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestRecorderCallback != null) {
                        requestRecorderCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestRecorderCallback != null) {
                        requestRecorderCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Same two parameters as requestRecorder, with a different method string. The callback gets
     * the raw response, so parsing is left to the caller.
     */
    public static void requestRule(Context context, ApiCallback requestRuleCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> ruleParams = new HashMap<>();
        ruleParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        ruleParams.put("user_id", UserSession.getHxUserIdAsLong());
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "72756c65",
                ruleParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestRuleCallback != null) {
                        requestRuleCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestRuleCallback != null) {
                        requestRuleCallback.onError(apiException);
                    }
                }));
    }


    /**
     * Sends room_id and user_id only. A room id of 0 ends the call with no callback, so callers
     * cannot tell a skipped request from a pending one.
     */
    public static void requestSnapshot(Context context, ApiCallback requestSnapshotCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> snapshotParams = new HashMap<>();
        snapshotParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        snapshotParams.put("user_id", UserSession.getHxUserIdAsLong());
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "736e6170",
                snapshotParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestSnapshotCallback != null) {
                        requestSnapshotCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestSnapshotCallback != null) {
                        requestSnapshotCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Takes the same room and user parameters as the other room-level calls. Success and error
     * handling are identical to theirs.
     */
    public static void requestStart(Context context, ApiCallback requestStartCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> startParams = new HashMap<>();
        startParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        startParams.put("user_id", UserSession.getHxUserIdAsLong());
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "7374617274",
                startParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestStartCallback != null) {
                        requestStartCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestStartCallback != null) {
                        requestStartCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Sends room_id and user_id under its own method string. The error path toasts first and then
     * calls onError.
     */
    public static void requestClose(Context context, ApiCallback requestCloseCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> closeParams = new HashMap<>();
        closeParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        closeParams.put("user_id", UserSession.getHxUserIdAsLong());
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "636c6f7365",
                closeParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestCloseCallback != null) {
                        requestCloseCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestCloseCallback != null) {
                        requestCloseCallback.onError(apiException);
                    }
                }));
    }


    /**
     * Uses the same parameter map and observer wiring as requestStart, with a different method
     * string.
     */
    public static void requestPlay(Context context, ApiCallback requestPlayCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> playParams = new HashMap<>();
        playParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        playParams.put("user_id", UserSession.getHxUserIdAsLong());
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "706c6179",
                playParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestPlayCallback != null) {
                        requestPlayCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestPlayCallback != null) {
                        requestPlayCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Sends room_id and user_id and returns the raw result string through onSuccess.
     */
    public static void requestFinalBoard(Context context, ApiCallback requestFinalBoardCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> finalBoardParams = new HashMap<>();
        finalBoardParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        finalBoardParams.put("user_id", UserSession.getHxUserIdAsLong());
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "66696e616c2e626f617264",
                finalBoardParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestFinalBoardCallback != null) {
                        requestFinalBoardCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestFinalBoardCallback != null) {
                        requestFinalBoardCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Adds the caller's state value and, under the key source, the seat limit read from
     * ChatRoomSeatManager at call time. No check is made on state itself.
     */
    public static void requestReady(Context context, int state, ApiCallback requestReadyCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0) {
            return;
        }
        HashMap<String, Object> readyParams = new HashMap<>();
        readyParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        readyParams.put("state", state);
        readyParams.put("user_id", UserSession.getHxUserIdAsLong());
        readyParams.put("source", ChatRoomSeatManager.getInstance().getSeatLimit());
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "7265616479",
                readyParams, new LoadingObserver<String>(
                        null, s -> {
                    if (requestReadyCallback != null) {
                        requestReadyCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (requestReadyCallback != null) {
                        requestReadyCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Returns without sending when StringUtils.isEmptyOrNullStr reports word as null or empty.
     * Otherwise the word is sent exactly as given.
     */
    public static void submitAnswer(Context context, String word, ApiCallback submitAnswerCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0
                || StringUtils.isEmptyOrNullStr(word)) {
            return;
        }
        HashMap<String, Object> answerParams = new HashMap<>();
        answerParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        answerParams.put("user_id", UserSession.getHxUserIdAsLong());
        answerParams.put("word", word);
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "7375626d69742e616e73",
                answerParams, new LoadingObserver<String>(
                        null, s -> {
                    if (submitAnswerCallback != null) {
                        submitAnswerCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (submitAnswerCallback != null) {
                        submitAnswerCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Both prop_id and to_user_id must be non-zero; if either is 0 the request is skipped and no
     * callback runs. The map carries the sender as user_id and the target as to_user_id.
     */
    public static void sendProp(Context context, long prop_id, long to_user_id, ApiCallback propCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0
                || prop_id == 0
                || to_user_id == 0) {
            return;
        }
        HashMap<String, Object> propParams = new HashMap<>();
        propParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        propParams.put("user_id", UserSession.getHxUserIdAsLong());
        propParams.put("prop_id", prop_id);
        propParams.put("to_user_id", to_user_id);
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "70726f702e757365",
                propParams, new LoadingObserver<String>(
                        null, s -> {
                    if (propCallback != null) {
                        propCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (propCallback != null) {
                        propCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Skips the request for a null or empty link. The link is sent under the key audio_url.
     */
    public static void uploadRecord(Context context, String link_url, ApiCallback uploadCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0
                || StringUtils.isEmptyOrNullStr(link_url)) {
            return;
        }
        HashMap<String, Object> uploadParams = new HashMap<>();
        uploadParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        uploadParams.put("user_id", UserSession.getHxUserIdAsLong());
        uploadParams.put("audio_url", link_url);
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "7265636f7264",
                uploadParams, new LoadingObserver<String>(
                        null, s -> {
                    if (uploadCallback != null) {
                        uploadCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (uploadCallback != null) {
                        uploadCallback.onError(apiException);
                    }
                }));
    }

    /**
     * Requires a non-zero target user id. It sends the sender's id and to_user_id with the room
     * id.
     */
    public static void sendFavor(Context context, long to_user_id, ApiCallback favorCallback) {
        if (InvertedChallengeState.getInstance().getRoomId() == 0
                || to_user_id == 0
        ) {
            return;
        }
        HashMap<String, Object> favorParams = new HashMap<>();
        favorParams.put("room_id", InvertedChallengeState.getInstance().getRoomId());
        favorParams.put("user_id", UserSession.getHxUserIdAsLong());
        favorParams.put("to_user_id", to_user_id);
        ChatRoomModel.getInstance().callGameMethod(
                castContext(context),
                "64616f66616e677469616f7a68616e",
                "6661766f7572",
                favorParams, new LoadingObserver<String>(
                        null, s -> {
                    if (favorCallback != null) {
                        favorCallback.onSuccess(s);
                    }

                }, apiException -> {
                    ToastUtil.s(apiException.getErrorMsg());
                    if (favorCallback != null) {
                        favorCallback.onError(apiException);
                    }
                }));
    }



    /**
     * Returns the context only when it implements LifecycleProvider. Any other context, or null, gives null, and
     * that null is passed on to callGameMethod.
     */
    public static LifecycleProvider castContext(Context context) {
        if (context == null) return null;
        if (context instanceof LifecycleProvider) {
            return ((LifecycleProvider) context);
        }
        return null;
    }

}
