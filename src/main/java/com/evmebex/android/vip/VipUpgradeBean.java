package com.evmebex.android.vip;

import java.util.List;

/**
 * vip 升级通知 (IM command 17005): the texts and images of the upgrade notice and the privileges
 * the new level unlocks.
 */
public class VipUpgradeBean {
    public String title;
    public String desc;
    public String bg;
    public String icon;
    public String name;
    public String unlock_text;
    public List<UnlockItems> unlock_items;
    public String btn_txt;
    public String jump;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getBg() {
        return bg;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUnlock_text() {
        return unlock_text;
    }

    public List<UnlockItems> getUnlock_items() {
        return unlock_items;
    }

    public String getBtn_txt() {
        return btn_txt;
    }

    public String getJump() {
        return jump;
    }

    /**
     * One unlocked privilege: its icon and name.
     */
    public static class UnlockItems {
        public String icon;
        public String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
