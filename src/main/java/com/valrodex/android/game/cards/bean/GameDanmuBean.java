package com.valrodex.android.game.cards.bean;

/**
 * One danmaku line of a game room: the sender, the room message type (2 text, 8 gift) and its
 * text.
 */
public class GameDanmuBean {
    public String avatar;
    public String name;
    public int type;
    public String content;
    public String text;

    public GameDanmuBean(String avatar, String name, int type, String content, String text) {
        this.avatar = avatar;
        this.name = name;
        this.type = type;
        this.content = content;
        this.text = text;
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
