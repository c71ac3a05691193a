/*
 * Drives a chat room's seat screen: it asks ChatRoomModel and BalanceModel2 for seat hot numbers,
 * rich-text message history, room messages, gift sends and the user's balance, and sends each
 * reply to the SeatView. Replies arrive through observer fields built once per presenter, except
 * room messages, which get a new observer on each call. Message history flows from msgListObserver
 * into convertMessages, which rebuilds the messages on an IO task and passes the finished list
 * back to the view. The gift methods store the room id in chatRoomId, and the error handlers read
 * it to decide whether to show a game result. Most callbacks check that the view exists and is
 * active before touching it.
 */
package app.chatroom.listener.game.mvp.enter.seat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.cmd.ChatRoomUserExt;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.SendGiftCallBack;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.typeadapter.ContentMessageTypeAdapter;
import com.evmebex.lygkotlin.ThreadSchedulersKt;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.chatroom.launch.ChatRoomUtils;
import gift.manage.GiftManager;
import chatroom.history.RoomHistoryBean;
import app.chatroom.listener.game.mvp.enter.EnterRoomPresenterImpl;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.BalanceModel2;
import app.chatroom.api2.ChatRoomModel;
import app.velnedor.EmptyUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the seat view; the observer fields below are shared across calls, so each request
 * method cancels or reuses them rather than creating new ones.
 */
public class ChatRoomPresenter<V extends SeatView> extends EnterRoomPresenterImpl<V> implements SeatPresenter {

    /**
     * 当前房间id
     */
    public String chatRoomId;
    /**
     * Passed to showGameResult by GiftErrorCallback; this class never assigns it, so it stays 0
     * unless set from outside, while sendGiftObserver passes a fixed 101 instead.
     */
    public int requestCode;

    public ChatRoomPresenter(V view) {
        super(view);
    }


    /**
     * A null success result is ignored; on error the hot number display is cleared with null even
     * when the view is not active, and only then is the error handed to handleError.
     */
    public QuietObserver<SeatHotNumber> hotNumberObserver = new QuietObserver<>(getView(), result -> {
        if (getView() != null && getView().isViewActive()) {
            if (result != null) {
                getView().showHotNumber(result);
            }
        }
    }, error -> {
        if (getView() != null) {
            getView().showHotNumber(null);
        }
        if (error != null) {
            handleError(error);
        }
    });

    @Override
    public void onMuteChanged(long roomId) {
        // The same msgListObserver is reused for every request, so any pending call is cancelled
        // first; the cancel still happens when the view is gone and no new request is made.
        if (msgListObserver != null)
            msgListObserver.cancel();
        if (getView() == null)
            return;
        ChatRoomModel.getInstance().getRoomRichInfo(getView().getChatSession(), roomId, msgListObserver);
    }


    @Override
    public void onKickUser(long roomId) {
        // Same cancel-then-reuse pattern as onMuteChanged, applied to the shared hot number
        // observer.
        if (hotNumberObserver != null)
            hotNumberObserver.cancel();
        if (getView() == null)
            return;
        ChatRoomModel.getInstance().getSeatHotNumber(getView().getChatSession(), roomId, hotNumberObserver);
    }

    @Override
    public void updateGameSettings(String subType, String dataInfo, String options, int minLimit, int maxLimit, List<Integer> ids) {
        // Each call builds its own observer: success only hides the loading indicator and errors
        // go through GiftErrorCallback.
        QuietObserver<Object> observer = new QuietObserver<>(getView(), new GiftSuccessCallback(), new GiftErrorCallback());
        if (getView() == null)
            return;
        ChatRoomModel.getInstance().sendRoomMessage(getView().getChatSession(), subType, dataInfo, options, minLimit, maxLimit, ids, observer);
    }

    /**
     * Every error path in this class that wants the common handling routes through here to
     * ChatRoomUtils.handleExitError.
     */
    public void handleError(ApiException error) {
        ChatRoomUtils.handleExitError(error);
    }

    //获取富文本信息更新

