package app.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.IApp;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.net.retrofit.BaseRetrofit;
import app.net.retrofit.GiftClient;
import app.net.retrofit.GiftRetrofit;
import app.net.retrofit.PhpCdnClient;
import app.net.retrofit.PlayRetrofit;
import app.net.retrofit.PlutoClient;
import app.net.retrofit.ServiceClient;
import app.net.retrofit.ServiceRetrofit;
import app.net.retrofit.SharedRetrofit;
import app.net.retrofit.WalletClient;
import app.net.retrofit.WalletGsonClient;
import app.net.retrofit.WalletRetrofit;
import app.net.stub.ApiStubServer;

/**
 * The API stand-in on a free port, with every server address of the app pointed at it (the next
 * test's application installs itself again; the service address, as the environment screen stores it, with no
 * trailing "/", since the app's own joins add one), and a wait for the main looper to deliver an answer.
 */
public final class OrderApiStub {

    private OrderApiStub() {
    }

    public static ApiStubServer start() throws IOException {
        ApiStubServer server = new ApiStubServer().start(0);
        IApp app = (IApp) RuntimeEnvironment.getApplication();
        AppMaster.getInstance().setApp((IApp) Proxy.newProxyInstance(IApp.class.getClassLoader(), new Class[]{IApp.class},
                (proxy, method, args) -> method.getName().equals("getServiceAddr") ? server.url().replaceAll("/$", "")
                        : method.getName().endsWith("Addr") ? server.url() : method.invoke(app, args)));
        // the clients keep the address they were first built with
        BaseRetrofit.retrofit = null;
        GiftClient.retrofit = null;
        GiftRetrofit.retrofit = null;
        PhpCdnClient.retrofit = null;
        PlayRetrofit.retrofit = null;
        PlutoClient.retrofit = null;
        ServiceClient.retrofit = null;
        ServiceRetrofit.retrofit = null;
        SharedRetrofit.retrofit = null;
        WalletClient.retrofit = null;
        WalletGsonClient.retrofit = null;
        WalletRetrofit.retrofit = null;
        return server;
    }

    public static void await(BooleanSupplier answered) {
        long end = System.currentTimeMillis() + 60_000;
        while (!answered.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The query fields of the last request to this path, or null before one arrives. */
    public static Map<String, String> query(ApiStubServer server, String path) {
        Map<String, String> found = null;
        for (ApiStubServer.Request r : server.requests()) {
            if (r.path.equals(path)) {
                found = form(r.query);
            }
        }
        return found;
    }

    /** The fields of a form-encoded request body. */
    public static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
