/*
 * Parses a JSON action push and forwards it to FriendSync. onActionMessage reads the top-level
 * "action" string. "user_update" and "pubuser_update" pass the whole parsed object to FriendSync.
 * For any other action, the "body" object and its "data" string are extracted and handed to
 * dispatchAction, which picks a FriendSync method by the exact action name. Unknown actions are
 * ignored.
 */
package app.chatroom.im;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.bean.ContentMessage;

/**
 * 好友动作消息路由器
 * 负责解析 IM 消息中的 action 字段，将接受/删除/拉黑/取消拉黑等行为分发到 {@link FriendSync} 中对应的处理方法。
 */
public class FriendActionRouter {

    /**
     * 处理好友动作消息
     *
     * @param context 上下文
     * @param message IM 消息对象，包含 action 与 body 等字段
     */
    public static void onActionMessage(Context context, ContentMessage message) {
        // A null message and empty content both end processing here.
        String content = message != null ? message.getContent() : null;
        if (StringUtils.isEmpty(content)) {
            return;
        }
        // Parse errors and exceptions from any FriendSync call are caught and printed, so a
        // malformed push never reaches the caller.
        try {
            JSONObject actionJson = JSON.parseObject(content);
            // 取外层 action 字段
            String action = actionJson.containsKey("action") ? actionJson.getString("action") : null;
            if (StringUtils.isEmpty(action)) {
                return;
            }
            // 用户信息更新推送（user_update）
            if (action.equals("user_update")) {
                FriendSync.syncFriendList(actionJson);
                return;
            }
            // 公众号用户更新推送（pubuser_update）
            if (action.equals("pubuser_update")) {
                FriendSync.syncPublicMembers(actionJson);
                return;
            }
            // 提取 body 对象及 data 字符串
            JSONObject bodyObj = actionJson.containsKey("body") ? actionJson.getJSONObject("body") : null;
            // A missing body or a missing data key both yield null, and processing goes on with
            // nulls. Of the branches below, only "acceptfriend" uses data.
            String data = bodyObj != null && bodyObj.containsKey("data") ? bodyObj.getString("data") : null;
            // 派发到具体的好友处理分支
            dispatchAction(context, data, bodyObj, action, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 action 派发到具体的好友处理分支
     */
    public static void dispatchAction(Context context, String data, JSONObject bodyObj,
                                       String action, ContentMessage message) {
        // Matching is exact and case-sensitive, so "unblockUser" must arrive spelled exactly that
        // way. A null action passed in directly would throw NullPointerException from the String
        // switch.
        switch (action) {
            case "acceptfriend":
                // 接受好友
                FriendSync.onFriendAccepted(data, bodyObj, context);
                break;
            case "deletefriend":
                // 删除好友
                FriendSync.removeFriendRecord(bodyObj);
                break;
            case "banstranger":
                // 陌生人拉黑
                FriendSync.removeFriendFromJson(bodyObj);
                break;
            case "banfriend":
                // 好友拉黑
                FriendSync.convertFriendToStranger(bodyObj);
                break;
            case "unblockUser":
                // 取消拉黑
                FriendSync.unblockUser(bodyObj);
                break;
            default:
                break;
        }
    }
}
