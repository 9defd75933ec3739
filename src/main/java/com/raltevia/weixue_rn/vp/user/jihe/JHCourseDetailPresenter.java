/*
 * Drives the course detail screen: it reads course, section, map and stage ids from the screen's
 * arguments, builds request maps from them plus organization settings in Config, sends them
 * through Retrofit services and hands results to JHCourseDetailView. The course detail response is
 * also kept in courseDetail, which getFragments passes to the catalog page, so getCourseDetail
 * must succeed before the first getFragments call for the catalog to get data. Progress reports
 * are skipped when the user is not logged in.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpBrand;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2;

import java.util.ArrayList;
import java.util.List;

public class JHCourseDetailPresenter extends AppPresenter<JHCourseDetailView> {

    /**
     * Each id starts as an empty string until handleArguments fills it; sectionId, mapId and
     * stageId can later be changed by their setters, and every request built afterwards uses the
     * new value.
     */
    private String courseId = "";
    private String sectionId = "";
    private String mapId = "";
    private String stageId = "";

    /**
     * Null until a course detail request succeeds while the view is attached; getFragments reads
     * it when building the catalog page.
     */
    HttpCourseDetail courseDetail;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        courseId = getParamsString("course_id");
        sectionId = getParamsString("section_id");
        mapId = getParamsString("map_id");
        stageId = getParamsString("stage_id");
    }

    /**
     * 课程详情
     * */
    public void getCourseDetail() {
        // Sends the stored course, section and map ids; the response fills courseDetail and the
        // view.
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("section_id", sectionId);
        map.put("map_id", mapId);
        map.put("cert", "1");//是否需要证书信息

        // Both organization fields follow one switch: when Config.getIsEnter() is true the request
        // carries is_organization "1" and Config.getOrganization_id(), otherwise "0" and the
        // user's own organization id.
        map.put("is_organization", !BoolEnum.isTrue(Config.getIsEnter()) ? "0" : "1");
		map.put("organization_id", BoolEnum.isTrue(Config.getIsEnter()) ?
                Config.getOrganization_id() : Config.getUserOrganization_id());

        doHttp(RetrofitClient.createApi(CourseService.class).getV2CourseDetail(map),
                new WxNetWorkObserver<HttpModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDetail> model) {
                // If the view has gone the response is dropped entirely, so courseDetail is not
                // updated either.
                if (getView() == null){
                    return;
                }

                courseDetail = model.getData();
                // Certificate data is shown only outside company mode; the detail and its tool
                // tags are always pushed.
                if (!Config.isCompany()) {
                    getView().setCert(model.getData());
                }
                getView().setCourseDetail(model.getData());
                getView().setCourseTooLData(getCourseToolData(model.getData()));
            }
        });
    }
    
    /**
     * 课程配置
     * */
    public void getCourseConfig(){
        // The organization id is sent only when a company with a non-empty id is stored but the
        // app is not in company mode; otherwise the request map stays empty.
        WxMap wxMap = new WxMap();
        //当前存在企业Id，且当前不是企业登录时，传入企业Id
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())
                && !Config.isCompany()) {
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCourseConfig(wxMap),
                new WxNetWorkObserver<HttpModel<HttpCourseConfig>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseConfig> model) {
                getView().setCourseConfig(model.getData());
            }
        });
    }

    /**
     * 重置学习时长
     * */
    public void resetDuration(String courseId) {
        // Uses the courseId argument but the stored sectionId, so the section must be current
        // before calling; the response is ignored.
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("section_id", sectionId);
        doHttp(RetrofitClient.createApi(OrderService.class).resetDuration(map),
                new WxNetWorkObserver<HttpModel<HttpCourseConfig>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseConfig> model) {
            }
        });
    }

    /**
     * 获取课程是否已学完
     * */
    public void userCourseIsFinish(final CallBack<String> call) {
        // Passes the raw is_finish value from the response's data map to the callback; nothing is
        // called when the view is gone or the callback is null.
        WxMap map = new WxMap();
        map.put("course_id", courseId);

        doHttp(RetrofitClient.createApi(CourseService.class).userCourseIsFinish(map),
                new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                if (getView() == null){
                    return;
                }
                if (call != null) {
                    call.call(model.getData().get("is_finish"));
                }
            }
        });
    }


    /**
     * 构建课程配备标签数据
     * @param courseDetail 详情
     */
    public List<HttpBrand> getCourseToolData(HttpCourseDetail courseDetail){
        // Null input gives null, not an empty list, so callers must accept null.
        if (courseDetail == null) {
            return null;
        }

        // Tags are appended in a fixed order: notes, mind map, PPT, documents, books, related
        // material. Notes and mind map are added only when their text is non-empty and carry that
        // text as content; the other four depend on a BoolEnum flag and have no content. Example:
        // note "abc", PPT flag true and the rest empty or false give two tags, notes with content
        // "abc" and then ppt.
        List<HttpBrand> brandList = new ArrayList<>();

        //笔记
        HttpBrand noteBrand = new HttpBrand();
        noteBrand.setName("课程笔记");
        noteBrand.setType("notes");
        if (Pub.isStringNotEmpty(courseDetail.getNote())){
            noteBrand.setContent(courseDetail.getNote());
            brandList.add(noteBrand);
        }

        //思维导图
        HttpBrand xMindBrand = new HttpBrand();
        xMindBrand.setName("思维导图");
        xMindBrand.setType("mind_mapping");
        if (Pub.isStringNotEmpty(courseDetail.getMapping())){
            xMindBrand.setContent(courseDetail.getMapping());
            brandList.add(xMindBrand);
        }

        //课程PPT
        HttpBrand pptBrand = new HttpBrand();
        pptBrand.setName("课程PPT");
        pptBrand.setType("ppt");
        if (BoolEnum.isTrue(courseDetail.getPpt())){
            brandList.add(pptBrand);
        }

        //doc 文档工具
        HttpBrand docBrand = new HttpBrand();
        docBrand.setName("文档工具");
        docBrand.setType("doc");
        if (BoolEnum.isTrue(courseDetail.getDoc())){
            brandList.add(docBrand);
        }

        //book 相关书籍推荐
        HttpBrand bookBrand = new HttpBrand();
        bookBrand.setName("相关书籍推荐");
        bookBrand.setType("book");
        if (BoolEnum.isTrue(courseDetail.getBook())){
            brandList.add(bookBrand);
        }

        //关联学习资料
        HttpBrand studyRelaBrand = new HttpBrand();
        studyRelaBrand.setName("关联学习资料");
        studyRelaBrand.setType("material");
        if (BoolEnum.isTrue(courseDetail.getMaterial())){
            brandList.add(studyRelaBrand);
        }

        return brandList;
    }

    /**
     * Filled once by getFragments and reused afterwards.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * On the first call builds the description page, the catalog page (given courseDetail as it is
     * at that moment, possibly null) and, when isPractice is true, one practice page, so the list
     * holds two or three fragments; later calls return that same list and ignore their arguments
     * and any newer courseDetail.
     */
    public List<Fragment> getFragments(String courseDescription, String isPractice) {
        //如果有数据了，就不再重新填充了
        if (fragments.size() > 0) {
            return fragments;
        }
        //描述
        fragments.add(CourseWebDescriptionFragment.newInstance(courseDescription));
        //目录
        fragments.add(CourseCatalogPresenter.newInstance(courseDetail, courseId, sectionId, mapId));
        //练习
        if (BoolEnum.isTrue(isPractice)){
            // Company mode uses the exercise summary page with its flag set to true; otherwise the
            // personal practice page is used.
            if (Config.isCompany()) {
                fragments.add(ExerciseSummaryPresenter.newInstance(courseId,true));
            } else {
                fragments.add(CourseDetailPracticePresenterV2.newInstance(courseId));
            }
        }
        return fragments;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }


    /**
     * 上报学习时长
     */
    public void setStudyDuration() {
        // Reports only when logged in, sending the stored course and section ids with the user's
        // organization id; the response is ignored.
        if (!Config.isLogin()) {
            return;
        }
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("section_id", sectionId);
        map.put("organization_id", Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).setStudyDuration(map),
                new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
            }
        });
    }



    //更新已学时长
    public void setPlan(String courseId, String sectionId, String studyDuration, String watchedDuration) {
        // Unlike the other progress calls this one uses its courseId and sectionId arguments, not
        // the stored ids; studyDuration goes out as second and watchedDuration as duration, and
        // the result updates the view if it is attached.
        if (!Config.isLogin()) {
            return;
        }
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("section_id", sectionId);
        map.put("second", studyDuration);
        map.put("duration", watchedDuration);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).setPlan(map),
                new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> model) {
                if (getView() == null){
                    return;
                }
                getView().setUpDateWatchData(model.getData());
            }
        });
    }

    /**
     * 更新已学习时长
     * @param objectId objectId
     * @param sectionId 小节ID
     * @param second 已学习时长
     * @param duration 未使用
     */
    public void setPlanByMap(String objectId,String sectionId,String second, String duration) {
        // Sends the objectId argument with the stored map and stage ids; second becomes
        // watched_duration and duration is not sent.
        if (!Config.isLogin()) {
            return;
        }
        WxMap map = new WxMap();
        map.put("object_id", objectId);
        map.put("section_id", sectionId);
        map.put("map_id", mapId);
        map.put("stage_id", stageId);
        map.put("watched_duration", second);
        map.put("organization_id", Config.getUserOrganization_id());

        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).updateWatchedByMap(map),
                new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> model) {
                if (getView() == null){
                    return;
                }
                getView().setUpDateWatchData(model.getData());
            }
        });
    }

    /**
     * Uses the stored mapId with the given section; an empty or null result is shown as "0", so
     * the view never receives an empty value.
     */
    public void getPlan(String sectionId) {
        WxMap wxMap = new WxMap();
        wxMap.put("section_id", sectionId);
        wxMap.put("map_id", mapId);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).getPlan(wxMap),
                new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> model) {
                if (getView() == null){
                    return;
                }
                getView().setSectionStudySecond(Pub.isStringNotEmpty(model.getData()) ? model.getData() : "0");
            }
        });
    }

    /**
     * 生成在线课程订单
     * */
    public void makeOnlineOrder(WxMap wxMap) {
        // Adds user_organization_id to the caller's own map when one is set, so the passed map is
        // changed.
        LineCourseService someTimeService = RetrofitClient.createApi(LineCourseService.class);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id()))
            wxMap.put("user_organization_id", Config.getUserOrganization_id());
        doHttp(someTimeService.makeOnlineOrder(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                getView().makeOrder(httpModel.getData());
            }
        });
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * 弹出课程证书
     */
    public void certPopup(final HttpCourseDetail courseDetail) {
        // Requires a courseDetail with a non-null certificate, since its cert id is read directly;
        // object "1" and the company id rule match getCourseConfig.
        WxMap wxMap = new WxMap();
        wxMap.put("object", "1");
        wxMap.put("object_id", courseDetail.getCert().getCert_id());
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())
                && !Config.isCompany()) {
            wxMap.put("user_organization_id", Config.getCompany().getOrganization_id());
        }

        doHttp(RetrofitClient.createApi(UserService.class).certPopup(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                // The pop value is passed on as returned, together with the same detail object the
                // caller gave.
                String pop = model.getData().get("pop");
                getView().popCert(pop, courseDetail);
            }
        });
    }
}
