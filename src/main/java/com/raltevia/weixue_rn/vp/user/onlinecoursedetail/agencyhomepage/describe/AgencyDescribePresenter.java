/*
 * Builds the agency description rows from an agency that is already loaded, so none of the list
 * presenter's request hooks is used to fill the list.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.describe;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class AgencyDescribePresenter extends WxListPresenter<AgencyDescribeView> {

    @Override
    protected void setMap(WxMap wxMap) {

    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh) {
        return null;
    }

    protected void setData(HttpAgencyHome mAgencyHome){
        List<HttpDescription> listIntro = new ArrayList<>();
        // When the agency, its info and a non-empty intro list are all present, a text entry
        // holding a fixed heading is inserted at index 0 of the list that getIntro returned. For
        // example, three intro blocks become four rows with the heading first. In every other case
        // the empty list is passed to the view.
        if (mAgencyHome != null && mAgencyHome.getAgency_info() != null && Pub.isListExists(mAgencyHome.getAgency_info().getIntro())){
            listIntro = mAgencyHome.getAgency_info().getIntro();
            HttpDescription httpDescription = new HttpDescription();
            httpDescription.setType("p");
            httpDescription.setValue("机构简介");
            listIntro.add(0, httpDescription);
        }
        getView().setList(listIntro);
    }

}
