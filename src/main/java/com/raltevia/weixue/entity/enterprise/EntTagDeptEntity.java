/*
 * Pairs a list of enterprise tags with a list of department entries in one response object,
 * exposed through getters and setters.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

public class EntTagDeptEntity extends DbEntity {

    /**
     * Both lists are package-private and start null until they are set.
     */
    List<EntTagsEntity.Tag> tag;
    List<MapDeptEntity.Dept> dept;

    public List<EntTagsEntity.Tag> getTag() {
        return tag;
    }

    public void setTag(List<EntTagsEntity.Tag> tag) {
        this.tag = tag;
    }

    public List<MapDeptEntity.Dept> getDept() {
        return dept;
    }

    public void setDept(List<MapDeptEntity.Dept> dept) {
        this.dept = dept;
    }
}
