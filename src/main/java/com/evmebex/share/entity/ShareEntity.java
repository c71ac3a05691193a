/*
 * Holds everything needed for one share action: a base set of title, link, text, image and script
 * parameter, the same five fields again for each share target (qq, qzone, wechat, moments, sina,
 * chat), display flags, per-target string switches, a room id and a JSON string named dynamic. The
 * dynamic string is mirrored by a parsed DynamicProxyEntity, and the two setters keep them in step
 * through the project's GSON helper. The class implements Parcelable, so writeToParcel and the
 * Parcel constructor must handle the same fields in the same order with the same types. The parsed
 * object is never written to the parcel. On the receiving side it is rebuilt from the string
 * whenever getDynamicProxyEntity is called.
 */
package com.evmebex.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.utils.GSON;

/**
 * A plain mutable holder: every field is public, so callers may bypass the accessors, and only the
 * two dynamic setters do more than assign.
 */
public class ShareEntity implements Parcelable {

    /**
     * Base share fields. Each suffixed group below repeats these five strings in the same order,
     * and the parcel methods follow that order group by group.
     */
    public String title;
    public String share_url;
    public String share_content;
    public String imageurl;
    public String ext;
    public String type;
    public String jsParam;
    /**
     * Defaults to 0 on a fresh instance; parceled as an int right after jsParam.
     */
    public int click_type = 0;

    /**
     * QQ group. The same five-field pattern repeats for qzone, wechat, moments, sina and chat;
     * nothing in this class chooses between a group and the base fields.
     */
    public String title_qq;
    public String share_url_qq;
    public String share_content_qq;
    public String imageurl_qq;
    public String jsParam_qq;

    public String title_qzone;
    public String share_url_qzone;
    public String share_content_qzone;
    public String imageurl_qzone;
    public String jsParam_qzone;

    public String title_wechat;
    public String share_url_wechat;
    public String share_content_wechat;
    public String imageurl_wechat;
    public String jsParam_wechat;

    public String title_moments;
    public String share_url_moments;
    public String share_content_moments;
    public String imageurl_moments;
    public String jsParam_moments;

    public String title_sina;
    public String share_url_sina;
    public String share_content_sina;
    public String imageurl_sina;
    public String jsParam_sina;

    public String title_chat;
    public String share_url_chat;
    public String share_content_chat;
    public String imageurl_chat;
    public String jsParam_chat;

    /**
     * Custom entry fields, parceled right after the chat group and before large and large_small.
     */
    public String customLogo;
    public String customTitle;
    public String customUrl;
    public String large, large_small;
    public String localPicPath;
    public boolean isShowTitle = true;//是否显示标题
    /**
     * Starts true like isShowTitle. Each flag travels as a single byte, 1 for true and 0 for
     * false.
     */
    public boolean isShowChat = true;
    /**
     * Defaults to 0; parceled as an int between the two show flags and shareType.
     */
    public int platform = 0;
    public String shareType;
    /**
     * All five per-target switches start as "A" only on instances built with the no-arg
     * constructor. The Parcel constructor overwrites them with whatever was written, so a null
     * written on the sending side arrives as null, not "A".
     */
    public String qq = "A", QZone = "A", weibo = "A", wechat = "A", wechat_moments = "A";
    /**
     * Both default to false and are parceled as bytes after the five switches.
     */
    public boolean hasReportBlock, isInBlock;

    /**
     * JSON text that is parceled as-is; when set through its setter it is always paired with the
     * parsed object below.
     */
    public String dynamic;
    /**
     * Transient, so Java serialization and Gson's default settings skip it. writeToParcel never
     * writes it either, so only the dynamic string carries this data between instances.
     */
    public transient DynamicProxyEntity dynamicProxyEntity;
    /**
     * Defaults to false; parceled as a byte after dynamic.
     */
    public boolean result;

    /**
     * Written last to the parcel as a long, so it is read last in the Parcel constructor.
     */
    public long roomID;

    public int getClick_type() {
        return click_type;
    }

