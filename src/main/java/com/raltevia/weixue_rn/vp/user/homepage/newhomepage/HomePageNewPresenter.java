/*
 * Drives the home page. Most methods build a WxMap of request parameters, usually including the
 * current company's organization_id. Each then fires one service call through doHttp or
 * doHttpNotNeedSetLoadMore and hands the result to the HomePageView when one is attached. The
 * paged recommendation list runs through the WxListPresenter hooks setMap, getObservable and
 * getSubscriber, started by doListHttp. Several requests chain into others: checkOrganization
 * starts the open-course fetch and the first list page, each rank method starts a second rank, and
 * getUserLearningFirst feeds getUserLearningSecond. isShowNotice keeps a once-per-day flag in
 * Config as a JSON list of dates.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.BaseListView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpHomePage;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CourseRankModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.OrganizeInternalClassModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.RankModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.StaffRankModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.homepage.HomePageView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePageNewPresenter extends WxListPresenter<HomePageView> {

    @Override
    public void doListHttp(boolean bIsLoadMore) {
        super.doListHttp(bIsLoadMore);
        NetWorkUtils.isNetworkConnected();
    }

    /**
     * Handles each page of the recommendation list; bIsLoadMore is passed through so the view can
     * tell a first page from an appended one.
     */
    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(final boolean bIsLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // When individualization is closed in Config, the response body is ignored and
                // both the tag and the list are cleared.
                if (BoolEnum.isTrue(Config.getHasCloseIndividualization())) {
                    getView().setPositionTag(null);
                    getView().setList(null);
                } else {
                    if (getView() != null) {
                        getView().setPositionTag(model.getData() != null ? model.getData().getMy_tag() : null);
                        getView().setList(model.getData() != null ? model.getData().getData() : null, bIsLoadMore);
                    }

                    // A non-empty page shorter than 10 items is treated as the last one: 7 items
                    // calls noMoreData, while 10 items or an empty list leaves paging open.
                    if (Pub.isListExists(model.getData().getData()) && Pub.getListSize(model.getData().getData()) < 10 && getAttachedView() != null && getAttachedView() instanceof BaseListView)
                        ((BaseListView) getAttachedView()).noMoreData();
                }
            }

            // Overridden with an empty body, so whatever the base observer does at this point is
            // not run for this request.
            @Override
            protected void onSuccessAfter(HttpHasStatusPageModel<HttpCourseDetail> model) {
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap param) {
        return RetrofitClient.createApi(CourseService.class).getRecommendIndex(param);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("type", "1");
        if(Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())){
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
    }


    public void getHomePage() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getUserHomePage(map), new WxNetWorkObserver<HttpModel<HttpHomePage>>() {
            @Override
            public void onSuccess(HttpModel<HttpHomePage> model) {
                if (getView() != null) {
                    // Event 1003 is sent before the data, and only when isSetUserMessage is true.
                    if (isSetUserMessage()) {
                        getView().event(1003);
                    }
                    getView().setHomePageData(model.getData());
                }
            }

        });
    }


    public void getOpenCourse() {
        WxMap map = new WxMap();
        // per_page is set to 999 so the open courses arrive in one response rather than in pages.
        map.put("per_page", "999");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttpNotNeedSetLoadMore(RetrofitClient.createApi(CourseService.class).getOpenCourse(map), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                if (getView() != null)
                    getView().setOpenCourseView(model.getData() != null ? model.getData().getData() : null);
            }
        });
    }

    public void getUserLearning() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getUserLearning(map), new WxNetWorkObserver<HttpModel<LearningModel>>() {
            @Override
            public void onSuccess(HttpModel<LearningModel> model) {
                if (getView() != null) {
                    getView().setLearningModel(model.getData());
                }
            }

        });
    }

    /**
     * First of two chained requests. This one sends wait=0; getUserLearningSecond then asks with
     * wait=1 and index=1 and hands both lists to the view in a single call, so the view is updated
     * only after both succeed.
     */
    public void getUserLearningFirst() {
        WxMap map = new WxMap();
        map.put("wait", "0");
        map.put("type", "0");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getUserLearning2(map), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                List<HttpCourseDetail> data = model.getData().getData();
                // If this request fails, the second one is never made.
                getUserLearningSecond(data);
            }
        });
    }

    public void getUserLearningSecond(List<HttpCourseDetail> d) {
        WxMap map = new WxMap();
        map.put("wait", "1");
        map.put("type", "0");
        map.put("index", "1");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getUserLearning2(map), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                if (getView() != null) {
                    getView().setLearningModelFirstInit(d, model.getData().getData());
                }
            }
        });
    }

    public void sign() {
        WxMap map = new WxMap();
        // Takes organization_id from Config.getUserOrganization_id without the company check used
        // elsewhere; the response body is not used.
        map.put("organization_id", Config.getUserOrganization_id());
        doHttp(RetrofitClient.createApi(UserService.class).userSign(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {

            }
        });
    }


    /**
     * Maps type to filters. Types 0 to 2 send wait=0 and a type equal to the argument. Types 3 to
     * 5 send wait=1 and mark equal to type minus 3, so 4 gives mark=1. Any other value sends only
     * organization_id. The original type is returned to the view alongside the list.
     */
    public void getUserLearning2(final int type) {
        WxMap map = new WxMap();
        switch (type) {
            case 0:
                map.put("wait", "0");
                map.put("type", "0");
                break;
            case 1:
                map.put("wait", "0");
                map.put("type", "1");
                break;
            case 2:
                map.put("wait", "0");
                map.put("type", "2");
                break;
            case 3:
                map.put("wait", "1");
                map.put("mark", "0");
                break;
            case 4:
                map.put("wait", "1");
                map.put("mark", "1");
                break;
            case 5:
                map.put("wait", "1");
                map.put("mark", "2");
                break;
        }
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getUserLearning2(map), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                if (getView() != null) {
                    getView().setLearningModel2(model.getData().getData(), type);
                }
            }

        });
    }


    /**
     * Staff rank fills slot 1 and course study rank fills slot 2 of setRankModel.
     */
    public void getStaffRank() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getStaffRank(map), new WxNetWorkObserver<HttpModel<StaffRankModel>>() {
            @Override
            public void onSuccess(HttpModel<StaffRankModel> model) {
                if (getView() != null) {
                    RankModel m = new RankModel();
                    m.setStaff_rank(model.getData().getData());
                    getView().setRankModel(m, 1);
                }
                // getCourseStudyRank is called from both onSuccess and onError, so slot 2 loads
                // even when the staff rank request fails.
                getCourseStudyRank();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getCourseStudyRank();
            }
        });
    }

    public void getCourseStudyRank() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getCourseStudyRank(map), new WxNetWorkObserver<HttpModel<CourseRankModel>>() {
            @Override
            public void onSuccess(HttpModel<CourseRankModel> model) {
                if (getView() != null) {
                    RankModel m = new RankModel();
                    m.setCourse_rank(model.getData().getData());
                    getView().setRankModel(m, 2);
                }
            }
        });
    }


    /**
     * Same chaining as getStaffRank: the learning rank fills slot 1, then getCourseScoreRank fills
     * slot 2 whether or not this request succeeds.
     */
    public void getLearningRank() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getLearningRank(map), new WxNetWorkObserver<HttpModel<RankModel>>() {
            @Override
            public void onSuccess(HttpModel<RankModel> model) {
                if (getView() != null) {
                    getView().setRankModel(model.getData(), 1);
                }
                getCourseScoreRank();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getCourseScoreRank();
            }
        });
    }

    public void getCourseScoreRank() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getCourseScoreRank(map), new WxNetWorkObserver<HttpModel<RankModel>>() {
            @Override
            public void onSuccess(HttpModel<RankModel> model) {
                if (getView() != null) {
                    getView().setRankModel(model.getData(), 2);
                }
            }
        });
    }


    public void checkOrganization() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CompanyService.class).checkOrganization(map), new WxNetWorkObserver<HttpModel<CertificateModel>>() {
            @Override
            public void onSuccess(HttpModel<CertificateModel> model) {
                // Stored in the static Config field before the view check, so it is updated even
                // when no view is attached.
                Config.certificateModel = model.getData();
                if (getView() != null) {
                    getView().setCertificate(model.getData());
                    // Open courses are fetched only when show_open is true; otherwise the section
                    // is cleared by passing null.
                    if (model.getData() != null && BoolEnum.isTrue(model.getData().getShow_open())) {
                        getOpenCourse();
                    } else {
                        getView().setOpenCourseView(null);
                    }

                    // The recommendation list's first page starts only from here, after the
                    // certificate is set, so it loads only if this request succeeds while a view
                    // is attached.
                    doListHttp(false);
                }
            }
        });
    }

    public void getNewCourse() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getNewCourse(map), new WxNetWorkObserver<HttpModel<LearningModel>>() {
            @Override
            public void onSuccess(HttpModel<LearningModel> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    getView().setNewCourse(model.getData());
                }
            }
        });
    }

    public void getNewCourse2() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getNewCourse2(map), new WxNetWorkObserver<HttpModel<OrganizeInternalClassModel>>() {
            @Override
            public void onSuccess(HttpModel<OrganizeInternalClassModel> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    getView().setNewCourse2(model.getData());
                }
            }
        });
    }

    public void getInnerCourse() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttpNotNeedSetLoadMore(RetrofitClient.createApi(CourseService.class).getInnerCourse(map), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    getView().setInnerCourse(model.getData().getData());
                }
            }
        });
    }

    /**
     * True when no user is stored or the stored user has no interest list.
     */
    public boolean isSetUserMessage() {
        return Config.getUser() == null || !Pub.isListExists(Config.getUser().getInterest());
    }

    public void getQuestionnairePopup() {
        WxMap map = new WxMap();
        map.put("page", "1");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());

        doHttpNotNeedSetLoadMore(RetrofitClient.createApi(ApiService.class).checkQuestionnaire(map), new WxNetWorkObserver<HttpModel<HttpQuestionnairePopup>>() {
            @Override
            public void onSuccess(HttpModel<HttpQuestionnairePopup> httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    getView().setQuestionnairePopup(httpModel.getData());
                }
            }
        });
    }

    /**
     * Dates that have already shown the notice, as yyyy-MM-dd strings; isShowNotice fills this
     * from Config and writes it back there.
     */
    List<String> mNoticeList;

    /**
     * Creates the list when Pub.isListExists rejects it, appends day and always returns true, so
     * callers can assign the result straight to isShow.
     */
    private boolean addNoticeToList(String day) {
        if (!Pub.isListExists(mNoticeList)) {
            mNoticeList = new ArrayList<>();
        }
        mNoticeList.add(day);
        return true;
    }

    // Returns true only the first time it is called on a given day; dates before today are pruned.
    public boolean isShowNotice() {
        String showNotice = Config.getShowNotice();
        // When the stored value is empty, mNoticeList keeps its in-memory contents; a parse
        // failure is swallowed and also leaves it unchanged.
        if (!TextUtils.isEmpty(showNotice)) {
            try {
                mNoticeList = new Gson().fromJson(showNotice, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {

            }
        }
        String date = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        boolean isShow = false;
        if (Pub.isListExists(mNoticeList)) {
            // Dates are compared as parsed long values rather than as strings.
            long now = DateUtil.parseLong(date, "yyyy-MM-dd");
            int index = mNoticeList.indexOf(date);
            if (index == -1) {
                isShow = addNoticeToList(date);
            }
            // Iterates from the end so removing an entry does not shift the ones still to be
            // visited. For example, a list holding only yesterday gets today appended and the call
            // returns true; yesterday is then pruned, leaving just today. A second call the same
            // day finds today at index 0 and returns false.
            for (int i = mNoticeList.size() - 1; i >= 0; i--) {
                long oldTime = DateUtil.parseLong(mNoticeList.get(i), "yyyy-MM-dd");
                if (oldTime < now) {
                    mNoticeList.remove(i);
                }
            }

        } else {
            isShow = addNoticeToList(date);
        }
        // The list is written back on every call, even when nothing changed.
        Config.setShowNotice(new Gson().toJson(mNoticeList));

        return isShow;
    }

    /**
     * Resets only the in-memory list; the value stored in Config is left as it is, and the next
     * isShowNotice reads it again if it is non-empty.
     */
    public void clearNotice() {
        mNoticeList = new ArrayList<>();
    }
}
