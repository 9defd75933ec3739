/*
 * Carries one course certificate's fields between screens, as a Serializable object so it can ride
 * in a Bundle. It has only getters and no assigning constructor, so its values are filled from
 * outside the class.
 */
package com.raltevia.weixue_rn.dialog.certificate;

import java.io.Serializable;

/**
 * 课程证书：课程、学员姓名、课程名和获得时间，放在弹窗参数里传递
 */
public class CertificateModel implements Serializable {
    private String courseId;
    private String name;
    private String title;
    private String created_at;

    public String getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }
}
