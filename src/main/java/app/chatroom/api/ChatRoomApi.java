/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the chat room client calls for
 * room lists and joining, seats and queues, moderation, gifts, auctions, topic rooms and in-room
 * games. Each method maps to one request. GET methods pass their arguments as query parameters,
 * while POST methods send a RequestBody the caller has already built, so the fields and encoding
 * of each body are set by the callers, not here. Every method returns an RxJava Observable; with
 * Retrofit's RxJava adapter the request is sent only on subscription, and again on each new
 * subscription. Responses decode into one of four envelope types, and the interface holds no
 * state, so calls are independent of one another at this layer.
 */
package app.chatroom.api;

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
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.HttpResult;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.pk.PKSnapshot;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.bean.ChatRoomResourceEntity;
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
import com.evmebex.chatroom.view.rankview.RankUserEntity;

import chatroom.history.RoomHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit resolves paths that begin with a slash against the root of the base URL's host, so any
 * path segment in the configured base URL is dropped for those endpoints. The endpoints fall under
 * two prefixes, the services/v1 tree and the api/<module>/v1 tree.
 */
public interface ChatRoomApi {
  /**
   * All three arguments become query parameters. Because tag is a String, Retrofit leaves it out
   * of the URL when it is null, while the two int arguments are always sent, so a zero offset goes
   * out as offset=0.
   */
  @GET("/services/v1/chatroom/list")
  Observable<BaseHttpResult<MainTabChatRoomData>> getRoomList(@Query("offset") int offset, @Query("tag") String tag, @Query("sort") int sort);

  /**
   * Decodes into the same ChatRoomInfo type as joinTopicRoom, so code that consumes a join result
   * can handle either kind of join.
   */
  @POST("/services/v1/chatroom/join")
  Observable<BaseHttpResult<ChatRoomInfo>> joinChatRoom(@Body RequestBody requestBody);

  /**
   * The long room id is written in decimal into the query string. getServingSeatList returns the
   * same ApplySeatList type but posts its parameters in a body instead.
   */
  @GET("/services/v1/chatroom/pendingv2")
  Observable<BaseHttpResult<ApplySeatList>> getPendingSeats(@Query("room_id") long roomId);

  /**
   * All four arguments are primitives, so each one is always present in the query string.
   * getSeatMembers returns the same element type but takes its parameters in a posted body.
   */
  @GET("/services/v1/chatroom/members")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getRoomMembers(@Query("room_id") long roomId, @Query("type") int type, @Query("offset") int offset, @Query("limit") int limit);

  @POST("/services/v1/chatroom/roominfo")
  Observable<BaseHttpResult<ChatRoomEntity>> getRoomInfo(@Body RequestBody body);

  /**
   * Takes both ids as Strings, while most other room-id parameters in this interface are long. A
   * null id is left out of the query string instead of being sent.
   */
  @GET("/services/v1/chatroom/vcard")
  Observable<BaseHttpResult<ChatRoomUserEntity>> getUserCard(@Query("room_id") String roomId, @Query("user_id") String userId);

  /**
   * One of several per-room user lists that all decode into List<ChatRoomUserEntity>; only the
   * path segment selects which list the server returns.
   */
  @GET("/services/v1/chatroom/shrb")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getShrbUsers(@Query("room_id") long roomId);


  @GET("/services/v1/chatroom/cazb")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getCazbUsers(@Query("room_id") long roomId);


  /**
   * getShzbUserList and getShzbUsers issue the identical GET, with the same parameter and response
   * type, so either name can be called.
   */
  @GET("/services/v1/chatroom/shzb")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getShzbUserList(@Query("room_id") long roomId);

  @GET("/services/v1/chatroom/shzb")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getShzbUsers(@Query("room_id") long roomId);

  /**
   * Returns the same user-list type as the GET variants above, but its parameters travel in a
   * posted body instead of a query string.
   */
  @POST("/services/v1/chatroom/zfb")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getZfbUsers(@Body RequestBody body);


  /**
   * Sends the token the client currently holds as the old parameter and decodes a
   * ChatRoomRenewalToken, the same type fetchToken returns without a previous token. If old is
   * null, Retrofit omits that parameter.
   */
  @GET("/services/v1/chatroom/renewal")
  Observable<BaseHttpResult<ChatRoomRenewalToken>> renewToken(@Query("room_id") long roomId, @Query("old") String old);

