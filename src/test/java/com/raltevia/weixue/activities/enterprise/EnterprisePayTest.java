/*
 * Drives the enterprise screens end to end under Robolectric, with a stubbed backend that answers
 * each path with canned JSON and records every request. Each test logs in through LoginActivity,
 * opens the enterprise home through EnterpriseTest.entHome with an admin profile, and then clicks
 * through fragments and child activities. Assertions check both the text the screens show and the
 * parameters of the requests they sent. Activities the code starts are caught with waitForStart
 * and then opened explicitly with open, and a picker's result is handed back by hand with
 * receiveResult. The field start separates the login's requests from the test's own, and
 * unpaidAgain resets PayTask after every test.
 */
package com.raltevia.weixue.activities.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.raltevia.weixue.activities.enterprise.EnterpriseTest.clickRow;
import static com.raltevia.weixue.activities.enterprise.EnterpriseTest.idle;
import static com.raltevia.weixue.activities.enterprise.EnterpriseTest.text;
import static com.raltevia.weixue.activities.enterprise.EnterpriseTest.tile;
import static com.raltevia.weixue.activities.enterprise.EnterpriseTest.top;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;


import com.alipay.sdk.app.PayTask;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.OrderDetailActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.fragment.enterprise.CellPhoneIdentificationFragment;
import com.raltevia.weixue.fragment.enterprise.ChangeDealPasswordFragment;
import com.raltevia.weixue.fragment.enterprise.EmployeeViewerFragment;
import com.raltevia.weixue.fragment.enterprise.EntHomeSettingFragment;
import com.raltevia.weixue.fragment.enterprise.EntLessonDetailsFragment;
import com.raltevia.weixue.fragment.enterprise.LearningCardDetailFragment;
import com.raltevia.weixue.fragment.enterprise.LearningCardInfoFragment;
import com.raltevia.weixue.fragment.enterprise.LessonListFragment;
import com.raltevia.weixue.fragment.enterprise.LessonRecordFragment;
import com.raltevia.weixue.fragment.enterprise.ResetDealPasswordFragment;
import com.raltevia.weixue.fragment.enterprise.SearchLessonFragment;
import com.raltevia.weixue.fragment.pay.CardResultFragment;
import com.raltevia.weixue.fragment.pay.CreateCardOrderFragment;
import com.raltevia.weixue.fragment.pay.CreateOrderFragment;
import com.raltevia.weixue.fragment.pay.EntOrderListFragment;
import com.raltevia.weixue.fragment.pay.OrderResultFragment;
import com.raltevia.weixue.fragment.pay.PayOrderFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * The enterprise's course selection, pay by learning card and deal password.
 * The enterprise home opens as in EnterpriseTest (its starters all pass a destination).
 */
public class EnterprisePayTest extends AppTest {

    /**
     * Profile JSON handed to EnterpriseTest.entHome by every test that goes through entHome(),
     * with is_admin and trade_pass both true.
     */
    private static final String ADMIN = "{\"is_admin\":true,\"trade_pass\":true}";

    /**
     * Number of backend requests recorded once login has finished. sent() scans only indices at or
     * above it, and entOrdersListUnpaidFirst skips that many requests, so requests made during
     * login never count as the test's own.
     */
    private int start;

    /**
     * Runs before every test, so each test starts from a logged-in state with start already set.
     */
    @Before
    public void login() {
        // Canned login reply; the stub must be in place before the button is clicked, because the
        // request goes out on the click.
        backend.put("/msi/login.php", "{\"user_id\":\"12\",\"name\":\"小明\",\"reg_stept\":0}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EdittextWithNum) login.findViewById(R.id.email)).setText("ming@example.com");
        ((EdittextWithNum) login.findViewById(R.id.password)).setText("secret");
        rearmTaps(login);
        login.findViewById(R.id.sign_in_button).performClick();
        // Blocks until the login screen starts its next activity. The returned intent is not
        // needed; this call only orders the steps so that start is read after login's requests are
        // in.
        waitForStart(login);
        start = backend.requests().size();
    }

    /**
     * Checks both search modes of the lesson list: the lesson search by keyword, and the service
     * search that opens a service's page.
     */
    @Test
    public void lessonListThenSearchFindsLessonsAndServices() {
        EnterpriseActivity ent = entHome();
        // Stubbed before the tile is clicked so that the list's first fetch gets this lesson.
        backend.put("/msi/list_ent_knowledge.php", "{\"lesson\":[{\"lesson_id\":\"9\",\"name\":\"管理课\",\"type\":\"O\"}],\"total_page\":\"1\",\"page_num\":\"1\"}");
        tile(ent, "企业选课");
        waitFor(() -> text(top(ent, LessonListFragment.class).getView(), "管理课") != null);

        // The search button in the title bar has no id here and is found by its drawable tag.
        ent.findViewById(android.R.id.content).findViewWithTag(R.drawable.search_icon_title).performClick();
        View search = top(ent, SearchLessonFragment.class).getView();
        // The stub is swapped before searching, so a different lesson name appearing proves that
        // the results come from the search fetch and not from the first list.
        backend.put("/msi/list_ent_knowledge.php", "{\"lesson\":[{\"lesson_id\":\"10\",\"name\":\"沟通课\",\"type\":\"V\"}],\"total_page\":\"1\",\"page_num\":\"1\"}");
        EditText field = search.findViewById(R.id.search_et);
        field.setText("沟通");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search, "沟通课") != null);
        // sent() returns the newest request to the path, which is the search one; its keyword is
        // the typed text.
        assertEquals("沟通", sent("/msi/list_ent_knowledge.php").params.get("keyword"));

