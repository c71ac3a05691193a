/*
 * Describes one nobility privilege for display: an id, a name, an icon and a description text,
 * with a constructor for all four and an empty one.
 */
package com.evmebex.android.vip;

/**
 * 贵族特权
 */
public class NobilityPrivilegeBean {

    /**
     * A primitive long, so a bean from the empty constructor has id 0 while its three strings stay
     * null.
     */
    public long id;
    public String name;
    public String icon;
    public String desc;

    public NobilityPrivilegeBean(long id, String name, String icon, String desc) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.desc = desc;
    }

    public NobilityPrivilegeBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
