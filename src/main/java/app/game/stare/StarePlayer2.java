/*
 * Gives a stare player's avatar view and user id.
 */
package app.game.stare;

import android.view.View;

public interface StarePlayer2 {

    View getAvatar();

    long getUserId();
}
