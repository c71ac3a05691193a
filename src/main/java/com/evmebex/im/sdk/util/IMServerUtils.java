/*
 * Loads the IM server list from the bundled asset im_server_addr_product.json and caches its first
 * entry. The first successful getServer call fills currentServer and socketHost from that entry's
 * user host and port, and later calls return the cached server. getSocketHost calls getServer
 * first so that socketHost is filled. Read or parse failures give an empty list, so getServer
 * returns null and socketHost stays unset.
 */
package com.evmebex.im.sdk.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.im.sdk.bean.IMServer;
import com.evmebex.im.sdk.bean.SocketHost;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IMServerUtils {
    public static final int DEFAULT_USER_PORT = 5222;
    public static final int DEFAULT_DEVICE_PORT = 5221;
    public static IMServer currentServer = null;
    public static SocketHost socketHost = null;
    public static byte[] lock = new byte[0];

    public static final String TAG = "IMServerUtils";

    /**
     * Reads the whole asset as UTF-8, sizing the buffer from available(); any error returns null.
     */
    public static String getAssetContent(String name) {
        String result = null;
        try {
            InputStream is = AppMaster.getInstance().getAppContext().getAssets().open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = new String(buffer, "UTF-8");
        } catch (Throwable e) {
            String msg = "Read asset fail, name=" + name;
        }
        return result;
    }

    @NonNull
    public static List<IMServer> getIMServersFromAssets() {
        List<IMServer> list = new ArrayList<>();
        String json = getAssetContent("im_server_addr_product.json");
        if (null != json && !json.isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<IMServer>>() {
                }.getType();
                list.addAll((List<IMServer>) gson.fromJson(json, type));
            } catch (Throwable e) {
                String msg = "Parse im servers json fail, str=" + json;
            }
        }
        return list;
    }

    /**
     * 获取服务器地址
     */
    public synchronized static IMServer getServer() {
        IMServer result = null;
        // Only a call that finds currentServer unset reads the asset. An empty list returns null
        // and leaves both caches unset, so the next call tries again.
        if (null == currentServer) {
            synchronized (lock) {
                List<IMServer> list = getIMServersFromAssets();
                if (list.isEmpty())
                    return result;
                try {
                    currentServer = list.get(0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Built from the same first entry, so socketHost always matches currentServer's
                // user host and port.
                socketHost = new SocketHost(currentServer.getUserHost(), currentServer.getUserPort());
                result = currentServer;
            }
        } else {
            result = currentServer;
        }

        return result;
    }

    /**
     * 获取当前连接的socket主机地址。
     */
    public static SocketHost getSocketHost() {
        // Called only to fill socketHost on first use; the returned server is discarded.
        getServer();
        return socketHost;
    }
}
