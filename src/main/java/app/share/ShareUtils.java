/*
 * Adjusts a ShareEntity's click type and ext field in place before sharing, and returns the same
 * object.
 */
package app.share;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.share.entity.ShareEntity;

public class ShareUtils {

    public static ShareEntity prepareChatShare(ShareEntity shareEntity) {
        shareEntity.setExt(shareEntity.getShare_url_chat());
        return shareEntity;
    }

    public static ShareEntity resolveClickType(ShareEntity data) {
        // 默认什么也不处理
        if (data.getClick_type() == 0) {

        }
        // 客户端自己预理
        else if (data.getClick_type() != 0) {
            // Any nonzero type with no chat URL falls back to type 4 with the share URL as ext.
            // For example, type 22 with an empty chat URL becomes type 4.
            if (StringUtils.isEmpty(data.getShare_url_chat())) {
                data.setClick_type(4);
                data.setExt(data.getShare_url());
            } else if (data.getClick_type() == 22) {
                prepareChatShare(data);
            }
        }
        return data;
    }
}