    public String getExt() {
        return ext;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getImageurl_chat() {
        return imageurl_chat;
    }

    public String getImageurl_moments() {
        return imageurl_moments;
    }

    public String getImageurl_qq() {
        return imageurl_qq;
    }

    public String getImageurl_qzone() {
        return imageurl_qzone;
    }

    public String getImageurl_sina() {
        return imageurl_sina;
    }

    public String getImageurl_wechat() {
        return imageurl_wechat;
    }

    public String getJsParam() {
        return jsParam;
    }

    public String getJsParam_chat() {
        return jsParam_chat;
    }

    public String getJsParam_moments() {
        return jsParam_moments;
    }

    public String getJsParam_qq() {
        return jsParam_qq;
    }

    public String getJsParam_qzone() {
        return jsParam_qzone;
    }

    public String getJsParam_sina() {
        return jsParam_sina;
    }

    public String getJsParam_wechat() {
        return jsParam_wechat;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_content_chat() {
        return share_content_chat;
    }

    public String getShare_content_moments() {
        return share_content_moments;
    }

    public String getShare_content_qq() {
        return share_content_qq;
    }

    public String getShare_content_qzone() {
        return share_content_qzone;
    }

    public String getShare_content_sina() {
        return share_content_sina;
    }

    public String getShare_content_wechat() {
        return share_content_wechat;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_url_chat() {
        return share_url_chat;
    }

    public String getShare_url_moments() {
        return share_url_moments;
    }

    public String getShare_url_qq() {
        return share_url_qq;
    }

    public String getShare_url_qzone() {
        return share_url_qzone;
    }

    public String getShare_url_sina() {
        return share_url_sina;
    }

    public String getShare_url_wechat() {
        return share_url_wechat;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_chat() {
        return title_chat;
    }

    public String getTitle_moments() {
        return title_moments;
    }

    public String getTitle_qq() {
        return title_qq;
    }

    public String getTitle_qzone() {
        return title_qzone;
    }

    public String getTitle_sina() {
        return title_sina;
    }

    public String getTitle_wechat() {
        return title_wechat;
    }

    public String getType() {
        return type;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setImageurl_chat(String imageurl_chat) {
        this.imageurl_chat = imageurl_chat;
    }

    public void setImageurl_moments(String imageurl_moments) {
        this.imageurl_moments = imageurl_moments;
    }

    public void setImageurl_qq(String imageurl_qq) {
        this.imageurl_qq = imageurl_qq;
    }

    public void setImageurl_qzone(String imageurl_qzone) {
        this.imageurl_qzone = imageurl_qzone;
    }

    public void setImageurl_sina(String imageurl_sina) {
        this.imageurl_sina = imageurl_sina;
    }

    public void setImageurl_wechat(String imageurl_wechat) {
        this.imageurl_wechat = imageurl_wechat;
    }

    public void setJsParam(String jsParam) {
        this.jsParam = jsParam;
    }

    public void setJsParam_chat(String jsParam_chat) {
        this.jsParam_chat = jsParam_chat;
    }

    public void setJsParam_moments(String jsParam_moments) {
        this.jsParam_moments = jsParam_moments;
    }

    public void setJsParam_qq(String jsParam_qq) {
        this.jsParam_qq = jsParam_qq;
    }

    public void setJsParam_qzone(String jsParam_qzone) {
        this.jsParam_qzone = jsParam_qzone;
    }

    public void setJsParam_sina(String jsParam_sina) {
        this.jsParam_sina = jsParam_sina;
    }

    public void setJsParam_wechat(String jsParam_wechat) {
        this.jsParam_wechat = jsParam_wechat;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_content_chat(String share_content_chat) {
        this.share_content_chat = share_content_chat;
    }

    public void setShare_content_moments(String share_content_moments) {
        this.share_content_moments = share_content_moments;
    }

    public void setShare_content_qq(String share_content_qq) {
        this.share_content_qq = share_content_qq;
    }

    public void setShare_content_qzone(String share_content_qzone) {
        this.share_content_qzone = share_content_qzone;
    }

    public void setShare_content_sina(String share_content_sina) {
        this.share_content_sina = share_content_sina;
    }

    public void setShare_content_wechat(String share_content_wechat) {
        this.share_content_wechat = share_content_wechat;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_url_chat(String share_url_chat) {
        this.share_url_chat = share_url_chat;
    }

    public void setShare_url_moments(String share_url_moments) {
        this.share_url_moments = share_url_moments;
    }

    public void setShare_url_qq(String share_url_qq) {
        this.share_url_qq = share_url_qq;
    }

    public void setShare_url_qzone(String share_url_qzone) {
        this.share_url_qzone = share_url_qzone;
    }

    public void setShare_url_sina(String share_url_sina) {
        this.share_url_sina = share_url_sina;
    }

    public void setShare_url_wechat(String share_url_wechat) {
        this.share_url_wechat = share_url_wechat;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_chat(String title_chat) {
        this.title_chat = title_chat;
    }

    public void setTitle_moments(String title_moments) {
        this.title_moments = title_moments;
    }

    public void setTitle_qq(String title_qq) {
        this.title_qq = title_qq;
    }

    public void setTitle_qzone(String title_qzone) {
        this.title_qzone = title_qzone;
    }

    public void setTitle_sina(String title_sina) {
        this.title_sina = title_sina;
    }

    public void setTitle_wechat(String title_wechat) {
        this.title_wechat = title_wechat;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomLogo() {
        return customLogo;
    }

    public void setCustomLogo(String customLogo) {
        this.customLogo = customLogo;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setLarge_small(String large_small) {
        this.large_small = large_small;
    }

    public String getLarge() {
        return large;
    }

    public String getLarge_small() {
        return large_small;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public boolean isShowChat() {
        return isShowChat;
    }

    public void setShowChat(boolean showChat) {
        isShowChat = showChat;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQZone() {
        return QZone;
    }

    public void setQZone(String QZone) {
        this.QZone = QZone;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getDynamic() {
        return dynamic;
    }

    /**
     * Assigns the text and then parses it at once, so the cached object always matches the newest
     * string set this way. Writing the public field directly skips the parse and leaves a stale
     * cache.
     */
    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
        // The cache is replaced unconditionally with whatever the helper returns for this text,
        // including for a null string.
        this.dynamicProxyEntity = GSON.create().data(dynamic).callbackInUI().getSync(DynamicProxyEntity.class);
    }

    public String getWechat_moments() {
        return wechat_moments;
    }

    public void setWechat_moments(String wechat_moments) {
        this.wechat_moments = wechat_moments;
    }

    public boolean isHasReportBlock() {
        return hasReportBlock;
    }

    public void setHasReportBlock(boolean hasReportBlock) {
        this.hasReportBlock = hasReportBlock;
    }

    public boolean isInBlock() {
        return isInBlock;
    }

    public void setInBlock(boolean inBlock) {
        isInBlock = inBlock;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Declared after its accessors but parceled between result and roomID; its position in the
     * parcel follows the write order, not the declaration order.
     */
    public String filePath;

    /**
     * Returns the cached object when one exists. Otherwise it parses dynamic again on every call,
     * because the result is not stored back. An instance rebuilt from a Parcel therefore parses on
     * each call until one of the setters fills the cache.
     */
    public DynamicProxyEntity getDynamicProxyEntity() {
        if (dynamicProxyEntity != null) {
            return dynamicProxyEntity;
        }
        // This runs when the cache is null, for example right after the Parcel constructor, which
        // restores only the string.
        return GSON.create().data(dynamic).callbackInUI().getSync(DynamicProxyEntity.class);
    }

    /**
     * Serializes the object back into dynamic, so the parcel, which carries only the string, still
     * holds this data. Example: setting an entity turns dynamic into its JSON, writeToParcel sends
     * that JSON, and on the other side getDynamicProxyEntity parses it back into a new object.
     */
    public void setDynamicProxyEntity(DynamicProxyEntity dynamicProxyEntity) {
        this.dynamicProxyEntity = dynamicProxyEntity;
        this.dynamic = GSON.create().json(dynamicProxyEntity);
    }


    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }


    public long getRoomID() {
        return roomID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    /**
     * Required by the Parcelable contract. createFromParcel hands the parcel to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel in) {
            return new ShareEntity(in);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written, only strings, ints, bytes and a long.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except dynamicProxyEntity. The order here is the wire format: the Parcel
     * constructor reads positionally, so adding, removing or moving one write without the matching
     * read shifts every later value into the wrong field. New fields belong at the end of both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base group first, then the qq, qzone, wechat, moments, sina and chat groups, each as
        // title, url, content, image, jsParam.
        dest.writeString(this.title);
        dest.writeString(this.share_url);
        dest.writeString(this.share_content);
        dest.writeString(this.imageurl);
        dest.writeString(this.ext);
        dest.writeString(this.type);
        dest.writeString(this.jsParam);
        dest.writeInt(this.click_type);
        dest.writeString(this.title_qq);
        dest.writeString(this.share_url_qq);
        dest.writeString(this.share_content_qq);
        dest.writeString(this.imageurl_qq);
        dest.writeString(this.jsParam_qq);
        dest.writeString(this.title_qzone);
        dest.writeString(this.share_url_qzone);
        dest.writeString(this.share_content_qzone);
        dest.writeString(this.imageurl_qzone);
        dest.writeString(this.jsParam_qzone);
        dest.writeString(this.title_wechat);
        dest.writeString(this.share_url_wechat);
        dest.writeString(this.share_content_wechat);
        dest.writeString(this.imageurl_wechat);
        dest.writeString(this.jsParam_wechat);
        dest.writeString(this.title_moments);
        dest.writeString(this.share_url_moments);
        dest.writeString(this.share_content_moments);
        dest.writeString(this.imageurl_moments);
        dest.writeString(this.jsParam_moments);
        dest.writeString(this.title_sina);
        dest.writeString(this.share_url_sina);
        dest.writeString(this.share_content_sina);
        dest.writeString(this.imageurl_sina);
        dest.writeString(this.jsParam_sina);
        dest.writeString(this.title_chat);
        dest.writeString(this.share_url_chat);
        dest.writeString(this.share_content_chat);
        dest.writeString(this.imageurl_chat);
        dest.writeString(this.jsParam_chat);
        dest.writeString(this.customLogo);
        dest.writeString(this.customTitle);
        dest.writeString(this.customUrl);
        dest.writeString(this.large);
        dest.writeString(this.large_small);
        dest.writeString(this.localPicPath);
        // A boolean is written as one byte, 1 or 0, and the reader turns any nonzero byte back
        // into true.
        dest.writeByte(this.isShowTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowChat ? (byte) 1 : (byte) 0);
        dest.writeInt(this.platform);
        dest.writeString(this.shareType);
        // The five per-target switches follow shareType in the order qq, QZone, weibo, wechat,
        // wechat_moments.
        dest.writeString(this.qq);
        dest.writeString(this.QZone);
        dest.writeString(this.weibo);
        dest.writeString(this.wechat);
        dest.writeString(this.wechat_moments);
        dest.writeByte(this.hasReportBlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInBlock ? (byte) 1 : (byte) 0);
        // Only the string form of the dynamic data is written; the parsed object is left out.
        dest.writeString(this.dynamic);
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.filePath);
        // Last value in the wire format; the Parcel constructor reads it last as a long.
        dest.writeLong(this.roomID);
    }

    /**
     * Leaves every field at its declared default: both show flags true, the five switches "A",
     * numbers 0 and everything else null or false.
     */
    public ShareEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so each read must keep its type: readString
     * for writeString, readInt for writeInt, readByte for writeByte and readLong for writeLong. A
     * mismatch does not fail cleanly; later fields just get misaligned values.
     */
    public ShareEntity(Parcel in) {
        this.title = in.readString();
        this.share_url = in.readString();
        this.share_content = in.readString();
        this.imageurl = in.readString();
        this.ext = in.readString();
        this.type = in.readString();
        this.jsParam = in.readString();
        this.click_type = in.readInt();
        this.title_qq = in.readString();
        this.share_url_qq = in.readString();
        this.share_content_qq = in.readString();
        this.imageurl_qq = in.readString();
        this.jsParam_qq = in.readString();
        this.title_qzone = in.readString();
        this.share_url_qzone = in.readString();
        this.share_content_qzone = in.readString();
        this.imageurl_qzone = in.readString();
        this.jsParam_qzone = in.readString();
        this.title_wechat = in.readString();
        this.share_url_wechat = in.readString();
        this.share_content_wechat = in.readString();
        this.imageurl_wechat = in.readString();
        this.jsParam_wechat = in.readString();
        this.title_moments = in.readString();
        this.share_url_moments = in.readString();
        this.share_content_moments = in.readString();
        this.imageurl_moments = in.readString();
        this.jsParam_moments = in.readString();
        this.title_sina = in.readString();
        this.share_url_sina = in.readString();
        this.share_content_sina = in.readString();
        this.imageurl_sina = in.readString();
        this.jsParam_sina = in.readString();
        this.title_chat = in.readString();
        this.share_url_chat = in.readString();
        this.share_content_chat = in.readString();
        this.imageurl_chat = in.readString();
        this.jsParam_chat = in.readString();
        this.customLogo = in.readString();
        this.customTitle = in.readString();
        this.customUrl = in.readString();
        this.large = in.readString();
        this.large_small = in.readString();
        this.localPicPath = in.readString();
        // Any nonzero byte becomes true, matching the 1/0 encoding used by writeToParcel.
        this.isShowTitle = in.readByte() != 0;
        this.isShowChat = in.readByte() != 0;
        // Read as an int to match writeInt, between the two show flags and shareType.
        this.platform = in.readInt();
        this.shareType = in.readString();
        // These reads replace the "A" defaults, since field initializers run before this body.
        this.qq = in.readString();
        this.QZone = in.readString();
        this.weibo = in.readString();
        this.wechat = in.readString();
        this.wechat_moments = in.readString();
        this.hasReportBlock = in.readByte() != 0;
        this.isInBlock = in.readByte() != 0;
        // Only the string is restored here; dynamicProxyEntity stays null, so
        // getDynamicProxyEntity falls back to parsing this text.
        this.dynamic = in.readString();
        this.result = in.readByte() != 0;
        // Read between result and roomID to mirror the write order, even though the field is
        // declared further up.
        this.filePath = in.readString();
        // Final read. If writeToParcel gains a trailing field, a matching read must be added after
        // this one.
        this.roomID = in.readLong();
    }
}