  @GET("/services/v1/chatroom/fetchtoken")
  Observable<BaseHttpResult<ChatRoomRenewalToken>> fetchToken(@Query("room_id") long roomId);

  /**
   * Returns a single RankUserEntity, not the list that getCazbUsers returns for the same room id.
   */
  @GET("/services/v1/chatroom/CAZBSub")
  Observable<BaseHttpResult<RankUserEntity>> getCazbSub(@Query("room_id") long roomId);

  /**
   * Like getCazbSub, this yields one RankUserEntity per call rather than a list.
   */
  @GET("/services/v1/chatroom/SHZBSub")
  Observable<BaseHttpResult<RankUserEntity>> getShzbSub(@Query("room_id") long roomId);

  /**
   * The only endpoint here under services/v2. It takes no parameters, so every call requests the
   * same URL.
   */
  @GET("/services/v2/other/resource/list")
  Observable<BaseHttpResult<ChatRoomResourceEntity>> getResourceList();

  @POST("/services/v1/chatroom/fanprivilege")
  Observable<BaseHttpResult<FansPrivilege4RadioList>> getFansPrivilege(@Body RequestBody body);

  /*
 申请座位
  */
  @POST("/services/v1/chatroom/applyno")
  Observable<BaseHttpResult<MeInQueueNumber>> getApplyNo(@Body RequestBody body);

  /*
  * 取消申请上麦
   */
  @POST("/services/v1/chatroom/cancapply")
  Observable<HttpResult> canApply(@Body RequestBody body);

  /**
   * 获取模板皮肤
   */
  @GET("/services/v1/chatroom/template")
  Observable<BaseHttpResult<ChatRoomStatusInfo>> getRoomTemplate(@Query("room_id") long roomId);

  @POST("/services/v1/chatroom/notice")
  Observable<BaseHttpResult<Notice>> getNotice(@Body RequestBody body);

  /**
   * Decodes into the same Notice type as getNotice; the two calls differ only in path.
   */
  @POST("/services/v1/chatroom/noticem")
  Observable<BaseHttpResult<Notice>> getNoticeM(@Body RequestBody body);

  @POST("/services/v1/chatroom/topfans")
  Observable<BaseHttpResult<List<ChatRoomFans4RadioEntity>>> getTopFans(@Body RequestBody body);

  /**
   * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
   * instead of from the host root. It reaches the same place as the other services paths only when
   * the base URL ends at the host.
   */
  @GET("services/v1/chatroom/RecNormalRooms")
  Observable<BaseHttpResult<List<ChatRoomRecNormalRooms>>> getRecNormalRooms();

  /**
   * Decodes into the MeInQueueNumber type that getApplyNo also returns, so a caller can read a
   * queue number through either call.
   */
  @POST("/services/v1/chatroom/queueno")
  Observable<BaseHttpResult<MeInQueueNumber>> getQueueNo(@Body RequestBody body);

  @POST("/services/v1/chatroom/GetRoomPKInfo")
  Observable<BaseHttpResult<RoomPKInfo>> getRoomPkInfo(@Body RequestBody body);

  /**
   * Lives under the api/pk prefix, not the chatroom one. It pairs with getRoomPkInfo only in that
   * both take a posted body.
   */
  @POST("/api/pk/v1/snapshot")
  Observable<BaseHttpResult<PKSnapshot>> getPkSnapshot(@Body RequestBody body);

  @POST("/services/v1/chatroom/cancelfav")
  Observable<HttpResult<Object>> cancelFav(@Body RequestBody body);

  @POST("/services/v1/chatroom/selectfav")
  Observable<HttpResult<Object>> selectFav(@Body RequestBody body);

  @POST("/services/v1/chatroom/nmfCancelfav")
  Observable<HttpResult<Object>> nmfCancelFav(@Body RequestBody body);

  /**
   * The fav endpoints use different envelope typings: cancel and select use HttpResult<Object>,
   * while this one uses the raw HttpResult, so no payload type is checked for it.
   */
  @POST("/services/v1/chatroom/nmfSeefav")
  Observable<HttpResult> nmfSeeFav(@Body RequestBody body);

