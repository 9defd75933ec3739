/*
 * Confirmation screen for joining a group course in one of two modes, appoint or enroll, chosen by
 * the isAppoint intent extra. onRefresh asks the presenter for the matching order preview. It
 * returns through setJoinAppointData or setJoinEnrollData, which fill the shared course and
 * student fields plus the mode-specific prices. Tapping confirm sets payStatus and has the
 * presenter post the matching order, and the returned OrderModel opens an OrderPayFragment. Event
 * 2005 shows a success toast, posts a refresh event and finishes; event 2047 repeats the confirm
 * step.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join;

import android.app.Instrumentation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpJoinAppoint;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.pay.OrderPayFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CollageCourseConfirmActivity extends WxActivtiy<HttpJoinAppoint, CollageCourseView, CollageCoursePresenter> implements CollageCourseView {
    @BindView(R.id.activity_make_order_head_trainee_num_tip)
    WxTextView activityMakeOrderHeadTraineeNumTip;
    @BindView(R.id.activity_make_order_head_trainee_layout)
    LinearLayout activityMakeOrderHeadTraineeLayout;
    @BindView(R.id.tv_confirm)
    WxTextView tvConfirm;
    @BindView(R.id.tv_all_price)
    WxTextView tvAllPrice;
    @BindView(R.id.ll_appoint)
    LinearLayout llAppoint;
    @BindView(R.id.ll_enroll)
    LinearLayout llEnroll;
    @BindView(R.id.tv_title)
    WxTextView tvTitle;
    @BindView(R.id.tv_teacher)
    WxTextView tvTeacher;
    @BindView(R.id.tv_time_start)
    WxTextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    WxTextView tvTimeEnd;
    @BindView(R.id.tv_address)
    WxTextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_join_price)
    WxTextView tvJoinPrice;
    @BindView(R.id.tv_appoint_price)
    WxTextView tvAppointPrice;
    @BindView(R.id.tv_left_money)
    WxTextView tvLeftMoney;
    @BindView(R.id.tv_surplus_count)
    WxTextView tvSurplusCount;
    @BindView(R.id.ll_join_price)
    LinearLayout llJoinPrice;
    /**
     * These reload views are looked up by hand in init rather than bound by ButterKnife;
     * viewReload shows or hides both together.
     */
    private LinearLayout llLoad;
    private LinearLayout llLoadRoot;

    /**
     * Appoint is the default mode, matching the default that getParamsFromBundle passes to
     * getBooleanExtra.
     */
    private boolean isAppoint = true;
    private String pk_order_id = "";
    private String course_id = "";
    /**
     * Stays false until the confirm button is tapped, and doConfirm returns early while it is
     * false. Event 2047 therefore cannot post an order until the user has confirmed once; nothing
     * in this class sets it back to false.
     */
    public boolean payStatus = false;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        isAppoint = getIntent().getBooleanExtra("isAppoint", true);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults of these fields.
        course_id = getIntent().getStringExtra("course_id");
        pk_order_id = getIntent().getStringExtra("pinke_order_id");
    }

    @Override
    protected void init() {
        super.init();
        // Relies on isAppoint having already been read from the intent in getParamsFromBundle, so
        // the title and button pick the right mode string.
        mTitleLayout.setAppTitle(isAppoint ? getString(R.string.collage_confirm_appoint) : getString(R.string.collage_confirm_enroll));
        tvConfirm.setText(isAppoint ? getString(R.string.collage_confirm_appoint) : getString(R.string.collage_confirm_enroll));

        llLoad =  (LinearLayout) findViewById(R.id.ll_load);
        llLoadRoot =  (LinearLayout) findViewById(R.id.ll_load_root);
        // Tapping the reload area retries the same mode-specific fetch through onRefresh.
        llLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The mode decides which preview request runs, and so which setJoin…Data callback fills
        // the screen.
        if (isAppoint) {
            getPresenter().getAppoint();
        }else {
            getPresenter().getJoinEnroll();
        }
    }

    @Override
    public CollageCoursePresenter createPresenter() {
        return new CollageCoursePresenter();
    }

    @Override
    public String setAppTitle() {
        return getString(isAppoint ? R.string.collage_confirm_appoint : R.string.collage_confirm_enroll);
    }


    @OnClick({R.id.tv_all_price, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Taps in quick succession are dropped before any state changes.
        if (Pub.isFastDoubleClick()) {
            return;
        }
        // tv_all_price is bound to this handler but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Setting the flag first lets doConfirm proceed now and whenever event 2047
                // arrives later.
                payStatus = true;
                doConfirm();
                break;
        }
    }

    protected void doConfirm() {
        if (!payStatus) {
            return;
        }
        if (isAppoint) {
            getPresenter().postAppointOrder();
        }else {
            getPresenter().postEnrollOrder();
        }
    }

    @Override
    public void setJoinAppointData(HttpJoinAppoint d) {
        // Appoint mode shows the order total as the per-person appoint price. The remaining count
        // defaults to 0 when empty; for example, a surplus of "3" shows 3人 (单账号限拍1人).
        setAppointVisibility(true);
        setCommonData(d);
        tvAllPrice.setPrice(d.getOrder_total());
        // The isEmpty check turns a null total into an empty string before it reaches
        // setAppointMoney.
        setAppointMoney(true, !TextUtils.isEmpty(d.getOrder_total()) ?  d.getOrder_total() : "");
        tvSurplusCount.setText((!TextUtils.isEmpty(d.getSurplus_count()) ?  d.getSurplus_count() : "0") + "人 (单账号限拍1人)");
    }

    /**
     * 拼课公共的数据
     */
    private void setCommonData(HttpJoinAppoint d) {
        if (d != null && d.getCourse_info() != null) {
            HttpJoinAppoint.HttpCourseDetailWrap wrap = d.getCourse_info();
            tvTitle.setText(wrap.getTitle());
            tvTeacher.setText(wrap.getTeacher_expand());
            // Both dates are parsed and formatted inside one try. If either one fails, both fields
            // fall back to the raw server strings, which overwrites a start time that was already
            // formatted.
            try {
                String time_start = DateUtil.formatDate(DateUtil.parseDate(wrap.getTime_start()), "yyyy年MM月dd日 HH:mm " + getString(R.string.collage_start_course));
                tvTimeStart.setText(time_start);
                String time_end = DateUtil.formatDate(DateUtil.parseDate(wrap.getTime_end()), "yyyy年MM月dd日 HH:mm " + getString(R.string.collage_finish_course));
                tvTimeEnd.setText(time_end);
            }catch (Exception e) {
                tvTimeStart.setText(wrap.getTime_start());
                tvTimeEnd.setText(wrap.getTime_end());
            }
            tvAddress.setText(wrap.getAddress());
            // An empty or missing collage price or remaining price shows as 0.
            tvJoinPrice.setPrice(!TextUtils.isEmpty(wrap.getCollage_money()) ? wrap.getCollage_money() : "0");
            // Resets the appoint price to black. In appoint mode setAppointMoney runs after this
            // and turns it yellow; in enroll mode setAppointMoney runs before this, so the price
            // ends up black either way.
            tvAppointPrice.setTextColor(Pub.FONT_COLOR_BLACK);
            tvLeftMoney.setPrice(!TextUtils.isEmpty(wrap.getLast_price()) ? wrap.getLast_price() : "0");
            tvLeftMoney.setTextColor(Pub.FONT_COLOR_YELLOW);
        }
        if (d != null && d.getStudent_info() != null) {
            tvName.setText(d.getStudent_info().getNickname());
            tvPhone.setText(d.getStudent_info().getMobile());
        }
    }

    /**
     * 设置金额
     */
    private void setAppointMoney(boolean isAppoint, String money) {
        // Appends the per-person suffix to whatever text setPrice produced, then styles by mode:
        // appoint is yellow, size 22 and not bold, while enroll is black, size 20 and fake-bold.
        tvAppointPrice.setPrice(money);
        tvAppointPrice.setText(tvAppointPrice.getText() + getString(R.string.collage_backslash_person));
        tvAppointPrice.setTextColor(isAppoint ? Pub.FONT_COLOR_YELLOW : Pub.FONT_COLOR_BLACK);
        tvAppointPrice.getPaint().setFakeBoldText(!isAppoint);
        tvAppointPrice.setTextSize(isAppoint ? 22 : 20);
    }

    @Override
    public void event(int code) {
        super.event(code);
        switch (code) {
            // On 2005, a mode-specific success toast is shown, a refresh event is posted, and this
            // screen closes.
            case 2005:
                if (isAppoint){
                    ToastTool.showShortToast(getContext(), getString(R.string.collage_appoint_success));
                }else {
                    ToastTool.showShortToast(getContext(), getString(R.string.collage_ecroll_success));
                }
                // Listeners on event_notify_onrefresh receive 2045 as the Integer parameter.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, 2045);
                EventWrapper.post(event);
                finish();
                break;
            // 2047 re-runs doConfirm, which posts an order again only if a confirm tap has already
            // set payStatus.
            case 2047:
                doConfirm();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_class_confirm;
    }

    /**
     * Exactly one of the enroll and appoint sections is visible at a time.
     */
    private void setAppointVisibility(boolean isAppoint){
        llEnroll.setVisibility(isAppoint ? LinearLayout.GONE : LinearLayout.VISIBLE);
        llAppoint.setVisibility(isAppoint ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }

    @Override
    public void setJoinEnrollData(HttpJoinAppoint d) {
        setAppointVisibility(false);
        // Front money is shown only when course_info exists; otherwise the appoint price keeps its
        // previous text and style.
        if (d.getCourse_info() != null){
            setAppointMoney(false, d.getCourse_info().getFront_money());
        }
        setCommonData(d);
        // 总价
        tvAllPrice.setPrice(d.getOrder_total());
    }

    @Override
    public void postAppointOrderId(OrderModel d) {
        // Appoint and enroll orders share the same payment flow built by getPayFragment.
        OrderPayFragment fragment = getPayFragment(d);
        addFragment(fragment, false);
    }

    @Override
    public void postEnrollOrderId(OrderModel d) {
        OrderPayFragment fragment = getPayFragment(d);
        addFragment(fragment, false);
    }

    @Override
    public void setOrderId(String order_id) {
    }


    private OrderPayFragment getPayFragment(OrderModel orderModel) {
        OrderPayFragment fragment = OrderPayFragment.newInstance(orderModel);
        fragment.setOnBackPressedListener(new OrderPayFragment.OnBackPressedListener() {
            @Override
            public void onBackPress() {
                // 模拟点击back键
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Back from the pay fragment becomes a real BACK key event sent
                            // through Instrumentation. This runs on a new thread because
                            // sendKeyDownUpSync cannot be called from the main thread, and the
                            // activity then handles it like a user pressing BACK.
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            // A failure is only printed, so the back press is simply lost.
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        return fragment;
    }

    @Override
    public void viewReload(boolean isShowReload) {
        // Both reload views toggle together; llLoad is the tappable retry area set up in init.
        llLoad.setVisibility(isShowReload ? LinearLayout.VISIBLE : LinearLayout.GONE);
        llLoadRoot.setVisibility(isShowReload ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }
}
