/*
 * Presenter for the course record screen with no logic of its own; its factory builds
 * CourseRecordFragment with empty arguments.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import android.os.Bundle;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class CourseRecordPresenter extends AppPresenter<CourseRecordView> {

    public static CourseRecordFragment newInstance() {
        Bundle bundle = new Bundle();

        CourseRecordFragment myFragment = new CourseRecordFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }
}
