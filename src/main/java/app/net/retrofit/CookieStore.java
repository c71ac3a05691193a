/*
 * Keeps cookies in one static map keyed by host, shared by every CookieJar that createCookieJar
 * hands out, so all the clients built in these files see the same cookies. A save replaces the
 * host's whole list rather than merging, and a host with nothing stored gets a new empty list.
 */
package app.net.retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore {

    public static final HashMap<String, List<Cookie>> cookieMap = new HashMap<>();

    public static HashMap getCookieMap() {
        return cookieMap;
    }

    public static CookieJar createCookieJar() {
        return new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Locks on the map itself, the same monitor loadForRequest uses.
                synchronized (CookieStore.cookieMap) {
                    CookieStore.getCookieMap().put(url.host(), cookies);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies;
                synchronized (CookieStore.cookieMap) {
                    cookies = (List<Cookie>) CookieStore.getCookieMap().get(url.host());
                }
                return null == cookies ? new ArrayList<Cookie>() : cookies;
            }
        };
    }

}
