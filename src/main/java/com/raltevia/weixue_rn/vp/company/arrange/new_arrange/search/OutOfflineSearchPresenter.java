/*
 * Fetches a keyword-filtered, paged list of applied courses for a search screen and builds the
 * action buttons offered on each course. The overridden setMap, getObservable and getSubscriber
 * give the list base class the request parameters, the request itself and a handler for each page.
 * setKey has to be called before a request for the new keyword to be sent. Each page that has a
 * body is posted as JSON on the event bus and then handed to the view. getButtonData chooses a
 * course's buttons, while getShowButtonData, getShowMoreData and getGravityList reshape such a
 * list for display.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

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
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

class OutOfflineSearchPresenter extends WxListPresenter<OutOfflineSearchView> {
    String pageAttr;
    boolean isShowCreate;

    private String status = "";
    /**
     * Keyword sent as the keyword parameter; setKey replaces it and setMap reads it each time a
     * request is built, so a change affects only the next request.
     */
    String key = "";

    private HttpTagList mHttpTagList;

    @Override
    protected Observable getObservable(WxMap map) {
        // Requests the applied-course list with the parameters that setMap has put into map.
        return RetrofitClient.createApi(CourseService.class).getAppliedCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Values are read at call time, so whatever setKey stored before the next request is what
        // gets sent; type is the same fixed "1" for every request from this presenter.
        map.put("status", status);
        map.put("type", "1");
        map.put("keyword", key);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        // A new observer is built per request, and isLoadMore is captured so the view can tell a
        // first page from a following one.
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> data) {
                super.onSuccess(data);
                // A response without a page body neither posts the event nor updates the view, so
                // the shown list stays as it was.
                if (data.getData() != null) {
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 2048);
                    // The event carries the Integer 2048 and the page body serialized to JSON with
                    // Gson; it is posted before the view receives the rows.
                    event.putParam(String.class, new Gson().toJson(data.getData()));
                    EventWrapper.post(event);
                    getView().setList(data.getData().getData(), isLoadMore);
                }
            }
        };
    }


    public void setKey(String key) {
        this.key = key;
    }


    /**
     * Builds every possible action button up front, each bound to detail, then keeps only those
     * that fit courseType and the course's public_type, is_start and is_full values. detail must
     * be non-null because its user count is read for the participants label on every path.
     * courseType must be non-null because switching on a null String throws NullPointerException.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail detail, final String courseType) {
        List<CompanyBrandListButtonModel> buttonData = new ArrayList<>();
        CompanyBrandListButtonModel buttonModel1 = new CompanyBrandListButtonModel();
        buttonModel1.setType("1");
        buttonModel1.setName("课程管理");
        buttonModel1.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        buttonModel1.setDetail(detail);

        CompanyBrandListButtonModel buttonModel2 = new CompanyBrandListButtonModel();
        buttonModel2.setType("2");
        buttonModel2.setName("设置参课人员");
        buttonModel2.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel2.setDetail(detail);

        CompanyBrandListButtonModel buttonModel3 = new CompanyBrandListButtonModel();
        buttonModel3.setType("3");
        buttonModel3.setName("课程编辑");
        buttonModel3.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        buttonModel3.setDetail(detail);

        CompanyBrandListButtonModel buttonModel4 = new CompanyBrandListButtonModel();
        buttonModel4.setType("4");
        buttonModel4.setName("删除课程");
        buttonModel4.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        buttonModel4.setDetail(detail);

        CompanyBrandListButtonModel buttonModel6 = new CompanyBrandListButtonModel();
        buttonModel6.setType("6");
        buttonModel6.setName("课程资料");
        buttonModel6.setIcon(R.drawable.ic_d_gr_kcziliao_xh);
        buttonModel6.setDetail(detail);

        CompanyBrandListButtonModel buttonModel7 = new CompanyBrandListButtonModel();
        buttonModel7.setType("7");
        buttonModel7.setName("人员参课情况");
        buttonModel7.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel7.setDetail(detail);

        CompanyBrandListButtonModel buttonModel8 = new CompanyBrandListButtonModel();
        buttonModel8.setType("8");
        buttonModel8.setName("重开课程");
        buttonModel8.setIcon(R.drawable.ic_d_gr_tiajia2_xh_s3);
        buttonModel8.setDetail(detail);

        CompanyBrandListButtonModel buttonModel9 = new CompanyBrandListButtonModel();
        buttonModel9.setType("9");
        // The label embeds the user count as returned by Pub.getInt, for example 参课人员(12) for a
        // count of 12.
        buttonModel9.setName(String.format("参课人员(%s)", Pub.getInt(detail.getUser_count())));
        buttonModel9.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel9.setDetail(detail);

        CompanyBrandListButtonModel buttonModel10 = new CompanyBrandListButtonModel();
        buttonModel10.setType("10");
        buttonModel10.setName("课程考勤");
        buttonModel10.setIcon(R.drawable.ic_d_gr_kaoq_xh);
        buttonModel10.setDetail(detail);

        CompanyBrandListButtonModel buttonModel11 = new CompanyBrandListButtonModel();
        buttonModel11.setType("11");
        buttonModel11.setName("学习报告");
        buttonModel11.setIcon(R.drawable.ic_d_gr_xxbgao_xh);
        buttonModel11.setDetail(detail);

        CompanyBrandListButtonModel buttonModel21 = new CompanyBrandListButtonModel();
        // The type string here is "17", not the number in the variable's name.
        buttonModel21.setType("17");
        buttonModel21.setName("考试管理");
        buttonModel21.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        buttonModel21.setDetail(detail);


        CompanyBrandListButtonModel buttonModel5 = new CompanyBrandListButtonModel();
        buttonModel5.setType("5");
        buttonModel5.setName("练习管理");
        buttonModel5.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        buttonModel5.setDetail(detail);

        CompanyBrandListButtonModel buttonModel16 = new CompanyBrandListButtonModel();
        buttonModel16.setName("");

        // Types "2" and "3" give the same buttons: participant setup alone when public_type is 1,
        // otherwise edit, manage, participant setup and delete. Any other type adds nothing in
        // this switch, leaving only the exam button appended below for courses whose public_type
        // is not 1.
        switch (courseType) {
            case "2":
                if (Pub.getInt(detail.getPublic_type()) == 1) {
                    buttonData.add(buttonModel2);
                } else {
                    buttonData.add(buttonModel3);
                    buttonData.add(buttonModel1);
                    buttonData.add(buttonModel2);
                    buttonData.add(buttonModel4);
                }
                break;
            case "3":
                if (Pub.getInt(detail.getPublic_type()) == 1) {
                    buttonData.add(buttonModel2);
                } else {
                    buttonData.add(buttonModel3);
                    buttonData.add(buttonModel1);
                    buttonData.add(buttonModel2);
                    buttonData.add(buttonModel4);
                }
                break;
            case "4":
                if (Pub.getInt(detail.getPublic_type()) == 1) {
                    // Example: type "4" with public_type 1 and is_start true gives participants
                    // with count, attendance and materials; with is_start and is_full both false
                    // it gives participant setup alone.
                    if (BoolEnum.isTrue(detail.getIs_start()) || BoolEnum.isTrue(detail.getIs_full())) {
                        buttonData.add(buttonModel9);
                        buttonData.add(buttonModel10);
                        buttonData.add(buttonModel6);
                    } else {
                        buttonData.add(buttonModel2);
                    }
                } else {
                    // A course that has not started can still be edited and deleted; once started
                    // it gets management, materials and practice. So type "4" with public_type 0
                    // and is_start true ends with four buttons once the exam button is added.
                    if (!BoolEnum.isTrue(detail.getIs_start())) {
                        buttonData.add(buttonModel3);
                        buttonData.add(buttonModel1);
                        buttonData.add(buttonModel2);
                        buttonData.add(buttonModel4);
                    } else {
                        buttonData.add(buttonModel1);
                        buttonData.add(buttonModel6);
                        buttonData.add(buttonModel5);
                    }
                }
                break;
            case "5":
                if (Pub.getInt(detail.getPublic_type()) == 1) {
                    buttonData.add(buttonModel11);
                    buttonData.add(buttonModel7);
                } else {
                    buttonData.add(buttonModel7);
                    buttonData.add(buttonModel1);
                    buttonData.add(buttonModel8);
                    buttonData.add(buttonModel5);
                }
                break;
        }

        // The exam-management button goes last for every course whose public_type is not 1,
        // whatever courseType is.
        if (Pub.getInt(detail.getPublic_type()) != 1) {
            buttonData.add(buttonModel21);
        }
        return buttonData;

    }



    /**
     * Left-pads gravityList in place with blank-named placeholders until it holds four items, then
     * returns that same list object. Example: [a, b] gives count 2, so the loop inserts at index 0
     * and then at index 1, producing [blank, blank, a, b]. One placeholder instance fills every
     * padded slot. A list that already holds four or more items is returned untouched.
     */
    public List<CompanyBrandListButtonModel> getGravityList(List<CompanyBrandListButtonModel> gravityList) {
        CompanyBrandListButtonModel buttonModel16 = new CompanyBrandListButtonModel();
        buttonModel16.setName("");
        if (Pub.isListExists(gravityList) && gravityList.size()<4) {
            int count = Pub.getListSize(gravityList);
            for (int i=0; i < 4-count; i++) {
                gravityList.add(i,buttonModel16);
            }
        }
        return gravityList;
    }

    //删除课程
    public void deleteInterCourseBrand(String course_id) {
        // Asks the server to delete the course by id; the view hears about it through
        // deleteSuccess only when the response succeeds.
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(course_id), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> data) {
                getView().deleteSuccess();
            }
        });
    }



    //获取入口按钮
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> buttons, HttpCourseDetail detail) {
        List<CompanyBrandListButtonModel> data = new ArrayList<>();
        // At most the first three buttons are shown directly; with two or fewer, buttonCount
        // equals the list size.
        int buttonCount = buttons.size() > 2 ? 3 : buttons.size();
        for (int i = 0; i < buttonCount; i++) {
            data.add(buttons.get(i));
        }
        // Five or more buttons fold everything from index 3 onward into one More button of type
        // "15". Example: six buttons give the first three plus a More button holding the last
        // three, four entries in all.
        if (buttons.size() > 4) {
            CompanyBrandListButtonModel buttonModelMore = new CompanyBrandListButtonModel();
            buttonModelMore.setType("15");
            buttonModelMore.setName("更多");
            buttonModelMore.setIcon(R.drawable.ic_d_gr_ckgd_xh);
            buttonModelMore.setDetail(detail);
            buttonModelMore.setCompanyMoreDataList(getShowMoreData(buttons));
            data.add(buttonModelMore);
        } else {
            // With exactly four buttons the fourth is shown as is; with three or fewer this loop
            // does not run.
            for (int i = 3; i < buttons.size(); i++) {
                data.add(buttons.get(i));
            }
        }
        return data;
    }

    /**
     * 更多栏按钮
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> buttons) {
        // Copies the buttons from index 3 onward into a new list, which is empty when there are
        // three or fewer.
        List<CompanyBrandListButtonModel> data = new ArrayList<>();
        for (int i = 3; i < buttons.size(); i++) {
            data.add(buttons.get(i));
        }
        return data;
    }
}
