/*
 * A bean for one calendar date with a plan flag, built from those two values; public_type and
 * make_type stay null until their setters run.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

public class HttpStudyCalendar {

    private String public_type;
    private String have_plan;
    private String date;
    private String make_type;

    /**
     * This is the only constructor. It requires date and have_plan and stores both as given,
     * without checks.
     */
    public HttpStudyCalendar(String date, String have_plan) {
        this.date = date;
        this.have_plan = have_plan;
    }

    public String getMake_type() {
        return make_type;
    }

    public void setMake_type(String make_type) {
        this.make_type = make_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getHave_plan() {
        return have_plan;
    }

    public void setHave_plan(String have_plan) {
        this.have_plan = have_plan;
    }

    /**
     * make_type is left out of the printed form, so two objects that differ only in make_type
     * print the same.
     */
    @Override
    public String toString() {
        return "HttpStudyCalendar{" +
                ", date='" + date + '\'' +
                ", public_type='" + public_type + '\'' +
                ", have_plan='" + have_plan + '\'' +
                '}';
    }
}