        // The service search uses its own endpoint, and its reply is a bare JSON array rather than
        // an object.
        backend.put("/msi/full_search_serv.php", "[{\"serv_id\":\"61\",\"serv_name\":\"培训机构\",\"name\":\"王老师\"}]");
        ((Spinner) search.findViewById(R.id.ent_search_spinner)).setSelection(1);
        // Lets the spinner's selection callback run before the editor action, so the search goes
        // out in service mode.
        idle();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search, "培训机构") != null);
        ((View) text(search, "培训机构").getParent()).performClick();
        Intent service = waitForStart(ent);
        assertEquals(ServiceInfoActivity.class.getName(), service.getComponent().getClassName());
        // The service id reaches ServiceInfoActivity as the SERVICE_ID extra, taken from serv_id
        // "61" in the reply.
        assertEquals("61", service.getStringExtra("SERVICE_ID"));
    }

    /**
     * Picking a lesson type must refetch with that type and replace the rows rather than append to
     * them.
     */
    @Test
    public void lessonTypeFilterRefetchesAndReplacesTheList() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/list_ent_knowledge.php", "{\"lesson\":[{\"lesson_id\":\"9\",\"name\":\"管理课\",\"type\":\"V\"}],\"total_page\":\"1\",\"page_num\":\"1\"}");
        tile(ent, "企业选课");
        View list = top(ent, LessonListFragment.class).getView();
        waitFor(() -> text(list, "管理课") != null);
        // The first fetch carries no type filter at all.
        assertNull(sent("/msi/list_ent_knowledge.php").params.get("type"));

        backend.put("/msi/list_ent_knowledge.php", "{\"lesson\":[{\"lesson_id\":\"10\",\"name\":\"沟通课\",\"type\":\"O\"}],\"total_page\":\"1\",\"page_num\":\"1\"}");
        // The type chooser is the rb_time_choose view; clicking it opens a popup window.
        TextView type = list.findViewById(R.id.rb_time_choose);
        type.performClick();
        String offline = ent.getString(R.string.rb_servicelesson_alltypes_offlinelesson);
        // The popup is the newest window in WindowManagerGlobal, so the offline option is looked
        // up in the last window view.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        text(windows.get(windows.size() - 1), offline).performClick();
        waitFor(() -> text(list, "沟通课") != null);
        assertEquals("O", sent("/msi/list_ent_knowledge.php").params.get("type"));
        assertEquals(offline, type.getText().toString());
        // The earlier lesson being gone shows that the list was replaced, not extended.
        assertNull(text(list, "管理课"));
    }

    /**
     * Walks from the contacts tile to one employee and then to that employee's lesson records.
     */
    @Test
    public void employeeLessonRecordLists() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"21\",\"name\":\"张三\"}]");
        backend.put("/msi/view_ent_user.php", "{\"user_id\":\"21\",\"name\":\"张三\"}");
        backend.put("/msi/list_ent_user_lesson.php", "[{\"knowledge_id\":\"9\",\"knowledge_name\":\"管理课\",\"serv_name\":\"培训机构\",\"knowledge_type\":\"O\"}]");
        tile(ent, "通讯录");
        waitFor(() -> text(ent.getWindow().getDecorView(), "张三") != null);
        clickRow(ent.getWindow().getDecorView(), "张三");
        top(ent, EmployeeViewerFragment.class).getView().findViewById(R.id.ent_lesson_record).performClick();
        View record = top(ent, LessonRecordFragment.class).getView();
        waitFor(() -> text(record, "管理课") != null);
        // user_id comes from the clicked row, and ent_id "7" is the enterprise id that the other
        // tests also pass to EnterpriseActivity.
        assertEquals("21", sent("/msi/list_ent_user_lesson.php").params.get("user_id"));
        assertEquals("7", sent("/msi/list_ent_user_lesson.php").params.get("ent_id"));
    }

    /**
     * The order list's first tab is the unpaid one, and it fetches on opening.
     */
    @Test
    public void entOrdersListUnpaidFirst() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/my_ent_order.php", "{\"order\":[{\"order_id\":\"101\",\"name\":\"管理课\",\"ent_name\":\"企业\",\"pay_amount\":\"5000\"}]}");
        tile(ent, "订单");
        EntOrderListFragment orders = top(ent, EntOrderListFragment.class);
        // The tabs are child fragments; index 0 is the unpaid tab's page.
        View unpaid = orders.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> text(unpaid, "管理课") != null);
        // The first order request after login is checked here, not the newest one that sent()
        // would return, because the status under test belongs to the initial fetch.
        assertEquals("C", backend.requests().stream().skip(start).filter(r -> r.path.equals("/msi/my_ent_order.php")).findFirst().get().params.get("order_status"));
        assertEquals("1", sent("/msi/my_ent_order.php").params.get("page_num"));
    }

    /**
     * Opening the order list with WHICH_LIST set to HASPAY must check the paid tab rather than the
     * default one.
     */
    @Test
    public void paidOrdersOpenUnderThePaidTab() {
        EnterpriseActivity ent = open(EnterpriseActivity.class, new Intent(RuntimeEnvironment.getApplication(), EnterpriseActivity.class)
                .putExtra(EnterpriseActivity.KEY_ENTERPRISE_ID, "7").putExtra(EnterpriseActivity.KEY_DESTINATION, EnterpriseActivity.DESTINATION_ORDER_LIST)
                .putExtra("WHICH_LIST", "HASPAY"));
        RadioGroup tabs = top(ent, EntOrderListFragment.class).getView().findViewById(R.id.order_tabs_rb);
        assertEquals("已付款", ((RadioButton) tabs.findViewById(tabs.getCheckedRadioButtonId())).getText().toString());
    }

    /**
     * The full path for one lesson: pick it in the list, join from the lesson page, confirm the
     * order, pay by card, survive one wrong deal password, then read the result and the order
     * detail.
     */
    @Test
    public void lessonOrderPaysByCardWithDealPassword() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/list_ent_knowledge.php", "{\"lesson\":[{\"lesson_id\":\"9\",\"name\":\"管理课\",\"type\":\"O\"}],\"total_page\":\"1\",\"page_num\":\"1\"}");
        tile(ent, "企业选课");
        View list = top(ent, LessonListFragment.class).getView();
        waitFor(() -> text(list, "管理课") != null);
        // Canned replies for the lesson page's two fetches; the join button is then waited for
        // until it is actually shown.
        backend.put("/msi/view_serv_transaction_status.php", "{\"has_plan\":false}");
        backend.put("/msi/view_serv_lessond.php", "{\"lesson_id\":\"9\",\"name\":\"管理课\",\"type\":\"O\",\"price\":\"5000\",\"seller_id\":\"61\",\"can_buy\":true}");
        ((View) text(list, "管理课").getParent()).performClick();
        StudyLessonActivity lesson = open(StudyLessonActivity.class, waitForStart(ent));
        waitFor(() -> lesson.findViewById(R.id.join) != null && lesson.findViewById(R.id.join).isShown());
        lesson.findViewById(R.id.join).performClick();
        Intent create = waitForStart(lesson);
        // The enterprise flag must reach the order screen, which fetches view_ent_order with it.
        assertEquals(true, create.getBooleanExtra(CreateOrderActivity.ISFROMENT, false));

        backend.put("/msi/view_ent_order.php", "{\"product_id\":\"9\",\"name\":\"管理课\",\"type\":\"O\",\"price\":\"5000\",\"serv_id\":\"61\",\"ent_id\":\"7\","
                + "\"seller_name\":\"明德培训\",\"address\":\"三楼\",\"start_time\":\"12-20 09:00\",\"end_time\":\"12-20 17:00\"}");
        CreateOrderActivity order = open(CreateOrderActivity.class, create);
        View sure = top(order, CreateOrderFragment.class).getView();
        // The price "5000" is shown as "50.0", so the view divides the stored amount by 100. The
        // wait also makes sure the reply has been applied before the fields are read.
        waitFor(() -> "50.0".equals(((TextView) sure.findViewById(R.id.total_price_num_tv)).getText().toString()));
        // the offline lesson's seller, place and times
        assertEquals("明德培训", textOf(sure, R.id.company_tv));
        assertEquals("三楼", textOf(sure, R.id.address_tv));
        // The start and end times are joined as "start ~ end".
        assertEquals("12-20 09:00 ~ 12-20 17:00", textOf(sure, R.id.time_tv));
        assertEquals("9", sent("/msi/view_ent_order.php").params.get("product_id"));
        // add_ent_order answers order_id_scope 101, which becomes the order_id of the later
        // view_pay and pay_by_card requests.
        backend.put("/msi/add_ent_order.php", "{\"order_id_scope\":\"101\"}");
        // A single card with last_num 3; the pay screen shows it with a remaining count of 3.
        backend.put("/msi/view_pay.php", "{\"use_card\":true,\"trade_pass\":true,\"cards\":[{\"card_id\":\"71\",\"last_num\":3,\"mumber\":\"1\"}]}");
        sure.findViewById(R.id.pay_bt).performClick();
        View pay = top(order, PayOrderFragment.class).getView();
        waitFor(() -> text(pay, "学习卡（剩余 3 次）") != null);
        assertEquals("101", sent("/msi/view_pay.php").params.get("order_id"));

        // Status 300 with code -10645 gives a toast of the server message plus a retry suffix, and
        // the password dialog stays open, so the next enterPassword finds it without another click
        // on pay.
        backend.put("/msi/pay_by_card.php", 300, "交易密码错误", "{\"code\":\"-10645\"}");
        pay.findViewById(R.id.makesure_pay_bt).performClick();
        enterPassword("111111");
        waitFor(() -> "交易密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // The card and the order are sent together with the password on each attempt.
        assertEquals("111111", sent("/msi/pay_by_card.php").params.get("trade_pass"));
        assertEquals("71", sent("/msi/pay_by_card.php").params.get("card_id"));
        assertEquals("101", sent("/msi/pay_by_card.php").params.get("order_id"));

        // A data value of "null" with the default status counts as success and moves on to the
        // result screen.
        backend.put("/msi/pay_by_card.php", "null");
        // goods_quantity 2 and card_pay 2 drive the result's card counts below: 1 card per head, 2
        // in total.
        backend.put("/msi/details_ent_order.php", "{\"order_id\":\"101\",\"order_num\":\"N101\",\"name\":\"管理课\",\"type\":\"O\",\"order_status\":\"P\","
                + "\"time\":\"2026-12-16 10:00\",\"seller_name\":\"明德培训\",\"pay_amount\":\"100.00\",\"goods_amount\":\"5000\","
                + "\"goods_quantity\":\"2\",\"pay\":{\"pay_type\":\"C\",\"card_pay\":2},\"product_remark\":{\"remark\":[{\"address\":\"三楼\"}]}}");
        enterPassword("123456");
        View result = top(order, OrderResultFragment.class).getView();
        waitFor(() -> text(result, "N101") != null && text(result, "三楼") != null);
        assertNotNull(text(result, "报名成功"));
        assertEquals("2026-12-16 10:00", textOf(result, R.id.order_time_tv));
        assertEquals("明德培训", textOf(result, R.id.company_tv));
        // paid by card: a card a head as the price, two cards in all
        assertEquals("1张", textOf(result, R.id.lesson_price_tv));
        assertNotNull(text(result, "2张"));
        assertEquals("123456", sent("/msi/pay_by_card.php").params.get("trade_pass"));

        // cancel_bt on the result screen opens OrderDetailActivity for the same order.
        result.findViewById(R.id.cancel_bt).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, waitForStart(order));
        View page = detail.findViewById(android.R.id.content);
        // The detail page puts a label prefix before the order number and the time, unlike the
        // result screen.
        waitFor(() -> "订单编号：N101".equals(textOf(page, R.id.order_number_tv)));
        assertEquals("购买时间：2026-12-16 10:00", textOf(page, R.id.order_time_tv));
        assertEquals("明德培训", textOf(page, R.id.company_tv));
        assertEquals("三楼", textOf(page, R.id.address_tv));
        assertEquals("1张", textOf(page, R.id.lesson_price_tv));
    }

    /**
     * The change path: settings, then reset, then "remember old password", with the old, new and
     * confirm fields all filled in.
     */
    @Test
    public void dealPasswordChangedWithTheOldOne() {
        EnterpriseActivity ent = resetDealPassword();
        top(ent, ResetDealPasswordFragment.class).getView().findViewById(R.id.reset_dealpaw_remember_ll).performClick();
        View change = top(ent, ChangeDealPasswordFragment.class).getView();
        // The old-password row is visible only on this path; the phone-reset path hides it.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ent_change_deal_password_old_ll).getVisibility());
        ((EditText) change.findViewById(R.id.ent_change_deal_password_old_et)).setText("111111");
        ((EditText) change.findViewById(R.id.ent_change_deal_password_new_et)).setText("222222");
        ((EditText) change.findViewById(R.id.ent_change_deal_password_sure_et)).setText("222222");
        change.findViewById(R.id.ent_change_deal_password_sure_btn).performClick();
        waitFor(() -> "交易密码修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("111111", sent("/msi/update_ent_tradepass.php").params.get("old_pass"));
        assertEquals("222222", sent("/msi/update_ent_tradepass.php").params.get("trade_pass"));
        assertEquals("7", sent("/msi/update_ent_tradepass.php").params.get("ent_id"));
        // After success the settings fragment is expected back on top.
        top(ent, EntHomeSettingFragment.class);
    }

    /**
     * The forgotten path: a phone and SMS code first, then a new password without the old one.
     */
    @Test
    public void forgottenDealPasswordResetByPhoneCode() {
        EnterpriseActivity ent = resetDealPassword();
        top(ent, ResetDealPasswordFragment.class).getView().findViewById(R.id.reset_dealpaw_forget_ll).performClick();
        View phone = top(ent, CellPhoneIdentificationFragment.class).getView();
        ((EditText) phone.findViewById(R.id.ent_cellphone_identification_first_et)).setText("13800138000");
        phone.findViewById(R.id.ent_acquire_message_authentication_code_btn).performClick();
        waitFor(() -> "正在获取验证码，请稍后！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138000", sent("/msi/send_sms_vcode.php").params.get("phone"));
        // The code request carries type "t", along with the phone number.
        assertEquals("t", sent("/msi/send_sms_vcode.php").params.get("type"));

        ((EditText) phone.findViewById(R.id.ent_cellphone_identification_second_et)).setText("4321");
        phone.findViewById(R.id.ent_cellphone_identification_nextstep_btn).performClick();
        View change = top(ent, ChangeDealPasswordFragment.class).getView();
        // The next step already sends reset_tradepass with the code but without trade_pass. The
        // code is checked first, and the same endpoint is called again later with the new
        // password.
        assertNull(sent("/msi/reset_tradepass.php").params.get("trade_pass"));
        // The old-password row is GONE on this path, because the SMS code stands in for it.
        assertEquals(View.GONE, change.findViewById(R.id.ent_change_deal_password_old_ll).getVisibility());
        ((EditText) change.findViewById(R.id.ent_change_deal_password_new_et)).setText("333333");
        ((EditText) change.findViewById(R.id.ent_change_deal_password_sure_et)).setText("333333");
        change.findViewById(R.id.ent_change_deal_password_sure_btn).performClick();
        waitFor(() -> "交易密码修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4321", sent("/msi/reset_tradepass.php").params.get("code"));
        assertEquals("333333", sent("/msi/reset_tradepass.php").params.get("trade_pass"));
        assertEquals("7", sent("/msi/reset_tradepass.php").params.get("ent_id"));
        // Success returns to the settings fragment as well.
        top(ent, EntHomeSettingFragment.class);
    }

    /**
     * The order total follows the number of picked staff: 1 person gives "50.0", and after 2 are
     * picked it gives "100.0".
     */
    @Test
    public void orderConfirmTakesPickedStaffAndSubmits() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/view_ent_order.php", "{\"product_id\":\"9\",\"name\":\"管理课\",\"type\":\"O\",\"price\":\"5000\",\"serv_id\":\"61\",\"ent_id\":\"7\"}");
        // The order screen as a lesson's buy button opens it from the enterprise (LessonDetailPresenter.buyLessonToCreate).
        CreateOrderActivity order = open(CreateOrderActivity.class, new Intent(ent, CreateOrderActivity.class)
                .putExtra("PRODUCTED_ID", "9").putExtra("SERVICEID", "61").putExtra(CreateOrderActivity.ISFROMENT, true));
        View sure = top(order, CreateOrderFragment.class).getView();
        TextView total = sure.findViewById(R.id.total_price_num_tv);
        waitFor(() -> "50.0".equals(total.getText().toString()));
        sure.findViewById(R.id.choose_join_people_tv).performClick();
        Intent choose = waitForStart(order);
        // The staff picker is an EnterpriseActivity that gets the same enterprise id "7" as the
        // order.
        assertEquals("7", choose.getStringExtra(EnterpriseActivity.KEY_ENTERPRISE_ID));

        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"21\",\"name\":\"张三\"},{\"user_id\":\"22\",\"name\":\"李四\"}]");
        EnterpriseActivity picker = open(EnterpriseActivity.class, choose);
        waitFor(() -> text(picker.getWindow().getDecorView(), "李四") != null);
        // Both rows are clicked, and the confirm button's label then shows the count, (2).
        clickRow(picker.getWindow().getDecorView(), "张三");
        clickRow(picker.getWindow().getDecorView(), "李四");
        text(picker.getWindow().getDecorView(), "确定(2)").performClick();
        // The picker and the order screen were built separately, so the picker's result code and
        // intent are passed to the order screen by hand.
        shadowOf(order).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "100.0".equals(total.getText().toString()));

        backend.put("/msi/add_ent_order.php", "{\"order_id_scope\":\"101\"}");
        // On this screen cancel_bt is the button that submits the order and opens its detail with
        // GETORDERID set to the new id.
        sure.findViewById(R.id.cancel_bt).performClick();
        Intent detail = waitForStart(order);
        assertEquals("101", detail.getStringExtra("GETORDERID"));
        // The contact ids are sent comma-joined under one array key; they are compared as sets, so
        // their order does not matter.
        assertEquals(java.util.Set.of("21", "22"), java.util.Set.of(sent("/msi/add_ent_order.php").params.get("contacts_id_scope[]").split(",")));
        assertEquals("9", sent("/msi/add_ent_order.php").params.get("product_id[]"));
    }

    /**
     * An offline plan with apply_num 2 but only 1 student shows a second, empty slot and a link to
     * fill it in.
     */
    @Test
    public void offlinePlanPlaceIsFilledWithAPickedEmployee() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/list_ent_learn_plan.php", "{\"plan\":[{\"plan_id\":\"51\",\"lesson_name\":\"管理课\",\"lesson_type\":\"O\"}],\"total_page\":\"1\"}");
        backend.put("/msi/view_ent_learn_plan.php", "{\"plan_id\":\"51\",\"lesson_name\":\"管理课\",\"lesson_type\":\"O\",\"apply_num\":\"2\","
                + "\"student\":[{\"user_id\":\"21\",\"name\":\"张三\",\"status\":\"0\"}]}");
        tile(ent, "学习计划");
        waitFor(() -> text(ent.getWindow().getDecorView(), "管理课") != null);
        clickRow(ent.getWindow().getDecorView(), "管理课");
        View plan = top(ent, EntLessonDetailsFragment.class).getView();
        waitFor(() -> text(plan, "张三") != null && text(plan, "上课人员2：") != null);
        text(plan, "请补全人员信息 >>").performClick();
        Intent pick = waitForStart(ent);
        // The fill-in link opens the employee picker in single-select mode.
        assertEquals(true, pick.getBooleanExtra(EnterpriseActivity.KEY_SINGLE_SELECT_EMPLOYEE, false));

        backend.put("/msi/select_ent_user.php", "[{\"user_id\":\"22\",\"name\":\"李四\"}]");
        EnterpriseActivity picker = open(EnterpriseActivity.class, pick);
        waitFor(() -> text(picker.getWindow().getDecorView(), "李四") != null);
        clickRow(picker.getWindow().getDecorView(), "李四");
        // A single click in the picker is enough: it posts add_student_info itself and finishes,
        // with no confirm button.
        waitFor(() -> sent("/msi/add_student_info.php") != null && picker.isFinishing());
        assertEquals("51", sent("/msi/add_student_info.php").params.get("plan_id"));
        assertEquals("22", sent("/msi/add_student_info.php").params.get("user_id"));
    }

    /**
     * From the learning card page, the lesson a card was spent on opens that plan's details.
     */
    @Test
    public void cardSpendingOpensThePlanItPaidFor() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/list_ent_card_home.php", "{\"list\":[{\"serv_id\":\"61\",\"serv_name\":\"机构卡\",\"last_num\":3}],\"total_page\":1}");
        // An empty bought-cards list, so that only the spending list has rows.
        backend.put("/msi/list_ent_buy_card.php", "{\"card\":[],\"total_page\":0}");
        backend.put("/msi/list_ent_use_card.php", "{\"list\":[{\"plan_id\":\"52\",\"lesson_name\":\"沟通课\",\"lesson_type\":\"V\",\"student_num\":2}],\"total_page\":1}");
        backend.put("/msi/view_ent_learn_plan.php", "{\"plan_id\":\"52\",\"lesson_name\":\"沟通课\",\"lesson_type\":\"V\",\"apply_num\":\"2\","
                + "\"student\":[{\"user_id\":\"21\",\"name\":\"张三\",\"status\":\"1\"},{\"user_id\":\"22\",\"name\":\"李四\",\"status\":\"2\"}]}");
        tile(ent, "学习卡");
        waitFor(() -> text(ent.getWindow().getDecorView(), "机构卡") != null);
        clickRow(ent.getWindow().getDecorView(), "机构卡");
        View cards = top(ent, LearningCardDetailFragment.class).getView();
        waitFor(() -> text(cards, "沟通课") != null);
        View row = text(cards, "沟通课");
        // Climbs up from the lesson name until reaching the row view that holds the people button.
        while (row.findViewById(R.id.ent_lesson_people) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ent_lesson_people).performClick();
        View plan = top(ent, EntLessonDetailsFragment.class).getView();
        waitFor(() -> text(plan, "李四") != null && text(plan, "张三") != null);
        assertEquals("52", sent("/msi/view_ent_learn_plan.php").params.get("plan_id"));
        // Two students fill apply_num 2, so no fill-in link is shown.
        assertNull(text(plan, "请补全人员信息 >>"));
    }

    /**
     * With no usable card, the link in the notice opens the card mall. A card bought there fails
     * once, is paid again and succeeds, and its order detail shows the card's terms.
     */
    @Test
    public void noCardLinkOpensMallItsAboutPageAndCardBuyShowsFailureThenOrder() {
        EnterpriseActivity ent = entHome();
        // An empty cards array makes the pay screen show the no-card notice in soon_buy_tv.
        backend.put("/msi/view_pay.php", "{\"use_card\":true,\"trade_pass\":true,\"cards\":[]}");
        CreateOrderActivity order = open(CreateOrderActivity.class, payIntent(ent));
        TextView buy = top(order, PayOrderFragment.class).getView().findViewById(R.id.soon_buy_tv);
        waitFor(() -> buy.isShown() && buy.getText().toString().startsWith("您当前暂无支持购买该课程的学习卡"));
        ((Spanned) buy.getText()).getSpans(0, buy.length(), ClickableSpan.class)[0].onClick(buy);
        Intent mallIntent = waitForStart(order);
        // The mall intent gets the service and lesson ids that payIntent passed in, "61" and "9".
        assertEquals("61", mallIntent.getStringExtra("service"));
        assertEquals("9", mallIntent.getStringExtra("lessonId"));

        backend.put("/msi/list_learn_card.php", "{\"card\":[{\"card_id\":71,\"card_name\":\"十次卡\",\"card_num\":10,\"price\":\"10000\"}]}");
        LearningCardMallActivity mall = open(LearningCardMallActivity.class, mallIntent);
        waitFor(() -> text(mall.getWindow().getDecorView(), "十次卡") != null);
        mall.findViewById(android.R.id.content).findViewWithTag(R.drawable.nav_btn_about).performClick();
        View about = top(mall, LearningCardInfoFragment.class).getView();
        assertEquals(mall.getString(R.string.learning_card_introduce), ((TextView) about.findViewById(R.id.title)).getText().toString());
        // Pops the about page so that the mall's own buy button is reachable again.
        mall.getSupportFragmentManager().popBackStackImmediate();

        mall.findViewById(R.id.ent_card_buy).performClick();
        // Stubbed after the buy click but before the order screen is opened, which is when these
        // requests go out.
        backend.put("/msi/view_learn_card.php", "{\"card_id\":\"71\",\"card_name\":\"十次卡\",\"card_num\":10,\"price\":\"10000\"}");
        backend.put("/msi/add_ent_learn_card.php", "{\"order_id\":\"81\"}");
        backend.put("/msi/pay.php", "{\"out_id\":81,\"notify_url\":\"http://pay.example/notify\"}");
        backend.put("/msi/details_ent_order.php", "{\"order_id\":\"81\",\"order_num\":\"N81\",\"name\":\"十次卡\",\"pay_amount\":\"10000\"}");
        CreateOrderActivity card = open(CreateOrderActivity.class, waitForStart(mall));
        View sure = top(card, CreateCardOrderFragment.class).getView();
        waitFor(() -> text(sure, "十次卡") != null);
        sure.findViewById(R.id.makesure_pay_bt).performClick();
        // PayTask has not been given a success answer yet in this test, so this payment ends on
        // the failed card result.
        top(card, PayOrderFragment.class).getView().findViewById(R.id.makesure_pay_bt).performClick();
        View result = top(card, CardResultFragment.class).getView();
        waitFor(() -> text(result, "N81") != null);
        assertEquals("81", sent("/msi/details_ent_order.php").params.get("order_id"));
        assertNotNull(text(result, "购买失败"));
        text(result, "重新支付").performClick();
        // Paying again goes back to PayOrderFragment for the same order, 81.
        assertEquals("81", top(card, PayOrderFragment.class).getArguments().getString(PayOrderFragment.ORDER_ID));

        // paid this time: the card order's detail shows its package, validity and seller
        backend.put("/msi/details_ent_order.php", "{\"order_id\":\"81\",\"order_num\":\"N81\",\"name\":\"十次卡\",\"pay_amount\":\"10000\",\"type\":\"C\","
                + "\"order_status\":\"S\",\"card_package\":\"10\",\"over_time\":\"365\",\"seller_name\":\"明德培训\",\"pay\":{\"pay_type\":\"A\"}}");
        // From here PayTask answers with the value that the result screen treats as success;
        // unpaidAgain undoes this after the test.
        PayTask.answer("9000");
        top(card, PayOrderFragment.class).getView().findViewById(R.id.makesure_pay_bt).performClick();
        waitFor(() -> top(card, CardResultFragment.class) != null && text(top(card, CardResultFragment.class).getView(), "购买成功") != null);
        top(card, CardResultFragment.class).getView().findViewById(R.id.check_order).performClick();
        View page = open(OrderDetailActivity.class, waitForStart(card)).findViewById(android.R.id.content);
        // card_package "10" is shown as a count of cards times uses, and over_time "365" as a
        // validity of 365 days.
        waitFor(() -> "10张*次".equals(textOf(page, R.id.introudce_tv)));
        assertEquals("有效期365天", textOf(page, R.id.lesson_teacher_tv));
        assertEquals("明德培训", textOf(page, R.id.company_tv));
    }

    /**
     * An empty password is refused locally; the dialog's forgot link opens the enterprise reset
     * screen, and nothing is paid.
     */
    @Test
    public void cardPayAsksPasswordAndForgottenOneOpensReset() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/view_pay.php", "{\"use_card\":true,\"trade_pass\":true,\"cards\":[{\"card_id\":\"71\",\"last_num\":3,\"mumber\":\"1\"}]}");
        CreateOrderActivity order = open(CreateOrderActivity.class, payIntent(ent));
        View pay = top(order, PayOrderFragment.class).getView();
        waitFor(() -> text(pay, "学习卡（剩余 3 次）") != null);
        pay.findViewById(R.id.makesure_pay_bt).performClick();
        // An empty string exercises the local check, which shows a toast before any request.
        enterPassword("");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_forget_password_zone_tv).performClick();
        Intent reset = waitForStart(order);
        // The reset intent targets DESTINATION_DEL_PASSWORD for enterprise "7", and opening it
        // lands on ResetDealPasswordFragment.
        assertEquals(EnterpriseActivity.DESTINATION_DEL_PASSWORD, reset.getIntExtra(EnterpriseActivity.KEY_DESTINATION, 0));
        assertEquals("7", reset.getStringExtra(EnterpriseActivity.KEY_ENTERPRISE_ID));
        top(open(EnterpriseActivity.class, reset), ResetDealPasswordFragment.class);
        // No card payment was attempted at any point in this flow.
        assertNull(sent("/msi/pay_by_card.php"));
    }

    /**
     * With three cards listed, tapping the one with 5 left must send its id, 72.
     */
    @Test
    public void cardPaymentUsesThePickedCard() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/view_pay.php", "{\"use_card\":true,\"trade_pass\":true,\"cards\":[{\"card_id\":\"71\",\"last_num\":3,\"mumber\":\"1\"},"
                + "{\"card_id\":\"72\",\"last_num\":5,\"mumber\":\"1\"},{\"card_id\":\"73\",\"last_num\":2,\"mumber\":\"1\"}]}");
        CreateOrderActivity order = open(CreateOrderActivity.class, payIntent(ent));
        View pay = top(order, PayOrderFragment.class).getView();
        waitFor(() -> text(pay, "学习卡（剩余 5 次）") != null);
        text(pay, "学习卡（剩余 5 次）").performClick();
        // The wrong-password reply only stops the flow once the request has been recorded.
        backend.put("/msi/pay_by_card.php", 300, "交易密码错误", "{\"code\":\"-10645\"}");
        pay.findViewById(R.id.makesure_pay_bt).performClick();
        enterPassword("123456");
        waitFor(() -> "交易密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("72", sent("/msi/pay_by_card.php").params.get("card_id"));
    }

    /**
     * A refusal with code -10650 ends on the failed result page.
     */
    @Test
    public void refusedCardPayShowsTheFailedResult() {
        refusedCardPay("{\"code\":\"-10650\"}");
    }

    /**
     * A refusal with no data at all also ends on the failed result page.
     */
    @Test
    public void cardPayRefusedWithoutACodeShowsTheFailure() {
        refusedCardPay(null);
    }

    /**
     * Shared body for the two refusals above: a status 300 reply whose data is either the given
     * code or null. Unlike -10645, the flow leaves the dialog and shows the failed result for
     * order 101.
     */
    private void refusedCardPay(String data) {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/view_pay.php", "{\"use_card\":true,\"trade_pass\":true,\"cards\":[{\"card_id\":\"71\",\"last_num\":3,\"mumber\":\"1\"}]}");
        CreateOrderActivity order = open(CreateOrderActivity.class, payIntent(ent));
        View pay = top(order, PayOrderFragment.class).getView();
        waitFor(() -> text(pay, "学习卡（剩余 3 次）") != null);
        backend.put("/msi/pay_by_card.php", 300, "学习卡次数不足", data);
        backend.put("/msi/details_ent_order.php", "{\"order_id\":\"101\",\"order_num\":\"N101\",\"type\":\"V\"}");
        pay.findViewById(R.id.makesure_pay_bt).performClick();
        enterPassword("123456");
        View result = top(order, OrderResultFragment.class).getView();
        waitFor(() -> text(result, "N101") != null && text(result, "报名失败") != null);
    }

    /**
     * With trade_pass false, the pay dialog asks for a new password twice. A mismatch is refused
     * locally; a match first saves the password, then pays with it.
     */
    @Test
    public void firstCardPaySetsTheDealPassword() {
        EnterpriseActivity ent = entHome();
        backend.put("/msi/view_pay.php", "{\"use_card\":true,\"trade_pass\":false,\"cards\":[{\"card_id\":\"71\",\"last_num\":3,\"mumber\":\"1\"}]}");
        CreateOrderActivity order = open(CreateOrderActivity.class, payIntent(ent));
        View pay = top(order, PayOrderFragment.class).getView();
        waitFor(() -> text(pay, "学习卡（剩余 3 次）") != null);
        pay.findViewById(R.id.makesure_pay_bt).performClick();
        // The same dialog stays open across both attempts, so its decor view is read once and
        // reused.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_content_zone_secondline_et)).setText("654321");
        enterPassword("123456");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch never reaches the backend.
        assertNull(sent("/msi/add_ent_tradepass.php"));

        backend.put("/msi/details_ent_order.php", "{\"order_id\":\"101\",\"order_num\":\"N101\",\"type\":\"V\"}");
        ((EditText) dialog.findViewById(R.id.dialog_content_zone_secondline_et)).setText("123456");
        enterPassword("123456");
        View result = top(order, OrderResultFragment.class).getView();
        waitFor(() -> text(result, "N101") != null);
        // The confirmed value is sent as affirm_pass, and the same value then goes out as
        // pay_by_card's trade_pass.
        assertEquals("123456", sent("/msi/add_ent_tradepass.php").params.get("affirm_pass"));
        assertEquals("123456", sent("/msi/pay_by_card.php").params.get("trade_pass"));
    }

    /**
     * The local and server checks of both deal password paths: an empty phone, an empty code, a
     * wrong code and a mismatched new password.
     */
    @Test
    public void dealPasswordStepsCheckTheirInput() {
        EnterpriseActivity ent = resetDealPassword();
        top(ent, ResetDealPasswordFragment.class).getView().findViewById(R.id.reset_dealpaw_forget_ll).performClick();
        View phone = top(ent, CellPhoneIdentificationFragment.class).getView();
        phone.findViewById(R.id.ent_acquire_message_authentication_code_btn).performClick();
        // With the phone empty, the code button only shows a toast.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.ent_cellphone_identification_first_et)).setText("13800138000");
        phone.findViewById(R.id.ent_cellphone_identification_nextstep_btn).performClick();
        // With a phone but no code, the next step only shows a toast.
        assertEquals("手机号和验证码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(sent("/msi/send_sms_vcode.php"));
        assertNull(sent("/msi/reset_tradepass.php"));

        // A server refusal of the code shows its message and leaves the phone fragment on top.
        backend.put("/msi/reset_tradepass.php", 300, "验证码错误", null);
        ((EditText) phone.findViewById(R.id.ent_cellphone_identification_second_et)).setText("0000");
        phone.findViewById(R.id.ent_cellphone_identification_nextstep_btn).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        top(ent, CellPhoneIdentificationFragment.class);

        // Returns to the reset choice so that the other path can be checked in the same test.
        ent.getSupportFragmentManager().popBackStackImmediate();
        top(ent, ResetDealPasswordFragment.class).getView().findViewById(R.id.reset_dealpaw_remember_ll).performClick();
        View change = top(ent, ChangeDealPasswordFragment.class).getView();
        ((EditText) change.findViewById(R.id.ent_change_deal_password_new_et)).setText("222222");
        ((EditText) change.findViewById(R.id.ent_change_deal_password_sure_et)).setText("333333");
        change.findViewById(R.id.ent_change_deal_password_sure_btn).performClick();
        // A mismatched new password is refused before update_ent_tradepass is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(sent("/msi/update_ent_tradepass.php"));
    }

    /** The pay screen as an order's detail opens it for an unpaid enterprise order. */
    private static Intent payIntent(EnterpriseActivity ent) {
        // WOWHERE set to TOPAY opens the order screen straight on PayOrderFragment for order 101,
        // with the price given as the string "50.00".
        return new Intent(ent, CreateOrderActivity.class).putExtra("PRODUCTED_ID", "9").putExtra("SERVICEID", "61")
                .putExtra("WOWHERE", CreateOrderActivity.TOPAY).putExtra("ORDER_ID", "101").putExtra("ORDER_NAME", "管理课")
                .putExtra(CreateOrderActivity.ISFROMENT, true).putExtra("ORDER_PRICE", "50.00");
    }

    /**
     * Opens settings through the title bar's tagged icon and clicks the deal password item.
     * ResetDealPasswordFragment is then left on top for the caller.
     */
    private EnterpriseActivity resetDealPassword() {
        EnterpriseActivity ent = entHome();
        ent.findViewById(android.R.id.content).findViewWithTag(R.drawable.top_white_setting).performClick();
        TextView password = top(ent, EntHomeSettingFragment.class).getView().findViewById(R.id.ent_home_setting_password_tv);
        // With the ADMIN profile the settings item reads as the reset entry.
        assertEquals("重置交易密码", password.getText().toString());
        password.performClick();
        return ent;
    }

    /**
     * Restores PayTask's answer after every test, so a success set in one test does not carry over
     * into another.
     */
    @After
    public void unpaidAgain() {
        PayTask.answer("6001");
    }

    /**
     * Fills and confirms whichever dialog is newest. It waits for it to show first, because the
     * dialog appears only after the pay click is handled.
     */
    private static void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(dialog::isShowing);
        View root = dialog.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.dialog_content_zone_firstline_et)).setText(password);
        root.findViewById(R.id.dialog_sure).performClick();
    }

    /** The last request to the path this test sent. */
    private backend.StubBackend.Request sent(String path) {
        // Scans from the newest request down to start; null means this test never sent to the
        // path, which several tests assert.
        List<backend.StubBackend.Request> requests = backend.requests();
        for (int i = requests.size() - 1; i >= start; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /**
     * Every test except paidOrdersOpenUnderThePaidTab opens the home through here, with the ADMIN
     * profile.
     */
    private static EnterpriseActivity entHome() {
        return EnterpriseTest.entHome(ADMIN);
    }
}
