package com.raltevia.weixue_rn.vp.company.coursecreate;

import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.PAGE;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.find;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.next;
import static com.raltevia.weixue_rn.vp.company.arrange.ArrangeTest.openCompanyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;

import org.junit.Test;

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
}
