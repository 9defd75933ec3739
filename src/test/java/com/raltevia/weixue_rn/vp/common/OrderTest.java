/*
 * Follows sign-up and pay paths from course-detail buttons through order, contact, group-buy,
 * record and apply screens, asserting what each order or pay request sent. CourseScreens' login
 * runs first, since JUnit runs a superclass's @Before methods before a subclass's, and profile
 * then stubs the user info. Paid flows end on the pay failure toast, while the refused and free
 * order tests check that no pay layout appears. Each stub is put before the tap whose screen first
 * needs it, and several tests re-put an endpoint mid-test to change what the next request gets.
 */
package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.CollageCourseConfirmActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.freelearn.CollageFreeLearnActivity;
import com.raltevia.weixue_rn.vp.company.makeorder.CommanyMakeOrderActitity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserHasGroupActivity;
import com.raltevia.weixue_rn.vp.company.linecoursedetail.makeorder.CompanyLineCourseMakeOrderActivity;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.jihe.JHCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderActivity;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.CourseRecordFragment;
import com.raltevia.weixue_rn.vp.user.registrationlist.RegistrationListActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;

import backend.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders and pay; the pay stand-in answers unpaid. */
public class OrderTest extends CourseScreens {

    /**
     * The profile reply includes xxb_num 10 for the screens that load the user's info.
     */
    @Before
    public void profile() {
        backend.put("/v2/user/info/get", "{\"customer_id\":\"7\",\"name\":\"小明\",\"xxb_num\":\"10\"}");
    }

    @Test
    public void signUpMakesOrderAndPayStaysUnpaid() {
        // Target 1 is the sign-up button that opens the personal order screen.
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"立即报名\",\"to\":\"1\"}");
        // get_course feeds the order screen the course with price 99.
        backend.put("/v1/order/get_course", "{\"course_id\":\"5\",\"title\":\"管理课\",\"price\":\"99\"}");
        tap(screen, 0);
        MakeOrderActivity order = start(screen, MakeOrderActivity.class);
        courseShown(order);

        // Stubbed as an empty array before confirming, alongside the order reply.
        backend.put("/v2/user/course/get_user2teacher", "[]");
        backend.put("/v1/order/make_order", "{\"order_id\":\"o1\"}");
        // Confirming sends make_order for course 5; the pay layout tapped next appears after it.
        click(order, R.id.confirm_registration);
        waitFor(() -> backend.last("/v1/order/make_order") != null);
        assertEquals("5", backend.last("/v1/order/make_order").params.get("course_id"));

        backend.put("/v1/order/money_pay", "{\"alipay\":\"order-string\"}");
        // A method must be chosen before the pay button, otherwise the button only toasts a
        // prompt, as refusedOrderAndMissingPayMethodSendNoPayment checks.
        click(order, R.id.fragment_pay_layout_ali_layout);
        click(order, R.id.fragment_pay_layout_button);
        waitFor(() -> "付款失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("o1", backend.last("/v1/order/money_pay").params.get("order_id"));
        // The ali choice goes out as type "2", and the order id is the one from the make_order
        // reply.
        assertEquals("2", backend.last("/v1/order/money_pay").params.get("type"));
    }

