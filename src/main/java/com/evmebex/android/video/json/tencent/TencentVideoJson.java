/*
 * Mutable, Serializable object tree for a video-info response: a top layer of int flags and
 * strings plus three sub-objects, fl, vl and sfl. fl holds a list of FiBean entries and vl a list
 * of ViBean entries; each ViBean owns further holders (wl, ul, cl) whose lists carry UiBean and
 * CiBean rows. Fields are public and mirrored by plain accessors, so nothing is computed, copied
 * or checked, and each count field is stored apart from the list beside it. References start null
 * and numbers at 0, so a walk such as getVl().getVi().get(0).getUl().getUi() must null-check every
 * step and the list index.
 */
package com.evmebex.android.video.json.tencent;

import java.io.Serializable;
import java.util.List;

/**
 * 腾讯视频解析
 */


public class TencentVideoJson implements Serializable{

    /**
     * Top-level int flags; an unset value is indistinguishable from an explicit 0.
     */
    public int preview;
    public int tm;
    public int hs;
    public FlBean fl;
    public VlBean vl;
    public String s;
    public int exem;
    /**
     * Held as plain text; nothing here parses or checks the address format.
     */
    public String ip;
    public int ls;
    /**
     * The third sub-object holds only a count and no list.
     */
    public SflBean sfl;
    public int fp2p;
    public int dltype;

    public int getPreview() {
        return preview;
    }

    public int getTm() {
        return tm;
    }

    public int getHs() {
        return hs;
    }

    public FlBean getFl() {
        return fl;
    }

    public VlBean getVl() {
        return vl;
    }

    public String getS() {
        return s;
    }

    public int getExem() {
        return exem;
    }

    public String getIp() {
        return ip;
    }

    public int getLs() {
        return ls;
    }

    public SflBean getSfl() {
        return sfl;
    }

    public int getFp2p() {
        return fp2p;
    }

