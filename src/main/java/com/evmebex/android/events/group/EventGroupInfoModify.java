/*
 * Holds a group id, title and avatar string, all set by one constructor and each replaceable
 * through its setter.
 */
package com.evmebex.android.events.group;

public class EventGroupInfoModify {
    public String groupTitle;
    public String groupID;
    public String groupAvatar;

    /**
     * The parameter order is id, title, avatar, which differs from the field order; since all
     * three are Strings, swapped arguments at a call site would not be caught.
     */
    public EventGroupInfoModify(String groupID, String groupTitle, String groupAvatar) {
        this.groupTitle = groupTitle;
        this.groupID = groupID;
        this.groupAvatar = groupAvatar;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
