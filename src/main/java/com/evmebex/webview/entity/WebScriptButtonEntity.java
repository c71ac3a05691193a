package com.evmebex.webview.entity;

/**
 * A title-bar button that a page registers (evmebex://registerButton): shown as its icon, else its
 * title; a tap runs its script action in the page.
 */
public class WebScriptButtonEntity {
    public String id;
    public String icon;
    public String title;
    public String action;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
