/*
 * Mutable object tree for one video response: a top-level message and status code wrap a single
 * ResultBean, which owns several sub-objects, one of which (ext) owns an OwnerBean in turn. Every
 * type is a static nested class that implements Serializable, so the whole tree can be written and
 * read as one graph with Java object serialization. Fields are public and mirrored by plain
 * getters and setters that assign or return the same field with no checks, copying or derived
 * values, so direct field access and accessor calls are interchangeable. Reference fields stay
 * null and numbers stay 0 or false until assigned, so a walk such as
 * getResult().getExt().getOwner() needs a null check at each level.
 */
package com.evmebex.android.video.json.miaopai;

import java.io.Serializable;
import java.util.List;

/**
 * 秒拍视频json体
 */

public class MiaoPaiVideoJson implements Serializable{

    /**
     * status is a primitive int, so an unset status reads as 0 and cannot be told apart from an
     * explicit 0; msg stays null until assigned.
     */
    public String msg;
    /**
     * Holds the one result object, or null; getResult() hands back this same instance, so edits
     * made through it change this object.
     */
    public ResultBean result;
    public int status;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference as given, without copying; passing null clears the result.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so it holds no reference to an enclosing MiaoPaiVideoJson and can be created
     * and serialized on its own. No serialVersionUID is declared, so the JVM derives one from the
     * class structure; adding, removing or renaming a field changes it, and previously serialized
     * instances then fail to deserialize.
     */
    public static class ResultBean implements Serializable{

        /**
         * The object-valued fields below start out null; only the int fields have a usable default
         * of 0.
         */
        public StreamBean stream;
        public String scid;
        /**
         * liveStatus and type are plain ints with no range check, so any int value, including
         * negatives, is accepted by their setters.
         */
        public int liveStatus;
        public int type;
        public AdBean ad;
        public ExtBean ext;
        public PicBean pic;
        public OtherinfoBean otherinfo;
        /**
         * The name is kept with its underscore, and getPlace_top/setPlace_top follow it; renaming
         * the field also changes its name in the Java serialized form.
         */
        public int place_top;
        public Ext2Bean ext2;

        /**
         * Wildcard element type: elements can only be read back as Object and must be cast, and
         * the setter accepts a list of any element type. The declared type is the List interface,
         * so whether serialization succeeds depends on the concrete list and element objects
         * stored here.
         */
        public List<?> topicinfo;
        public List<?> category_info;

        public StreamBean getStream() {
            return stream;
        }

