package vip.ui;

import java.util.HashMap;
import java.util.Map;

public class UrlParams {
    /**
     * The whole URL is lowercased, so keys and values come back lowercase. The method returns null
     * for a URL without a "?" (including an empty URL) or with a trailing "?".
     */
    public static String extractQueryString(String url) {
        String tempstr = url.trim().toLowerCase();
        // 检查是否有查询字符串
        if (tempstr.indexOf("?") >= 0 && tempstr.indexOf("?") + 1 < tempstr.length()) {
            // 提取查询字符串
            return tempstr.substring(tempstr.indexOf("?") + 1);
        } else {
            return null;
        }
    }

    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> map = new HashMap<>();

        // 提取查询字符串
        String queryString = extractQueryString(url);
        if (queryString == null) {
            return map;
        }

        // 按照 "&" 分割成各个参数对
        String[] pairs = queryString.split("[&]");

        for (String entry : pairs) {
            // 将每个参数对按照 "=" 分割成键值对
            String[] keyValue = entry.split("[=]");
            // Examples: "a=1=2" gives a→1, "=x" gives ""→x, and a bare "flag" gives flag→"". For
            // duplicate keys the later one wins. Nothing is URL-decoded.
            if (keyValue.length > 1) {
                map.put(keyValue[0], keyValue[1]);
            } else if (!keyValue[0].isEmpty()) {
                map.put(keyValue[0], "");
            }
        }

        return map;
    }
}
