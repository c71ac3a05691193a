/*
 * Models a detail record for one god entry and carries it between Android components as a
 * Parcelable, after Gson fills it from JSON. The record covers identity, pricing and order counts,
 * level, region and skill descriptions, media links, tags, comments and ext entries. Gson maps
 * JSON keys onto the public fields, and SerializedName lets three fields accept a second key name.
 * writeToParcel and the Parcel constructor handle every field except videoEntities in one shared
 * fixed order, handing nested lists to the CREATOR of MasterCommentTag, MasterCommentInfo and
 * MasterExt. equals and hashCode look at only eight fields.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields are public, so code may read and write them directly as well as through the accessors,
 * which add no checks.
 */
public class MasterDetailsEntity implements Parcelable {

    public String desc;
    public int ut;
    public String level_desc;
    public String god_avatar;
    public int score;
    public String shareurl;
    public int order_cnt;
    public String skill_name;
    public String aac;
    public String highest_level_desc;
    public String god_icon;
    public String gl;
    public String region_accept_desc;
    public String hero;
    public List<String> powers;
    public String order_cnt_desc;
    public int game_id;
    /**
     * With the alternate, Gson fills god_id from either a "god_id" or a "user_id" key. If an
     * object has both, the one appearing last wins, and when Gson writes this object out it uses
     * "god_id".
     */
    @SerializedName(alternate = {"user_id"}, value = "god_id")
    public int god_id;
    public String order_rate;
    public String score_desc;
    public String good_at_desc;
    /**
     * Same scheme as god_id: "god_name" or "username" both land here, and serializing writes
     * "god_name".
     */
    @SerializedName(alternate = {"username"}, value = "god_name")
    public String god_name;
    public List<String> god_show_images;
    public int status;
    public long room_id;
    public int beanStatus;
    public String skill_desc;
    /**
     * The given name equals the field name, so the JSON key stays "template" even if the Java
     * field is renamed.
     */
    @SerializedName("template")
    public int template;
    public int sub;
    /**
     * Parcelled with writeTypedList and rebuilt with MasterCommentTag.CREATOR, so that type has to
     * remain Parcelable.
     */
    public List<MasterCommentTag> tags;
    public String status_desc;
    /**
     * Accepts either a "uniprice" or a "price" key; serializing writes "uniprice".
     */
    @SerializedName(alternate = {"price"}, value = "uniprice")
    public int uniprice;
    public String highest_level_id;
    public String uniprice_desc;
    public String price_unit;
    public List<String> god_tags;
    public int sex;
    public String voice;
    public List<String> levels;
    public List<String> regions;
    public List<String> videos;
    public int age;
    public String video;
    public String order_button;
    public int level;
    public int comments_cnt;
    public String badge2;
    public int voice_duration;
    /**
     * Rebuilt with MasterCommentInfo.CREATOR. comments_cnt is a separate int and nothing here
     * derives it from this list's size.
     */
    public List<MasterCommentInfo> comments;
    /**
     * Raw MasterExt elements whose value type this declaration does not fix. In a parcel round
     * trip each is restored through MasterExt's own switch on its type string.
     */
    public List<MasterExt> ext;

