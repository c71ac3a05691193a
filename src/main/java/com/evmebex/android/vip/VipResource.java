/*
 * Describes one VIP resource row: primary and foreign keys, title, the channel it was obtained
 * through, description, content, sample, status, download flag, version, scope, alias, local
 * address and dynamic tags. The download list is held twice: as JSON text in downloadListJson and
 * as a parsed List<String> in downloadList. getDownloadList parses the text on first use and
 * caches the result, and setDownloadList writes both forms. Gson fills fields from the annotated
 * keys, and the bean is a Parcelable whose writeToParcel and Parcel constructor handle every field
 * in one fixed order.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.utils.GSON;

import java.util.List;

//vip资源
public class VipResource implements Parcelable {
    /**
     * 主键
     */
    public long id;

    /**
     * 外键，vip p 表 id
     */
    @SerializedName("p_id")
    public String pId;

    /**
     * 外键，vip lv 表 id
     */
    @SerializedName("lv_id")
    public String lvId;

    /**
     * 资源标题
     */
    public String title;

    /**
     * 拿到这个资源的渠道，choice（选用）、auto（生效）、match（单独）
     */
    @SerializedName("got_channel")
    public String gotChannel;

    /**
     * vip 描述
     */
    public String desc;

    /**
     * vip 内容
     */
    @SerializedName("android_content")
    public String content;

    /**
     * 样品图 ID
     */
    public String sample;

    /**
     * 如果资源是 face ，生效的 ID，否则 status=0
     */
    public int status;

    /**
     * face 独有，face 列表
     */
    public String downloadListJson;
    /**
     * Gson fills this list straight from android_download_list. downloadListJson has no
     * annotation, so it maps only to a key named downloadListJson, and either one can be set
     * without the other.
     */
    @SerializedName("android_download_list")
    public List<String> downloadList;

    /**
     * 是否需要下载
     */
    public int download;

    /**
     * 版本号
     */
    public String version;

    /**
     * icon 类型，0（全部），1（朋友），3（群）
     */
    public int scope;

    /**
     * 别名
     */
    public String alias;

    /**
     * 图片本地地址
     */
    public String address;

    /**
     * 动态标签
     */
    @SerializedName("newbar")
    public String newbar;

    /**
     * 动态标签 2
     */
    public String newbar2;

    /**
     * Takes every field except downloadList, which getDownloadList later derives from
     * downloadListJson when that text is non-null.
     */
    public VipResource(long id, String pId, String lvId, String title, String gotChannel, String desc, String content, String sample, int status, String downloadListJson, int download, String version, int scope, String alias, String address, String newbar, String newbar2) {
        this.id = id;
        this.pId = pId;
        this.lvId = lvId;
        this.title = title;
        this.gotChannel = gotChannel;
        this.desc = desc;
        this.content = content;
        this.sample = sample;
        this.status = status;
        this.downloadListJson = downloadListJson;
        this.download = download;
        this.version = version;
        this.scope = scope;
        this.alias = alias;
        this.address = address;
        this.newbar = newbar;
        this.newbar2 = newbar2;
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getDownload() {
        return download;
    }

    /**
     * If downloadListJson is non-null and no list is cached, the JSON text is parsed once and
     * stored, and later calls return the cached list. If the JSON is null, whatever downloadList
     * already holds, possibly null, is returned unchanged.
     */
    public List<String> getDownloadList() {
        if (downloadListJson != null) {
            if (downloadList == null) {
                // The anonymous TypeToken subclass keeps the generic List<String> type, which a
                // plain List.class would lose. For example, the text ["a.png","b.png"] becomes a
                // two-element list.
                downloadList = GSON.create().data(downloadListJson).getSync(new TypeToken<List<String>>() {
                }.getType());
            }
        }
        return downloadList;
    }

    public String getDownloadListJson() {
        return downloadListJson;
    }

    public String getGotChannel() {
        return gotChannel;
    }

    public long getId() {
        return id;
    }

    public String getLvId() {
        return lvId;
    }

    public String getNewbar() {
        return newbar;
    }

    public String getNewbar2() {
        return newbar2;
    }

    /**
     * getPId and getpId both return pId, and setPId and setpId both write it, so either pair may
     * be used.
     */
    public String getPId() {
        return pId;
    }

    public String getSample() {
        return sample;
    }

    public int getScope() {
        return scope;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public String getpId() {
        return pId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    /**
     * Serialises the list into downloadListJson before storing it, so both forms agree and
     * getDownloadList returns this list without parsing again.
     */
    public void setDownloadList(List<String> downloadList) {
        this.downloadListJson = GSON.create().json(downloadList);
        this.downloadList = downloadList;
    }

    public void setDownloadListJson(String downloadListJson) {
        this.downloadListJson = downloadListJson;
    }

    public void setGotChannel(String gotChannel) {
        this.gotChannel = gotChannel;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLvId(String lvId) {
        this.lvId = lvId;
    }

    public void setNewbar(String newbar) {
        this.newbar = newbar;
    }

    public void setNewbar2(String newbar2) {
        this.newbar2 = newbar2;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    /**
     * 是否需要下载
     */
    public boolean isNeedDownload() {
        // Only the value 1 means a download is needed; 0 or any other number returns false.
        return download == 1;
    }

    /**
     * Gson uses this no-argument constructor when it parses; downloadList stays null until it is
     * set or derived.
     */
    public VipResource() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are 18 values in this order: id, six strings, status and download, version, scope,
        // four strings, then the download list JSON and the download list. The Parcel constructor
        // reads them back in the same sequence.
        dest.writeLong(this.id);
        dest.writeString(this.pId);
        dest.writeString(this.lvId);
        dest.writeString(this.title);
        dest.writeString(this.gotChannel);
        dest.writeString(this.desc);
        dest.writeString(this.content);
        dest.writeString(this.sample);
        dest.writeInt(this.status);
        dest.writeInt(this.download);
        dest.writeString(this.version);
        dest.writeInt(this.scope);
        dest.writeString(this.alias);
        dest.writeString(this.address);
        dest.writeString(this.newbar);
        dest.writeString(this.newbar2);
        // Both forms of the download list go last: first the JSON string, then the list through
        // writeStringList, which stores a -1 marker for null.
        dest.writeString(this.downloadListJson);
        dest.writeStringList(this.downloadList);
    }

    /**
     * Reads every value in the writeToParcel order; the string list comes back through
     * createStringArrayList, and is null when null was written.
     */
    public VipResource(Parcel in) {
        this.id = in.readLong();
        this.pId = in.readString();
        this.lvId = in.readString();
        this.title = in.readString();
        this.gotChannel = in.readString();
        this.desc = in.readString();
        this.content = in.readString();
        this.sample = in.readString();
        this.status = in.readInt();
        this.download = in.readInt();
        this.version = in.readString();
        this.scope = in.readInt();
        this.alias = in.readString();
        this.address = in.readString();
        this.newbar = in.readString();
        this.newbar2 = in.readString();
        this.downloadListJson = in.readString();
        this.downloadList = in.createStringArrayList();
    }

    /**
     * Android finds this static field by name to rebuild VipResource instances and arrays of them
     * from a parcel.
     */
    public static final Creator<VipResource> CREATOR = new Creator<VipResource>() {
        @Override
        public VipResource createFromParcel(Parcel source) {
            return new VipResource(source);
        }

        @Override
        public VipResource[] newArray(int size) {
            return new VipResource[size];
        }
    };
}
