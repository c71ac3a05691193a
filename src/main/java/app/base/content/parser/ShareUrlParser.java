package app.base.content.parser;

import com.alibaba.fastjson.JSON;
import com.evmebex.share.entity.ShareEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The share content that a page or a user's share address carries: either a link such as
 * evmebex://share?result={...} (URL-encoded) or the JSON itself.
 */
public class ShareUrlParser {

    /** The share entity of the link or JSON; null when there is none or it does not parse. */
    public static ShareEntity parse(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String text = url;
        try {
            text = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Not URL-encoded: read it as it is.
        }
        int result = text.indexOf("result=");
        if (result >= 0) {
            text = text.substring(result + "result=".length());
        }
        try {
            return JSON.parseObject(text, ShareEntity.class);
        } catch (Exception e) {
            return null;
        }
    }
}
