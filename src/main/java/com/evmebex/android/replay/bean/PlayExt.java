/*
 * Bundles every value an order message's ext can carry into one Parcelable. The getters and
 * setters only read or replace fields, and the list getters return the stored list itself, so a
 * caller that changes it changes this object. writeToParcel and the Parcel constructor walk the
 * same 37 values in the same sequence, and CREATOR calls that constructor. Highlight and link
 * items go through their nested classes' own CREATORs, and the game account goes as a nested
 * Parcelable.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.bean.gameaccount.GameAccount;

import java.util.List;

/**
 * The ext of an order message in a private chat: the order card's texts, the order and its state, the game account and the invite fields.
 */
public class PlayExt implements Parcelable {
    /**
     * Fields are public, so they can be set without the setters. Neither path checks values, so
     * any String or List field may be null, and the parcel code below carries those nulls through.
     */
    public String order_id;
    public String master_order_id;
    public String title;
    public String subtitle;
    public String content;
    public String line1;
    public String line2;
    public String msg;
    public String gl_title;
    public String user_name;
    public String god_name;
    /**
     * The only long field: it must stay writeLong and readLong at the same position, because an
     * int read would take only part of its bytes and shift every value after it.
     */
    public long god_id;
    public String game_id;
    public int order_type;
    public int status;
    public String region;
    public String service;
    public String finish_date;
    public String account;
    public String password;
    public String reason;
    public String href;
    public String j_text;
    public String j_url;
    public int amount;
    /**
     * Travels in the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean comment;
    /**
     * ext and imgs are plain string lists. highlight and link hold the nested types below, so they
     * are parcelled as typed lists through each type's CREATOR.
     */
    public List<String> ext;
    public List<String> imgs;
    public List<ExtHighlight> highlight;
    public List<Link> link;
    /**
     * Parcelled with writeParcelable, which records the concrete class name, so reading it needs a
     * class loader that can find GameAccount.
     */
    public GameAccount gameAccount;
    /**
     * The six invite values are the last ones in the parcel, after the game account: five strings,
     * then inviteStatus as an int.
     */
    public String inviteServiceTitle;
    public String invitePlatform;
    public String inviteTime;
    public String inviteGameAccount;
    public String inviteEffective;
    public int inviteStatus;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMaster_order_id() {
        return master_order_id;
    }

