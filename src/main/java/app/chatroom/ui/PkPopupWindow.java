/*
 * PopupWindow subclass that adds no members of its own.
 */
package app.chatroom.ui;

import android.widget.PopupWindow;

public class PkPopupWindow extends PopupWindow {
}
