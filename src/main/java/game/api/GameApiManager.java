/*
 * Holds one process-wide table of in-flight GameRequest objects, keyed by the targetId that
 * GameRequest.send gets back, and passes event listeners on to the Stare, Poker and Cat dispatch
 * managers. Requests are added when sent. Each manager's handleResponse looks a request up by the
 * response uuid and removes it.
 */
package game.api;

import game.api.dispatch.CatManager;
import game.api.dispatch.PokerManager;
import game.api.dispatch.StareManager;
import game.api.listener.CatEventListener;
import game.api.listener.PokerEventListener;
import game.api.listener.StareEventListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameApiManager {
    public volatile static GameApiManager instance;
    /**
     * Static and shared by all three managers. ConcurrentHashMap rejects null keys, so a null
     * targetId throws inside addRequest, and send's catch reports it.
     */
    public static final Map<String, GameRequest> requests = new ConcurrentHashMap<>();

    public static GameApiManager getInstance() {
        if (instance == null) {
            synchronized (GameApiManager.class) {
                if (instance == null) {
                    instance = new GameApiManager();
                }
            }
        }
        return instance;
    }


    public void setStareListener(StareEventListener listener) {
        StareManager.getInstance().setListener(listener);
    }

    /**
     * Empties the shared map and drops the singleton, so the next getInstance builds a new one.
     * Listeners already set on the managers stay in place.
     */
    public void release() {
        clearRequests();
        instance = null;
    }

    public void setPokerListener(PokerEventListener listener) {
        PokerManager.getInstance().setListener(listener);
    }

    public void setCatListener(CatEventListener listener) {
        CatManager.getInstance().setListener(listener);
    }

    public void addRequest(GameRequest request) {
        if (request == null) return;
        // A later request with the same targetId replaces the earlier entry.
        requests.put(request.targetId, request);
        onRequestsChanged();
    }

    public void removeRequest(String requestId) {
        if (requests == null) return;
        requests.remove(requestId);
        onRequestsChanged();
    }

    public void clearRequests() {
        requests.clear();
    }

    public final void onRequestsChanged() {
    }

}
