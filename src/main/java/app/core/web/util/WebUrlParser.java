/*
 * Turns custom-scheme URLs raised by web pages into entities or strings the app acts on. Each
 * method URL-decodes its input as UTF-8 and checks it for one or two scheme prefixes. When
 * decoding fails or no prefix matches, it returns a default: an empty entity, an empty string, an
 * empty list or null. Payloads come in two styles: JSON after the first "result=", parsed with
 * fastjson or Gson, and "&&"-separated key=value pairs after the first "?", matched by key prefix.
 * All methods are static and synchronized on the class, so only one runs at a time.
 */
package app.core.web.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.webview.entity.BrowsePhotoEntity;
import com.evmebex.webview.entity.ChatEntity;
import com.evmebex.webview.entity.CreateOrderEntity;
import com.evmebex.webview.entity.GoBackEntity;
import com.evmebex.webview.entity.OpenNewWebEntity;
import com.evmebex.webview.entity.RightButtonEntity;
import com.evmebex.webview.entity.SavePhotoEntity;
import com.evmebex.webview.entity.WebScriptButtonEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:解析网页回调链接
 */
public class WebUrlParser {

    public synchronized static BrowsePhotoEntity parseBrowsePhotos(String url) {
        String newUrl = null;
        try {
            // URLDecoder also turns '+' into a space, so a literal plus in the JSON must arrive as
            // %2B. A null url makes decode throw NullPointerException, and a malformed % escape
            // throws IllegalArgumentException; neither is caught here.
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // newUrl stays null only when decode threw the caught exception.
        if (newUrl == null) {
            return new BrowsePhotoEntity();
        }

        BrowsePhotoEntity browsePhotoEntity = new BrowsePhotoEntity();
        // Any other URL gets an empty BrowsePhotoEntity rather than null.
        if (newUrl.startsWith("evmebex://browsePhotos")) {//浏览大图
            try {
                // "result=" is 7 characters, and the first occurrence wins. If it is absent, -1 + 7
                // = 6 and the text from index 6 is parsed. On a parse failure the empty entity is
                // kept.
                String jsonStr = newUrl.substring(newUrl.indexOf("result=") + 7);
                browsePhotoEntity = JSON.parseObject(jsonStr, BrowsePhotoEntity.class);
            } catch (Exception e) {
            }
        }

        return browsePhotoEntity;
    }

    public synchronized static ChatEntity parseChat(String url) {
        String newUrl = null;
        try {
            // Catching every exception here means a null or badly escaped url gives null instead
            // of throwing.
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return null;
        }

        // Both private-chat prefixes share one payload shape and are read into the same
        // ChatEntity.
        if (newUrl.startsWith("evmebex://privateChat") || newUrl.startsWith("evmebex://roomPrivateChat")) {
            try {
                String jsonStr = newUrl.substring(newUrl.indexOf("result=") + 7);
                return new Gson().fromJson(jsonStr, ChatEntity.class);
            } catch (Exception e) {

            }
        }
        return null;
    }

    public synchronized static CreateOrderEntity parseCreateOrder(String url) {
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return null;
        }

        if (newUrl.startsWith("evmebex://enterGodOrderView")) {//下单
            try {
                String jsonStr = newUrl.substring(newUrl.indexOf("result=") + 7);
                // Gson parse failures are swallowed, so a malformed payload and a non-matching URL
                // both give null.
                return new Gson().fromJson(jsonStr, CreateOrderEntity.class);
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 解析上传图片链接中的参数
     */
    public synchronized static String parseUploadImage(String url) {
        // Starts from the raw url, so if decoding threw the undecoded text is checked instead.
        String newUrl = url;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return "";
        }

        if (newUrl.startsWith("evmebex://uploadImage")) {//上传图片到远程
            try {
                String jsonStr = newUrl.substring(newUrl.indexOf("result=") + 7);
                // The text after "result=" is returned as it stands, without parsing it as JSON.
                return jsonStr;
            } catch (Exception e) {

            }
        }
        return "";
    }

    public synchronized static GoBackEntity parseGoBack(String url) {
        GoBackEntity goBackEntity = new GoBackEntity();
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return goBackEntity;
        }
        if (newUrl.startsWith("evmebex://goBackEvent")) {//返回事件
            // When there is no "?", indexOf gives -1, so the substring starts at 0 and the whole
            // URL is split into pairs.
            String keyValueStr = newUrl.substring(newUrl.indexOf("?") + 1);
            if (keyValueStr == null || "".equalsIgnoreCase(keyValueStr)) {
                return goBackEntity;
            }
            // Splitting happens after decoding, so an encoded "&&" inside a value also splits it.
            String[] keyValueArrs = keyValueStr.split("&&");
            if (keyValueArrs == null || keyValueArrs.length <= 0) {
                return goBackEntity;
            }
            for (int i = 0; i < keyValueArrs.length; i++) {
                String key_value = keyValueArrs[i];
                if (key_value == null || "".equalsIgnoreCase(key_value)) {
                    continue;
                }
                if (key_value.startsWith("title")) {
                    goBackEntity.setTitle(key_value.substring(key_value.indexOf("=") + 1));
                } else if (key_value.startsWith("url")) {
                    goBackEntity.setUrl(key_value.substring(key_value.indexOf("=") + 1));
                } else if (key_value.startsWith("ext")) {
                    goBackEntity.setExt(key_value.substring(key_value.indexOf("=") + 1));

                }
            }
        }
        return goBackEntity;
    }

    public synchronized static String parseRefreshRole(String url) {
        String refreshJs = "";
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return refreshJs;
        }
        if (newUrl.startsWith("evmebex://refreshrole")) {
            String keyValueStr = newUrl.substring(newUrl.indexOf("?") + 1);
            if (keyValueStr == null || "".equalsIgnoreCase(keyValueStr)) {
                return refreshJs;
            }
            String[] keyValueArrs = keyValueStr.split("&&");
            if (keyValueArrs == null || keyValueArrs.length <= 0) {
                return refreshJs;
            }
            for (int i = 0; i < keyValueArrs.length; i++) {
                String key_value = keyValueArrs[i];
                if (key_value == null || "".equalsIgnoreCase(key_value)) {
                    continue;
                }
                // Only refresh_js pairs are read; with several, the last one is returned, and with
                // none the result is "".
                if (key_value.startsWith("refresh_js")) {
                    refreshJs = key_value.substring(key_value.indexOf("=") + 1);
                }
            }
        }
        return refreshJs;
    }

