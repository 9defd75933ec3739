/*
 * Meets the WxListPresenter contract for AddTeacherFragment with no network loading: setMap adds
 * nothing, and getObservable and getSubscriber return null, because the fragment fills its list
 * locally.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AddTeacherPresenter extends WxListPresenter<AddTeacherView> {

    @Override
    protected void setMap(WxMap wxMap) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh) {
        return null;
    }

}
