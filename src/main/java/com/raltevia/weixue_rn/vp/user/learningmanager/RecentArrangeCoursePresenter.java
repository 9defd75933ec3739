/*
 * A presenter for RecentArrangeCourseView that adds no members to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class RecentArrangeCoursePresenter extends AppPresenter<RecentArrangeCourseView> {

}
