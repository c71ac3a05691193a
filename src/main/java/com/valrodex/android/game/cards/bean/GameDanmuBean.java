package com.valrodex.android.game.cards.bean;

/**
 * One room message shown as a danmu over a card game: the sender's avatar and name, the message type (2 text, 8 gift)
 * and its content, which for a gift is the gift's image.
 */
public class GameDanmuBean {

    public String avatar;
    public String name;
    public int type;
    public String content;
    public String image;

    public GameDanmuBean(String avatar, String name, int type, String content, String image) {
        this.avatar = avatar;
        this.name = name;
        this.type = type;
        this.content = content;
        this.image = image;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
