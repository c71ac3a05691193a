/*
 * Describes static game configuration as a tree of Parcelable objects: the root wraps one
 * ConfigItem, which holds card definitions, a countdown setting, text entries and per-platform
 * resource files. Each class writes its fields in writeToParcel and reads them back in the same
 * order in its Parcel constructor. Nested single objects go through writeParcelable, which records
 * their class name, while lists go through writeTypedList, which relies on the element CREATOR. A
 * parcel made by the root decodes only while every level keeps its read and write order matched.
 * Each class's only constructor takes a Parcel.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameStaticConfig implements Parcelable {

    public ConfigItem items;

    public GameStaticConfig(Parcel in) {
        // readParcelable finds the CREATOR by the class name that writeParcelable stored, using
        // the nested class's loader; a null items written earlier comes back as null.
        items = in.readParcelable(ConfigItem.class.getClassLoader());
    }

    public ConfigItem getItems() {
        return items;
    }

    public void setItems(ConfigItem items) {
        this.items = items;
    }

    /**
     * Returns 0 here and in every nested class, since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags pass straight through, so nested objects see the same write flags the caller gave.
        dest.writeParcelable(items, flags);
    }

    public static final Creator<GameStaticConfig> CREATOR = new Creator<GameStaticConfig>() {
        @Override
        public GameStaticConfig createFromParcel(Parcel in) {
            return new GameStaticConfig(in);
        }

        @Override
        public GameStaticConfig[] newArray(int size) {
            return new GameStaticConfig[size];
        }
    };


    /**
     * Groups the four parts of the configuration; in the stream they appear as cards, countdown,
     * texts, resources, and the constructor reads them in exactly that sequence.
     */
    public static class ConfigItem implements Parcelable {
        public List<ConfigCard>   cards;
        public ConfigCountdown   countdown;
        public List<ConfigTexts> texts;
        public ConfigResource    resources;

        public ConfigItem(Parcel in) {
            // Typed lists carry no class name, so ConfigCard.CREATOR must match the element type;
            // a null list written gives null here.
            cards = in.createTypedArrayList(ConfigCard.CREATOR);
            countdown = in.readParcelable(ConfigCountdown.class.getClassLoader());
            texts = in.createTypedArrayList(ConfigTexts.CREATOR);
            resources = in.readParcelable(ConfigResource.class.getClassLoader());
        }

        public List<ConfigCard> getCards() {
            return cards;
        }

        public ConfigCountdown getCountdown() {
            return countdown;
        }

        public ConfigResource getResources() {
            return resources;
        }

        public List<ConfigTexts> getTexts() {
            return texts;
        }

        public void setCards(List<ConfigCard> cards) {
            this.cards = cards;
        }

        public void setCountdown(ConfigCountdown countdown) {
            this.countdown = countdown;
        }

        public void setResources(ConfigResource resources) {
            this.resources = resources;
        }

        public void setTexts(List<ConfigTexts> texts) {
            this.texts = texts;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Lists and single objects are mixed in the stream, which works only because the
            // constructor uses the matching reader at each position: createTypedArrayList for the
            // lists and readParcelable for the single objects.
            dest.writeTypedList(cards);
            dest.writeParcelable(countdown, flags);
            dest.writeTypedList(texts);
            dest.writeParcelable(resources, flags);
        }

        public static final Creator<ConfigItem> CREATOR = new Creator<ConfigItem>() {
            @Override
            public ConfigItem createFromParcel(Parcel in) {
                return new ConfigItem(in);
            }

            @Override
            public ConfigItem[] newArray(int size) {
                return new ConfigItem[size];
            }
        };
    }


    /**
     * Holds one resource entry per platform, both of the same PlatResouce type; since they are
     * written ios then android, swapping the reads in the constructor would swap the platforms
     * without raising any error.
     */
    public static class ConfigResource implements Parcelable {
        public PlatResouce ios;
        public PlatResouce android;

        public ConfigResource(Parcel in) {
            ios = in.readParcelable(PlatResouce.class.getClassLoader());
            android = in.readParcelable(PlatResouce.class.getClassLoader());
        }

        public PlatResouce getAndroid() {
            return android;
        }

        public PlatResouce getIos() {
            return ios;
        }

        public void setAndroid(PlatResouce android) {
            this.android = android;
        }

        public void setIos(PlatResouce ios) {
            this.ios = ios;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(ios, flags);
            dest.writeParcelable(android, flags);
        }

        /**
         * Found by readParcelable when ConfigItem reads its resources entry.
         */
        public static final Creator<ConfigResource> CREATOR = new Creator<ConfigResource>() {
            @Override
            public ConfigResource createFromParcel(Parcel in) {
                return new ConfigResource(in);
            }

            @Override
            public ConfigResource[] newArray(int size) {
                return new ConfigResource[size];
            }
        };
    }


    public static class PlatResouce implements Parcelable {
        public String zipUrl;
        public String fileName;

        /**
         * zipUrl then fileName, both plain strings; a null string written is read back as null.
         */
        public PlatResouce(Parcel in) {
            zipUrl = in.readString();
            fileName = in.readString();
        }

        public String getFileName() {
            return fileName;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Matches the constructor's order; there is no length or tag, so order alone keeps the
            // two strings apart.
            dest.writeString(zipUrl);
            dest.writeString(fileName);
        }

        /**
         * readParcelable looks this up by class name when ConfigResource reads its ios and android
         * entries.
         */
        public static final Creator<PlatResouce> CREATOR = new Creator<PlatResouce>() {
            @Override
            public PlatResouce createFromParcel(Parcel in) {
                return new PlatResouce(in);
            }

            @Override
            public PlatResouce[] newArray(int size) {
                return new PlatResouce[size];
            }
        };
    }


    /**
     * One text entry keyed by code and card, with a template text, a duration and a list of string
     * arguments; its stream layout is long, int, string, long, string list.
     */
    public static class ConfigTexts implements Parcelable {
        public long   code;
        public int card;
        public String text;               //文本格式
        public long   duration;           //剩余时间
        public List<String> args;         //传入的业务参数

        public ConfigTexts(Parcel in) {
            // Reads must match widths as well as order: code and duration are longs and card is an
            // int, so reading code with readInt would misalign every later field.
            code = in.readLong();
            card = in.readInt();
            text = in.readString();
            duration = in.readLong();
            // createStringArrayList pairs with writeStringList below and returns null when a null
            // args list was written.
            args = in.createStringArrayList();
        }

        public List<String> getArgs() {
            return args;
        }

        public int getCard() {
            return card;
        }

        public long getCode() {
            return code;
        }

        public long getDuration() {
            return duration;
        }

        public String getText() {
            return text;
        }

        public void setArgs(List<String> args) {
            this.args = args;
        }

        public void setCard(int card) {
            this.card = card;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(code);
            dest.writeInt(card);
            dest.writeString(text);
            dest.writeLong(duration);
            dest.writeStringList(args);
        }

        public static final Creator<ConfigTexts> CREATOR = new Creator<ConfigTexts>() {
            @Override
            public ConfigTexts createFromParcel(Parcel in) {
                return new ConfigTexts(in);
            }

            @Override
            public ConfigTexts[] newArray(int size) {
                return new ConfigTexts[size];
            }
        };
    }


    /**
     * Wraps a single int, exchangeCard, that is written and read as one int; ConfigItem sends it
     * through writeParcelable, so its class name travels with it.
     */
    public static class ConfigCountdown implements Parcelable {
        public int exchangeCard;      //倒计时后自动出哪张卡。

        public ConfigCountdown(Parcel in) {
            exchangeCard = in.readInt();
        }

        public int getExchangeCard() {
            return exchangeCard;
        }

        public void setExchangeCard(int exchangeCard) {
            this.exchangeCard = exchangeCard;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(exchangeCard);
        }

        public static final Creator<ConfigCountdown> CREATOR = new Creator<ConfigCountdown>() {
            @Override
            public ConfigCountdown createFromParcel(Parcel in) {
                return new ConfigCountdown(in);
            }

            @Override
            public ConfigCountdown[] newArray(int size) {
                return new ConfigCountdown[size];
            }
        };
    }

    /**
     * One card definition: an int type followed by name and description strings, read in the same
     * order as they are written.
     */
    public static class ConfigCard implements Parcelable {
        public int type;                //卡牌类型
        public String name;              //卡牌名称
        public String desc;              //卡牌描述

        public ConfigCard(Parcel in) {
            type = in.readInt();
            name = in.readString();
            desc = in.readString();
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(name);
            dest.writeString(desc);
        }

        /**
         * ConfigItem uses this through createTypedArrayList to rebuild each entry of its cards
         * list.
         */
        public static final Creator<ConfigCard> CREATOR = new Creator<ConfigCard>() {
            @Override
            public ConfigCard createFromParcel(Parcel in) {
                return new ConfigCard(in);
            }

            @Override
            public ConfigCard[] newArray(int size) {
                return new ConfigCard[size];
            }
        };
    }
}
