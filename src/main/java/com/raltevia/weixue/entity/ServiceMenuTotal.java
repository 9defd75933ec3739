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

    public static class ServiceMenu extends DbEntity implements Serializable {
        private String child_list;

        public String getChild_list() {
            return child_list;
        }
    }
}
