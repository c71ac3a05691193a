/*
 * Turns chat room operations into calls on the ChatRoomApi service and hands each response to the
 * caller's Observer. A typical method builds a JSON request body with the inherited jsonRequest()
 * builder, calls one ChatRoomApi method, maps the Observable with HttpFunc, HttpResultFunc or
 * RichHttpFunc, and passes it with the LifecycleProvider to the inherited makeSubscribe. Some
 * methods skip the builder: they wrap caller-supplied JSON text, pass ids straight to the service
 * as arguments, or build a map with fastjson or GSON. No request state is kept between calls; the
 * only static state is the shared instance, and every call looks the service up again through
 * getService().
 */
package app.chatroom.api2;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.TipsBean;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.chatroom.RoomMember;
import com.evmebex.android.chatroom.RoomTemplateExt;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.entity.UserMatchEntity;
import com.evmebex.android.chatroom.interaction.InteractionBean;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonFloatviewBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.TopicRoomLock;
import com.evmebex.android.common.entity.PDGodList;
import com.evmebex.android.game.cat.GameStaticConfig;
import com.evmebex.android.game.poker.GamePokerOptions;
import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.retrofit.HttpFunc;
import com.evmebex.android.lib.retrofit.HttpResult;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.pk.PKSnapshot;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxRankInfo;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.entity.ApplySeatList;
import com.evmebex.chatroom.entity.ApplySeatQueue;
import com.evmebex.chatroom.entity.AuctionTotalRelation;
import com.evmebex.chatroom.entity.BottomMenuList;
import com.evmebex.chatroom.entity.ChatRoomFans4RadioEntity;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomRecNormalRooms;
import com.evmebex.chatroom.entity.ChatRoomRenewalToken;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.entity.ChatRoomWinningRecordInfo;
import com.evmebex.chatroom.entity.FansPrivilege4RadioList;
import com.evmebex.chatroom.entity.MeInQueueNumber;
import com.evmebex.chatroom.entity.Notice;
import com.evmebex.chatroom.entity.PublishData;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.chatroom.entity.RecommendedTopicRoomListEntity;
import com.evmebex.chatroom.entity.SendGiftCallBack;
import com.evmebex.chatroom.entity.TopicRoomManagerList;
import com.evmebex.chatroom.factory.data.bean.BoxLuckyBean;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.factory.data.bean.RoomWallpaperBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRecordsBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonJoinGame;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonWarningResponse;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.GameListEntity;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.TopicRoomPullSeatsBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.poker.PokerStaticBean;
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult;

import app.chatroom.api.ChatRoomApi;
import chatroom.history.RoomHistoryBean;
import app.config.UserSession;
import app.velnedor.EmptyUtils;
import app.gift.combine.GiftBoardManager;
import lifecycle.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends BaseModel for jsonRequest() and makeSubscribe. Key spellings differ from endpoint to
 * endpoint (room_id, roomID, roomId, RoomID-style capitals), and each body is sent exactly as
 * spelled here, so renaming a key changes what the server receives. Several methods share one
 * ChatRoomApi call with different bodies, which the comments below point out.
 */
public class ChatRoomModel extends BaseModel {

    /**
     * Public and not final, so other code can read or overwrite it; getInstance() only fills it
     * while it is null.
     */
    public static ChatRoomModel instance;

    //供礼物回调中订阅使用
    public static void forwardSubscribeA(ChatRoomModel model, LifecycleProvider provider, Observable observable, Observer observer) {
        // Forwards its arguments unchanged to the given model's makeSubscribe. The raw Observable
        // and Observer types let any gift response type pass through without generic checks.
        model.makeSubscribe(provider, observable, observer);
    }

    /**
     * Same body as forwardSubscribeA. A is used by sendGiftToSeats, B by sendGiftToRegion, C by
     * sendGiftToRoomAll and D by sendMultiGift, each from inside its anonymous Callback with
     * ChatRoomModel.this as the model.
     */
    public static void forwardSubscribeB(ChatRoomModel model, LifecycleProvider provider, Observable observable, Observer observer) {
        model.makeSubscribe(provider, observable, observer);
    }

    public static void forwardSubscribeC(ChatRoomModel model, LifecycleProvider provider, Observable observable, Observer observer) {
        model.makeSubscribe(provider, observable, observer);
    }

    public static void forwardSubscribeD(ChatRoomModel model, LifecycleProvider provider, Observable observable, Observer observer) {
        model.makeSubscribe(provider, observable, observer);
    }

    /**
     * The first call creates the instance and every later call returns that same object. Because
     * the static method is synchronized it already holds the ChatRoomModel.class monitor, so the
     * inner synchronized block re-enters that same lock.
     */
    public static synchronized ChatRoomModel getInstance() {
        if (instance == null) {
            synchronized (ChatRoomModel.class) {
                if (instance == null) {
                    instance = new ChatRoomModel();
                }
            }
        }
        return instance;
    }

