/*
 * Maps each ChatType ordinal to a case number: Stranger to 1, Friend to 2, and any other type to
 * 0.
 */
package app.share;

import com.evmebex.chat.constant.ChatConsts;

public final class ChatTypeMap {
    public static final int[] $SwitchMap$com$evmebex$chat$constant$ChatConsts$ChatType = new int[ChatConsts.ChatType.values().length];

    static {
        $SwitchMap$com$evmebex$chat$constant$ChatConsts$ChatType[ChatConsts.ChatType.Stranger.ordinal()] = 1;
        $SwitchMap$com$evmebex$chat$constant$ChatConsts$ChatType[ChatConsts.ChatType.Friend.ordinal()] = 2;
    }

    public ChatTypeMap() {
    }
}
