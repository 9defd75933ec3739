/*
 * Covers the enterprise screens reached from the enterprise home grid: conversations, notices,
 * activities, announcements and their readers, the department picker, the knowledge map's search
 * and note tags, and signing in by scan code. Every test starts after a login in the Before
 * method; entHome then opens EnterpriseActivity for enterprise 7 and waits for its grid. tile taps
 * a grid entry, top waits until the newest fragment has the wanted type, and text, row and
 * clickRow find and tap shown views by their text. Backend replies are put before the action that
 * requests them, and assertions read the parameters of the last recorded request.
 */
package com.raltevia.weixue.activities.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.ChooseBookActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchMEntSystemNoticeDetailActivity;
import com.raltevia.weixue.activities.schm.WechatActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.entity.EntHomeGVItem;
import com.raltevia.weixue.fragment.EntTagFragment;
import com.raltevia.weixue.fragment.enterprise.ActivityDetailFragment;
import com.raltevia.weixue.fragment.enterprise.AnnouncementAddFragment;
import com.raltevia.weixue.fragment.enterprise.AnnouncementDetailFragment;
import com.raltevia.weixue.fragment.enterprise.AnnouncementReadFragment;
import com.raltevia.weixue.fragment.enterprise.EmployeeEditFragment;
import com.raltevia.weixue.fragment.enterprise.SelectDepartmentAndEmployeeFragment;
import com.raltevia.weixue.fragment.enterprise.SelectDepartmentFragment;
import com.raltevia.weixue.fragment.enterprise.SelectEmployeeFragment;
import com.raltevia.weixue.fragment.enterprise.EntActivityFragment;
import com.raltevia.weixue.fragment.enterprise.EntAddActivityFragment;
import com.raltevia.weixue.fragment.enterprise.EntNoticeFragment;
import com.raltevia.weixue.fragment.enterprise.EntTagDeptFragment;
import com.raltevia.weixue.fragment.enterprise.MapSearchShareFragment;
import com.raltevia.weixue.fragment.enterprise.MessageFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The rest of the old enterprise screens: messages, notices, activities, pickers and the map's shares. */
public class EnterpriseMoreTest extends AppTest {

    @Before
    public void login() {
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // Waits until login starts its next screen, so each test runs only after login has gone
        // through.
        waitForStart(login);
    }

    @Test
    public void messagesListConversationsAndOpenChat() {
        // A non-admin home; entHome passes enterprise id 7, which the requests below are checked
        // to carry.
        EnterpriseActivity ent = entHome("{\"is_admin\":false,\"nick_name\":\"小明\"}");
        backend.put("/msi/list_ent_user_msg.php", "[{\"pm_id\":3,\"type\":\"U\",\"user_id\":21,\"user_name\":\"张三\",\"last_msg\":\"你好\",\"unread_num\":2,"
                + "\"time\":\"2026-12-14 10:00:00\"}]");
        tile(ent, "消息");
        MessageFragment messages = top(ent, MessageFragment.class);
        waitFor(() -> text(messages.getView(), "张三") != null);
        // ent_id 7 comes from the extra entHome put on the intent.
        assertEquals("7", backend.last("/msi/list_ent_user_msg.php").params.get("ent_id"));
        // The badge shows the conversation's unread_num.
        assertEquals("2", ((TextView) messages.getView().findViewById(R.id.ent_unread_count_text)).getText().toString());
        clickRow(messages.getView(), "张三");
        Intent chat = shadowOf(ent).getNextStartedActivity();
        assertEquals(WechatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the conversation's user_id as id and the enterprise id as an int, though
        // entHome passed it as the string 7.
        assertEquals(21, chat.getIntExtra("id", 0));
        assertEquals(7, chat.getIntExtra("ent_id", 0));
    }

    @Test
    public void pinnedConversationStaysFirstAndDeletedOneGoes() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        backend.put("/msi/list_ent_user_msg.php", "[{\"pm_id\":3,\"type\":\"U\",\"user_id\":21,\"user_name\":\"张三\",\"time\":\"2026-12-14 10:00:00\"},"
                + "{\"pm_id\":4,\"type\":\"U\",\"user_id\":22,\"user_name\":\"李四\",\"time\":\"2026-12-13 10:00:00\"}]");
        tile(ent, "消息");
        View messages = top(ent, MessageFragment.class).getView();
        // Long-presses the second, older conversation so that pinning it changes the order.
        longPress(messages, "李四");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("置顶", ((TextView) pop.findViewById(R.id.ent_message_move_top)).getText().toString());
        pop.findViewById(R.id.ent_message_move_top).performClick();

        // Leaves the message screen so reopening it builds a fresh list from a new reply.
        ent.getSupportFragmentManager().popBackStackImmediate();
        // The new reply no longer holds the pinned conversation.
        backend.put("/msi/list_ent_user_msg.php", "[{\"pm_id\":3,\"type\":\"U\",\"user_id\":21,\"user_name\":\"张三\",\"time\":\"2026-12-14 10:00:00\"}]");
        tile(ent, "消息");
        MessageFragment again = top(ent, MessageFragment.class);
        ListView list = again.getView().findViewById(R.id.ent_message_list_view);
        // Two rows although the reply has one: the pinned conversation is kept by the app and
        // listed first.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.ent_friend_name_text)).getText().toString());
        longPress(again.getView(), "张三");
        // Deleting through the long-press popup gives a toast and drops the row, leaving only the
        // pinned one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ent_message_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.getChildCount() == 1);
    }

