/*
 * Read-only holder for one response: a title, start and end time strings, and a list of User
 * entries that each carry only a student name. Nothing here assigns the fields, so absent values
 * stay null.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

public class HttpUserForTeacher implements Serializable {
    private List<HttpUserForTeacher.User> user;
    private String title;
    private String time_start;
    private String time_end;

    public List<HttpUserForTeacher.User> getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public static class User implements Serializable {
        private String student_name;

        public String getStudent_name() {
            return student_name;
        }
    }
}
