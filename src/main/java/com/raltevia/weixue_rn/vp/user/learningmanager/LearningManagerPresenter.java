/*
 * Presenter for the learning manager screen that also holds its factory, which stores fromHome
 * under the key that LearningManagerFragment reads from its arguments.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.os.Bundle;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class LearningManagerPresenter extends AppPresenter<LearningManagerView> {
    public static LearningManagerFragment newInstance(boolean fromHome) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromHome" , fromHome);
        LearningManagerFragment fragment = new LearningManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
