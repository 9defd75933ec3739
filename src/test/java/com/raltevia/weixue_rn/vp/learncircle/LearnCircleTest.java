/*
 * Robolectric tests for the learning circle: the circle list and home, the dynamics feed,
 * before-course preview and tasks, official events, vitality points and rankings, the group chat
 * and practice posts. Before each test the login hook signs in through logInAsUser7. Screens are
 * started with the screen's own show or goto method from a bare host Activity, and the resulting
 * intent is opened through open, which first asserts that the intent targets the expected class.
 * Requests are stubbed with backend.put before the screen that sends them opens, and checked
 * through backend.last. The helpers layout and row force RecyclerView measurement and layout so
 * that rows exist without a real window, and fragment finds an attached fragment by type.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.StubBackend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.CircleTrendListFragment;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event.CommentOfficialEventActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_detail.OfficialEventDetailActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_list.OfficialActivityListActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_activity.ReleaseOfficialEventActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.CourseBeforePreviewActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.document.LearnDocDetailActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in.CourseClockInActivity;
import com.raltevia.weixue_rn.vp.learncircle.home.CLRankListFragment;
import com.raltevia.weixue_rn.vp.learncircle.imgroup.GroupChatFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.VitalityPointActivity;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release.ReleaseTaskActivity;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail.PointTaskDetailActivity;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.rank.PointRankFragment;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The learning circle. */
public class LearnCircleTest extends AppTest {

    /**
     * Course entry shared by the tests: learn_id 31 and course_id 8 are what the requests are
     * checked against. Tests repeat it in arrays to get one tab per entry, and
     * vitalityPointsShowRankingAndCheckNewTask adds a field with replace("}",
     * ",\"course_status\":\"4\"}"); the string has only its closing brace, so the field lands
     * inside the object.
     */
    static final String COURSE = "{\"learn_id\":\"31\",\"course_id\":\"8\",\"title\":\"谈判\",\"learn_course_status\":\"1\",\"public_type\":\"1\"}";

    @Before
    public void login() {
        // Runs before every test, so each screen opens as the same logged-in user.
        logInAsUser7();
    }

