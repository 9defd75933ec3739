/*
 * Decides whether a lesson detail page counts as entered from the enterprise side, using a
 * process-wide static flag together with the page's own entrance number.
 */
package com.raltevia.weixue.entity.presenter;

/**
 * 是否从企业入口进来：企业页打开期间为真（EnterpriseActivity 在 onCreate/onDestroy 设置），
 * 课程详情也可以带企业入口号
 */
public class LessonDetailEntrance {

    /** 企业入口的入口号 */
    static final int ENTERPRISE = 1;

    /**
     * volatile, so a value set on one thread is seen by reads on other threads.
     */
    private static volatile boolean fromEnterprise;

    private LessonDetailEntrance() {
    }

    public static void setFromEnterpriseEntrance(boolean fromEnterpriseEntrance) {
        fromEnterprise = fromEnterpriseEntrance;
    }

    /** entrance 为页面带的入口号（0 为未指定） */
    public static boolean isFromEnterpriseEntrance(int entrance) {
        // Either condition is enough: while the flag is true, entrance 0 still returns true.
        return fromEnterprise || entrance == ENTERPRISE;
    }
}
