/*
 * Loads a course's PPT materials and passes them to a CoursePptView. handleArguments copies
 * course_id, is_vip and college_id from the arguments into fields. setMap then builds the request
 * with type "ppt" and a page size of 5000, getObservable sends it through
 * CourseService.getMaterial, and the observer pushes the total and the item list to the view.
 * getImageList turns the loaded items into a list of their ppt strings.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class CoursePptPresenter extends WxListQuickPresenter<CoursePptView> {


    private String courseId = "";
    private String vip;
    private String college_id;

    public String getVip(){
        return vip;
    }

    public void setVip(String vip){
        this.vip = vip;
    }

    public String getCollege_id() {
        return college_id;
    }

    /**
     * Only course_id is put in the bundle here, so is_vip and college_id read in handleArguments
     * are absent for fragments built by this method.
     */
    public static CoursePptFragment newInstance(String course_id){
        Bundle bundle=new Bundle();
        bundle.putString("course_id",course_id);
        CoursePptFragment fragment=new CoursePptFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseId = getParamsString("course_id");
        vip = getParamsString("is_vip");
        college_id = getParamsString("college_id");
    }



    @Override
    protected void setMap(WxMap wxMap) {
        wxMap.put("course_id",courseId);
        wxMap.put("type","ppt");
        // A page size of 5000 asks for the whole set in one response; the observer ignores
        // isLoadMore and always calls setList without it.
        wxMap.put("per_page","5000");
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getMaterial(wxMap);
    }

    @Override
    protected Observer<HttpPageModel<HttpMaterial>> getSubscriber(final boolean isLoadMore, boolean pull) {
        return new WxNetWorkObserver<HttpPageModel<HttpMaterial>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpMaterial> pageModel) {
                if (getView()!=null) {
                    // When the response has no data, the view gets a total of 0 and a null list.
                    getView().setTotal(pageModel.getData()!=null?pageModel.getData().getTotal():0);
                    getView().setList(pageModel.getData()!=null?pageModel.getData().getData():null);
                }
            }
        };
    }

    /**
     * Takes the ppt value of the items before index positon, capped by the list size: with 10
     * items and positon 3 it returns items 0 to 2. It returns an empty list when Pub.isListExists
     * rejects listData.
     */
    public ArrayList<String> getImageList(List<HttpMaterial>  listData,int positon){
        ArrayList<String> listImage = new ArrayList<>();
        if(Pub.isListExists(listData)){
            for (int i = 0; i < listData.size() && i < positon ; i++) {
                listImage.add(listData.get(i).getPpt());
            }
        }
        return listImage;
    }

}
