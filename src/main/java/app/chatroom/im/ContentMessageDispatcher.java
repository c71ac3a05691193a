/*
 * Routes a content message to a handler in MessageDispatcher2 chosen by its type string.
 * onContentMessage is the guarded entry: it drops messages with no content and catches any
 * exception thrown while routing, then calls routeContentMessage, which maps each known type code
 * to one handler and ignores the rest.
 */
package app.chatroom.im;

import android.content.Context;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.message.handler.MessageDispatcher2;

/**
 * 聊天系统内统一的内容消息分发器。
 *
 * <p>根据 type 将 content 消息路由至 {@link MessageDispatcher2} 中的各 handler 方法。
 * 若 content 为空直接忽略。
 */
public class ContentMessageDispatcher {

    /**
     * 分发聊天系统中的内容消息到对应 handler。
     *
     * @param context Context
     * @param msg     消息体，null 时忽略
     * @param type    消息类型标识
     */
    public static void onContentMessage(Context context, ContentMessage msg, String type) {
        // A null msg yields a null content instead of being dereferenced, so the emptiness check
        // below also covers a missing message.
        String content = msg == null ? null : msg.getContent();
        if (StringUtils.isEmpty(content)) return;

        // Exceptions from any handler are printed and not rethrown, so one bad message never
        // reaches the caller.
        try {
            routeContentMessage(context, type, content, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and unguarded: callers that skip onContentMessage get no content check and no
     * exception handling. A null type throws NullPointerException from the string switch.
     */
    public static void routeContentMessage(Context context, String type, String content, ContentMessage msg) {
        switch (type) {

            // Handler numbers do not follow code order: "1002" goes to handleMyMessage1, "1003" to
            // handleMyMessage10, "1012" to handleMyMessage2.
            case "1002":
                MessageDispatcher2.handleMyMessage1(context, type, content, msg);
                break;
            case "1003":
                MessageDispatcher2.handleMyMessage10(context, type, content, msg);
                break;
            case "1004":
                MessageDispatcher2.handleMyMessage13(context, type, content, msg);
                break;
            case "1005":
                MessageDispatcher2.handleMyMessage8(context, type, content, msg);
                break;
            case "1006":
                MessageDispatcher2.handleMyMessage11(context, type, content, msg);
                break;
            case "1007":
                MessageDispatcher2.handleMyMessage14(context, type, content, msg);
                break;
            case "1008":
                MessageDispatcher2.handleMyMessage3(context, type, content, msg);
                break;
            case "1009":
                MessageDispatcher2.handleMyMessage7(context, type, content, msg);
                break;
            case "1010":
                MessageDispatcher2.handleMyMessage4(context, type, content, msg);
                break;
            case "1011":
                MessageDispatcher2.handleMyMessage12(context, type, content, msg);
                break;
            case "1012":
                MessageDispatcher2.handleMyMessage2(context, type, content, msg);
                break;
            case "1013":
                MessageDispatcher2.handleMyMessage9(context, type, content, msg);
                break;
            case "1014":
                MessageDispatcher2.handleMyMessage6(context, type, content, msg);
                break;
            case "1015":
                MessageDispatcher2.handleMyMessage5(context, type, content, msg);
                break;
            // This handler takes msg before content and is not passed the type.
            case "2001":
                MessageDispatcher2.handleYardMessage(context, msg, content);
                break;
            // Unknown types are dropped without any signal.
            default:
                break;
        }
    }
}
