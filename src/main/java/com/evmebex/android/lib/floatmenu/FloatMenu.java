/*
 * Popup menu built in two stages. inflate and addItem fill menuItems, then show builds one text
 * row for each visible item and opens the popup at a point in the anchor's window. show rebuilds
 * the rows every time, so items changed between shows appear on the next one. A row click
 * dismisses the popup before it calls the listener.
 */
package com.evmebex.android.lib.floatmenu;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出菜单：条目来自 menu 资源（inflate）或 addItem，show(point) 在 anchor 所在窗口的 point 处弹出，
 * 点击条目回调 OnItemClickListener 并关闭
 */
public class FloatMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public final Context context;
    public final View anchor;
    /**
     * addItem and setMenuItemView index into this list, hidden items included.
     */
    public final List<MenuItem> menuItems = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public FloatMenu(Context context, View anchor) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        // Being focusable and outside-touchable, with a background set, lets a touch outside or
        // the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 读出 menu 资源中各 item 的 android:title、android:icon 和 android:visible，加在已有条目后面；
     * 不可见的条目留着下标（addItem、setMenuItemView 照旧数它），只是不显示
     */
    public void inflate(int menuRes) {
        // Attributes are looked up by namespace and name, so the Android namespace is needed to
        // find title, icon and visible.
        String ns = "http://schemas.android.com/apk/res/android";
        try (XmlResourceParser parser = context.getResources().getXml(menuRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Skips every event except item start tags, so items inside groups or submenus are
                // added in one flat list.
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) continue;
                // A title given as a string resource yields its id. A literal title yields 0 and
                // is read as text, which is null when the attribute is absent.
                int titleRes = parser.getAttributeResourceValue(ns, "title", 0);
                String title = titleRes != 0 ? context.getString(titleRes) : parser.getAttributeValue(ns, "title");
                // A missing icon gives 0, and show then draws the row without an icon.
                MenuItem item = new MenuItem(title, parser.getAttributeResourceValue(ns, "icon", 0));
                item.visible = parser.getAttributeBooleanValue(ns, "visible", true);
                menuItems.add(item);
            }
        } catch (Exception e) {
            // A parse failure is logged, and items added before it stay in the list.
            LogUtils.showException(e);
        }
    }

    /**
     * 插在 index 处（超出范围时加在最后）
     */
    public void addItem(int index, MenuItem item) {
        // Clamps the index: -2 inserts at 0, and 99 with 3 items appends at 3.
        menuItems.add(Math.max(0, Math.min(index, menuItems.size())), item);
    }

    /**
     * 改 index 处条目的文字和图标
     */
    public void setMenuItemView(int index, String text, int iconRes) {
        // An index outside the list is ignored.
        if (index < 0 || index >= menuItems.size()) return;
        menuItems.get(index).item = text;
        menuItems.get(index).itemResId = iconRes;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void show(Point point) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 12dp around each row's text, with half of that between the icon and the text.
        int padding = DensityUtil.dip2px(12);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (!item.visible) continue;
            TextView row = new TextView(context);
            row.setText(item.item);
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding / 2);
            row.setCompoundDrawablesWithIntrinsicBounds(item.itemResId, 0, 0, 0);
            // the position counts the shown rows only
            final int position = list.getChildCount();
            // With items A, hidden B and C, C's position is 1, not its menuItems index 2.
            row.setOnClickListener(v -> {
                // Dismisses first, so the listener may open another popup or change this one's
                // items.
                dismiss();
                if (onItemClickListener != null) onItemClickListener.onClick(v, position);
            });
            list.addView(row);
        }
        setContentView(list);
        // point is an offset from the top-start corner of the anchor's window.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, point.x, point.y);
    }
}
