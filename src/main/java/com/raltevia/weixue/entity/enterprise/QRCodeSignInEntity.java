/*
 * Read-only record of a class session and one attendee. It holds the session's name, time,
 * address, speaker and image, the enterprise's id, name and phone, a top-level name and phone, and
 * one nested Student with company, job, order and product ids and a sign field. All values are
 * strings reached only through getters.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class QRCodeSignInEntity extends DbEntity implements Serializable {

    private String address;
    private String class_name;
    private String end_time;
    private String ent_id;
    private String ent_name;
    private String ent_phone;
    private String goods_img;
    /**
     * The top-level name and phone are separate from the Student's own name and phone, and nothing
     * here keeps them equal.
     */
    private String name;
    private String phone;
    private String speaker;
    private String start_time;
    /**
     * A single attendee object, not a list; it is null when absent.
     */
    private Student student;

    public String getAddress() {
        return address;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public String getEnt_name() {
        return ent_name;
    }

    public String getEnt_phone() {
        return ent_phone;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getStart_time() {
        return start_time;
    }

    public Student getStudent() {
        return student;
    }


    public static class Student extends DbEntity implements Serializable {
        private String company;
        private String id;
        private String job;
        private String name;
        private String order_id;
        private String phone;
        private String product_id;
        /**
         * Kept as a raw string; this class gives its values no meaning.
         */
        private String sign;

        public String getCompany() {
            return company;
        }

        public String getId() {
            return id;
        }

        public String getJob() {
            return job;
        }

        public String getName() {
            return name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSign() {
            return sign;
        }
    }
}
