/*
 * Supplies the study-manager list and its side panels. Two flags choose the list mode:
 * isLearnCircle selects the circle list endpoint with status 3 and drops fully finished circles,
 * and otherwise the course-learning endpoint is queried with wait 1 when isStudy is set and wait 0
 * when it is not. setMap, getObservable and getSubscriber override the base list presenter to
 * build the request parameters, pick the endpoint and deliver each page to the view. Separately,
 * geTabStatus runs three requests one after another to fill the tab counts and lists and then asks
 * the view to build its tabs. The rank, study time, history, plan and show-state requests each
 * pass their result straight to the view.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.model.httpmodel.HttpRankModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.LearnManagerCircle;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.StudyHistoryModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class NewStudyManagePresenter extends WxListQuickPresenter<NewStudyManageView> {

    /**
     * Mode flags read by setMap, getObservable and the list subscriber; isLearnCircle wins when
     * both are true.
     */
    private boolean isLearnCircle = false;
    private boolean isStudy = false;

    /**
     * Sent as per_page, not as a page index: it is 10 unless setCurrentPage changes it, and the
     * list and all three tab requests share it.
     */
    private int currentPage = 10;

    /**
     * Each tab count stays at -1 until the tab chain sets it.
     */
    private int tab1 = -1;
    private int tab2 = -1;
    private int tab3 = -1;

    /**
     * Items of each tab from the last tab chain run; list3 holds the circle list after filtering.
     */
    private List<LearnManagerCircle> list3;
    private List<LearnManagerCircle> list2;
    private List<LearnManagerCircle> list1;

    @Override
    protected Observer<HttpPageModel<LearnManagerCircle>> getSubscriber(boolean isLoadMore, boolean isShowLoadView) {
        // Results are dropped if the view is gone. In circle mode the page is filtered before
        // display, so a loaded page can show fewer rows than per_page.
        return new WxNetWorkObserver<HttpPageModel<LearnManagerCircle>>() {
            @Override
            public void onSuccess(HttpPageModel<LearnManagerCircle> httpModel) {
                super.onSuccess(httpModel);
                if (getView() == null) {
                    return;
                }
                if (isLearnCircle) {
                    getView().setList(reChangeList(httpModel.getData().getData()), isLoadMore);
                } else {
                    getView().setList(httpModel.getData().getData(), isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // The endpoint follows the same flag as setMap: the circle list for isLearnCircle,
        // otherwise getUserLearning3, where the wait value from setMap tells the two course modes
        // apart.
        UserService userService = RetrofitClient.createApi(UserService.class);
        if (isLearnCircle) {
            return userService.getCircleList(map);
        }
        return RetrofitClient.createApi(CourseService.class).getUserLearning3(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("per_page", currentPage + "");
        if (isLearnCircle) {
            // Circle mode sends status and no wait key, so with isLearnCircle and isStudy both
            // true the map gets status 3 only.
            map.put("status", "3");
        } else if (isStudy) {
            map.put("wait", "1");
        } else {
            map.put("wait", "0");
        }
        // The organization filter is added only when a company is set and its id is non-empty, and
        // the same id goes under both keys.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
            map.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
    }

    //进行中去掉已学完的课程
    private List<LearnManagerCircle> reChangeList(List<LearnManagerCircle> list) {
        // Always returns a new list, possibly empty, so tab3 can take its size directly.
        List<LearnManagerCircle> list1 = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (LearnManagerCircle cir :
                    list) {
                // Keeps only circles with unfinished courses. Course 5, finished 2, learning 3
                // gives 3, which is kept. Course 5, finished 5 gives 0, which is dropped.
                if ((cir.getCourse_num() - cir.getFinish_num()) > 0) {
                    list1.add(cir);
                }
            }
        }
        return list1;
    }


    //获取学习排名
    public void getRank() {
        WxMap map = new WxMap();
        // Only the organization id is sent here; unlike the list requests, this one has no
        // per_page and no user_organization_id.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        Observable observable = RetrofitClient.createApi(UserService.class).v1UserHomeLearningRank(map);
        doHttp(observable, new WxNetWorkObserver<HttpRankModel<HttpLearningRank>>() {
            @Override
            public void onSuccess(HttpRankModel<HttpLearningRank> httpRankModel) {
                super.onSuccess(httpRankModel);
                // Hands rank and total from the response body to the view.
                getView().setRankModel(httpRankModel.getData().getRank(), httpRankModel.getData().getTotal());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void getStudyTime() {
        WxMap map = new WxMap();
        // Sends an empty parameter map; the result goes to setStudyHistoryModel.
        Observable observable = RetrofitClient.createApi(UserService.class).getStudyTime(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel<StudyHistoryModel>>() {

            @Override
            public void onSuccess(HttpModel<StudyHistoryModel> httpModel) {
                super.onSuccess(httpModel);
                getView().setStudyHistoryModel(httpModel.getData());
            }
        });
    }

    public void getStudyHistory() {
        WxMap map = new WxMap();
        Observable observable = RetrofitClient.createApi(UserService.class).getStudyHistory(map);
        doHttp(observable, new WxNetWorkObserver<HttpHasStatusPageModel<HttpRecommendList>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpRecommendList> httpModel) {
                super.onSuccess(httpModel);
                getView().setStudyHistory(httpModel.getData().getList());
            }
        });
    }

    public void getStudyPlan() {
        WxMap map = new WxMap();
        // Uses the same StudyHistoryModel type as getStudyTime but reports through setStudyPlan.
        Observable observable = RetrofitClient.createApi(UserService.class).getStudyPlan(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel<StudyHistoryModel>>() {

            @Override
            public void onSuccess(HttpModel<StudyHistoryModel> httpModel) {
                super.onSuccess(httpModel);
                getView().setStudyPlan(httpModel.getData());
            }
        });
    }


    public void changeShowState(String id, final String act) {
        WxMap map = new WxMap();
        // id is sent as order_info_id, and act decides both the server action and which toast is
        // shown.
        map.put("order_info_id", id);
        map.put("act", act);
        Observable observable = RetrofitClient.createApi(CourseService.class).changeShowState(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel<String>>() {

            @Override
            public void onSuccess(HttpModel<String> httpModel) {
                super.onSuccess(httpModel);

                if (getView() == null) {
                    return;
                }
                // If act parsed by Pub.getInt equals 0, the "cancelled studying" message is shown;
                // any other value shows "course restored to studying".
                if (Pub.getInt(act) == 0) {
                    getView().showToast("取消学习成功");
                } else {
                    getView().showToast("课程已恢复学习");
                }
                // The list is refreshed in either case so it shows the changed state.
                getView().onRefresh();
            }
        });
    }

    /**
     * Starts the tab chain: first tab, then second, then third, then initTab. Each step starts the
     * next only from its onSuccess, so the view is asked to build tabs only after all three
     * requests succeed.
     */
    public void geTabStatus() {
        getFirstTab();

    }

    public void getFirstTab() {
        WxMap map = new WxMap();
        map.put("per_page", currentPage + "");
        // Same parameters as setMap builds with isLearnCircle and isStudy both false.
        map.put("wait", "0");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
            map.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        Observable observable = RetrofitClient.createApi(CourseService.class).getUserLearning3(map);
        doHttp(observable, new WxNetWorkObserver<HttpPageModel<LearnManagerCircle>>() {
            @Override
            public void onSuccess(HttpPageModel<LearnManagerCircle> httpModel) {
                super.onSuccess(httpModel);
                // tab1 takes the server's total, while list1 keeps only the items of the first
                // page.
                tab1 = httpModel.getData().getTotal();
                list1 = httpModel.getData().getData();
                getSecondTab();
            }
        });
    }

    public void getSecondTab() {
        WxMap map = new WxMap();
        map.put("per_page", currentPage + "");
        // Matches setMap's isStudy mode, which sends wait 1.
        map.put("wait", "1");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
            map.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        Observable observable = RetrofitClient.createApi(CourseService.class).getUserLearning3(map);
        doHttp(observable, new WxNetWorkObserver<HttpPageModel<LearnManagerCircle>>() {
            @Override
            public void onSuccess(HttpPageModel<LearnManagerCircle> httpModel) {
                super.onSuccess(httpModel);
                tab2 = httpModel.getData().getTotal();
                list2 = httpModel.getData().getData();
                getThirdTab();
            }
        });
    }

    public void getThirdTab() {
        WxMap map = new WxMap();
        map.put("per_page", currentPage + "");
        map.put("status", "3");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
            map.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        Observable observable = RetrofitClient.createApi(UserService.class).getCircleList(map);
        doHttp(observable, new WxNetWorkObserver<HttpPageModel<LearnManagerCircle>>() {
            @Override
            public void onSuccess(HttpPageModel<LearnManagerCircle> httpModel) {
                super.onSuccess(httpModel);
                // Unlike tabs one and two, tab3 counts only the circles on this page that still
                // have unfinished courses, not the server total: with per_page 10 and 4 finished
                // circles on the page, it becomes 6.
                list3 = reChangeList(httpModel.getData().getData());
                tab3 = list3.size();
                getView().initTab();
            }
        });
    }

    /**
     * The accessors below expose the page size, the mode flags and the tab counts. A changed flag
     * affects the next request that setMap and getObservable build.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isLearnCircle() {
        return isLearnCircle;
    }

    public void setLearnCircle(boolean learnCircle) {
        isLearnCircle = learnCircle;
    }

    public boolean isStudy() {
        return isStudy;
    }

    public void setStudy(boolean study) {
        isStudy = study;
    }

    public int getTab1() {
        return tab1;
    }

    public void setTab1(int tab1) {
        this.tab1 = tab1;
    }

    public int getTab2() {
        return tab2;
    }

    public void setTab2(int tab2) {
        this.tab2 = tab2;
    }

    public int getTab3() {
        return tab3;
    }

    public void setTab3(int tab3) {
        this.tab3 = tab3;
    }

}
