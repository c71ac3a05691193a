/*
 * Maps a chat sender's role to a small role-icon drawable, and sets emoji-expanded text on a
 * TextView. The role-3 icon depends on the current room's template, read from ChatRoomSeatManager,
 * so results change with the room the user is in.
 */
package app.chatroom.launch;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.widgets.emoji.SmileUtils;

import app.chatroom.ChatRoomSeatManager;
import app.velnedor.EmptyUtils;

public class ChatRoomViewUtils {

    /**
     * 角色图标: 2=房主, 3=主持/管理员, 其余返回 1
     */
    public static int getRoleIcon(int role) {
        // Every role other than 2 and 3 keeps this default value of 1.
        int room = 1;
        if (role == 2) {
            room = R.drawable.chatroom_icon_fangzhu_small;
        } else if (role == 3) {
            // In template-20 rooms role 3 shows the admin icon; in all other rooms it shows the
            // compere icon.
            if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                room = R.drawable.chatroom_icon_admin_small;
            } else {
                room = R.drawable.chatroom_icon_zhuchi_small;
            }
        }
        return room;
    }

    /**
     * 同 getRoleIcon, 另外 4=系统消息角色
     */
    public static int getRoleIconOrSystem(int role) {
        // Roles 0 to 3 defer to getRoleIcon, so 0 and 1 come back as 1. Role 4 gets the system
        // icon, and any other role, such as 5, also returns 1.
        int room = 1;
        if (role == 0 || role == 1) {
            room = getRoleIcon(role);
        } else if (role == 2) {
            room = getRoleIcon(role);
        } else if (role == 3) {
            room = getRoleIcon(role);
        } else if (role == 4) {
            room = R.drawable.chatroom_icon_xitong_small;
        }
        return room;
    }

    public static void setTextWithEmoji(Context context, TextView textView, SpannableStringBuilder spannableStringBuilder) {
        try {
            // Emoji spans are added to the builder in place; a null or empty builder is set as is.
            if (EmptyUtils.isNotEmpty(spannableStringBuilder)) {
                SmileUtils.addEmojiSmiles(context, spannableStringBuilder);
            }
            textView.setText(spannableStringBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