    private static void longPress(View root, String label) {
        View row = row(root, label);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // Calls the list's long-click listener directly with the row's position and id, which is
        // what a long press on the row delivers.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void noticesShowUnreadPageAndOpenSystemNotice() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        // One unread system notice of type T with no source id.
        backend.put("/msi/list_ent_message.php", "{\"msg\":[{\"content\":\"系统维护\",\"msg_type\":\"T\",\"src_id\":0}],\"total_page\":1}");
        tile(ent, "通知");
        EntNoticeFragment notices = top(ent, EntNoticeFragment.class);
        // Unread rows show the content after a dot marker.
        waitFor(() -> text(notices.getView(), "● 系统维护") != null);
        // The first page asked for is the unread one, is_read 0.
        assertEquals("0", backend.last("/msi/list_ent_message.php").params.get("is_read"));
        clickRow(notices.getView(), "● 系统维护");
        // After the row is opened its text loses the marker.
        assertEquals("系统维护", ((TextView) ((AdapterView<?>) notices.getView().findViewById(R.id.system_notice_listview)).getChildAt(0)).getText().toString());
        Intent detail = shadowOf(ent).getNextStartedActivity();
        assertEquals(SchMEntSystemNoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("系统维护", detail.getStringExtra("content"));
    }

    @Test
    public void noUnreadNoticesLoadsTheReadOnes() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        // An empty unread reply with no pages.
        backend.put("/msi/list_ent_message.php", "{\"msg\":[],\"total_page\":0}");
        tile(ent, "通知");
        top(ent, EntNoticeFragment.class);
        // With nothing unread the fragment goes on to ask for read notices, is_read 1, starting at
        // page 1.
        waitFor(() -> backend.last("/msi/list_ent_message.php") != null
                && "1".equals(backend.last("/msi/list_ent_message.php").params.get("is_read")));
        assertEquals("1", backend.last("/msi/list_ent_message.php").params.get("page_num"));
    }

    /**
     * Detail reply for an activity with one joined user; %s fills join_status, and replacing the
     * quoted A with F changes activity_status, the only field holding that value.
     */
    private static final String ACTIVITY = "{\"title\":\"春游\",\"user_name\":\"行政\",\"address\":\"西湖\",\"start_time\":\"12-20 09:00\","
            + "\"end_time\":\"12-20 17:00\",\"off_time\":\"12-18 17:00\",\"activity_status\":\"A\",\"join_status\":\"%s\",\"user\":[{\"name\":\"张三\"}]}";

