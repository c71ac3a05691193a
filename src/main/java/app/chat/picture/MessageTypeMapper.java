package app.chat.picture;

/**
 * The analytics name of a chat message's content type, as the send-failure reports give it
 * ("msgTpye"): the types that the chat rows tell apart, anything else "其他".
 */
public class MessageTypeMapper {

    public static String getTypeName(int contentType) {
        switch (contentType) {
            case 1:
                return "文本";
            case 2:
                return "表情";
            case 3:
                return "图片";
            case 4:
                return "语音";
            case 5:
                return "名片";
            case 6:
                return "分享";
            case 102:
                return "语音通话";
            case 105:
                return "游戏匹配";
            default:
                return "其他";
        }
    }
}
