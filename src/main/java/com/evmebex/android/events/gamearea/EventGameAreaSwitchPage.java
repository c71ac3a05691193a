/*
 * Carries a GameEntity plus either a selected label or an int index. The entity-only constructor
 * leaves selectLable null and index 0. The label form leaves index 0. The index form sets
 * selectLable to an empty string, so readers must handle both null and empty labels.
 */
package com.evmebex.android.events.gamearea;

import com.evmebex.android.gamearea.entity.GameEntity;

public class EventGameAreaSwitchPage {

    public GameEntity gameEntity;
    public String selectLable;
    public int index;

    public EventGameAreaSwitchPage(GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public EventGameAreaSwitchPage(GameEntity gameEntity,String selectLable) {
        this.gameEntity = gameEntity;
        this.selectLable = selectLable;
    }
    /**
     * For example, new EventGameAreaSwitchPage(game, 2) gives index 2 and selectLable "", while
     * new EventGameAreaSwitchPage(game) gives index 0 and selectLable null.
     */
    public EventGameAreaSwitchPage(GameEntity gameEntity, int index) {
        this.index = index;
        this.gameEntity = gameEntity;
        this.selectLable = "";
    }

    public GameEntity getGameEntity() {
        return gameEntity;
    }

    public int getIndex() {
        return index;
    }

    public String getSelectLable() {
        return selectLable;
    }

    public void setGameEntity(GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectLable(String selectLable) {
        this.selectLable = selectLable;
    }
}
