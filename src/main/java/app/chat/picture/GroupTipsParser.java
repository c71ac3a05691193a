/*
 * Reads the integer group_tips value from a JSON string, returning 0 for empty input, malformed
 * JSON, or a key that is missing or not readable as a number.
 */
package app.chat.picture;

import com.evmebex.android.lib.utils.StringUtils;

import org.json.JSONObject;

/**
 * 群组TIP 处理
 */
public class GroupTipsParser {

    /**
     * 从 extra 的 JSON 中读取 group_tips，解析失败时返回 0
     */
    public static int parseGroupTips(String extra) {
        if (StringUtils.isEmpty(extra)) return 0;
        int tips = 0;
        try {
            JSONObject object = new JSONObject(extra);
            tips = object.optInt("group_tips");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tips;
    }

}
