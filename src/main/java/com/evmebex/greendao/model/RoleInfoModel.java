/*
 * Holds one game role binding, a role_id within a game_id, under a nullable Long id, as a plain
 * entity with a full constructor, an empty one, and getters and setters.
 */
package com.evmebex.greendao.model;

/**
 * 游戏角色实体表: a role that the user bound in a game.
 */
public class RoleInfoModel {

    public Long id;
    public String game_id;
    public String role_id;

    public RoleInfoModel(Long id, String game_id, String role_id) {
        this.id = id;
        this.game_id = game_id;
        this.role_id = role_id;
    }

    public RoleInfoModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGame_id() {
        return this.game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getRole_id() {
        return this.role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }
}
