/*
 * Drives course search in two modes chosen by params. With params empty, it fetches a summary
 * grouped by category, flattens the groups into one list, and keeps each group's params and items
 * so the view can put a "more" entry on each group's first row. With params set, it fetches that
 * category page by page and tracks the last page loaded. Keyword tags load through their own
 * request. The keyword is read from the view each time a request is built.
 */
package com.raltevia.weixue_rn.vp.user.study_manage.search;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpStudySearch;
import com.raltevia.weixue_rn.model.httpmodel.HttpStudyTags;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程搜索。无params时按分类（专题、面授、在线、系列）汇总显示，每类首行可查看更多；
 * 有params时（点击标签或查看更多）分页显示该类课程。
 */
public class SearchStudyManagePresenter extends AppPresenter<SearchStudyManageView> {

    /**
     * Sent as per_page with every paged request, and exposed to the view through getPerPage.
     */
    private static final int PER_PAGE = 10;

    private String params = "";
    private String searchTitle = "";
    private boolean clickMore = false;
    /**
     * The last page that loaded successfully. It changes only in onSuccess, so a failed load-more
     * asks for the same next page again.
     */
    private int currentPage = 1;

    /**
     * 汇总结果中每一类的params和课程，用于查看更多
     */
    private final List<String> sectionParams = new ArrayList<>();
    /**
     * Parallel lists: index i of sectionParams holds the params for the group at index i of
     * sectionLists. Both are cleared and rebuilt together on each successful summary search.
     */
    private final List<List<HttpCourseDetail>> sectionLists = new ArrayList<>();

