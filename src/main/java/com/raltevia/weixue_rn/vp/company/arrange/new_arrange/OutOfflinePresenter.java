/*
 * Loads a paged list of applied courses and turns each course into a set of action buttons for the
 * offline-arrangement screen. WxListPresenter drives requests: setMap fills the query,
 * getObservable builds the call, and the observer from getSubscriber passes each page to the view
 * and also posts that page as JSON on the event bus. getButtonData picks buttons from the course's
 * status and public type, getGravityList pads short lists, and getShowButtonData with
 * getShowMoreData fold anything past three into one "更多" entry. deleteInterCourseBrand sends a
 * delete request and reports success back to the view.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

class OutOfflinePresenter extends WxListPresenter<OutOfflineView> {
    /**
     * Sent as the "status" query value on every list request; it starts as an empty string.
     */
    private String status="";
    String pageAttr;
    boolean isShowCreate;
    private HttpTagList mHttpTagList;
    /**
     * Builds one observer per request; isloadmore is captured so the view knows whether to append
     * the page or replace the list.
     */
    @Override
    protected Observer getSubscriber(final boolean isloadmore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> result) {
                super.onSuccess(result);
                // super.onSuccess has already run; a page with no data skips both the event and
                // the list update.
                if(result.getData()==null){
                    return;
                }
                // Other event listeners receive the code 2048 and the whole page payload as JSON,
                // not just the course list.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2048);
                event.putParam(String.class, new Gson().toJson(result.getData()));
                EventWrapper.post(event);
                getView().setList(result.getData().getData(), isloadmore);

            }
        };
    }

    /**
     * The WxMap arrives already filled by setMap.
     */
    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getAppliedCourseList(wxMap);
    }

    /**
     * Every request carries status plus a fixed type of "1".
     */
    @Override
    protected void setMap(WxMap wxMap) {
        wxMap.put("status", status);
        wxMap.put("type", "1");
    }


    /**
     * Creates every candidate button, each holding the same detail, then adds only those that fit
     * the status and public_type. Example: status "4", public_type 1, not started and not full
     * gives [attend]; status "5" with public_type 2 gives course_person, course, push_course and
     * practice, plus msession at the end. Any status outside 2 to 5 adds nothing in the switch, so
     * the result is just [msession] or an empty list.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail detail,String status){
        List<CompanyBrandListButtonModel> tempList = new ArrayList<>();
        CompanyBrandListButtonModel course = new CompanyBrandListButtonModel();
        course.setType("1");
        course.setName("课程管理");
        course.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        course.setDetail(detail);

        CompanyBrandListButtonModel attend = new CompanyBrandListButtonModel();//attend-participants
        attend.setType("2");
        attend.setName("设置参课人员");
        attend.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        attend.setDetail(detail);

        CompanyBrandListButtonModel edit = new CompanyBrandListButtonModel();
        edit.setType("3");
        edit.setName("课程编辑");
        edit.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        edit.setDetail(detail);

        CompanyBrandListButtonModel delete = new CompanyBrandListButtonModel();
        delete.setType("4");
        delete.setName("删除课程");
        delete.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        delete.setDetail(detail);

        CompanyBrandListButtonModel push = new CompanyBrandListButtonModel();
        push.setType("6");
        push.setName("课程资料");
        push.setIcon(R.drawable.ic_d_gr_kcziliao_xh);
        push.setDetail(detail);

        CompanyBrandListButtonModel course_person = new CompanyBrandListButtonModel();
        course_person.setType("7");
        course_person.setName("人员参课情况");
        course_person.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        course_person.setDetail(detail);

        CompanyBrandListButtonModel push_course = new CompanyBrandListButtonModel();
        push_course.setType("8");
        push_course.setName("重开课程");
        push_course.setIcon(R.drawable.ic_d_gr_tiajia2_xh_s3);
        push_course.setDetail(detail);

        CompanyBrandListButtonModel course_from = new CompanyBrandListButtonModel();
        course_from.setType("9");
        // Example: a user count of 12 gives "参课人员(12)".
        course_from.setName(String.format("参课人员(%s)",Pub.getInt(detail.getUser_count())));
        course_from.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        course_from.setDetail(detail);

        CompanyBrandListButtonModel asign = new CompanyBrandListButtonModel();
        asign.setType("10");
        asign.setName("课程考勤");
        asign.setIcon(R.drawable.ic_d_gr_kaoq_xh);
        asign.setDetail(detail);

        CompanyBrandListButtonModel learn = new CompanyBrandListButtonModel();
        learn.setType("11");
        learn.setName("学习报告");
        learn.setIcon(R.drawable.ic_d_gr_xxbgao_xh);
        learn.setDetail(detail);

        CompanyBrandListButtonModel msession = new CompanyBrandListButtonModel();
        msession.setType("17");
        msession.setName("考试管理");
        msession.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        msession.setDetail(detail);

        CompanyBrandListButtonModel practice = new CompanyBrandListButtonModel();
        practice.setType("5");
        practice.setName("练习管理");
        practice.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        practice.setDetail(detail);

        CompanyBrandListButtonModel user_list = new CompanyBrandListButtonModel();
        user_list.setName("");

        switch (status){
            case "4":
                // Public type 1 courses never get the edit or delete buttons in any status.
                if(Pub.getInt(detail.getPublic_type())==1){
                    // Once the course has started or is full, only attendee, attendance and
                    // material buttons apply; otherwise attendees can still be set.
                    if(BoolEnum.isTrue(detail.getIs_start()) || BoolEnum.isTrue(detail.getIs_full())){
                        tempList.add(course_from);
                        tempList.add(asign);
                        tempList.add(push);


                    }else {
                        tempList.add(attend);
                    }

                }else {
                    // A course that has not started can still be edited, managed, staffed or
                    // deleted.
                    if(!BoolEnum.isTrue(detail.getIs_start())){
                        tempList.add(edit);
                        tempList.add(course);
                        tempList.add(attend);
                        tempList.add(delete);

                    }else{
                        tempList.add(course);
                        tempList.add(push);
                        tempList.add(practice);

                    }
                }
                break;
            // Statuses "2" and "3" share one button set.
            case "2":
            case "3":
                if(Pub.getInt(detail.getPublic_type())==1){
                    tempList.add(attend);
                }else {
                    tempList.add(edit);
                    tempList.add(course);
                    tempList.add(attend);
                    tempList.add(delete);

                }

                break;
            case "5":
                if(Pub.getInt(detail.getPublic_type()) == 1){
                    tempList.add(learn);
                    tempList.add(course_person);
                }else {
                    tempList.add(course_person);
                    tempList.add(course);
                    tempList.add(push_course);
                    tempList.add(practice);
                }

                break;

        }

        // Exam management is added last for every public type other than 1, whatever the status.
        if(Pub.getInt(detail.getPublic_type()) != 1){
            tempList.add(msession);
        }

        return tempList;
    }


    /**
     * Pads the list in place to four items by inserting blank-named entries at the front, so real
     * buttons end up at the right. Example: one button gives three inserts at indexes 0, 1 and 2,
     * leaving the original at index 3. All inserted slots are the same instance. Lists already at
     * four or more, or rejected by Pub.isListExists, come back unchanged.
     */
    public List<CompanyBrandListButtonModel> getGravityList(List<CompanyBrandListButtonModel> dst){
        CompanyBrandListButtonModel user_list = new CompanyBrandListButtonModel();
        user_list.setName("");
        if(Pub.isListExists(dst)&&dst.size()<4){
            int size = Pub.getListSize(dst);
            for (int i=0;i<4-size;i++){
                dst.add(i, user_list);
            }
        }
        return dst;
    }

    /**
     * Only the success path is handled here; it notifies the view through deleteSuccess.
     */
    public void deleteInterCourseBrand(String nextData){
        Observable observable = RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(nextData);
        doHttp(observable, new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> result) {
                getView().deleteSuccess();
            }
        });
    }

    /**
     * Shows up to three buttons, then either a "更多" button (type "15") carrying the rest, or the
     * remaining button directly. Example: five buttons give three plus "更多" holding the last two;
     * four buttons show all four.
     */
    public   List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> dst, HttpCourseDetail detail){
        List<CompanyBrandListButtonModel> tempList = new ArrayList<>();
        // Caps the first pass at three; lists of zero to two items are copied whole.
        int min = dst.size()>2?3:dst.size();
        for (int i=0;i<min;i++) {
            tempList.add(dst.get(i));
        }
        if(dst.size()>4){
            CompanyBrandListButtonModel course = new CompanyBrandListButtonModel();
            course.setType("15");
            course.setName("更多");
            course.setIcon(R.drawable.ic_d_gr_ckgd_xh);
            course.setDetail(detail);
            course.setCompanyMoreDataList(getShowMoreData(dst));
            tempList.add(course);
        }else {
            // Reached only when the size is four or less, so at most the fourth item is added.
            for (int i=3;i<dst.size();i++) {
                tempList.add(dst.get(i));
            }
        }
        return tempList;
    }

    /**
     * Returns items from index 3 onward; empty when the list has three items or fewer.
     */
    public   List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> dst){
        List<CompanyBrandListButtonModel> tempList = new ArrayList<>();
            for (int i=3;i<dst.size();i++) {
                tempList.add(dst.get(i));
            }
        return tempList;
    }
}