    /**
     * Raw List with no element type. It is the one field writeToParcel skips, so an instance
     * rebuilt from a parcel has it null whatever it held before.
     */
    public List videoEntities;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getGod_id() {
        return god_id;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    public String getGod_name() {
        return god_name;
    }

    public void setGod_name(String god_name) {
        this.god_name = god_name;
    }

    public String getGod_avatar() {
        return god_avatar;
    }

    public void setGod_avatar(String god_avatar) {
        this.god_avatar = god_avatar;
    }


    public int getOrder_cnt() {
        return order_cnt;
    }

    public void setOrder_cnt(int order_cnt) {
        this.order_cnt = order_cnt;
    }

    public String getOrder_cnt_desc() {
        return order_cnt_desc;
    }

    public void setOrder_cnt_desc(String order_cnt_desc) {
        this.order_cnt_desc = order_cnt_desc;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(int voice_duration) {
        this.voice_duration = voice_duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public int getUniprice() {
        return uniprice;
    }

    public void setUniprice(int uniprice) {
        this.uniprice = uniprice;
    }

    public String getUniprice_desc() {
        return uniprice_desc;
    }

    public void setUniprice_desc(String uniprice_desc) {
        this.uniprice_desc = uniprice_desc;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getLevel_desc() {
        return level_desc;
    }

    public void setLevel_desc(String level_desc) {
        this.level_desc = level_desc;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getAac() {
        return aac;
    }

    public void setAac(String aac) {
        this.aac = aac;
    }

    public String getHighest_level_desc() {
        return highest_level_desc;
    }

    public void setHighest_level_desc(String highest_level_desc) {
        this.highest_level_desc = highest_level_desc;
    }

    public String getRegion_accept_desc() {
        return region_accept_desc;
    }

    public void setRegion_accept_desc(String region_accept_desc) {
        this.region_accept_desc = region_accept_desc;
    }

    public String getHero() {
        return hero;
    }

    public void setHero(String hero) {
        this.hero = hero;
    }

    public String getGood_at_desc() {
        return good_at_desc;
    }

    public void setGood_at_desc(String good_at_desc) {
        this.good_at_desc = good_at_desc;
    }

    public List<MasterCommentTag> getTags() {
        return tags;
    }

    public void setTags(List<MasterCommentTag> tags) {
        this.tags = tags;
    }

    public List<MasterCommentInfo> getComments() {
        return comments;
    }

    public void setComments(List<MasterCommentInfo> comments) {
        this.comments = comments;
    }

    public int getComments_cnt() {
        return comments_cnt;
    }

    public void setComments_cnt(int comments_cnt) {
        this.comments_cnt = comments_cnt;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScore_desc() {
        return score_desc;
    }

    public void setScore_desc(String score_desc) {
        this.score_desc = score_desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getUt() {
        return ut;
    }

    public void setUt(int ut) {
        this.ut = ut;
    }

    public List<String> getGod_show_images() {
        return god_show_images;
    }

    public void setGod_show_images(List<String> god_show_images) {
        this.god_show_images = god_show_images;
    }

    /**
     * Gson and callers can use this empty constructor; every field starts as null or zero.
     */
    public MasterDetailsEntity() {
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getOrder_rate() {
        return order_rate;
    }

    public void setOrder_rate(String order_rate) {
        this.order_rate = order_rate;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getGod_icon() {
        return god_icon;
    }

    public void setGod_icon(String god_icon) {
        this.god_icon = god_icon;
    }

    public String getGl() {
        return gl;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    public void setHighest_level_id(String highest_level_id) {
        this.highest_level_id = highest_level_id;
    }

    public String getHighest_level_id() {
        return highest_level_id;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public List<String> getLevels() {
        return levels;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public void setGod_tags(List<String> god_tags) {
        this.god_tags = god_tags;
    }

    public List<String> getGod_tags() {
        return god_tags;
    }


    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public List<String> getRegions() {
        return regions;
    }

    public void setExt(List<MasterExt> ext) {
        this.ext = ext;
    }

    public List<MasterExt> getExt() {
        return ext;
    }

    public List getVideoEntities() {
        return videoEntities;
    }

    public void setVideoEntities(List videoEntities) {
        this.videoEntities = videoEntities;
    }

    public String getBadge2() {
        return badge2;
    }

    public void setBadge2(String badge2) {
        this.badge2 = badge2;
    }

    public void setBeanStatus(int beanStatus) {
        this.beanStatus = beanStatus;
    }

    public int getBeanStatus() {
        return beanStatus;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public long getRoom_id() {
        return room_id;
    }


    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_desc(String skill_desc) {
        this.skill_desc = skill_desc;
    }

    public String getSkill_desc() {
        return skill_desc;
    }

    public String getOrder_button() {
        return order_button;
    }

    public void setOrder_button(String order_button) {
        this.order_button = order_button;
    }

    public void setPowers(List<String> powers) {
        this.powers = powers;
    }

    public List<String> getPowers() {
        return powers;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields but videoEntities in a fixed order that the Parcel constructor reads back
     * one to one: ints with readInt, room_id as a long, plain strings, string lists via
     * createStringArrayList, and the three typed lists via each element type's CREATOR. Adding a
     * field means inserting the write and the read at the same position with matching types; a
     * mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeInt(this.god_id);
        dest.writeString(this.god_name);
        dest.writeString(this.god_avatar);
        dest.writeInt(this.order_cnt);
        dest.writeString(this.order_cnt_desc);
        dest.writeInt(this.voice_duration);
        dest.writeStringList(this.god_show_images);
        dest.writeInt(this.status);
        dest.writeString(this.status_desc);
        dest.writeInt(this.uniprice);
        dest.writeString(this.uniprice_desc);
        dest.writeString(this.price_unit);
        dest.writeString(this.level_desc);
        dest.writeInt(this.level);
        dest.writeStringList(this.god_tags);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.voice);
        dest.writeString(this.aac);
        dest.writeString(this.highest_level_desc);
        dest.writeString(this.region_accept_desc);
        dest.writeString(this.hero);
        dest.writeString(this.good_at_desc);
        // writeTypedList writes a count followed by each element's own writeToParcel output, or a
        // null marker for a null list, for which createTypedArrayList then returns null.
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.comments);
        dest.writeTypedList(this.ext);
        dest.writeInt(this.comments_cnt);
        dest.writeInt(this.score);
        dest.writeString(this.score_desc);
        dest.writeString(this.desc);
        dest.writeInt(this.ut);
        dest.writeString(this.shareurl);
        dest.writeString(this.order_rate);
        dest.writeString(this.video);
        dest.writeString(this.god_icon);
        dest.writeString(this.gl);
        dest.writeString(this.highest_level_id);
        dest.writeStringList(this.levels);
        dest.writeStringList(this.regions);
        // room_id is the only long in this stream; reading it with readInt would misalign every
        // field after it.
        dest.writeLong(this.room_id);
        dest.writeInt(this.template);
        dest.writeStringList(this.videos);
        dest.writeStringList(this.powers);
        dest.writeInt(this.sub);
        dest.writeInt(this.beanStatus);
        dest.writeString(this.skill_name);
        dest.writeString(this.order_button);
        dest.writeString(this.skill_desc);
        dest.writeString(this.badge2);
    }

    /**
     * Mirrors writeToParcel line for line and assumes the Parcel is positioned at the start of
     * data written by that method. Reading in any other order gives wrong values for every field
     * after the first mismatch.
     */
    public MasterDetailsEntity(Parcel in) {
        this.game_id = in.readInt();
        this.god_id = in.readInt();
        this.god_name = in.readString();
        this.god_avatar = in.readString();
        this.order_cnt = in.readInt();
        this.order_cnt_desc = in.readString();
        this.voice_duration = in.readInt();
        this.god_show_images = in.createStringArrayList();
        this.status = in.readInt();
        this.status_desc = in.readString();
        this.uniprice = in.readInt();
        this.uniprice_desc = in.readString();
        this.price_unit = in.readString();
        this.level_desc = in.readString();
        this.level = in.readInt();
        this.god_tags = in.createStringArrayList();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.voice = in.readString();
        this.aac = in.readString();
        this.highest_level_desc = in.readString();
        this.region_accept_desc = in.readString();
        this.hero = in.readString();
        this.good_at_desc = in.readString();
        // Each typed list must be read with the CREATOR of the type that was written; another
        // type's CREATOR would parse the bytes as that type.
        this.tags = in.createTypedArrayList(MasterCommentTag.CREATOR);
        this.comments = in.createTypedArrayList(MasterCommentInfo.CREATOR);
        // MasterExt.CREATOR is a raw Creator, so each element's value comes back as a List of
        // strings or a String depending on that element's type.
        this.ext = in.createTypedArrayList(MasterExt.CREATOR);
        this.comments_cnt = in.readInt();
        this.score = in.readInt();
        this.score_desc = in.readString();
        this.desc = in.readString();
        this.ut = in.readInt();
        this.shareurl = in.readString();
        this.order_rate = in.readString();
        this.video = in.readString();
        this.god_icon = in.readString();
        this.gl = in.readString();
        this.highest_level_id = in.readString();
        this.levels = in.createStringArrayList();
        this.regions = in.createStringArrayList();
        this.room_id = in.readLong();
        this.template = in.readInt();
        this.videos = in.createStringArrayList();
        this.powers = in.createStringArrayList();
        this.sub = in.readInt();
        this.beanStatus = in.readInt();
        this.skill_name = in.readString();
        this.order_button = in.readString();
        this.skill_desc = in.readString();
        this.badge2 = in.readString();
    }

    /**
     * Compares game_id, god_id, status, sex, age, god_name, god_avatar and gl, with null-safe
     * string checks so two null names count as equal; all other fields are ignored. The
     * exact-class check means a subclass instance never equals a MasterDetailsEntity. Example: two
     * objects sharing game_id 1, god_id 2, name, avatar, status, sex, age and gl but with uniprice
     * 10 and 20 are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MasterDetailsEntity.class != o.getClass()) return false;

        MasterDetailsEntity entity = (MasterDetailsEntity) o;

        return game_id == entity.game_id && god_id == entity.god_id
                && status == entity.status && sex == entity.sex && age == entity.age
                && (god_name != null ? god_name.equals(entity.god_name) : entity.god_name == null)
                && (god_avatar != null ? god_avatar.equals(entity.god_avatar) : entity.god_avatar == null)
                && (gl != null ? gl.equals(entity.gl) : entity.gl == null);
    }

    /**
     * Folds the same eight fields that equals compares, seeding with game_id and multiplying by 31
     * before adding each next value, with 0 for a null string. For game_id 1 and god_id 2 the
     * first two steps give 1, then 31*1+2 = 33, and int overflow in later steps simply wraps.
     * Keeping this field set identical to equals makes equal objects hash alike in HashMap and
     * HashSet.
     */
    @Override
    public int hashCode() {
        int result = game_id;
        result = 31 * result + god_id;
        result = 31 * result + (god_name != null ? god_name.hashCode() : 0);
        result = 31 * result + (god_avatar != null ? god_avatar.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (gl != null ? gl.hashCode() : 0);
        return result;
    }

    /**
     * Parcel looks up this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<MasterDetailsEntity> CREATOR = new Creator<MasterDetailsEntity>() {
        @Override
        public MasterDetailsEntity createFromParcel(Parcel source) {
            return new MasterDetailsEntity(source);
        }

        @Override
        public MasterDetailsEntity[] newArray(int size) {
            return new MasterDetailsEntity[size];
        }
    };
}