    /**
     * 关键词标签
     */
    public void courseKeywordList() {
        // The tags request carries no parameters, and its result goes to the view's header.
        doHttp(RetrofitClient.createApi(CourseService.class).getStudyTags(new WxMap()), new WxNetWorkObserver<HttpModel<HttpStudyTags>>() {
            @Override
            public void onSuccess(HttpModel<HttpStudyTags> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    getView().setHeaderData(model.getData());
                }
            }
        });
    }

    /**
     * Entry point for refresh and load-more. isKeyWord also reloads the tags. The mode follows
     * params, so when params is empty, isLoadMore is ignored and the whole summary is fetched
     * again.
     */
    public void getKeyWordResultAuto(boolean isLoadMore, boolean isKeyWord) {
        if (isKeyWord) {
            courseKeywordList();
        }
        if (Pub.isStringEmpty(params)) {
            getKeyWordResult();
        } else {
            getKeyWordResultShowMore(isLoadMore, clickMore);
        }
    }

    public void getKeyWordResultMore() {
        // Load-more keeps the current clickMore flag, so the mode set by the last explicit call
        // stays in force.
        getKeyWordResultShowMore(true, clickMore);
    }

    /**
     * 按params分页搜索
     */
    public void getKeyWordResultShowMore(final boolean isLoadMore, boolean isClickMore) {
        // Stored before the request is sent, so isNeedShowMore reflects the new mode even while
        // the response is still pending.
        clickMore = isClickMore;
        // With currentPage 3, a load-more asks for page 4 and a refresh asks for page 1;
        // currentPage moves only when the response succeeds.
        final int page = isLoadMore ? currentPage + 1 : 1;
        WxMap map = getSearchMap();
        map.put("params", params);
        map.put("page", String.valueOf(page));
        map.put("per_page", String.valueOf(PER_PAGE));
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getStudySearchPage(map), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                currentPage = page;
                if (getView() != null) {
                    List<HttpCourseDetail> list = model.getData() != null ? model.getData().getData() : null;
                    // The same list goes to both view calls, and isLoadMore is the flag that makes
                    // setPageList append instead of replace.
                    getView().setPageList(list, isLoadMore);
                    getView().setPageView(list, isLoadMore);
                }
            }
        });
    }

    /**
     * 按分类汇总搜索
     */
    private void getKeyWordResult() {
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getStudySearch(getSearchMap()), new WxNetWorkObserver<HttpModel<HttpStudySearch>>() {
            @Override
            public void onSuccess(HttpModel<HttpStudySearch> model) {
                super.onSuccess(model);
                // The groups are cleared only on success, so a failed summary search keeps the
                // previous groups for the "more" lookups.
                sectionParams.clear();
                sectionLists.clear();
                List<HttpCourseDetail> list = new ArrayList<>();
                HttpStudySearch data = model.getData();
                if (data != null) {
                    // Groups are added in a fixed order (getCollege_course, getOpen_course,
                    // getOnline_course, getSeries_course), so the flattened list and the section
                    // indices follow that order. A null group is skipped.
                    if (data.getCollege_course() != null)
                        addSection(list, data.getCollege_course().getParams(), data.getCollege_course().getList());
                    if (data.getOpen_course() != null)
                        addSection(list, data.getOpen_course().getParams(), data.getOpen_course().getList());
                    if (data.getOnline_course() != null)
                        addSection(list, data.getOnline_course().getParams(), data.getOnline_course().getList());
                    if (data.getSeries_course() != null)
                        addSection(list, data.getSeries_course().getParams(), data.getSeries_course().getList());
                }
                if (getView() != null) {
                    // The summary always passes false, so the view handles it as one list that is
                    // not paged.
                    getView().setMostList(list, false);
                    getView().setPageView(list, false);
                }
            }
        });
    }

    private void addSection(List<HttpCourseDetail> all, String sectionParam, List<HttpCourseDetail> courses) {
        // A group that fails Pub.isListExists is dropped before anything is recorded, so the
        // params list and the course list stay index-aligned.
        if (!Pub.isListExists(courses)) return;
        sectionParams.add(sectionParam);
        sectionLists.add(courses);
        all.addAll(courses);
    }

    private WxMap getSearchMap() {
        WxMap map = new WxMap();
        // Read from the view for each request; when the view is gone, an empty keyword is sent
        // instead.
        map.put("keyword", getView() != null ? getView().getKeyWord() : "");
        return map;
    }

    private int getSectionIndex(HttpCourseDetail model) {
        for (int i = 0; i < sectionLists.size(); i++) {
            // Matching goes through List.contains and so follows HttpCourseDetail.equals; a course
            // found in two groups maps to the first one. The search scans every stored group.
            if (sectionLists.get(i).contains(model)) return i;
        }
        return -1;
    }

    /**
     * 汇总结果才有查看更多
     */
    public boolean isNeedShowMore() {
        return !clickMore && Pub.isStringEmpty(params);
    }

    /**
     * 每类的第一行显示查看更多
     */
    public boolean isMoreShow(HttpCourseDetail model) {
        int index = getSectionIndex(model);
        // Compares by reference with the group's first item, so only that exact object gets
        // "more". For groups [A, B] and [C], A and C return true and B returns false.
        return index >= 0 && sectionLists.get(index).get(0) == model;
    }

    public String getTypeParams(HttpCourseDetail model) {
        int index = getSectionIndex(model);
        // Returns the params stored for the item's group, or an empty string when the item belongs
        // to no group.
        return index >= 0 ? sectionParams.get(index) : "";
    }

    /**
     * 1面授 2、4录播 3、5直播 6系列课
     */
    public String getTitleByType(HttpCourseDetail model) {
        // TextUtils.equals accepts null, so a null type or any value not listed, such as "7",
        // falls through to the last title; type "4" gives the online title.
        String type = model.getType();
        if (TextUtils.equals(type, "1")) return "面授课程";
        if (TextUtils.equals(type, "6")) return "系列课";
        if (TextUtils.equals(type, "2") || TextUtils.equals(type, "3") || TextUtils.equals(type, "4") || TextUtils.equals(type, "5"))
            return "在线课程";
        return "专题课";
    }

    public int getPerPage() {
        return PER_PAGE;
    }

    public String getParams() {
        return params;
    }

    /**
     * Changing params switches the mode used by the next getKeyWordResultAuto call; this setter
     * sends no request.
     */
    public void setParams(String params) {
        this.params = params;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    public boolean isClickMore() {
        return clickMore;
    }

    public void setClickMore(boolean clickMore) {
        this.clickMore = clickMore;
    }
}
