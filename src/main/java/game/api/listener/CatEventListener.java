/*
 * Game-wide Cat callbacks, fed by CatManager pushes and by successful responses that carry an
 * action; onAuthFailed is inherited for code 40101.
 */
package game.api.listener;

import com.evmebex.android.game.cat.CatBean;
import com.evmebex.android.game.cat.CatOver;

import game.api.GameAuthListener;

public interface CatEventListener extends GameAuthListener {

    void onCatRoomInfo(CatBean data);

    void onCatLoading(CatOver overStatus);


    void onCatStart(CatBean data);


    void onCatAction(int actionType, CatBean data);

    void onCatOver(CatOver overStatus);
}
