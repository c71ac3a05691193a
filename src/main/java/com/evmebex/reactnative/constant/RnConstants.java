/*
 * Defines the string keys that name actions and events passed between native Android code and
 * React Native, plus three game type identifiers. The class holds no behaviour, only public static
 * final String fields. The literal text of each value is the key, not the Java field name, so
 * renaming a field is harmless while editing a value changes what is sent or matched. As
 * compile-time constants, the values are inlined into the classes that use them, so code built
 * against an older copy keeps the old text until it is rebuilt.
 */
package com.evmebex.reactnative.constant;

/**
 * Field names follow several prefixes (KEY_ACTION_, KEY_ACTION_RN_, KEY_, none), but every field
 * is the same kind of String key; the prefix only groups names and has no effect on the value.
 */
public class RnConstants {

    // 动作
    public static final String KEY_ACTION_giftSendViewWillDismiss = "giftSendViewWillDismiss";//关闭时先触发一个rn的事件
    /**
     * This field lacks the KEY_ACTION_ prefix its neighbours use; callers refer to it by this
     * exact field name.
     */
    public static final String UPDATE_FIRSTRECHARGE_STATUS = "updateFirstRechargeStatus";//首充状态更新
    /**
     * Here and on the next line the field name is the value upper-cased, while the value keeps its
     * mixed case; any string match depends on that exact casing.
     */
    public static final String KEY_ACTION_KLYRNACTIONGAMECLOSE = "kLYRNActionGameClose";//关闭游戏
    public static final String KEY_ACTION_KLYRNACTIONGAMECHANGETYPE = "kLYRNActionGameChangeType";//切换游戏类型
    public static final String KEY_ACTION_KLYRNACTIONROOMMIN = "kLYRNActionRoomMin";//房间最小化
    /**
     * From this line on, the field name carries the value's mixed case after the KEY_ACTION_
     * prefix, unlike the two upper-cased fields above.
     */
    public static final String KEY_ACTION_kLYRNActionGamePlayOrStopMusic = "kLYRNActionGamePlayOrStopMusic";//播放或停止音乐
    /**
     * The value ends in GetGameMusic without the Url suffix in the field name; the value as
     * written is the key.
     */
    public static final String KEY_ACTION_kLYRNActionGetGameMusicUrl = "kLYRNActionGetGameMusic";//获取游戏中歌曲的url
    public static final String KEY_ACTION_kLYRNActionGetServerTime = "kLYRNActionGetServerTime";//获取服务器时间
    public static final String KEY_ACTION_kLYRNActionGetUsersMic = "kLYRNActionGetUsersMic";//获取用户mic信息
    public static final String KEY_ACTION_kLYRNActionGameSynchRoleTable = "kLYRNActionGameSynchRoleTable";//游戏同步桌面上玩家信息
    public static final String KEY_ACTION_kLYRNActionOpenUserCard = "kLYRNActionOpenUserCard";//游戏中打开用户名片
    /**
     * This key has no comment of its own; its value is kLYRNActionLuckySuccess, named in the same
     * kLYRNAction style as the balance key on the next line.
     */
    public static final String KEY_ACTION_RN_LuckySuccess = "kLYRNActionLuckySuccess";
    public static final String KEY_ACTION_RN_LuckBagBalance = "kLYRNActionLuckBagBalance";//刷新福袋余额
    /**
     * One value, kLYRNActionFanLookAndOpen, covers both looking at and opening the fan team, so
     * there is no separate key per action.
     */
    public static final String KEY_ACTION_RN_FANS_TEAM = "kLYRNActionFanLookAndOpen";//粉丝团
    /**
     * Unlike most action values, this one is upper snake case and equals the field name without
     * the KEY_ prefix.
     */
    public static final String KEY_ACTION_RN_DID_MOUNT= "ACTION_RN_DID_MOUNT";//RN页面加载完成
    /**
     * Field name and value differ entirely; the key actually used is headlineSceneVisible.
     */
    public static final String KEY_RN_TAB_SCENE_VISIBLE= "headlineSceneVisible";//RN TAB visible
    /**
     * This and the next three back-to-top keys have distinct values (Home, Community, My, YuLe),
     * so each list can be told apart by the string alone.
     */
    public static final String KEY_ACTION_BACK_TOP= "kLYRNActionHomeChangeTop";//列表回到顶部
    public static final String KEY_ACTION_FIND_BACK_TOP= "kLYRNActionCommunityChangeTop";//列表回到顶部
    public static final String KEY_ACTION_MY_BACK_TOP= "kLYRNActionMyChangeTop";//列表回到顶部
    public static final String KEY_ACTION_YULE_BACK_TOP= "kLYRNActionYuLeChangeTop";//列表回到顶部
    /**
     * The value is the camel-case form of the field name's suffix; the next line follows the same
     * pattern.
     */
    public static final String KEY_ACTION_UPDATEUSERDETAILINFO= "updateUserDetailInfo";//刷新用户详细信息
    public static final String KEY_ACTION_UPDATEUSERORDERCOMPLETEDSTATUS= "updateUserOrderCompletedStatus";//刷新订单完成状态
    // Audio
    //播放音乐
    public static final String KEY_ACTION_RN_playAudio= "playAudio";
    //暂停音乐
    public static final String KEY_ACTION_RN_pauseAudio= "pauseAudio";
    //恢复使用暂停的音乐
    public static final String KEY_ACTION_RN_resumeAudio= "resumeAudio";
    //停止音乐
    public static final String KEY_ACTION_RN_stopAudio= "stopAudio";
    //获取当前音频相关信息
    public static final String KEY_ACTION_RN_getAudioInfo= "getAudioInfo";
    //跳转音频位置
    public static final String KEY_ACTION_RN_setAudioPosition= "setAudioPosition";
    //设置全局音量
    public static final String KEY_ACTION_RN_adjustAudioVolume= "adjustAudioVolume";
    /**
     * This key has no comment; its value, checkTaoLePaiUpdate, equals the field name's suffix.
     */
    public static final String KEY_ACTION_RN_checkTaoLePaiUpdate= "checkTaoLePaiUpdate";
    // 播放列表，打开选择点歌列表 界面
    public static final String KEY_ACTION_RN_selectSongListView= "selectSongListView";
    // 打开发送消息界面
    public static final String KEY_ACTION_RN_openRoomChatPanel= "openRoomChatPanel";
    // 关闭房间
    public static final String KEY_ACTION_RN_closeRoom= "closeRoom";
    // 打开房间管理界面
    public static final String KEY_ACTION_RN_openRoomManagementPanel= "openRoomManagementPanel";
    // 设置房间麦克风静音
    public static final String KEY_ACTION_RN_setRoomMuteAudio= "setRoomMuteAudio";
    // 申请抱麦
    public static final String KEY_ACTION_RN_applyRoomHugMic= "applyRoomHugMic";
    // 打开麦位界面
    public static final String KEY_ACTION_RN_openRoomSeatListPanel= "openRoomSeatListPanel";
    // 设置房间抱麦状态
    public static final String KEY_ACTION_RN_setRoomHugMic= "setRoomHugMic";
    //打开房间发布公告界面
    public static final String KEY_ACTION_RN_openRoomNoticePanel= "openRoomNoticePanel";
    //修改房间主题
    public static final String KEY_ACTION_RN_editChatroomTopic= "editChatroomTopic";
    //打开房间密码界面
    public static final String KEY_ACTION_RN_openRoomPasswordPanel= "openRoomPasswordPanel";
    //打开游戏启动选择游戏界面
    public static final String KEY_ACTION_RN_openRoomLaunchGamePanel= "openRoomLaunchGamePanel";
    //打开房间更多面板
    public static final String KEY_ACTION_RN_openRoomMorePanel= "openRoomMorePanel";
    //打开管理面板
    public static final String KEY_ACTION_RN_openManagementPanel= "openManagementPanel";
    //打开举报界面
    public static final String KEY_ACTION_RN_openReportPanel= "openReportPanel";
    //分享房间
    public static final String KEY_ACTION_RN_shareRoom= "shareRoom";
    //分享个人主页
    public static final String KEY_ACTION_RN_shareUserCenter= "shareUserCenter";
    //收藏房间
    public static final String KEY_ACTION_RN_subscriptionRoom= "subscriptionRoom";
    //取消收藏房间
    public static final String KEY_ACTION_RN_revocationRoom= "revocationRoom";
    //@某人
    public static final String KEY_ACTION_RN_AtSomeOne = "atSomeOne";
    //最近聊天用户
    public static final String KEY_ACTION_RN_recentChatUsers = "recentChatUsers";
    //房间发送at消息
    public static final String KEY_ACTION_RN_sendAtMsg = "sendAtMsg";
    //关闭所有悬浮窗
    public static final String KEY_ACTION_RN_CLOSE_ALL_FLOAT_VIEW = "closeAllFloatView";
    //关闭RN悬浮窗
    public static final String KEY_ACTION_RN_CLOSE_FLOAT_RN_VIEW = "closeFloatRNView";
    //获取素材路径
    public static final String KEY_ACTION_RN_GetMaterialPath = "getMaterialPath";
    //关闭个人直播
    public static final String KEY_ACTION_RN_closePersonalLiveRNView = "closePersonalLiveRNView";
    //获取定位信息
    public static final String KEY_ACTION_RN_getLBS = "getLBS";
    //RN发起通用分享
    public static final String KEY_ACTION_RN_commonShareFromRN = "commonShareFromRN";
    //检查游戏资源是否已下载
    public static final String KEY_ACTION_RN_kLYRNActionGameCheckScriptResourceAlreay = "kLYRNActionGameCheckScriptResourceAlreay";
    //下载游戏配置资源
    public static final String KEY_ACTION_RN_kLYRNActionGameDownloadScriptResource = "kLYRNActionGameDownloadScriptResource";
    //打开游戏面板
    public static final String KEY_ACTION_RN_kLYRNActionOpenGamePanel = "kLYRNActionOpenGamePanel";
    /**
     * The value is the camel-case form of the field name's suffix.
     */
    public static final String KEY_ACTION_SAVEGODINFOITEMS = "saveGodInfoItems";
    /**
     * The value begins with god, which the field name does not show, so search by value when
     * tracing its use.
     */
    public static final String KEY_ACTION_AGREETOREFUSEDB = "godAgreeToRefuseDB";
    //获取未读消息数量
    public static final String KEY_ACTION_RN_SERVICEMSG_UNREADCOUNT = "getServiceMsgUnread";
    /**
     * The value is updateFeedUnreadCount, with an update prefix the field name lacks.
     */
    public static final String KEY_ACTION_RN_FEED_UNREADCOUNT = "updateFeedUnreadCount";
    //关注用户
    public static final String KEY_ACTION_FOLLOWUSERSUCCESS = "followUserSuccess";
    //显示用户名片
    public static final String SHOW_USER_CARD_RN = "showUserCardRN";
    //取消关注用户
    public static final String KEY_ACTION_UNFOLLOWUSERSUCCESS = "unfollowUserSuccess";
    //关注或取消关注用户失败
    public static final String KEY_ACTION_FOLLOWORUNFOLLOWUSERFAILURE = "followOrUnfollowUserFailure";
    //获取用户未读消息
    public static final String KEY_GET_USER_MSG_UNREAD = "getUserMsgUnread";
    //更新数据库里的用户信息
    public static final String KEY_ACTION_UPDATEUSERINFODB = "updateUserInfoDB";
    //更新数据库用户信息
    public static final String KEY_ACTION_UPDATEUSERDETAILINFODB = "updateUserDetailInfoDB";
    //拉黑
    public static final String KEY_ACTION_BLOCKUSERSUCCESS = "blockUserSuccess";
    //取消拉黑
    public static final String KEY_ACTION_UNBLOCKUSERSUCCESS = "unblockUserSuccess";
    /**
     * The value is feedUpdateNotify.
     */
    public static final String KEY_ACTION_FEED_UPDATE_NOTIFY = "feedUpdateNotify";
    /**
     * The value is feedVolumeClick, which differs from the SPEAKER_UPDATE_NOTIFY wording of the
     * field name.
     */
    public static final String KEY_ACTION_FEED_SPEAKER_UPDATE_NOTIFY = "feedVolumeClick";
    //更新缓存订单状态
    public static final String KEY_ACTION_UPDATECACHEORDERSTATUS = "updateCacheOrderStatus";
    //用户取消订单DB
    public static final String KEY_ACTION_USERCANCELORDERDB = "userCancelOrderDB";
    //接单DB
    public static final String KEY_ACTION_RECEIPTORDERDB = "receiptToRefuseOrderDB";

