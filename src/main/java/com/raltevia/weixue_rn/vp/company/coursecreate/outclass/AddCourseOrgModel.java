/*
 * Holds one training agency entry: the agency name, the assistant's name and the assistant's
 * phone. Implementing Serializable lets it be passed in a Bundle to AddCourseOrgFragment. Saving
 * in that fragment builds a new instance through the constructor instead of changing the old one.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.outclass;

import java.io.Serializable;

public class AddCourseOrgModel implements Serializable {
    private String agency_name;
    private String training_assistant;
    private String phone;

    public AddCourseOrgModel(String agency_name, String training_assistant, String phone) {
        this.agency_name = agency_name;
        this.training_assistant = training_assistant;
        this.phone = phone;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getTraining_assistant() {
        return training_assistant;
    }

    public void setTraining_assistant(String training_assistant) {
        this.training_assistant = training_assistant;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