    @Test
    public void activitiesListDetailAndJoin() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        backend.put("/msi/list_ent_activity.php", "{\"activity\":[{\"activity_id\":\"61\",\"title\":\"春游\",\"user_name\":\"行政\",\"join_status\":\"0\"}]}");
        backend.put("/msi/view_ent_activity.php", String.format(ACTIVITY, "0"));
        tile(ent, "活动");
        EntActivityFragment list = top(ent, EntActivityFragment.class);
        waitFor(() -> text(list.getView(), "春游") != null);
        // The activity list starts at page 1.
        assertEquals("1", backend.last("/msi/list_ent_activity.php").params.get("page_num"));
        clickRow(list.getView(), "春游");
        ActivityDetailFragment detail = top(ent, ActivityDetailFragment.class);
        TextView join = detail.getView().findViewById(R.id.join_bt);
        // With join_status 0 and status A the button offers to sign up, and the joined users list
        // shows the one name.
        waitFor(() -> "报名参加".equals(join.getText().toString()) && text(detail.getView(), "张三") != null);
        assertEquals("61", backend.last("/msi/view_ent_activity.php").params.get("activity_id"));
        // Join succeeds and the detail is fetched again, now with join_status 1, which turns the
        // button into the quit label.
        backend.put("/msi/join_ent_activity.php", "true");
        backend.put("/msi/view_ent_activity.php", String.format(ACTIVITY, "1"));
        join.performClick();
        waitFor(() -> "退出活动".equals(join.getText().toString()));
        assertEquals("61", backend.last("/msi/join_ent_activity.php").params.get("activity_id"));
    }

    @Test
    public void joinedActivityCanBeQuitUntilItCloses() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        backend.put("/msi/list_ent_activity.php", "{\"activity\":[{\"activity_id\":\"61\",\"title\":\"春游\",\"join_status\":\"1\"}]}");
        backend.put("/msi/view_ent_activity.php", String.format(ACTIVITY, "1"));
        tile(ent, "活动");
        clickRow(top(ent, EntActivityFragment.class).getView(), "春游");
        TextView join = top(ent, ActivityDetailFragment.class).getView().findViewById(R.id.join_bt);
        waitFor(() -> "退出活动".equals(join.getText().toString()));
        backend.put("/msi/quit_ent_activity.php", "true");
        // After quitting, the reply is not joined and closed (F), so the button shows the
        // not-signed-up label.
        backend.put("/msi/view_ent_activity.php", String.format(ACTIVITY, "0").replace("\"A\"", "\"F\""));
        join.performClick();
        waitFor(() -> "未报名".equals(join.getText().toString()));
        assertEquals("61", backend.last("/msi/quit_ent_activity.php").params.get("activity_id"));
    }

    @Test
    public void quitActivityThatClosedTakesNoSecondQuit() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        backend.put("/msi/list_ent_activity.php", "{\"activity\":[{\"activity_id\":\"61\",\"title\":\"春游\",\"join_status\":\"1\"}]}");
        // Closed but joined: the button still offers to quit.
        backend.put("/msi/view_ent_activity.php", String.format(ACTIVITY, "1").replace("\"A\"", "\"F\""));
        tile(ent, "活动");
        clickRow(top(ent, EntActivityFragment.class).getView(), "春游");
        TextView join = top(ent, ActivityDetailFragment.class).getView().findViewById(R.id.join_bt);
        waitFor(() -> "退出活动".equals(join.getText().toString()));
        backend.put("/msi/quit_ent_activity.php", "true");
        backend.put("/msi/view_ent_activity.php", String.format(ACTIVITY, "0").replace("\"A\"", "\"F\""));
        join.performClick();
        waitFor(() -> "未报名".equals(join.getText().toString()));
        // the not-joined label of a closed activity sends nothing when tapped
        assertFalse(join.performClick());
    }

    @Test
    public void addActivityPublishes() {
        EnterpriseActivity ent = entHome("{\"is_admin\":true}");
        backend.put("/msi/list_ent_activity.php", "{\"activity\":[]}");
        tile(ent, "活动");
        top(ent, EntActivityFragment.class);
        // The add button is found by the drawable id set as its tag.
        ent.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_add).performClick();
        // The time fields below are text views, set directly instead of through their pickers.
        View add = top(ent, EntAddActivityFragment.class).getView();
        ((EditText) add.findViewById(R.id.activity_title_et)).setText("春游");
        ((TextView) add.findViewById(R.id.activity_start_time_choose_tv)).setText("2026-12-20 09:00");
        ((TextView) add.findViewById(R.id.activity_end_time_choose_tv)).setText("2026-12-20 17:00");
        ((TextView) add.findViewById(R.id.activity_join_end_time_choose_tv)).setText("2026-12-18 17:00");
        ((EditText) add.findViewById(R.id.activity_address_et)).setText("西湖");
        ((EditText) add.findViewById(R.id.activity_introudce_et)).setText("全员参加");
        backend.put("/msi/save_ent_activity.php", "{\"activity_id\":\"62\"}");
        text(add, "发布").performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("春游", backend.last("/msi/save_ent_activity.php").params.get("title"));
        assertEquals("7", backend.last("/msi/save_ent_activity.php").params.get("ent_id"));
        // The join-deadline field is sent as off_time.
        assertEquals("2026-12-18 17:00", backend.last("/msi/save_ent_activity.php").params.get("off_time"));
    }

    @Test
    public void announcementRangePicksDepartmentsAndEmployees() {
        EnterpriseActivity ent = entHome("{\"is_admin\":true}");
        backend.put("/msi/list_ent_notice.php", "{\"notice\":[],\"total_page\":0}");
        backend.put("/msi/select_ent_dept.php", "[{\"dept_id\":\"3\",\"name\":\"研发部\",\"parent_id\":\"0\"}]");
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"21\",\"name\":\"张三\",\"dept_id\":\"3\"},{\"user_id\":\"22\",\"name\":\"李四\",\"dept_id\":\"0\"}]");
        tile(ent, "公告");
        // The notice list's add button, found by its drawable tag on the top fragment.
        top(ent, Fragment.class).getView().findViewWithTag(R.drawable.nav_btn_add).performClick();
        AnnouncementAddFragment add = top(ent, AnnouncementAddFragment.class);
        add.getView().findViewById(R.id.announce_range).performClick();
        SelectDepartmentAndEmployeeFragment range = top(ent, SelectDepartmentAndEmployeeFragment.class);
        waitFor(() -> text(range.getView(), "李四") != null);
        text(range.getView(), "确定").performClick();
        // Confirming with nothing chosen is refused with a toast.
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        ((CompoundButton) row(range.getView(), "研发部").findViewById(R.id.checkbox)).setChecked(true);
        // A department is chosen by its checkbox, and an employee with dept_id 0, outside the
        // listed department, by tapping the row.
        row(range.getView(), "李四").performClick();
        text(range.getView(), "确定").performClick();
        // Back on the add screen the range field reads 2人 for this choice.
        waitFor(() -> "2人".equals(((TextView) add.getView().findViewById(R.id.announce_range)).getText().toString()));
        ((EditText) add.getView().findViewById(R.id.announce_title)).setText("放假通知");
        ((EditText) add.getView().findViewById(R.id.announce_text)).setText("周五放假");
        backend.put("/msi/save_ent_notice.php", "true");
        text(add.getView(), "发布").performClick();
        waitFor(() -> backend.last("/msi/save_ent_notice.php") != null);
        // The department goes as its id in arr_dept_id, and only the separately tapped employee
        // goes in arr_user_id; the department's own member is not listed.
        assertEquals("3", backend.last("/msi/save_ent_notice.php").params.get("arr_dept_id"));
        assertEquals("22", backend.last("/msi/save_ent_notice.php").params.get("arr_user_id"));
    }

    @Test
    public void announcementReadersShownUnreadFirst() {
        EnterpriseActivity ent = entHome("{\"is_admin\":true}");
        backend.put("/msi/list_ent_notice.php", "{\"notice\":[{\"notice_id\":\"31\",\"title\":\"放假通知\",\"readed\":true}],\"total_page\":1}");
        backend.put("/msi/view_ent_notice.php", "{\"title\":\"放假通知\",\"content\":\"周五放假\",\"read_num\":1,\"unread_num\":2}");
        backend.put("/msi/view_ent_notice_read_user.php", "{\"readUserList\":[{\"user_id\":\"21\",\"name\":\"张三\"}],"
                + "\"unreadUserList\":[{\"user_id\":\"22\",\"name\":\"李四\"},{\"user_id\":\"23\",\"name\":\"王五\",\"nick_name\":\"小王\"}]}");
        tile(ent, "公告");
        clickRow(top(ent, Fragment.class).getView(), "放假通知");
        TextView count = top(ent, AnnouncementDetailFragment.class).getView().findViewById(R.id.read_count);
        // The count label is built from read_num and unread_num: 1 and 2 give 1人已读,2未读.
        waitFor(() -> "1人已读,2未读".equals(count.getText().toString()));
        // Tapping the count opens the reader list.
        count.performClick();
        View readers = top(ent, AnnouncementReadFragment.class).getView();
        // The unread tab is shown first, the tab labels carry the list sizes, and a member with a
        // nick_name is shown by that name.
        waitFor(() -> text(readers, "小王") != null && text(readers, "未读(2)") != null && text(readers, "已读(1)") != null);
        // So the plain name of that member is not shown.
        assertEquals(null, text(readers, "王五"));
        // Switching to the read tab shows the read list.
        text(readers, "已读(1)").performClick();
        waitFor(() -> text(readers, "张三") != null);
    }

    @Test
    public void newEmployeeDepartmentPickedFromTree() {
        EnterpriseActivity ent = entHome("{\"is_admin\":true}");
        backend.put("/msi/select_ent_user.php", "[]");
        // A tree: departments 3 and 4 at the root with parent 0, and department 5 under 3.
        backend.put("/msi/select_ent_dept.php", "[{\"dept_id\":\"3\",\"name\":\"研发部\",\"parent_id\":\"0\"},"
                + "{\"dept_id\":\"5\",\"name\":\"安卓组\",\"parent_id\":\"3\"},{\"dept_id\":\"4\",\"name\":\"市场部\",\"parent_id\":\"0\"}]");
        tile(ent, "通讯录");
        ent.findViewById(R.id.ent_add_employee).performClick();
        EmployeeEditFragment edit = top(ent, EmployeeEditFragment.class);
        TextView department = edit.getView().findViewById(R.id.ent_employee_department);
        department.performClick();
        SelectDepartmentFragment select = top(ent, SelectDepartmentFragment.class);
        waitFor(() -> text(select.getView(), "市场部") != null);
        // Tapping a department that has children goes into it and extends the path label.
        row(select.getView(), "研发部").performClick();
        assertEquals("全部部门>研发部", ((TextView) select.getView().findViewById(R.id.ent_contact_nav)).getText().toString());
        // Being inside a department does not select it, so confirming still asks for one.
        text(select.getView(), "确定").performClick();
        assertEquals("请选择一个部门", ShadowToast.getTextOfLatestToast());
        // Tapping a department without children selects it.
        row(select.getView(), "安卓组").performClick();
        text(select.getView(), "确定").performClick();
        waitFor(() -> "安卓组".equals(department.getText().toString()));
        // Confirming pops the picker and leaves the edit screen on top.
        assertEquals(edit, top(ent, Fragment.class));
    }

    @Test
    public void mapSearchFindsSharesByKeyword() {
        MapScreen map = openMap();
        map.menu("搜索");
        MapSearchShareFragment search = top(map.ent, MapSearchShareFragment.class);
        // Stubbed after the menu has opened the search screen and before the search tap.
        backend.put("/msi/ent_map_get_share.php", "{\"share\":[{\"share_id\":81,\"content\":\"安卓入门笔记\"}],\"total_num\":1}");
        ((EditText) search.getView().findViewById(R.id.search_input_et)).setText("安卓");
        search.getView().findViewById(R.id.search_onclick_iv).performClick();
        ListView list = search.getView().findViewById(R.id.share_list_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("安卓", backend.last("/msi/ent_map_get_share.php").params.get("keyword"));
        assertEquals("7", backend.last("/msi/ent_map_get_share.php").params.get("ent_id"));
    }

    @Test
    public void newNoteTagsListDepartmentsThenDepartmentTags() {
        MapScreen map = openMap();
        map.menu("发布笔记");
        // Tapping the popup's title view starts the note editor.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title).performClick();
        Intent create = shadowOf(map.ent).getNextStartedActivity();
        ShareCreateTextActivity note = open(ShareCreateTextActivity.class, create);
        note.findViewById(R.id.select_tags).performClick();
        Intent tags = shadowOf(note).getNextStartedActivity();
        backend.put("/msi/ent_map_check_tag.php", "{\"tag\":[{\"tag_id\":\"8\",\"tag_name\":\"安卓\"}],\"dept\":[{\"dept_id\":\"3\",\"dept_name\":\"研发部\"}]}");
        EntTagAndDeptListActivity list = open(EntTagAndDeptListActivity.class, tags);
        View rows = top(list, EntTagDeptFragment.class).getView();
        // Enterprise-wide tags are listed with the 通用/ prefix before their name.
        row(rows, "通用/安卓");
        // ent_id 7 reaches the tag list through the note editor's and the tag list's intents.
        assertEquals("7", backend.last("/msi/ent_map_check_tag.php").params.get("ent_id"));
        // Choosing a department pushes its tag list, which asks again with that dept_id.
        clickRow(rows, "研发部");
        top(list, EntTagFragment.class);
        waitFor(() -> "3".equals(backend.last("/msi/ent_map_check_tag.php").params.get("dept_id")));
    }

    @Test
    public void backFromDepartmentTagsReturnsToDepartments() {
        MapScreen map = openMap();
        map.menu("发布笔记");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title).performClick();
        ShareCreateTextActivity note = open(ShareCreateTextActivity.class, shadowOf(map.ent).getNextStartedActivity());
        note.findViewById(R.id.select_tags).performClick();
        Intent tags = shadowOf(note).getNextStartedActivity();
        backend.put("/msi/ent_map_check_tag.php", "{\"tag\":[],\"dept\":[{\"dept_id\":\"3\",\"dept_name\":\"研发部\"}]}");
        EntTagAndDeptListActivity list = open(EntTagAndDeptListActivity.class, tags);
        clickRow(top(list, EntTagDeptFragment.class).getView(), "研发部");
        top(list, EntTagFragment.class);
        // Back pops the tag list to the departments instead of finishing the activity.
        list.onBackPressed();
        top(list, EntTagDeptFragment.class);
        assertFalse(list.isFinishing());
    }

    /** The knowledge map opened from its tile, with its title bar menu. */
    private static class MapScreen {
        final EnterpriseActivity ent;

        MapScreen(EnterpriseActivity ent) {
            this.ent = ent;
        }

        void menu(String item) {
            // Opens the title bar's list menu, found by its drawable tag, then taps the popup item
            // with the given text.
            ent.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_white_list).performClick();
            text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item).performClick();
            waitFor(() -> true);
        }
    }

    private static MapScreen openMap() {
        EnterpriseActivity ent = entHome("{\"is_admin\":false}");
        backend.put("/msi/ent_map_dept.php", "{\"dept\":[{\"dept_id\":\"3\",\"dept_name\":\"研发部\"}]}");
        backend.put("/msi/ent_map_tags.php", "{\"tag\":[],\"top_tag\":[]}");
        tile(ent, "知识地图");
        // The map counts as loaded once its tags request has gone out.
        waitFor(() -> backend.last("/msi/ent_map_tags.php") != null);
        return new MapScreen(ent);
    }

    @Test
    public void signInPicksEnterpriseEmployeeAsStudent() {
        // A sign-in record for enterprise 7 whose student has order 95 and is not yet signed.
        backend.put("/msi/view_sign.php", "{\"class_name\":\"管理课\",\"ent_id\":\"7\",\"student\":{\"id\":\"91\",\"order_id\":\"95\",\"product_id\":\"96\",\"sign\":\"0\"}}");
        ChooseBookActivity books = open(ChooseBookActivity.class, null);
        // The book chooser's scan button, found by its drawable tag.
        books.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_scancode_selector).performClick();
        Intent scan = shadowOf(books).getNextStartedActivity();
        // The scanner's result is handed back as a successful scan carrying the result string,
        // which makes the chooser start the sign-in screen.
        shadowOf(books).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "Surlencode90"));
        QRCodeSignInActivity sign = open(QRCodeSignInActivity.class, shadowOf(books).getNextStartedActivity());
        waitFor(() -> backend.last("/msi/view_sign.php") != null);
        View add = sign.findViewById(R.id.ent_qrcod_signup_add_student_info_tv);
        // The add-student link is not clicked until it has a listener.
        waitFor(() -> add.hasOnClickListeners());
        add.performClick();
        // The link starts EnterpriseActivity for a result, and that screen opens on the employee
        // picker.
        Intent pick = shadowOf(sign).getNextStartedActivityForResult().intent;
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"21\",\"name\":\"张三\",\"name_pin\":\"zhangsan\",\"phone\":\"13800000000\"}]");
        EnterpriseActivity ent = open(EnterpriseActivity.class, pick);
        SelectEmployeeFragment select = top(ent, SelectEmployeeFragment.class);
        clickRow(select.getView(), "张三");
        // Picking an employee finishes the enterprise screen with a result.
        waitFor(() -> ent.isFinishing());
        backend.put("/msi/edit_ent_contacts.php", "true");
        // The picker's result code and intent are delivered to the sign-in screen by hand.
        shadowOf(sign).receiveResult(pick, shadowOf(ent).getResultCode(), shadowOf(ent).getResultIntent());
        waitFor(() -> backend.last("/msi/edit_ent_contacts.php") != null);
        assertEquals("21", backend.last("/msi/edit_ent_contacts.php").params.get("user_id"));
        // The contact edit pairs the picked user_id with the order_id from the sign-in record.
        assertEquals("95", backend.last("/msi/edit_ent_contacts.php").params.get("order_id"));
        assertEquals("张三", ((TextView) sign.findViewById(R.id.ent_qrcod_signup_student_name_tv)).getText().toString());
    }

    private static EnterpriseActivity entHome(String home) {
        backend.put("/msi/ent_home.php", home);
        // ent_id 7 goes in as a string extra.
        EnterpriseActivity ent = open(EnterpriseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterpriseActivity.class).putExtra("ent_id", "7").putExtra("ent_name", "企业"));
        GridView grid = ent.findViewById(R.id.sch_m_ent_home_gv);
        // The grid's adapter being set means the home reply has been applied.
        waitFor(() -> grid.getAdapter() != null);
        return ent;
    }

    private static void tile(EnterpriseActivity ent, String title) {
        GridView grid = ent.findViewById(R.id.sch_m_ent_home_gv);
        // Clicks every tile whose text matches; with no match nothing is clicked and a later top
        // call waits for a fragment that never comes.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((EntHomeGVItem) grid.getAdapter().getItem(i)).getItem_text())) {
                // No view is passed, and the id is the position.
                grid.performItemClick(null, i, i);
            }
        }
        waitFor(() -> true);
    }

    /** The screen last pushed on the activity's stack, once it is of the type. */
    private static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        // One-element holder so the lambda can hand back the fragment it checked.
        Fragment[] last = new Fragment[1];
        waitFor(() -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            // Only the newest fragment counts; one of the type further down does not end the wait.
            last[0] = fragments.get(fragments.size() - 1);
            return type.isInstance(last[0]);
        });
        return type.cast(last[0]);
    }

    /** The list row holding the text, once it is shown. */
    private static View row(View root, String label) {
        waitFor(() -> text(root, label) != null);
        View view = text(root, label);
        // Climbs from the text view to the list's direct child, the view getPositionForView needs.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the list row holding the text, as a tap on it does. */
    private static void clickRow(View root, String label) {
        View view = row(root, label);
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        // Position and id come from the list so the item click listener sees what a real tap gives
        // it.
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        waitFor(() -> true);
    }

    /** The shown view with this text. */
    private static View text(View view, String label) {
        // A view that is gone or invisible hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Searches depth first in child order; the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        // null when nothing matches, which callers use both to wait for a text and to check that
        // it is absent.
        return null;
    }
}