    @Test
    public void circleListOpensCircleHomeWithCourses() {
        // A one-page circle list with a single circle, 31.
        backend.put("/v1/user/learn/circle_list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"learn_id\":\"31\",\"title\":\"销售圈\",\"course_num\":2,\"unlock_num\":1,\"organization_id\":\"0\"}]}");
        // A bare Activity built through its full lifecycle serves as the host that starts the
        // screen under test.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleFragmentActivity.gotoFragmentActivity(home, LCListFragment.class);
        Activity list = open(SimpleFragmentActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rv = list.findViewById(R.id.wxrecyclerview);
        // the reply's row opens the circle (the list's loading row takes no tap)
        waitFor(() -> layout(rv) > 0 && rv.getChildAt(0).performClick() && shadowOf(list).peekNextStartedActivity() != null);

        // Stubs for the circle home: customer_count 12 must show as "12人", and two copies of
        // COURSE must give two course tabs.
        backend.put("/v1/user/learn_index/get_learn_circle_info", "{\"learn_id\":\"31\",\"title\":\"销售圈\",\"customer_count\":12,\"self_ranking\":3}");
        backend.put("/v1/user/learn_index/get_learn_circle_course", "{\"data\":[" + COURSE + "," + COURSE + "]}");
        backend.put("/v1/user/learn_index/get_counts", "{\"is_show_dynamics\":\"1\"}");
        LearnCircleActivity circle = open(LearnCircleActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> circle.findViewById(R.id.tv_customer_count) != null
                && "12人".contentEquals(((TextView) circle.findViewById(R.id.tv_customer_count)).getText()));
        TabLayout courses = circle.findViewById(R.id.infoPhoneTabLayou);
        // One tab per course entry: two entries, two tabs.
        waitFor(() -> courses.getTabCount() == 2);

        // The dynamics reply holds one post; it is stubbed before the tab is tapped so the feed's
        // first load gets it.
        backend.put("/v1/user/learn_index/get_learn_circle_dynamics", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"dynamics_id\":\"5\",\"nickname\":\"小红\",\"content\":\"打卡\",\"type\":\"2\"}]}");
        circle.findViewById(R.id.tab_circle_dynamic).performClick();
        // Tapping the dynamics tab has to send set_show_dynamics; waiting for it also lets the
        // feed fragment start loading.
        waitFor(() -> backend.last("/v1/user/learn_index/set_show_dynamics") != null);
        RecyclerView feed = circle.findViewById(R.id.wxrecyclerview);
        // The post is read from the feed's second child, position 1, and only once that child
        // holds a name view.
        waitFor(() -> layout(feed) > 1 && feed.getChildAt(1).findViewById(R.id.tv_name) != null);
        assertEquals("小红", ((TextView) feed.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The feed is requested for circle 31, the circle that was opened.
        assertEquals("31", backend.last("/v1/user/learn_index/get_learn_circle_dynamics").params.get("learn_id"));
    }

    /** A course entry the reply leaves empty gets no page and no tab; the others show, and so does the course about to start. */
    @Test
    public void circleHomeSkipsEmptyCourse() {
        // The data array holds COURSE and a null entry, plus an about_to_start block with times
        // "2天", which the tip must render as "第一课 还有2天将开课".
        backend.put("/v1/user/learn_index/get_learn_circle_course", "{\"about_to_start\":{\"course_id\":\"8\",\"times\":\"2天\"},\"data\":[" + COURSE + ",null]}");
        LearnCircleActivity circle = openCircleWithCourses();
        waitFor(() -> circle.findViewById(R.id.tv_tip) != null && "第一课 还有2天将开课".contentEquals(((TextView) circle.findViewById(R.id.tv_tip)).getText()));
        TabLayout courses = circle.findViewById(R.id.infoPhoneTabLayou);
        // Of the two entries only the non-null one becomes a tab.
        assertEquals(1, courses.getTabCount());
    }

    /** A feed post whose like list ends in an empty entry shows its names without a trailing comma. */
    @Test
    public void circleFeedLikesEndWithoutComma() {
        // The like list has one named entry followed by a null one.
        backend.put("/v1/user/learn_index/get_learn_circle_dynamics", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"dynamics_id\":\"5\",\"nickname\":\"小红\",\"content\":\"打卡\",\"type\":\"2\","
                + "\"like_list\":[{\"nickname\":\"小刚\",\"customer_id\":\"9\"},null]}]}");
        LearnCircleActivity circle = openCircle();
        circle.findViewById(R.id.tab_circle_dynamic).performClick();
        // Idling the main looper runs the tab's fragment transaction so the feed fragment can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = fragment(circle, CircleTrendListFragment.class).getView().findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(feed) > 1 && feed.getChildAt(1).findViewById(R.id.view_praise_list) != null);
        // The expected text begins with two spaces and has no comma after the only name, even
        // though the list had a second, null entry.
        assertEquals("  小刚", textOf(feed.getChildAt(1), R.id.view_praise_list));
    }

    /** Another member's circle lists their sign days; a day not signed out yet has no sign-out status. */
    @Test
    public void otherMemberCircleShowsSignDays() {
        // The member's sign log has one day with a sign-in time and status but no sign-out fields.
        backend.put("/v1/user/learn_index/get_learn_circle_course", "{\"data\":[" + COURSE + "]}");
        backend.put("/v1/user/learn_index/get_customer_info_for_learn", "{\"learning\":{\"type\":\"1\",\"status\":\"1\",\"sign_log\":[{\"sign_date\":\"05-06\",\"sign_start\":\"09:00\",\"sign_start_status\":\"1\"}]}}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens circle 31 for member 9; the member id must come back as another_id in the request.
        OtherCircleActivity.show(home, "31", "9");
        OtherCircleActivity other = open(OtherCircleActivity.class, shadowOf(home).getNextStartedActivity());
        waitFor(() -> other.findViewById(R.id.recycle_view_sign) != null && layout(other.findViewById(R.id.recycle_view_sign)) > 0);
        View day = ((RecyclerView) other.findViewById(R.id.recycle_view_sign)).getChildAt(0);
        // A sign-in status of "1" shows as "正常".
        assertEquals("正常", textOf(day, R.id.tv_sing_start_status));
        // The missing sign-out fields leave the sign-out status empty.
        assertEquals("", textOf(day, R.id.tv_sing_end_status));
        assertEquals("9", backend.last("/v1/user/learn_index/get_customer_info_for_learn").params.get("another_id"));
    }

    @Test
    public void beforeCoursePreviewOpensDocument() {
        // The learn info marks the user as a student and carries a preparation block with
        // prepare_finish_num 2, which must show as "2人".
        backend.put("/v1/user/learn/learn_info", "{\"is_student\":\"Y\",\"before_detail\":{\"is_have_prepare\":\"1\",\"prepare_finish_num\":\"2\"}}");
        LearnCircleActivity circle = openCircle();
        // The preview block shows before the reply; its counts come with the reply's course.
        waitFor(() -> circle.findViewById(R.id.tv_preview) != null && circle.findViewById(R.id.tv_preview).isShown()
                && findView(circle.findViewById(R.id.view_preview), "2人") != null);
        // Tapping the preview block starts the preview screen.
        circle.findViewById(R.id.tv_preview).performClick();

        // Stubbed before the preview screen opens so its first load returns one document, doc 4.
        backend.put("/v1/user/learn/before_prepare", "{\"list_new_doc\":[{\"title\":\"产品手册\",\"doc_id\":\"4\",\"datum_id\":\"9\"}]}");
        Activity preview = open(CourseBeforePreviewActivity.class, shadowOf(circle).getNextStartedActivity());
        RecyclerView docs = preview.findViewById(R.id.recycle_view_tool);
        waitFor(() -> layout(docs) > 0);
        // The preview is requested for course 8, the course in COURSE.
        assertEquals("8", backend.last("/v1/user/learn/before_prepare").params.get("course_id"));
        docs.getChildAt(0).performClick();

        // The document body is a single paragraph; it must appear as text in the detail list's
        // second row.
        backend.put("/v1/user/learn/doc/info", "{\"title\":\"产品手册\",\"content\":[{\"type\":\"p\",\"value\":\"第一章 报价\"}]}");
        Activity doc = open(LearnDocDetailActivity.class, shadowOf(preview).getNextStartedActivity());
        RecyclerView body = doc.findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(body) > 1 && body.getChildAt(1).findViewById(R.id.course_content) != null);
        // The detail is requested with the tapped row's doc_id 4, not its datum_id 9.
        assertEquals("4", backend.last("/v1/user/learn/doc/info").params.get("doc_id"));
        assertEquals("第一章 报价", ((TextView) body.getChildAt(1).findViewById(R.id.course_content)).getText().toString());
    }

    @Test
    public void beforeCourseTaskClockInPostsAndShowsRecord() {
        // One task, 12, with is_finish "0"; its action must read "去打卡".
        backend.put("/v1/user/learn/learn_info", "{\"is_student\":\"Y\",\"before_detail\":{\"list_task\":[{\"task_id\":\"12\",\"task_name\":\"拜访客户\",\"is_finish\":\"0\"}]}}");
        LearnCircleActivity circle = openCircle();
        waitFor(() -> circle.findViewById(R.id.view_course_before) != null);
        // The task list sits inside the before-course block's job view, so it is looked up through
        // those two parents.
        RecyclerView tasks = circle.findViewById(R.id.view_course_before).findViewById(R.id.view_job).findViewById(R.id.recycle_view);
        waitFor(() -> layout(tasks) > 0 && tasks.getChildAt(0).findViewById(R.id.tv_option) != null);
        TextView go = tasks.getChildAt(0).findViewById(R.id.tv_option);
        assertEquals("去打卡", go.getText().toString());
        go.performClick();

        CourseClockInActivity clockIn = open(CourseClockInActivity.class, shadowOf(circle).getNextStartedActivity());
        View post = clockIn.findViewById(R.id.wx_button);
        ((EditText) clockIn.findViewById(R.id.et_text)).setText("");
        // With empty text the post button stays disabled.
        assertFalse(post.isEnabled());
        ((EditText) clockIn.findViewById(R.id.et_text)).setText("拜访了 3+2 家 #1");
        // The text contains '+' and '#' and a space, so the assertion below checks that these
        // characters reach the request unchanged.
        post.performClick();
        waitFor(clockIn::isFinishing);
        StubBackend.Request sent = backend.last("/v1/user/learn/save_dynamics");
        assertEquals("拜访了 3+2 家 #1", sent.params.get("contents"));
        // The clock-in is saved as type "2" with relation_id 12, the task's id.
        assertEquals("2", sent.params.get("type"));
        assertEquals("12", sent.params.get("relation_id"));
        // After posting, the clock-in screen finishes and opens the task's clock-in record screen.
        assertEquals(LearnBasicInfoActivity.class.getName(), shadowOf(clockIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void officialEventIsReleasedOnlyWithThemeAndDetail() {
        LearnCircleActivity circle = openCircle();
        // The event entry lives in the dynamics tab, so the tab is opened and the looper idled
        // before tapping it.
        circle.findViewById(R.id.tab_circle_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        circle.findViewById(R.id.iv_comment).performClick();

        // Stubbed before the event list opens: one event, 3, with status "2".
        backend.put("/v1/user/learn_index/get_learn_circle_activity", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"activity_id\":\"3\",\"title\":\"春季挑战\",\"status\":\"2\"}]}");
        Activity list = open(OfficialActivityListActivity.class, shadowOf(circle).getNextStartedActivity());
        RecyclerView events = list.findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(events) > 0 && events.getChildAt(0).findViewById(R.id.tv_event_title) != null);
        assertEquals("春季挑战", ((TextView) events.getChildAt(0).findViewById(R.id.tv_event_title)).getText().toString());
        // The right-hand button of the list opens the release screen.
        list.findViewById(R.id.tvRightComplete).performClick();

        ReleaseOfficialEventActivity release = open(ReleaseOfficialEventActivity.class, shadowOf(list).getNextStartedActivity());
        // Validation checks the theme first: with both fields empty only the theme message shows.
        release.findViewById(R.id.wx_button).performClick();
        assertEquals("活动主题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_content)).setText("夏季挑战");
        release.findViewById(R.id.wx_button).performClick();
        // With a theme but no detail, the detail message shows, so no release is sent.
        assertEquals("活动详情不能为空", ShadowToast.getTextOfLatestToast());

        // Adding a detail opens an editor fragment; after idling it is the first attached
        // fragment.
        release.findViewById(R.id.wtv_add_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View detail = release.getSupportFragmentManager().getFragments().get(0).getView();
        RichTextEditor editor = detail.findViewById(R.id.et_new_content);
        ((EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0)).setText("每天打卡");
        // Confirming in the editor hands the detail back to the release screen.
        detail.findViewById(R.id.tvRightComplete).performClick();
        release.findViewById(R.id.wx_button).performClick();
        waitFor(release::isFinishing);
        assertEquals("夏季挑战", backend.last("/v1/user/learn_index/add_activity").params.get("title"));
        // The detail is sent as a JSON array of blocks, one "p" block holding the typed paragraph.
        assertEquals("[{\"type\":\"p\",\"value\":\"每天打卡\"}]", backend.last("/v1/user/learn_index/add_activity").params.get("contents"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** An event whose detail picture fails to upload tells the user that the release failed, and sends nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the editor shows the picked picture from its file
    public void officialEventWithFailedPictureUploadReportsFailure() throws Exception {
        // A 4x4 PNG is written into the media store so the album has a picture to pick.
        Application app = RuntimeEnvironment.getApplication();
        try (OutputStream out = app.getContentResolver().openOutputStream(
                app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The read permission is granted so the album may list the stored picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ReleaseOfficialEventActivity.show(home, "31");
        ReleaseOfficialEventActivity release = open(ReleaseOfficialEventActivity.class, shadowOf(home).getNextStartedActivity());
        ((EditText) release.findViewById(R.id.et_content)).setText("夏季挑战");
        release.findViewById(R.id.wtv_add_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View detail = release.getSupportFragmentManager().getFragments().get(0).getView();
        RichTextEditor editor = detail.findViewById(R.id.et_new_content);
        // Tapping the detail editor's add button opens the album fragment on the release screen.
        detail.findViewById(R.id.add_course_desc_layout_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView albums = fragment(release, AlbumFragment.class).getView().findViewById(R.id.gv_albums);
        // The album's adapter must list two entries before one is picked.
        waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 2);
        // Position 1 is picked, past the first tile.
        albums.performItemClick(null, 1, 0);
        // The pick is done once the editor holds an ImageView for the picture.
        waitFor(() -> findView(editor, ImageView.class) != null);
        // The previous host is kept so the finally block can restore it for the tests that follow.
        String host = System.getProperty("server.host");
        System.setProperty("server.host", "http://127.0.0.1:1"); // the upload service is unreachable
        try {
            detail.findViewById(R.id.tvRightComplete).performClick();
            release.findViewById(R.id.wx_button).performClick();
            // Confirming the detail and releasing starts the picture upload, which cannot reach
            // its host, so the failure toast must show.
            waitFor(() -> "发布失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("server.host", host);
        }
        // No event is sent after the failed upload.
        assertNull(backend.last("/v1/user/learn_index/add_activity"));
    }

    /** An event running on the first page still blocks publishing once the next page, without one, is loaded. */
    @Test
    public void runningEventBlocksPublishingAfterNextPage() {
        // Builds the first page: event 3 running (status "1") followed by ids 4 to 12, nine more
        // with status "2", ten rows in all. total 11 and last_page 2 leave one row for a second
        // page.
        StringBuilder events = new StringBuilder("{\"activity_id\":\"3\",\"title\":\"春季挑战\",\"status\":\"1\"}");
        for (int i = 4; i < 13; i++) {
            events.append(",{\"activity_id\":\"").append(i).append("\",\"title\":\"周末打卡\",\"status\":\"2\"}");
        }
        backend.put("/v1/user/learn_index/get_learn_circle_activity", "{\"current_page\":1,\"last_page\":2,\"total\":11,\"data\":[" + events + "]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OfficialActivityListActivity.show(home, "31");
        OfficialActivityListActivity list = open(OfficialActivityListActivity.class, shadowOf(home).getNextStartedActivity());
        // The first page holds the ten events built above.
        waitFor(() -> list.getAdapter().getData().size() == 10);

        // the next page loads once the list is scrolled to its end
        backend.put("/v1/user/learn_index/get_learn_circle_activity", "{\"current_page\":2,\"last_page\":2,\"total\":11,\"data\":[{\"activity_id\":\"2\",\"title\":\"冬季挑战\",\"status\":\"2\"}]}");
        RecyclerView rows = list.findViewById(R.id.wxrecyclerview);
        // Scrolling to position 10, past the last loaded row, is what triggers loading page 2.
        rows.scrollToPosition(10);
        // Page 2 adds event 2, giving 11 rows, none of them running.
        waitFor(() -> layout(rows) > 0 && list.getAdapter().getData().size() == 11);
        list.findViewById(R.id.tvRightComplete).performClick();
        // The running event from page 1 still blocks publishing after page 2 loaded: the toast
        // shows and no screen starts.
        assertEquals("已有进行中的活动，如需发布新活动请先暂停", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void vitalityPointsShowRankingAndCheckNewTask() {
        // The learn info marks the user as a student with is_score "1"; the vitality point entry
        // must then show.
        backend.put("/v1/user/learn/learn_info", "{\"is_student\":\"Y\",\"is_score\":\"1\",\"learning_detail\":{\"public_type\":\"1\",\"type\":\"2\"}}");
        // The replace adds course_status "4" inside the single course object.
        backend.put("/v1/user/learn_index/get_learn_circle_course", "{\"data\":[" + COURSE.replace("}", ",\"course_status\":\"4\"}") + "]}");
        LearnCircleActivity circle = openCircleWithCourses();
        waitFor(() -> circle.findViewById(R.id.ll_active_point) != null && circle.findViewById(R.id.ll_active_point).isShown());
        circle.findViewById(R.id.ll_active_point).performClick();

        VitalityPointActivity points = open(VitalityPointActivity.class, shadowOf(circle).getNextStartedActivity());
        points.findViewById(R.id.iv_release).performClick();
        ReleaseTaskActivity task = open(ReleaseTaskActivity.class, shadowOf(points).getNextStartedActivity());
        // The release screen checks the description first, then the reward score.
        task.findViewById(R.id.wx_confirm).performClick();
        assertEquals("请输入任务描述", ShadowToast.getTextOfLatestToast());
        ((EditText) task.findViewById(R.id.et_text)).setText("整理客户名单");
        task.findViewById(R.id.wx_confirm).performClick();
        assertEquals("请输入悬赏分数", ShadowToast.getTextOfLatestToast());

        backend.put("/v1/user/learn_index/get_learn_circle_ranking", "{\"self_ranking\":2,\"list\":[{\"nickname\":\"小红\",\"course_num\":\"5\"},{\"nickname\":\"小明\",\"course_num\":\"3\"}]}");
        // The ranking reply gives self_ranking 2 with two listed members, and the role reply is
        // stubbed alongside it for the ranking tab.
        backend.put("/v1/user/learn_index/get_role", "{\"role\":\"3\",\"out_group\":\"0\"}");
        points.findViewById(R.id.learning_manager).performClick();
        // Idling runs the fragment transaction so the ranking fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rank = fragment(points, PointRankFragment.class).getView().findViewById(R.id.wxrecyclerview);
        // More than two items means the listed rows have been added after the own-rank row.
        waitFor(() -> rank.getAdapter().getItemCount() > 2);
        assertEquals("31", backend.last("/v1/user/learn_index/get_learn_circle_ranking").params.get("learn_id"));
        // Position 0 is the own-rank row, so the first listed member is at position 1.
        assertEquals("小红", ((TextView) row(rank, 1).findViewById(R.id.user_name)).getText().toString());
    }

    /** The circle's ranking shows the own-rank row, and hides it once a refresh ranks the user past the listed rows. */
    @Test
    public void circleRankingHidesOwnRowRankedPastTheList() {
        // Two listed members, shared by both replies so that only self_ranking differs.
        String rows = "[{\"nickname\":\"小红\",\"course_num\":\"5\"},{\"nickname\":\"小刚\",\"course_num\":\"4\"}]";
        backend.put("/v1/user/learn_index/get_learn_circle_ranking", "{\"self_ranking\":1,\"list\":" + rows + "}");
        backend.put("/v1/user/learn_index/get_role", "{\"role\":\"0\",\"out_group\":\"0\"}");
        SimpleFragmentActivity ranking = openCircleRanking();
        RecyclerView rank = ranking.findViewById(R.id.wxrecyclerview);
        // With self_ranking 1, within the two listed rows, the own-rank row's layout_out is
        // visible.
        waitFor(() -> rank.getAdapter().getItemCount() > 2 && row(rank, 0).findViewById(R.id.layout_out).getVisibility() == View.VISIBLE);

        backend.put("/v1/user/learn_index/get_learn_circle_ranking", "{\"self_ranking\":3,\"list\":" + rows + "}");
        ((CLRankListFragment) fragment(ranking, CLRankListFragment.class)).onRefresh();
        // After the refresh self_ranking is 3, past the two listed rows, so the own-rank row is
        // hidden.
        waitFor(() -> row(rank, 0).findViewById(R.id.layout_out).getVisibility() == View.GONE);
    }

    /** A ranking reply without data ends the circle ranking's loading with an empty list. */
    @Test
    public void circleRankingWithoutDataEndsEmpty() {
        // Only the role is stubbed; the ranking request gets no stubbed reply.
        backend.put("/v1/user/learn_index/get_role", "{\"role\":\"0\",\"out_group\":\"0\"}");
        SimpleFragmentActivity ranking = openCircleRanking();
        waitFor(() -> backend.last("/v1/user/learn_index/get_role") != null);
        // Waits for outstanding replies so the loading state has settled before it is checked.
        waitForReplies();
        // Loading has ended even without ranking data, and the list has no rows.
        assertFalse(findView(ranking.getWindow().getDecorView(), SwipeRefreshLayout.class).isRefreshing());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) ranking.findViewById(R.id.wxrecyclerview)).getAdapter()).getData().size());
    }

    /** An event's detail page sends a praise, and its comment screen posts a comment. */
    @Test
    public void officialEventIsPraisedAndCommented() {
        // One event used both as the list row and as the detail reply: not liked yet, with
        // like_count 4.
        String event = "{\"activity_id\":\"3\",\"learn_id\":\"31\",\"title\":\"春季挑战\",\"status\":\"1\",\"is_like\":\"0\",\"like_count\":\"4\"}";
        backend.put("/v1/user/learn_index/get_learn_circle_activity", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[" + event + "]}");
        backend.put("/v1/user/learn_index/get_learn_circle_activity_info", event);
        // An empty feed, so the dynamics tab loads without posts and only its event entry is used.
        backend.put("/v1/user/learn_index/get_learn_circle_dynamics", "{\"current_page\":1,\"last_page\":1,\"total\":0,\"data\":[]}");
        LearnCircleActivity circle = openCircle();
        circle.findViewById(R.id.tab_circle_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(circle, CircleTrendListFragment.class).getView().findViewById(R.id.iv_comment).performClick();
        Activity list = open(OfficialActivityListActivity.class, shadowOf(circle).getNextStartedActivity());
        RecyclerView events = list.findViewById(R.id.wxrecyclerview);
        // The list loads asynchronously; the lambda keeps laying out and tapping the first row
        // until a start is seen. peekNextStartedActivity leaves the intent in place for the next
        // line.
        waitFor(() -> backend.last("/v1/user/learn_index/get_learn_circle_activity") != null && layout(events) > 0
                && events.getChildAt(0).performClick() && shadowOf(list).peekNextStartedActivity() != null);

        Activity detail = open(OfficialEventDetailActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView rows = detail.findViewById(R.id.wxrecyclerview);
        waitFor(() -> backend.last("/v1/user/learn_index/get_learn_circle_activity_info") != null && layout(rows) > 0);
        // The detail shows the reply's like_count.
        assertEquals("4", ((TextView) detail.findViewById(R.id.tv_like_count)).getText().toString());
        detail.findViewById(R.id.iv_like).performClick();
        waitFor(() -> backend.last("/v1/user/learn_index/set_support") != null);
        // The praise is sent with the event's id 3 as dynamics_id and action "0".
        assertEquals("3", backend.last("/v1/user/learn_index/set_support").params.get("dynamics_id"));
        assertEquals("0", backend.last("/v1/user/learn_index/set_support").params.get("action"));

        // Rows are laid out again before the comment entry is tapped.
        waitFor(() -> layout(rows) > 0);
        detail.findViewById(R.id.ll_comment).performClick();
        Activity comment = open(CommentOfficialEventActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) comment.findViewById(R.id.et_text)).setText("已报名");
        comment.findViewById(R.id.wx_button).performClick();
        waitFor(comment::isFinishing);
        assertEquals("已报名", backend.last("/v1/user/learn_index/add_dynamics").params.get("contents"));
        // The comment carries the typed text and the event id 3.
        assertEquals("3", backend.last("/v1/user/learn_index/add_dynamics").params.get("activity_id"));
    }

    /** The circle's group chat saves a typed message with the circle's group and shows it. */
    @Test
    public void groupChatSendsMessageToCircleGroup() {
        // The user sign reply gives the chat a sign for customer 7.
        backend.put("/v1/im/get_user_sign", "{\"user_sign\":\"s1\",\"customer_id\":\"7\"}");
        LearnCircleActivity circle = openCircle();
        // The role request is awaited before switching tabs, so the circle's loading is under way.
        waitFor(() -> backend.last("/v1/user/learn_index/get_role") != null);
        circle.findViewById(R.id.tab_im).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment chat = fragment(circle, GroupChatFragment.class);
        // After the tab tap and idle, the chat fragment is attached and visible.
        assertTrue(chat.isVisible());
        waitFor(() -> backend.last("/v1/im/get_user_sign") != null);
        waitFor(() -> field(chat, "lcDetail") != null); // the circle's reply readies the input (no screen shows it)
        View panel = chat.getView().findViewById(R.id.chat_panel);
        assertTrue(panel instanceof GroupChatPanel);

        // The send reply returns a message id for the sent text.
        backend.put("/v1/course/live/send", "{\"msg_id\":\"m3\"}");
        findView(panel, EditText.class).setText("明天几点集合");
        findView(panel, "发送").performClick();
        // The sent message appears in the panel prefixed with the sender's name.
        waitFor(() -> findView(panel, "小明：明天几点集合") != null);
        String meta = backend.last("/v1/course/live/send").params.get("meta");
        // The sent meta must carry the group id lg31 from the circle info stub and the typed text;
        // the meta is the failure message when the check fails.
        assertTrue(meta, meta.contains("\"group_id\":\"lg31\"") && meta.contains("\"text\":\"明天几点集合\""));
    }

    private LearnCircleActivity openCircle() {
        // One course, so the circle home has a single course tab.
        backend.put("/v1/user/learn_index/get_learn_circle_course", "{\"data\":[" + COURSE + "]}");
        return openCircleWithCourses();
    }

    private LearnCircleActivity openCircleWithCourses() {
        // Circle info for circle 31 with group id lg31; the group chat test expects that id in the
        // sent message.
        backend.put("/v1/user/learn_index/get_learn_circle_info", "{\"learn_id\":\"31\",\"title\":\"销售圈\",\"group_id\":\"lg31\"}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The circle screen is started from a bare host, and open checks that the started intent
        // targets it.
        LearnCircleActivity.show(home, "31");
        return open(LearnCircleActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private SimpleFragmentActivity openCircleRanking() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The ranking fragment reads learn_id 31 from its arguments.
        Bundle args = new Bundle();
        args.putString("learn_id", "31");
        SimpleFragmentActivity.gotoFragmentActivity(home, CLRankListFragment.class, args);
        return open(SimpleFragmentActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** Opens the screen after checking the intent names it. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails fast with the intent's class name if a tap started a different screen than
        // expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTest.open(type, intent);
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type or a subclass; if none is attached, the
        // test fails with an AssertionError naming the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling and then laying out binds a holder for the position; without the layout,
        // findViewHolderForAdapterPosition could return null.
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int layout(RecyclerView rv) {
        // A spec of 0 is UNSPECIFIED with size 0; the layout then fixes the bounds at 1080x1920 so
        // rows are created. The returned child count lets callers poll until rows exist.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildCount();
    }

    /** Replying to another member's comment on a practice post goes to that member, and the practice then still opens for the post's author. */
    @Test
    public void practicePostOpensForItsAuthorAfterAReply() {
        // A practice post (type "7") by customer 12 with one comment by customer 9.
        backend.put("/v1/user/learn_index/get_learn_circle_dynamics", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"dynamics_id\":\"5\",\"customer_id\":\"12\",\"nickname\":\"小红\","
                + "\"content\":\"报价练习\",\"type\":\"7\",\"expand_id\":\"3\",\"course_id\":\"8\",\"comment_list\":[{\"customer_id\":\"9\",\"nickname\":\"小刚\",\"content\":\"写得好\"}]}]}");
        // The reply names the current user as the commenter and 小刚 as the reply target, which is
        // how the feed later shows the reply line.
        backend.put("/v1/user/learn_index/add_comment", "{\"comment_info\":{\"customer_id\":\"7\",\"nickname\":\"小明\",\"reply_nickname\":\"小刚\",\"content\":\"谢谢\"}}");
        backend.put("/v1/user/practice/detail", "{\"list\":[]}");
        LearnCircleActivity circle = openCircle();
        circle.findViewById(R.id.tab_circle_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = fragment(circle, CircleTrendListFragment.class).getView().findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(feed) > 1 && findView(feed.getChildAt(1), "小刚: 写得好") != null);
        // Tapping the existing comment sets it as the reply target before the text is sent from
        // the circle's chat panel.
        findView(feed.getChildAt(1), "小刚: 写得好").performClick();
        View panel = circle.findViewById(R.id.chat_panel);
        findView(panel, EditText.class).setText("谢谢");
        findView(panel, "发送").performClick();
        waitFor(() -> layout(feed) > 1 && findView(feed.getChildAt(1), "小明 回复 小刚: 谢谢") != null);
        // The reply goes to the comment's author: pid is 9.
        assertEquals("9", backend.last("/v1/user/learn_index/add_comment").params.get("pid"));

        ((ExpandTextView) feed.getChildAt(1).findViewById(R.id.etv_option)).getContentText().performClick();
        open(SimpleFragmentActivity.class, shadowOf(circle).getNextStartedActivity());
        waitFor(() -> backend.last("/v1/user/practice/detail") != null);
        // After the reply, the practice still opens for the post's author, customer 12, not for
        // the replied member.
        assertEquals("12", backend.last("/v1/user/practice/detail").params.get("practice_customer_id"));
    }

    /** Commenting on another member's post sends it as a comment on the post, and the post's avatar then still opens its author's circle. */
    @Test
    public void postAvatarOpensItsAuthorAfterAComment() {
        // A plain post by customer 12 with no comments.
        backend.put("/v1/user/learn_index/get_learn_circle_dynamics", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"dynamics_id\":\"5\",\"customer_id\":\"12\",\"nickname\":\"小红\",\"content\":\"打卡\",\"type\":\"2\"}]}");
        backend.put("/v1/user/learn_index/add_comment", "{\"comment_info\":{\"customer_id\":\"7\",\"nickname\":\"小明\",\"content\":\"加油\"}}");
        LearnCircleActivity circle = openCircle();
        circle.findViewById(R.id.tab_circle_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = fragment(circle, CircleTrendListFragment.class).getView().findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(feed) > 1 && feed.getChildAt(1).findViewById(R.id.ll_comment) != null);
        feed.getChildAt(1).findViewById(R.id.ll_comment).performClick();
        View panel = circle.findViewById(R.id.chat_panel);
        findView(panel, EditText.class).setText("加油");
        findView(panel, "发送").performClick();
        waitFor(() -> layout(feed) > 1 && findView(feed.getChildAt(1), "小明: 加油") != null);
        // A comment on the post itself is sent with an empty pid.
        assertEquals("", backend.last("/v1/user/learn_index/add_comment").params.get("pid"));

        feed.getChildAt(1).findViewById(R.id.iv_icon).performClick();
        // The avatar still opens the circle of the post's author, 12, after the comment.
        assertEquals("12", shadowOf(circle).getNextStartedActivity().getStringExtra("other_costumer_id"));
    }

    /** On a task's clock-in list, opening the comment box on a post leaves the post's avatar opening its author's circle. */
    @Test
    public void clockInPostAvatarOpensItsAuthorAfterCommentTap() {
        backend.put("/v1/user/learn_index/get_learn_circle_dynamics", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"dynamics_id\":\"5\",\"customer_id\":\"12\",\"nickname\":\"小红\",\"content\":\"打卡\",\"type\":\"2\"}]}");
        backend.put("/v1/user/learn_index/get_role", "{\"role\":\"0\",\"out_group\":\"0\"}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the clock-in record of task 12 in circle 31 and course 8.
        LearnBasicInfoActivity.show(home, new PostClockInParams("31", "8", "谈判", "拜访客户", "12", 2));
        LearnBasicInfoActivity record = open(LearnBasicInfoActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rows = record.findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(rows) > 1 && rows.getChildAt(1).findViewById(R.id.ll_comment) != null);
        // Only the comment box is opened; nothing is sent before the avatar tap.
        rows.getChildAt(1).findViewById(R.id.ll_comment).performClick();
        rows.getChildAt(1).findViewById(R.id.iv_icon).performClick();
        // The avatar opens the author's circle with id 12.
        assertEquals("12", shadowOf(record).getNextStartedActivity().getStringExtra("other_costumer_id"));
    }

    /** A reward task's detail shows the task's pictures. */
    @Test
    public void rewardTaskDetailShowsPictures() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // No replies are stubbed here; the task list comes from the backend's default reply.
        VitalityPointActivity.show(home);
        VitalityPointActivity points = open(VitalityPointActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView tasks = points.findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(tasks) > 0);
        tasks.getChildAt(0).performClick();
        Activity detail = open(PointTaskDetailActivity.class, shadowOf(points).getNextStartedActivity());
        // The detail's picture list lays out two rows.
        assertEquals(2, layout(detail.findViewById(R.id.view_point_detail).findViewById(R.id.rv)));
    }

    /** A practice whose button type is 4 shows no practice button. */
    @Test
    public void practiceOfButtonTypeFourShowsNoButton() {
        // A practice post with expand_id 3 on course 8.
        backend.put("/v1/user/learn_index/get_learn_circle_dynamics", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"dynamics_id\":\"5\",\"customer_id\":\"12\",\"nickname\":\"小红\","
                + "\"content\":\"报价练习\",\"type\":\"7\",\"expand_id\":\"3\",\"course_id\":\"8\"}]}");
        // The practice detail holds one practice with button_type "4" and no questions.
        backend.put("/v1/user/practice/detail", "{\"list\":[{\"practice_id\":\"3\",\"title\":\"第一次报价\",\"button_type\":\"4\",\"question\":[]}]}");
        LearnCircleActivity circle = openCircle();
        circle.findViewById(R.id.tab_circle_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = fragment(circle, CircleTrendListFragment.class).getView().findViewById(R.id.wxrecyclerview);
        waitFor(() -> layout(feed) > 1 && feed.getChildAt(1).findViewById(R.id.etv_option) != null);
        ((ExpandTextView) feed.getChildAt(1).findViewById(R.id.etv_option)).getContentText().performClick();
        SimpleFragmentActivity practice = open(SimpleFragmentActivity.class, shadowOf(circle).getNextStartedActivity());
        waitFor(() -> findView(practice.getWindow().getDecorView(), "第一次报价") != null);
        // With button type 4 the practice button is gone.
        assertEquals(View.GONE, practice.findViewById(R.id.practice_button).getVisibility());
    }

    /** The task screen's add button opens the album over the screen, with its camera tile first. */
    @Test
    public void releaseTaskAddButtonOpensAlbumWithCamera() {
        // The read permission is granted so the album can open and list pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ReleaseTaskActivity.show(home);
        ReleaseTaskActivity task = open(ReleaseTaskActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView media = task.findViewById(R.id.recycle_view_image);
        // The media list lays out its add button as the first row.
        waitFor(() -> layout(media) > 0);
        media.getChildAt(0).performClick();
        // Idling attaches the album fragment opened by the tap.
        shadowOf(Looper.getMainLooper()).idle();
        GridView albums = fragment(task, AlbumFragment.class).getView().findViewById(R.id.gv_albums);
        waitFor(() -> albums.getAdapter() != null);
        // View type 0 at position 0 is the camera tile.
        assertEquals(0, albums.getAdapter().getItemViewType(0));
    }
}
