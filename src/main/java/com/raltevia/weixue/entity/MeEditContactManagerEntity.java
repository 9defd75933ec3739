/*
 * Wraps a list of Contacts, each holding a company, a job, a name, a phone, an id and two boolean
 * flags. The list is null until set. Contacts fields are read-only except the public isChoosed
 * flag.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class MeEditContactManagerEntity extends DbEntity implements Serializable {

    private List<Contacts> contacts;

    public List<Contacts> getContacts() {
        return contacts;
    }


    public static class Contacts extends DbEntity implements Serializable {
        private String company;
        private boolean contacts_default;
        private String contacts_id;
        private String job;
        private String name;
        private String phone;
        private boolean self;
        /**
         * Unlike the other fields, this one is public and mutable, so it can be toggled directly.
         * It defaults to false.
         */
        public boolean isChoosed;

        public String getCompany() {
            return company;
        }

        /**
         * The getters for the two boolean fields use the get prefix, not is.
         */
        public boolean getContacts_default() {
            return contacts_default;
        }

        public String getContacts_id() {
            return contacts_id;
        }

        public String getJob() {
            return job;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public boolean getSelf() {
            return self;
        }

    }

    public void setContacts(List<Contacts> contacts) {
        this.contacts = contacts;
    }
}
