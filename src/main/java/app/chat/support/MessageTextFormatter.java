/*
 * Turns a chat message into a one-line preview string. getMessageText starts with a sender prefix
 * for group messages, then picks text by content type. The choices are plain text, fixed resource
 * labels, parsed gift details, literal invite strings, or getPlayInviteText, which chooses its
 * wording from the content sub-type and the ext JSON. Some branches return early or assign
 * directly and drop the prefix, while the rest append to it. A null message or a null type yields
 * an empty string.
 */
package app.chat.support;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.oss.R;

import app.chat.picture.GroupTipsParser;
import app.config.UserSession;

public class MessageTextFormatter {

    /**
     * Synchronized on the class, so all callers share one lock. For a group message from "Ann" the
     * prefix is "Ann:", followed for type 2 by the a_0929 label. An empty username uses a_0127 in
     * place of the name and colon.
     */
    public static synchronized String getMessageText(Context context, ChatContentMessage imMessage) {
        if (imMessage == null) {
            return "";
        }
        MessageType messageType = imMessage.getMessageType();
        if (messageType == null) {
            return "";
        }
        String content = "";
        if (messageType == MessageType.Group) {
            content = StringUtils.isEmpty(imMessage.getExtBean().getUsername()) ? context.getResources().getString(R.string.a_0127) : imMessage.getExtBean().getUsername() + ":";
        }
        switch (imMessage.getContentType()) {
            case 1:
                // A result of 0 keeps the sender prefix before the text; any other value returns
                // the text alone.
                int type = GroupTipsParser.parseGroupTips(imMessage.getPayload().getExt());
                if (type == 0) {
                    return content + imMessage.getContent();
                } else {
                    return imMessage.getContent();
                }
            case 2:
                content += context.getResources().getString(R.string.a_0929);
                break;
            case 3:
                content += context.getResources().getString(R.string.a_0120);
                break;
            case 4:
                content += context.getResources().getString(R.string.a_0119);
                break;
            case 5:
                String cardType;
                // An empty card type becomes "0", which matches none of the numbered branches and
                // so falls through to the play-invite wording.
                if (StringUtils.isEmpty(imMessage.getExtBean().getCard_type())) {
                    cardType = "0";
                } else {
                    cardType = imMessage.getExtBean().getCard_type();
                }
                if (StringUtils.isEmpty(cardType)) {
                    content += context.getResources().getString(R.string.a_0008);
                } else {
                    if ("2".equalsIgnoreCase(cardType)) {
                        content += context.getResources().getString(R.string.a_0006);
                    } else if ("3".equalsIgnoreCase(cardType)) {
                        content += context.getResources().getString(R.string.a_0007);
                    } else if ("4".equalsIgnoreCase(cardType)) {
                        content += context.getResources().getString(R.string.a_1474);
                    } else if ("1".equalsIgnoreCase(cardType)) {
                        content += context.getResources().getString(R.string.a_0008);
                    } else if ("5".equalsIgnoreCase(cardType)) {
                        content += context.getResources().getString(R.string.wedding_card_des);
                    } else {
                        // Other card types are described like a play invite
                        content = getPlayInviteText(context, imMessage);
                    }
                }
                break;
            case 6:
                content += context.getResources().getString(R.string.a_0930);
                break;
            case 7:
                // This assigns rather than appends, so the group prefix is discarded for invites.
                content = getPlayInviteText(context, imMessage);
                break;
            case 10:
                content += context.getResources().getString(R.string.a_0121);
                break;
            case 12:
                // The content is parsed as gift JSON, and the send or receive wording is chosen by
                // the message direction. That text is returned without the group prefix. A null
                // parse falls back to the same a_0123 label used for unknown types.
                ChatRoomReceiveGiftBean chatRoomReceiveGiftBean = GSON.create().data(imMessage.getContent()).getSync(ChatRoomReceiveGiftBean.class);
                if (chatRoomReceiveGiftBean != null) {
                    return imMessage.getDirect() == ChatContentMessage.ChatMessageDirect.Send ? ResUtil.getString(R.string.im_send_gift_msg, chatRoomReceiveGiftBean.getGift_num(), chatRoomReceiveGiftBean.getGiftName())
                            : ResUtil.getString(R.string.im_receive_gift_msg, chatRoomReceiveGiftBean.getGift_num(), chatRoomReceiveGiftBean.getGiftName());
                } else {
                    content += context.getResources().getString(R.string.a_0123);
                }
                break;
            case 102:
                // This literal replaces any group prefix.
                content = "[语音通话]";
                break;
            case 104:
                return getEmptyText(imMessage);
            case 105:
                // The sender id is compared as text with the current user id. A match yields the
                // first literal and anything else the second, neither with a prefix.
                if (String.valueOf(imMessage.getSenderId()).equals(UserSession.getHxUserId())) {
                    return "邀请你一起玩[小游戏]-逃乐牌";
                }
                return "邀请一起玩[小游戏]-逃乐牌";

            default:
                content += context.getResources().getString(R.string.a_0123);
                break;
        }
        return content;
    }

