package com.evmebex.android.lib.floatmenu;

/**
 * 一行菜单：文字和图标（0 为没有图标）
 */
public class MenuItem {

    public String item;
    public int itemResId;

    public MenuItem(String item, int itemResId) {
        this.item = item;
        this.itemResId = itemResId;
    }
}
