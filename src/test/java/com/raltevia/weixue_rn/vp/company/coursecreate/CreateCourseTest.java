package com.raltevia.weixue_rn.vp.company.coursecreate;

import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.PAGE;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.find;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.next;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.openCompanyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Jobs 72-75: the company home's course library tab (tab 2), creating and managing a course. */
public class CreateCourseTest extends AppTest {

    @Test
    public void browseAndSearchOrgCourseLibrary() throws Exception {
        backend.put("/v2/organization/info/center", "{\"online_course_count\":\"12\",\"in_course_count\":\"3\",\"tag_count\":\"5\"}");
        backend.put("/v1/organization/online_course/list", String.format(PAGE, 1, "[{\"course_id\":\"81\",\"title\":\"产品入门\",\"status\":\"5\"}]"));
        CompanyHomeActivity home = openCompanyTab(2);
        waitFor(() -> find(home, "12") != null);

        home.findViewById(R.id.label_online_course).performClick();
        Activity lib = next();
        waitFor(() -> find(lib, "产品入门") != null);

        lib.findViewById(R.id.edit_search).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.edit_search)).setText("安全");
        Thread.sleep(1100);
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/v1/organization/online_course/list")
                && "安全".equals(r.params.get("keyword"))));
    }

    @Test
    public void createInternalCourseRefusesEmptyTitleThenPerfectsIt() throws Exception {
        CompanyHomeActivity home = openCompanyTab(2);
        home.findViewById(R.id.layout_create_in).performClick();
        Activity create = next();
        create.findViewById(R.id.create_course_activity_button).performClick();
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/v1/organization/in_course/create"));

        backend.put("/v1/organization/in_course/create", "{\"course_id\":\"91\"}");
        backend.put("/v1/organization/in_course/get", "{\"course_id\":\"91\",\"title\":\"新员工入职培训\",\"public_type\":\"2\",\"scope\":\"1\"}");
        backend.put("/v1/organization/credit/get_config_course", "{\"condition1\":\"1\"}");
        backend.put("/v1/order/organization_order_contacts", "{}");
        ((TextView) create.findViewById(R.id.create_course_activity_name)).setText("新员工入职培训");
        ((TextView) create.findViewById(R.id.create_course_activity_start_time)).setText("2027-01-10 09:00");
        ((TextView) create.findViewById(R.id.create_course_activity_end_time)).setText("2027-01-10 17:00");
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.create_course_activity_button).performClick();
        waitFor(create::isFinishing);
        assertEquals("新员工入职培训", backend.last("/v1/organization/in_course/create").params.get("title"));

        Activity perfect = next();
        assertEquals(PerfectInnerCourseActivity.class, perfect.getClass());
        waitFor(() -> find(perfect, "仅限内部报名") != null);
        Thread.sleep(1100);
        perfect.findViewById(R.id.perfect_course_activity_save_info).performClick();
        waitFor(perfect::isFinishing);
        assertEquals("91", backend.last("/v1/organization/in_course/update_in_course").params.get("course_id"));
    }
}
