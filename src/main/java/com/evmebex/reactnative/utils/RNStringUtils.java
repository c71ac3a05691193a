/*
 * Extracts the query part of a URL and splits it into key-value pairs.
 */
package com.evmebex.reactnative.utils;

import java.util.HashMap;
import java.util.Map;

public class RNStringUtils {

    /**
     * Returns the text between the first and second '?', e.g. "a?b=1&c" gives "b=1&c" and "a?x?y"
     * gives "x". Because split drops trailing empty strings, "a?" gives null, as does a URL with
     * no '?' or a trimmed length of 1 or less.
     */
    public static String TruncateUrlPage(String strURL) {
        String param = null;
        String reg = "[?]";
        String url = strURL.trim();
        String[] arrSplit = url.split(reg);
        if (url.length() > 1)
            if (arrSplit.length > 1)
                if (arrSplit[1] != null)
                    param = arrSplit[1];
        return param;
    }

    /**
     * Pairs split on '&' and then '=': "b=1&c&k=" gives b→1, c→"" and k→"". Empty segments from
     * "&&" are skipped, a later duplicate key overwrites an earlier one, and in "a=1=2" only "1"
     * is kept.
     */
    public static Map<String,String> parseUrl(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String param = TruncateUrlPage(url);
        if(param == null)return mapRequest;
        String[] arrSplit = null;
        String strSplit = "[&]";
        arrSplit = param.split(strSplit);
        for (String strSplit_i : arrSplit) {
            String[] arrSplitEqual = null;
            String reg = "[=]";
            arrSplitEqual = strSplit_i.split(reg);
            if (arrSplitEqual.length > 1)
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            else if (!arrSplitEqual[0].equals(""))
                mapRequest.put(arrSplitEqual[0], "");
        }
        return mapRequest;
    }

}