  /**
   * The payload type argument is HttpResult itself, so the data is decoded as a second, nested
   * envelope rather than as an entity.
   */
  @POST("/services/v1/chatroom/seefav")
  Observable<HttpResult<HttpResult>> seeFav(@Body RequestBody body);

  /**
   * Mirrors selectFav with the same HttpResult<Object> typing, on the nmf-prefixed path.
   */
  @POST("/services/v1/chatroom/nmfSelectfav")
  Observable<HttpResult<Object>> nmfSelectFav(@Body RequestBody body);

  /*
  * 查询用户在某个房间的角色
   */
  @POST("/services/v1/chatroom/role")
  Observable<HttpResult<HttpResult>> getRole(@Body RequestBody body);

  /*
  用户申请上麦
   */
  @POST("/services/v1/chatroom/applydate")
  Observable<BaseHttpResult<Object>> applyDate(@Body RequestBody body);

  /*
用户申请上麦
 */
  @POST("/api/chatroom/v1/servingapplyseat")
  Observable<BaseHttpResult<Object>> servingApplySeat(@Body RequestBody body);

  /*
  * 获取申请上麦列表
   */
  @POST("/api/chatroom/v1/servinglist")
  Observable<BaseHttpResult<ApplySeatList>> getServingSeatList(@Body RequestBody body);

  /**
   * 换麦
   */
  @POST("/api/chatroom/v1/changemicro")
  Observable<BaseHttpResult<ChatRoomPersonMic>> changeMicro(@Body RequestBody body);

  /*
  * [主持人]上麦申请
   */
  @POST("/services/v1/chatroom/upending")
  Observable<BaseHttpResult<ApplySeatQueue>> upPending(@Body RequestBody body);

  /**
   * Declared with the raw HttpResult type, so the compiler checks no payload type for this
   * response.
   */
  @POST("/services/v1/chatroom/reapply")
  Observable<HttpResult> reapplySeat(@Body RequestBody body);

  /*
  *主持人进行麦位用户挑选
   */
  @POST("/services/v1/chatroom/annusersel")
  Observable<HttpResult<Object>> announceSelect(@Body RequestBody body);

  /*
  *主持人进行麦位用户挑选
   */
  @POST("/services/v1/chatroom/nmfAnnusersel")
  Observable<HttpResult<Object>> nmfAnnounceSelect(@Body RequestBody body);

  /*
  * 拒绝上麦申请
   */
  @POST("/services/v1/chatroom/refuseseat")
  Observable<BaseHttpResult<Object>> refuseSeat(@Body RequestBody body);

  /*
  * 清空申请列表
   */
  @POST("/services/v1/chatroom/clpending")
  Observable<HttpResult> clearPending(@Body RequestBody body);

  /*
  * 主持人禁言麦位
   */
  @POST("/services/v1/chatroom/muteseat")
  Observable<HttpResult> muteSeat(@Body RequestBody body);

  /*
  * 主持人拉抱麦位
   */
  @POST("/services/v1/chatroom/hugseat")
  Observable<BaseHttpResult<Object>> hugSeat(@Body RequestBody body);

  /*
  * 主持人拉抱麦位
   */
  @POST("/services/v1/chatroom/hugseat")
  Observable<HttpResult> hugSeatAlt(@Body RequestBody body);

  /*
* 房主上麦
 */
  @POST("/services/v1/chatroom/upseat")
  Observable<HttpResult<Object>> upSeat(@Body RequestBody body);

  /**
   * Returns BaseHttpResult<Object>, so callers get the envelope but no typed payload from adding a
   * seat.
   */
  @POST("/services/v1/chatroom/addseat")
  Observable<BaseHttpResult<Object>> addSeat(@Body RequestBody body);

  /*
  * 主持人重置nmf游戏
   */
  @POST("/services/v1/chatroom/nmfReset")
  Observable<HttpResult<Object>> resetNmfGame(@Body RequestBody body);

  /*
  * 主持人开始nmf游戏
   */
  @POST("/services/v1/chatroom/nmfSelectproce")
  Observable<HttpResult<Object>> nmfSelectProcess(@Body RequestBody body);

  /*
  * 主持人结束nmf游戏
   */
  @POST("/services/v1/chatroom/nmfGameOver")
  Observable<HttpResult<Object>> endNmfGame(@Body RequestBody body);

