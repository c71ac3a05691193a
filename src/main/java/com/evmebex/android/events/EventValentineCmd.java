/*
 * Wraps a single HeadlineEntity reference with the same shape as the headline command holder; only
 * the class differs.
 */
package com.evmebex.android.events;

import com.evmebex.android.main.entity.HeadlineEntity;

public class EventValentineCmd {
    public HeadlineEntity entity;

    public EventValentineCmd(HeadlineEntity entity) {
        this.entity = entity;
    }

    public HeadlineEntity getEntity() {
        return entity;
    }

    public void setEntity(HeadlineEntity entity) {
        this.entity = entity;
    }
}
