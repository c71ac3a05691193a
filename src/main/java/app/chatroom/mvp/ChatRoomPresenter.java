package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * Declares what the chat room screen can ask of its presenter: entering and leaving rooms, loading
 * room data, moderation, seats, room settings, gifts, red packets and rewards. Its MvpPresenter
 * type argument pairs it with ChatRoomView. Every method returns void, so any result can only come
 * back through that view's callbacks.
 */
public interface ChatRoomPresenter extends MvpPresenter<ChatRoomView> {

    /**
     * Enters by a String code, whereas enterRoom takes a numeric id and enterRoomSeat also names a
     * user.
     */
    void enterRoomByCode(String code);

    void enterRoom(long roomId);

    void enterRoomSeat(long roomId, long userId);

    void loadRoomInfo();

    void loadRoomByName(String name);

    void loadRoomMembers(long seatType);


    void refreshRoomInfo(long roomId);

    /**
     * Takes the user id as a String, whereas blockUser takes a long.
     */
    void blockUserByName(String userId);

    void blockUser(long userId);

    void setUserMute(long userId, int mute);

    void followRoom(long roomId);

    void unfollowRoom(long roomId);

    void sendHeartbeat(long roomId);

    void searchRoom(String roomName);

    void closeRoom(long roomId);

    /**
     * Takes one field and value pair plus an untyped Object-to-Object map.
     */
    void updateRoomSettings(String field, String value, HashMap<Object, Object> map);

    void createRoom(String name, String avatar, String notice, int password, int ownerSeat, List<Integer> locks);

    void setRoomSwitch(String field, boolean enabled);

    void searchRoomsByTags(String keyword, long type, List<Integer> tags);

    void loadRoomPage(String sort);

    void loadRoomHistory(String sort);

    void removeRoomAdmin(long userId);

    void leaveRoom(long roomId);

    void applySeat(long roomId, String seatId);

    void changeSeat(long roomId, String fromSeatId, String toSeatId);


    void transferRoomOwner(long roomId, long userId);


    void loadRoomBanner(long roomType);

    void loadRoomGifts(long giftType);


    void checkRoomName(String name);

    void checkRoomCode(String code, int count);

    void setRoomPassword(long roomId, String password);

    void submitRoomInfo(long roomId, String key, String value);

    void sendSystemMessage(long roomId, int messageType, String extra);

    /**
     * One call covers every id in userIds, and the same gift arguments apply to all of them.
     */
    void sendGiftToMany(long[] userIds, long roomId, int giftType, long giftId, int giftCount,
                        boolean combo, int comboTimes, long giftIndex, String groupId);

    void sendBatchGiftWithEffect(long[] userIds, long roomId, long giftId, int comboType,
                                 long giftType, int comboTimes, int quantity, boolean allReceive,
                                 int userType, long giftIndex, String groupId);

    /**
     * Receivers are given twice, as the userIds array and as the receiverIds string, while
     * seatReceive and allReceive are passed as ints.
     */
    void sendBatchRedPacket(long[] userIds, long roomId, long totalAmount, long count, int type,
                            int seatReceive, String receiverIds, int seatIndex, int allReceive);

    /**
     * Unlike the other batch calls, this one takes no roomId.
     */
    void sendBatchReward(long[] userIds, long totalPoints, long totalAmount, long count,
                         int seatIndex, long seatReceive, int receiverType, int allReceive);

    void setRoomMemberRole(long roomId, long ownerId, int role);

    /**
     * Here extra is an Object, whereas sendSystemMessage takes a String.
     */
    void sendMessageWithExtra(long roomId, int messageType, Object extra);

    void loadRoomConfig();
}
