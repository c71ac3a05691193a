/*
 * Presenter for a voice chat room. Each public method passes a room request to ChatRoomModel,
 * ChatRoomSeatModel, VipModel or BalanceModel2, together with a LoadingObserver or QuietObserver.
 * The observer's listeners then turn the answer into view calls, toasts, and updates on the
 * ChatRoomSeatManager and GiftManager singletons. attachView must run before any method that
 * passes on one of the shared observer fields, because it builds most of them; methods that create
 * their observer inline or lazily do not depend on it. Fields such as lastTag, sendType,
 * messageType, seatMode and sendToAll are written when a request goes out and read later by the
 * matching listener, so a newer request overwrites what an older, unanswered one stored. Most
 * listeners return early once the view is detached.
 */
package app.chatroom.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.TipsBean;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.chatroom.interaction.InteractionBean;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.ChatRoomUserExt;
import com.evmebex.chatroom.entity.ChatRoomGameEntity;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.ChatRoomPlayGuessWordEntity;
import com.evmebex.chatroom.entity.CheckPlayGameStatus;
import com.evmebex.chatroom.entity.PublishData;
import com.evmebex.chatroom.entity.SendGiftCallBack;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.entity.radio.FansTeamJoinEntity;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonWarningResponse;
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.typeadapter.ContentMessageTypeAdapter;
import com.evmebex.lygkotlin.ThreadSchedulersKt;
import com.evmebex.vip.bean.SpeakerResult;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks.ErrorListener;
import app.mvp.observer.PresenterCallbacks.ResultListener;
import app.mvp.observer.QuietObserver;
import io.reactivex.Observer;
import app.chatroom.api2.BalanceModel2;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.api2.ChatRoomSeatModel;
import chatroom.history.RoomHistoryBean;
import gift.manage.GiftManager;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.mvp.ChatRoomView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ui.tabs.ChatRoomTabManager;
import app.velnedor.EmptyUtils;
import vip.model.VipModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房间的P层
 */

public class ChatRoomPresenter extends MvpBasePresenter<ChatRoomView> implements app.chatroom.mvp.ChatRoomPresenter {

    /**
     * Written by sendSystemMessage and read later by MicOrderObserver, through
     * SubscribeSuccessObserver on giftCall, which passes it to updateMicCount when the answer
     * arrives.
     */
    public int messageType;

    /**
     * Message type of the most recent createRoom call. ApiErrorObserver passes it as the last
     * argument of showRoomDialog when a failure has to reopen the message in a dialog.
     */
    public int sendType;

    /**
     * Holds the content of the last sent message, or the id as text of the last gift sent by one
     * of the four gift methods. The error listeners of sendGiftCall and ApiErrorObserver open the
     * room dialog only when it holds text, and auctionCall's error listener hands it to
     * showRoomNotice.
     */
    public String lastTag = "";

    /**
     * Receives raw JSON text from callGameMethod for every strategy except the single fixed one in
     * updateRoomSettings; the listener parses it as ChatRoomGameEntity.
     */
    public LoadingObserver<String> chatCallbackCall;

    /**
     * Passed by leaveRoom to getRoomRichInfo. Its answer carries the chat history list that
     * convertMessages turns into view rows.
     */
    public QuietObserver<ChatRoomHttpResult<RoomHistoryBean>> seatListCall;

    /**
     * Shared observers for room actions. All of them are built in attachView except kickUserCall,
     * which enterRoomSeat creates the first time it runs and reuses afterwards.
     */
    public LoadingObserver<Object> changeSeatCall, kickUserCall, lockCall, leaveRoomCall, downSeatCall, refreshRoomCall,
            cancelAuctionCall, kickAllCall, giftCall;

    /**
     * sendGiftCall answers both the seat gift send and the region gift send. giftCountdownCall
     * answers sendRegionGift from loadRoomMembers and restarts the free gift cooldown timer.
     */
    public LoadingObserver<SendGiftCallBack> sendGiftCall, giftCountdownCall;

    /**
     * roomInfoCall is shared by loadRoomConfig and loadRoomByName. auctionCall is shared by the
     * room-wide gift send and the multi gift send. rankCall answers transferRoomOwner.
     */
    public LoadingObserver<Object> roomInfoCall, auctionCall, rankCall;

    /**
     * Answers the getPersonWarning request that sendMessageWithExtra sends.
     */
    public LoadingObserver<ChatRoomPersonWarningResponse> actionCall;

    /**
     * Answers getRoomHotWords. Its listener checks the error code inside the result itself, so a
     * reply that arrives but reports a non-zero code becomes a toast instead of reaching
     * ApiErrorObserver.
     */
    public LoadingObserver<ChatRoomHttpResult<RoomHotWordsBean>> guessCall;

    public LoadingObserver<Object> chatCall;

    public LoadingObserver<TipsBean> pickCall;

    /**
     * Receives JSON text for the single fixed strategy in updateRoomSettings; the listener parses
     * it as ChatRoomPlayGuessWordEntity.
     */
    public LoadingObserver<String> gameStatusCall;

    public LoadingObserver<BalanceEntity> pingCall;

    /**
     * Passed by blockUserByName to setRoomGouhao; ReloadObserver handles success.
     */
    public LoadingObserver<Object> queueCall;

    public LoadingObserver<Object> transferCall;

    /**
     * Passed by searchRoomsByTags to sendHorn. On success SpeakerObserver stores the returned
     * count in UserSession.
     */
    public LoadingObserver<SpeakerResult> micInviteCall;

    public LoadingObserver<Object> refreshCall;

    /**
     * Passed by refreshRoomInfo to getAuctionInfo; a non-null result is shown through
     * showAuctionInfo.
     */
    public QuietObserver<AuctionInfoBean> seatInfoCall;

    /**
     * Passed by closeRoom to getRoomInteraction. A failure still calls showInteraction, with null,
     * whereas a null success result calls nothing.
     */
    public QuietObserver<InteractionBean> interactionCall;

    public QuietObserver<SeatHotNumber> hotNumberCall;

    /**
     * Mode given to checkRoomCode, read by setSeatModeCall once the answer arrives. Mode 3 clears
     * the type-two flag and any other value sets it.
     */
    public int seatMode;

    /**
     * Value given to setRoomSwitch, read by toggleMuteCall on success to pick the switched-on or
     * switched-off toast.
     */
    public boolean sendToAll;

    public LoadingObserver<Object> setSeatModeCall, toggleMuteCall;

