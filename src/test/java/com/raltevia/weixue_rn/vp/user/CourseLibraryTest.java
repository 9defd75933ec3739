/*
 * Walks the course library screens under Robolectric. Each test fills the backend with JSON
 * replies, opens a screen from a plain launcher activity or view, waits for the expected text and
 * then checks the parameters of the last matching request. Screens started by a tap are caught
 * with waitForStart and brought up with open before their content is read. Shown text is gathered
 * by texts, which lays the window out on a 1080 by 1920 screen and joins the text of every visible
 * TextView; QuestionnaireTest reuses it.
 */
package com.raltevia.weixue_rn.vp.user;

import static com.raltevia.weixue_rn.vp.user.UserLoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.homepage.CollageView;
import com.raltevia.weixue_rn.vp.user.searchcourse.tag.SearchTagCourseActivity;
import com.raltevia.weixue_rn.vp.user.seriescourses.SeriesCoursesDetailActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.SearchCourseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The course library tab, search, classify/tag filters, series lists and group-buy lists. */
public class CourseLibraryTest extends LoggedInTest {

    /**
     * One page of a paged reply: the integer fills total and the JSON array fills data, so
     * String.format(PAGE, 2, "[...]") reports two items on a single last page.
     */
    static final String PAGE = "{\"current_page\":1,\"last_page\":1,\"total\":%d,\"data\":%s}";

    /**
     * The library tab asks for colleges, the featured college, the certificate check, open courses
     * and recommended courses; tapping the banner opens that college's course list, and tapping
     * the search box opens the search screen.
     */
    @Test
    public void libraryTabShowsCollegesOpenAndRecommendedCourses() {
        backend.put("/v2/user/college/list", "[{\"college_id\":\"3\",\"name\":\"管理学院\"}]");
        backend.put("/v2/user/college/get_9_detail", "{\"college_id\":\"9\",\"index_icon\":\"http://127.0.0.1/i.png\"}");
        backend.put("/v2/organization/certificate/check", "{\"show_open\":\"1\",\"end_day\":\"30\",\"is_ticket\":\"0\"}");
        backend.put("/v2/user/open/course", String.format(PAGE, 1, "[{\"course_id\":\"50\",\"title\":\"公开课甲\",\"type_str\":\"公开\"}]"));
        backend.put("/v2/user/index_recommend", String.format(PAGE, 1, "[{\"course_id\":\"51\",\"title\":\"推荐课乙\",\"type_str\":\"视频\"}]"));
        // A bare activity serves only as a launcher, so the intent it starts can be read back
        // through its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WxActivityUtil.toHomeClear(from, 1);
        HomeActivity home = open(HomeActivity.class, shadowOf(from).getNextStartedActivity());
        View root = home.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("推荐课乙") && texts(root).contains("公开课甲") && texts(root).contains("管理学院")
                && home.findViewById(R.id.nineCollegeIv).hasOnClickListeners()); // the college banner's own reply
        assertEquals("1", backend.last("/v2/user/index_recommend").params.get("type"));
        assertEquals("999", backend.last("/v2/user/open/course").params.get("per_page"));

