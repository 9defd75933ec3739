/*
 * Read-only department record holding an id, a name and a parent id, all as strings with getters
 * only.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class Dept extends DbEntity implements Serializable {

    private String dept_id;
    private String name;
    private String parent_id;

    public String getDept_id() {
        return dept_id;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

}
