package app.chat.support;

import android.content.Context;

import com.evmebex.android.common.entity.ChargeGouLiangBean;
import com.evmebex.android.common.entity.H5LoadedEntity;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.search.entity.FeedInfoBean;
import com.evmebex.bean.PlayVideoEntity;
import com.evmebex.webview.entity.ChatEntity;
import com.evmebex.webview.entity.CreateOrderEntity;
import com.evmebex.webview.entity.OpenNewWebEntity;

import app.velnedor.SchemeRouter;
import app.voice.model.VoiceSourceInfo;
import app.core.web.util.WebUrlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DeepLinkParser extends SchemeRouter {

    /**
     * Passes null as the third argument to dispatch; PageNavigator.openUrl uses the returned
     * boolean to decide whether to fall back to GiftModule.
     */
    public static boolean handleLink(Context context, String link) {
        return dispatch(context, link, null);
    }

    public static synchronized ChargeGouLiangBean parseCharge(String link) {
        String decodedLink = null;
        Object result = null;
        try {
            // Decoding the whole link first also turns every "+" in the JSON payload into a space
            // and every "%xx" escape into its character before the payload is cut out.
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // An undecodable link leaves decodedLink null and null is returned; a link for another
        // host also gives null.
        if (decodedLink != null && decodedLink.startsWith("evmebex://toCharge")) {
            try {
                // The payload is everything after the first "result=". Without "result=" the index
                // is -1 + 7 = 6, so parsing starts partway through the scheme, fails, and null is
                // returned.
                link = decodedLink.substring(decodedLink.indexOf("result=") + "result=".length());
                // A JSON error is swallowed and result stays null, so callers must check for null.
                result = GSON.create().data(link).getSync(ChargeGouLiangBean.class);
            } catch (Exception e) {

            }
        }
        return (ChargeGouLiangBean) result;
    }

    public static synchronized ChatEntity parseChat(String link) {
        return WebUrlParser.parseChat(link);
    }

    public static synchronized CreateOrderEntity parseCreateOrder(String link) {
        return WebUrlParser.parseCreateOrder(link);
    }

    public static synchronized com.evmebex.android.lib.json.JSONObject parseJson(String link) {
        com.evmebex.android.lib.json.JSONObject result = null;
        // Without a registered handler the result is null.
        if (SchemeRouter.handler != null) {
            result = SchemeRouter.handler.parseScheme(link);
        }
        return result;
    }

    public static synchronized int parseDynamicNavType(String link) {
        String decodedLink = null;
        try {
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if (decodedLink != null && decodedLink.startsWith("evmebex://dynamicNav")) {
            try {
                link = decodedLink.substring(decodedLink.indexOf("result=") + "result=".length());
                // optString yields "" when "type" is absent, and that string goes to
                // ValueOf.toInt.
                link = new org.json.JSONObject(link).optString("type");
                // Any exception here falls through to return 0, the same value as a link for
                // another host.
                return ValueOf.toInt(link);
            } catch (Exception e) {

            }
        }
        return 0;
    }

    public static synchronized String parseDynamicNavSource(String link) {
        String decodedLink = null;
        try {
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if (decodedLink != null && decodedLink.startsWith("evmebex://dynamicNav")) {
            try {
                link = decodedLink.substring(decodedLink.indexOf("result=") + "result=".length());
                // Reads the same "result=" payload as parseDynamicNavType; optString returns ""
                // for an absent "source" key, the same value as a failed parse.
                link = new org.json.JSONObject(link).optString("source");
                return link;
            } catch (Exception e) {

            }
        }
        return "";
    }

    public static synchronized H5LoadedEntity parseH5Loaded(String link) {
        String decodedLink = null;
        try {
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if (decodedLink != null && decodedLink.startsWith("evmebex://h5loaded")) {
            try {
                // lastIndexOf picks the final "params=", so if the JSON itself holds that text,
                // parsing starts inside it; without any "params=" the cut starts at index -1 + 7 =
                // 6.
                link = decodedLink.substring(decodedLink.lastIndexOf("params=") + "params=".length());
                return GSON.create().data(link).getSync(H5LoadedEntity.class);
            } catch (Exception e) {

            }
        }
        // Callers always receive an entity, never null.
        return new H5LoadedEntity();
    }

    public static synchronized String parseDynamicNavTab(String link) {
        String decodedLink = null;
        try {
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if (decodedLink != null && decodedLink.startsWith("evmebex://dynamicNav")) {
            try {
                link = decodedLink.substring(decodedLink.indexOf("result=") + "result=".length());
                // Returns "" both for a missing "tab" key and for any failure.
                link = new org.json.JSONObject(link).optString("tab");
                return link;
            } catch (Exception e) {

            }
        }
        return "";
    }

    public static synchronized String parseJoinUnionTarget(String link) {
        String decodedLink = null;
        // Stays null unless the link is a joinUnion link, so only matching links give a string.
        String s = null;
        try {
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if (decodedLink != null && decodedLink.startsWith("evmebex://joinUnion")) {
            try {
                // The target is the raw text after the last "to=", not parsed JSON, so a later key
                // ending in "to", such as "photo=", wins; without "to=" the index is -1 + 3 = 2
                // and nearly the whole link is returned.
                link = decodedLink.substring(decodedLink.lastIndexOf("to=") + "to=".length());
                s = link;
            } catch (Exception e) {

            }
        }
        return s;
    }

    public static synchronized OpenNewWebEntity parseOpenWeb(String link) {
        OpenNewWebEntity openNewWebEntity = new OpenNewWebEntity();
        try {
            link = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            // On a decoding error link becomes null and the empty entity is returned below.
            link = null;
            e1.printStackTrace();
        }
        if (link == null)
            return openNewWebEntity;
        if (!link.startsWith("evmebex://open")) return openNewWebEntity;
        // With no "?" the index is -1 + 1 = 0 and the whole link is treated as the query.
        link = link.substring(link.indexOf("?") + 1);
        if (link == null || "".equalsIgnoreCase(link)) return openNewWebEntity;
        // Pairs are separated by a double ampersand; a single "&" stays inside one value, so
        // "url=a&b=c" sets url to "a&b=c".
        String[] parts = link.split("&&");
        if (parts == null || parts.length <= 0) return openNewWebEntity;
        int i = 0;
        while (true) {
            if (i >= parts.length) return openNewWebEntity;
            // Empty pieces, as produced by "&&&&", are skipped.
            if (parts[i] == null || "".equalsIgnoreCase(parts[i])) {
                i += 1;
                continue;
            }

            link = parts[i];
            // Keys are matched by prefix in this order, so "titleX=..." still sets the title, and
            // a key repeated later overwrites the earlier value. The value is everything after the
            // first "="; with no "=" the index is -1 + 1 = 0 and the whole piece, key included,
            // becomes the value.
            if (link.startsWith("title")) {
                openNewWebEntity.setTitle(link.substring(link.indexOf("=") + 1));
            } else if (link.startsWith("url")) {
                openNewWebEntity.setUrl(link.substring(link.indexOf("=") + 1));
            } else if (link.startsWith("ext")) {
                openNewWebEntity.setExt(link.substring(link.indexOf("=") + 1));
            } else if (link.startsWith("type")) {
                openNewWebEntity.setType(link.substring(link.indexOf("=") + 1));
            } else if (link.startsWith("md5")) {
                openNewWebEntity.setMd5(link.substring(link.indexOf("=") + 1));
            }

            i += 1;
        }
    }

    public static synchronized FeedInfoBean parseFeed(String link) {
        String decodedLink = null;
        try {
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (decodedLink != null && decodedLink.startsWith("evmebex://enterfeed")) {
            try {
                link = decodedLink.substring(decodedLink.indexOf("result=") + "result=".length());
                return GSON.create().data(link).getSync(FeedInfoBean.class);
            } catch (Exception e) {
            }
        }
        return new FeedInfoBean();
    }


    public static synchronized PlayVideoEntity parsePlayVideo(String link) {
        String decodedLink = null;

        try {
            // A null or empty link is not decoded and yields an empty PlayVideoEntity.
            if (!StringUtils.isEmptyOrNullStr(link)) {
                decodedLink = URLDecoder.decode(link, "utf-8");
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        if (decodedLink != null && decodedLink.startsWith("evmebex://playvideo")) {
            try {
                String result = decodedLink.substring(decodedLink.indexOf("result=") + "result=".length());
                return GSON.create().data(result).getSync(PlayVideoEntity.class);
            } catch (Exception e) {
                // Parse errors are printed here before the empty entity is returned.
                e.printStackTrace();
            }
        }

        return new PlayVideoEntity();
    }


    public static synchronized VoiceSourceInfo parseEnterUser(String link) {
        String decodedLink = null;
        try {
            decodedLink = URLDecoder.decode(link, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if (decodedLink != null && decodedLink.startsWith("evmebex://enteruser")) {
            try {
                link = decodedLink.substring(decodedLink.indexOf("result=")
                        + "result=".length());
                return GSON
                        .create()
                        .data(link).getSync(VoiceSourceInfo.class);
            } catch (Exception e) {

            }
        }

        // Links for another host and parse failures both give an empty VoiceSourceInfo.
        return new VoiceSourceInfo();
    }
}
