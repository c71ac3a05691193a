// Stands in for DSBridge (wendu.dsbridge, a JavaScript bridge for WebView), which no registry serves: a small
// working replacement written from the app's callers, over Tencent X5's WebView (com.tencent.smtt.sdk.WebView):
// the app's web views (CommonWebView) use DSBridge's X5 form, with X5's settings and clients.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls the Java objects added with addJavascriptObject:
 * {@code window._dsbridge.call("namespace.method", '{"data": arg, "_dscbstub": "callbackName"}')}.
 * A method taking (Object, CompletionHandler) answers later: complete(value) calls the page's
 * callbackName({"code":0,"data":value}). A method taking (Object) answers at once: call returns
 * {"code":0,"data":value}. Only methods marked @JavascriptInterface are called; any other name answers
 * {"code":-1}.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Lets the page call object's @JavascriptInterface methods as "namespace.method" ("method" for ""). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /**
     * Calls the page's handler of that name with the arguments, through the bridge's JS entry
     * window._handleMessageFromNative({"method": method, "data": "[args...]"}).
     */
    public void callHandler(String method, Object[] args) {
        final JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("data", new org.json.JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            return;
        }
        post(() -> evaluateJavascript("window._handleMessageFromNative && window._handleMessageFromNative(" + info + ")", null));
    }

    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            JSONObject answer = new JSONObject();
            try {
                answer.put("code", -1);
                if (target == null) {
                    return answer.toString();
                }
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.opt("data");
                final String callback = args.optString("_dscbstub", null);
                Method async = find(target, name, Object.class, CompletionHandler.class);
                if (async != null) {
                    async.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                    answer.put("code", 0);
                    return answer.toString();
                }
                Method sync = find(target, name, Object.class);
                if (sync != null) {
                    Object value = sync.invoke(target, data);
                    answer.put("code", 0);
                    answer.put("data", value == null ? JSONObject.NULL : value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return answer.toString();
        }
    }

    private static Method find(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void answer(final String callback, Object value) {
        if (callback == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("code", 0);
            result.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            return;
        }
        post(() -> evaluateJavascript(callback + "(" + result + ")", null));
    }
}
