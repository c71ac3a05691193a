/*
 * Binds chat-room message rows for a list, choosing the row layout from each message's item type
 * and handing the actual binding to ChatRoomMsgRenderer. The constructor registers a layout for
 * every handled view type, and convert later switches on that same type to pick a renderer call.
 * The isSelf flag steers several cases toward a colored or background variant when true, and
 * toward a plain or no-background variant when false. Types without a case in convert keep their
 * inflated layout unbound and are only logged.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;

import app.chatroom.render.ChatRoomMsgRenderer;

import java.util.List;

public class NewPersonMsgListAdapter extends BaseMultiItemQuickAdapter<ChatRoomListMsgBean, BaseViewHolder> {

    /**
     * Read on every bind, so changing it affects rows bound afterwards. The two-argument
     * constructor sets it only after all layouts are registered.
     */
    public boolean isSelf = false;
    /**
     * Each addItemType pairs a view type with a layout, and several types share one layout. Types
     * 11, 6, 12 and 15 all use the system-notify layout.
     */
    public NewPersonMsgListAdapter(List<ChatRoomListMsgBean> msgBeanList) {
        super(msgBeanList);
        addItemType(2, R.layout.item_newperson_msg_receive_new);
        addItemType(11, R.layout.item_newperson_msg_sys_notify_new);
        addItemType(6, R.layout.item_newperson_msg_sys_notify_new);
        addItemType(12, R.layout.item_newperson_msg_sys_notify_new);
        addItemType(15, R.layout.item_newperson_msg_sys_notify_new);
        addItemType(8, R.layout.item_new_person_msg_big_emoji_receive_new);

        // Thirteen types share the empty layout. Of these, only type 5 gets a case in convert; the
        // rest fall to the default branch and are left as inflated.
        addItemType(1, R.layout.item_newperson_msg_empty_new);
        addItemType(5, R.layout.item_newperson_msg_empty_new);
        addItemType(3, R.layout.item_newperson_msg_empty_new);
        addItemType(7, R.layout.item_newperson_msg_empty_new);
        addItemType(9, R.layout.item_newperson_msg_empty_new);
        addItemType(10, R.layout.item_newperson_msg_empty_new);
        addItemType(14, R.layout.item_newperson_msg_empty_new);
        addItemType(101, R.layout.item_newperson_msg_empty_new);
        addItemType(17, R.layout.item_newperson_msg_empty_new);
        addItemType(16, R.layout.item_newperson_msg_empty_new);
        addItemType(19, R.layout.item_newperson_msg_empty_new);
        addItemType(18, R.layout.item_newperson_msg_empty_new);
        addItemType(13, R.layout.item_newperson_msg_empty_new);
    }

    public NewPersonMsgListAdapter(boolean isSelf,List<ChatRoomListMsgBean> msgBeanList) {
        // Delegates first so the layout table is complete before the flag is stored.
        this(msgBeanList);
        this.isSelf = isSelf;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomListMsgBean item) {
        // Null guard: a missing holder or item leaves the row exactly as inflated.
        if (helper == null || item == null) {
            return;
        }

        // Switches on the holder's view type rather than the item, so the binding always matches
        // the layout that was chosen for this row.
        switch (helper.getItemViewType()) {
            // Type 6 and types 12/15 behave identically. When isSelf is true they use
            // bindMsgByType with true; otherwise they use the no-background variant with false.
            case 6: {
                if(isSelf){
                    ChatRoomMsgRenderer.bindMsgByType(true,helper,item);
                }else{
                    ChatRoomMsgRenderer.bindMsgByTypeNoBg(false,helper,item);
                }
                break;
            }
            case 12:
            case 15:
                if(isSelf){
                    ChatRoomMsgRenderer.bindMsgByType(true,helper,item);
                }else{
                    ChatRoomMsgRenderer.bindMsgByTypeNoBg(false,helper,item);
                }
                break;
            case 2: {
                //群文本消息
                if (isSelf) {
                    ChatRoomMsgRenderer.bindUserChatColoredMsg(helper, item);
                } else {
                    ChatRoomMsgRenderer.bindUserChatMsg(helper, item);
                }
                break;
            }
            case 11: {
                //系统通知消息
                if (isSelf) {
                    ChatRoomMsgRenderer.bindSysNotifyColorMsg(helper, item);
                } else {
                    ChatRoomMsgRenderer.bindSysNotifyMsg(helper, item);
                }
                break;
            }
            // Type 5 is bound the same way whatever isSelf is, even though its layout is the
            // shared empty one.
            case 5:
                ChatRoomMsgRenderer.bindEnterRoomMsg(helper, item);
                break;
            case 8: {
                // The only case that passes isSelf into the renderer instead of branching on it
                // here.
                ChatRoomMsgRenderer.bindBigEmojiMsg(isSelf , helper, item);//大表情
                break;
            }
            default: {
                // For example, a type 101 row reaches this branch, logs "101", and shows the bare
                // empty layout.
                LogUtils.e("=====", "" + helper.getItemViewType());
                break;
            }
        }
    }
}
