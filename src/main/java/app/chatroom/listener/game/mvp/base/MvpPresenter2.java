/*
 * Empty marker interface used as the presenter bound for the base view and presenter types.
 */
package app.chatroom.listener.game.mvp.base;

public interface MvpPresenter2 {
}