  /*
  * 黑名单
   */
  @POST("/services/v1/chatroom/blackuser")
  Observable<BaseHttpResult<Object>> blackUser(@Body RequestBody body);

  /*
* 取消黑名单
 */
  @POST("/services/v1/chatroom/unblackuser")
  Observable<BaseHttpResult<Object>> unblackUser(@Body RequestBody body);

  /*
* 禁言/取消禁言
 */
  @POST("/services/v1/chatroom/muteuser")
  Observable<BaseHttpResult<Object>> muteUser(@Body RequestBody body);

  /*
* 踢人
 */
  @POST("/services/v1/chatroom/kickuser")
  Observable<BaseHttpResult<Object>> kickUser(@Body RequestBody body);

  /**
   * Like the moderation calls around it, this takes a caller-built body and decodes the payload
   * only as Object.
   */
  @POST("/services/v1/chatroom/report")
  Observable<BaseHttpResult<Object>> report(@Body RequestBody body);

  /*
  * 设置管理员
   */
  @POST("/services/v1/chatroom/updaterole")
  Observable<BaseHttpResult<Object>> updateRole(@Body RequestBody body);

  /*
  * 选择麦位
   */
  @POST("/services/v1/chatroom/joinseat")
  Observable<BaseHttpResult<PublishData>> joinSeat(@Body RequestBody body);

  /*
  * 选择麦位
*/
  @POST("/services/v1/chatroom/joinseatv2")
  Observable<BaseHttpResult<PublishData>> joinSeatV2(@Body RequestBody body);

  /*
  * 麦位上用户下麦
   */
  @POST("/services/v1/chatroom/leaveseat")
  Observable<BaseHttpResult<Object>> leaveSeat(@Body RequestBody body);

  /*
* 退出聊天室
 */
  @POST("/services/v1/chatroom/quit")
  Observable<BaseHttpResult<Object>> quitChatRoom(@Body RequestBody body);

  /*
* 根据层级获得对应抽奖记录
*/
  @POST("/services/v1/chatroom/awardwinningrecord")
  Observable<BaseHttpResult<ChatRoomWinningRecordInfo>> getAwardWinningRecord(@Body RequestBody body);

  /*
  * 打开或者关闭直播
  */
  @POST("/services/v1/chatroom/close")
  Observable<BaseHttpResult<Object>> closeRoom(@Body RequestBody body);

  /**
   * Same path, body type and response type as closeRoom, so the two names issue identical
   * requests.
   */
  @POST("/services/v1/chatroom/close")
  Observable<BaseHttpResult<Object>> closeChatRoom(@Body RequestBody body);

  /*
  * 修改聊天室标题,公告,发歌播放面板图片
  */
  @POST("/api/chatroom/v1/editroomtopic")
  Observable<BaseHttpResult<Object>> editRoomTopic(@Body RequestBody body);

  /**
   * 设置聊天室背景
   */
  @POST("/services/v1/chatroom/SetBgPic")
  Observable<ChatRoomHttpResult<Void>> setBgPic(@Body RequestBody body);

  /**
   * 获取聊天室背景列表
   */
  @POST("/services/v1/chatroom/BgPics")
  Observable<ChatRoomHttpResult<RoomWallpaperBean>> getBgPics(@Body RequestBody body);

  /*
  * 设置主持人
   */
  @POST("/services/v1/chatroom/modifyseat")
  Observable<BaseHttpResult<Object>> modifySeat(@Body RequestBody body);

  /*
  * 删除主持人座位
   */
  @POST("/services/v1/chatroom/delseat")
  Observable<BaseHttpResult<Object>> deleteSeat(@Body RequestBody body);

  /*
  * 设置房间模式
   */
  @POST("/services/v1/chatroom/switchmode")
  Observable<BaseHttpResult<Object>> switchMode(@Body RequestBody body);

  /**
   * 切换房间顶部麦位人数
   */
  @POST("/api/chatroom/v1/switch/model")
  Observable<BaseHttpResult<TipsBean>> switchModel(@Body RequestBody body);

  /**
   * Decodes into the non-generic RichHttpResult. confirmTopicRoomCdmSeatExchange,
   * quitTopicRoomGame, quitMode and shareAddRoomRd use the same type, so none of these declare a
   * typed payload.
   */
  @POST("/services/v1/chatroom/WeddingHallSwitchMode")
  Observable<RichHttpResult> switchWeddingHallMode(@Body RequestBody body);

