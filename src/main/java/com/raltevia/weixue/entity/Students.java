/*
 * A student list with less_info and number strings; each Student carries ocid, name, phone and
 * code, all as strings. Neither class has setters, so the getters return null until the fields are
 * filled from outside. getStudent likewise returns null rather than an empty list when no list was
 * filled.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Students extends DbEntity implements Serializable {

    private String less_info;
    private String number;
    private List<Student> student;

    public String getLess_info() {
        return less_info;
    }

    public String getNumber() {
        return number;
    }

    public List<Student> getStudent() {
        return student;
    }


    public static class Student extends DbEntity implements Serializable {
        private String ocid;
        private String name;
        private String phone;
        private String code;

        public String getOcid() {
            return ocid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }
    }
}