    public int getDltype() {
        return dltype;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public void setTm(int tm) {
        this.tm = tm;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public void setFl(FlBean fl) {
        this.fl = fl;
    }

    public void setVl(VlBean vl) {
        this.vl = vl;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setExem(int exem) {
        this.exem = exem;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLs(int ls) {
        this.ls = ls;
    }

    public void setSfl(SflBean sfl) {
        this.sfl = sfl;
    }

    public void setFp2p(int fp2p) {
        this.fp2p = fp2p;
    }

    public void setDltype(int dltype) {
        this.dltype = dltype;
    }

    /**
     * cnt and fi are separate fields, and setCnt and setFi each touch only their own field, so cnt
     * can differ from fi.size(); for example, cnt can be 3 while the list has two elements.
     */
    public static class FlBean implements Serializable{

        public int cnt;
        /**
         * A typed list of FiBean, unlike the wildcard list in WlBean; getFi() returns the stored
         * list itself, not a copy.
         */
        public List<FiBean> fi;

        public int getCnt() {
            return cnt;
        }

        public List<FiBean> getFi() {
            return fi;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        /**
         * Keeps the caller's list reference and does not update cnt.
         */
        public void setFi(List<FiBean> fi) {
            this.fi = fi;
        }

        /**
         * One entry of the fi list; every member except name and cname is an int defaulting to 0.
         */
        public static class FiBean implements Serializable{

            /**
             * Nothing here makes id unique across the entries of fi.
             */
            public int id;
            public int sb;
            public String name;
            public int video;
            public String cname;
            public int drm;
            public int sl;
            /**
             * An int here, while TencentVideoKeyJson stores br as a double; moving a value from
             * there into this field truncates the fraction, for example 1.9 becomes 1.
             */
            public int br;
            public int fs;
            public int lmt;

            public int getId() {
                return id;
            }

            public int getSb() {
                return sb;
            }

            public String getName() {
                return name;
            }

            public int getVideo() {
                return video;
            }

            public String getCname() {
                return cname;
            }

            public int getDrm() {
                return drm;
            }

            public int getSl() {
                return sl;
            }

            public int getBr() {
                return br;
            }

            public int getFs() {
                return fs;
            }

            public int getLmt() {
                return lmt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSb(int sb) {
                this.sb = sb;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVideo(int video) {
                this.video = video;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setDrm(int drm) {
                this.drm = drm;
            }

            public void setSl(int sl) {
                this.sl = sl;
            }

            public void setBr(int br) {
                this.br = br;
            }

            public void setFs(int fs) {
                this.fs = fs;
            }

            public void setLmt(int lmt) {
                this.lmt = lmt;
            }
        }
    }

    /**
     * Same layout as FlBean: cnt and vi are stored apart, and setting one does not change the
     * other.
     */
    public static class VlBean implements Serializable{

        public int cnt;
        public List<ViBean> vi;

        public int getCnt() {
            return cnt;
        }

        public List<ViBean> getVi() {
            return vi;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public void setVi(List<ViBean> vi) {
            this.vi = vi;
        }

        /**
         * The widest holder in the tree: mostly int fields plus strings, one double, one Object
         * and three nested holders, each set independently of the others.
         */
        public static class ViBean implements Serializable{

            public int st;
            public String vid;
            public int ch;
            public String td;
            public int level;
            public String fmd5;
            /**
             * vw and vh are separate ints defaulting to 0; wh is not computed from them.
             */
            public int vw;
            public int tail;
            public String lnk;
            public int hevc;
            /**
             * Declared as Object, so it can hold any value a caller assigns. Readers must check
             * the runtime type before casting, and serializing the tree succeeds only if the
             * stored value is itself Serializable; otherwise writeObject throws
             * NotSerializableException.
             */
            public Object pl;
            public int share;
            public int videotype;
            public int head;
            public int iflag;
            /**
             * The only double in ViBean; it is stored as given and not derived from vw and vh.
             */
            public double wh;
            public int br;
            public int sp;
            public int fst;
            public int drm;
            public int type;
            public int vr;
            public int mst;
            public int fs;
            public int vst;
            public int vh;
            public String ti;
            public int dsb;
            public WlBean wl;
            /**
             * Kept as an opaque String; nothing here reads, splits or checks it.
             */
            public String fvkey;
            public int fclip;
            public int logo;
            public String fn;
            public int ct;
            /**
             * ul and cl, like wl, stay null until assigned, so their inner lists need a null check
             * first.
             */
            public UlBean ul;
            public ClBean cl;

            public int getSt() {
                return st;
            }

            public String getVid() {
                return vid;
            }

            public int getCh() {
                return ch;
            }

            public String getTd() {
                return td;
            }

            public int getLevel() {
                return level;
            }

            public String getFmd5() {
                return fmd5;
            }

            public int getVw() {
                return vw;
            }

            public int getTail() {
                return tail;
            }

            public String getLnk() {
                return lnk;
            }

            public int getHevc() {
                return hevc;
            }

            /**
             * Returns the raw Object, so callers must handle null and cast to the type they
             * expect.
             */
            public Object getPl() {
                return pl;
            }

            public int getShare() {
                return share;
            }

            public int getVideotype() {
                return videotype;
            }

            public int getHead() {
                return head;
            }

            public int getIflag() {
                return iflag;
            }

            public double getWh() {
                return wh;
            }

            public int getBr() {
                return br;
            }

            public int getSp() {
                return sp;
            }

            public int getFst() {
                return fst;
            }

            public int getDrm() {
                return drm;
            }

            public int getType() {
                return type;
            }

            public int getVr() {
                return vr;
            }

            public int getMst() {
                return mst;
            }

            public int getFs() {
                return fs;
            }

            public int getVst() {
                return vst;
            }

            public int getVh() {
                return vh;
            }

            public String getTi() {
                return ti;
            }

            public int getDsb() {
                return dsb;
            }

            public WlBean getWl() {
                return wl;
            }

            public String getFvkey() {
                return fvkey;
            }

            public int getFclip() {
                return fclip;
            }

            public int getLogo() {
                return logo;
            }

            public String getFn() {
                return fn;
            }

            public int getCt() {
                return ct;
            }

            public UlBean getUl() {
                return ul;
            }

            public ClBean getCl() {
                return cl;
            }

            public void setSt(int st) {
                this.st = st;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public void setCh(int ch) {
                this.ch = ch;
            }

            public void setTd(String td) {
                this.td = td;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setFmd5(String fmd5) {
                this.fmd5 = fmd5;
            }

            public void setVw(int vw) {
                this.vw = vw;
            }

            public void setTail(int tail) {
                this.tail = tail;
            }

            public void setLnk(String lnk) {
                this.lnk = lnk;
            }

            public void setHevc(int hevc) {
                this.hevc = hevc;
            }

            /**
             * Accepts any Object, including null, with no type check.
             */
            public void setPl(Object pl) {
                this.pl = pl;
            }

            public void setShare(int share) {
                this.share = share;
            }

            public void setVideotype(int videotype) {
                this.videotype = videotype;
            }

            public void setHead(int head) {
                this.head = head;
            }

            public void setIflag(int iflag) {
                this.iflag = iflag;
            }

            public void setWh(double wh) {
                this.wh = wh;
            }

            public void setBr(int br) {
                this.br = br;
            }

            public void setSp(int sp) {
                this.sp = sp;
            }

            public void setFst(int fst) {
                this.fst = fst;
            }

            public void setDrm(int drm) {
                this.drm = drm;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVr(int vr) {
                this.vr = vr;
            }

            public void setMst(int mst) {
                this.mst = mst;
            }

            public void setFs(int fs) {
                this.fs = fs;
            }

            public void setVst(int vst) {
                this.vst = vst;
            }

            public void setVh(int vh) {
                this.vh = vh;
            }

            public void setTi(String ti) {
                this.ti = ti;
            }

            public void setDsb(int dsb) {
                this.dsb = dsb;
            }

            public void setWl(WlBean wl) {
                this.wl = wl;
            }

            public void setFvkey(String fvkey) {
                this.fvkey = fvkey;
            }

            public void setFclip(int fclip) {
                this.fclip = fclip;
            }

            public void setLogo(int logo) {
                this.logo = logo;
            }

            public void setFn(String fn) {
                this.fn = fn;
            }

            public void setCt(int ct) {
                this.ct = ct;
            }

            public void setUl(UlBean ul) {
                this.ul = ul;
            }

            public void setCl(ClBean cl) {
                this.cl = cl;
            }

            /**
             * The only member is a wildcard list, so its elements can be read only as Object.
             */
            public static class WlBean implements Serializable{

                public List<?> wi;

                public List<?> getWi() {
                    return wi;
                }

                public void setWi(List<?> wi) {
                    this.wi = wi;
                }
            }

            /**
             * Wraps a single typed list with no count field beside it, so the list size is the
             * only count.
             */
            public static class UlBean implements Serializable{

                public List<UiBean> ui;

                public List<UiBean> getUi() {
                    return ui;
                }

                public void setUi(List<UiBean> ui) {
                    this.ui = ui;
                }

                /**
                 * url is kept as text, while dt, vt and dtc are ints defaulting to 0.
                 */
                public static class UiBean implements Serializable{

                    public int dt;
                    public int vt;
                    public int dtc;
                    public String url;

                    public int getDt() {
                        return dt;
                    }

                    public int getVt() {
                        return vt;
                    }

                    public int getDtc() {
                        return dtc;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setDt(int dt) {
                        this.dt = dt;
                    }

                    public void setVt(int vt) {
                        this.vt = vt;
                    }

                    public void setDtc(int dtc) {
                        this.dtc = dtc;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * fc is stored apart from ci, as cnt is in FlBean and VlBean; neither setter updates
             * the other.
             */
            public static class ClBean implements Serializable{

                public int fc;
                public List<CiBean> ci;

                public int getFc() {
                    return fc;
                }

                public List<CiBean> getCi() {
                    return ci;
                }

                public void setFc(int fc) {
                    this.fc = fc;
                }

                public void setCi(List<CiBean> ci) {
                    this.ci = ci;
                }

                /**
                 * Nothing here keeps idx values unique or ordered within ci.
                 */
                public static class CiBean implements Serializable{

                    public int idx;
                    public int cs;
                    public String cd;
                    /**
                     * An independent String; a keyid field with the same name in
                     * TencentVideoKeyJson is not linked to this one.
                     */
                    public String keyid;
                    public String cmd5;

                    public int getIdx() {
                        return idx;
                    }

                    public int getCs() {
                        return cs;
                    }

                    public String getCd() {
                        return cd;
                    }

                    public String getKeyid() {
                        return keyid;
                    }

                    public String getCmd5() {
                        return cmd5;
                    }

                    public void setIdx(int idx) {
                        this.idx = idx;
                    }

                    public void setCs(int cs) {
                        this.cs = cs;
                    }

                    public void setCd(String cd) {
                        this.cd = cd;
                    }

                    public void setKeyid(String keyid) {
                        this.keyid = keyid;
                    }

                    public void setCmd5(String cmd5) {
                        this.cmd5 = cmd5;
                    }
                }
            }
        }
    }

    /**
     * Holds only a count; unlike FlBean and VlBean, there is no list beside it.
     */
    public static class SflBean implements Serializable{

        public int cnt;

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }
}
