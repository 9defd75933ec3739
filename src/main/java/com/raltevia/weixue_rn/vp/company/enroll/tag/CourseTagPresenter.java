/*
 * Loads the data CourseTagActivity needs: the default city list and, for tag types 1 and 4, the
 * sub-tags that become tabs. It keeps the tag from the launch intent and the city ids pushed in by
 * the activity's setCity. getSecondTags filters by those ids, and getInfos runs only while none
 * are set. Results go back through the view's setDefaultCitys, setTagList and showEmptyView.
 */
package com.raltevia.weixue_rn.vp.company.enroll.tag;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.enroll.CourseEnrollPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CourseTagPresenter extends AppPresenter<CourseTagView> {
    /**
     * The parent tag; getSecondTags also reuses this same object as the leading all entry.
     */
    private HttpTagList tagList;

    @Deprecated
    private boolean isLineCourse = false;
    /**
     * Set by the activity through setCityId and null until its first setCity.
     */
    private List<String> cityIds;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        tagList = (HttpTagList) getIntent().getSerializableExtra("httptaglist");

    }

    @Deprecated
    protected HttpTagList clickTag;
    /**
     * True only for tag types 1 or 4 while clickTag is still null.
     */
    @Deprecated
    protected boolean isSetTotal() {
        boolean isSet = Pub.getInt(tagList.getType()) == 1 || Pub.getInt(tagList.getType()) ==4;

        isSet = isSet && clickTag == null;

        return isSet;
    }

    /**
     * count becomes the all entry's course number, and isLineCourse adds public_type 4. Type 1
     * queries trades sub-tags by trades_tag_id and type 4 queries classify sub-tags by
     * classify_tag_id; any other type builds no request, and nothing reaches the view.
     */
    public void getSecondTags(int count,boolean isLineCourse) {


        CourseService courseService = RetrofitClient.createApi(CourseService.class);


        WxMap wxMap = new WxMap();

        wxMap.putList("city_ids", cityIds);
        Observable observable = null;

        if (isLineCourse) {

            wxMap.put("public_type",  ""+4);
        }

        if (Pub.getInt(tagList.getType()) == 1) {

            wxMap.put("trades_tag_id", tagList.getId());
            observable  = courseService.getSecodeTradesTag(wxMap);

        }
        else if ( Pub.getInt(tagList.getType()) == 4){


            wxMap.put("classify_tag_id", tagList.getId());
            observable  = courseService.getOrgSecondClassifyTag(wxMap);
        }

        if (observable != null) {
            doHttpGoError(observable,
                          new WxNetWorkObserver<HttpModel<HttpTagList>>() {
                              @Override
                              public void onSuccess(HttpModel<HttpTagList> model) {


                                  // A missing payload or list is treated as empty, so the all
                                  // entry still appears alone.
                                  List<HttpTagList> tagList = model.getData() == null ? null : model.getData().getList();

                                  if (tagList == null) {

                                      tagList = new ArrayList<>();
                                  }

                                  // The parent tag itself becomes the leading "all" entry
                                  HttpTagList newTag = CourseTagPresenter.this.tagList;

                                  // The rename changes the parent tag object itself, so its name
                                  // and course number stay changed for later calls.
                                  newTag.setName("全部");
                                  newTag.setCourse_num("" + count);
                                  tagList.add(0, newTag);

                                  clickTag = newTag;
                                  if (getView() != null) {
                                      getView().showEmptyView(false);
                                      // The type is read from that same object, and the rename
                                      // leaves the type untouched.
                                      getView().setTagList(getTagList(tagList,CourseTagPresenter.this.tagList.getType()));
                                  }
                              }

                              @Override
                              public void onError(Throwable e) {
                                  super.onError(e);
                                  if (getView() != null) {
                                      // Shows the retry area in the activity.
                                      getView().showEmptyView(true);
                                  }
                              }
                          });
        }

    }

    /**
     * Copies the list and gives every entry after index 0 the child tag type, while the leading
     * entry keeps its own. Example: parent type 1 with two sub-tags leaves index 0 at 1 and sets
     * both sub-tags to 6; type 4 uses 5, and any other type sets an empty string.
     */
    public List<HttpTagList> getTagList(List<HttpTagList> list,String type){

        List<HttpTagList> newList = new ArrayList<>();
        String newType = "";
        if(Pub.getInt(type) == 1){

            newType = "6";
        }
        else if( Pub.getInt(type) == 4){


            newType = "5";
        }

        // Every entry after the leading one gets the child tag type
        for (int i = 0; i < list.size(); i++) {

            if (i > 0) {
                list.get(i).setType(newType);
            }
            newList.add(list.get(i));
        }

        return newList;
    }

    /**
     * Skipped once cities are chosen, so a refresh keeps the user's selection. A success with no
     * data and a failure both report no cities and a count of 0, so the header still gets text.
     */
    public void getInfos() {
        if (Pub.isListExists(cityIds)) {
            return;
        }
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);

        doHttpGoError(companyService.getLeardCardCity(),
                      new WxNetWorkObserver<HttpModel<CourseEnrollPresenter.CityListBean>>() {
                          @Override
                          public void onSuccess(HttpModel<CourseEnrollPresenter.CityListBean> model) {

                              super.onSuccess(model);
                              if (model.getData() != null) {
                                  List<HttpCity> city_list = model.getData().getCity_list();
                                  getView().setDefaultCitys(city_list, model.getData().getCity_count());
                              }
                              else {
                                  getView().setDefaultCitys(null, "0");
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              super.onError(e);
                              getView().setDefaultCitys(null, "0");
                          }
                      });
    }

    /**
     * Stores the list reference passed in by setCity, which builds a new list on each call.
     */
    public void setCityId(List<String> cityIds) {
        this.cityIds = cityIds;
    }
}
