/*
 * Tests the manager centre and organisation screens by driving the real activities: each test
 * stubs server replies with backend.put, enters the company home or opens a screen directly,
 * clicks through, then checks the text on screen, toasts, started intents and the requests that
 * backend.last recorded. Screens are chained by taking the intent each one starts with
 * waitForStart and opening the next activity from it, so steps must run in the order a user would
 * tap. The manager-centre tests call enterCompany(3) and the department and outside-user tests
 * call enterCompany(0).
 */
package com.raltevia.weixue_rn.vp.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.AdminSettingActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.child.ChildAdminActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.HttpAdminAuth;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.HttpAdminAuthBean;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.SelectAdminAuthActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.EditChildAdminActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.company.organization.OrganizationalStructureActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.outuser.AddOutUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.outuser.EditOutUserActivity;
import com.raltevia.weixue_rn.vp.company.set.CompanyInfoSetActivity;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The manager centre tab and the organisation screens. */
public class OrganizationTest extends CompanyAppTest {

    @Test
    public void managerCentreShowsCompanyAndSettingsRefuseEmptyName() {
        // The company info reply has no admin name, so the header shown at 47 ends with an empty
        // value after the admin label, and the ID text comes from decode_organization_id A7.
        backend.put("/v1/organization/info/get", "{\"name\":\"学习公司\",\"decode_organization_id\":\"A7\",\"address\":\"中山路1号\","
                + "\"location\":{\"province_id\":\"1\",\"province_name\":\"广东\",\"city_id\":\"2\",\"city_name\":\"广州\"}}");
        // The ticket count 8 is what the wait at 48 looks for; xxb_count is left empty here.
        backend.put("/v1/organization/info/center", "{\"ticket_count\":\"8\",\"xxb_count\":\"\"}");
        CompanyHomeActivity home = enterCompany(3);
        waitFor(() -> find(laidOut(home), "企业ID：A7       管理员：") != null);
        waitFor(() -> find(laidOut(home), "8") != null);

        click(home, R.id.manger_center_fragment_logo);
        CompanyInfoSetActivity set = open(CompanyInfoSetActivity.class, waitForStart(home));
        waitFor(() -> "中山路1号".equals(text(set, R.id.company_register_activity_detailaddress)));
        assertEquals("学习公司", text(set, R.id.company_register_activity_name));
        ((EditText) set.findViewById(R.id.company_register_activity_name)).setText("");
        click(set, R.id.company_register_activity_save);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        // A refused save must not send the base-info request at all.
        assertNull(backend.last("/v1/organization/info/base"));
    }

    @Test
    public void administratorsListAndChangeNeedsTheMainAdmin() {
        // The stubbed admin has customer_id 9, and the test expects the change-admin button to be
        // refused with the no-permission toast.
        backend.put("/v1/organization/admin_group/admin_info", "{\"admin\":{\"is_admin\":\"Y\",\"customer_id\":\"9\"}}");
        backend.put("/v1/organization/info/center", "{\"ticket_count\":\"8\",\"xxb_count\":\"2\"}");
        backend.put("/v1/organization/admin_group/list", "[{\"admin_group_id\":\"21\",\"domain\":\"0\",\"auths\":[{\"auth_name\":\"课程管理\"}],"
                + "\"organization_users\":[{\"fullname\":\"张三\"},{\"fullname\":\"李四\"}]}]");
        CompanyHomeActivity home = enterCompany(3);
        // The xxb_count 2 appearing and the admin-settings row being shown both signal that the
        // centre data has loaded before the row is clicked.
        waitFor(() -> find(laidOut(home), "2") != null && home.findViewById(R.id.manger_center_fragment_manger_set).isShown());
        click(home, R.id.manger_center_fragment_manger_set);
        AdminSettingActivity admin = open(AdminSettingActivity.class, waitForStart(home));
        // Waiting until the admin_info request carries organization_id makes sure the admin reply
        // has arrived before cl_change is clicked; without it the click could be handled before
        // the permission is known.
        waitFor(() -> backend.last("/v1/organization/admin_group/admin_info") != null
                && backend.last("/v1/organization/admin_group/admin_info").params.containsKey("organization_id"));
        click(admin, R.id.cl_change);
        assertEquals("您暂无该权限", ShadowToast.getTextOfLatestToast());

        click(admin, R.id.cl_setting);
        ChildAdminActivity groups = open(ChildAdminActivity.class, waitForStart(admin));
        // Both member names of the one group are joined with a comma into a single line.
        waitFor(() -> find(laidOut(groups), "张三,李四") != null);
        // Domain "0" is expected to be shown as the whole-company scope.
        waitFor(() -> find(laidOut(groups), "管理范围：全公司") != null);
    }

