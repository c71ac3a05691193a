/*
 * String constants used as action names for in-process broadcasts sent and received through
 * BroadcastCenter. A receiver registers an IntentFilter with one of these values, and a sender
 * sets the same value on its Intent. Matching compares the exact string value, not the constant's
 * name. Several values differ from their names in wording or case, so senders and receivers should
 * both use the constant. BasicFragment listens for ACTION_RN_STATUS_CONTROL.
 */
package com.evmebex.android.lib.broadcast;

public class BaseActionHolder {
    
    /**
     * 请在这个文件里面定义通用基础广播action
     */
    
    public static final String ACTION_CHAT_ROOM_CONNECTION_STATUS = "chat_room_connection_status";
    
    /**
     * 桌面 -》 后台
     */
    public static final String ACTION_DESK_TO_BACKGROUND = "ACTION_DESK_TO_BACKGROUND";
    
    /**
     * 后台  -》  桌面
     */
    public static final String ACTION_BACKGROUND_TO_DESK = "ACTION_BACKGROUND_TO_DESK";
    
    
    /**
     * 更新点赞状态
     */
    public static final String ACTION_UPDATE_LIKE_STATUS = "ACTION_UPDATE_LIKE_STATUS";
    
    /**
     * tab回到顶部
     */
    public static final String ACTION_BACK_TOP = "homeBackToTop";
    
    /**
     * 我的回到顶部
     */
    public static final String ACTION_MY_BACK_TOP = "myBackToTop";
    
    
    /**
     * 娱乐回到顶部
     */
    public static final String ACTION_YULE_BACK_TOP = "yuLeBackToTop";
    
    /**
     * 首页-》发现 回到顶部
     */
    public static final String ACTION_FIND_BACK_TOP = "communityBackToTop";
    
    /**
     * 设置新版本广播
     */
    public static final String SETTING_NEW_VERSION = "SETTING_NEW_VERSION";
    
    /**
     * 打开 MainActivity 广播
     */
    public static final String ACTION_SWITH_MAIN = "ACTION_SWITH_MAIN";
    
    /**
     * 更换标签 广播
     */
    public static final String ACTION_UPDAYA_TAG = "ACTION_UPDAYA_TAG";
    
    /**
     * Live冲突的广播
     */
    public static final String ACTION_LIVE_CONFLICT_DIALOG = "ACTION_LIVE_CONFLICT_DIALOG";
    
    /**
     * 头戴式耳机监听
     */
    public static final String HEADSET_PLUG_ACTION = "android.intent.action.HEADSET_PLUG";
    
    /**
     * 小语音播放 开启广播
     */
    public static final String ACTION_VOICE_PLAY_START = "android.intent.action.IMCHAT.START";
    
    /**
     * 小语音播放 关闭广播
     */
    public static final String ACTION_VOICE_PLAY_STOP = "android.intent.action.IMCHAT.STOP";
    
    /**
     * 粮票预冲值成功，
     */
    public static final String GOULIANG_PREPAID_SUC = "com.evmebex.android.pay.activity.gotoPrepaidActivity.suc";
    
    /**
     * 充值成功
     */
    public static final String RECHARGE_SUCCEED = "RECHARGE_SUCCEED";
    
    /**
     * 更新动态列表
     */
    public static final String ACTION_UPDATE_DYC_LIST = "ACTION_UPDATE_DYC_LIST";
    
    /**
     * 停止语音通话
     */
    public static final String ACTION_STOP_VOICE_OR_VIDEO = "ACTION_STOP_VOICE_OR_VIDEO";
    
    /**
     * 开始语音通话
     */
    public static final String ACTION_VOICE_CALL_IN = "ACTION_VOICE_CALL_IN";
    
    /**
     * 语音通话结束
     */
    public static final String ACTION_VOICE_CALL_END = "ACTION_VOICE_CALL_END";
    
    /**
     * 动态消息数
     */
    public static final String ACTION_DYC_NUMBER = "ACTION_DYC_NUMBER";
    
    /**
     * 后台管理消息类型广播
     */
    public static final String ACTION_CUSTOMER_MSG = "ACTION_CUSTOMER_MSG";
    
    /**
     * 关注信息广播
     */
    public static final String ACTION_USER_FOLLOW = "ACTION_USER_FOLLOW";
    
    /**
     * 粉丝团广播
     */
    public static final String ACTION_FANS_TEAM = "ACTION_FANS_TEAM";
    
    /**
     * Like most entries below, the value repeats the constant's name, so using the constant or the
     * literal gives the same match.
     */
    public static final String ACTION_CHECK_USER_BLACK = "ACTION_CHECK_USER_BLACK";
    
