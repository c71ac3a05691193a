/*
 * Wraps a single HeadlineEntity reference, stored as passed in and returned unchanged by the
 * getter.
 */
package com.evmebex.android.events;

import com.evmebex.android.main.entity.HeadlineEntity;

public class EventHeadlineCmd {
    public HeadlineEntity entity;

    public EventHeadlineCmd(HeadlineEntity entity) {
        this.entity = entity;
    }

    public HeadlineEntity getEntity() {
        return entity;
    }

    public void setEntity(HeadlineEntity entity) {
        this.entity = entity;
    }
}