    public QuietObserver<ChatRoomHttpResult<RoomHistoryBean>> msgListObserver = new QuietObserver<>(getView(), result -> {
        if (getView() != null && getView().isViewActive()) {
            // When data is null and the error code is zero, nothing happens. A nonzero error code
            // always shows the toast.
            if (result.getData() != null || result.getErrorCode() != 0) {
                // With a zero error code, a non-empty list is converted; data with an empty or
                // missing list calls showMessages(null), so the view is cleared rather than left
                // with old messages.
                if (result.getErrorCode() == 0) {
                    if (EmptyUtils.isNotEmpty(result.getData()) && EmptyUtils.isNotEmpty(result.getData().getList())) {
                        convertMessages(result.getData().getList());
                    } else {
                        getView().showMessages(null);
                    }
                } else {
                    ToastUtil.s(result.getErrorMsg());
                }
            }
        }
    }, error -> {
        if (getView() != null && getView().isViewActive()) {
            if (error != null) {
                // The view shows the error first, then the shared exit-error handling runs.
                getView().showError7(error);
                handleError(error);
            }
        }
    });


    /**
     * 消息转换
     */
    public final void convertMessages(List<ChatContentMessage> list) {
        // An empty or null list returns without calling the view, so unlike the empty-data branch
        // above, the current messages stay on screen.
        if (EmptyUtils.isEmpty2(list)) {
            return;
        }
        ThreadSchedulersKt.runAsyncIO(new Function0<List<ChatRoomListMsgBean>>() {
            @Override
            public List<ChatRoomListMsgBean> invoke() {
                List<ChatRoomListMsgBean> resultList = new ArrayList<>();
                // The raw double cast lets each element be read as a ContentMessage; an element of
                // another type would fail with a ClassCastException at this line.
                for (ContentMessage chatContentMessage : (List<ContentMessage>) (List) list) {
                    Gson gson = new GsonBuilder().registerTypeAdapter(ContentMessage.class, ContentMessageTypeAdapter.INSTANCE).create();
                    // Each message is serialized to JSON and parsed again with a Gson that has
                    // ContentMessageTypeAdapter registered, so the payload is rebuilt by that
                    // adapter rather than taken from the original object.
                    String rawData = GSON.create().json(chatContentMessage);
                    final ContentMessage serializable = gson.fromJson(rawData, ContentMessage.class);
                    ContentMessage.Payload payload = serializable.getPayload();
                    String content = payload == null ? null : payload.getContent();
                    // Messages without a payload or with empty payload content are dropped and
                    // never reach resultList.
                    if (content == null || content.isEmpty()) {
                        continue;
                    }
                    ChatRoomListMsgBean entity = new ChatRoomListMsgBean();
                    // Content type 1 becomes msgType 2 and content type 2 becomes msgType 8; any
                    // other type still yields an entity carrying only uuid and timestamp, with no
                    // bean or msgType set.
                    switch (payload.getContentType()) {
                        case 1:
                            //发言消息
                            ChatRoomMsgBean bean = new ChatRoomMsgBean();
                            // intValue keeps only the low 32 bits of the sender id, so 4294967297
                            // becomes 1.
                            bean.setUserId(((Long) serializable.getSenderId()).intValue());
                            bean.setContent(serializable.getContent());
                            // The room id comes from ChatRoomSeatManager's current room, not from
                            // the message itself.
                            bean.setRoomId(ChatRoomSeatManager.getInstance().getRoomId());
                            Gson gson1 = new GsonBuilder().create();
                            String rawData1 = serializable.getExt();
                            // A null ext string makes Gson return null, in which case the bean
                            // keeps only the user id, content and room id.
                            final ChatRoomUserExt ext = gson1.fromJson(rawData1, ChatRoomUserExt.class);
                            if (ext != null) {
                                bean.setUserName(ext.getUsername());
                                bean.setNameColor(ext.getNameColor());
                                // identity and role are both filled from cr_s_role; setAt(false)
                                // below always resets the mention flag for history messages.
                                bean.setIdentity(ext.getCr_s_role());
                                bean.setVipLevel(ext.getVipLevel());
                                bean.setVipStatus(ext.getVipStatus());
                                bean.setFansLevel4ChatRoomRadio(ext.getFansLevel4ChatRoomRadio());
                                bean.setDecorateInfo(ext.getDecorateInfo());
                                bean.setNobilityInfo(ext.getNobilityInfo());
                                bean.setUt(ext.getUt());
                                bean.setAvatar(ext.getAvatar());
                                bean.setAtUsers(ext.getAt());
                                bean.setRole(ext.getCr_s_role());
                                bean.setGender(ext.getGender());
                                bean.setAge(ext.getAge());
                                bean.setAt(false);
                            }
                            entity.setMsgType(2);
                            entity.setChatRoomMsgBean(bean);
                            entity.setRoomId(bean.getRoomId());
                            break;
                        case 2:
                            ChatRoomMsgBean bean2 = new ChatRoomMsgBean();
                            bean2.setUserId(((Long) serializable.getSenderId()).intValue());
                            bean2.setContent(serializable.getContent());
                            bean2.setRoomId(ChatRoomSeatManager.getInstance().getRoomId());
                            Gson gson2 = new GsonBuilder().create();
                            String rawData2 = serializable.getExt();
                            final ChatRoomUserExt ext2 = gson2.fromJson(rawData2, ChatRoomUserExt.class);
                            if (ext2 != null) {
                                bean2.setUserName(ext2.getUsername());
                                bean2.setNameColor(ext2.getNameColor());
                                bean2.setIdentity(ext2.getCr_s_role());
                                bean2.setVipLevel(ext2.getVipLevel());
                                bean2.setVipStatus(ext2.getVipStatus());
                                // Compared with type 1, this branch adds the big-emoji fields
                                // (type, sid, loop) and omits fans level, mentioned users, gender
                                // and age.
                                bean2.setBigEmojiType(ext2.getBigEmojiType());
                                bean2.setSid(ext2.getSid());
                                bean2.setLoop(ext2.getLoop());
                                bean2.setDecorateInfo(ext2.getDecorateInfo());
                                bean2.setNobilityInfo(ext2.getNobilityInfo());
                                bean2.setUt(ext2.getUt());
                                bean2.setAvatar(ext2.getAvatar());
                                bean2.setRole(ext2.getCr_s_role());
                            }
                            entity.setMsgType(8);
                            entity.setChatRoomMsgBean(bean2);
                            entity.setRoomId(bean2.getRoomId());
                            break;
                        default:
                    }
                    entity.setUuid(serializable.getUuid());
                    entity.setTimestamp(serializable.getTimestamp());
                    resultList.add(entity);
                }
                return resultList;
            }

        }, new Function1<List<ChatRoomListMsgBean>, Unit>() {
            @Override
            public Unit invoke(List<ChatRoomListMsgBean> data) {
                // The result arrives back through the second callback of runAsyncIO; if every
                // message was skipped the list is empty and the view is not updated.
                if (getView() != null && getView().isViewActive()) {
                    if (EmptyUtils.isNotEmpty(data)) {
                        getView().showMessages(data);
                    }
                }
                return null;
            }
        });
    }


