/*
 * Carries one student's exam result as strings and turns the pass flag plus cp_id into a display
 * text color. The getter and setter pairs only store and return fields. getStatusColor reads just
 * pass and cp_id, and toString prints every field, including status, which has no accessor.
 */
package com.raltevia.weixue_rn.model.httpmodel.company.exam;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

public class HttpExamStudent {
    private String student_phone;
    private String student_name;
    private String score;
    /**
     * Pass flag read by getStatusColor; its accessors are named getPass_status and setPass_status
     * rather than after the field.
     */
    private String pass;
    private String pass_name;
    private String start_time;
    private String end_time;
    /**
     * A non-empty value switches an unpassed or unset result from the gray color to the red one.
     */
    private String cp_id;
    private String status;

    public String getStudent_phone() {
        return student_phone;
    }

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPass_status() {
        return pass;
    }

    public void setPass_status(String pass_status) {
        this.pass = pass_status;
    }

    public String getPass_status_name() {
        return pass_name;
    }

    public void setPass_status_name(String pass_status_name) {
        this.pass_name = pass_status_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCp_id() {
        return cp_id;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    /**
     * Resolves the color through ContextCompat, so the returned value is an ARGB color int, not a
     * resource id.
     */
    public int getStatusColor (Context context){
        // Stays 0 when Pub.getInt(pass) yields anything other than 0 or 1, for example 2, which
        // matches no case in the switch.
        int textColor = 0;
        if(!TextUtils.isEmpty(pass)){
            switch (Pub.getInt(pass)){
                case 0:
                    // With pass "0", a non-empty cp_id such as "12" gives red1, while a null or
                    // empty cp_id gives gray1.
                    if(!TextUtils.isEmpty(cp_id))
                        textColor = ContextCompat.getColor(context, R.color.red1); // 补考
                    else
                        textColor = ContextCompat.getColor(context, R.color.gray1); // 未考试
                    break;
                case 1:
                    textColor = ContextCompat.getColor(context, R.color.green2);  // 考试通过
                    break;
            }
        }else {
            // An empty or null pass gets the same cp_id test as case 0, so pass "" and pass "0"
            // color alike.
            if(!TextUtils.isEmpty(cp_id))
                textColor = ContextCompat.getColor(context, R.color.red1); // 补考
            else
                textColor = ContextCompat.getColor(context, R.color.gray1); // 未考试
        }
        return textColor;
    }


    @Override
    public String toString() {
        return "HttpExamStudent{" +
                "student_phone='" + student_phone + '\'' +
                ", student_name='" + student_name + '\'' +
                ", score='" + score + '\'' +
                ", pass='" + pass + '\'' +
                ", pass_name='" + pass_name + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", cp_id='" + cp_id + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
