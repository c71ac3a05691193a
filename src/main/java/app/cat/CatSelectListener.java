/*
 * Callback that receives the chosen CatCard together with its Integer index.
 */
package app.cat;

import com.evmebex.android.game.cat.CatCard;

public interface CatSelectListener {
    void onCatSelected(CatCard selected, Integer index);
}
