/*
 * Presents a user's online course list: it filters the paged request by the selected tab, hands
 * each page to the view, and builds the action buttons for each course. setCurrentType stores the
 * tab, setMap turns it into sale and status filters, and getObservable sends them; getSubscriber
 * posts each page as an event and passes its rows to the view. A shelf change first looks up the
 * course status and only then toggles sale, after which other screens and this list are refreshed.
 * getButtonData picks an ordered button set from a course's sale flag, status and type, and
 * getShowButtonData splits that set into three visible buttons plus a "more" button holding the
 * rest.
 */
package com.raltevia.weixue_rn.vp.user.useronline;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class UserOnlineCourseListPresenter extends WxListPresenter<UserOnlineCourseListView> {
    /**
     * Tab selector read only by setMap: 1 and 2 pick their own filters, and any other value,
     * including the initial 0, falls to the default branch.
     */
    private  int mCurrentType;

    /**
     *  上架/下架
     * @param courseId 课程id
     * @param s 是否上架
     */
    public void onLineCourseSale(String courseId, final String s) {
        // course_id and the sale flag are sent unchanged; s is tested again with BoolEnum.isTrue
        // after success, so only the put-on-sale case shows a toast.
        LineCourseService apiService= RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", courseId);
        wxMap.put("sale", s);
        doHttp(apiService.onLineCourseSale(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                if (BoolEnum.isTrue(s)) {
                    getView().showToast("已上架");
                }
                // Refresh codes 0 and 3039 go to other screens before this list reloads, so
                // listeners elsewhere also see the new sale state.
                notifyOtherOnRefresh(0);
                notifyOtherOnRefresh(3039);
                getView().onRefresh();

            }
        });

    }
    /**
     *  查询课程状态，未被禁用时再上架/下架
     * @param courseId 课程id
     * @param s 是否上架
     */
    public void courseGetCourseStatus(final String courseId, final String s) {
        // Shelf changes are meant to start here: the sale request is made only from inside this
        // status callback, so it never runs before the lookup has finished.
        LineCourseService apiService= RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap =new WxMap();
        wxMap.put("course_id", courseId);
        doHttp(apiService.courseGetCourseStatus(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                // A response with no data ends the flow silently: no dialog is shown and the sale
                // flag stays as it was.
                if(model.getData() == null){
                    return;
                }

                // Status "2" marks a disabled course, so the dialog is shown on the holding
                // activity and no sale request is sent. Any other status, including a missing one,
                // goes on to change the flag; for example, status "3" with s true calls
                // onLineCourseSale(courseId, s) and ends with the toast.
                if ("2".equals(model.getData().get("status"))){
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系微学客服400-000-0000").setSureText("确定").setCancelText("取消").setCancelable(true));
                }else {
                    onLineCourseSale(courseId, s);
                }
            }

        });
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCompanyInCourse>> getSubscriber(final boolean refresh) {
        // The whole page model is serialized with Gson and posted as an event tagged 2034 before
        // its rows reach the view.
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> httpListModel) {
                super.onSuccess(httpListModel);

                //出现通知首页状态数
                Event notityHomeTopData = Event.create(R.id.event_notify_has_json);
                notityHomeTopData.putParam(Integer.class, Integer.valueOf(2034));
                // The event carries two params keyed by class: the Integer code and the JSON
                // string.
                notityHomeTopData.putParam(String.class, new Gson().toJson(httpListModel.getData()));
                EventWrapper.post(notityHomeTopData);
                // The refresh flag given by the caller of getSubscriber is passed to setList
                // unchanged.
                getView().setList(httpListModel.getData().getData(),refresh);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // The request is built from the map that setMap has filled; the returned Observable is
        // raw, so its element type has to match the observer from getSubscriber.
        return RetrofitClient.createApi(CourseService.class).getUserOnlineCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Tab 2 sends sale=0; tab 1 sends sale=1 and status=5; any other tab, such as the initial
        // 0, sends sale=1 and the single comma-joined value "3,4" as status.
        switch (mCurrentType){
            case 2:
                map.put("sale", "0");
                break;
            case 1:
                map.put("sale", "1");
                map.put("status", "5");
                break;
            default:
                map.put("sale", "1");
                map.put("status", "3,4");
                break;
        }
    }

    /**
     * 删除课程
     * @param courseId 课程id
     */
    public void deleteInterCourseBrand(String courseId) {
        // Only the course id is sent; on success, refresh code 3040 is broadcast and this list
        // reloads.
        doHttp(RetrofitClient.createApi(CourseService.class).deleteuserOnlineCourse(courseId),
                new WxNetWorkObserver<HttpModel<String>>() {
                    @Override
                    public void onSuccess(HttpModel<String> httpModel) {
                        notifyOtherOnRefresh(3040);
                        // The view may already be detached when the response arrives, so the
                        // reload is skipped then, while the broadcast has still gone out.
                        if(getView() != null)
                            getView().onRefresh();
                    }
                });

    }
    /**
     * 在线课程
     * */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse mDataList) {
//        按钮
        List<CompanyBrandListButtonModel> companyBrandListButtonModelList = new ArrayList<>();

        // All nine candidate buttons are built first, each with a string type code and the same
        // course object; only those picked below go into the list.
        CompanyBrandListButtonModel companyBrandListButtonModelCourseStudyManage = new CompanyBrandListButtonModel();
        companyBrandListButtonModelCourseStudyManage.setType("1");
        companyBrandListButtonModelCourseStudyManage.setName("课程管理");
        companyBrandListButtonModelCourseStudyManage.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        companyBrandListButtonModelCourseStudyManage.setCourseDetail(mDataList);


        //数据中心
        CompanyBrandListButtonModel companyBrandListButtonModelDataCenter = new CompanyBrandListButtonModel();
        companyBrandListButtonModelDataCenter.setType("16");
        companyBrandListButtonModelDataCenter.setName("数据中心");
        companyBrandListButtonModelDataCenter.setIcon(R.drawable.ic_d_sj_shujzx_xh);
        companyBrandListButtonModelDataCenter.setCourseDetail(mDataList);

        CompanyBrandListButtonModel companyBrandListButtonModelEdit = new CompanyBrandListButtonModel();
        companyBrandListButtonModelEdit.setType("3");
        companyBrandListButtonModelEdit.setName("编辑课程");
        companyBrandListButtonModelEdit.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        companyBrandListButtonModelEdit.setCourseDetail(mDataList);

        CompanyBrandListButtonModel companyBrandListButtonModelDelete = new CompanyBrandListButtonModel();
        companyBrandListButtonModelDelete.setType("4");
        companyBrandListButtonModelDelete.setName("删除课程");
        companyBrandListButtonModelDelete.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        companyBrandListButtonModelDelete.setCourseDetail(mDataList);

        CompanyBrandListButtonModel manageExercises = new CompanyBrandListButtonModel();
        manageExercises.setType("5");
        manageExercises.setName("练习管理");
        manageExercises.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        manageExercises.setCourseDetail(mDataList);

        CompanyBrandListButtonModel learnerProgress = new CompanyBrandListButtonModel();
        learnerProgress.setType("7");
        learnerProgress.setName("学员参课情况");
        learnerProgress.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        learnerProgress.setCourseDetail(mDataList);

        CompanyBrandListButtonModel invitePeople = new CompanyBrandListButtonModel();
        invitePeople.setType("12");
        invitePeople.setName("嘉宾管理");
        invitePeople.setIcon(R.drawable.ic_a_dis_xx_xh);
        invitePeople.setCourseDetail(mDataList);

        CompanyBrandListButtonModel companyBrandListButtonModelOffShelf = new CompanyBrandListButtonModel();
        companyBrandListButtonModelOffShelf.setType("13");
        companyBrandListButtonModelOffShelf.setName("下架");
        companyBrandListButtonModelOffShelf.setIcon(R.drawable.ic_d_sj_xjia_xh);
        companyBrandListButtonModelOffShelf.setCourseDetail(mDataList);

        CompanyBrandListButtonModel companyBrandListButtonModelOnShelf = new CompanyBrandListButtonModel();
        companyBrandListButtonModelOnShelf.setType("14");
        companyBrandListButtonModelOnShelf.setName("上架");
        companyBrandListButtonModelOnShelf.setIcon(R.drawable.ic_d_sj_sjia_xh);
        companyBrandListButtonModelOnShelf.setCourseDetail(mDataList);

        //        是否在售
        if (!BoolEnum.isTrue(mDataList.getSale())) {
//            下架
            if (isRecorded(mDataList)) {
                //1. 课程管理  2.编辑课程  3.上架  4.删除课程
                companyBrandListButtonModelList.add(companyBrandListButtonModelCourseStudyManage);
                // An off-sale course always starts with course management, edit and put-on-sale,
                // so these three become the visible buttons; a recorded type gets 4 buttons, and
                // any other type also gets exercise management, for 5.
                companyBrandListButtonModelList.add(companyBrandListButtonModelEdit);
                companyBrandListButtonModelList.add(companyBrandListButtonModelOnShelf);
                companyBrandListButtonModelList.add(companyBrandListButtonModelDelete);
            } else {
                //1. 课程管理  2.编辑课程  3.上架  4.练习管理  5.删除课程
                companyBrandListButtonModelList.add(companyBrandListButtonModelCourseStudyManage);
                companyBrandListButtonModelList.add(companyBrandListButtonModelEdit);
                companyBrandListButtonModelList.add(companyBrandListButtonModelOnShelf);
                companyBrandListButtonModelList.add(manageExercises);
                companyBrandListButtonModelList.add(companyBrandListButtonModelDelete);
            }

        } else {
//            上架
            String status = mDataList.getStatus();
            // status must not be null, since a switch on a null string throws
            // NullPointerException; a status other than "3", "4" or "5" leaves the list empty.
            switch (status) {
                case "3":
//                微课时不显示嘉宾管理
                    if (Pub.getInt(mDataList.getType()) != 5) {
                        // Type 5 never gets guest management, so status 3 yields 5 buttons for
                        // type 5 and 6 for other types.
                        companyBrandListButtonModelList.add(invitePeople);
                    }
//                数据中心
                    companyBrandListButtonModelList.add(companyBrandListButtonModelDataCenter);
//                编辑课程
                    companyBrandListButtonModelList.add(companyBrandListButtonModelEdit);
//                课程管理
                    companyBrandListButtonModelList.add(companyBrandListButtonModelCourseStudyManage);

//                 下架课程
                    companyBrandListButtonModelList.add(companyBrandListButtonModelOffShelf);
//                 删除课程
                    companyBrandListButtonModelList.add(companyBrandListButtonModelDelete);
                    break;
                case "4":

                    // For example, a type 2 course is recorded and is not type 5, so it gets guest
                    // management, data center, course management, edit, take-down and delete: six
                    // buttons. A type 5 course skips guests but gains exercises, so it also gets
                    // six.
                    if (isRecorded(mDataList)) {
                        //1. 嘉宾管理  2.数据中心  3.课程管理  4.编辑课程   5.下架课程  6.删除课程
                        if (Pub.getInt(mDataList.getType()) != 5) {
                            companyBrandListButtonModelList.add(invitePeople);
                        }
                        companyBrandListButtonModelList.add(companyBrandListButtonModelDataCenter);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelCourseStudyManage);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelEdit);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelOffShelf);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelDelete);
                    } else {
                        //1. 嘉宾管理  2.数据中心  3.练习管理  4.课程管理  5.编辑课程   6.下架课程  7.删除课程
                        //当微课时隐藏邀请嘉宾
                        if (Pub.getInt(mDataList.getType()) != 5) {
                            companyBrandListButtonModelList.add(invitePeople);
                        }

                        companyBrandListButtonModelList.add(companyBrandListButtonModelDataCenter);
                        companyBrandListButtonModelList.add(manageExercises);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelCourseStudyManage);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelEdit);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelOffShelf);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelDelete);
                    }
                    break;
                case "5":
                    // Status 5 never adds guest management: recorded types get 5 buttons, and
                    // other types get 6, with exercise management third.
                    if (isRecorded(mDataList)) {
                        //1. 课程管理  2.数据中心  3.编辑课程   4.下架课程  5.删除课程
                        companyBrandListButtonModelList.add(companyBrandListButtonModelCourseStudyManage);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelDataCenter);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelEdit);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelOffShelf);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelDelete);
                    } else {
                        //1. 课程管理  2.数据中心  3.练习管理  4.编辑课程   5.下架课程  6.删除课程
                        companyBrandListButtonModelList.add(companyBrandListButtonModelCourseStudyManage);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelDataCenter);
                        companyBrandListButtonModelList.add(manageExercises);
                        companyBrandListButtonModelList.add(companyBrandListButtonModelEdit);

                        companyBrandListButtonModelList.add(companyBrandListButtonModelOffShelf);

                        companyBrandListButtonModelList.add(companyBrandListButtonModelDelete);
                    }
                    break;

            }

        }
        // The order built here decides which three buttons getShowButtonData shows directly.
        return companyBrandListButtonModelList;
    }

    /**
     * 是否录播课
     */
    private boolean isRecorded(HttpCompanyInCourse mDataList) {
        // Recorded means a parsed type of 2 or 4; this decides whether exercise management is left
        // out.
        return Pub.getInt(mDataList.getType()) == 2 || Pub.getInt(mDataList.getType()) == 4;
    }

    /**
     * 过滤底部按钮显示个数
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> companyBrandListButtonModelList,HttpCompanyInCourse mDataList) {
        // The list must hold at least three buttons or get throws IndexOutOfBoundsException. Every
        // off-sale list and every status 3, 4 or 5 list holds at least four, but the empty list
        // from an unknown status fails here.
        List<CompanyBrandListButtonModel> companyBrandListButtonModelListNew = new ArrayList<>();

        for(int i=0;i<3;i++){
            companyBrandListButtonModelListNew .add(companyBrandListButtonModelList.get(i));
        }

        // The type 15 "more" button holds every button from index 3 on. For example, the 4-button
        // list of an off-sale recorded course shows course management, edit and put-on-sale, with
        // delete inside "more".
        CompanyBrandListButtonModel companyBrandListButtonModelMore = new CompanyBrandListButtonModel();
        companyBrandListButtonModelMore.setType("15");
        companyBrandListButtonModelMore.setName("更多");
        companyBrandListButtonModelMore.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        companyBrandListButtonModelMore.setCourseDetail(mDataList);

        companyBrandListButtonModelMore.setCompanyMoreDataList(getShowMoreData(companyBrandListButtonModelList));
        companyBrandListButtonModelListNew.add(companyBrandListButtonModelMore);

        return companyBrandListButtonModelListNew;
    }

    /**
     * 过滤弹窗数据
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> companyBrandListButtonModelList) {
        List<CompanyBrandListButtonModel> companyBrandListButtonModelListNew = new ArrayList<>();
        // Starting at index 3 skips the buttons already shown, so a list of three or fewer gives
        // an empty result.
        for(int i=3;i<companyBrandListButtonModelList.size();i++){
            companyBrandListButtonModelListNew.add(companyBrandListButtonModelList.get(i));
        }

        return companyBrandListButtonModelListNew;
    }

    public void setCurrentType(int mCurrentType) {
        // Only the tab is stored here; the new filters apply from the next request that calls
        // setMap.
        this.mCurrentType = mCurrentType;
    }
}