        click(home, R.id.nineCollegeIv);
        // The college page's replies only need to be in place before open brings that page up at
        // the next step.
        backend.put("/v2/user/college/detail", "{\"college_id\":\"9\",\"name\":\"九号学院\"}");
        backend.put("/v2/user/college/course_list", String.format(PAGE, 1, "[{\"course_id\":\"52\",\"title\":\"学院课丙\"}]"));
        SimpleFragmentActivity college = open(SimpleFragmentActivity.class, waitForStart(SimpleFragmentActivity.class));
        waitFor(() -> texts(college.getWindow().getDecorView()).contains("学院课丙"));
        assertEquals("9", backend.last("/v2/user/college/detail").params.get("college_id"));
        click(home, R.id.edit_search);
        waitForStart(SearchCourseActivity.class);
    }

    /** An organization without a featured college: the library tab shows its courses and hides the college banner. */
    @Test
    public void libraryTabWithoutFeaturedCollegeHidesItsBanner() {
        backend.put("/v2/user/index_recommend", String.format(PAGE, 1, "[{\"course_id\":\"51\",\"title\":\"推荐课乙\",\"type_str\":\"视频\"}]"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WxActivityUtil.toHomeClear(from, 1);
        HomeActivity home = open(HomeActivity.class, shadowOf(from).getNextStartedActivity());
        // No reply is set for the featured college, so the test waits until that request has been
        // made, and waitForReplies lets the backend's answer be handled before the banner's
        // visibility is read.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("推荐课乙") && backend.last("/v2/user/college/get_9_detail") != null);
        waitForReplies();
        assertEquals(View.GONE, home.findViewById(R.id.nineCollegeIv).getVisibility());
    }

    /**
     * Search shows history and hot keywords first; a search from the keyboard then fills two
     * result tabs whose titles carry each list's total.
     */
    @Test
    public void searchShowsHotKeywordsThenResultsByTab() {
        backend.put("/v1/user/course/keyword_list", "{\"list_history\":[{\"keyword\":\"领导\"}],\"list_hot\":[{\"keyword\":\"销售\"}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WxActivityUtil.toSearchCourseActivity(from);
        SearchCourseActivity search = open(SearchCourseActivity.class, shadowOf(from).getNextStartedActivity());
        View root = search.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("销售"));
        // Lets the keyword requests finish before the search reply is set.
        waitForReplies();

        // Two pages in one reply: online_list with total 2 becomes the tab title 在线课(2), and
        // in_list with total 1 becomes 组织内训(1).
        backend.put("/v2/user/course/search", "{\"online_list\":" + String.format(PAGE, 2, "[{\"course_id\":\"60\",\"title\":\"销售技巧\"},{\"course_id\":\"61\",\"title\":\"销售管理\"}]")
                + ",\"in_list\":" + String.format(PAGE, 1, "[{\"course_id\":\"62\",\"title\":\"销售内训\"}]") + "}");
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("销售");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(root).contains("销售技巧") && texts(root).contains("在线课(2)"));
        assertTrue(texts(root).contains("组织内训(1)"));
        assertEquals("销售", backend.last("/v2/user/course/search").params.get("keyword"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_before).getVisibility());

        // A single space counts as an empty query: the pre-search panel comes back at once, and
        // the search button then closes the screen.
        edit.setText(" ");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_before).getVisibility());
        click(search, R.id.tv_search);
        assertTrue(search.isFinishing());
    }

    /**
     * The tag search screen loads courses for the tag in the given params and asks again with a
     * keyword when one is searched.
     */
    @Test
    public void tagSearchListsCoursesByStatusAndKeyword() {
        // Written out rather than built from PAGE because this reply also carries status_1_num.
        backend.put("/v1/course/list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"status_1_num\":\"1\",\"data\":[{\"course_id\":\"80\",\"title\":\"标签课丁\",\"type_str\":\"视频\"}]}");
        BrandParams params = new BrandParams();
        params.setBrandName("销售");
        params.setTag_id("5");
        params.setType("1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTagCourseActivity.show(from, params);
        SearchTagCourseActivity tag = open(SearchTagCourseActivity.class, shadowOf(from).getNextStartedActivity());
        View root = tag.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("标签课丁"));
        assertEquals("5", backend.last("/v1/course/list").params.get("tag_id"));

        EditText edit = tag.findViewById(R.id.edit_search);
        edit.setText("谈判");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends only once a request carrying the typed keyword has reached the list path
        // after the first load.
        waitFor(() -> "谈判".equals(backend.last("/v1/course/list").params.get("keyword")));
    }

    /**
     * A course with public_type 6 opened through goToCourseDetailActivity lands on the series
     * detail screen, whose lesson tab title carries the list's total, which is 2 here.
     */
    @Test
    public void seriesCourseListsItsLessons() {
        backend.put("/v1/course/series_course_list", String.format(PAGE, 2, "[{\"course_id\":\"71\",\"title\":\"第一讲\",\"type_str\":\"视频\"},{\"course_id\":\"72\",\"title\":\"第二讲\",\"type_str\":\"音频\"}]"));
        backend.put("/v1/course/detail", "{\"course_id\":\"70\",\"public_type\":\"6\",\"title\":\"系列课\"}");
        backend.put("/v1/course/get_course_status", "{\"status\":\"1\"}");
        HttpCourseDetail series = new Gson().fromJson("{\"course_id\":\"70\",\"public_type\":\"6\",\"title\":\"系列课\"}", HttpCourseDetail.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WxActivityUtil.goToCourseDetailActivity(from, series);
        Activity detail = open(SeriesCoursesDetailActivity.class, waitForStart(SeriesCoursesDetailActivity.class));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("第一讲"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("课程(2)"));
        assertEquals("70", backend.last("/v1/course/series_course_list").params.get("course_id"));
    }

    /**
     * The home collage view's more link opens the group-buy list; a course there opens its collage
     * detail, and tapping the colleague count loads the enrolled students.
     */
    @Test
    public void groupBuyListFromHomeCollageView() {
        backend.put("/v1/pinke_course_list", String.format(PAGE, 1, "[{\"course_id\":\"90\",\"public_type\":\"1\",\"title\":\"拼课戊\",\"make_num\":\"12\",\"min_price\":\"9.90\"}]"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built on the launcher activity and never attached to a window; the tap still
        // starts the list through that activity.
        CollageView view = new CollageView(from);
        click(view.findViewById(R.id.title_add));
        SimpleFragmentActivity list = open(SimpleFragmentActivity.class, waitForStart(SimpleFragmentActivity.class));
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("已拼课人数：12人"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("拼课戊"));

        // The same JSON answers both detail endpoints, so either one the detail screen reads
        // carries the colleague remark.
        String detailJson = "{\"course_id\":\"90\",\"public_type\":\"1\",\"title\":\"拼课戊\",\"colleague_count\":\"2\",\"colleague_remark\":\"2位同事已拼课\"}";
        backend.put("/v1/user/course/collage_detail", detailJson);
        backend.put("/v1/course/detail", detailJson);
        backend.put("/v1/course/get_course_status", "{\"status\":\"1\"}");
        backend.put("/v1/user/course/enroll_student", "[{\"student_name\":\"张三\",\"organization_name\":\"甲公司\"}]");
        click(findView(list.getWindow().getDecorView(), NormalCourseView.class));
        Activity detail = open(CollageCourseDetailActivity.class, waitForStart(CollageCourseDetailActivity.class));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("2位同事已拼课"));
        click(detail, R.id.colleague_count_layout);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("张三"));
        assertEquals("90", backend.last("/v1/user/course/enroll_student").params.get("course_id"));
    }

    /**
     * Every text shown under the view, laid out on a phone-sized screen; lists get the whole
     * screen (the generated layouts give them no height of their own).
     */
    static String texts(View root) {
        // Exact specs force the same phone size on every call, whatever the window's own size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /**
     * Appends the text of each visible TextView under the view in depth-first order, each followed
     * by a bar.
     */
    private static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped with its whole subtree, so hidden text never
        // counts as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A list with no height of its own lays out no rows, so each list is laid out again at
        // full screen size before its children are read.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView) {
            // The bar keeps neighbouring views apart: 销售 and 技巧 in two views give 销售|技巧|, which
            // does not contain 销售技巧.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