    /**
     * Used only by updateGameSettings; a success only hides the loading indicator.
     */
    public class GiftSuccessCallback implements PresenterCallbacks.ResultListener<Object> {

        @Override
        public void onResult(Object data) {
            if (getView() != null && getView().isViewActive()) {
                getView().hideLoading();
            }
        }
    }


    public class GiftErrorCallback implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException e) {
            if (getView() == null || !getView().isViewActive()) {
                return;
            }
            if (e != null) {
                // A banned-room error only shows its message; other errors also run handleError
                // and, when a gift call has recorded chatRoomId, show a game result with
                // requestCode.
                if (ChatRoomUtils.isRoomBanned(e)) {
                    getView().showError(e.getErrorMsg());
                } else {
                    handleError(e);
                    getView().showError(e.getErrorMsg());
                    if (!StringUtils.isEmptyOrNullStr(chatRoomId)) {
                        getView().showGameResult(e.getErrorCode(), e.getMessage(), chatRoomId, requestCode);
                    }
                }
            }
            // dismissLoading runs even when e is null, as long as the view is still active.
            getView().dismissLoading();
        }
    }

    public LoadingObserver<SendGiftCallBack> sendGiftObserver = new LoadingObserver<>(getView(), result -> {
        if (getView() == null || !getView().isViewActive()) {
            return;
        }
        if (result != null) {
            // The server's remaining count is stored in GiftManager, and the gift dialog closes
            // once nothing is left; a null result changes nothing.
            GiftManager.getInstance().setRemaining(result.getLeftNums());
            if (!GiftManager.getInstance().hasRemaining()) {
                getView().dismissDialog();
            }
        }
    }, error -> {
        if (getView() == null || !getView().isViewActive()) {
            return;
        }
        if (error != null) {
            // The game result uses the fixed code 101 here, and the failure is logged whether or
            // not the view showed anything.
            if (!StringUtils.isEmptyOrNullStr(chatRoomId)) {
                getView().showGameResult(error.getErrorCode(), error.getMessage(), chatRoomId, 101);
            }
        }
        LogUtils.e("sendGiftObserver", "==fail ===");
    });

    @Override
    public void updateSeats(long[] seatIds, long roomId, int seatNum, long giftGoodId, int allGiftNum, boolean isSendShowRoom, int gType, long rewardOrderId, String nobilityInfo) {
        // chatRoomId is set before the request, so the error handlers already see this room when
        // the call fails.
        chatRoomId = String.valueOf(roomId);
        ChatRoomModel.getInstance().sendGiftToSeats(getView().getChatSession(), seatIds, roomId, seatNum, giftGoodId, allGiftNum, isSendShowRoom, gType, rewardOrderId, nobilityInfo, sendGiftObserver);
    }

    @Override
    public void updateSeatsWithOrder(long[] seatIds, long senderId, long roomId, int seatNum, long giftGoodId, int gStatus, int allGiftNum, boolean isSendShowRoom, int gType, long orderId, String nobilityInfo) {
        chatRoomId = String.valueOf(roomId);
        // Unlike updateSeats, this send reports through giftResultObserver, which does not update
        // the remaining gift count.
        ChatRoomModel.getInstance().sendGiftToRoomAll(getView().getChatSession(), seatIds, senderId, roomId, seatNum, giftGoodId, gStatus, allGiftNum, isSendShowRoom, gType, orderId, nobilityInfo, giftResultObserver);
    }

    //礼物结果
    public LoadingObserver<Object> giftResultObserver = new LoadingObserver<>(getView(), result -> {
        if (getView() == null || !getView().isViewActive()) {
            return;
        }
        // Any success closes the dialog; the result value itself is not inspected.
        getView().dismissDialog();
    }, error -> {
        if (getView() == null || !getView().isViewActive()) {
            return;
        }
        if (error != null) {
            // Errors get the shared exit handling and are then shown as a notice with their code
            // and message.
            handleError(error);
            getView().showNotice(error.getErrorCode(), error.getErrorMsg());
        }
    });

    /**
     * Refreshing the seats only reloads the user's coin balance; the reply goes to eventObserver.
     */
    @Override
    public void onSeatsRefresh() {
        //刷新自己的金币

        BalanceModel2.getInstance().getBalance(eventObserver);
    }

    public LoadingObserver<BalanceEntity> eventObserver = new LoadingObserver<>(getView(), result -> {
        if (getView() != null && getView().isViewActive()) {
            // The balance is passed on as received, including null, whenever the view is active.
            getView().showBalance(result);
        }
    }, error -> {
        if (getView() != null && getView().isViewActive() && error != null) {
            getView().showError(error.getErrorMsg());
        }
    });
}
