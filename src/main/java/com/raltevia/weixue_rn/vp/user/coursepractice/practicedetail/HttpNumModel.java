/*
 * Serializable wrapper around a list of practice details, so the whole list can be stored as one
 * Serializable value.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 练习选择列表，放进 Bundle 传给 PracticeModuleFragment
 */
public class HttpNumModel implements Serializable {
    /**
     * Held as given, with no copy; a null list stays null.
     */
    private List<HttpPracticeDetail> practiceDetails;

    public List<HttpPracticeDetail> getPracticeDetails() {
        return practiceDetails;
    }

    public void setPracticeDetails(List<HttpPracticeDetail> practiceDetails) {
        this.practiceDetails = practiceDetails;
    }
}