    //客服
    public static final String KEY_ACTION_CUSTOMER_SERVICE_DISMISS = "customerServiceDismiss";
    /**
     * The value ends in ID in upper case, and that casing is part of the key.
     */
    public static final String KEY_ACTION_CUSTOMER_SERVICE_ORDER_ID = "customerServiceOrderID";

    //青少年模式 RN 返回原生
    public static final String KEY_ACTION_TEENAGER_PATTERN_RN_GOBACK_NATIVE = "teenagerPatternRNGoBackNative";
    //RN - 原生 申请系统通知开关状态
    public static final String KEY_ACTION_REQUEST_SYSTEM_NOTIFICATION_STATUS = "requestSystemNotificationStatus";

    //RN 跳转系统通知权限设置
    public static final String KEY_ACTION_GO_SYSTEM_NOTIFICATION_SETTING = "goSystemNotificationSetting";
    //青少年模式状态变化
    public static final String KEY_ACTION_TEENAGER_PATTERN_STATE_CHANGED = "teenagerPatternStateChanged";

    //跳转订单详情
    public static final String KEY_ACTION_ORDERDETIAL = "plorderDetail";
    /**
     * The value is all lower case, quickorder; the status key on the next line extends the same
     * stem.
     */
    public static final String KEY_ACTION_QUICK_ORDER = "quickorder";
    public static final String KEY_ACTION_QUICK_ORDER_STATUS = "quickorderStatus";

    //游戏-数字炸弹
    public static final String GAME_NUMBER_BOMB = "GAME_NUMBER_BOMB";
    //游戏-剧本杀
    public static final String GAME_MURDER_MYSTERY = "GAME_MURDER_MYSTERY";
    //游戏-剧本杀-主场
    public static final String GAME_MURDER_MYSTERY_MAIN = "GAME_MURDER_MYSTERY_MAIN";

    /************************ 礼物 ************************/
    //显示礼物面板
    public static final String KEY_ACTION_SHOW_GIFT_PANNEL = "showEsportGiftScene";
    //添加礼物面板
    public static final String KEY_ACTION_ATTACH_GIFT_PANNEL = "addEsportGiftScene";
    //移除礼物面板
    public static final String KEY_ACTION_DETACH_GIFT_PANNEL = "removeEsportGiftScene";
    //礼物墙赠送
    public static final String KEY_ACTION_giftWallSend = "giftWallSend";

}