    public synchronized static RightButtonEntity parseRightButton(String url) {
        RightButtonEntity rightButtonEntity = new RightButtonEntity();
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (newUrl == null) {
            return rightButtonEntity;
        }

        if (newUrl.startsWith("evmebex://rightButtonEvent")
                || newUrl.startsWith("evmebex://multiButtonEvent")) {//右按钮
            String keyValueStr = newUrl.substring(newUrl.indexOf("?") + 1);
            if (keyValueStr == null || "".equalsIgnoreCase(keyValueStr)) {
                return rightButtonEntity;
            }
            String[] keyValueArrs = keyValueStr.split("&&");
            if (keyValueArrs == null || keyValueArrs.length <= 0) {
                return rightButtonEntity;
            }
            for (int i = 0; i < keyValueArrs.length; i++) {
                String key_value = keyValueArrs[i];
                if (key_value == null || "".equalsIgnoreCase(key_value)) {
                    continue;
                }
                // title, buttonTitle, showIcon and buttonImageUrl share no prefix with each other
                // or with the last three keys, so each pair sets at most one field.
                if (key_value.startsWith("title")) {
                    rightButtonEntity.setTitle(key_value.substring(key_value.indexOf("=") + 1));
                }
                if (key_value.startsWith("buttonTitle")) {
                    rightButtonEntity.setButtonTitle(key_value.substring(key_value.indexOf("=") + 1));
                }
                if (key_value.startsWith("showIcon")) {
                    rightButtonEntity.setShowIcon(key_value.substring(key_value.indexOf("=") + 1));
                }
                if (key_value.startsWith("buttonImageUrl")) {
                    rightButtonEntity.setButtonImageUrl(key_value.substring(key_value.indexOf("=") + 1));
                }
                // Both the right-button and multi-button prefixes fill the same entity from the
                // same keys.
                if (key_value.startsWith("loadCurrentWindow")) {
                    rightButtonEntity.setLoadCurrentWindow(key_value.substring(key_value.indexOf("=") + 1));
                } else if (key_value.startsWith("url")) {
                    rightButtonEntity.setUrl(key_value.substring(key_value.indexOf("=") + 1));
                } else if (key_value.startsWith("ext")) {
                    rightButtonEntity.setExt(key_value.substring(key_value.indexOf("=") + 1));

                }
            }
        }
        return rightButtonEntity;
    }

