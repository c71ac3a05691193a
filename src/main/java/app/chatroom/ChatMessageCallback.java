/*
 * Binds PollingListener to lists of ContentMessage subtypes; subclasses supply its methods.
 */
package app.chatroom;

import com.evmebex.im.sdk.bean.ContentMessage;

import app.chatroom.polling.PollingListener;

import java.util.List;

public abstract class ChatMessageCallback implements PollingListener<List<? extends ContentMessage>> {
}