    /**
     * Ignores its argument and returns an empty string, so type 104 shows no preview.
     */
    public static String getEmptyText(ChatContentMessage message) {
        return "";
    }

    /**
     * A null or empty sub-type becomes "" and reaches the default label a_1803. The ext string is
     * parsed only when it is non-empty; otherwise a new PlayExt is used.
     */
    public static String getPlayInviteText(Context context, ChatContentMessage message) {
        String sonType = TextUtils.isEmpty(message.getContentSonType()) ? "" : message.getContentSonType();

        String ext = message.getExt();
        PlayExt playExt;
        if (TextUtils.isEmpty(ext)) {
            playExt = new PlayExt();
        } else {
            playExt = JSON.parseObject(ext, PlayExt.class);
        }
        String play = "";
        switch (sonType) {
            case "6002":
            case "0001":
            case "1001":
            case "0002":
            case "1111":
            case "0005":
            case "6006":
            case "5003":
            case "6011":
            case "1006":
            case "1005":
            case "1003":
            case "6009":
            case "6008":
            case "6012":
            case "0004":
            case "1004":
            case "6010":
            case "6019":
            case "1007":
            case "6020":
            case "6007":
            case "0006":
            case "6022":
            case "6021":
            case "6026":
            case "6030":
            case "6024":
            case "10100":
                // The title is inserted with a leading space into the play_invite_tag format; for
                // example, the title "Quiz" becomes the argument " Quiz".
                return String.format(context.getString(R.string.play_invite_tag), " " + playExt.getTitle());
            case "1110":
                // Title and account are joined with no separator.
                play = playExt.getTitle() + playExt.getAccount();
                return play;
            case "10001":
            case "9123":
                play = playExt.getContent();
                return play;
            case "6023":
                play = playExt.getTitle();
                return play;
            case "6025":
            case "0007":
                // Statuses 0 to 5 each map to their own label. Any other status leaves play empty,
                // so the tag is formatted with just a space.
                int inviteStatus = playExt.getInviteStatus();
                switch (inviteStatus) {
                    case 0:
                        play = ResUtil.getString(R.string.a_2627);
                        break;
                    case 1:
                        play = ResUtil.getString(R.string.a_3000011);
                        break;
                    case 2:
                        play = ResUtil.getString(R.string.a_2617);
                        break;
                    case 3:
                        play = ResUtil.getString(R.string.a_0912);
                        break;
                    case 4:
                        play = ResUtil.getString(R.string.a_2624);
                        break;
                    case 5:
                        play = ResUtil.getString(R.string.a_2625);
                        break;
                }
                return String.format(context.getString(R.string.play_invite_tag), " " + play);
            case "6032":
                // Returns the raw title, without the invite tag.
                return playExt.getTitle();
            default:
                play = context.getString(R.string.a_1803);
                break;
        }
        return play;
    }
}