        public String getScid() {
            return scid;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getType() {
            return type;
        }

        public AdBean getAd() {
            return ad;
        }

        public ExtBean getExt() {
            return ext;
        }

        public PicBean getPic() {
            return pic;
        }

        public OtherinfoBean getOtherinfo() {
            return otherinfo;
        }

        public int getPlace_top() {
            return place_top;
        }

        public Ext2Bean getExt2() {
            return ext2;
        }

        /**
         * Returns the stored list itself, not a copy; a caller that adds or removes elements
         * changes this object's state.
         */
        public List<?> getTopicinfo() {
            return topicinfo;
        }

        public List<?> getCategory_info() {
            return category_info;
        }

        /**
         * Like every setter in this tree, this assigns directly with no validation, copying or
         * notification.
         */
        public void setStream(StreamBean stream) {
            this.stream = stream;
        }

        public void setScid(String scid) {
            this.scid = scid;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public void setPic(PicBean pic) {
            this.pic = pic;
        }

        public void setOtherinfo(OtherinfoBean otherinfo) {
            this.otherinfo = otherinfo;
        }

        public void setPlace_top(int place_top) {
            this.place_top = place_top;
        }

        public void setExt2(Ext2Bean ext2) {
            this.ext2 = ext2;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getTopicinfo().
         */
        public void setTopicinfo(List<?> topicinfo) {
            this.topicinfo = topicinfo;
        }

        /**
         * Same reference-keeping rule as setTopicinfo; a null argument leaves category_info null.
         */
        public void setCategory_info(List<?> category_info) {
            this.category_info = category_info;
        }

        /**
         * Seven String fields and no numeric or nested members; each is null until assigned and is
         * set independently of the others.
         */
        public static class StreamBean implements Serializable{

            public String ver;
            public String vend;
            public String base;
            public String ios;
            public String json;
            public String sign;
            /**
             * and is a legal Java identifier rather than a keyword, so the field and its
             * getAnd/setAnd pair compile as named.
             */
            public String and;

            public String getVer() {
                return ver;
            }

            public String getVend() {
                return vend;
            }

            public String getBase() {
                return base;
            }

            public String getIos() {
                return ios;
            }

            public String getJson() {
                return json;
            }

            public String getSign() {
                return sign;
            }

            public String getAnd() {
                return and;
            }

            public void setVer(String ver) {
                this.ver = ver;
            }

            public void setVend(String vend) {
                this.vend = vend;
            }

            public void setBase(String base) {
                this.base = base;
            }

            public void setIos(String ios) {
                this.ios = ios;
            }

            public void setJson(String json) {
                this.json = json;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setAnd(String and) {
                this.and = and;
            }
        }

        /**
         * Three String fields stored exactly as given; nothing here checks that url or the other
         * values are well-formed.
         */
        public static class AdBean implements Serializable{

            public String pic;
            public String url;
            public String video;

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public String getVideo() {
                return video;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }

        /**
         * Raw numbers sit beside String companions (finishTime with finishTimeNice, length with
         * lengthNice). Each member of a pair is set on its own and nothing derives one from the
         * other, so updating the number leaves its text unchanged.
         */
        public static class ExtBean implements Serializable{

            public int length;
            /**
             * A long rather than an int, so values beyond the int maximum of 2147483647 are held
             * without overflow; length next to it is only an int.
             */
            public long finishTime;
            public String ft;
            public String location;
            /**
             * h and w are separate ints that default to 0, and nothing here rejects 0 or negative
             * values.
             */
            public int h;
            public String t;
            public int w;
            public String finishTimeNice;
            /**
             * Null until set, so code reading owner fields needs a null check here as well as at
             * ext.
             */
            public OwnerBean owner;
            /**
             * Separate from the top-level status and from OwnerBean.status; the three share a name
             * but are stored and set independently.
             */
            public int status;
            public String desc;
            public String lengthNice;

            public int getLength() {
                return length;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public String getFt() {
                return ft;
            }

            public String getLocation() {
                return location;
            }

            public int getH() {
                return h;
            }

            public String getT() {
                return t;
            }

            public int getW() {
                return w;
            }

            public String getFinishTimeNice() {
                return finishTimeNice;
            }

            public OwnerBean getOwner() {
                return owner;
            }

            public int getStatus() {
                return status;
            }

            public String getDesc() {
                return desc;
            }

            public String getLengthNice() {
                return lengthNice;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            public void setFt(String ft) {
                this.ft = ft;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setH(int h) {
                this.h = h;
            }

            public void setT(String t) {
                this.t = t;
            }

            public void setW(int w) {
                this.w = w;
            }

            public void setFinishTimeNice(String finishTimeNice) {
                this.finishTimeNice = finishTimeNice;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLengthNice(String lengthNice) {
                this.lengthNice = lengthNice;
            }

            /**
             * Nested inside ExtBean and also static, so an OwnerBean can exist and be serialized
             * without any ExtBean instance.
             */
            public static class OwnerBean implements Serializable{

                public String icon;
                /**
                 * org_v, talent_v and talent_signed are plain ints defaulting to 0, distinct from
                 * the boolean v below.
                 */
                public int org_v;
                public String signed_info;
                public int gold;
                public String nick;
                public int top_num;
                public String talent_name;
                public int talent_v;
                /**
                 * The only boolean in this tree, so an unset value reads as false.
                 */
                public boolean v;
                public int status;
                public String loginName;
                public String suid;
                public String info;
                public String oldIcon;
                public int talent_signed;

                public String getIcon() {
                    return icon;
                }

                public int getOrg_v() {
                    return org_v;
                }

                public String getSigned_info() {
                    return signed_info;
                }

                public int getGold() {
                    return gold;
                }

                public String getNick() {
                    return nick;
                }

                public int getTop_num() {
                    return top_num;
                }

                public String getTalent_name() {
                    return talent_name;
                }

                public int getTalent_v() {
                    return talent_v;
                }

                /**
                 * Follows the JavaBeans is-prefix convention for booleans, so the accessor is isV
                 * and there is no getV.
                 */
                public boolean isV() {
                    return v;
                }

                public int getStatus() {
                    return status;
                }

                public String getLoginName() {
                    return loginName;
                }

                public String getSuid() {
                    return suid;
                }

                public String getInfo() {
                    return info;
                }

                public String getOldIcon() {
                    return oldIcon;
                }

                public int getTalent_signed() {
                    return talent_signed;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setOrg_v(int org_v) {
                    this.org_v = org_v;
                }

                public void setSigned_info(String signed_info) {
                    this.signed_info = signed_info;
                }

                public void setGold(int gold) {
                    this.gold = gold;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public void setTop_num(int top_num) {
                    this.top_num = top_num;
                }

                public void setTalent_name(String talent_name) {
                    this.talent_name = talent_name;
                }

                public void setTalent_v(int talent_v) {
                    this.talent_v = talent_v;
                }

                public void setV(boolean v) {
                    this.v = v;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setSuid(String suid) {
                    this.suid = suid;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public void setOldIcon(String oldIcon) {
                    this.oldIcon = oldIcon;
                }

                public void setTalent_signed(int talent_signed) {
                    this.talent_signed = talent_signed;
                }
            }
        }

        /**
         * Four String fields stored independently; none is derived from another.
         */
        public static class PicBean implements Serializable{

            public String s;
            public String base;
            public String webp;
            public String m;

            public String getS() {
                return s;
            }

            public String getBase() {
                return base;
            }

            public String getWebp() {
                return webp;
            }

            public String getM() {
                return m;
            }

            public void setS(String s) {
                this.s = s;
            }

            public void setBase(String base) {
                this.base = base;
            }

            public void setWebp(String webp) {
                this.webp = webp;
            }

            public void setM(String m) {
                this.m = m;
            }
        }

        /**
         * vend appears here as well as in StreamBean and Ext2Bean; each is its own field, and
         * setting one does not touch the others.
         */
        public static class OtherinfoBean implements Serializable{

            public String vend;
            public String mark1;
            public String weiboNick;
            public String mark2;
            public String weiboId;
            public String url;
            /**
             * othertype is an int defaulting to 0; no range is enforced.
             */
            public int othertype;

            public String getVend() {
                return vend;
            }

            public String getMark1() {
                return mark1;
            }

            public String getWeiboNick() {
                return weiboNick;
            }

            public String getMark2() {
                return mark2;
            }

            public String getWeiboId() {
                return weiboId;
            }

            public String getUrl() {
                return url;
            }

            public int getOthertype() {
                return othertype;
            }

            public void setVend(String vend) {
                this.vend = vend;
            }

            public void setMark1(String mark1) {
                this.mark1 = mark1;
            }

            public void setWeiboNick(String weiboNick) {
                this.weiboNick = weiboNick;
            }

            public void setMark2(String mark2) {
                this.mark2 = mark2;
            }

            public void setWeiboId(String weiboId) {
                this.weiboId = weiboId;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setOthertype(int othertype) {
                this.othertype = othertype;
            }
        }

        /**
         * createTime is a long and length an int, matching finishTime and length in ExtBean; the
         * two length fields are separate and are not kept equal.
         */
        public static class Ext2Bean implements Serializable {

            public String guid;
            public long createTime;
            /**
             * Text stored independently of createTime; setting one does not update the other.
             */
            public String createTimeNice;
            public int isPub;
            public String vend;
            public int length;

            public String getGuid() {
                return guid;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateTimeNice() {
                return createTimeNice;
            }

            public int getIsPub() {
                return isPub;
            }

            public String getVend() {
                return vend;
            }

            public int getLength() {
                return length;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeNice(String createTimeNice) {
                this.createTimeNice = createTimeNice;
            }

            public void setIsPub(int isPub) {
                this.isPub = isPub;
            }

            public void setVend(String vend) {
                this.vend = vend;
            }

            public void setLength(int length) {
                this.length = length;
            }
        }
    }
}
