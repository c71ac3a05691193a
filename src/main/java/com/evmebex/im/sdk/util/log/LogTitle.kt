/*
 * Central set of log prefix strings, each ending in a colon and a space. They are passed to
 * IMLogger so that log lines can be grouped by subsystem.
 */
package com.evmebex.im.sdk.util.log

/**
 * Most values repeat their constant name. CONTROL_MANAGER_PREFIX and PUSH_MANAGER_PREFIX instead
 * hold IM_CONTROL_MANAGER and IM_PUSH_MANAGER, so searching logs for those areas needs the value,
 * not the constant name.
 */
object LogTitle {
    /**
     * IM服务控制中心
     */
    const val CONTROL_MANAGER_PREFIX: String = "IM_CONTROL_MANAGER: "

    /**
     * IM心跳检测管理
     */
    const val HEARTBEAT_PREFIX: String = "HEARTBEAT_PREFIX: "

    /**
     * IM会话管理
     */
    const val SESSION_CHANNEL_PREFIX: String = "SESSION_CHANNEL_PREFIX: "

    /**
     * IM连接管理
     */
    const val IM_CONNECTION_PREFIX: String = "IM_CONNECTION_PREFIX: "

    /**
     * IM服务外部管理
     */
    const val IM_OUTER_PREFIX: String = "IM_OUTER_PREFIX: "

    /**
     * 消息处理管理
     */
    const val MESSAGE_HANDLER_PREFIX: String = "MESSAGE_HANDLER_PREFIX: "

    /**
     * IM相关连接信息
     */
    const val CONNECT_INFO_PREFIX: String = "CONNECT_INFO_PREFIX: "

    /**
     * ACCESS_TOKEN 受保管理
     */
    const val ACCESS_TOKEN_PREFIX: String = "ACCESS_TOKEN_PREFIX: "

    /**
     * 消息服务初始化
     */
    const val PUSH_SERVICE_PREFIX: String = "PUSH_SERVICE_PREFIX: "

    /**
     * 消息服务配置初始化
     */
    const val CHECK_RUNTIME_PREFIX: String = "CHECK_RUNTIME_PREFIX: "

    /**
     * SDK需要的推送相关业务实现
     */
    const val PUSH_MANAGER_PREFIX: String = "IM_PUSH_MANAGER: "

    /**
     * 真实进程的回调信息
     */
    const val PROCESS_CALLBACK_PREFIX: String = "PROCESS_CALLBACK_PREFIX: "

    /**
     * 设备是否能用标志位更新
     */
    const val NETWORK_UPDATE_PREFIX: String = "NETWORK_UPDATE_PREFIX: "

    /**
     * 服务授权认证结果
     */
    const val AUTHENTICATION_PREFIX: String = "AUTHENTICATION_PREFIX: "

    /**
     * 设备绑定服务
     */
    const val BIND_DEVICE_PREFIX: String = "BIND_DEVICE_PREFIX: "

    /**
     * 唤醒服务
     */
    const val WAKE_SERVICE_PREFIX: String = "WAKE_SERVICE_PREFIX: "

}
