package game.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.im.sdk.util.IMConfigToolkit;

import java.util.function.BooleanSupplier;

import app.config.UserSession;
import app.im.stub.ImStubServer;
import app.push.PushServiceClient;
import im.connect.ConnectionManager;
import state.IMState;
import app.gift.AppStart;

/**
 * The IM stand-in that plays the game server: the user signs in to it through the app's IM service, the
 * game requests the room sends arrive there, and the test answers them or pushes game state back.
 */
public final class GameIm {
    public final ImStubServer server;
    public final String userId;

    private GameIm(ImStubServer server, String userId) {
        this.server = server;
        this.userId = userId;
    }

    public static GameIm signIn(String userId) throws Exception {
        ImStubServer server = AppStart.im();
        UserSession.setHxUserId(userId);
        server.setToken(userId, "im-token");
        IMConfigToolkit.putUserId(userId);
        IMConfigToolkit.putCookie("im-token");
        // the client of an earlier test's service is not this one's
        PushServiceClient.instance = null;
        PushServiceClient.getInstance().bind();
        await(() -> server.isSignedIn(userId) && IMState.isLoggedIn());
        return new GameIm(server, userId);
    }

    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the room's next game request on this path and returns it. */
    public ImStubServer.JingRequest request(String path) {
        await(() -> server.jingRequests.stream().anyMatch(r -> r.path.equals(path)));
        for (ImStubServer.JingRequest r : server.jingRequests) {
            if (r.path.equals(path)) {
                server.jingRequests.remove(r);
                return r;
            }
        }
        throw new AssertionError("no game request " + path + " among " + server.jingRequests);
    }

    /** Answers a request as the game server does. */
    public void answer(ImStubServer.JingRequest request, String data) throws Exception {
        server.jingRespond(userId, request.uuid, request.service, request.path, 0, "", data);
    }

    /** Pushes game state to the user. */
    public void push(String service, String path, String data) throws Exception {
        server.jingRespond(userId, "push-" + System.nanoTime(), service, path, 0, "", data);
    }

    public void stop() {
        ConnectionManager.getInstance().disconnect();
        server.stop();
    }
}