    public static final String ACTION_FEED_UNREADCOUNT = "ACTION_FEED_UNREADCOUNT";
    
    public static final String ACTION_FEED_LBS="ACTION_FEED_LBS";
    
    public static final String ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW = "ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW";
    
    public static final String ACTION_MAIN_ACTIVITY_CHATROOM_SWITCH = "ACTION_MAIN_ACTIVITY_CHATROOM_SWITCH";
    
    public static final String ACTION_MAIN_ACTIVITY_CHATROOM_POPUP = "ACTION_MAIN_ACTIVITY_CHATROOM_POPUP";
    
    /**
     * Lowercase value: action matching is case-sensitive, so an uppercase spelling of this name
     * would not reach receivers of this constant.
     */
    public static final String ACTION_CUSTOMER_SERVICE_TEXT = "action_customer_service_text";
    
    /**
     * Also lowercase and distinct from the previous value, so the two register and fire
     * separately.
     */
    public static final String ACTION_CUSTOMER_SERVICE_RESEND_TEXT = "action_customer_service_resend_text";
    
    public static final String ACTION_ADD_MUSIC = "ACTION_ADD_MUSIC";
    
    public static final String ACTION_DELETE_MEDIA = "ACTION_DELETE_MEDIA";
    
    public static final String ACTION_EVENT_NEW_CMDSYSMESSAGE = "ACTION_EVENT_NEW_CMDSYSMESSAGE";
    
    public static final String ACTION_ME_ACTIVITY_CENTER_RED_POINT = "ACTION_ME_ACTIVITY_CENTER_RED_POINT";
    
    public static final String ACTION_ME_STORE_MSG = "ACTION_ME_STORE_MSG";
    
    public static final String ACTION_ME_CP_MSG = "ACTION_ME_CP_MSG";
    
    public static final String ACTION_ME_VIP_CENTER_RED_POINT = "ACTION_ME_VIP_CENTER_RED_POINT";
    
    public static final String ACTION_ME_VISIT_MSG = "ACTION_ME_VISIT_MSG";
    
    /**
     * Separate value from the RN status and fits-system-windows actions; a receiver for one does
     * not get the others.
     */
    public static final String ACTION_RN_DID_MOUNT = "ACTION_RN_DID_MOUNT";
    
    public static final String ACTION_APP_STATE_CHANGE = "ACTION_APP_STATE_CHANGE";
    /**
     * Different value from ACTION_RN_STATUS_CONTROL, so broadcasts sent with this constant are not
     * handled by BasicFragment's receiver, which registers only for the status-control action.
     */
    public static final String ACTION_RN_FITS_SYSTEM_WINDOWS_CONTROL = "ACTION_RN_FITS_SYSTEM_WINDOWS_CONTROL";
    
    /** 进入彩蛋的那部 */
    public static final String ACTION_EGRET_GAME_START = "action_egret_game_start";
    
    /**
     * This group uses lowercase values with an "action_" prefix; they must be matched exactly as
     * written.
     */
    public static final String ACTION_EGRET_GAME_INVITE = "action_egret_game_invite";

    public static final String ACTION_EGRET_GAME_PUSH_HINT = "action_egret_game_push_hint";
    
    public static final String ACTION_EGRET_GAME_IGNORE = "action_egret_game_ignore";

    
    /**
     * Lowercase value, matched exactly as written.
     */
    public static final String ACTION_QUICK_ORDER_STATUS = "action_quick_order_status";
    
    public static final String ACTION_QUICK_ORDER_START = "action_quick_order_start";

    public static final String ACTION_HIDE_LOADING = "ACTION_HIDE_LOADING";
    /**
     * BasicFragment registers for this action only when rnControl() is true, and reads a boolean
     * "isFit" extra from it to set fitsSystemWindows on the root view.
     */
    public static final String ACTION_RN_STATUS_CONTROL = "ACTION_RN_STATUS_CONTROL";

    public static final String ACTION_LIVE_CONFLICT = "ACTION_LIVE_CONFLICT";

    /**
     * These three values equal their names; each needs its own registration because a filter
     * matches only the actions it lists.
     */
    public static  final String  ACTION_ACCOUNT_CONFLICT="ACTION_ACCOUNT_CONFLICT";
    public static  final String ACTION_TOKEN_FAIL="ACTION_TOKEN_FAIL";
    public static  final String ACTION_ACCOUNT_REMOVED="ACTION_ACCOUNT_REMOVED";
}