    /** A group holding every permission but the first ("all") switches them off and on; "all" follows the others. */
    @Test
    public void allPermissionsFollowsTheOthersAsTheyAreSwitched() {
        backend.put("/v1/organization/admin_auth/list", "[{\"auth_id\":\"1\",\"auth_name\":\"全部权限\"},"
                + "{\"auth_id\":\"2\",\"auth_name\":\"课程管理\"},{\"auth_id\":\"3\",\"auth_name\":\"员工管理\"}]");
        // The group already holds permissions 2 and 3, every one except "all" (id 1).
        HttpAdminAuthBean held = new Gson().fromJson("{\"list\":[{\"auth_id\":\"2\"},{\"auth_id\":\"3\"}]}", HttpAdminAuthBean.class);
        SelectAdminAuthActivity auths = open(SelectAdminAuthActivity.class, new Intent().putExtra("httpAdminAuthBean", held));
        // Course is switched off, back on, then staff off: "all" goes off, on, off again, giving
        // all=false, course=true, staff=false at the end.
        for (String name : new String[] {"课程管理", "课程管理", "员工管理"}) {
            waitFor(() -> find(laidOut(auths), name) != null);
            // The switch sits in the same row as the name, so it is found through the name's
            // parent view.
            Switch row = ((View) find(laidOut(auths), name).getParent()).findViewById(R.id.st);
            // The click is made while the switch is marked pressed, as a finger tap would leave
            // it, and the pressed state is cleared afterwards.
            row.setPressed(true);
            row.performClick();
            row.setPressed(false);
        }
        tap(auths, "保存");
        HttpAdminAuthBean kept = (HttpAdminAuthBean) shadowOf(auths).getResultIntent().getSerializableExtra("bean");
        // The flags read in the order of the stubbed permission list: all, course, staff.
        assertEquals("[false, true, false]", kept.getList().stream().map(HttpAdminAuth::isSelected).collect(Collectors.toList()).toString());
    }

    @Test
    public void departmentsShowAndAddRefusesEmptyName() {
        // The tree root is department 0 with one child, so a child department added from this
        // screen goes under id 0.
        backend.put("/v1/organization/department/list2", "{\"department_id\":\"0\",\"name\":\"学习公司\",\"count\":\"12\","
                + "\"children\":[{\"department_id\":\"11\",\"name\":\"研发部\",\"count\":\"5\"}]}");
        backend.put("/v1/organization/department/user_list", "[{\"fullname\":\"张三\",\"mobile\":\"13900000000\",\"organization_user_id\":\"81\",\"active\":\"Y\"}]");
        backend.put("/v1/organization/department/get_user_counts", "{\"counts\":\"12\"}");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.user_count_layout);
        OrganizationalStructureActivity org = open(OrganizationalStructureActivity.class, waitForStart(home));
        waitFor(() -> find(laidOut(org), "张三") != null);
        waitFor(() -> find(laidOut(org), "研发部") != null);
        // The header count comes from get_user_counts, not from the single user row in the list.
        waitFor(() -> "当前企业:12人".equals(text(org, R.id.number)));