    public void setMaster_order_id(String master_order_id) {
        this.master_order_id = master_order_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getMsg() {
        return msg;
    }

    public String getGl_title() {
        return gl_title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGod_name() {
        return god_name;
    }

    public long getGod_id() {
        return god_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRegion() {
        return region;
    }

    public String getService() {
        return service;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public String getReason() {
        return reason;
    }

    public String getHref() {
        return href;
    }

    public String getJ_text() {
        return j_text;
    }

    public String getJ_url() {
        return j_url;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public List<String> getExt() {
        return ext;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<ExtHighlight> getHighlight() {
        return highlight;
    }

    public List<Link> getLink() {
        return link;
    }

    public void setGameAccount(GameAccount gameAccount) {
        this.gameAccount = gameAccount;
    }

    public String getInviteServiceTitle() {
        return inviteServiceTitle;
    }

    public void setInviteServiceTitle(String inviteServiceTitle) {
        this.inviteServiceTitle = inviteServiceTitle;
    }

    public String getInvitePlatform() {
        return invitePlatform;
    }

    public void setInvitePlatform(String invitePlatform) {
        this.invitePlatform = invitePlatform;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public String getInviteGameAccount() {
        return inviteGameAccount;
    }

    public void setInviteGameAccount(String inviteGameAccount) {
        this.inviteGameAccount = inviteGameAccount;
    }

    public String getInviteEffective() {
        return inviteEffective;
    }

    public void setInviteEffective(String inviteEffective) {
        this.inviteEffective = inviteEffective;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public PlayExt() {
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, and the Parcel constructor reads them in that
        // same order. A Parcel holds raw values with no names, so a new field needs one write here
        // and one read at the matching place below.
        dest.writeString(this.order_id);
        dest.writeString(this.master_order_id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.content);
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.msg);
        dest.writeString(this.gl_title);
        dest.writeString(this.user_name);
        dest.writeString(this.god_name);
        // god_id goes as eight bytes, so the constructor must call readLong at this same position.
        dest.writeLong(this.god_id);
        dest.writeString(this.game_id);
        dest.writeInt(this.order_type);
        dest.writeInt(this.status);
        dest.writeString(this.region);
        dest.writeString(this.service);
        dest.writeString(this.finish_date);
        dest.writeString(this.account);
        dest.writeString(this.password);
        dest.writeString(this.reason);
        dest.writeString(this.href);
        dest.writeString(this.j_text);
        dest.writeString(this.j_url);
        dest.writeInt(this.amount);
        // Parcel has no boolean writer before API level 29, so comment travels as a byte: true
        // gives 1 and false gives 0.
        dest.writeByte(this.comment ? (byte) 1 : (byte) 0);
        // A null list is written as a -1 length and read back as null, so a missing ext or imgs
        // comes back null rather than empty.
        dest.writeStringList(this.ext);
        dest.writeStringList(this.imgs);
        // Each item is written through its own writeToParcel, with no class name per item. The
        // reading side therefore names the item type through ExtHighlight.CREATOR and
        // Link.CREATOR.
        dest.writeTypedList(this.highlight);
        dest.writeTypedList(this.link);
        // The flags are passed on to the nested account. A null account is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.gameAccount, flags);
        dest.writeString(this.inviteServiceTitle);
        dest.writeString(this.invitePlatform);
        dest.writeString(this.inviteTime);
        dest.writeString(this.inviteGameAccount);
        dest.writeString(this.inviteEffective);
        dest.writeInt(this.inviteStatus);
    }

    /**
     * Mirrors writeToParcel value for value. If the two sequences differ by one step, every later
     * field reads its neighbour's bytes; for example, game_id would be read from god_id's data.
     */
    public PlayExt(Parcel in) {
        this.order_id = in.readString();
        this.master_order_id = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.content = in.readString();
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.msg = in.readString();
        this.gl_title = in.readString();
        this.user_name = in.readString();
        this.god_name = in.readString();
        this.god_id = in.readLong();
        this.game_id = in.readString();
        this.order_type = in.readInt();
        this.status = in.readInt();
        this.region = in.readString();
        this.service = in.readString();
        this.finish_date = in.readString();
        this.account = in.readString();
        this.password = in.readString();
        this.reason = in.readString();
        this.href = in.readString();
        this.j_text = in.readString();
        this.j_url = in.readString();
        this.amount = in.readInt();
        // Any non-zero byte counts as true, so the 1 written for true reads back as true and the 0
        // written for false reads back as false.
        this.comment = in.readByte() != 0;
        this.ext = in.createStringArrayList();
        this.imgs = in.createStringArrayList();
        this.highlight = in.createTypedArrayList(ExtHighlight.CREATOR);
        this.link = in.createTypedArrayList(Link.CREATOR);
        // GameAccount's class loader is passed because the parcel names the concrete class, and a
        // loader that cannot see app classes would not find it.
        this.gameAccount = in.readParcelable(GameAccount.class.getClassLoader());
        this.inviteServiceTitle = in.readString();
        this.invitePlatform = in.readString();
        this.inviteTime = in.readString();
        this.inviteGameAccount = in.readString();
        this.inviteEffective = in.readString();
        this.inviteStatus = in.readInt();
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public static final
     * and be called CREATOR. newArray only allocates the typed array.
     */
    public static final Creator<PlayExt> CREATOR = new Creator<PlayExt>() {
        @Override
        public PlayExt createFromParcel(Parcel source) {
            return new PlayExt(source);
        }

        @Override
        public PlayExt[] newArray(int size) {
            return new PlayExt[size];
        }
    };

    /**
     * A word of the content shown in a colour (hex without #), opening href when tapped.
     */
    public static class ExtHighlight implements Parcelable {
        /**
         * All three strings are parcelled in declaration order: word, then color, then href.
         */
        public String word;
        public String color;
        public String href;

        public String getWord() {
            return word;
        }

        public String getColor() {
            return color;
        }

        public String getHref() {
            return href;
        }

        public ExtHighlight() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.word);
            dest.writeString(this.color);
            dest.writeString(this.href);
        }

        /**
         * Reads word, color and href in the order writeToParcel wrote them. PlayExt builds its
         * highlight list through CREATOR, which calls this constructor for each item.
         */
        public ExtHighlight(Parcel in) {
            this.word = in.readString();
            this.color = in.readString();
            this.href = in.readString();
        }

        public static final Creator<ExtHighlight> CREATOR = new Creator<ExtHighlight>() {
            @Override
            public ExtHighlight createFromParcel(Parcel source) {
                return new ExtHighlight(source);
            }

            @Override
            public ExtHighlight[] newArray(int size) {
                return new ExtHighlight[size];
            }
        };
    }

    /**
     * A piece of text t of the content shown in colour c, opening the link u when tapped.
     */
    public static class Link implements Parcelable {
        /**
         * Parcelled as three strings in the order t, c, u.
         */
        public String t;
        public String c;
        public String u;

        public String getT() {
            return t;
        }

        public String getC() {
            return c;
        }

        public String getU() {
            return u;
        }

        public Link() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.t);
            dest.writeString(this.c);
            dest.writeString(this.u);
        }

        /**
         * Reads t, c and u in the order they were written. PlayExt's constructor builds its link
         * list through Link.CREATOR, which calls this constructor.
         */
        public Link(Parcel in) {
            this.t = in.readString();
            this.c = in.readString();
            this.u = in.readString();
        }

        public static final Creator<Link> CREATOR = new Creator<Link>() {
            @Override
            public Link createFromParcel(Parcel source) {
                return new Link(source);
            }

            @Override
            public Link[] newArray(int size) {
                return new Link[size];
            }
        };
    }
}
