/*
 * Groups enums of registration ids for observer kinds; several pair Invalid with -1 and Primary
 * with 0.
 */
package com.evmebex.im.component.base.define

/**
 * 目的在于定一个注册标识值，用于注册观察者种类所使用到的参数
 */
class SubscribeType {

    /**
     * 通用大类型
     */
    enum class CommonType(val value: Int) {
        Invalid(-1);
        /**
         * The empty companion object gives a target for extension functions called on the enum
         * type itself.
         */
        companion object
    }

    /**
     * 游戏大类型
     */
    enum class GameType(val value: Int) {
        Invalid(-1), Primary(0);
        companion object
    }

    /**
     * 游戏中服务消息标识
     */
    enum class ServiceType(val value: Int) {
        Invalid( -1 ), Primary(0 );
        companion object
    }

    /**
     * 游戏中认证消息类型
     */
    enum class AuthType(val value: Int) {
        Invalid( -1 ), Primary(0 );
        companion object
    }

    /**
     * 群消息类型
     */
    enum class GroupType {
    }

    /**
     * 私聊消息类型
     */
    enum class PrivateType {
    }

    /**
     * 聊天室消息
     */
    enum class ChatRoomType(val value: Int) {
        /**
         * Values repeat across enums, so an Int value alone cannot tell which enum it came from;
         * Bullet's 1 appears only here.
         */
        Invalid(-1), Primary(0), Bullet(1);
        companion object
    }

    /**
     * 登录、登出、被踢
     */
    enum class CmdType{

    }
}