    public synchronized static RightButtonEntity parseFeedback(String url) {
        RightButtonEntity rightButtonEntity = new RightButtonEntity();
        String newUrl = null;
        // Decoding is skipped when StringUtils.isEmpty reports the url empty, which leaves the
        // empty entity.
        if (!StringUtils.isEmpty(url)) {
            try {
                newUrl = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (newUrl == null) {
            return rightButtonEntity;
        }
        if (newUrl.startsWith("evmebex://showFeedback")) {//反馈
            String keyValueStr = newUrl.substring(newUrl.indexOf("?") + 1);
            if (keyValueStr == null || "".equalsIgnoreCase(keyValueStr)) {
                return rightButtonEntity;
            }
            String[] keyValueArrs = keyValueStr.split("&&");
            if (keyValueArrs == null || keyValueArrs.length <= 0) {
                return rightButtonEntity;
            }
            for (int i = 0; i < keyValueArrs.length; i++) {
                String key_value = keyValueArrs[i];
                if (key_value == null || "".equalsIgnoreCase(key_value)) {
                    continue;
                }
                if (key_value.startsWith("result")) {
                    // The JSON is the rest of the pair after its first '=', and only its "url"
                    // member is copied. A malformed value makes parseObject throw out of this
                    // method, since this loop has no catch.
                    JSONObject jsonObject = JSON.parseObject(key_value.substring(key_value.indexOf("=") + 1));
                    if (jsonObject != null) {
                        rightButtonEntity.setUrl(jsonObject.getString("url"));
                    }
                }
            }
        }
        return rightButtonEntity;
    }

    public synchronized static SavePhotoEntity parseSavePhoto(String url) {
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return null;
        }

        if (newUrl.startsWith("evmebex://savePhoto")) {//保存图片到本地
            try {
                String jsonStr = newUrl.substring(newUrl.indexOf("result=") + 7);
                // Parse failures are swallowed, so null means a wrong prefix, a decode failure or
                // bad JSON.
                return JSON.parseObject(jsonStr, SavePhotoEntity.class);
            } catch (Exception e) {

            }
        }
        return null;
    }

    public synchronized static String parseImmersive(String url) {
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return "";
        }

        if (newUrl.startsWith("evmebex://immersive")) {
            try {
                String jsonStr = newUrl.substring(newUrl.indexOf("result=") + 7);
                // The JSON is parsed and re-serialized by fastjson rather than returned raw. Any
                // failure, including a null parse result, gives "".
                return JSON.parseObject(jsonStr).toString();
            } catch (Exception e) {

            }
        }
        return "";
    }

    public synchronized static List<WebScriptButtonEntity> parseRegisterButtons(String url) {
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return new ArrayList<WebScriptButtonEntity>();
        }

        if (newUrl.startsWith("evmebex://registerButton")) {//注册按钮
            try {
                String jsonStr = newUrl.substring(newUrl.indexOf("result=") + 7);
                // The payload must be a JSON array of button objects; on a parse failure or a
                // wrong prefix the method returns a new empty list.
                return JSON.parseArray(jsonStr, WebScriptButtonEntity.class);
            } catch (Exception e) {

            }
        }
        return new ArrayList<WebScriptButtonEntity>();
    }

    public synchronized static OpenNewWebEntity parseEnterH5(String url, String H5_BASE_URL) {
        OpenNewWebEntity openNewWebEntity = new OpenNewWebEntity();
        String newUrl = null;
        try {
            newUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (newUrl == null) {
            return openNewWebEntity;
        }
        if (newUrl.startsWith("evmebex://enterH5")) {//打开新网页
            String keyValueStr = newUrl.substring(newUrl.indexOf("?") + 1);
            if (keyValueStr == null || "".equalsIgnoreCase(keyValueStr)) {
                return openNewWebEntity;
            }
            String[] keyValueArrs = keyValueStr.split("&&");
            if (keyValueArrs == null || keyValueArrs.length <= 0) {
                return openNewWebEntity;
            }
            for (int i = 0; i < keyValueArrs.length; i++) {
                String key_value = keyValueArrs[i];
                if (key_value == null || "".equalsIgnoreCase(key_value)) {
                    continue;
                }
                if (key_value.startsWith("title")) {
                    openNewWebEntity.setTitle(key_value.substring(key_value.indexOf("=") + 1));
                } else if (key_value.startsWith("url")) {
                    // The url value is appended to H5_BASE_URL with no separator added, so base B
                    // and "url=page/a.html" give B + "page/a.html".
                    openNewWebEntity.setUrl(H5_BASE_URL + key_value.substring(key_value.indexOf("=") + 1));
                } else if (key_value.startsWith("ext")) {
                    openNewWebEntity.setExt(key_value.substring(key_value.indexOf("=") + 1));
                } else if (key_value.startsWith("type")) {
                    openNewWebEntity.setType(key_value.substring(key_value.indexOf("=") + 1));
                }
            }
        }
        return openNewWebEntity;
    }
}
