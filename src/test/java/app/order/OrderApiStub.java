package app.order;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.evmebex.android.lib.app.AppMaster;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.net.retrofit.GiftClient;
import app.net.stub.ApiStubServer;

/**
 * The API stand-in on the port of the address the order and pay services are configured with
 * (config_service_gift_addr), and a wait for the main looper to deliver an answer.
 */
public final class OrderApiStub {

    private OrderApiStub() {
    }

    public static ApiStubServer start() throws IOException {
        GiftClient.retrofit = null;
        int port = Uri.parse(AppMaster.getInstance().getServiceGiftAddr()).getPort();
        return new ApiStubServer().start(port);
    }

    public static void await(BooleanSupplier answered) {
        long end = System.currentTimeMillis() + 10_000;
        while (!answered.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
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