        click(org, R.id.organizational_structure_activity_addchilddepart);
        click(org, R.id.company_register_activity_save);
        assertEquals("请填写部门名称", ShadowToast.getTextOfLatestToast());
        // An empty name must stop the create request before it is sent.
        assertNull(backend.last("/v1/organization/department/create"));
        ((EditText) org.findViewById(R.id.adddepartment_fragment_name)).setText("市场部");
        click(org, R.id.company_register_activity_save);
        waitFor(() -> backend.last("/v1/organization/department/create") != null);
        assertEquals("市场部", backend.last("/v1/organization/department/create").params.get("name"));
        // parent_id 0 is the root department from the stubbed tree.
        assertEquals("0", backend.last("/v1/organization/department/create").params.get("parent_id"));
    }

    @Test
    public void outsideUsersOpenAndAddingNeedsTheRight() {
        backend.put("/v1/organization/department/out_users", "[{\"fullname\":\"李四\",\"mobile\":\"13700000000\",\"organization_user_id\":\"91\",\"active\":\"Y\"}]");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.out_user_count_layout);
        SimpleFragmentActivity users = open(SimpleFragmentActivity.class, waitForStart(home));
        // The one stubbed outside user gives a count of 1 in the header.
        waitFor(() -> find(laidOut(users), "外部合作伙伴1人") != null);
        tap(users, "李四");
        Intent edit = waitForStart(users);
        assertEquals(EditOutUserActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("91", edit.getStringExtra("organization_user_id"));

        // add_auth status "0" refuses adding; 140 switches it to "1" so the second click may open
        // the add screen.
        backend.put("/v1/organization/user/add_auth", "{\"status\":\"0\"}");
        click(users, R.id.ensure_button);
        // The toast only appears after the add_auth reply, so the test waits for it rather than
        // asserting at once.
        waitFor(() -> "您无新增权限".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must not start any activity.
        assertNull(shadowOf(users).getNextStartedActivity());
        backend.put("/v1/organization/user/add_auth", "{\"status\":\"1\"}");
        click(users, R.id.ensure_button);
        assertEquals(AddOutUserActivity.class.getName(), waitForStart(users).getComponent().getClassName());
    }

    /** An admin group's member picker leaves the admin out and ticks the group's members, those listed after the admin too. */
    @Test
    public void adminGroupMemberPickerTicksTheGroupsMembers() {
        // The admin is customer 5, the same customer_id as the first user row in the picker, and
        // that row must not be listed.
        backend.put("/v1/organization/admin_group/admin_info", "{\"admin\":{\"is_admin\":\"Y\",\"customer_id\":\"5\"}}");
        backend.put("/v1/organization/admin_group/list", "[{\"admin_group_id\":\"21\",\"domain\":\"0\",\"auths\":[],"
                + "\"organization_users\":[{\"customer_id\":\"3331\",\"fullname\":\"张三\"}]}]");
        backend.put("/v1/organization/user/list", page("{\"customer_id\":\"5\",\"fullname\":\"王经理\",\"pinyin\":\"wangjingli\"},"
                + "{\"customer_id\":\"3331\",\"fullname\":\"张三\",\"pinyin\":\"zhangsan\"}"));
        CompanyHomeActivity home = enterCompany(3);
        waitFor(() -> home.findViewById(R.id.manger_center_fragment_manger_set).isShown());
        click(home, R.id.manger_center_fragment_manger_set);
        AdminSettingActivity admin = open(AdminSettingActivity.class, waitForStart(home));
        click(admin, R.id.cl_setting);
        ChildAdminActivity groups = open(ChildAdminActivity.class, waitForStart(admin));
        tap(groups, "张三");
        EditChildAdminActivity edit = open(EditChildAdminActivity.class, waitForStart(groups));
        click(edit, R.id.cl_member);
        SelectUserActivity picker = open(SelectUserActivity.class, waitForStart(edit));
        View list = picker.findViewById(R.id.wxrecyclerview);
        // A one-slot array lets the wait lambda keep the found view for use after it returns.
        View[] row = new View[1];
        waitFor(() -> laidOut(picker) != null && (row[0] = find(list, "张三")) != null);
        // The name text is nested inside the row, so the walk climbs until its parent is the
        // RecyclerView, giving the whole row that holds the checkbox.
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        assertTrue(((WxCheckBox) row[0].findViewById(R.id.contact_item_wxcheckbox)).isCheck());
        // Customer 5 is left out of the picker list entirely.
        assertNull(find(list, "王经理"));
    }
}
