/*
 * Maps one row of the ORMLite "ent" table, keyed by ent_id, storing a shortcut flag, a logo and a
 * name. unReadNum has no @DatabaseField, so it is held only in memory and never saved to the
 * table.
 */
package com.raltevia.weixue.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

@DatabaseTable(tableName = "ent")
public class Ent extends DbEntity implements Serializable {

    @DatabaseField(columnName = "ent_id", id = true)
    private int ent_id;
    @DatabaseField(columnName = "is_short_cut")
    private boolean is_short_cut;
    @DatabaseField(columnName = "logo")
    private String logo;
    @DatabaseField(columnName = "name")
    private String name;
    private int unReadNum;

    public int getEnt_id() {
        return ent_id;
    }

    /**
     * is_short_cut is the only stored column that can be changed through a setter.
     */
    public boolean getIs_short_cut() {
        return is_short_cut;
    }

    public void setIs_short_cut(boolean is_short_cut) {
        this.is_short_cut = is_short_cut;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

}
