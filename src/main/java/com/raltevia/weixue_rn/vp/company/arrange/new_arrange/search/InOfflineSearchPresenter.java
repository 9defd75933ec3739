/*
 * Runs a keyword search over applied courses and builds the per-row action menus for the results.
 * The overridden list hooks work together: setMap supplies type and keyword, getObservable sends
 * the request, and getSubscriber passes each page to the view. The key field is the only state
 * they share, so setKey has to be called before a load for the new keyword to be sent.
 * getButtonData picks actions from a position code and the course's flags, and getShowButtonData
 * splits that list into three visible buttons plus an overflow button. Delete and finish requests
 * report success through view callbacks.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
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

class InOfflineSearchPresenter extends WxListPresenter<InOfflineSearchView> {

    /**
     * Sent as keyword on every list request. It starts empty, so a load made before setKey sends
     * an empty keyword.
     */
    String key = "";

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {

        // The anonymous observer captures isLoadMore and passes it unchanged to setList, together
        // with the inner list taken from result.getData().getData().
        return new AppPresenter<InOfflineSearchView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> result) {
                super.onSuccess(result);
                getView().setList(result.getData().getData(),isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {

        return RetrofitClient.createApi(CourseService.class).getAppliedCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {

        // type is fixed at "2" for this search. keyword is read from the field at map-building
        // time, so it always carries the most recent setKey value.
        map.put("type","2");
        map.put("keyword",key);
    }


    //搜索关键词设置
    public void setKey(String key) {
        this.key = key;
    }



    //列表菜单按钮
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse detailmodel, String position) {

        // All candidate buttons are built first, each carrying the same course, and then a subset
        // is chosen by position. position must not be null, because switching on a null String
        // throws NullPointerException.
        List<CompanyBrandListButtonModel> buttonModels = new ArrayList<>();

        CompanyBrandListButtonModel buttonModel_01 = new CompanyBrandListButtonModel();
        buttonModel_01.setType("1");
        buttonModel_01.setName("\u8bfe\u7a0b\u7ba1\u7406");
        buttonModel_01.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        buttonModel_01.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_02 = new CompanyBrandListButtonModel();
        buttonModel_02.setType("2");
        buttonModel_02.setName("\u8bbe\u7f6e\u53c2\u8bfe\u4eba\u5458");
        buttonModel_02.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel_02.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_03 = new CompanyBrandListButtonModel();
        buttonModel_03.setType("3");
        buttonModel_03.setName("\u8bfe\u7a0b\u7f16\u8f91");
        buttonModel_03.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        buttonModel_03.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_04 = new CompanyBrandListButtonModel();
        buttonModel_04.setType("4");
        buttonModel_04.setName("\u5220\u9664\u8bfe\u7a0b");
        buttonModel_04.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        buttonModel_04.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_05 = new CompanyBrandListButtonModel();
        buttonModel_05.setType("5");
        buttonModel_05.setName("\u7ec3\u4e60\u7ba1\u7406");
        buttonModel_05.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        buttonModel_05.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_06 = new CompanyBrandListButtonModel();
        buttonModel_06.setType("6");
        buttonModel_06.setName("\u8bfe\u7a0b\u8d44\u6599");
        buttonModel_06.setIcon(R.drawable.ic_d_gr_kcziliao_xh);
        buttonModel_06.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_07 = new CompanyBrandListButtonModel();
        buttonModel_07.setType("7");
        buttonModel_07.setName("\u4eba\u5458\u53c2\u8bfe\u60c5\u51b5");
        buttonModel_07.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        buttonModel_07.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_08 = new CompanyBrandListButtonModel();
        buttonModel_08.setType("8");
        buttonModel_08.setName("\u91cd\u5f00\u8bfe\u7a0b");
        buttonModel_08.setIcon(R.drawable.ic_d_gr_tiajia2_xh_s3);
        buttonModel_08.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_17 = new CompanyBrandListButtonModel();
        buttonModel_17.setType("17");
        buttonModel_17.setName("\u8003\u8bd5\u7ba1\u7406");
        buttonModel_17.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        buttonModel_17.setCourseDetail(detailmodel);

        CompanyBrandListButtonModel buttonModel_18 = new CompanyBrandListButtonModel();
        buttonModel_18.setType("18");
        buttonModel_18.setName("\u7ed3\u675f\u8bfe\u7a0b");
        buttonModel_18.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        buttonModel_18.setCourseDetail(detailmodel);


        // This placeholder has a blank name and no type, icon or course. It fills the first slot
        // only when the course has started.
        CompanyBrandListButtonModel buttonModel_19 = new CompanyBrandListButtonModel();
        buttonModel_19.setName("");

        // position is mapped to a case index: "4" gives 0, "2" gives 1, "3" gives 2 and "5" gives
        // 3. Any other value leaves -1, so no case matches and only the type-17 button is
        // returned.
        int num = -1;
        switch (position) {
            case "4":
                num = 0;
                break;
            case "2":
                num = 1;
                break;
            case "3":
                num = 2;
                break;
            case "5":
                num = 3;
                break;
        }

        switch (num) {
            case 0:
                // Example: with position "4", is_start true and isOnline false, the result is 19,
                // 1, 5, 6, 18 and then 17, six buttons in all. With is_start false and isOnline
                // true, the result is 3, 1, 2, 4 and then 17.
                if (!BoolEnum.isTrue(detailmodel.getIs_start())) {
                    buttonModels.add(buttonModel_03);
                    buttonModels.add(buttonModel_01);
                    buttonModels.add(buttonModel_02);
                    buttonModels.add(buttonModel_04);
                } else {
                    buttonModels.add(buttonModel_19);
                    buttonModels.add(buttonModel_01);
                    buttonModels.add(buttonModel_05);
                    buttonModels.add(buttonModel_06);
                }
                // Only case 0 can add the type-18 button, and only for a course that is not
                // online.
                if (!detailmodel.isOnline()) {
                    buttonModels.add(buttonModel_18);
                }
                break;
            case 3:
                buttonModels.add(buttonModel_07);
                buttonModels.add(buttonModel_01);
                buttonModels.add(buttonModel_05);
                buttonModels.add(buttonModel_08);
                break;
            // Cases 1 and 2 share one action set, which is the same set as a course in case 0 that
            // has not started.
            case 1:
            case 2:
                buttonModels.add(buttonModel_03);
                buttonModels.add(buttonModel_01);
                buttonModels.add(buttonModel_02);
                buttonModels.add(buttonModel_04);
                break;
        }

        // The type-17 button is added for every position. Matched positions therefore give five or
        // six entries, and an unmatched position gives exactly one.
        buttonModels.add(buttonModel_17);

        return buttonModels;
    }

    //删除课程
    public void deleteInterCourseBrand(String courseId) {

        // On success the presenter only notifies the view. The response body is ignored and the
        // list is not reloaded here.
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(courseId), new AppPresenter<InOfflineSearchView>.WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> responseBody) {
                getView().deleteSuccess();
            }
        });
    }

    //课程结束
    public void orgInCourseFinish(String courseId) {

        WxMap wxMap = new WxMap();
        // The finish request sends the id under course_id in a map, while the delete request
        // passes the id directly.
        wxMap.put("course_id",courseId);
        doHttp(RetrofitClient.createApi(CourseService.class).orgInCourseFinish(wxMap), new AppPresenter<InOfflineSearchView>.WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel responseBody) {
                getView().finishSuccess();
            }
        });
    }


    //设置折叠后展示的菜单按钮
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> List,HttpCompanyInCourse detailmodel) {

        // The first three entries are shown and the rest go inside a type-15 overflow button. The
        // input needs at least three entries, or List.get throws IndexOutOfBoundsException. Output
        // from getButtonData for a matched position meets this, but output for an unmatched
        // position, a single entry, does not. Example: six buttons give three shown plus an
        // overflow button holding three.
        List<CompanyBrandListButtonModel> showList = new ArrayList<>();

        for(int i = 0;i<3;i++){
            showList.add(List.get(i));
        }

        CompanyBrandListButtonModel button = new CompanyBrandListButtonModel();
        button.setType("15");
        button.setName("\u66f4\u591a");
        button.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        button.setCourseDetail(detailmodel);
        button.setCompanyMoreDataList(getShowMoreData(List));
        showList.add(button);

        return showList;
    }

    //折叠到“更多”中的菜单按钮
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> List) {

        // Copies the entries from index 3 onward. For a list of three or fewer entries the loop
        // never runs, so the result is empty.
        List<CompanyBrandListButtonModel> showList = new ArrayList<>();

        for(int i = 3;i<List.size();i++){
            showList.add(List.get(i));
        }

        return showList;
    }

}
