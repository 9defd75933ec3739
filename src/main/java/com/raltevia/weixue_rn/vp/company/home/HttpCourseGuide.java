/*
 * Serializable holder for two guide flags. Each flag is false until it is set, because Java gives
 * boolean fields a default of false.
 */
package com.raltevia.weixue_rn.vp.company.home;

import java.io.Serializable;

public class HttpCourseGuide implements Serializable {

    //用于控制课程的需求引导图
    private boolean isOpenCourseGuidel;
    //用于控制管理中心的引导图
    private boolean isManagerCenterGuide;

    public boolean isManagerCenterGuide() {
        return isManagerCenterGuide;
    }

    public void setManagerCenterGuide(boolean managerCenterGuide) {
        isManagerCenterGuide = managerCenterGuide;
    }

    public boolean isOpenCourseGuidel() {
        return isOpenCourseGuidel;
    }

    public void setOpenCourseGuidel(boolean openCourseGuidel) {
        isOpenCourseGuidel = openCourseGuidel;
    }
}
