/*
 * Presenter for the location map fragment; its only override forwards detachView unchanged.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class LocationShowMapPresenter extends AppPresenter<LocationShowMapView> {


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
    }
}
