/*
 * Presenter for the exam list screen; it adds nothing to AppPresenter bound to MyExamListView.
 */
package com.raltevia.weixue_rn.vp.user.mine.exam;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class MyExamListPresenter extends AppPresenter<MyExamListView> {
}
