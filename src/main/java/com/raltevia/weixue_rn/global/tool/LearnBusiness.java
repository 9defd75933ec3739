/*
 * Checks for role and permission codes, plus mutable static strings that act as shared global
 * state.
 */
package com.raltevia.weixue_rn.global.tool;

public class LearnBusiness {
    public final static int BEFORE_ASK = 1, BEFORE_JOB = 2, BEFORE_EXAM = 3, AFTER_EXAM = 4, AFTER_JOB = 5, AFTER_CASE_REPLAY = 6, AFTER_EXERCISE = 7;
    public static String CIRCLE_TITLE = "";
    public static String CIRCLE_IMAGE = "";
    public static final boolean IS_WHOLE_CLICK = true;
    public static String CIRCLE_ORG_ID = "";
    public static String LERAN_ID = "";

    public static boolean isGetPermission(int permission) {
        // Looser than isHavePermission: 0 passes here but not there, and 5 or more passes only
        // here.
        return (permission >= 0);
    }

    public static boolean isOutGroup(int role) {
        return role == 1;
    }

    public static boolean isStudent(int role) {
        return role == 0;
    }

    public static boolean isMasterTeacher(int role) {
        return role == 4;
    }

    public static boolean isHavePermission(int permission) {
        return permission == 1 || permission == 2 || permission == 3 || permission == 4;
    }
}
