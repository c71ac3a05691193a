/*
 * A PopupWindow subclass that adds no behavior of its own.
 */
package app.chatroom.ui;

import android.widget.PopupWindow;

public class ChatRoomPopupWindow extends PopupWindow
{
}
