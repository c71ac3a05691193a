package com.evmebex.chatroom.factory.data.response;

/**
 * Envelope of the treasure-box server's replies whose payload nobody reads: a delivered reply is
 * the success.
 */
public class TreasureBoxHttpResult<T> {
}
