/*
 * Extends the chat message adapter to pick row holders by message type number: type 12 builds a
 * gift row and type 7 an order row. Type 104 gets no built holder, and its reuse hook hands back
 * the given holder unchanged. The constructor passes every argument straight to the adapter.
 */
package app.chat.message.card;

import android.content.Context;

import com.evmebex.android.widgets.ChatListView;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.im.sdk.bean.Conversation;

public class ChatRowFactory extends ChatMessageAdapter {

    public ChatRowFactory(Context activity, ChatListView listView, Conversation conversation, String strtoid, ChatConsts.ChatType chatType) {
        super(activity, listView, conversation, strtoid, chatType);
    }


    @Override
    public BaseChatHolder reuseType7Holder(BaseChatHolder holder) {
        // the holder is reused only when it already is an order holder
        return !(holder instanceof OrderMessageHolder) ? new OrderMessageHolder(activity, this) : holder;
    }

    @Override
    public BaseChatHolder createType12Holder() {
        return new GiftChatRow(activity, this);
    }

    @Override
    public BaseChatHolder createType7Holder() {
        return new OrderMessageHolder(activity, this);
    }

    @Override
    public BaseChatHolder createType104Holder() {
        // Null here means this class builds no holder for type 104.
        return null;
    }

    @Override
    public BaseChatHolder reuseType104Holder(BaseChatHolder holder) {
        return holder;
    }
}