    /**
     * Posts room_id to the service's getRole call. HttpFunc is used, not HttpResultFunc, so the
     * Object-typed observer receives whatever HttpFunc yields rather than a payload bean.
     */
    public void getRoomInfo(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId);
        makeSubscribe(provider, getService().getRole(json.body()).map(new HttpFunc<>()), observer);
    }

    /**
     * Posts room_id to nmfSeeFav. The observer is typed HttpResult, which is what the HttpFunc
     * mapping hands on.
     */
    public void getRoomState(LifecycleProvider provider, long roomId, Observer<HttpResult> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId);
        makeSubscribe(provider, getService().nmfSeeFav(json.body()).map(new HttpFunc<>()), observer);
    }

    /**
     * This endpoint reads the camel-case key roomID. With HttpResultFunc the observer is typed to
     * the payload bean, here ApplySeatList, instead of an HttpResult wrapper.
     */
    public void getApplySeatList(LifecycleProvider provider, long roomId,Observer<ApplySeatList> observer){
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().getServingSeatList(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Same roomID-only body as getApplySeatList, sent to getPkSnapshot and received as a
     * PKSnapshot.
     */
    public void getPkSnapshot(LifecycleProvider provider, long roomId, Observer<PKSnapshot> observer){
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().getPkSnapshot(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Uses room_id with underscore for getQueueNo, unlike the roomID getters around it.
     */
    public void getMyQueueNumber(LifecycleProvider provider, long roomId, Observer<MeInQueueNumber> observer){
        JsonMap json = jsonRequest().p("room_id", roomId);
        makeSubscribe(provider, getService().getQueueNo(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomSummary(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        // A roomId of 0 never reaches the network: the observer's onError gets a Throwable with
        // message "room id is 0", and the method returns before makeSubscribe.
        if (roomId == 0) {
            observer.onError(new Throwable("room id is 0"));
            return;
        }
        JsonMap json = jsonRequest().p("room_id", roomId);
        // The body carries room_id only and goes to the service's quitChatRoom call.
        makeSubscribe(provider, getService().quitChatRoom(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomUserStatus(LifecycleProvider provider, long roomId, Observer<RichHttpResult> observer) {
        // The userID is not a parameter; it comes from UserSession.getHxUserIdAsLong(), the
        // current session's user. RichHttpFunc maps the reply, so the observer gets a
        // RichHttpResult.
        JsonMap json = jsonRequest().p("roomID", roomId).p("userID", UserSession.getHxUserIdAsLong());
        makeSubscribe(provider, getService().quitMode(json.body()).map(new RichHttpFunc<>()), observer);
    }

    /**
     * This and the next four getters send the same roomID-only body with HttpResultFunc mapping;
     * they differ only in the ChatRoomApi call, which here is quitPersonalRoom.
     */
    public void getRoomExtraInfo(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().quitPersonalRoom(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Goes to refuseSeat with room_id only; refuseSeat(provider, roomId, userId, observer) further
     * down uses the same service call with a user_id added.
     */
    public void getRoomMembers(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId);
        makeSubscribe(provider, getService().refuseSeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * roomID body posted to enterAuction.
     */
    public void getRoomSeatStatus(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().enterAuction(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * roomID body posted to endAuction.
     */
    public void getRoomConfig(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().endAuction(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * roomID body posted to sendAnchorHeartbeat.
     */
    public void getRoomBanner(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().sendAnchorHeartbeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Built as an RPC-style body: a method name and a params entry, where params is the room_id
     * map serialized by GSON.create().json, nested inside the outer JSON rather than sent as
     * top-level keys.
     */
    public void reconnectRoom(LifecycleProvider provider, long roomId, Observer<String> observer){
        Map<String,Object> params = new HashMap<>();
        params.put("room_id",roomId);
        // The method name "reconnect" passes through StringUtils.strTo16 before being sent;
        // callApiW1 receives the converted text.
        JsonMap json = jsonRequest().p("method", StringUtils.strTo16("reconnect")).p("params", GSON.create().json(params));
        makeSubscribe(provider, getService().callApiW1(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * room_id body to getInteractions, received as an InteractionBean.
     */
    public void getRoomInteraction(LifecycleProvider provider, long roomId, Observer<InteractionBean> observer){
        JsonMap json = jsonRequest().p("room_id", roomId);
        makeSubscribe(provider, getService().getInteractions(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * RichHttpFunc mapping here yields a ChatRoomHttpResult wrapping RoomHistoryBean, so the
     * observer sees the wrapper and has to read the bean out of it.
     */
    public void getRoomRichInfo(LifecycleProvider provider, long roomId, Observer<ChatRoomHttpResult<RoomHistoryBean>> observer){
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().getRoomMsgHistory(json.body()).map(new RichHttpFunc<>()), observer);
    }

    /**
     * roomID body to syncRoomAuction, received as an AuctionInfoBean.
     */
    public void getAuctionInfo(LifecycleProvider provider, long roomId, Observer<AuctionInfoBean> observer){
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().syncRoomAuction(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getSeatHotNumber(LifecycleProvider provider, long roomId, Observer<SeatHotNumber> observer){
        JsonMap json = jsonRequest().p("roomID", roomId);
        makeSubscribe(provider, getService().getSeatHotNumbers(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Takes the RequestBody from body() directly instead of keeping the JsonMap; the request is
     * the same roomID-only shape.
     */
    public void getGameList(LifecycleProvider provider, long roomID, Observer<GameListEntity> observer) {
        RequestBody body = jsonRequest().p("roomID", roomID).body();
        makeSubscribe(provider, getService().getTopicRoomGameList(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 通过roomId获取房间信息
     * Params room_id Long
     */
    public void getChatRoomDetail(LifecycleProvider provider, long roomId, Observer<ChatRoomEntity> observer) {
        // Same zero-id guard as getRoomSummary: onError with "room id is 0" and no request.
        if(roomId == 0){
            observer.onError(new Throwable("room id is 0"));
            return;
        }
        JsonMap json = jsonRequest().p("room_id", roomId);
        // The service's getRoomInfo receives room_id and answers with a ChatRoomEntity.
        makeSubscribe(provider, getService().getRoomInfo(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 根据模板id获取模板对象
     * Params templateId Long
     */
    public void getRoomTemplate(LifecycleProvider provider, long roomId, Observer<RoomTemplateExt> observer) {
        // The parameter named roomId is sent under the key templateId, and the call is
        // getRoomTemplateExt, not the service's getRoomTemplate that getChatRoomStatus uses.
        JsonMap json = jsonRequest().p("templateId", roomId);
        makeSubscribe(provider, getService().getRoomTemplateExt(json.body()).map(new HttpResultFunc<>()), observer);
    }

    //重置房间公告
    public void resetRoomNotify(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        // Sends room_id with notify set to an empty string to modifySeat, the same service call
        // submitRoomJsonH uses with caller-built JSON.
        JsonMap json = jsonRequest().p("room_id", roomId).p("notify", "");
        makeSubscribe(provider, getService().modifySeat(json.body()).map(new HttpResultFunc<>()), observer);
    }
    public void getRoomVoiceStatus(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId);
        // roomID body to emptyTopicSequence.
        makeSubscribe(provider, getService().emptyTopicSequence(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomLockState(LifecycleProvider provider, long roomId, Observer<Object> observer){
        JsonMap json = jsonRequest().p("roomID", roomId);
        // Same applyTopicRoomSeat call that applySeat uses, but this body has only roomID, without
        // seat_type or userID.
        makeSubscribe(provider, getService().applyTopicRoomSeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomRankList(LifecycleProvider provider, long roomId, Observer<Object> observer){
        JsonMap json = jsonRequest().p("roomID", roomId);
        // roomID body to cancelTopicRoomApplySeat.
        makeSubscribe(provider, getService().cancelTopicRoomApplySeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomGiftRank(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId);
        // roomID body to cleanPersonalSeatValues.
        makeSubscribe(provider, getService().cleanPersonalSeatValues(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomWealth(LifecycleProvider provider, long roomId, Observer<RichHttpResult> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId);
        // roomID body to quitTopicRoomGame with RichHttpFunc, so the observer receives a
        // RichHttpResult.
        makeSubscribe(provider, getService().quitTopicRoomGame(json.body()).map(new RichHttpFunc<>()), observer);
    }

    public void getRecommendedTopicRooms(LifecycleProvider provider, long roomID, Observer<RecommendedTopicRoomListEntity> observer) {
        JsonMap json = jsonRequest().p("roomID", roomID);
        // roomID body to getTopicRoomRecommendedList.
        makeSubscribe(provider, getService().getTopicRoomRecommendedList(json.body()).map(new HttpResultFunc<>()), observer);
    }

    //收藏房间
    public void favoriteRoom(LifecycleProvider provider, long roomId, long favId, Observer<Object> observer) {
        // room_id and fav_id go to selectFav; addFavoriteRoom sends the same two keys to
        // nmfSelectFav instead.
        JsonMap json = jsonRequest().p("room_id", roomId).p("fav_id", favId);
        makeSubscribe(provider, getService().selectFav(json.body()).map(new HttpFunc<>()), observer);
    }

    //取消收藏房间
    public void cancelFavorite(LifecycleProvider provider, long roomId, long cancelId, Observer<HttpResult> observer) {
        // The key is spelled cancle_id, as is the key in removeFavoriteRoom; the server receives
        // that spelling.
        JsonMap json = jsonRequest().p("room_id", roomId).p("cancle_id", cancelId);
        makeSubscribe(provider, getService().cancelFav(json.body()).map(new HttpFunc<>()), observer);
    }

    //取消公告
    public void cancelAnnouncement(LifecycleProvider provider, long roomId, long announcementId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId).p("ann_id", announcementId);
        // room_id and ann_id to nmfAnnounceSelect; confirmAnnouncement sends the same two keys to
        // announceSelect.
        makeSubscribe(provider, getService().nmfAnnounceSelect(json.body()).map(new HttpFunc<>()), observer);
    }

    /**
     * Synchronized on this model and resolved from ServiceHolder on every call, so no ChatRoomApi
     * reference is cached here; each request method calls it once while building its Observable.
     */
    public synchronized ChatRoomApi getService() {
        return ServiceHolder.getInstance().getService(ChatRoomApi.class);
    }

    //用户在聊天室中取消收藏接口
    public void removeFavoriteRoom(LifecycleProvider provider, long roomID, long cancelId, Observer<Object> observer){
        // Same keys as cancelFavorite but goes to nmfCancelFav, and the observer is typed Object
        // instead of HttpResult.
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("cancle_id", cancelId);
        makeSubscribe(provider, getService().nmfCancelFav(jsonMap.body()).map(new HttpFunc<>()), observer);
    }

    //更新房间收藏时间接口
    public void addFavoriteRoom(LifecycleProvider provider, long roomID, long fav_id, Observer<Object> observer){
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("fav_id", fav_id);
        // Same keys as favoriteRoom, posted to nmfSelectFav.
        makeSubscribe(provider, getService().nmfSelectFav(jsonMap.body()).map(new HttpFunc<>()), observer);
    }

    public void clearRoomUserSeat(LifecycleProvider provider, long roomID, long userID, Observer<Void> observer){
        JsonMap jsonMap = jsonRequest().p("roomID", roomID).p("userID", userID);
        // quitModeVoid's payload is Void, so the observer can learn only completion or error from
        // it.
        makeSubscribe(provider, getService().quitModeVoid(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 获取指定房间 指定身份的成员列表
     */
    public void getRoomUserList(LifecycleProvider provider, long roomId, Observer<List<ChatRoomUserEntity>> observer) {
        // The id travels as a method argument to getCazbUsers rather than inside a JSON body.
        makeSubscribe(provider, getService().getCazbUsers(roomId).map(new HttpResultFunc<>()), observer);
    }

    public void getTopicRoomSeats(LifecycleProvider provider, long roomId, long last, Observer<TopicRoomPullSeatsBean> observer) {
        // The last parameter is sent as msgID, a cursor for syncTopicRoomUserList.
        JsonMap json = jsonRequest().p("roomID", roomId).p("msgID", last);
        makeSubscribe(provider, getService().syncTopicRoomUserList(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 获取指定房间 的成员列表
     */
    public void getRoomUsersAsync(LifecycleProvider provider, long roomId, Observer<List<ChatRoomUserEntity>> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId);
        // Uses the callback form of body(): makeSubscribe runs only inside the lambda that
        // receives the finished body, so the request is not set up until that callback fires.
        json.body(jsonBody -> makeSubscribe(provider, getService().getZfbUsers(jsonBody).map(new HttpResultFunc<>()), observer));
    }

    public void getPokerGameOptions(LifecycleProvider provider, long gameId, Observer<GamePokerOptions> observer){
        // The id goes under gameID for getGameOptions, answered as GamePokerOptions.
        RequestBody body = jsonRequest().p("gameID", gameId).body();
        makeSubscribe(provider, getService().getGameOptions(body).map(new HttpResultFunc<>()), observer);
    }

    public void getMeetRoomInfo(LifecycleProvider provider, long roomId, Observer<MeetMvpBean> observer){
        JsonMap json = jsonRequest().p("room_id", roomId);
        // room_id body to getNmfXdzMvp, received as a MeetMvpBean.
        makeSubscribe(provider, getService().getNmfXdzMvp(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomNotice(LifecycleProvider provider, long roomId, Observer<Notice> observer){
        JsonMap json = jsonRequest().p("room_id", roomId);
        // room_id body to getNotice, received as a Notice.
        makeSubscribe(provider, getService().getNotice(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomHostInfo(LifecycleProvider provider, long roomId, Observer<HttpResult> observer){
        JsonMap json = jsonRequest().p("room_id", roomId);
        // room_id body to resetNmfGame; HttpFunc mapping, so the observer gets an HttpResult.
        makeSubscribe(provider, getService().resetNmfGame(json.body()).map(new HttpFunc<>()), observer);
    }

    public void getRoomPkInfo(LifecycleProvider provider, long roomId, Observer<RoomPKInfo> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId);
        // room_id body to the service's getRoomPkInfo, received as a RoomPKInfo.
        makeSubscribe(provider, getService().getRoomPkInfo(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 设置房管
     */
    public void setRoomAdmin(LifecycleProvider provider, long roomId, long userId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId).p("userID", userId);
        // roomID and userID go to addTopicRoomManager. setRoomManager below sends the same keys to
        // inviteTopicRoomSeat.
        makeSubscribe(provider, getService().addTopicRoomManager(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 获取聊天室状态
     */
    public void getChatRoomStatus(LifecycleProvider provider, long roomId, Observer<ChatRoomStatusInfo> observer) {
        // Calls the service's getRoomTemplate with roomId as a direct argument, a different
        // service call from the one this class's getRoomTemplate method reaches.
        makeSubscribe(provider, getService().getRoomTemplate(roomId).map(new HttpResultFunc<>()), observer);
    }

    // 获取房间用户登录信息
    public void getPersonFloatView(LifecycleProvider provider, long roomId, Observer<ChatRoomPersonFloatviewBean> observer) {
        JsonMap jsonMap = jsonRequest().p("roomID", roomId);
        // roomID body to getChatRoomInfoByUser, received as ChatRoomPersonFloatviewBean.
        makeSubscribe(provider, getService().getChatRoomInfoByUser(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    //获取房间内广播推送信息
    public void getRoomPublishData(LifecycleProvider provider, long roomId, Observer<PublishData> observer) {
        JsonMap jsonMap = jsonRequest().p("room_id", roomId);
        // room_id body to joinSeat, received as PublishData; occupyRoomSeatByType gets PublishData
        // from joinSeatV2 too.
        makeSubscribe(provider, getService().joinSeat(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomPrivilege(LifecycleProvider provider, long roomId, Observer<HttpResult> observer){
        JsonMap jsonMap = jsonRequest().p("room_id", roomId);
        // room_id body to seeFav, mapped with HttpFunc.
        makeSubscribe(provider, getService().seeFav(jsonMap.body()).map(new HttpFunc<>()), observer);
    }

    public void queueForSeat(LifecycleProvider provider, long roomId, Observer<Object> observer){
        // seat_type is always 0 here; queueSeatByType lets the caller choose the type and uses
        // servingApplySeat.
        JsonMap jsonMap = jsonRequest().p("room_id", roomId).p("seat_type", 0);
        makeSubscribe(provider, getService().canApply(jsonMap.body()).map(new HttpFunc<>()), observer);
    }

    /**
     * Refuses the user's seat application.
     */
    public void refuseSeat(LifecycleProvider provider, long roomId, String userId, Observer<Object> observer) {
        // The user id arrives as text and goes through ValueOf.toLong before it is sent as
        // user_id.
        JsonMap json = jsonRequest().p("room_id", roomId).p("user_id", ValueOf.toLong(userId));
        makeSubscribe(provider, getService().refuseSeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getSeatApplyList(LifecycleProvider provider, long roomId, Observer<ApplySeatList> observer) {
        // The room id is passed as a direct argument to getPendingSeats; no JSON body is built.
        makeSubscribe(provider, getService().getPendingSeats(roomId).map(new HttpResultFunc<>()), observer);
    }

    public void leaveRoomSeat(LifecycleProvider provider, long roomId, Observer<Object> observer) {
        JsonMap jsonMap = jsonRequest().p("room_id", roomId);
        // room_id body to upSeat with HttpFunc mapping.
        makeSubscribe(provider, getService().upSeat(jsonMap.body()).map(new HttpFunc<>()), observer);
    }

    /**
     * 上麦请求
     */
    public void applyRoomHost(LifecycleProvider provider, long roomId, long userId, int level,
                              int source_send_msg, String source, Observer<String> observer) {
        // The session user is not filled in here; the caller's userId goes out as host_id along
        // with level, send_msg and source.
        JsonMap json = jsonRequest()
                .p("room_id", roomId)
                .p("host_id", userId)
                .p("level", level)
                .p("send_msg", source_send_msg)
                .p("source", source);
        // The answer from beFan is typed String for the observer.
        makeSubscribe(provider, getService().beFan(json.body())
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * 获取陪玩列表
     */
    public void getPdGodList(LifecycleProvider provider, long roomID, long userID, String pdID, Observer<PDGodList> observer) {
        // pd_id is sent as the caller's String unchanged, while room_id and user_id are longs.
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("pd_id", pdID).p("user_id", userID);
        makeSubscribe(provider, getService().getOrderGodList(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getFansPrivilegeList(LifecycleProvider provider, long roomID, long hostID, Observer<FansPrivilege4RadioList> observer){
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("host_id", hostID);
        makeSubscribe(provider, getService().getFansPrivilege(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRadioFansPage(LifecycleProvider provider, long roomID, long hostID, int page, Observer<List<ChatRoomFans4RadioEntity>> observer) {
        // The page argument is sent as page_num to getTopFans.
        JsonMap json = jsonRequest().p("room_id", roomID).p("host_id", hostID).p("page_num", page);
        makeSubscribe(provider, getService().getTopFans(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomRenewalToken(LifecycleProvider provider, long roomId, String key, Observer<ChatRoomRenewalToken> observer) {
        // Both a non-zero roomId and a key that StringUtils.isEmptyOrNullStr rejects are needed;
        // if either check fails nothing is sent and the observer is never called, neither onNext
        // nor onError.
        if(roomId != 0 && !StringUtils.isEmptyOrNullStr(key)){
            // The key itself is not sent: Md5Util.md5 hashes it and the lowercased result goes to
            // renewToken together with roomId as direct arguments.
            makeSubscribe(provider, getService().renewToken(roomId, Md5Util.md5(key).toLowerCase()).map(new HttpResultFunc<>()), observer);
        }
    }

    public void getWinningRecords(LifecycleProvider provider,long userId, int gameType, Observer<ChatRoomWinningRecordInfo> observer){
        // The gameType argument is sent under the key page.
        JsonMap json = jsonRequest().p("user_id", userId).p("page", gameType);
        makeSubscribe(provider, getService().getAwardWinningRecord(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRenewalToken(LifecycleProvider provider, long userId, Observer<ChatRoomRenewalToken> observer){
        // userId is a direct argument to fetchToken; the result type matches
        // getRoomRenewalToken's.
        makeSubscribe(provider, getService().fetchToken(userId).map(new HttpResultFunc<>()), observer);
    }

    public void sendRegionGift(LifecycleProvider provider, long regoin_id, Observer<SendGiftCallBack> observer){
        // region_type is fixed at 1, and the id key is spelled regoin_id, as in the other gift
        // bodies.
        JsonMap json = jsonRequest().p("region_type", 1).p("regoin_id", regoin_id);
        // Same deferred subscribe as getRoomUsersAsync: syncGiftInfo is called only when body()
        // hands the built body to the lambda.
        json.body(jsonBody -> makeSubscribe(provider, getService().syncGiftInfo(jsonBody).map(new HttpResultFunc<>()), observer));
    }

    public void getRoomSeatUsers(LifecycleProvider provider, long roomId, Observer<List<ChatRoomUserEntity>> observer){
        JsonMap json = jsonRequest().p("room_id", roomId);
        makeSubscribe(provider, getService().getSeatMembers(json.body()).map(new HttpResultFunc<>()), observer);
    }

    //聊天室用户换壁纸接口
    public void getRoomWallpaper(LifecycleProvider provider, long user_id, long room_id, Observer<ChatRoomHttpResult<RoomWallpaperBean>> observer){
        JsonMap jsonMap = jsonRequest().p("user_id", user_id).p("room_id", room_id);
        // user_id and room_id to getBgPics with RichHttpFunc, so the wallpaper bean arrives
        // wrapped in ChatRoomHttpResult.
        makeSubscribe(provider, getService().getBgPics(jsonMap.body()).map(new RichHttpFunc<>()), observer);
    }

    /**
     * 设置房管
     */
    public void setRoomManager(LifecycleProvider provider, long roomId, long userId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId).p("userID", userId);
        // roomID and userID go to inviteTopicRoomSeat.
        makeSubscribe(provider, getService().inviteTopicRoomSeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 解除禁言
     */
    public void unmuteRoomUser(LifecycleProvider provider, long roomId, long userId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId).p("userID", userId);
        // roomID and userID to cancelTopicRoomBlacklist; muteRoomUser sends the identical body to
        // blackTopicRoomUser.
        makeSubscribe(provider, getService().cancelTopicRoomBlacklist(json.body()).map(new HttpResultFunc<>()), observer);
    }


    public void muteRoomUser(LifecycleProvider provider, long roomId, long userId, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId).p("userID", userId);
        // The reverse call of unmuteRoomUser, with the same roomID and userID body.
        makeSubscribe(provider, getService().blackTopicRoomUser(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getBottomMenu(LifecycleProvider provider, long roomId, Observer<BottomMenuList> observer){
        // This endpoint reads roomId with a lower-case d, a spelling used nowhere else in this
        // class.
        JsonMap json = jsonRequest().p("roomId", roomId);
        makeSubscribe(provider, getService().getRoomMenuList(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 占麦
     */
    public void occupyRoomSeat(LifecycleProvider provider, long roomId, String seatId, String userId, Observer<Object> observer) {
        // uid starts at 0 and stays 0 if parsing fails.
        long uid = 0;
        try {
            // Long.parseLong throws NumberFormatException on null or non-digit text; the empty
            // catch then leaves uid at 0. For example userId "abc" sends user_id 0 and the addSeat
            // request still goes out.
            uid = Long.parseLong(userId);
        } catch (Exception ex) {

        }
        // seat_id is sent as the caller's String unchanged.
        JsonMap json = jsonRequest()
                .p("room_id", roomId)
                .p("seat_id", seatId)
                .p("user_id", uid);
        makeSubscribe(provider, getService().addSeat(json.body()).map(new HttpResultFunc<>()), observer);
    }


    public void setRoomProcedure(LifecycleProvider provider, long roomID, int type, Observer<Object> observer) {
        // The int type is sent as procedure to nmfSelectProcess.
        JsonMap jsonMap = jsonRequest().p("room_id", roomID)
                .p("procedure", type);
        makeSubscribe(provider, getService().nmfSelectProcess(jsonMap.body()).map(new HttpFunc<>()), observer);
    }


    //确认公告已阅读
    public void confirmAnnouncement(LifecycleProvider provider, long roomID, long ann_id, Observer<Object> observer) {
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("ann_id", ann_id);
        // Same keys as cancelAnnouncement, but sent to announceSelect.
        makeSubscribe(provider, getService().announceSelect(jsonMap.body()).map(new HttpFunc<>()), observer);
    }


    public void getRoomUserRich(LifecycleProvider provider, long roomID, long userID, Observer<RichHttpResult> observer) {
        // room_id and user_id are posted to switchWeddingHallMode, and RichHttpFunc yields a
        // RichHttpResult.
        RequestBody body = jsonRequest().p("room_id", roomID).p("user_id", userID).body();
        makeSubscribe(provider, getService().switchWeddingHallMode(body).map(new RichHttpFunc<>()), observer);
    }

    public void sendRoomSource(LifecycleProvider provider, long roomId, String source, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId).p("source", source);
        // room_id and source go to subscribe; submitRoomJsonI posts to the same call with a
        // fastjson-built body, and unsubscribeRoom sends the same keys to unsubscribe.
        makeSubscribe(provider, getService().subscribe(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void joinPersonGame(LifecycleProvider provider, long roomID, int type, Observer<ChatRoomPersonJoinGame> observer) {
        // roomID and type go to joinTopicRoomGame, answered as ChatRoomPersonJoinGame.
        RequestBody body = jsonRequest().p("roomID", roomID).p("type", type).body();
        makeSubscribe(provider, getService().joinTopicRoomGame(body).map(new HttpResultFunc<>()), observer);
    }

    public void getBoxRankInfo(LifecycleProvider provider, long roomID, int type, Observer<ChatRoomBoxRankInfo> observer) {
        // The roomID parameter is sent under the key user_id, alongside type, to getBoxRankByDate.
        JsonMap jsonMap = jsonRequest().p("user_id", roomID).p("type", type);
        makeSubscribe(provider, getService().getBoxRankByDate(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomMembersList(LifecycleProvider provider, long roomID, int seat_type, Observer<ApplySeatQueue> observer){
        // room_id and seat_type to upPending, answered as ApplySeatQueue.
        JsonMap json = jsonRequest().p("room_id", roomID).p("seat_type", seat_type);
        makeSubscribe(provider, getService().upPending(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 设置用户头像框
     */
    public void setRoomPicture(LifecycleProvider provider, long roomId, long userId, Observer<Object> observer) {
        // roomID and userID go to kickTopicRoomSeat.
        JsonMap json = jsonRequest().p("roomID", roomId).p("userID", userId);
        makeSubscribe(provider, getService().kickTopicRoomSeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void occupyRoomSeatByType(LifecycleProvider provider, long roomID, String seat_id, int seat_type, Observer<PublishData> observer) {
        // seat_type, room_id and seat_id (a String) go to joinSeatV2.
        JsonMap json = jsonRequest().p("seat_type", seat_type).p("room_id", roomID).p("seat_id", seat_id);
        makeSubscribe(provider, getService().joinSeatV2(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void unsubscribeRoom(LifecycleProvider provider, long roomId, String source, Observer<Object> observer) {
        JsonMap jsonMap = jsonRequest().p("room_id", roomId).p("source", source);
        // Mirrors sendRoomSource with the same two keys, sent to unsubscribe.
        makeSubscribe(provider, getService().unsubscribe(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    //点击查看用户卡片时调起
    public void getRoomMembersByRoom(LifecycleProvider provider, long roomID, Observer<List<ChatRoomUserEntity>> observer) {
        JsonMap jsonMap = jsonRequest().p("room_id", roomID);
        // room_id body to getRdbUsers, answered as a list of ChatRoomUserEntity.
        makeSubscribe(provider, getService().getRdbUsers(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    //聊天室锁麦接口
    public void lockTopicRoom(LifecycleProvider provider, long roomID, long lock_status, Observer<TopicRoomLock> observer){
        // lock_status is sent as lockStatus, a long, to lockTopicRoom.
        JsonMap jsonMap = jsonRequest().p("roomID", roomID).p("lockStatus", lock_status);
        makeSubscribe(provider, getService().lockTopicRoom(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomUsersByCat(LifecycleProvider provider, int cat, Observer<List<ChatRoomUserEntity>> observer){
        // The cat argument goes out as type to getCabInfo; no room id is sent.
        JsonMap jsonMap = jsonRequest().p("type", cat);
        makeSubscribe(provider, getService().getCabInfo(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void setUserConfirm(LifecycleProvider provider, long room_id, String userID, Observer<HttpResult> observer){
        // The String id goes through ValueOf.toLong before it is sent as user_id to reapplySeat.
        JsonMap json = jsonRequest().p("room_id", room_id).p("user_id", ValueOf.toLong(userID));
        makeSubscribe(provider, getService().reapplySeat(json.body()).map(new HttpFunc<>()), observer);
    }

    /**
     * The letter-suffixed submitRoomJson methods take body text already built by the caller and
     * only wrap it with media type application/json;charset=UTF-8; this one posts to updateRole.
     * The caller owns the keys and structure.
     */
    public void submitRoomJsonA(LifecycleProvider provider, String json, Observer<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().updateRole(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Caller JSON to hugSeat, the same call submitRoomJsonE uses with its own room_id and seat_id
     * map.
     */
    public void submitRoomJsonB(LifecycleProvider provider, String json, Observer<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().hugSeat(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Caller JSON to muteUser.
     */
    public void submitRoomJsonC(LifecycleProvider provider, String json, Observer<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().muteUser(body).map(new HttpResultFunc<>()), observer);
    }

    //获取房间中在麦用户列表
    public void getUsersByChatRoom(LifecycleProvider provider, long room_id, Observer<List<ChatRoomUserEntity>> observer){
        // room_id is a direct argument to getShzbUserList; getRoomUsersForSeat calls the similarly
        // named getShzbUsers.
        makeSubscribe(provider, getService().getShzbUserList(room_id).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomHostByRoom(LifecycleProvider provider, long room_id, Observer<HttpResult> observer){
        JsonMap json = jsonRequest().p("room_id", room_id);
        // room_id body to endNmfGame with HttpFunc mapping.
        makeSubscribe(provider, getService().endNmfGame(json.body()).map(new HttpFunc<>()), observer);
    }

    /**
     * Caller JSON to kickUser.
     */
    public void submitRoomJsonD(LifecycleProvider provider, String json, Observer<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().kickUser(body).map(new HttpResultFunc<>()), observer);
    }

    public void submitRoomJsonE(LifecycleProvider provider, long roomId,String seatId, Observer<Object> observer) {
        // Builds its own body instead of taking text: the map of room_id and seat_id is serialized
        // with fastjson's JSON.toJSONString, then posted to hugSeat like submitRoomJsonB.
        Map<String,Object> params = new HashMap<>();
        params.put("room_id",roomId);
        params.put("seat_id",seatId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(params));
        makeSubscribe(provider, getService().hugSeat(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Caller JSON to kickSeat.
     */
    public void submitRoomJsonF(LifecycleProvider provider, String json, Observer<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().kickSeat(body).map(new HttpResultFunc<>()), observer);
    }



    public void assignGodToRoom(LifecycleProvider provider, long roomID, long pdUserID, String roomUserOrderNo, Observer<Object> observer) {
        // pdUserID is sent as god_id and the order number string as pd_id, both to deleteGod.
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("god_id", pdUserID).p("pd_id", roomUserOrderNo);
        makeSubscribe(provider, getService().deleteGod(jsonMap.body()).map(new HttpFunc<>()), observer);
    }

    //获取麦位用户人数
    public void getRoomSeatCount(LifecycleProvider provider, long room_id, int seat_type, Observer<HttpResult> observer) {
        JsonMap json = jsonRequest().p("room_id", room_id).p("seat_type", seat_type);
        // room_id and seat_type go to clearPending, mapped with HttpFunc.
        makeSubscribe(provider, getService().clearPending(json.body()).map(new HttpFunc<>()), observer);
    }

    //获取某个用户的信息
    public void getRoomMemberById(LifecycleProvider provider, int userID, Observer<RoomMember> observer) {
        // The int userID is sent under the key roomID to getRoomMembersCount.
        RequestBody body = jsonRequest().p("roomID", userID).body();
        makeSubscribe(provider, getService().getRoomMembersCount(body).map(new HttpResultFunc<>()), observer);
    }


    /**
     * 获取房间内操作所对应的操作人
     */
    public void getRoomOperatorInfo(LifecycleProvider provider, long roomId, Observer<RichHttpResult> observer) {
        JsonMap json = jsonRequest()
                .p("room_id", roomId);
        // room_id body to shareAddRoomRd, mapped with RichHttpFunc.
        makeSubscribe(provider, getService().shareAddRoomRd(json.body())
                .map(new RichHttpFunc<>()), observer);
    }

    /**
     * 获取返回数据自带code的底层接口
     *
     * @param json
     * @param observer
     */
    @Deprecated
    public void submitRoomJsonG(LifecycleProvider provider, String json, Observer<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Caller JSON to report, the same call kickRoomUserReason uses with a body it builds
        // itself.
        makeSubscribe(provider, getService().report(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 设置房间状态
     */
    public void setRoomStatus(LifecycleProvider provider, long roomId, int status, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("roomID", roomId).p("status", status);
        // roomID and status go to switchSeatValues; updateSeatSetting posts a different key set to
        // the same call.
        makeSubscribe(provider, getService().switchSeatValues(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 只更改可见性
     *
     * @param roomId
     * @param mode
     * @param observer
     */
    public void setRoomMode(LifecycleProvider provider, long roomId, int mode, Observer<Object> observer) {
        JsonMap json = jsonRequest().p("room_id", roomId).p("mode", mode);
        // room_id and mode go to switchMode, the call updateRoomSetting also uses with its larger
        // body.
        makeSubscribe(provider, getService().switchMode(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * The owner's room setting of a play room: its type and mode, whether it is open and whether
     * its game shows; sent through the mode switch.
     */
    public void updateRoomSetting(LifecycleProvider provider, int userId, int roomId, int type, int mode, int open, int gameShowState, Observer<Object> observer) {
        // All six ints go out as given, including user_id, with no checks.
        JsonMap json = jsonRequest().p("user_id", userId).p("room_id", roomId).p("type", type).p("mode", mode)
                .p("open", open).p("game_show_state", gameShowState);
        makeSubscribe(provider, getService().switchMode(json.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * The owner's seat setting: the mic state, whether seats need approval and the seat it is for;
     * sent through the seat values switch.
     */
    public void updateSeatSetting(LifecycleProvider provider, int userId, int roomId, int micStatus, int isNeed, int seatId, Observer<Object> observer) {
        // The same switchSeatValues call as setRoomStatus, with snake-case keys in place of roomID
        // and status.
        JsonMap json = jsonRequest().p("user_id", userId).p("room_id", roomId).p("mic_status", micStatus)
                .p("is_need", isNeed).p("seat_id", seatId);
        makeSubscribe(provider, getService().switchSeatValues(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getMainTabRooms(LifecycleProvider provider, int type, String source, int page, Observer<MainTabChatRoomData> observer) {
        // type, source and page are direct arguments to getRoomList. The doOnNext consumer has an
        // empty body, so each MainTabChatRoomData passes through unchanged.
        makeSubscribe(provider, getService().getRoomList(type, source, page).map(new HttpResultFunc<MainTabChatRoomData>()).doOnNext(new Consumer<MainTabChatRoomData>() {
            @Override
            public void accept(MainTabChatRoomData responseBody) throws Exception {
            }
        }), observer);
    }

    /**
     * 请求互换座位
     */
    public void requestSeatSwap(LifecycleProvider provider, long roomId, long selfUserID, String selfSeatID, long otherUserID, String otherSeatID, int swapType, Observer<RichHttpResult> observer) {
        // Each side of the swap is its own JsonMap holding userID and seatID; the outer body nests
        // them as self and other with roomID and type.
        BaseModel.JsonMap selfMap = jsonRequest();
        selfMap.p("userID", selfUserID).p("seatID", selfSeatID);

        BaseModel.JsonMap otherMap = jsonRequest();
        otherMap.p("userID", otherUserID).p("seatID", otherSeatID);

        BaseModel.JsonMap bodyMap = jsonRequest();
        bodyMap.p("roomID", roomId).p("self", selfMap).p("other", otherMap).p("type", swapType);
        // Posted to confirmTopicRoomCdmSeatExchange with RichHttpFunc. requestSeatExchange builds
        // the same body for exchangeTopicRoomCdmSeat and maps it with HttpResultFunc.
        makeSubscribe(provider, getService().confirmTopicRoomCdmSeatExchange(bodyMap.body())
                .map(new RichHttpFunc<>()), observer);
    }

    //请求醒目留言消息列表接口
    public void getShrbUsers(LifecycleProvider provider, long roomId, Observer<List<ChatRoomUserEntity>> observer){
        // roomId is a direct argument to getShrbUsers.
        makeSubscribe(provider,getService().getShrbUsers(roomId).map(new HttpResultFunc<>()),observer);
    }

    /**
     * 获取指定房间 指定身份的成员列表
     */
    public void getRoomUsersByType(LifecycleProvider provider, int position, Observer<Object> observer){
        // The int position is sent as roomID. getRoomUsersByTypeWithTag posts the same body to the
        // same call and types the result as TopicRoomManagerList instead of Object.
        JsonMap bodyMap = jsonRequest().p("roomID",position);
        makeSubscribe(provider, getService().getTopicRoomManagerList(bodyMap.body()).map(new HttpResultFunc<>()), observer);
    }


    public void getUserMatch(LifecycleProvider provider, int sex, Observer<UserMatchEntity> observer){
        // sex is sent as gender to matchHost.
        JsonMap json = jsonRequest().p("gender", sex);
        makeSubscribe(provider, getService().matchHost(json.body()).map(new HttpResultFunc<>()), observer);
    }

    //点买/底买上座接口
    public void setSeatLimit(LifecycleProvider provider, long room_id,int seat_type,String user_id, Observer<HttpResult> observer){
        // Long.parseLong runs while the body is being built, so a null or non-numeric user_id
        // throws NumberFormatException to the caller and the observer hears nothing.
        JsonMap json = jsonRequest().p("user_id", Long.parseLong(user_id)).p("room_id",room_id).p("seat_type", seat_type);
        makeSubscribe(provider, getService().hugSeatAlt(json.body()).map(new HttpFunc<>()), observer);
    }

    public void submitRoomJsonH(LifecycleProvider provider, String json, Observer<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().modifySeat(body).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomUsersByTypeWithTag(LifecycleProvider provider, int position, Observer<TopicRoomManagerList> observer){
        JsonMap bodyMap = jsonRequest().p("roomID",position);
        makeSubscribe(provider, getService().getTopicRoomManagerList(bodyMap.body()).map(new HttpResultFunc<>()), observer);
    }

    //点击拥抱麦位接口
    public void hugSeat(LifecycleProvider provider, long room_id,String user_id,int seat_type, Observer<HttpResult> observer){
        // Same body and hugSeatAlt call as setSeatLimit, plus hug_type fixed at 2; the same parse
        // failure applies to user_id.
        JsonMap json = jsonRequest().p("user_id", Long.parseLong(user_id)).p("room_id",room_id).p("seat_type", seat_type).p("hug_type", 2);
        makeSubscribe(provider, getService().hugSeatAlt(json.body()).map(new HttpFunc<>()), observer);
    }

    //获取房间内当前在麦用户
    public void getRoomUsersForSeat(LifecycleProvider provider, long roomId, Observer<List<ChatRoomUserEntity>> observer){
        // roomId is a direct argument to getShzbUsers.
        makeSubscribe(provider, getService().getShzbUsers(roomId).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomHotWords(LifecycleProvider provider, long room_id, Observer<ChatRoomHttpResult<RoomHotWordsBean>> observer){
        JsonMap json = jsonRequest().p("room_id", room_id);
        // room_id body to getBulletScreenInfo, answered wrapped in ChatRoomHttpResult.
        makeSubscribe(provider, getService().getBulletScreenInfo(json.body()).map(new RichHttpFunc<>()), observer);
    }

    public void getPokerStaticConfig(LifecycleProvider provider, Observer<PokerStaticBean> observer){
        // No arguments are sent; getPokerStatic is called as is.
        makeSubscribe(provider, getService().getPokerStatic().map(new HttpResultFunc<>()), observer);
    }

    public void getAuctionRecordsByRoom(LifecycleProvider provider, long roomId, Observer<MeInQueueNumber> observer){
        JsonMap json = jsonRequest().p("room_id", roomId);
        // room_id body to getApplyNo, answered with the MeInQueueNumber type used by
        // getMyQueueNumber.
        makeSubscribe(provider, getService().getApplyNo(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getAuctionTotalRelation(LifecycleProvider provider, Observer<AuctionTotalRelation> observer){
        // No arguments; getUserTotalRelation answers with AuctionTotalRelation.
        makeSubscribe(provider, getService().getUserTotalRelation().map(new HttpResultFunc<>()), observer);
    }

    public void setRoomPassword(final LifecycleProvider provider, long room_id, String password, Observer<Object> observer) {
        // roomID and pwd go to enterTopicRoomPwd.
        JsonMap json = jsonRequest().p("roomID", room_id).p("pwd", password);
        makeSubscribe(provider, getService().enterTopicRoomPwd(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void joinRoom(LifecycleProvider provider, String user_id, long roomID, String pwd, boolean spy, boolean rejoin, String recm_id, String fuid, Map ext,Observer<ChatRoomInfo> observer) {
        // rejoin is encoded as 1 or 0, spy goes as a boolean, sort is always 0, and ext is the
        // caller's raw Map. pwd, recm_id and fuid are sent as given, null included.
        JsonMap json = jsonRequest().p("user_id", user_id).p("room_id", roomID)
                .p("rejoin", rejoin ? 1 : 0)
                .p("pwd", pwd)
                .p("spy", spy)
                .p("recm_id", recm_id)
                .p("fuid", fuid)
                .p("sort", 0)
                .p("ext", ext);
        makeSubscribe(provider, getService().joinChatRoom(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void setRoomPicById(final LifecycleProvider provider, long user_id, long room_id, int pic_id, Observer<ChatRoomHttpResult<Void>> observer) {
        JsonMap json = jsonRequest().p("user_id", user_id).p("room_id", room_id).p("pic_id", pic_id);
        // ChatRoomHttpResult<Void> means the observer gets the result wrapper with no payload.
        makeSubscribe(provider, getService().setBgPic(json.body()).map(new RichHttpFunc<>()), observer);
    }

    public void getGameStaticConfig(LifecycleProvider provider, Observer<GameStaticConfig> observer){
        // No arguments; getCdmGameStatic answers with GameStaticConfig.
        makeSubscribe(provider, getService().getCdmGameStatic().map(new HttpResultFunc<>()), observer);
    }


    public void changeSeatType(LifecycleProvider provider, long roomId, long userId, int status, Observer<TipsBean> observer) {
        // The status argument is sent as modelType to switchModel, answered as TipsBean.
        RequestBody body = jsonRequest().p("roomID", roomId).p("userID", userId).p("modelType", status).body();
        makeSubscribe(provider, getService().switchModel(body).map(new HttpResultFunc<>()), observer);
    }

    public void bindUnionId(final LifecycleProvider provider, String unionId, long uid, Observer<Object> observer) {
        // Same unionId and uid body and getGdyGameResult call as getPokerResultByUnion, but the
        // observer is typed Object.
        RequestBody body = jsonRequest().p("unionId", unionId)
                .p("uid", uid).body();
        makeSubscribe(provider, getService().getGdyGameResult(body).map(new HttpResultFunc<>()), observer);
    }

    public void submitRoomJsonI(LifecycleProvider provider, String roomId,String source, Observer<Object> observer) {
        Map<String,Object> params = new HashMap<>();
        // roomId arrives as text and goes through ValueOf.toInt, so room_id is sent as an int,
        // unlike the long ids elsewhere.
        params.put("room_id",ValueOf.toInt(roomId));
        params.put("source",source);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(params));
        makeSubscribe(provider, getService().subscribe(body).map(new HttpResultFunc<>()), observer);
    }

    //房间中关闭/开启麦位接口
    public void setRoomUserState(LifecycleProvider provider, long roomId, long seat_user, long status, Observer<Object> observer){
        // seat_user is sent as seat_userID, with status, to agreeTopicRoomSeat.
        JsonMap json = jsonRequest().p("roomID", roomId).p("seat_userID", seat_user).p("status", status);
        makeSubscribe(provider, getService().agreeTopicRoomSeat(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void joinRoomTopic(final LifecycleProvider provider, long roomId, String topic , String pwd,boolean rejoin, Observer<ChatRoomInfo> observer) {
        // reJoin is sent as a boolean here, while the 10-argument joinRoom encodes its rejoin as 1
        // or 0.
        BaseModel.JsonMap map = jsonRequest().p("topic", topic).p("roomID", roomId).p("reJoin", rejoin);
        // pwd is added only when EmptyUtils.isNotEmpty accepts it; otherwise the key is left out
        // of the body.
        if(EmptyUtils.isNotEmpty(pwd)){
            map.p("pwd", pwd);
        }
        makeSubscribe(provider, getService().joinTopicRoom(map.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 设置状态身份
     */
    public void setRoomSeatState(LifecycleProvider provider, int userId, int status, Observer<Object> observer) {
        // The userId argument goes under roomID and status under userID for cheerTopicRoomUser.
        JsonMap json = jsonRequest().p("roomID", userId).p("userID", status);
        makeSubscribe(provider, getService().cheerTopicRoomUser(json.body()).map(new HttpResultFunc<>()), observer);
    }


    /**
     * 请求互换座位
     */
    public void requestSeatExchange(LifecycleProvider provider, long roomId, long selfUserID, String selfSeatID, long otherUserID, String otherSeatID, int swapType, Observer<SeatExchangeEntity> observer) {
        // Same nested self, other, type and roomID body as requestSeatSwap.
        BaseModel.JsonMap selfMap = jsonRequest();
        selfMap.p("userID", selfUserID).p("seatID", selfSeatID);

        BaseModel.JsonMap otherMap = jsonRequest();
        otherMap.p("userID", otherUserID).p("seatID", otherSeatID);

        BaseModel.JsonMap bodyMap = jsonRequest();
        bodyMap.p("roomID", roomId).p("self", selfMap).p("other", otherMap).p("type", swapType);
        // exchangeTopicRoomCdmSeat with HttpResultFunc, so the observer gets a SeatExchangeEntity.
        makeSubscribe(provider, getService().exchangeTopicRoomCdmSeat(bodyMap.body())
                .map(new HttpResultFunc<>()), observer);
    }

    //请求醒目留言消息列表接口
    public void getShbUsers(LifecycleProvider provider, int roomId, Observer<List<ChatRoomUserEntity>> observer){
        // The roomId argument is sent as type to getShbInfo.
        JsonMap jsonMap = jsonRequest().p("type",roomId);
        makeSubscribe(provider, getService().getShbInfo(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void submitRoomJsonJ(LifecycleProvider provider, String json, Observer<Object> observer) {
        // Caller JSON to closeRoom.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().closeRoom(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 设置用户房间内黑名单
     */
    public void setRoomBlackUser(LifecycleProvider provider, long roomId, long userId, Observer<Object> observer) {
        // room_id and user_id go to blackUser.
        JsonMap json = jsonRequest().p("room_id", roomId).p("user_id", userId);
        makeSubscribe(provider, getService().blackUser(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRecNormalRoomList(LifecycleProvider provider, Observer<List<ChatRoomRecNormalRooms>> observer){
        // No arguments; the result is a list of ChatRoomRecNormalRooms.
        makeSubscribe(provider, getService().getRecNormalRooms().map(new HttpResultFunc<>()), observer);
    }

    /**
     * 确定被禁用户
     */
    public void confirmUserOp(LifecycleProvider provider, int roomId, boolean status, Observer<Object> observer) {
        // The roomId argument is sent as userID and status as confirm to confirmDoudizhu;
        // confirmUser sends the same shape to confirmGandengyan.
        RequestBody body = jsonRequest().p("userID", roomId).p("confirm", status).body();
        makeSubscribe(provider, getService().confirmDoudizhu(body).map(new HttpResultFunc<>()), observer);
    }

    public void getTopicRoomSeatsByLast(LifecycleProvider provider, long roomId, long last, boolean full, Observer<TopicRoomPullSeatsBean> observer) {
        // lastUserID and returnOnSeat sit beside roomID, so getTopicRoomSeatList pages by the last
        // user id received rather than by msgID as in getTopicRoomSeats.
        JsonMap json = jsonRequest().p("roomID", roomId).p("lastUserID", last).p("returnOnSeat", full);
        makeSubscribe(provider, getService().getTopicRoomSeatList(json.body()).map(new HttpResultFunc<>()), observer);
    }




    public void getPokerResultByUnion(LifecycleProvider provider, String union_id, long uid, Observer<PokerGameResult> observer) {
        // unionId and uid to getGdyGameResult, answered as PokerGameResult.
        RequestBody body = jsonRequest().p("unionId", union_id)
                .p("uid", uid).body();
        makeSubscribe(provider, getService().getGdyGameResult(body).map(new HttpResultFunc<>()), observer);
    }

    public void callGameMethod(LifecycleProvider provider, String game, String method, Map<String, ?> params, Observer<String> observer) {
        // A null params is replaced by an empty HashMap, so params is always serialized.
        if (params == null) {
            params = new HashMap<>();
        }
        // params is first serialized by GSON.create().json and then nested as one value, beside
        // game and method; gameOperation's answer is typed String.
        RequestBody body = jsonRequest().p("game", game)
                .p("method", method)
                .p("params", GSON.create().json(params))
                .body();
        makeSubscribe(provider, getService().gameOperation(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 设置房间话题
     */
    public void setRoomTopic(LifecycleProvider provider, long roomId, String topic, Observer<Object> observer) {
        // roomID and topic go to editRoomTopic.
        JsonMap json = jsonRequest().p("roomID", roomId).p("topic", topic);
        makeSubscribe(provider, getService().editRoomTopic(json.body()).map(new HttpResultFunc<>()), observer);
    }


     /**
     * 显示麦位
     */
    public void muteSeatClose(LifecycleProvider provider, long roomId, long closeUserId, long muteSeat, Observer<ChatRoomPersonMic> observer) {
        // close_userID and mute_seat go with roomID to changeMicro, answered as ChatRoomPersonMic.
        JsonMap json = jsonRequest().p("roomID", roomId).p("close_userID", closeUserId).p("mute_seat", muteSeat);
        makeSubscribe(provider, getService().changeMicro(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void cancelTopicRoomManager(LifecycleProvider provider, int userId, int admin, Observer<Object> observer) {
        // The first int goes as roomID and the second as userID to cancelTopicRoomManager.
        RequestBody body = jsonRequest().p("roomID", userId).p("userID", admin).body();
        makeSubscribe(provider, getService().cancelTopicRoomManager(body).map(new HttpResultFunc<>()), observer);
    }

    public void getPersonWarning(LifecycleProvider provider, long roomId, int type, Object ext, Observer<ChatRoomPersonWarningResponse> observer){
        // type is sent as modelType and ext is any caller object, posted to startTopicRoomGame.
        RequestBody body = jsonRequest().p("roomID", roomId).p("modelType", type).p("ext", ext).body();
        makeSubscribe(provider, getService().startTopicRoomGame(body).map(new HttpResultFunc<>()), observer);
    }



    /**
     * 言语互动(对着关麦的人说话)接口
     */
    public void sendGiftToSeats(LifecycleProvider provider, long[] r_user_ids, long g_id, int regoin, long regoin_id,
                                int g_numId, boolean is_allseat, long songId, long behavior, String subscript, Observer<SendGiftCallBack> observer) {
        // s_user_id is parsed from UserSession.getHxUserId() with Long.parseLong before anything
        // is sent, so a non-numeric session id throws to the caller. is_allseat is 2 for true and
        // 1 for false, so is_allseat=true sends 2, unlike sendGiftToRoomAll where true sends 1.
        jsonRequest().p("r_user_ids", r_user_ids).p("s_user_id", Long.parseLong(UserSession.getHxUserId()))
                .p("g_id", g_id).p("regoin", regoin).p("regoin_id", regoin_id).p("g_num", g_numId)
                .p("song_id", songId)
                .p("behavior", behavior)
                .p("subscript", subscript)
                .p("is_allseat", is_allseat ? 2 : 1)
                .body(new Callback<RequestBody>() {
                    @Override
                    public void call(RequestBody data) {
                        // sendGift is called only once body() delivers the finished body to this
                        // callback, and the subscription goes through forwardSubscribeA.
                        forwardSubscribeA(ChatRoomModel.this, provider, getService().sendGift(data).map(new HttpResultFunc<>()), observer);
                    }
                });
    }




    /**
     * 通过麦位发送礼物
     */
    public void sendGiftToRegion(LifecycleProvider provider, long[] r_user_ids, long s_user_id, long g_id,
                                 long regoin_id, int regoin_pos, int is_all_seat, String subscript, int isTurnOver, int gType, Observer<SendGiftCallBack> observer) {
        // Keys here are capitalised (SUserID, RUserIDs, GID). The regoin_pos argument is sent as
        // GNum, and region comes from GiftBoardManager.getInstance().getScope2() at the time of
        // the call.
        jsonRequest().p("SUserID", s_user_id).p("RUserIDs", r_user_ids).p("GID", g_id).
                p("RegoinID", regoin_id).p("GNum", regoin_pos)
                .p("IsAllSeat", is_all_seat).p("Subscript", subscript)
                .p("IsTurnOver", isTurnOver)
                .p("Gtype", gType)
                .p("region", GiftBoardManager.getInstance().getScope2())
                .body(new Callback<RequestBody>() {
                    @Override
                    public void call(RequestBody data) {
                        // Posts to sendGiftMany via forwardSubscribeB once body() supplies the
                        // built body.
                        forwardSubscribeB(ChatRoomModel.this, provider, getService().sendGiftMany(data).map(new HttpResultFunc<>()), observer);
                    }
                });
    }

    /**
     * 通过麦位连送多人礼物
     */
    public void sendGiftToRoomAll(LifecycleProvider provider, long[] r_user_ids, long pg_user_link_id, long pg_id,
                                  int regoin, long common_id, int isAllIn,
                                  int g_num_id, boolean isAllSeat, int songId, long behavior,
                                  String subscript, Observer<Object> observer) {
        // s_user_id comes from the session as in sendGiftToSeats, but is_allseat maps true to 1
        // and false to 0, and g_type is fixed at 2.
        jsonRequest().p("s_user_id", Long.parseLong(UserSession.getHxUserId()))
                .p("is_allseat", isAllSeat ? 1 : 0)
                .p("pg_user_link_id", pg_user_link_id)
                .p("pg_id", pg_id)
                .p("r_user_ids", r_user_ids)
                .p("regoin", regoin)
                .p("g_num_id", g_num_id)
                .p("g_type", 2)
                .p("common_id", common_id)
                .p("is_allin", isAllIn)
                .p("song_id", songId)
                .p("behavior", behavior)
                .p("subscript", subscript)
                .body(new Callback<RequestBody>() {
                    @Override
                    public void call(RequestBody data) {
                        // Sent to bidAuctionPg through forwardSubscribeC once the body is ready.
                        forwardSubscribeC(ChatRoomModel.this, provider, getService().bidAuctionPg(data).map(new HttpResultFunc<>()), observer);
                    }
                });
    }


    /**
     * 游戏连送下礼物后调用接口
     */
    public void sendMultiGift(LifecycleProvider provider, long[] r_user_ids, long linkId, long pgId, long userId,
                              int gNum, long giftId, int gType, int isAll, Observer<Object> observer) {
        // Keys are capitalised, Scope is fixed at 2, giftId is sent as CommonID, and region is
        // read from GiftBoardManager's getScope2() like sendGiftToRegion.
        jsonRequest().p("RUserID", r_user_ids)
                .p("PgUserLinkID", linkId)
                .p("PgID", pgId)
                .p("UserID", userId)
                .p("GNumID", gNum)
                .p("CommonID", giftId)
                .p("GType", gType)
                .p("IsAll", isAll)
                .p("Scope", 2)
                .p("region", GiftBoardManager.getInstance().getScope2())
                .body(new Callback<RequestBody>() {
                    @Override
                    public void call(RequestBody data) {
                        // sendGiftManyPg is called through forwardSubscribeD inside the body
                        // callback.
                        forwardSubscribeD(ChatRoomModel.this, provider, getService().sendGiftManyPg(data).map(new HttpResultFunc<>()), observer);
                    }
                });
    }


    //房间送礼
    public void sendSingleGift(LifecycleProvider provider, long room_id, long g_id, long regoin_id, int g_num, Observer<SendGiftCallBack> observer){
        // The room_id parameter is sent as r_user_id, with g_type fixed at 6 and regoin at 1.
        jsonRequest()
                .p("r_user_id", room_id)
                .p("g_id", g_id)
                .p("g_type", 6)
                .p("regoin", 1)
                .p("regoin_id", regoin_id)
                .p("g_num_id", g_num > 0 ? g_num : null)
                .body(body -> {
                    // bidAuction is subscribed only inside the body callback.
                    makeSubscribe(provider, getService().bidAuction(body).map(new HttpResultFunc<>()), observer);
                });
    }

    //请求用户名片接口
    public void getUserCard(LifecycleProvider provider, String roomId, String targetUserId, Observer<ChatRoomUserEntity> observer){
        // Both ids are passed as String arguments to getUserCard without conversion.
        makeSubscribe(provider, getService().getUserCard(roomId, targetUserId).map(new HttpResultFunc<>()), observer);
    }


    /**
     * 设置用户禁言
     *
     * @param room_id 房间ID
     * @param seatID  座位ID
     * @param mute    禁言状态
     */
    public void setUserMute(LifecycleProvider provider, String room_id, String seatID, int mute, Observer<HttpResult> observer) {
        // room_id arrives as text and goes through ValueOf.toLong; seat_id stays a String.
        JsonMap json = jsonRequest().p("room_id", ValueOf.toLong(room_id)).p("seat_id", seatID).p("mute", mute);
        // Its callers take the answer through their info listener, where code 0 is done.
        makeSubscribe(provider, getService().muteSeat(json.body()).map(new HttpFunc<>()).map(done -> {
            // This step throws for every reply HttpFunc passes on, whatever errcode it holds, so
            // the observer never gets onNext; it receives an InfoCaller error carrying errcode and
            // errmsg.
            throw new InfoCaller(done.errcode, done.errmsg);
        }), observer);
    }

    /**
     * 根据页号获取房间用户
     */
    public void getRoomUsersByPage(long room_id, int page, int count, int option, Observer<List<ChatRoomUserEntity>> observer) {
        // The only method here that calls makeSubscribe without a LifecycleProvider. All four
        // values go to getRoomMembers as direct arguments.
        makeSubscribe(
                getService().getRoomMembers(room_id, page, count, option).map(new HttpResultFunc<>())
                , observer);
    }

    //设置公告
    public void setRoomNotice(LifecycleProvider provider, long room_id, String notice_title, String notice_content, Observer<Object> observer) {
        // notice_title and notice_content go with room_id to getNoticeM.
        JsonMap jsonMap = jsonRequest().p("room_id", room_id).p("notice_title", notice_title).p("notice_content", notice_content);
        makeSubscribe(provider, getService().getNoticeM(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    //聊天室发送消息接口
    public void sendRoomMessage(LifecycleProvider provider, String thread, String message, String ext, int content_type, int sub_type, List<Integer> at, Observer<Object> observer){
        // at is the caller's list of Integers, placed in the body as given, along with
        // content_type, sub_type and ext.
        JsonMap json = jsonRequest().p("thread", thread).p("content_type", content_type).p("sub_type", sub_type).p("message", message).p("ext", ext).p("at", at);
        makeSubscribe(provider, getService().sendMessage(json.body()).map(new HttpResultFunc<>()), observer);
    }

    public void submitRoomJsonV0(LifecycleProvider provider, String json, Observer<Object> observer) {
        // Caller JSON to leaveSeat, the same call leaveSeatById uses with its own body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(provider, getService().leaveSeat(body).map(new HttpResultFunc<>()), observer);
    }

    //点击下麦时接口
    public void leaveSeatById(LifecycleProvider provider, long room_id, String seat_type, Observer<Object> observer){
        // The parameter named seat_type is sent under the key seat_id.
        JsonMap jsonMap = jsonRequest().p("room_id", room_id).p("seat_id", seat_type);
        makeSubscribe(provider, getService().leaveSeat(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void kickRoomUserReason(LifecycleProvider provider, long roomID, long userID, String msg, String reason, Observer<Object> observer) {
        // room_id, user_id, msg and reason go to report, the same call submitRoomJsonG uses with
        // caller JSON.
        RequestBody body = jsonRequest().p("room_id", roomID)
                .p("user_id", userID)
                .p("msg", msg)
                .p("reason", reason)
                .body();
        makeSubscribe(provider, getService().report(body).map(new HttpResultFunc<>()), observer);
    }


    //踢用户踢下麦接口
    public void removeRoomUsers(LifecycleProvider provider, long room_id, List<Long> ids, Observer<Object> observer){
        // ids is the caller's List of Long, sent with region_type fixed at 1 to unblackUser.
        JsonMap jsonMap = jsonRequest().p("room_id", room_id).p("ids", ids).p("region_type", 1);
        makeSubscribe(provider, getService().unblackUser(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void setRoomGouhao(LifecycleProvider provider, long room_id, long gouhao, Observer<Object> observer){
        // gouhao is sent with region_type 1 and a fixed notify text to frontBan.
        JsonMap jsonMap = jsonRequest().p("room_id", room_id).p("gouhao", gouhao).p("region_type", 1).p("notify", "敏感话题");
        makeSubscribe(provider, getService().frontBan(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void queueSeatByType(LifecycleProvider provider, long roomID, int type, Observer<Object> observer){
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("seat_type", type);
        // Unlike queueForSeat, the seat type is the caller's and the call is servingApplySeat.
        makeSubscribe(provider, getService().servingApplySeat(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void sendRoomGiftDuration(LifecycleProvider provider, long roomID, long g_id, long date_duration, Observer<Object> observer){
        // g_id is sent as gift_id and date_duration as given, to applyDate.
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("gift_id", g_id).p("date_duration", date_duration);
        makeSubscribe(provider, getService().applyDate(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getRoomRankConfig(LifecycleProvider provider, int roomID, int templateID, Observer<List<RankConfigBean>> observer){
        JsonMap jsonMap = jsonRequest().p("room_id", roomID).p("template_id", templateID);
        // room_id and template_id go as ints to getGdbdRankConfig, answered as a list of
        // RankConfigBean.
        makeSubscribe(provider, getService().getGdbdRankConfig(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    //提交得分接口
    public void reportScore(LifecycleProvider provider, int userID, int roomID, int playerCount, int score, int scene, int multiple, Observer<Object> observer){
        RequestBody jsonMap = jsonRequest().p("userID", userID).p("roomID", roomID).p("playerCount", playerCount)
                .p("score", score).p("scene", scene).p("multiple", multiple).body();
        // Every value is logged through LogUtils.e before the request is made, so the log shows
        // what was sent even if the request fails.
        LogUtils.e( "=====",
                "userID=" + userID + "roomID=" + roomID + "playerCount=" + playerCount + "score=" + score
                        + "multiple=" + multiple + "scene=" + scene);
        makeSubscribe(provider, getService().playDoudizhu(jsonMap).map(new HttpResultFunc<>()), observer);
    }

    public void reportMultiple(LifecycleProvider provider, int userID, int roomID, int score, int multiple, int scene, Observer<Object> observer) {
        RequestBody body = jsonRequest().p("userID", userID)
                .p("roomID", roomID).p("score", score).p("multiple", multiple)
                .p("scene", scene).body();
        // Same logging as reportScore, before posting to startGandengyan.
        LogUtils.e( "=====",
                "userID=" + userID + "roomID=" + roomID + "score=" + score + "multiple=" + multiple + "scene=" + scene);
        makeSubscribe(provider, getService().startGandengyan(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 确定被禁用户
     */
    public void confirmUser(LifecycleProvider provider, int userId, boolean status, Observer<Object> observer) {
        // Same userID and confirm shape as confirmUserOp, but posted to confirmGandengyan.
        RequestBody body = jsonRequest().p("userID", userId).p("confirm", status).body();
        makeSubscribe(provider, getService().confirmGandengyan(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 提交扑克游戏结果
     */
    public void submitGameResult(LifecycleProvider provider, String uuid, long uid, Observer<PokerGameResult> observer) {
        // uuid and uid go to getDdzResult, answered as PokerGameResult.
        RequestBody body = jsonRequest().p("uuid", uuid)
                .p("uid", uid).body();
        makeSubscribe(provider, getService().getDdzResult(body).map(new HttpResultFunc<>()), observer);
    }

    /**
     * The parameter order puts source before provider, unlike every other method here.
     */
    public void getBoxLuckyInfo(String source, LifecycleProvider provider, Observer<BoxLuckyBean> observer){
        JsonMap json = jsonRequest().p("source", source);
        makeSubscribe(provider, getService().enterLuckyBox(json.body()).map(new HttpResultFunc<>()), observer);
    }



    /**
     * 踢用户
     * @param provider
     * @param roomID
     * @param userId
     * @param observer
     */
    public void kickUserWithType(LifecycleProvider provider, long roomID, long userId,int type, Observer<Object> observer){
        // kickType carries the caller's int type with roomID and userID to kickTopicRoomUser.
        JsonMap jsonMap = jsonRequest().p("roomID", roomID).p("userID", userId).p("kickType", type);
        makeSubscribe(provider, getService().kickTopicRoomUser(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void setRoomNoticeByInt(LifecycleProvider provider, int roomID, String notice, Observer<Object> observer){
        // notice goes with an int roomID to editTopicRoomEnterAnnouncement.
        JsonMap jsonMap = jsonRequest().p("roomID", roomID).p("notice", notice);
        makeSubscribe(provider, getService().editTopicRoomEnterAnnouncement(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 设置排麦价格
     * @param provider
     * @param roomID
     * @param type 排麦类型
     * @param days 排麦使用的天数
     * @param price 价格
     * @param observer
     */
    public void setRoomRelation(LifecycleProvider provider, int roomID, int type, int days, int price, Observer<Object> observer){
        // type is sent as relType, and seatID is always sent as an empty string beside days and
        // price.
        JsonMap jsonMap = jsonRequest().p("roomID", roomID).p("relType", type)
                .p("days", days)
                .p("price", price)
                .p("seatID", "");
        makeSubscribe(provider, getService().applyAuction(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }


    /**
     * Personal-hall invitations: accepting a topic, applying for a seat, asking to join, and the
     * answer to a bomb-cat invitation (1 yes, 2 no), which joins or declines the room's game.
     */
    public void acceptTopic(LifecycleProvider provider, long roomID, Observer<Object> observer) {
        JsonMap jsonMap = jsonRequest().p("roomID", roomID);
        // roomID body to acceptTopicRoomTopic.
        makeSubscribe(provider, getService().acceptTopicRoomTopic(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void applySeat(LifecycleProvider provider, long roomID, int seatType, String userID, Observer<Object> observer) {
        // userID is sent as the caller's String here, while most other bodies send user ids as
        // numbers.
        JsonMap jsonMap = jsonRequest().p("roomID", roomID).p("seat_type", seatType).p("userID", userID);
        makeSubscribe(provider, getService().applyTopicRoomSeat(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Overloads the 10-argument joinRoom; this one takes three longs and posts roomID, userID and
     * type to applyJoinTopicRoom, so the argument list decides which request goes out.
     */
    public void joinRoom(LifecycleProvider provider, long roomID, long userID, long type, Observer<Object> observer) {
        JsonMap jsonMap = jsonRequest().p("roomID", roomID).p("userID", userID).p("type", type);
        makeSubscribe(provider, getService().applyJoinTopicRoom(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }

    public void getAuctionRecords(LifecycleProvider provider, int roomID, Observer<AuctionRecordsBean> observer){
        // roomID body to getAuctionRecords, answered as AuctionRecordsBean.
        JsonMap jsonMap = jsonRequest().p("roomID", roomID);
        makeSubscribe(provider, getService().getAuctionRecords(jsonMap.body()).map(new HttpResultFunc<>()), observer);
    }


}
