/*
 * Two-level menu tree: the root holds a list of ServiceMenu groups, and each group holds a title
 * and a list of ServiceChild entries. Each child carries a title, a type, an int menu_id and a
 * jump URL. None of the three classes has a setter, so every getter returns null or 0 until the
 * fields are filled by means outside these classes.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class ServiceMenuTotal extends DbEntity implements Serializable {



    public static class ServiceChild extends DbEntity implements Serializable {
        private String jump_url;
        private int menu_id;
        private String title;
        private String type;

        public String getJump_url() {
            return jump_url;
        }

        public int getMenu_id() {
            return menu_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * menu is null until filled, so callers iterating getMenu() must check for null first.
     */
    private List<ServiceMenu> menu;

    /** 底部菜单的各项 */
    public List<ServiceMenu> getMenu() {
        return menu;
    }

    public static class ServiceMenu extends DbEntity implements Serializable {
        private String title;
        private List<ServiceChild> child_list;

        public String getTitle() {
            return title;
        }

        public List<ServiceChild> getChild_list() {
            return child_list;
        }
    }
}
