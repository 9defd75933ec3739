/*
 * Stores one row per share id in the share_hide table through ORMLite. share_id is the primary
 * key, so a given share appears at most once.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "share_hide")
public class ShareHide extends DbEntity {
    @DatabaseField(columnName = "share_id", dataType = DataType.INTEGER, useGetSet = true,canBeNull = false, index = true, id = true)
    private int share_id;

    public int getShare_id() {
        return share_id;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }
}
