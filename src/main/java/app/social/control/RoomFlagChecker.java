/*
 * Single boolean query, handed out by ModuleHolder.getRoomFlagChecker.
 */
package app.social.control;

/**
 * 房间标识检查接口
 *
 */
public interface RoomFlagChecker {
    boolean isEnabled();
}
