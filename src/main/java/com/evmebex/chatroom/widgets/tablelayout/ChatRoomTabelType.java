package com.evmebex.chatroom.widgets.tablelayout;

/**
 * One tab of the room's gift panel: its kind (1 to 5, see ChatRoomTabManager.buildTabs) and its
 * label. Two tabs are the same tab when their ids are equal.
 */
public class ChatRoomTabelType {

    public final int id;
    public final String text;

    public ChatRoomTabelType(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatRoomTabelType && ((ChatRoomTabelType) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
