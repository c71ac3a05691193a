/*
 * Carries a list of DBGroupBean entries, or nothing when built with the empty constructor.
 */
package com.evmebex.android.events.group;

import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;

import java.util.List;

public class EventRefGroupCard {

    public List<DBGroupBean> groups;

    /**
     * The list reference is stored, not copied, so later changes by the caller show through
     * getGroups.
     */
    public EventRefGroupCard(List<DBGroupBean> groups) {

        this.groups = groups;
    }

    /**
     * Here groups stays null until setGroups runs.
     */
    public EventRefGroupCard() {
    }

    public List<DBGroupBean>  getGroups() {
        return groups;
    }

    public void setGroups(List<DBGroupBean> groups) {
        this.groups = groups;
    }
}
