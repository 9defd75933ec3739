/*
 * Presenter for the search screen that adds nothing to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class ArrangeSearchCoursePresenter extends AppPresenter<ArrangeSearchCourseView> {
}