    @Test
    public void deletedTraineeLeavesNoNameOnTheRowBelow() {
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"立即报名\",\"to\":\"1\"}");
        backend.put("/v1/order/get_course", "{\"course_id\":\"5\",\"title\":\"管理课\",\"price\":\"99\"}");
        tap(screen, 0);
        MakeOrderActivity order = start(screen, MakeOrderActivity.class);
        courseShown(order);
        // The second contact has no fullname, so once the first is deleted its row must not keep
        // the old name.
        backend.put("/v1/order/list_order_contacts", "[{\"contact_id\":\"c1\",\"fullname\":\"张三\",\"mobile\":\"13900000000\"},"
                + "{\"contact_id\":\"c2\",\"mobile\":\"13900000001\"}]");
        click(order, R.id.add_trainee);
        waitFor(() -> shown(order, R.id.fullname) != null && findView(order.getWindow().getDecorView(), "张三") != null);
        // The name's parent is the contact row, which holds that contact's own editor button.
        View row = (View) findView(order.getWindow().getDecorView(), "张三").getParent();
        backend.put("/v1/user/contact/get", "{\"contact_id\":\"c1\",\"fullname\":\"张三\",\"mobile\":\"13900000000\"}");
        // performClick is called directly here instead of through click, so the tap guard is
        // re-armed by hand.
        rearmTaps();
        row.findViewById(R.id.editor).performClick();
        backend.put("/v1/user/contact/remove", "{\"contact_id\":\"c1\"}");
        // Both replies are stubbed before deleting: the remove reply and the shortened list the
        // reload will fetch.
        backend.put("/v1/order/list_order_contacts", "[{\"contact_id\":\"c2\",\"mobile\":\"13900000001\"}]");
        click(order, R.id.del_login);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second list request is the reload after the removal; waitForReplies then lets its
        // reply be drawn.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/v1/order/list_order_contacts")).count() == 2);
        waitForReplies();
        // No view in the window may still show the deleted name.
        assertNull(findView(order.getWindow().getDecorView(), "张三"));
    }

    @Test
    public void companyBuysLineCourseForStaff() {
        // The enter flag at 1 makes target 22 a company purchase; the center reply gives xxb_count
        // 20.
        Config.setIsEnter("1");
        backend.put("/v1/organization/info/center", "{\"xxb_count\":\"20\"}");
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"企业培训\",\"to\":\"22\"}");
        tap(screen, 0);
        CompanyLineCourseMakeOrderActivity order = start(screen, CompanyLineCourseMakeOrderActivity.class);
        // is_pay N is followed by the pay layout appearing, as the last wait checks.
        backend.put("/v1/organization/make_organization_order", "{\"order_id\":\"o2\",\"is_pay\":\"N\"}");
        click(order, R.id.buy_course);
        waitFor(() -> backend.last("/v1/organization/make_organization_order") != null);
        assertEquals("5", backend.last("/v1/organization/make_organization_order").params.get("course_id"));
        // order_price is the detail reply's price 99.
        assertEquals("99", backend.last("/v1/organization/make_organization_order").params.get("order_price"));
        waitFor(() -> shown(order, R.id.fragment_pay_layout_button) != null);
    }

    @Test
    public void companyPicksStaffAndOrdersWithTickets() {
        Config.setIsEnter("1");
        // add_button Y in the detail reply shows the floating view that opens the registration
        // list.
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "\"add_button\":\"Y\",", "{\"text\":\"企业培训\",\"to\":\"22\"}");
        backend.put("/v1/order/get_course", "{\"course_id\":\"5\",\"title\":\"管理课\",\"price\":\"99\",\"surplus_count\":\"10\"}");
        // An empty object stands for no contacts registered yet.
        backend.put("/v1/order/organization_order_contacts", "{}");
        click(screen, R.id.float_view);
        RegistrationListActivity list = start(screen, RegistrationListActivity.class);
        waitFor(() -> backend.last("/v1/order/organization_order_contacts") != null);

        backend.put("/v1/order/list_order_contacts", "[{\"contact_id\":\"c1\",\"fullname\":\"张三\",\"mobile\":\"13900000000\",\"active\":\"Y\"}]");
        // Stubbed before the picker opens, together with the one active contact it will list.
        backend.put("/v2/organization/data_auth/get", "{\"auth_check\":\"2\"}");
        click(list, R.id.add_trainee_button);
        SelectUserHasGroupActivity pick = start(list, SelectUserHasGroupActivity.class);
        waitFor(() -> shown(pick, R.id.contact_item_name) != null);
        View row = shown(pick, R.id.contact_item_name);
        // The name view itself is not clickable, so the loop climbs to the nearest clickable
        // ancestor, the row that toggles the pick.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        click(pick, R.id.bottom_button);
        CommanyMakeOrderActitity order = start(pick, CommanyMakeOrderActitity.class);
        courseShown(order);

        backend.put("/v2/user/course/get_user2teacher", "[]");
        backend.put("/v1/order/make_org_order", "{\"order_id\":\"o8\"}");
        click(order, R.id.confirm_registration);
        waitFor(() -> backend.last("/v1/order/make_org_order") != null);
        assertEquals("5", backend.last("/v1/order/make_org_order").params.get("course_id"));
        // Picked contacts go out as an indexed array, so the first one is contact_ids[0].
        assertEquals("c1", backend.last("/v1/order/make_org_order").params.get("contact_ids[0]"));
        backend.put("/v1/order/ticket_pay", "{}");
        // Any showing AlertDialog is taken as the ticket-pay confirmation; the array hands it out
        // of the lambda.
        AlertDialog[] sure = new AlertDialog[1];
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && (sure[0] = (AlertDialog) d).isShowing()));
        sure[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.last("/v1/order/ticket_pay") != null);
        // ticket_pay pays o8, the id from the make_org_order reply.
        assertEquals("o8", backend.last("/v1/order/ticket_pay").params.get("order_id"));
    }

    @Test
    public void fullCourseOpensSignUpAgainWhenSeatsFreeUp() {
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "\"add_button\":\"Y\",", "{\"text\":\"立即报名\",\"to\":\"1\"}");
        // surplus_count 0 leaves no seats, which the add button shows as its full text.
        backend.put("/v1/order/get_course", "{\"course_id\":\"5\",\"title\":\"管理课\",\"price\":\"99\",\"surplus_count\":\"0\"}");
        click(screen, R.id.float_view);
        RegistrationListActivity list = start(screen, RegistrationListActivity.class);
        View button = list.findViewById(R.id.add_trainee_button);
        waitFor(() -> "来晚了，课程已满员".equals(((TextView) button).getText().toString()));
        // Seats reappear as surplus_count 3; onRefresh requests the course again so the button can
        // change back.
        backend.put("/v1/order/get_course", "{\"course_id\":\"5\",\"title\":\"管理课\",\"price\":\"99\",\"surplus_count\":\"3\"}");
        list.onRefresh();
        waitFor(() -> "增加个人报名".equals(((TextView) button).getText().toString()));
        // The button is enabled again along with its sign-up text.
        assertTrue(button.isEnabled());
    }

    @Test
    public void chapterCourseSignUpPaysThroughOrderPay2() {
        // public_type 7 reads the v2 detail, whose button target 8 puts the pay layout on the
        // detail screen itself, so both pay clicks below go to screen.
        backend.put("/v2/user/course/detail", "{\"course_id\":\"9\",\"title\":\"集合课\",\"public_type\":\"7\",\"original_price\":\"50\",\"button\":[{\"text\":\"报名\",\"to\":\"8\"}]}");
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"9\",\"public_type\":\"7\"}"));
        JHCourseDetailActivity screen = open(JHCourseDetailActivity.class);
        waitFor(() -> shown(screen, R.id.button_grid) != null && ((android.widget.GridView) screen.findViewById(R.id.button_grid)).getChildCount() > 0);
        tap(screen, 0);
        // Both the order and pay replies are stubbed after the tap but before the pay button, when
        // they are first needed.
        backend.put("/v1/order/make_customer_course_order", "{\"order_id\":\"o3\"}");
        backend.put("/v1/order/money_pay", "{\"alipay\":\"order-string\"}");
        click(screen, R.id.fragment_pay_layout_ali_layout);
        click(screen, R.id.fragment_pay_layout_button);
        waitFor(() -> backend.last("/v1/order/money_pay") != null);
        assertEquals("9", backend.last("/v1/order/make_customer_course_order").params.get("course_id"));
        // The ali choice appears as pay_type "2" on the order request itself, and money_pay then
        // pays o3.
        assertEquals("2", backend.last("/v1/order/make_customer_course_order").params.get("pay_type"));
        assertEquals("o3", backend.last("/v1/order/money_pay").params.get("order_id"));
        waitFor(() -> "付款失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupBuyJoinPostsAppointOrder() {
        // is_collage Y and pinke_id p1 make it a group-buy course; the same JSON answers both
        // detail endpoints.
        String collage = "{\"course_id\":\"5\",\"title\":\"拼课\",\"public_type\":\"1\",\"is_collage\":\"Y\",\"pinke_id\":\"p1\",\"button\":[{\"text\":\"去参团\",\"to\":\"26\"}]}";
        backend.put("/v1/user/course/collage_detail", collage);
        backend.put("/v1/course/detail", collage);
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"5\",\"public_type\":\"1\"}"));
        CollageCourseDetailActivity screen = open(CollageCourseDetailActivity.class);
        // The collage model must be loaded as well as the buttons before the join button is
        // tapped.
        waitFor(() -> ((android.widget.GridView) screen.findViewById(R.id.button_grid)).getChildCount() > 0 && screen.getCollageModel() != null);
        backend.put("/v1/pinke/pk_order_sure", "{\"order_total\":\"80\",\"surplus_count\":\"3\"}");
        tap(screen, 0);
        CollageCourseConfirmActivity confirm = start(screen, CollageCourseConfirmActivity.class);
        waitFor(() -> backend.last("/v1/pinke/pk_order_sure") != null);
        // pinke_id p1 from the detail reply is what the confirm request sends.
        assertEquals("p1", backend.last("/v1/pinke/pk_order_sure").params.get("pinke_id"));
        backend.put("/v1/pinke/pk_make_order", "{\"order_id\":\"o4\"}");
        // Confirming posts the group order with both the course id and the group id.
        click(confirm, R.id.tv_confirm);
        waitFor(() -> backend.last("/v1/pinke/pk_make_order") != null);
        assertEquals("5", backend.last("/v1/pinke/pk_make_order").params.get("course_id"));
        assertEquals("p1", backend.last("/v1/pinke/pk_make_order").params.get("pinke_id"));
    }

    @Test
    public void groupBuyBackToFreeLearnShowsThePoster() {
        String collage = "{\"course_id\":\"5\",\"title\":\"拼课\",\"public_type\":\"1\",\"is_collage\":\"Y\",\"pinke_id\":\"p1\",\"button\":[{\"text\":\"返回拼课\",\"to\":\"29\"}]}";
        backend.put("/v1/user/course/collage_detail", collage);
        backend.put("/v1/course/detail", collage);
        WxActivityUtil.goToCourseDetailActivity(from, course("{\"course_id\":\"5\",\"public_type\":\"1\"}"));
        CollageCourseDetailActivity screen = open(CollageCourseDetailActivity.class);
        waitFor(() -> ((android.widget.GridView) screen.findViewById(R.id.button_grid)).getChildCount() > 0);
        // The free-learn reply names the course place, the current user and one joined user.
        backend.put("/v1/pinke/free_info", "{\"course_info\":{\"title\":\"拼课\",\"free_num\":\"3\",\"address\":\"科技园\"},\"join_total\":\"1\","
                + "\"user_info\":{\"nickname\":\"小明\"},\"join_users\":[{\"nickname\":\"小红\",\"order_status\":\"2\"}]}");
        tap(screen, 0);
        CollageFreeLearnActivity free = start(screen, CollageFreeLearnActivity.class);
        View poster = free.findViewById(R.id.activity_join_wallpaper);
        // The place line is a fixed numbered label followed by the address from the reply.
        waitFor(() -> "2、课程地点：科技园".equals(((TextView) poster.findViewById(R.id.tv_place)).getText().toString()));
        assertEquals("p1", backend.last("/v1/pinke/free_info").params.get("pinke_id"));
        assertEquals("小明", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        // The joined user's row reuses the tv_name id, so it is found through the shown rl_root
        // row instead of the poster.
        assertEquals("小红", ((TextView) shown(free, R.id.rl_root).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void purchaseRecordsOpenOrderDetail() {
        backend.put("/v1/order/order_course_info", "{\"course\":{\"course_id\":\"5\",\"title\":\"管理课\"}}");
        backend.put("/v1/order/order_course", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"order_id\":\"o5\",\"title\":\"管理课\",\"order_price\":\"99\",\"pay_type\":\"Y\"}]}");
        // The records fragment opens inside SimpleFragmentActivity, and follow builds it from the
        // intent started by from.
        SimpleFragmentActivity.gotoFragmentActivity(from, CourseRecordFragment.class);
        SimpleFragmentActivity records = follow(from);
        waitFor(() -> backend.last("/v1/order/order_course") != null);
        // Tapping course_message on the order row opens the order detail.
        click(records, R.id.course_message);
        waitFor(() -> backend.last("/v1/order/order_course_info") != null);
        // The detail request sends order_id o5 from the list row.
        assertEquals("o5", backend.last("/v1/order/order_course_info").params.get("order_id"));

    }

    @Test
    public void refundTabListsRefundsAndOpensOne() {
        backend.put("/v1/order/order_course", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"order_info_id\":\"81\",\"title\":\"管理课\","
                + "\"return_reason\":\"时间冲突\",\"pay_type\":\"Y\",\"return_order_price\":\"99\"}]}");
        backend.put("/v1/order/return_order_course_info", "{\"course\":{\"course_id\":\"5\",\"title\":\"管理课\"},\"order\":{\"return_reason\":\"时间冲突\",\"return_order_no\":\"R81\"}}");
        SimpleFragmentActivity.gotoFragmentActivity(from, CourseRecordFragment.class);
        SimpleFragmentActivity records = follow(from);
        ViewPager pages = records.findViewById(R.id.practice_viewpager);
        // Index 3 is the refund tab; its fragment is read from the pager's adapter so its own view
        // can be searched.
        pages.setCurrentItem(3);
        Fragment refunds = ((FragmentPagerAdapter) pages.getAdapter()).getItem(3);
        // The wait needs an order_course request with type 1, the refund list's request, and a
        // refund_reason view matching the reply, because other tabs' rows share the same ids.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/v1/order/order_course") && "1".equals(r.params.get("type"))) && shown(records, R.id.course_message) != null
                && findView(refunds.getView(), v -> v.getId() == R.id.refund_reason && "时间冲突".equals(((TextView) v).getText().toString())) != null);
        // The click goes through the refund fragment's view rather than the whole window for the
        // same reason.
        refunds.getView().findViewById(R.id.course_message).performClick();
        // The detail shows return_order_no R81 from the return info reply.
        waitFor(() -> backend.last("/v1/order/return_order_course_info") != null && shown(records, R.id.refund_no) != null
                && ((TextView) shown(records, R.id.refund_no)).getText().toString().equals("R81"));
        // The refund detail is keyed by order_info_id 81 rather than an order id.
        assertEquals("81", backend.last("/v1/order/return_order_course_info").params.get("order_info_id"));
    }

    @Test
    public void applyForRegistrationSavesReason() {
        // Target 24 opens the apply form, which loads set_apply for the course.
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"课程报名\",\"to\":\"24\"}");
        backend.put("/v1/user/course/set_apply", "{\"course_id\":\"5\",\"title\":\"管理课\"}");
        tap(screen, 0);
        SimpleFragmentActivity apply = follow(screen);
        waitFor(() -> backend.last("/v1/user/course/set_apply") != null);
        ((android.widget.EditText) shown(apply, R.id.apply_reason)).setText("岗位需要");
        // Saving sends the typed reason as apply_reason along with course_id.
        click(apply, R.id.save_button);
        waitFor(() -> backend.last("/v1/user/course/save_apply") != null);
        assertEquals("5", backend.last("/v1/user/course/save_apply").params.get("course_id"));
        assertEquals("岗位需要", backend.last("/v1/user/course/save_apply").params.get("apply_reason"));
    }

    /**
     * Shared setup for the two tests below: opens the order screen for course 5 priced as given,
     * with the teacher list already stubbed.
     */
    private MakeOrderActivity signUp(String price) {
        CourseDetailActivity screen = detail(LineClassCourseDetailActivity.class, "4", "1", "{\"text\":\"立即报名\",\"to\":\"1\"}");
        backend.put("/v1/order/get_course", "{\"course_id\":\"5\",\"title\":\"管理课\",\"price\":\"" + price + "\"}");
        backend.put("/v2/user/course/get_user2teacher", "[]");
        tap(screen, 0);
        MakeOrderActivity order = start(screen, MakeOrderActivity.class);
        courseShown(order);
        return order;
    }

    /** Waits for the order screen to show the course the server sent (its trainee lists are made then). */
    private static void courseShown(MakeOrderActivity order) {
        // The card count field is filled from the course reply, so non-empty text marks the order
        // screen as loaded.
        waitFor(() -> shown(order, R.id.learning_card_num) != null && ((TextView) shown(order, R.id.learning_card_num)).length() > 0);
    }

    /** A refused order shows the server's message and opens no pay page; pay needs a chosen method. */
    @Test
    public void refusedOrderAndMissingPayMethodSendNoPayment() {
        MakeOrderActivity order = signUp("99");
        // Kept to compare by identity at the end; any later money_pay request would be a different
        // record.
        StubBackend.Request lastPay = backend.last("/v1/order/money_pay");
        // Code 300 refuses the order with a message that is toasted as is.
        backend.put("/v1/order/make_order", 300, "名额已满", null);
        click(order, R.id.confirm_registration);
        waitFor(() -> "名额已满".equals(ShadowToast.getTextOfLatestToast()));
        // With no order made there is no pay layout.
        assertNull(shown(order, R.id.fragment_pay_layout_button));

        // A successful order follows, but the pay button is then pressed with no method chosen.
        backend.put("/v1/order/make_order", "{\"order_id\":\"o6\"}");
        click(order, R.id.confirm_registration);
        click(order, R.id.fragment_pay_layout_button);
        // The prompt is checked right after the click without waiting, so it appears at once.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // assertSame shows no new money_pay request was recorded.
        assertSame(lastPay, backend.last("/v1/order/money_pay"));
    }

    /** A free course's order is paid at once with no pay page. */
    @Test
    public void freeOrderIsPaidWithoutPayPage() {
        // Price "0" makes the course free.
        MakeOrderActivity order = signUp("0");
        backend.put("/v1/order/make_order", "{\"order_id\":\"o7\"}");
        click(order, R.id.confirm_registration);
        // make_order's o7 is paid right away without the pay button being pressed.
        waitFor(() -> backend.last("/v1/order/money_pay") != null && "o7".equals(backend.last("/v1/order/money_pay").params.get("order_id")));
        // The pay request carries no method type, unlike the "2" sent for the ali choice.
        assertEquals("", backend.last("/v1/order/money_pay").params.get("type"));
        assertNull(shown(order, R.id.fragment_pay_layout_button));
    }
}
