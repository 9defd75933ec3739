/*
 * Read-only learning progress row for one student. done_section_num, section_num and rate all stay
 * strings, so any ratio must be parsed first; rate is taken as given, not derived from the counts
 * here.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpLearningSituation implements Serializable {
    private String student_name;
    private String student_phone;
    private String done_section_num;
    private String section_num;
    private String rate;

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_phone() {
        return student_phone;
    }

    public String getDone_section_num() {
        return done_section_num;
    }

    public String getSection_num() {
        return section_num;
    }

    public String getRate() {
        return rate;
    }
}
