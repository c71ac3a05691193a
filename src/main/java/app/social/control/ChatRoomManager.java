package app.social.control;

import android.app.Activity;
import android.content.Context;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;

/**
 * 聊天室管理器
 *
 */
public interface ChatRoomManager {

    /**
     * 加入聊天室
     *
     * @param context
     * @param roomId
     */
    void enterRoom(Context context, long roomId, String from);

    /**
     * 离开聊天室
     *
     * @param context
     * @param roomId
     */
    void leaveRoom(Context context, long roomId, String from);

    /**
     * 聊天室是否开启
     *
     * @return
     */
    boolean isRoomOpen();

    /**
     * 聊天室Activity
     *
     * @return
     */
    Activity getRoomActivity();

    /**
     * 更新聊天室信息
     *
     * @param signTag
     * @param online
     */
    void updateRoomStatus(String signTag, int online);

    /**
     * 获取聊天室ID
     *
     * @return
     */
    String getRoomId();

    /**
     * 聊天室主人UID
     *
     * @return
     */
    long getRoomOwnerId();

    /**
     * 设置聊天室是否静音
     *
     * @param isMuted
     */
    void setRoomMuted(boolean isMuted);

    /**
     * 当前聊天室用户
     *
     * @return
     */
    ChatRoomUserEntity getCurrentRoomUser();

    /**
     * Implementations decide what is reset; nothing in this interface orders this call relative to
     * leaveRoom or destory.
     */
    void clearRoomState();

    /**
     * Implementations must override this exact name. VoiceCallController declares a method with
     * the same name, so one class implementing both gets a single shared destory.
     */
    void destory();

    /**
     * : 是否聊天室管理员
     *
     * @param roomId
     * @return
     */
    boolean isRoomAdmin(String roomId);

    /**
     * Whether the user is in the room that is open now.
     */
    boolean isInRoom(String userId);

    /**
     * : 获取聊天室在线人数
     *
     * @return
     */
    int getRoomOnlineCount();

    /**
     * : 是否聊天室成员
     *
     * @param roomId
     * @return
     */
    boolean isRoomMember(String roomId);

    /**
     * : 打开聊天室内部组件
     *
     * @param context
     * @param roomId
     */
    void openRoom(Activity context, String roomId);

    /**
     * 加入聊天室
     *
     * @param context
     * @param entity
     */
    void joinRoom(Context context, ChatRoomEntity entity);

    /**
     * : 带密码加入聊天室
     *
     * @param passWord
     */
    void joinRoomWithPassword(Context context, ChatRoomEntity entity, String passWord);
}
