/*
 * Holds a date string and an organization id as a plain bean with getters and setters, and prints
 * both fields quoted in toString.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

public class HttpQuestionnaireModel {

    private String date;
    private String organization_id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    @Override
    public String toString() {
        // A null field prints as date='null', because string concatenation turns a null reference
        // into the text null.
        return "HttpQuestionnaireModel{" +
                "date='" + date + '\'' +
                ", organization_id='" + organization_id + '\'' +
                '}';
    }
}
