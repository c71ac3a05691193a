/*
 * View callbacks for the poker presenter, taking a typed game result with its wrapped JSON, and
 * the short-words list.
 */
package app.chatroom.poker.mvp;

import com.evmebex.android.game.poker.PokerGameResult;

import app.chatroom.base.mvp.BaseView;

import java.util.List;

public interface PokerView<P extends PokerPresenter> extends BaseView<P> {
    void showGameResult(PokerGameResult result, String result2);
    void showShortWords(List<String> list);
}
