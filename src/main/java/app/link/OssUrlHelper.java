/*
 * Stores CDN host names in the shared_app_upload_lygou_oss preferences and builds avatar URLs from
 * them. Each builder reads a host (head or other) and picks a column such as u_head, p_head,
 * g_head or r_head. It names the file by the lowercase MD5 of prefix plus headPic and has
 * OssFileUtil join the three, then appends a /140 or /0 suffix and, when an update date is given,
 * a ?t= query. Setters trim the host, ignore blank values and commit synchronously; getters fall
 * back to DefaultHosts.headPicHost. A null context is replaced by the application context.
 */
package app.link;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.Digest;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.oss.OssFileUtil;

import app.config2.CdnUrls;

public class OssUrlHelper {

    /**
     * host must be non-null because trim runs before the emptiness check; a blank host leaves the
     * stored value unchanged. commit writes on the calling thread before returning.
     */
    public static void setCommentPicHost(Context context, String host) {
        if (TextUtils.isEmpty(host.trim())) {
            return;
        }
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).edit();
        editor.putString("shared_comment_pic_host", host.trim());
        editor.commit();
    }

    /**
     * Both the stored value and the default are trimmed before returning; with nothing stored the
     * result is DefaultHosts.headPicHost.
     */
    public static String getHeadPicHost(Context context) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String result = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).getString("shared_head_pic_host",
                DefaultHosts.headPicHost).trim();
        return result;
    }

    public static void setFeedPicHost(Context context, String host) {
        if (TextUtils.isEmpty(host.trim())) {
            return;
        }
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).edit();
        editor.putString("shared_feed_pic_host", host.trim());
        editor.commit();
    }

    /**
     * Writes the key read by getHeadOtherHost, which feeds the two FromOther builders.
     */
    public static void setHeadOtherHost(Context context, String host) {
        if (TextUtils.isEmpty(host.trim())) {
            return;
        }
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).edit();
        editor.putString("shared_head_other_host", host.trim());
        editor.commit();
    }

    /**
     * Writes the key read by getHeadPicHost, which feeds buildPartnerHeadUrl,
     * buildUserHeadOriginal, buildUserHeadUrl, buildGroupHeadUrl and buildRoomHeadUrl.
     */
    public static void setHeadPicHost(Context context, String host) {
        if (TextUtils.isEmpty(host.trim())) {
            return;
        }
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).edit();
        editor.putString("shared_head_pic_host", host.trim());
        editor.commit();
    }

    public static void setImPicHost(Context context, String host) {
        if (TextUtils.isEmpty(host.trim())) {
            return;
        }
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).edit();
        editor.putString("shared_im_pic_host", host.trim());
        editor.commit();
    }

    /**
     * Same path as buildUserHeadUrl but on the other host. Example: updateDate "12" gives
     * <path>/140?t=12, null or empty gives <path>/140, and "0" still gives ?t=0 here.
     */
    public static String buildUserHeadUrlFromOther(Context context, String headPicPreFix, String headPic, String updateDate) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String host = getHeadOtherHost(context);
        String colName = "u_head";
        colName = checkOssCol(colName);

        String ossFullPath = OssFileUtil.getNewOssFullPath(host,
                colName, Digest.computeMD5(headPicPreFix+headPic).toLowerCase().trim()).trim();
        if (!TextUtils.isEmpty(updateDate)) {
            return ossFullPath + "/140" +"?t=" +updateDate;
        }else {
            return ossFullPath + "/140";
        }
    }

    /**
     * Unlike the u_head builders, an updateDate of "0" is treated like an empty one, so the URL
     * ends in /140 with no query.
     */
    public static String buildPartnerHeadUrl(Context context, String headPicPreFix, String headPic, String updateDate) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String host = getHeadPicHost(context);
        String colName = "p_head";
        colName = checkOssCol(colName);
        String ossFullPath = OssFileUtil.getNewOssFullPath(host,
                colName, Digest.computeMD5(headPicPreFix+headPic).toLowerCase().trim()).trim();
        if (!TextUtils.isEmpty(updateDate) && !"0".equals(updateDate)) {
            return ossFullPath + "/140" +"?t=" + updateDate;
        }else {
            return ossFullPath + "/140";
        }
    }

    /**
     * Uses the /0 suffix in place of /140; otherwise it matches buildUserHeadUrl on the head host.
     */
    public static String buildUserHeadOriginal(Context context, String postfix, String headPic, String updateDate) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String host = getHeadPicHost(context);
        String colName = "u_head";
        colName = checkOssCol(colName);
        String ossFullPath = OssFileUtil.getNewOssFullPath(host,
                colName, Digest.computeMD5(postfix+headPic).toLowerCase().trim()).trim();
        if (!TextUtils.isEmpty(updateDate)) {
            return ossFullPath + "/0" +"?t=" +updateDate;
        }else {
            return ossFullPath + "/0";
        }
    }

    /**
     * The hash input is postfix followed by headPic: postfix "a" and headPic "b" hash the string
     * "ab". Swapping the order would change the file name and so the URL.
     */
    public static String buildUserHeadUrl(Context context, String postfix, String headPic, String updateDate) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String host = getHeadPicHost(context);
        String colName = "u_head";
        colName = checkOssCol(colName);
        String ossFullPath = OssFileUtil.getNewOssFullPath(host,
                colName, Digest.computeMD5(postfix+headPic).toLowerCase().trim()).trim();
        if (!TextUtils.isEmpty(updateDate)) {
            return ossFullPath + "/140" +"?t=" +updateDate;
        }else {
            return ossFullPath + "/140";
        }
    }

    /**
     * Combines the other host with the /0 suffix.
     */
    public static String buildUserHeadOriginalFromOther(Context context, String postfix, String headPic, String updateDate) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String host = getHeadOtherHost(context);
        String colName = "u_head";
        colName = checkOssCol(colName);

        String ossFullPath = OssFileUtil.getNewOssFullPath(host,
                colName, Digest.computeMD5(postfix+headPic).toLowerCase().trim()).trim();
        if (!TextUtils.isEmpty(updateDate)) {
            return ossFullPath + "/0" +"?t=" +updateDate;
        }else {
            return ossFullPath + "/0";
        }
    }

    /**
     * Gives the same name the builders hash into their URLs, for callers that need only the file
     * name.
     */
    public static String buildHeadFileName(String headPicPreFix, String headPic) {
        return Digest.computeMD5(headPicPreFix + headPic).toLowerCase().trim();
    }

    /**
     * With nothing stored this falls back to headPicHost, not otherHostDefault, so the other host
     * equals the head default until setHeadOtherHost runs.
     */
    public static String getHeadOtherHost(Context context) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String result = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).getString("shared_head_other_host",
                DefaultHosts.headPicHost).trim();
        return result;
    }

    public static String checkOssCol(String colName) {
        // 应用 ID 目前不改变目录名
        if (StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())) {
        }
        return colName;
    }

    /**
     * Group avatars use g_head and, like buildPartnerHeadUrl, skip the ?t= query when updateDate
     * is "0".
     */
    public static String buildGroupHeadUrl(Context context, String headPicPreFix, String headPic, String updateDate) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String host = getHeadPicHost(context);
        String colName = "g_head";
        colName = checkOssCol(colName);
        String ossFullPath = OssFileUtil.getNewOssFullPath(host,
                colName, Digest.computeMD5(headPicPreFix+headPic).toLowerCase().trim()).trim();
        if (!TextUtils.isEmpty(updateDate) && !"0".equals(updateDate)) {
            return ossFullPath + "/140" +"?t=" + updateDate;
        }else {
            return ossFullPath + "/140";
        }
    }

    /**
     * Room avatars use r_head; here an updateDate of "0" is still appended as ?t=0.
     */
    public static String buildRoomHeadUrl(Context context, String headPicPreFix, String headPic, String updateDate) {
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        String host = getHeadPicHost(context);
        String colName = "r_head";
        colName = checkOssCol(colName);
        String ossFullPath = OssFileUtil.getNewOssFullPath(host,
                colName, Digest.computeMD5(headPicPreFix+headPic).toLowerCase().trim()).trim();

        if (!TextUtils.isEmpty(updateDate)) {
            return ossFullPath + "/140" +"?t=" +updateDate;
        }else {
            return ossFullPath + "/140";
        }
    }

    public static void setExpPicHost(Context context, String host) {
        if (TextUtils.isEmpty(host.trim())) {
            return;
        }
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_app_upload_lygou_oss", Context.MODE_PRIVATE).edit();
        editor.putString("shared_exp_pic_host", host.trim());
        editor.commit();
    }

    /**
     * Both defaults are static finals computed from CdnUrls when DefaultHosts is first used, so
     * later changes in CdnUrls are not seen through these fields.
     */
    public static class DefaultHosts {

        public static final String headPicHost = CdnUrls.getS4Host();

        public static final String otherHostDefault = CdnUrls.getAvatarBucket();

    }

    /**
     * The name an avatar is stored under: the lowercase MD5 of prefix + headPic, as in the URLs
     * above.
     */
    public static String md5Of(String prefix, String headPic) {
        return Digest.computeMD5(prefix + headPic).toLowerCase().trim();
    }
}
