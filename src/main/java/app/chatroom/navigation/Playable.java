/*
 * Contract for anything that can be started with a single play call.
 */
package app.chatroom.navigation;

public interface Playable {

    void play();

}
