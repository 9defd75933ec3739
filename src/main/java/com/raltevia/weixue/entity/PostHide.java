/*
 * Stores one post id per row in the post_hide table; post_id is the caller-set primary key, so
 * each post appears at most once.
 */
package com.raltevia.weixue.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

@DatabaseTable(tableName = "post_hide")
public class PostHide extends DbEntity implements Serializable {

    @DatabaseField(columnName = "post_id", id = true)
    private int post_id;

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

}
