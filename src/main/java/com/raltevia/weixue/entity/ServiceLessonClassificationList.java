/*
 * Wraps a list of lesson categories, each a nested Category with a string id and name; both levels
 * expose getters only, and the list may be null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class ServiceLessonClassificationList extends DbEntity implements Serializable {

    private List<Category> category;

    public List<Category> getCategory() {
        return category;
    }

    public static class Category extends DbEntity implements Serializable {
        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }
}
