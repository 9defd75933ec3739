/*
 * Wraps a list of departments, each a nested Dept with an id and a name. This nested type is
 * separate from the package's top-level Dept, which also has a parent id, so references must
 * qualify it as MapDeptEntity.Dept.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class MapDeptEntity extends DbEntity implements Serializable {

    private List<Dept> dept;

    public List<Dept> getDept() {
        return dept;
    }


    public static class Dept extends DbEntity implements Serializable {
        private String dept_id;
        private String dept_name;

        public String getDept_id() {
            return dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }
    }
}
