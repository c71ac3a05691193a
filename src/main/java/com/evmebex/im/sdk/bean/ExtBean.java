/*
 * Holds a flat set of string, int, boolean and string-list attributes as public fields with
 * matching getters and setters, on top of the state inherited from VipRealBean, and moves the
 * whole set through Android Parcels. writeToParcel lets the parent write its part first and then
 * appends this class's fields in one fixed sequence. The Parcel constructor calls super(in) and
 * reads them back in exactly that sequence, and CREATOR routes unparcelling to that constructor.
 * toString covers only the fields declared here.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.vip.VipRealBean;

import java.util.List;

/**
 * Field declarations are scattered between accessors, and their textual order has no effect on
 * parcelling: only the explicit sequence in writeToParcel and ExtBean(Parcel) defines the layout,
 * so a new field has to be added at the same position in both methods.
 */
public class ExtBean extends VipRealBean implements Parcelable {
    public String username;
    public String avatar;
    public String tag;
    public String gouhao;
    /**
     * Any of the list fields may be null; writeStringList and createStringArrayList carry a null
     * list back as null rather than as an empty list, so readers still need a null check after
     * unparcelling.
     */
    public List<String> game_icons;
    /**
     * Ints default to 0 and are parcelled with writeInt and readInt, so an unset value arrives as
     * 0, not as an absent value.
     */
    public int click_type;
    public String share_ext;
    public String card_type;
    public String user_id;
    public String user_avatar;
    public String p_c_nick_name;
    public String p_c_location;
    public String ut;
    public String game_id;
    public String pTag;

    /**
     * This accessor appears ahead of the p_c_gender field it returns, which Java allows because
     * method bodies may use fields declared later in the class.
     */
    public String getP_c_gender() {
        return p_c_gender;
    }

    public void setP_c_gender(String p_c_gender) {
        this.p_c_gender = p_c_gender;
    }

    public String p_c_gender;
    public List<String> p_c_game_icons;
    public String url;
    public String rid;
    public String rn;
    public List<String> game_ids;
    public int group_tips;
    public int friends_tips;

    public List<String> getP_c_game_icons() {
        return p_c_game_icons;
    }

