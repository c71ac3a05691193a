/*
 * Builds avatar image URLs for users, partners, rooms and groups, and picks one of four built-in
 * default avatars from a numeric user id. Each builder passes a type letter joined to a shared
 * prefix, an id and a time value to OssUrlHelper. One lazily created instance holds that prefix,
 * and every builder reads it through getInstance(), so setPrefix must be called on that instance
 * before URLs are built. The self variants compare the shown id with the current user's id to
 * choose between the own-avatar builders and the other-user builders.
 */
package app.image.loader;

import android.text.TextUtils;

import app.link.OssUrlHelper;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.common.R;

import java.util.regex.Pattern;

public class AvatarManager {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object;
     * the second check inside the lock stops two threads from each creating one.
     */
    public volatile static AvatarManager instance;

    public static AvatarManager getInstance() {
        if (null == instance) {
            synchronized (AvatarManager.class) {
                if (null == instance) {
                    instance = new AvatarManager();
                }
            }
        }
        return instance;
    }


    /**
     * The path builders read this through AvatarManager.getInstance(), not through this, so a
     * value set on another instance, such as a subclass singleton, does not reach the built URLs.
     */
    public String prefix = "";

    public String getPrefix() {
        return prefix;
    }

    public boolean isUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("ftp://"));
    }

    public final boolean isNumeric(String text) {
        // The match runs on the untrimmed text, so " 12" fails, and a minus sign means negative
        // ids fail too.
        if (text == null || "".equals(text.trim())) return false;

        Pattern pattern = Pattern.compile("^[0-9]*$");
        return pattern.matcher(text).matches();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }


    /**
     * Null or non-numeric ids log and fall back to the first image. For id 10, 10 % 4 = 2 gives
     * index 3 and the third image. A negative id gives an index from -2 to 1, which either hits
     * case 1 or matches no case, so it also ends with the first image.
     */
    public int getDefaultBigAvatar(String userid) {
        int m = R.drawable.icon_default_bigavatar1;
        int index = 0;
        long uid = 0;
        try {
            uid = Long.parseLong(userid);
        } catch (Exception e) {
            LogUtils.e("getDefaultAvatar 根据userId获取头像时转换出错：" + userid);
            return m;
        }
        // 按userId对4取模选择默认头像
        index = (int) ((uid % 4) + 1);

        switch (index) {
            case 1:
                m = R.drawable.icon_default_bigavatar1;
                break;
            case 2:
                m = R.drawable.icon_default_bigavatar2;
                break;
            case 3:
                m = R.drawable.icon_default_bigavatar3;
                break;
            case 4:
                m = R.drawable.icon_default_bigavatar4;
                break;
        }
        return m;
    }


    public String getPhotoPath(String id, String time) {
        return OssUrlHelper.buildPartnerHeadUrl(AppMaster.getInstance().getAppContext(),
                AvatarManager.getInstance().getPrefix() + "p_", id, time);
    }


    public String getUserPath(String userid, String time) {
        return OssUrlHelper.buildUserHeadUrlFromOther(AppMaster.getInstance().getAppContext(), AvatarManager.getInstance().getPrefix() + "u_", userid, time);
    }

    public String getUserAltPath(String userid, String time) {
        return OssUrlHelper.buildUserHeadOriginalFromOther(AppMaster.getInstance().getAppContext(),
                AvatarManager.getInstance().getPrefix() + "u_", userid, time);
    }

    public String getUserPathForSelf(String userid, String selfid, String time) {
        // An empty selfid never matches, so the other-user original builder is used.
        if (!TextUtils.isEmpty(selfid) && selfid.equals(userid)) {
            return OssUrlHelper.buildUserHeadOriginal(AppMaster.getInstance().getAppContext(),
                    AvatarManager.getInstance().getPrefix() + "u_", userid, time);
        } else {
            return getUserAltPath(userid, time);
        }
    }

    /**
     * Makes the same choice as getUserPathForSelf but with the non-original builders:
     * buildUserHeadUrl for self, getUserPath otherwise.
     */
    public String getUserPathForSelfAlt(String userid, String selfid, String time) {
        if (!TextUtils.isEmpty(selfid) && selfid.equals(userid)) {
            return OssUrlHelper.buildUserHeadUrl(AppMaster.getInstance().getAppContext(),
                    AvatarManager.getInstance().getPrefix() + "u_", userid, time);
        } else {
            return getUserPath(userid, time);
        }
    }


    /**
     * Same four-way choice as getDefaultBigAvatar, but null, empty and non-digit ids return the
     * first image up front without logging, so negatives never reach the modulo; id 7 gives 7 % 4
     * + 1 = 4 and the fourth small image.
     */
    public int getDefaultSmallAvatar(String userid) {
        int m = R.drawable.icon_default_smallavatar1;
        if (StringUtils.isEmptyOrNullStr(userid)) {
            return m;
        }
        if (!isNumeric(userid)) {
            return m;
        }
        int index = 0;
        long uid = ValueOf.toLong(userid);
        // 按userId对4取模选择默认头像
        index = (int) ((uid % 4) + 1);

        switch (index) {
            case 1:
                m = R.drawable.icon_default_smallavatar1;
                break;
            case 2:
                m = R.drawable.icon_default_smallavatar2;
                break;
            case 3:
                m = R.drawable.icon_default_smallavatar3;
                break;
            case 4:
                m = R.drawable.icon_default_smallavatar4;
                break;
        }
        return m;
    }

    public String getRoomPath(String roomid, String time) {
        // Only this builder checks its id: an empty roomid returns null instead of a URL.
        if (!StringUtils.isEmpty(roomid)) {
            return OssUrlHelper.buildRoomHeadUrl(AppMaster.getInstance().getAppContext(), AvatarManager.getInstance().getPrefix() + "r_", roomid, time);
        }
        return null;
    }

    public String getGroupPath(String groupid, String time) {
        return OssUrlHelper.buildGroupHeadUrl(AppMaster.getInstance().getAppContext(), AvatarManager.getInstance().getPrefix() + "g_", groupid, time);
    }
}