  /*
  * 房间订阅/取消订阅
   */
  @POST("/services/v1/chatroom/sub")
  Observable<BaseHttpResult<Object>> subscribe(@Body RequestBody body);

  /*
* 房间订阅/取消订阅
 */
  @POST("/services/v1/chatroom/unsub")
  Observable<BaseHttpResult<Object>> unsubscribe(@Body RequestBody body);

  /**
   * One of the few endpoints whose payload is declared as a plain String rather than an entity or
   * Object.
   */
  @POST("/services/v1/chatroom/befan")
  Observable<BaseHttpResult<String>> beFan(@Body RequestBody body);

  @POST("/services/v1/chatroom/nmfXdzMvp")
  Observable<BaseHttpResult<MeetMvpBean>> getNmfXdzMvp(@Body RequestBody body);

  /**
   * 发送礼物
   */
  @POST("/services/v1/chatroom/sendgift")
  Observable<BaseHttpResult<SendGiftCallBack>> sendGift(@Body RequestBody body);

  /**
   * 房间管理 踢人
   */
  @POST("/services/v1/chatroom/kickseat")
  Observable<BaseHttpResult<Object>> kickSeat(@Body RequestBody body);

  /**
   * 发言
   */
  @POST("/services/v1/chatroom/sendmsg")
  Observable<BaseHttpResult<Object>> sendMessage(@Body RequestBody body);

  /*
  * 查看历史消息
  */
  @POST("/api/chatroom/v1/roommsghistory")
  Observable<ChatRoomHttpResult<RoomHistoryBean>> getRoomMsgHistory(@Body RequestBody body);

  /**
   * Returns SendGiftCallBack, the same type as sendGift, sendGiftMany and bidAuction, so one
   * handler can process the result of any of these calls.
   */
  @POST("/services/v1/gift/SyncGiftInfo")
  Observable<BaseHttpResult<SendGiftCallBack>> syncGiftInfo(@Body RequestBody bodyRequest);

  @POST("/services/v1/gift/manySend")
  Observable<BaseHttpResult<SendGiftCallBack>> sendGiftMany(@Body RequestBody bodyRequest);

  /**
   * Unlike manySend, the Pg variant decodes its payload only as Object, so callers get no typed
   * gift result. bidAuctionPg follows the same pattern next to bidAuction.
   */
  @POST("/services/v1/gift/manySendPg")
  Observable<BaseHttpResult<Object>> sendGiftManyPg(@Body RequestBody bodyRequest);

  /**
   * A parameterless GET, so the configuration it returns depends on nothing the caller passes.
   */
  @GET("/api/cdmgame/v1/static")
  Observable<BaseHttpResult<GameStaticConfig>> getCdmGameStatic();

  /**
   * Decodes a list of RankConfigBean, so an empty list, not a missing field, is how an absent
   * configuration would look to callers.
   */
  @POST("/services/v1/chatroom/GDBD")
  Observable<BaseHttpResult<List<RankConfigBean>>> getGdbdRankConfig(@Body RequestBody body);

  /**
   * 聊天室内游戏的通用操作
   */
  @POST("/services/v1/chatroom/gameop")
  Observable<BaseHttpResult<String>> gameOperation(@Body RequestBody body);

  /**
   * Like gameOperation, this declares its payload as a String, leaving any parsing of that string
   * to the caller.
   */
  @POST("/services/v1/chatroom/apiw1")
  Observable<BaseHttpResult<String>> callApiW1(@Body RequestBody body);

  /**
   * Shares PokerGameResult with getDdzResult, so both results decode into the same structure
   * despite coming from different api modules.
   */
  @POST("/api/gdygame/v1/result")
  Observable<BaseHttpResult<PokerGameResult>> getGdyGameResult(@Body RequestBody body);

  @POST("/api/ddz/v1/result")
  Observable<BaseHttpResult<PokerGameResult>> getDdzResult(@Body RequestBody body);

  /**
   * One of three posted-body lookups, with getRdbUsers and getCabInfo, that all decode into
   * List<ChatRoomUserEntity>.
   */
  @POST("/services/v1/chatroom/getshbinfo")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getShbInfo(@Body RequestBody body);