    public void setP_c_game_icons(List<String> p_c_game_icons) {
        this.p_c_game_icons = p_c_game_icons;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }


    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getClick_type() {
        return click_type;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public String getShare_ext() {
        return share_ext;
    }

    public void setShare_ext(String share_ext) {
        this.share_ext = share_ext;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getGouhao() {
        return gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    /**
     * Returns the list object held by the field itself, so adding to or removing from the returned
     * list changes this bean.
     */
    public List<String> getGame_icons() {
        return game_icons;
    }

    public void setGame_icons(List<String> game_icons) {
        this.game_icons = game_icons;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getP_c_nick_name() {
        return p_c_nick_name;
    }

    public void setP_c_nick_name(String p_c_nick_name) {
        this.p_c_nick_name = p_c_nick_name;
    }

    public String getP_c_location() {
        return p_c_location;
    }

    public void setP_c_location(String p_c_location) {
        this.p_c_location = p_c_location;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getpTag() {
        return pTag;
    }

    public void setpTag(String pTag) {
        this.pTag = pTag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public List<String> getGame_ids() {
        return game_ids;
    }

    public void setGame_ids(List<String> game_ids) {
        this.game_ids = game_ids;
    }

    public int getGroup_tips() {
        return group_tips;
    }

    public void setGroup_tips(int group_tips) {
        this.group_tips = group_tips;
    }

    public int getFriends_tips() {
        return friends_tips;
    }

    public void setFriends_tips(int friends_tips) {
        this.friends_tips = friends_tips;
    }

    /**
     * The boolean is parcelled as one byte, 1 for true and 0 for false, and read back as true for
     * any non-zero byte.
     */
    public boolean isGif;

    public boolean isGif() {
        return isGif;
    }

    /**
     * The setter is named setGif rather than setIsGif, pairing with isGif() under the usual
     * boolean property naming.
     */
    public void setGif(boolean gif) {
        isGif = gif;
    }

    public String p_c_game_num;
    public String personal_card_flag;
    public String p_c_game_star;

    public String getPersonal_card_flag() {
        return personal_card_flag;
    }

    public void setPersonal_card_flag(String personal_card_flag) {
        this.personal_card_flag = personal_card_flag;
    }

    public String getP_c_game_num() {
        return p_c_game_num;
    }

    public void setP_c_game_num(String p_c_game_num) {
        this.p_c_game_num = p_c_game_num;
    }

    public String getP_c_game_star() {
        return p_c_game_star;
    }

    public void setP_c_game_star(String p_c_game_star) {
        this.p_c_game_star = p_c_game_star;
    }

    public String getP_c_gou_id() {
        return p_c_gou_id;
    }

    public void setP_c_gou_id(String p_c_gou_id) {
        this.p_c_gou_id = p_c_gou_id;
    }

    public List<String> getMarks() {
        return marks;
    }

    public void setMarks(List<String> marks) {
        this.marks = marks;
    }

    public String p_c_gou_id;
    public List<String> marks;

    public String getSa() {
        return sa;
    }

    public void setSa(String sa) {
        this.sa = sa;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String sa;
    public String gid;
    public String sn;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_imageurl() {
        return share_imageurl;
    }

    public void setShare_imageurl(String share_imageurl) {
        this.share_imageurl = share_imageurl;
    }

    public String share_title;
    public String share_content;
    public String share_imageurl;

    public String getHighlight_click_text() {
        return highlight_click_text;
    }

    public void setHighlight_click_text(String highlight_click_text) {
        this.highlight_click_text = highlight_click_text;
    }

    public String getHl_click() {
        return hl_click;
    }

    public void setHl_click(String hl_click) {
        this.hl_click = hl_click;
    }

    public String getHl() {
        return hl;
    }

    public void setHl(String hl) {
        this.hl = hl;
    }

    public String highlight_click_text;
    public String hl_click;
    public String hl;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String subtitle;

    /**
     * Leaves every field declared here at its default: null for strings and lists, 0 for the ints
     * and false for isGif. The parent's no-argument constructor runs implicitly.
     */
    public ExtBean(){
    }

    /**
     * Quotes string values in single quotes but prints lists, ints and the boolean bare. A null
     * string therefore prints as 'null', which looks the same as the text null. Inherited fields
     * are not included.
     */
    @Override
    public String toString() {
        return "ExtBean{" +
                "username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", tag='" + tag + '\'' +
                ", gouhao='" + gouhao + '\'' +
                ", game_icons=" + game_icons +
                ", click_type=" + click_type +
                ", share_ext='" + share_ext + '\'' +
                ", card_type='" + card_type + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", p_c_nick_name='" + p_c_nick_name + '\'' +
                ", p_c_location='" + p_c_location + '\'' +
                ", ut='" + ut + '\'' +
                ", game_id='" + game_id + '\'' +
                ", pTag='" + pTag + '\'' +
                ", p_c_gender='" + p_c_gender + '\'' +
                ", p_c_game_icons=" + p_c_game_icons +
                ", url='" + url + '\'' +
                ", rid='" + rid + '\'' +
                ", rn='" + rn + '\'' +
                ", game_ids=" + game_ids +
                ", group_tips=" + group_tips +
                ", friends_tips=" + friends_tips +
                ", isGif=" + isGif +
                ", p_c_game_num='" + p_c_game_num + '\'' +
                ", personal_card_flag='" + personal_card_flag + '\'' +
                ", p_c_game_star='" + p_c_game_star + '\'' +
                ", p_c_gou_id='" + p_c_gou_id + '\'' +
                ", marks=" + marks +
                ", sa='" + sa + '\'' +
                ", gid='" + gid + '\'' +
                ", sn='" + sn + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_content='" + share_content + '\'' +
                ", share_imageurl='" + share_imageurl + '\'' +
                ", highlight_click_text='" + highlight_click_text + '\'' +
                ", hl_click='" + hl_click + '\'' +
                ", hl='" + hl + '\'' +
                ", subtitle='" + subtitle + '\'' +
                '}';
    }

    /**
     * Parent state is written first so that super(in) in the Parcel constructor consumes exactly
     * that prefix before this class reads its own fields. Each write pairs with the read at the
     * same position in ExtBean(Parcel); inserting, dropping or reordering on one side alone shifts
     * every later read onto the wrong value and type. flags is only passed through to the parent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeString(this.tag);
        dest.writeString(this.gouhao);
        // writeStringList records the size, or -1 for a null list, and then each element;
        // createStringArrayList in the constructor turns this back into an ArrayList or null.
        dest.writeStringList(this.game_icons);
        dest.writeInt(this.click_type);
        dest.writeString(this.share_ext);
        dest.writeString(this.card_type);
        dest.writeString(this.user_id);
        dest.writeString(this.user_avatar);
        dest.writeString(this.p_c_nick_name);
        dest.writeString(this.p_c_location);
        dest.writeString(this.ut);
        dest.writeString(this.game_id);
        dest.writeString(this.pTag);
        dest.writeString(this.p_c_gender);
        dest.writeStringList(this.p_c_game_icons);
        dest.writeString(this.url);
        dest.writeString(this.rid);
        dest.writeString(this.rn);
        dest.writeStringList(this.game_ids);
        dest.writeInt(this.group_tips);
        dest.writeInt(this.friends_tips);
        // Encodes the boolean as a byte because no separate boolean write is used here; the
        // constructor's readByte() != 0 decodes it.
        dest.writeByte(this.isGif ? (byte) 1 : (byte) 0);
        dest.writeString(this.p_c_game_num);
        dest.writeString(this.personal_card_flag);
        dest.writeString(this.p_c_game_star);
        dest.writeString(this.p_c_gou_id);
        dest.writeStringList(this.marks);
        dest.writeString(this.sa);
        dest.writeString(this.gid);
        dest.writeString(this.sn);
        dest.writeString(this.share_title);
        dest.writeString(this.share_content);
        dest.writeString(this.share_imageurl);
        dest.writeString(this.highlight_click_text);
        dest.writeString(this.hl_click);
        dest.writeString(this.hl);
        dest.writeString(this.subtitle);
    }

    /**
     * Expects a Parcel positioned at data produced by writeToParcel, with the parent part first.
     * For example, the fifth value read after the parent's part is the string list for game_icons,
     * matching the fifth write.
     */
    public ExtBean(Parcel in) {
        super(in);
        this.username = in.readString();
        this.avatar = in.readString();
        this.tag = in.readString();
        this.gouhao = in.readString();
        this.game_icons = in.createStringArrayList();
        this.click_type = in.readInt();
        this.share_ext = in.readString();
        this.card_type = in.readString();
        this.user_id = in.readString();
        this.user_avatar = in.readString();
        this.p_c_nick_name = in.readString();
        this.p_c_location = in.readString();
        this.ut = in.readString();
        this.game_id = in.readString();
        this.pTag = in.readString();
        this.p_c_gender = in.readString();
        this.p_c_game_icons = in.createStringArrayList();
        this.url = in.readString();
        this.rid = in.readString();
        this.rn = in.readString();
        this.game_ids = in.createStringArrayList();
        this.group_tips = in.readInt();
        this.friends_tips = in.readInt();
        // Any non-zero byte yields true, so only the exact 0 written for false maps back to false.
        this.isGif = in.readByte() != 0;
        this.p_c_game_num = in.readString();
        this.personal_card_flag = in.readString();
        this.p_c_game_star = in.readString();
        this.p_c_gou_id = in.readString();
        this.marks = in.createStringArrayList();
        this.sa = in.readString();
        this.gid = in.readString();
        this.sn = in.readString();
        this.share_title = in.readString();
        this.share_content = in.readString();
        this.share_imageurl = in.readString();
        this.highlight_click_text = in.readString();
        this.hl_click = in.readString();
        this.hl = in.readString();
        this.subtitle = in.readString();
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild ExtBean instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
        @Override
        public ExtBean createFromParcel(Parcel source) {
            return new ExtBean(source);
        }

        @Override
        public ExtBean[] newArray(int size) {
            return new ExtBean[size];
        }
    };

    /**
     * Returns 0 because none of the values written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
