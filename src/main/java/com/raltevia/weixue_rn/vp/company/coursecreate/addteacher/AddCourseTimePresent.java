/*
 * List presenter for the course-time screen that supplies no map values, no observable and no
 * subscriber; the fragment builds its rows itself in onRefresh.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AddCourseTimePresent extends WxListPresenter<AddCourseTimeView> {
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean init) {
        return null;
    }
}
