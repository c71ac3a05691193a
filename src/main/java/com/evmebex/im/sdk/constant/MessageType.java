/*
 * Classifies messages and conversations by an integer value, from Unknown at 0 to RNBrocast at 11,
 * with 7 and 8 unassigned. fromValue turns a number into a constant. isChatMessage then separates
 * the conversation kinds from system, notification, command and broadcast traffic.
 */
package com.evmebex.im.sdk.constant;

public enum MessageType {

    Unknown(0),

    /**
     * 系统默认会话
     */
    System(1),

    /**
     * 群聊会话
     */
    Group(2),

    /**
     * 公共号会话
     */
    Public(3),

    /**
     * 点对点聊天会话
     */
    Private(4),

    /**
     * 房间聊天室会话
     */
    RoomChat(5),

    /**
     * 客服会话
     */
    Service(6),

    /**
     * 系统通知类消息
     */
    Notification(9),

    /**
     * 控制消息类
     */
    Command(10),

    /**
     * 组播消息
     */
    RNBrocast(11);

    public int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Starting from Unknown means fromValue never returns null. Unassigned numbers such as 7, 8 or
     * 12 fall through to the default branch and come back as Unknown.
     */
    public static MessageType fromValue(int value) {
        MessageType messageType = MessageType.Unknown;
        switch (value) {
            case 1:
                messageType = System;
                break;
            case 2:
                messageType = Group;
                break;
            case 3:
                messageType = Public;
                break;
            case 4:
                messageType = Private;
                break;
            case 5:
                messageType = RoomChat;
                break;
            case 6:
                messageType = Service;
                break;
            case 9:
                messageType = Notification;
                break;
            case 10:
                messageType = Command;
                break;
            case 11:
                messageType = RNBrocast;
                break;
            default:
                break;
        }
        return messageType;
    }

    /**
     * True only for the five conversation kinds Private, Group, Public, RoomChat and Service.
     * System, Notification, Command, RNBrocast and Unknown all give false.
     */
    public boolean isChatMessage() {
        return this == Private ||
               this == Group ||
               this == Public ||
               this == RoomChat ||
               this == Service;
    }
}