  @POST("/services/v1/chatroom/rdb")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getRdbUsers(@Body RequestBody body);

  @POST("/services/v1/chatroom/getcabinfo")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getCabInfo(@Body RequestBody body);

  /**
   * Decodes into PDGodList, and deleteGod below posts to the sibling udelgod path with an
   * HttpResult<Object> envelope instead of BaseHttpResult.
   */
  @POST("/services/v1/chatroom/ugetorder")
  Observable<BaseHttpResult<PDGodList>> getOrderGodList(@Body RequestBody body);

  @POST("/services/v1/chatroom/udelgod")
  Observable<HttpResult<Object>> deleteGod(@Body RequestBody body);

  /**
   * Decodes into GamePokerOptions, the option set posted under the chatroom module rather than a
   * game module.
   */
  @POST("/api/chatroom/v1/gameoptions")
  Observable<BaseHttpResult<GamePokerOptions>> getGameOptions(@Body RequestBody body);

  @POST("/api/chatroom/v1/enterauction")
  Observable<BaseHttpResult<Object>> enterAuction(@Body RequestBody body);

  @POST("/api/chatroom/v1/applyauction")
  Observable<BaseHttpResult<Object>> applyAuction(@Body RequestBody body);

  @POST("/api/chatroom/v1/endauction")
  Observable<BaseHttpResult<Object>> endAuction(@Body RequestBody body);

  /**
   * Returns AuctionRecordsBean, while syncRoomAuction returns AuctionInfoBean. The other auction
   * calls here decode only into Object.
   */
  @POST("/api/chatroom/v1/auctionrecords")
  Observable<BaseHttpResult<AuctionRecordsBean>> getAuctionRecords(@Body RequestBody body);

  /**
   * Uses the ChatRoomHttpResult envelope, as do setBgPic, getBgPics and getRoomMsgHistory, not the
   * BaseHttpResult used by most endpoints.
   */
  @POST("/services/v1/chatroom/bulletscreeninfo")
  Observable<ChatRoomHttpResult<RoomHotWordsBean>> getBulletScreenInfo(@Body RequestBody body);

  @POST("/api/chatroom/v1/syncroomauction")
  Observable<BaseHttpResult<AuctionInfoBean>> syncRoomAuction(@Body RequestBody body);

  /**
   * Decodes into SendGiftCallBack, the same type as the gift-sending calls, so a bid result can go
   * through the same handling as a gift result.
   */
  @POST("/api/chatroom/v1/bidauction")
  Observable<BaseHttpResult<SendGiftCallBack>> bidAuction(@Body RequestBody body);

  @POST("/api/chatroom/v1/bidauctionpg")
  Observable<BaseHttpResult<Object>> bidAuctionPg(@Body RequestBody body);

  /**
   * 付费房间-离开房间
   */
  @POST("/api/chatroom/v1/quitpersonalroom")
  Observable<BaseHttpResult<Object>> quitPersonalRoom(@Body RequestBody body);

  /**
   * 付费房间-心跳
   */
  @POST("/api/chatroom/v1/singleanchorheartbeat")
  Observable<BaseHttpResult<Object>> sendAnchorHeartbeat(@Body RequestBody body);

  /**
   * Payload declared as Object, so callers learn only the envelope outcome of this call.
   */
  @POST("/services/v1/chatroom/frontban")
  Observable<BaseHttpResult<Object>> frontBan(@Body RequestBody body);

  /**
   * Returns the recommended topic rooms in one RecommendedTopicRoomListEntity rather than as a
   * bare list.
   */
  @POST("/api/chatroom/v1/topicroomrecommendedlist")
  Observable<BaseHttpResult<RecommendedTopicRoomListEntity>> getTopicRoomRecommendedList(@Body RequestBody body);

  @POST("/api/chatroom/v1/jointopicroom")
  Observable<BaseHttpResult<ChatRoomInfo>> joinTopicRoom(@Body RequestBody body);

