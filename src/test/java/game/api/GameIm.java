package game.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.config.UserSession;
import app.im.stub.ImStubServer;
import app.start.StartCommand;
import app.push.ImFacade;
import listener.ListenerManager;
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

    /** The game server on the start's IM stand-in, for the user the start logged in. */
    public static GameIm of(StartCommand app) {
        return new GameIm(app.im, app.data.getJSONObject("user").getString("user_id"));
    }

    public static GameIm signIn(String userId) throws Exception {
        ImStubServer server = AppStart.im();
        UserSession.setHxUserId(userId);
        server.setToken(userId, "im-token");
        UserSession.setHxUserToken("hx-token");
        UserSession.setAccessToken("im-token");
        IMConfigToolkit.putUserId(userId);
        // the app's start: its IM helper listens, and the IM service binds and signs in
        MainActivity.initImPush();
        await(() -> server.isSignedIn(userId) && IMState.isLoggedIn());
        return new GameIm(server, userId);
    }

    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 2400 && !condition.getAsBoolean(); i++) {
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

    /**
     * Sends the user one content message as the IM server does: its kind (MT: 5 a room's, 10 a command), its
     * thread, and its payload (content type, son type, content and the sender's ext).
     */
    public void deliver(int kind, String thread, int contentType, String sonType, String content, String ext) {
        // as a server keeps a message until its user is signed in
        await(() -> server.isSignedIn(userId));
        Map<String, Object> payload = new HashMap<>();
        payload.put("CTT", contentType);
        payload.put("ST", sonType);
        payload.put("M", content);
        payload.put("EXT", ext);
        Map<String, Object> message = new HashMap<>();
        message.put("U", "m-" + System.nanoTime());
        message.put("S", 8);
        message.put("R", Long.parseLong(userId));
        message.put("T", thread);
        message.put("MT", kind);
        message.put("CT", String.valueOf(System.currentTimeMillis()));
        message.put("P", new Gson().toJson(payload));
        server.deliver(userId, new Gson().toJson(Collections.singletonList(message)));
    }

    /** The user's connection drops and comes back: waits until the app has signed in again. */
    public void reconnect() {
        int before = server.logins.size();
        server.drop(userId);
        await(() -> server.logins.size() > before && IMState.isLoggedIn());
    }

    public void stop() {
        // the helper is the application's, and this test's application goes
        ListenerManager.getInstance().removeListener(MyApplication.getInstance().getOrCreateImSdkHelper());
        ImFacade.disconnect();
        server.stop();
    }
}
