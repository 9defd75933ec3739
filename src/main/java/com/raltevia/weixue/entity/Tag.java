/*
 * ORMLite-mapped tag row in table tag, keyed by tag_id, with a name and a foreign category.
 * checked and num carry no DatabaseField annotation, so they exist only in memory and are never
 * stored.
 */
package com.raltevia.weixue.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

/**
 * 标签，属于一个分类
 */
@DatabaseTable(tableName = "tag")
public class Tag extends DbEntity implements Serializable {

    /**
     * id = true makes tag_id the primary key, set by the code rather than generated. tag_id is
     * also the sole basis of equals and hashCode.
     */
    @DatabaseField(columnName = "tag_id", id = true)
    private int tag_id;
    @DatabaseField(columnName = "name")
    private String name;
    /**
     * transient keeps cat_id out of Java serialization, so a deserialized Tag has a null category.
     * ORMLite still stores only the Cat's id in this column.
     */
    @DatabaseField(columnName = "cat_id", foreign = true)
    private transient Cat cat_id;

    private boolean checked;
    /** 文章数 */
    private int num;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCat_id(Cat cat) {
        this.cat_id = cat;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** 同一标签 id 即相同 */
    @Override
    public boolean equals(Object o) {
        // Only tag_id is compared, so two tags with different names or checked states are equal.
        // instanceof also makes a null argument return false.
        return o instanceof Tag && ((Tag) o).tag_id == tag_id;
    }

    @Override
    public int hashCode() {
        // Returning tag_id keeps hashCode consistent with equals, so sets and maps deduplicate
        // tags by id alone.
        return tag_id;
    }
}
