/*
 * Lets a player report when an entrance animation starts and ends.
 */
package chatroom.jcdh.anim;

public interface AnimationCallback {
    void onAnimationStart();

    void onAnimationEnd();
}