  /**
   * Returns TopicRoomPullSeatsBean, the same type syncTopicRoomUserList returns, so seat and user
   * sync results share one model.
   */
  @POST("/api/chatroom/v1/topicroomseatlist")
  Observable<BaseHttpResult<TopicRoomPullSeatsBean>> getTopicRoomSeatList(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomsyncuserlist")
  Observable<BaseHttpResult<TopicRoomPullSeatsBean>> syncTopicRoomUserList(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroommanagerlist")
  Observable<BaseHttpResult<TopicRoomManagerList>> getTopicRoomManagerList(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomaddmanager")
  Observable<BaseHttpResult<Object>> addTopicRoomManager(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomcancelmanager")
  Observable<BaseHttpResult<Object>> cancelTopicRoomManager(@Body RequestBody body);

  /**
   * Among the topic-room moderation calls, which all post a caller-built body and decode the
   * payload only as Object.
   */
  @POST("/api/chatroom/v1/topicroombackuser")
  Observable<BaseHttpResult<Object>> blackTopicRoomUser(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomkickuser")
  Observable<BaseHttpResult<Object>> kickTopicRoomUser(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomcancelblacklist")
  Observable<BaseHttpResult<Object>> cancelTopicRoomBlacklist(@Body RequestBody body);

  /**
   * Decodes into ChatRoomPersonFloatviewBean, looked up by user through a posted body.
   */
  @POST("/api/chatroom/v1/getchatroominfobyuser")
  Observable<BaseHttpResult<ChatRoomPersonFloatviewBean>> getChatRoomInfoByUser(@Body RequestBody body);

  @POST("/api/chatroom/v1/roommenulist")
  Observable<BaseHttpResult<BottomMenuList>> getRoomMenuList(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomapplyseat")
  Observable<BaseHttpResult<Object>> applyTopicRoomSeat(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomaccepttopic")
  Observable<BaseHttpResult<Object>> acceptTopicRoomTopic(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomapplyjoin")
  Observable<BaseHttpResult<Object>> applyJoinTopicRoom(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomcancelapplyseat")
  Observable<BaseHttpResult<Object>> cancelTopicRoomApplySeat(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomagreeseat")
  Observable<BaseHttpResult<Object>> agreeTopicRoomSeat(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomkickseat")
  Observable<BaseHttpResult<Object>> kickTopicRoomSeat(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroominviteseat")
  Observable<BaseHttpResult<Object>> inviteTopicRoomSeat(@Body RequestBody body);

  /**
   * Returns a SeatExchangeEntity, while the matching confirm call below decodes into the untyped
   * RichHttpResult.
   */
  @POST("/api/chatroom/v1/topicroomCdmSeatExchange")
  Observable<BaseHttpResult<SeatExchangeEntity>> exchangeTopicRoomCdmSeat(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomCdmSeatExchangeConfirm")
  Observable<RichHttpResult> confirmTopicRoomCdmSeatExchange(@Body RequestBody body);

  @POST(" /api/chatroom/v1/topicroomusercheer")
  Observable<BaseHttpResult<Object>> cheerTopicRoomUser(@Body RequestBody body);

  @POST(" /api/chatroom/v1/topicroomlock")
  Observable<BaseHttpResult<TopicRoomLock>> lockTopicRoom(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicemptysequence")
  Observable<BaseHttpResult<Object>> emptyTopicSequence(@Body RequestBody body);

  @POST(" /api/chatroom/v1/topicroomenterpwd")
  Observable<BaseHttpResult<Object>> enterTopicRoomPwd(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomlikepush")
  Observable<BaseHttpResult<Object>> pushTopicRoomLike(@Body RequestBody body);

  /**
   * Returns SeatHotNumber, the same type getSeatHotNumbers reads, so switching and reading share
   * one result model.
   */
  @POST("/api/chatroom/v1/switchseatvalues")
  Observable<BaseHttpResult<SeatHotNumber>> switchSeatValues(@Body RequestBody body);

  @POST("/api/chatroom/v1/seatvalues")
  Observable<BaseHttpResult<SeatHotNumber>> getSeatHotNumbers(@Body RequestBody body);

  /**
   * Posts the clean request and decodes the payload only as Object, unlike the two SeatHotNumber
   * calls above it.
   */
  @POST("/api/chatroom/v1/cleanpersonalseatvalues")
  Observable<BaseHttpResult<Object>> cleanPersonalSeatValues(@Body RequestBody body);

  /**
   * Each of these two games has a start endpoint and a separate confirm endpoint, and all four
   * decode the payload only as Object.
   */
  @POST("/api/chatroom/v1/gandengyan")
  Observable<BaseHttpResult<Object>> startGandengyan(@Body RequestBody body);

  @POST("/api/chatroom/v1/gandengyanconfirm")
  Observable<BaseHttpResult<Object>> confirmGandengyan(@Body RequestBody body);

  @POST("/api/chatroom/v1/doudizhu")
  Observable<BaseHttpResult<Object>> playDoudizhu(@Body RequestBody body);

  @POST("/api/chatroom/v1/doudizhuconfirm")
  Observable<BaseHttpResult<Object>> confirmDoudizhu(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomeditnotice")
  Observable<BaseHttpResult<Object>> editTopicRoomEnterAnnouncement(@Body RequestBody body);

  /**
   * Starting a game returns a ChatRoomPersonWarningResponse, while quitTopicRoomGame returns the
   * untyped RichHttpResult.
   */
  @POST("/api/chatroom/v1/topicroomstartgame")
  Observable<BaseHttpResult<ChatRoomPersonWarningResponse>> startTopicRoomGame(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomquitgame")
  Observable<RichHttpResult> quitTopicRoomGame(@Body RequestBody body);

  @POST("/api/chatroom/v1/topicroomgamelist")
  Observable<BaseHttpResult<GameListEntity>> getTopicRoomGameList(@Body RequestBody body);

  /**
   * Returns ChatRoomPersonJoinGame, and getTopicRoomGameList above supplies the GameListEntity.
   */
  @POST("/api/chatroom/v1/topicroomjoingame")
  Observable<BaseHttpResult<ChatRoomPersonJoinGame>> joinTopicRoomGame(@Body RequestBody body);

  @POST("/api/chatroom/v1/roomTemplateExt")
  Observable<BaseHttpResult<RoomTemplateExt>> getRoomTemplateExt(@Body RequestBody body);

  /**
   * Returns the member count wrapped in RoomMember, without fetching the member list itself.
   */
  @POST("/api/chatroom/v1/roommemberscount")
  Observable<BaseHttpResult<RoomMember>> getRoomMembersCount(@Body RequestBody body);

  @POST("/api/luckybox/v1/enter")
  Observable<BaseHttpResult<BoxLuckyBean>> enterLuckyBox(@Body RequestBody body);

  /**
   * A parameterless GET under the relation module, so every call requests the same URL.
   */
  @GET("/api/relation/v1/usertotalrelation")
  Observable<BaseHttpResult<AuctionTotalRelation>> getUserTotalRelation();

  @GET("/api/ddz/v1/static")
  Observable<BaseHttpResult<PokerStaticBean>> getPokerStatic();

  /**
   * Decodes into ChatRoomBoxRankInfo; the query, including which date, is carried in the posted
   * body.
   */
  @POST("/services/v1/chatroom/getboxrankbydatev2")
  Observable<BaseHttpResult<ChatRoomBoxRankInfo>> getBoxRankByDate(@Body RequestBody body);

  /**
   * Posts to the same path as quitMode. With Void as the type argument, the data field can hold
   * only null, so this variant reads no payload.
   */
  @POST("/api/chatroom/v1/quitmode")
  Observable<BaseHttpResult<Void>> quitModeVoid(@Body RequestBody body);

  @POST("/api/chatroom/v1/quitmode")
  Observable<RichHttpResult> quitMode(@Body RequestBody body);

  @POST("/services/v1/chatroom/MatchHost")
  Observable<BaseHttpResult<UserMatchEntity>> matchHost(@Body RequestBody body);

  /**
   * Returns the same List<ChatRoomUserEntity> as getRoomMembers, but through a posted body instead
   * of query parameters.
   */
  @POST("/services/v1/chatroom/getseatmembers")
  Observable<BaseHttpResult<List<ChatRoomUserEntity>>> getSeatMembers(@Body RequestBody body);

  @POST("/services/v1/chatroom/shareaddroomrd")
  Observable<RichHttpResult> shareAddRoomRd(@Body RequestBody body);

  /**
   * Decodes into InteractionBean; the request parameters travel in the posted body.
   */
  @POST("/api/chatroom/v1/getinteractsv2")
  Observable<BaseHttpResult<InteractionBean>> getInteractions(@Body RequestBody body);
}
