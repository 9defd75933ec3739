/*
 * Loads a paged course list for one tag and, for tag types 1 and 4, a row of child tags headed by
 * a 全部 entry. getInfos starts the flow: without cityIds it first fetches default cities for the
 * view, then requests page one even if that fetch fails. setMap builds each page from cityIds and
 * clickTag, falling back to the argument tag. The first page loaded while clickTag is null
 * triggers getSecondTags, which sets clickTag so that step is not repeated.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class CourseListByOrgPresenter extends WxListPresenter<CourseListByOrgView> {
    /**
     * Only passed on to getSecondTags, where true adds public_type 4 to the child-tag request.
     */
    private boolean isLineCourse = false;//是否查看线上课
    protected boolean isSeries=false;//是否是系列课

    /**
     * Tag from the arguments; getSecondTags and isSetTotal dereference it unchecked, so it must be
     * present.
     */
    protected HttpTagList tagList;
    /**
     * Tag currently queried; null until getSecondTags or the view sets it.
     */
    protected HttpTagList clickTag;
    public List<String> cityIds;
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        tagList=(HttpTagList)getParams("httptaglist");
        isLineCourse=getParamsBool("isLineCourse");
        isSeries=getParamsBool("isSeries");
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> homeModel) {
                super.onSuccess(homeModel);
                // True only for types 1 and 4 before any tag is chosen, so the child row is
                // fetched with the first page, and its 全部 entry counts that unfiltered total.
                if(isSetTotal()){
                    getSecondTags(homeModel.getData().getTotal(),isLineCourse);
                }
                getView().setList(homeModel.getData().getData(), isLoadMore);
                if(tagList!=null){
                    getView().setTitle(tagList.getName() + "(" + homeModel.getData().getTotal() + ")");
                }

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCourseListByTag(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.putList("city_ids", cityIds);
        if(clickTag!=null){
            map.put("tag_id",clickTag.getId());
            map.put("type",clickTag.getType());
        }else{
            map.put("tag_id", tagList.getId());
            map.put("type", tagList.getType());
        }

        // The online subclass replaces setMap without calling it, so its requests carry
        // public_type 4 or 6 and no city_ids.
        map.put("public_type","1");//1机构课//4机构线上课

    }
    /**
     是否显示第二层 二级分类和行业分类有
     */
    public boolean isShowSecondView(){
        return tagList!=null&&(Pub.getInt(tagList.getType())==1||Pub.getInt(tagList.getType())==4);
    }

    /**
     * 获取对应的子类标签列表
     */
    public void getSecondTags(final int total, boolean isLineCourse){
        CourseService courseService=RetrofitClient.createApi(CourseService.class);
        Observable observable=null;
        WxMap map=new WxMap();
        map.putList("city_ids", cityIds);
        if(isLineCourse) {
            map.put("public_type", "4");
        }
        // Type 1 sends trades_tag_id and type 4 sends classify_tag_id, each to its own endpoint;
        // any other type leaves observable null and nothing is sent.
        if(Pub.getInt(tagList.getType())==1){//行业分类
            map.put("trades_tag_id",tagList.getId());
            observable=courseService.getSecodeTradesTag(map);
        }else if(Pub.getInt(tagList.getType())==4){//课程分类
            map.put("classify_tag_id",tagList.getId());
            observable=courseService.getOrgSecondClassifyTag(map);
        }
        if(observable!=null){
            doHttp(observable, new WxNetWorkObserver<HttpModel<HttpTagList>>(){
                @Override
                public void onSuccess(HttpModel<HttpTagList> homeModel) {
                    // This local list shadows the field, hence the CourseListByOrgPresenter.this
                    // qualifier; a null list becomes empty so 全部 can still lead.
                    List<HttpTagList> tagList=homeModel.getData().getList();
                    if(tagList==null){
                        tagList=new ArrayList<>();
                    }
                    // temp is the argument tag itself, not a copy: renaming it to 全部 also changes
                    // tagList, so later titles read 全部(n).
                    HttpTagList temp=CourseListByOrgPresenter.this.tagList;
                    temp.setName("全部");
                    temp.setCourse_num(total+"");
                    //控制点击的位置
                    tagList.add(0,temp);
                    // With clickTag set, isSetTotal turns false, and later pages still query the
                    // same id and type.
                    clickTag=temp;
                    getView().setTagList(getTagList(tagList,CourseListByOrgPresenter.this.tagList.getType()));
                }
            });
        }
    }

    /**
     * 处理二级列表的类型,点击后按照二级分类的type进行处理
     */
    public List<HttpTagList> getTagList(List<HttpTagList> tagList,String type){
        List<HttpTagList> list=new ArrayList<>();
        //对应的是：行业分类 课程分类
        String secondType=Pub.getInt(type)==1?"6":Pub.getInt(type)==4?"5":"";
        HttpTagList httpTagList;
        for(int i=0;i<tagList.size();i++){
            httpTagList=tagList.get(i);
            // Index 0, the 全部 entry, keeps the parent type; the rest are retyped in place, 1 to
            // "6" and 4 to "5", and any other to an empty string. Example: parent "4" with [全部, A,
            // B] gives 4, 5, 5.
            if(i>0){
                httpTagList.setType(secondType);
            }
            list.add(httpTagList);
        }
        return list;
    }
    public void getInfos() {
        if (Pub.isListExists(cityIds)) {
            doListHttp(false);
            return;
        }
        //没有传入城市则获取城市列表然后去展示数据
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        Observable observable = companyService.getLeardCardCity();
        doHttp(observable, new WxNetWorkObserver<HttpModel<CourseEnrollPresenter.CityListBean>>() {

            @Override
            public void onSuccess(HttpModel<CourseEnrollPresenter.CityListBean> homeModel) {
                if (homeModel.getData() != null) {
                    List<HttpCity> cityList = homeModel.getData().getCity_list();
                    //设置默认城市
                    getView().setDefaultCitys(cityList, homeModel.getData().getCity_count());
                } else {
                    getView().setDefaultCitys(null, "0");
                }
                doListHttp(false);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed city lookup still loads the list, before the base error handling runs.
                doListHttp(false);
                super.onError(throwable);
            }
        });

    }

    public HttpTagList getClickTag() {
        return clickTag;
    }

    public void setClickTag(HttpTagList clickTag) {
        this.clickTag = clickTag;
    }
    /**是否要设置总数量*/
    protected boolean isSetTotal(){
        if (Pub.getInt(tagList.getType())==1||Pub.getInt(tagList.getType())==4) {//二级分类和行业分类有点击事件
            return clickTag==null;
        }
        return false;
    }
}
