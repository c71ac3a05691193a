package com.evmebex.chatroom.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import org.junit.rules.ExternalResource;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import java.util.ArrayList;
import java.util.List;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * A room the user has entered from the start: logged in as the README does, then the room's link, as
 * a page or message hands it on; the API stand-in answers its join, and the start binds its voice
 * service as a device binds it. Each test class holds one as its rule.
 */
public final class JoinedRoom extends ExternalResource {

    /** The start data's user, whom the start logs in. */
    static final String USER = "10001";
    final StartCommand app = new StartCommand();
    ApiStubServer server;
    ChatRoomActivity screen;
    /** The room's seats as its join answers them: Bob on the first, the second free; a test may give others. */
    String seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"},"
            + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0}]";
    /** Further fields of the room itself, each after a comma. */
    String roomFields = "";
    /** What the joined room shows: Bob's name on his seat; a room without seats shows its title. */
    String joinedText = "Bob";

    @Override
    public Statement apply(Statement base, Description description) {
        return app.apply(super.apply(base, description), description);
    }

    @Override
    protected void before() throws Exception {
        app.login();
        server = app.api;
    }

    ChatRoomActivity join(int template, int role) {
        return join(template, role, "");
    }

    /**
     * Enters room 77 of the given template by its link, the user holding the given role, and waits
     * for its seats; more holds further fields of the room's data, each after a comma.
     */
    ChatRoomActivity join(int template, int role, String more) {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":" + template + "}}");
        server.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,\"title\":\"Evening songs\","
                + "\"template\":" + template + ",\"status\":2,\"role\":" + role + ",\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}" + roomFields + "},"
                + "\"live_config\":{\"publish\":{\"room_name\":\"room77\",\"room_token\":\"token77\",\"user_id\":\"" + USER + "\"}},"
                + "\"seats\":" + seats + more + "}}");
        try {
            app.link("evmebex://enterChatroom?result={\"cid\":77}");
            if (!app.await(() -> app.top() instanceof ChatRoomActivity && texts(app.top().getWindow().getDecorView()).contains(joinedText))) {
                throw new AssertionError("no room with its seats: " + app.top() + " " + app.texts());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        screen = app.top(ChatRoomActivity.class);
        return screen;
    }

    /** Enters room 501 of the start data by its link, as the README does: Bo and Cy seated, the user a member. */
    ChatRoomActivity join501() throws Exception {
        app.link("evmebex://enterChatroom?result={\"cid\":501}");
        if (!app.await(() -> app.top() instanceof ChatRoomActivity && texts(app.top().getWindow().getDecorView()).contains("Cy"))) {
            throw new AssertionError("no room 501 with its seats: " + app.top() + " " + app.texts());
        }
        screen = app.top(ChatRoomActivity.class);
        return screen;
    }

    ChatRoomFragment room() {
        return screen.getChatRoomFragment();
    }

    /** The last request the stand-in took on this path, or null. */
    ApiStubServer.Request last(String path) {
        ApiStubServer.Request found = null;
        for (ApiStubServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /** Waits for a request on this path and gives it. */
    ApiStubServer.Request request(String path) {
        OrderApiStub.await(() -> last(path) != null);
        ApiStubServer.Request request = last(path);
        if (request == null) {
            throw new AssertionError("nothing sent to " + path + "; sent: " + paths());
        }
        return request;
    }

    /** Waits for a request on this path and gives its form fields. */
    java.util.Map<String, String> sent(String path) {
        return OrderApiStub.form(request(path).body);
    }

    List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (ApiStubServer.Request request : server.requests()) {
            paths.add(request.path);
        }
        return paths;
    }

    /** The dialog (or fragment) of this class shown over a room screen or in its room fragment. */
    <T extends Fragment> T shown(Class<T> type) {
        return app.top() instanceof FragmentActivity ? find(((FragmentActivity) app.top()).getSupportFragmentManager(), type) : null;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static View root(DialogFragment dialog) {
        return dialog.getDialog() != null ? dialog.getDialog().getWindow().getDecorView() : dialog.requireView();
    }

    static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        collect(view, into);
        return into;
    }

    private static void collect(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
