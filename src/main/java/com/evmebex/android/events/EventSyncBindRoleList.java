package com.evmebex.android.events;

/**
 * 绑定角色列表同步后发送
 */
public class EventSyncBindRoleList {
}