    /**
     * Builds the reused observers for the attached view. Each one pairs a success listener with
     * one or two failure listeners, and ApiErrorObserver is the common failure path. Until this
     * runs the fields are null, so request methods that pass a field on would hand over null.
     */
    @Override
    public void attachView(ChatRoomView mvpView) {
        super.attachView(mvpView);

        roomInfoCall = new LoadingObserver<>(getMvpView(), new ConnectObserver(), new ApiErrorObserver());
        queueCall = new LoadingObserver<>(getMvpView(), new ReloadObserver(), new ApiErrorObserver());
        chatCall = new LoadingObserver<>(getMvpView(), new CloseObserver(), new ApiErrorObserver());
        micInviteCall = new LoadingObserver<>(getMvpView(), new SpeakerObserver(), new ApiErrorObserver());
        // giftCall's listeners also update the room's subscribed flag. Success runs updateMicCount
        // with messageType and then sets the flag to 2. Failure runs the shared error path and
        // then sets the flag to 1.
        giftCall = new LoadingObserver<>(getMvpView(), new SubscribeSuccessObserver(this), new SubscribeErrorObserver(this));
        refreshCall = new LoadingObserver<>(getMvpView(), new RefreshObserver(), new ApiErrorObserver());
        leaveRoomCall = new LoadingObserver<>(getMvpView(), new ReloadListObserver(), new ApiErrorObserver());
        // A successful seat change calls nothing on the view; only failures surface, through
        // ApiErrorObserver. applySeat, changeSeat and setUserMute all use this observer.
        changeSeatCall = new LoadingObserver<>(getMvpView(), new SuccessCallback(), new ApiErrorObserver());
        refreshRoomCall = new LoadingObserver<>(getMvpView(), new RoomLoadObserver(), new ApiErrorObserver());
        // sendToAll is read when the answer arrives, so the toast reflects the value from the most
        // recent setRoomSwitch call, not necessarily the request being answered.
        toggleMuteCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            if (sendToAll) {
                ToastUtil.s(ResUtil.getString(R.string.chat_room_switch_on));
            } else {
                ToastUtil.s(ResUtil.getString(R.string.chat_room_switch_off));
            }
        }, new ApiErrorObserver());
        // Answers checkRoomName; success calls onMicOpened on the view.
        cancelAuctionCall = new LoadingObserver<>(getMvpView(), new ResultListener<Object>() {
            @Override
            public void onResult(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onMicOpened();
            }
        }, new ApiErrorObserver());
        new LoadingObserver<>(getMvpView(), new RoomLoadObserver(), new ApiErrorObserver());
        // Answers loadRoomHistory. The toast shows only in a game template room whose status is
        // neither 201 nor 202: status 200 toasts, while 201 or 202 stays silent. onGiftPanelClosed
        // runs in every attached case.
        downSeatCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }

            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()
                    && (ChatRoomSeatManager.getInstance().getRoomStatus() != 202
                    && ChatRoomSeatManager.getInstance().getRoomStatus() != 201)) {
                ToastUtil.s(ResUtil.getString(R.string.chat_room_down_seat));
            }

            getMvpView().onGiftPanelClosed();

        }, new ApiErrorObserver());

        // For example, checkRoomCode(id, 3) leaves the type-two flag false after success, and
        // checkRoomCode(id, 1) sets it true. A failed request leaves the flag unchanged.
        setSeatModeCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            if (seatMode == 3) {
                ChatRoomSeatManager.getInstance().setHasTypeTwo(false);
            } else {
                ChatRoomSeatManager.getInstance().setHasTypeTwo(true);
            }
        }, new ApiErrorObserver());

        // Stores the remaining count from the reply in GiftManager and redraws the seats. The room
        // loading is hidden only once GiftManager reports nothing remaining. A null reply skips
        // all three steps.
        sendGiftCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }

            if (result != null) {
                GiftManager.getInstance().setRemaining(result.getLeftNums());
                getMvpView().onSeatsRefreshed();
                if (!GiftManager.getInstance().hasRemaining()) {
                    getMvpView().hideRoomLoading();
                }
            }
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            if (error != null) {
                handleApiError(error);
                if (!StringUtils.isEmptyOrNullStr(lastTag)) {
                    getMvpView().showRoomDialog(error.getErrorCode(), error.getMessage(), lastTag, 101);
                }
            }
            LogUtils.e("sendGiftObserver", "==fail ===");
        });

        new LoadingObserver<SendGiftCallBack>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }

            if (result != null) {
                GiftManager.getInstance().setRemaining(result.getLeftNums());
                getMvpView().onSeatsRefreshed();
                if (!GiftManager.getInstance().hasRemaining()) {
                    getMvpView().hideRoomLoading();
                }
            }
        }, error -> {
            if (!isViewAttached()) {
                return;
            }

            if (error != null) {
                handleApiError(error);
                if (!StringUtils.isEmptyOrNullStr(lastTag)) {
                    getMvpView().showRoomDialog(error.getErrorCode(), error.getMessage(), lastTag, 101);
                }
            }
            LogUtils.e("sendGiftNotAllObserver", "==fail ===");
        });

        // cdSecond is in seconds and is multiplied by 1000 for GiftManager's millisecond cooldown:
        // 30 becomes 30000. The tab manager takes that as the timer length before the timer
        // starts. This listener does not check the view, and the failure listener is empty, so
        // errors leave the timer untouched.
        giftCountdownCall = new LoadingObserver<>(getMvpView(), result -> {

            if (result != null) {
                GiftManager.getInstance().setRemaining(result.getLeftNums());
                GiftManager.getInstance().setFreeCooldownMs(result.getCdSecond() * 1000);

                ChatRoomTabManager.getInstance().setDuration(GiftManager.getInstance().getFreeCooldownMs());
                ChatRoomTabManager.getInstance().startTimer();
            }
        }, error -> {
        });

        // Success calls onFollowed. Failure runs the exit handling and shows a room notice with
        // the error's code and message and lastTag, instead of the room dialog the other gift
        // observer uses.
        auctionCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onFollowed();
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            if (error != null) {
                handleApiError(error);
                getMvpView().showRoomNotice(error.getErrorCode(), error.getErrorMsg(), lastTag);
            }
        });

        // Answers the balance request from loadRoomInfo and hands the BalanceEntity straight to
        // showBalance.
        pingCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showBalance(result);
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            handleApiError(error);
        });

        // Answers loadRoomGifts. Success does nothing beyond the attach check, so only failures
        // are visible, through ApiErrorObserver.
        kickAllCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
        }, new ApiErrorObserver());

        // Failure arrives in two ways here. A failed call goes to ApiErrorObserver, while a reply
        // with a non-zero code comes to this listener and only shows its message. Hot words are
        // shown only for code 0 with non-empty data.
        guessCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            if (result.getErrorCode() == 0) {
                if (EmptyUtils.isNotEmpty(result.getData())) {
                    getMvpView().showHotWords(result.getData());
                }
            } else {
                ToastUtil.s(result.getErrorMsg());
            }
        }, new ApiErrorObserver());

        // A reply without data is dropped, even if it carries an error code, so no toast shows in
        // that case. With code 0 and a non-empty list, the messages are converted off the main
        // thread. With code 0 but no list, the view receives a null list.
        seatListCall = new QuietObserver<>(getMvpView(), result -> {
            if (!isViewAttached() || result.getData() == null) {
                return;
            }
            if (result.getErrorCode() == 0) {
                if (EmptyUtils.isNotEmpty(result.getData()) && EmptyUtils.isNotEmpty(result.getData().getList())) {
                    convertMessages(result.getData().getList());
                } else {
                    getMvpView().showMessageList((List<ChatRoomListMsgBean>) null);
                }
            } else {
                ToastUtil.s(result.getErrorMsg());
            }
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            if (getMvpView() != null) {
                getMvpView().onException(error);
            }
            if (error != null) {
                handleApiError(error);
            }
        });

        new QuietObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onRoomUpdated();
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.s(error.getErrorMsg());
            if (error != null) {
                handleApiError(error);
            }
        });

        // Answers enterRoomByCode (setRoomBlackUser); success shows the fixed action-success
        // toast.
        lockCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.s(ResUtil.getString(R.string.chat_room_code_action_success));
        }, new ApiErrorObserver());

        // Answers loadRoomPage (removeRoomUsers); success shows the fixed removal toast.
        transferCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.s(ResUtil.getString(R.string.chat_room_remove_user_success));
        }, new ApiErrorObserver());

        seatInfoCall = new QuietObserver<>(getMvpView(), result -> {
            if (!isViewAttached() || result == null) {
                return;
            }
            getMvpView().showAuctionInfo(result);
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.s(error.getErrorMsg());
            if (error != null) {
                handleApiError(error);
            }
        });

        // The failure listener passes null to showInteraction, so the view receives a call on
        // failure as well as on a non-null success.
        interactionCall = new QuietObserver<>(getMvpView(), result -> {
            if (!isViewAttached() || result == null) {
                return;
            }
            getMvpView().showInteraction(result);
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showInteraction(null);
            if (error != null) {
                handleApiError(error);
            }
        });

        // The same pattern as interactionCall: a non-null seat hot number is shown, and a failure
        // calls showSeatHotNumber with null before the exit handling.
        hotNumberCall = new QuietObserver<>(getMvpView(), result -> {
            if (!isViewAttached() || result == null) {
                return;
            }
            getMvpView().showSeatHotNumber(result);
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showSeatHotNumber(null);
            if (error != null) {
                handleApiError(error);
            }
        });

        new QuietObserver<FansTeamJoinEntity>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }

            if (result.getErrorCode() == 0) {
                try {
                    int type = result.getType();

                    if (type == 1) {
                        getMvpView().onRoomReset();
                    } else if (type == 2) {
                        getMvpView().onRoomReset();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            } else {
                ToastUtil.s(result.getErrorMsg());
            }

        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            if (error != null) {
                handleApiError(error);
            }
        });

        // An empty or null reply string becomes a null entity, so showGameInfo must accept null.
        // On failure onRoomEmpty follows the toast.
        chatCallbackCall = new LoadingObserver<>(getMvpView(), resultStr -> {
            if (!isViewAttached()) {
                return;
            }
            ChatRoomGameEntity result = !StringUtils.isEmptyOrNullStr(resultStr) ? GSON.create().data(resultStr).getSync(ChatRoomGameEntity.class) : null;
            getMvpView().showGameInfo(result);
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.s(error.getErrorMsg());
            getMvpView().onRoomEmpty();
        });
        // Success toasts the reply text when there is some, and always opens the gift panel. Both
        // failure listeners toast the message and forward the error code to updateCountdown; the
        // first does so only when the error and its message are non-null.
        pickCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            if (result != null && result.getText() != null && !StringUtils.isEmptyOrNullStr(result.getText())) {
                ToastUtil.s(result.getText());
            }
            getMvpView().onGiftPanelOpened();
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            if (error != null && error.getErrorMsg() != null) {
                ToastUtil.s(error.getErrorMsg());
                getMvpView().updateCountdown(error.getErrorCode());
            }
        }, error -> {
            if (!isViewAttached()) {
                return;
            }

            ToastUtil.s(error.getErrorMsg());
            getMvpView().updateCountdown(error.getErrorCode());
        });
        // A reply with text toasts it and calls updateCountdown with 0. A null reply, or one
        // without text, opens the gift panel instead. The failure listeners mirror pickCall's.
        actionCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            if (result != null && result.getText() != null) {
                ToastUtil.s(result.getText());
                getMvpView().updateCountdown(0);
            } else {
                getMvpView().onGiftPanelOpened();
            }
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            if (error != null && error.getErrorMsg() != null) {
                ToastUtil.s(error.getErrorMsg());
                getMvpView().updateCountdown(error.getErrorCode());
            }
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.s(error.getErrorMsg());
            getMvpView().updateCountdown(error.getErrorCode());
        });
        // Answers transferRoomOwner. Success calls onVoiceStarted, while failure toasts and calls
        // onMicClosed.
        rankCall = new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onVoiceStarted();
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            ToastUtil.s(error.getErrorMsg());
            getMvpView().onMicClosed();
        });

        // onRoomRefreshed fires for any non-empty reply, even when parsing yields null.
        // showGuessWord runs only for a parsed entity. An empty or null reply triggers neither.
        gameStatusCall = new LoadingObserver<>(getMvpView(), resultStr -> {
            if (!isViewAttached()) {
                return;
            }
            if (!StringUtils.isEmptyOrNullStr(resultStr)) {
                ChatRoomPlayGuessWordEntity result = GSON.create().data(resultStr).getSync(ChatRoomPlayGuessWordEntity.class);
                getMvpView().onRoomRefreshed();
                if (result != null) {
                    getMvpView().showGuessWord(result);
                }
            }
        }, new ApiErrorObserver());

        new LoadingObserver<String>(getMvpView(), resultStr -> {
            if (!isViewAttached()) {
                return;
            }
            CheckPlayGameStatus result = !StringUtils.isEmptyOrNullStr(resultStr) ? GSON.create().data(resultStr).getSync(CheckPlayGameStatus.class) : null;
            getMvpView().showGameStatus(result);
        }, new ApiErrorObserver());
    }


    /**
     * Cancels the shared observers that may still have requests in flight. The null checks skip
     * any field that was never built, such as kickUserCall before the first enterRoomSeat.
     */
    @Override
    public void cancelRequestOnDestroy() {

        if (roomInfoCall != null) {
            roomInfoCall.cancel();
        }
        if (queueCall != null) {
            queueCall.cancel();
        }

        if (refreshCall != null) {
            refreshCall.cancel();
        }
        if (leaveRoomCall != null) {
            leaveRoomCall.cancel();
        }

        if (lockCall != null) {
            lockCall.cancel();
        }
        if (transferCall != null) {
            transferCall.cancel();
        }

        if (micInviteCall != null) {
            micInviteCall.cancel();
        }

        if (kickAllCall != null) {
            kickAllCall.cancel();
        }

        if (seatListCall != null) {
            seatListCall.cancel();
        }

        if (seatInfoCall != null) {
            seatInfoCall.cancel();
        }

        if (interactionCall != null) {
            interactionCall.cancel();
        }

        if (hotNumberCall != null) {
            hotNumberCall.cancel();
        }

        if (chatCallbackCall != null) {
            chatCallbackCall.cancel();
        }

        if (pickCall != null) {
            pickCall.cancel();
        }

        if (actionCall != null) {
            actionCall.cancel();
        }

        if (rankCall != null) {
            rankCall.cancel();
        }

        if (kickUserCall != null) {
            kickUserCall.cancel();
        }
    }

    /**
     * Sends getAuctionRecordsByRoom with a fresh observer and shows the result's number as the
     * online count, or 0 when the result is null. Its failure listener runs the exit handling
     * without checking the view.
     */
    @Override
    public void blockUser(long roomId) {
        ChatRoomModel.getInstance().getAuctionRecordsByRoom(getLifecycleProvider(), roomId, new LoadingObserver<>(getMvpView(), roomCountBeanChatRoomHttpResult -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().updateOnlineCount(roomCountBeanChatRoomHttpResult == null ? 0 : roomCountBeanChatRoomHttpResult.getNumber());
        }, error -> {
            handleApiError(error);
        }));
    }

    /**
     * Sends getMyQueueNumber with a fresh observer and passes the result unchanged to
     * showQueueNumber; failures only get the exit handling.
     */
    @Override
    public void followRoom(long roomId) {
        ChatRoomModel.getInstance().getMyQueueNumber(getLifecycleProvider(), roomId, new LoadingObserver<>(getMvpView(), result -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showQueueNumber(result);
        }, error -> {
            handleApiError(error);
        }));
    }

    /**
     * Requests seat type 3 for the room. The outcome takes one of three paths: data goes to
     * showPublishData, an info-level failure goes through dispatchInfoError and then onInfoLoaded,
     * and an API error goes through handleApiError and then onRequestFailed.
     */
    @Override
    public void unfollowRoom(long roomId) {
        ChatRoomSeatModel.getInstance().requestSeatType(getLifecycleProvider(), roomId, 3, new LoadingObserver<PublishData>(getMvpView(),
                publishData1 -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().showPublishData(publishData1);
                }, infoCaller -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    dispatchInfoError(infoCaller);
                    getMvpView().onInfoLoaded(infoCaller);

                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiError(error);
                    getMvpView().onRequestFailed(error);
                }));
    }

    /**
     * Follows the same three paths as unfollowRoom, but the seat type depends on the room: 3 in a
     * game template room and 2 otherwise.
     */
    @Override
    public void sendHeartbeat(long roomId) {
        ChatRoomSeatModel.getInstance().requestSeatType(getLifecycleProvider(), roomId, ChatRoomSeatManager.getInstance().isGameTemplateRoom() ? 3 : 2, new LoadingObserver<PublishData>(getMvpView(),
                publishData1 -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().showPublishData(publishData1);
                }, infoCaller -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    dispatchInfoError(infoCaller);
                    getMvpView().onInfoLoaded(infoCaller);

                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiError(error);
                    getMvpView().onRequestFailed(error);
                }));
    }

    /**
     * Cancels kickAllCall before reusing it for getRoomOperatorInfo, so the observer is not handed
     * to a new request while still bound to an earlier one.
     */
    @Override
    public void loadRoomGifts(long roomId) {
        if (kickAllCall != null) {
            kickAllCall.cancel();
        }
        ChatRoomModel.getInstance().getRoomOperatorInfo(getLifecycleProvider(), roomId, (Observer) kickAllCall);
    }

    @Override
    public void submitRoomInfo(long roomId, String requestId, String accido) {
        // A fresh observer is created for each move from seat requestId to seat accido. The
        // result goes to showPublishResult, an info-level failure to onInfoFailed.
        ChatRoomSeatModel.getInstance().moveSeat(getLifecycleProvider(), roomId, requestId, accido, new LoadingObserver<PublishData>(getMvpView(),
                publishData -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().showPublishResult(publishData);
                }, infoCaller -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    dispatchInfoError(infoCaller);
                    getMvpView().onInfoFailed(infoCaller);
                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // handleApiError runs first, then the view's onApiError. The sibling seat
                    // requests call onRequestFailed at this point instead.
                    handleApiError(error);
                    getMvpView().onApiError(error);
                }));
    }

    /**
     * Requests a seat with the given password. The answer takes the same three paths as
     * unfollowRoom: data, info-level failure, or API error.
     */
    @Override
    public void setRoomPassword(long roomId, String password) {
        ChatRoomSeatModel.getInstance().requestSeat(getLifecycleProvider(), roomId, password, new LoadingObserver<PublishData>(getMvpView(), publishData -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showPublishData(publishData);
        }, infoCaller -> {
            if (!isViewAttached()) {
                return;
            }
            dispatchInfoError(infoCaller);
            getMvpView().onInfoLoaded(infoCaller);
        }, error -> {
            if (!isViewAttached()) {
                return;
            }
            handleApiError(error);
            getMvpView().onRequestFailed(error);
        }));
    }

    /**
     * Reads the room id from ChatRoomSeatManager, so that id must be set before this runs. Success
     * reaches ConnectObserver, which calls onRoomStatusChanged.
     */
    @Override
    public void loadRoomConfig() {
        ChatRoomModel.getInstance().getRoomInfo(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), roomInfoCall);
    }

    /**
     * Calls unsubscribeRoom with a fixed label. Success sets the room's subscribed flag to 1 and
     * calls onAuctionEnded. Failure goes through SubscribeFailObserver, which runs the shared
     * error path and sets the flag to 2. Both skip the flag when the room info or its room is
     * absent.
     */
    @Override
    public void loadRoomBanner(long roomId) {
        ChatRoomModel.getInstance().unsubscribeRoom(getLifecycleProvider(), roomId, "\u804a\u5929\u5ba4\u623f\u95f4", new LoadingObserver<>(getMvpView(), new ResultListener<Object>() {
            @Override
            public void onResult(Object entity) {
                if (!isViewAttached()) {
                    return;
                }
                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                    ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().setSubscribed(1);
                }
                getMvpView().onAuctionEnded();
            }
        }, new SubscribeFailObserver(this)));
    }

    /**
     * Cancels interactionCall first, then reuses it for the interaction request.
     */
    @Override
    public void closeRoom(long roomId) {

        if (interactionCall != null) {
            interactionCall.cancel();
        }
        ChatRoomModel.getInstance().getRoomInteraction(getLifecycleProvider(), roomId, interactionCall);
    }

    /**
     * submitRoomJsonA answers through refreshRoomCall, whose RoomLoadObserver calls onRoomMuted on
     * success.
     */
    @Override
    public void searchRoom(String roomCode) {
        ChatRoomModel.getInstance().submitRoomJsonA(getLifecycleProvider(), roomCode, refreshRoomCall);
    }

    /**
     * id is parsed with ValueOf.toLong and sent as a one-element list, so this removes exactly one
     * user from the room held by ChatRoomSeatManager.
     */
    @Override
    public void loadRoomPage(String id) {
        if (transferCall != null) {
            transferCall.cancel();
        }
        ChatRoomModel.getInstance().removeRoomUsers(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), Arrays.asList(ValueOf.toLong(id)), transferCall);
    }

    /**
     * submitRoomJsonV0 answers through downSeatCall, so success may toast in game template rooms
     * and always closes the gift panel.
     */
    @Override
    public void loadRoomHistory(String id) {
        ChatRoomModel.getInstance().submitRoomJsonV0(getLifecycleProvider(), id, downSeatCall);
    }

    /**
     * userName is parsed with ValueOf.toLong before the call, and the current room id comes from
     * ChatRoomSeatManager. Success reaches ReloadObserver, which calls onRoomClosed.
     */
    @Override
    public void blockUserByName(String userName) {
        if (queueCall != null) {
            queueCall.cancel();
        }
        ChatRoomModel.getInstance().setRoomGouhao(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), ValueOf.toLong(userName), queueCall);
    }

    /**
     * Cancels seatInfoCall before reusing it for the auction info request.
     */
    @Override
    public void refreshRoomInfo(long roomId) {
        if (seatInfoCall != null) {
            seatInfoCall.cancel();
        }
        ChatRoomModel.getInstance().getAuctionInfo(getLifecycleProvider(), roomId, seatInfoCall);
    }

    /**
     * Cancels guessCall before reusing it to fetch the room's hot words.
     */
    @Override
    public void removeRoomAdmin(long roomId) {
        if (guessCall != null) {
            guessCall.cancel();
        }
        ChatRoomModel.getInstance().getRoomHotWords(getLifecycleProvider(), roomId, guessCall);
    }

    /**
     * Sends setRoomBlackUser for the parsed id in the current room; success shows lockCall's
     * action-success toast.
     */
    @Override
    public void enterRoomByCode(String id) {

        if (lockCall != null) {
            lockCall.cancel();
        }
        ChatRoomModel.getInstance().setRoomBlackUser(getLifecycleProvider(), ChatRoomSeatManager.getInstance().getRoomId(), ValueOf.toLong(id), lockCall);
    }

    /**
     * Shares roomInfoCall with loadRoomConfig, and neither cancels it first; both end in
     * onRoomStatusChanged.
     */
    @Override
    public void loadRoomByName(String roomNumber) {
        ChatRoomModel.getInstance().submitRoomJsonJ(getLifecycleProvider(), roomNumber, roomInfoCall);
    }

    /**
     * Sends getRoomUserStatus for roomId through rankCall after cancelling it. Success calls
     * onVoiceStarted, while failure toasts and calls onMicClosed.
     */
    @Override
    public void transferRoomOwner(long roomId, long userId) {
        if (rankCall != null) {
            rankCall.cancel();
        }
        ChatRoomModel.getInstance().getRoomUserStatus(getLifecycleProvider(), roomId, (Observer) rankCall);
    }

    /**
     * sendRegionGift answers through giftCountdownCall, which stores the remaining count and
     * restarts the cooldown timer.
     */
    @Override
    public void loadRoomMembers(long roomId) {
        ChatRoomModel.getInstance().sendRegionGift(getLifecycleProvider(), roomId, giftCountdownCall);
    }

    /**
     * Cancels hotNumberCall before reusing it for the seat hot number request.
     */
    @Override
    public void enterRoom(long roomId) {

        if (hotNumberCall != null) {
            hotNumberCall.cancel();
        }
        ChatRoomModel.getInstance().getSeatHotNumber(getLifecycleProvider(), roomId, hotNumberCall);
    }

    /**
     * gag is sent as the room status through changeSeatCall, so success is silent and only
     * failures reach the view.
     */
    @Override
    public void setUserMute(long roomId, int gag) {
        ChatRoomModel.getInstance().setRoomStatus(getLifecycleProvider(), roomId, gag, changeSeatCall);
    }

    /**
     * seatMode has to be stored before the request is sent, because setSeatModeCall reads the
     * field when the answer arrives.
     */
    @Override
    public void checkRoomCode(String id, int modType) {
        seatMode = modType;
        ChatRoomModel.getInstance().submitRoomJsonH(getLifecycleProvider(), id, setSeatModeCall);
    }

    /**
     * Takes the given seat for the current user; the room's seat command then redraws the seats.
     */
    @Override
    public void applySeat(long roomId, String seatId) {
        ChatRoomModel.getInstance().occupyRoomSeat(getLifecycleProvider(), roomId, seatId, UserSession.getHxUserId(), changeSeatCall);
    }

    /**
     * A seated user moves by taking the other seat.
     */
    @Override
    public void changeSeat(long roomId, String fromSeatId, String toSeatId) {
        applySeat(roomId, toSeatId);
    }

    /**
     * kickUserCall is built the first time this runs; later calls cancel it and reuse it. Success
     * calls onRoomExit. The other two listeners only toast, and none of the three checks whether
     * the view is attached.
     */
    @Override
    public void enterRoomSeat(long roomId, long seat) {

        if (kickUserCall == null) {
            kickUserCall = new LoadingObserver<>(getMvpView(), result -> {
                getMvpView().onRoomExit();
            }, infoCaller -> {
                ToastUtil.s(infoCaller.getErrorMsg());
            }, error -> {
                if (error != null && !TextUtils.isEmpty(error.getErrorMsg())) {
                    ToastUtil.s(error.getErrorMsg());
                }
            });
        } else {
            kickUserCall.cancel();
        }
        ChatRoomModel.getInstance().getRoomUserRich(getLifecycleProvider(), roomId, seat, (Observer) kickUserCall);
    }

    /**
     * submitRoomJsonB answers through cancelAuctionCall, whose success calls onMicOpened.
     */
    @Override
    public void checkRoomName(String roomId) {
        ChatRoomModel.getInstance().submitRoomJsonB(getLifecycleProvider(), roomId, cancelAuctionCall);
    }

    /**
     * Converts chat history into list rows, skipping messages without payload content. Content
     * type 2 becomes row type 8 and content type 1 becomes row type 2. Any other content type
     * still yields a row holding only uuid and timestamp. For example, history [type 1 "hi", type
     * 2 "yo", type 1 ""] gives two rows, of types 2 and 8.
     */
    public final void convertMessages(List<ChatContentMessage> messages) {
        if (EmptyUtils.isEmpty2(messages)) {
            return;
        }
        // Parse the history off the main thread, then hand the result to the view
        ThreadSchedulersKt.runAsyncIO(new Function0<List<ChatRoomListMsgBean>>() {
            @Override
            public List<ChatRoomListMsgBean> invoke() {
                final List<ChatRoomListMsgBean> list = new ArrayList<>();
                // The Gson instance with ContentMessageTypeAdapter is built once per call, before
                // the loop, and shared by every message.
                Gson gson = new GsonBuilder().registerTypeAdapter(ContentMessage.class, ContentMessageTypeAdapter.INSTANCE).create();
                for (ContentMessage contentMessage : messages) {
                    // Each message is serialized with the GSON helper and read back through the
                    // adapter-aware Gson, so the payload is rebuilt from the JSON form.
                    ContentMessage msg = gson.fromJson(GSON.create().json(contentMessage), ContentMessage.class);
                    ContentMessage.Payload payload = msg.getPayload();
                    String msgContent = payload == null ? null : payload.getContent();
                    if (msgContent != null && !msgContent.isEmpty()) {
                        ChatRoomListMsgBean chatRoomListMsgBean = new ChatRoomListMsgBean();
                        switch (payload.getContentType()) {
                            case 2:
                                ChatRoomMsgBean chatRoomMsgBean = new ChatRoomMsgBean();
                                // The cast narrows the sender id to int before it is stored in the
                                // bean.
                                chatRoomMsgBean.setUserId((int) msg.getSenderId());
                                chatRoomMsgBean.setContent(msg.getContent());
                                chatRoomMsgBean.setRoomId(ChatRoomSeatManager.getInstance().getRoomId());
                                // ext is parsed with fastjson into ChatRoomUserExt. If parsing
                                // throws, the trace is printed and the bean keeps only sender,
                                // content and room id.
                                if (msg != null && msg.getExt() != null && !StringUtils.isEmptyOrNullStr(msg.getExt())) {
                                    try {
                                        ChatRoomUserExt userExt = JSON.parseObject(msg.getExt(), ChatRoomUserExt.class);
                                        if (userExt != null) {
                                            chatRoomMsgBean.setUserName(userExt.getUsername());
                                            chatRoomMsgBean.setNameColor(userExt.getNameColor());
                                            // Identity and role are both filled from cr_s_role.
                                            chatRoomMsgBean.setIdentity(userExt.getCr_s_role());
                                            chatRoomMsgBean.setVipLevel(userExt.getVipLevel());
                                            chatRoomMsgBean.setVipStatus(userExt.getVipStatus());
                                            chatRoomMsgBean.setBigEmojiType(userExt.getBigEmojiType());
                                            chatRoomMsgBean.setSid(userExt.getSid());
                                            chatRoomMsgBean.setLoop(userExt.getLoop());
                                            chatRoomMsgBean.setDecorateInfo(userExt.getDecorateInfo());
                                            chatRoomMsgBean.setNobilityInfo(userExt.getNobilityInfo());
                                            chatRoomMsgBean.setUt(userExt.getUt());
                                            chatRoomMsgBean.setAvatar(userExt.getAvatar());
                                            chatRoomMsgBean.setRole(userExt.getCr_s_role());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                chatRoomListMsgBean.setMsgType(8);
                                chatRoomListMsgBean.setChatRoomMsgBean(chatRoomMsgBean);
                                chatRoomListMsgBean.setRoomId(chatRoomMsgBean.getRoomId());
                                break;
                            // Type 1 rows take more from ext than type 2 rows: the fans level, the
                            // at-user list, gender and age.
                            case 1:
                                ChatRoomMsgBean chatRoomRadioMsgBean = new ChatRoomMsgBean();
                                chatRoomRadioMsgBean.setUserId((int) msg.getSenderId());
                                chatRoomRadioMsgBean.setContent(msg.getContent());
                                chatRoomRadioMsgBean.setRoomId(ChatRoomSeatManager.getInstance().getRoomId());
                                if (msg != null && msg.getExt() != null && !StringUtils.isEmptyOrNullStr(msg.getExt())) {
                                    try {
                                        ChatRoomUserExt userExt = JSON.parseObject(msg.getExt(), ChatRoomUserExt.class);
                                        if (userExt != null) {
                                            chatRoomRadioMsgBean.setUserName(userExt.getUsername());
                                            chatRoomRadioMsgBean.setNameColor(userExt.getNameColor());
                                            chatRoomRadioMsgBean.setIdentity(userExt.getCr_s_role());
                                            chatRoomRadioMsgBean.setVipLevel(userExt.getVipLevel());
                                            chatRoomRadioMsgBean.setVipStatus(userExt.getVipStatus());
                                            chatRoomRadioMsgBean.setFansLevel4ChatRoomRadio(userExt.getFansLevel4ChatRoomRadio());
                                            //聊天室装扮与爵位
                                            chatRoomRadioMsgBean.setDecorateInfo(userExt.getDecorateInfo());
                                            chatRoomRadioMsgBean.setNobilityInfo(userExt.getNobilityInfo());
                                            chatRoomRadioMsgBean.setUt(userExt.getUt());
                                            chatRoomRadioMsgBean.setAvatar(userExt.getAvatar());
                                            chatRoomRadioMsgBean.setAtUsers(userExt.getAt());
                                            chatRoomRadioMsgBean.setRole(userExt.getCr_s_role());
                                            chatRoomRadioMsgBean.setGender(userExt.getGender());
                                            chatRoomRadioMsgBean.setAge(userExt.getAge());
                                            // The at flag is set to false for every history row
                                            // that has ext, whatever the at-user list holds.
                                            chatRoomRadioMsgBean.setAt(false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                chatRoomListMsgBean.setMsgType(2);
                                chatRoomListMsgBean.setChatRoomMsgBean(chatRoomRadioMsgBean);
                                chatRoomListMsgBean.setRoomId(chatRoomRadioMsgBean.getRoomId());
                                break;
                            default:
                                break;
                        }
                        // Every row that survives the content check gets the message's uuid and
                        // timestamp, including rows whose content type matched no case.
                        chatRoomListMsgBean.setUuid(msg.getUuid());
                        chatRoomListMsgBean.setTimestamp(msg.getTimestamp());
                        list.add(chatRoomListMsgBean);
                    }
                }
                return list;
            }
        }, new Function1<List<ChatRoomListMsgBean>, Unit>() {
            @Override
            public Unit invoke(List<ChatRoomListMsgBean> chatRoomListMsgBeans) {
                if (isViewAttached() && EmptyUtils.isNotEmpty(chatRoomListMsgBeans)) {
                    getMvpView().showMessageList(chatRoomListMsgBeans);
                }
                return null;
            }
        });
    }

    /**
     * Cancels seatListCall before reusing it. The answer's history list goes to convertMessages,
     * or a null list goes to the view when there is none.
     */
    @Override
    public void leaveRoom(long roomId) {

        if (seatListCall != null) {
            seatListCall.cancel();
        }
        ChatRoomModel.getInstance().getRoomRichInfo(getLifecycleProvider(), roomId, seatListCall);
    }

    /**
     * sendType and lastTag are recorded before sending, so that if the send fails ApiErrorObserver
     * can show the room dialog with this content and type. Only type 2 sends are logged. Success
     * reaches CloseObserver, which calls onRoomRefreshed.
     */
    @Override
    public void createRoom(String roomId, String content, String extBean, int type, int contentType, List<Integer> atTargetList) {
        if (type == 2) {
            LogUtils.d("sendMSg:" + content);
        }
        this.sendType = type;
        lastTag = content;
        ChatRoomModel.getInstance().sendRoomMessage(getLifecycleProvider(), roomId, content, extBean, type, contentType, atTargetList, chatCall);
    }

    /**
     * Sends the horn request with the fixed count argument "1" and the at-target list. Success
     * stores the count in UserSession and calls onRoomEntered.
     */
    @Override
    public void searchRoomsByTags(String roomId, long toUserId, List<Integer> atTargetList) {
        if (micInviteCall != null) {
            micInviteCall.cancel();
        }
        VipModel.getInstance().sendHorn(getLifecycleProvider(), micInviteCall, roomId, toUserId, "1", atTargetList);
    }

    /**
     * messageType is stored before sending, because giftCall's success path passes it to
     * updateMicCount when the answer arrives.
     */
    @Override
    public void sendSystemMessage(long toUserId, int type, String roomId) {
        this.messageType = type;
        ChatRoomModel.getInstance().sendRoomSource(getLifecycleProvider(), toUserId, roomId, giftCall);
    }

    /**
     * lastTag becomes the blind gift id as text, for example 42 becomes "42", so a failure dialog
     * can reference it. The answer updates GiftManager's remaining count through sendGiftCall.
     */
    @Override
    public void sendGiftToMany(long[] toUserId, long blindGiftId, int defaultBlindGiftAmount, long leaveWordId, int stickerCount, boolean
            withinAllowedBudget, int transactionBatchId, long giftId, String luckyGameType) {
        this.lastTag = String.valueOf(blindGiftId);
        ChatRoomModel.getInstance().sendGiftToSeats(getLifecycleProvider(), toUserId, blindGiftId, defaultBlindGiftAmount, leaveWordId, stickerCount, withinAllowedBudget, transactionBatchId, giftId, luckyGameType, sendGiftCall);
    }

    /**
     * lastTag becomes rouletteId as text. The region send shares sendGiftCall with sendGiftToMany.
     */
    @Override
    public void sendBatchRedPacket(long[] moneyId, long input, long rouletteId, long toUid, int isLuck, int multiplierLevel, String roomId, int type, int after) {
        this.lastTag = String.valueOf(rouletteId);
        ChatRoomModel.getInstance().sendGiftToRegion(getLifecycleProvider(), moneyId, input, rouletteId, toUid, isLuck, multiplierLevel, roomId, type, after, sendGiftCall);
    }

    /**
     * lastTag becomes mainGiftId as text. This send answers through auctionCall, so a failure
     * shows a room notice rather than the room dialog.
     */
    @Override
    public void sendBatchGiftWithEffect(long[] from, long defaultBlindGiftId, long mainGiftId, int defaultBlindGiftAmount, long giftId, int comboKey, int comboCount, boolean amount, int isLuck, long luckyGameType, String roomStatus) {
        this.lastTag = String.valueOf(mainGiftId);
        ChatRoomModel.getInstance().sendGiftToRoomAll(getLifecycleProvider(), from, defaultBlindGiftId, mainGiftId, defaultBlindGiftAmount, giftId, comboKey, comboCount, amount, isLuck, luckyGameType, roomStatus, auctionCall);
    }

    /**
     * lastTag becomes giftOb as text, and the multi gift send also answers through auctionCall.
     */
    @Override
    public void sendBatchReward(long[] toUid, long rewardId, long giftOb, long targetUserId, int state, long giftId, int num, int winNum) {
        this.lastTag = String.valueOf(giftOb);
        ChatRoomModel.getInstance().sendMultiGift(getLifecycleProvider(), toUid, rewardId, giftOb, targetUserId, state, giftId, num, winNum, auctionCall);
    }

    /**
     * Unlike the other requests, the balance call is made without the lifecycle provider.
     */
    @Override
    public void loadRoomInfo() {
        BalanceModel2.getInstance().getBalance(pingCall);
    }

    /**
     * sendToAll is stored before sending so toggleMuteCall can choose its toast when the answer
     * arrives.
     */
    @Override
    public void setRoomSwitch(String filter, boolean send) {
        sendToAll = send;
        ChatRoomModel.getInstance().submitRoomJsonC(getLifecycleProvider(), filter, toggleMuteCall);
    }

    /**
     * Routes by strategy. The single fixed strategy value goes through gameStatusCall and is
     * parsed as a guess-word entity; any other value goes through chatCallbackCall and is parsed
     * as a game entity. Only the chosen observer is cancelled first, and json is passed on as a
     * raw Map.
     */
    @Override
    public void updateRoomSettings(String filter, String strategy, HashMap<Object, Object> json) {
        if ("6775657373".equals(strategy)) {
            if (gameStatusCall != null) {
                gameStatusCall.cancel();
            }
            ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(), filter, strategy, (Map) json, gameStatusCall);
        } else {
            if (chatCallbackCall != null) {
                chatCallbackCall.cancel();
            }
            ChatRoomModel.getInstance().callGameMethod(getLifecycleProvider(), filter, strategy, (Map) json, chatCallbackCall);
        }
    }

    /**
     * Cancels pickCall before reusing it for changeSeatType with the given role.
     */
    @Override
    public void setRoomMemberRole(long roomId, long userId, int role) {
        if (pickCall != null) {
            pickCall.cancel();
        }
        ChatRoomModel.getInstance().changeSeatType(getLifecycleProvider(), roomId, userId, role, pickCall);
    }

    /**
     * Cancels actionCall before reusing it for the person-warning request.
     */
    @Override
    public void sendMessageWithExtra(long to, int type, Object content) {
        if (actionCall != null) {
            actionCall.cancel();
        }
        ChatRoomModel.getInstance().getPersonWarning(getLifecycleProvider(), to, type, content, actionCall);
    }

    /**
     * Success listener of roomInfoCall; it ignores the result and calls onRoomStatusChanged.
     */
    public class ConnectObserver implements ResultListener<Object> {
        @Override
        public void onResult(Object result) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onRoomStatusChanged();
        }
    }

    /**
     * Success listener of chatCall: a sent message leads to onRoomRefreshed.
     */
    public class CloseObserver implements ResultListener<Object> {

        @Override
        public void onResult(Object result) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onRoomRefreshed();
        }
    }

    /**
     * Success listener of queueCall; it calls onRoomClosed.
     */
    public class ReloadObserver implements ResultListener<Object> {

        @Override
        public void onResult(Object result) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onRoomClosed();
        }
    }

    /**
     * Success listener of refreshCall; it calls onRoomSwitched.
     */
    public class RefreshObserver implements ResultListener<Object> {

        @Override
        public void onResult(Object result) {
            if (!isViewAttached()) {
                return;
            }

            getMvpView().onRoomSwitched();
        }
    }

    /**
     * Success listener of leaveRoomCall; it calls onUserKicked.
     */
    public class ReloadListObserver implements ResultListener<Object> {

        @Override
        public void onResult(Object result) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onUserKicked();
        }
    }

    /**
     * Success listener of refreshRoomCall; it calls onRoomMuted.
     */
    public class RoomLoadObserver implements ResultListener<Object> {

        @Override
        public void onResult(Object result) {
            if (!isViewAttached()) {
                return;
            }

            getMvpView().onRoomMuted();
        }
    }

    /**
     * The trumpet count is stored in UserSession before the view is told, so onRoomEntered can
     * read the new value.
     */
    public class SpeakerObserver implements ResultListener<SpeakerResult> {

        @Override
        public void onResult(SpeakerResult result) {
            if (!isViewAttached()) {
                return;
            }
            UserSession.setTrumpetNum(result.getNum());
            getMvpView().onRoomEntered();
        }
    }

    /**
     * Reads messageType when the answer arrives rather than when the request was sent.
     * SubscribeSuccessObserver extends it and calls this first.
     */
    public class MicOrderObserver implements ResultListener<Object> {

        @Override
        public void onResult(Object result) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().updateMicCount(messageType);
        }
    }

    /**
     * Listener that does nothing, used where only failures need handling.
     */
    public class SuccessCallback implements ResultListener<Object> {

        @Override
        public void onResult(Object result) {
        }
    }

    /**
     * Shared failure path, also extended by the subscribe observers. A room-banned error only
     * shows its message. Any other error also runs the exit handling and, when lastTag holds text,
     * opens the room dialog with lastTag and sendType. dismissLoading runs for a null error too,
     * but not once the view detaches.
     */
    public class ApiErrorObserver implements ErrorListener {

        @Override
        public void onApiError(ApiException error) {
            if (!isViewAttached()) {
                return;
            }
            if (error != null) {
                if (ChatRoomUtils.isRoomBanned(error)) {
                    getMvpView().showError(error.getErrorMsg());
                } else {
                    handleApiError(error);
                    getMvpView().showError(error.getErrorMsg());
                    if (!StringUtils.isEmptyOrNullStr(lastTag)) {
                        getMvpView().showRoomDialog(error.getErrorCode(), error.getMessage(), lastTag, sendType);
                    }
                }
            }
            getMvpView().dismissLoading();
        }
    }

    /**
     * Delegates info-level failures to ChatRoomUtils.handleCallerError. It is public so the
     * observers can reach it.
     */
    public void dispatchInfoError(InfoCaller caller) {
        ChatRoomUtils.handleCallerError(caller);
    }

    /**
     * Delegates to ChatRoomUtils.handleExitError. It is public because the subscribe observers
     * outside this class call it after the shared path.
     */
    public void handleApiError(ApiException error) {
        ChatRoomUtils.handleExitError(error);
    }
}
