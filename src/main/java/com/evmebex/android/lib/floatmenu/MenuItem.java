/*
 * Holds one float-menu row: its label, an icon resource id, and a visible flag that starts true.
 */
package com.evmebex.android.lib.floatmenu;

/**
 * 一行菜单：文字和图标（0 为没有图标），不可见时不显示
 */
public class MenuItem {

    public String item;
    public int itemResId;
    public boolean visible = true;

    public MenuItem(String item, int itemResId) {
        this.item = item;
        this.itemResId = itemResId;
    }
}
