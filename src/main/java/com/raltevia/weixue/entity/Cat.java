/*
 * Maps one row of the ORMLite "cat" table, keyed by cat_id, and loads its Tag rows eagerly as a
 * foreign collection. Besides the stored columns it keeps working values that are not saved: tag
 * ids and tag names as strings, and a pending edited name that isNameEdited compares with the
 * stored name.
 */
package com.raltevia.weixue.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 标签分类，含其下的标签
 */
@DatabaseTable(tableName = "cat")
public class Cat extends DbEntity implements Serializable {

    @DatabaseField(columnName = "cat_id", id = true)
    private int cat_id;
    @DatabaseField(columnName = "name")
    private String name;
    /**
     * With eager = true, ORMLite loads the tags along with the category. An instance built in code
     * starts with an empty list.
     */
    @ForeignCollectionField(columnName = "tag", eager = true)
    private Collection<Tag> tag = new ArrayList<Tag>();

    private String tag_ids;
    private String tag_names;
    /** 编辑中的分类名 */
    private String nameEdited;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Collection<Tag> getTag() {
        return tag;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getTag_names() {
        return tag_names;
    }

    public void setTag_names(String tag_names) {
        this.tag_names = tag_names;
    }

    public String getNameEditedStr() {
        return nameEdited;
    }

    public void setNameEditedStr(String nameEdited) {
        this.nameEdited = nameEdited;
    }

    /**
     * Writes the same field as setNameEditedStr, so either setter can be used.
     */
    public void setNameEdited(String nameEdited) {
        this.nameEdited = nameEdited;
    }

    /** 名称被改过 */
    public boolean isNameEdited() {
        // A null value means no edit is in progress. With name "A", nameEdited "A" gives false and
        // "B" gives true. If name is null, any non-null edit counts as a change.
        return nameEdited != null && !nameEdited.equals(name);
    }
}
