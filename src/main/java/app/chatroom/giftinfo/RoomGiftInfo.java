/*
 * Records which room a gift or headline notice refers to: its id, an optional name, a template
 * number and a kind. Each of the three static factories builds an instance from a different
 * message bean. Only ofRoomGift sets the template and copies the kind from the bean's region.
 * ofHeadline sets only the kind, and ofRocketGift keeps just the room id, leaving the name null.
 */
package app.chatroom.giftinfo;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.main.entity.HeadlineEntity;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRocketGiftBean;

public class RoomGiftInfo {

    /**
     * Stays 0 unless a factory or setKind assigns it.
     */
    public int kind;

    public long roomId;
    public String roomName;

    public int template;

    public RoomGiftInfo(long roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    /**
     * Leaves roomName null, just as the factories that pass null do.
     */
    public RoomGiftInfo(long roomId) {
        this.roomId = roomId;
    }

    // 时间不做保存
    public void setTime(String time) {

    }

    public static RoomGiftInfo ofRoomGift(@NonNull ChatRoomAllRoomShowGiftBean protocol) {
        RoomGiftInfo info = new RoomGiftInfo(protocol.getGiftRoomID(), protocol.getGiftRoomName());
        info.setTemplate(protocol.getGiftRoomTemplate());
        // Reads the server time from TimeManager, but setTime keeps nothing.
        info.setTime(String.valueOf(TimeManager.getInstance().getServiceTime()));
        info.setKind(protocol.getRegion());
        return info;
    }

    public static RoomGiftInfo ofRocketGift(@NonNull ChatRoomRocketGiftBean protocol) {
        // Only the sending room id is kept, so kind and template stay at 0.
        RoomGiftInfo info = new RoomGiftInfo(protocol.getSendRoomId(), null);
        return info;
    }

    public static RoomGiftInfo ofHeadline(@NonNull HeadlineEntity protocol) {
        RoomGiftInfo info = new RoomGiftInfo(protocol.getRoomId(), null);
        // Fixed at 5 rather than read from the entity; the template stays 0.
        info.setKind(5);
        return info;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
