package com.evmebex.android.events;

/**
 * 需要绑定游戏时发送
 */
public class EventProfileNeedBindGame {
}
