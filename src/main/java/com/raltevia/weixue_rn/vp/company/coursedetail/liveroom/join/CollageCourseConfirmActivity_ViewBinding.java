/*
 * Connects the group-course confirm-order layout to its activity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also wires the total-price and
 * confirm views to the activity's single click handler. unbind() reverses this by nulling every
 * field and detaching both listeners, so it runs once, after the constructor and before the
 * activity's views are dropped.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 拼课确认订单页的视图绑定
 */
public class CollageCourseConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null value afterwards marks the binding as cleared.
     */
    private CollageCourseConfirmActivity target;

    /**
     * Keeps the two clickable views so unbind() can detach their listeners without another lookup.
     */
    private View view2131297750;
    private View view2131297731;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs, or the required lookups fail.
     */
    public CollageCourseConfirmActivity_ViewBinding(CollageCourseConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollageCourseConfirmActivity_ViewBinding(final CollageCourseConfirmActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", WxTextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", WxTextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", WxTextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", WxTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", WxTextView.class);
        target.tvAppointPrice = Utils.findRequiredViewAsType(source, R.id.tv_appoint_price, "field 'tvAppointPrice'", WxTextView.class);
        target.tvJoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_join_price, "field 'tvJoinPrice'", WxTextView.class);
        target.llJoinPrice = Utils.findRequiredViewAsType(source, R.id.ll_join_price, "field 'llJoinPrice'", LinearLayout.class);
        target.tvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tvLeftMoney'", WxTextView.class);
        target.llEnroll = Utils.findRequiredViewAsType(source, R.id.ll_enroll, "field 'llEnroll'", LinearLayout.class);
        target.tvSurplusCount = Utils.findRequiredViewAsType(source, R.id.tv_surplus_count, "field 'tvSurplusCount'", WxTextView.class);
        target.llAppoint = Utils.findRequiredViewAsType(source, R.id.ll_appoint, "field 'llAppoint'", LinearLayout.class);
        target.activityMakeOrderHeadTraineeNumTip = Utils.findRequiredViewAsType(source, R.id.activity_make_order_head_trainee_num_tip, "field 'activityMakeOrderHeadTraineeNumTip'", WxTextView.class);
        target.activityMakeOrderHeadTraineeLayout = Utils.findRequiredViewAsType(source, R.id.activity_make_order_head_trainee_layout, "field 'activityMakeOrderHeadTraineeLayout'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        // Looked up as a plain View first so the same object can be both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice' and method 'onViewClicked'");
        target.tvAllPrice = Utils.castView(view, R.id.tv_all_price, "field 'tvAllPrice'", WxTextView.class);
        view2131297750 = view;
        // Clicks pass through the library's debouncing listener and reach onViewClicked with the
        // clicked view; both views share this handler, so the activity must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", WxTextView.class);
        view2131297731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws rather than silently succeeding.
        CollageCourseConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTeacher = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tvAddress = null;
        target.tvAppointPrice = null;
        target.tvJoinPrice = null;
        target.llJoinPrice = null;
        target.tvLeftMoney = null;
        target.llEnroll = null;
        target.tvSurplusCount = null;
        target.llAppoint = null;
        target.activityMakeOrderHeadTraineeNumTip = null;
        target.activityMakeOrderHeadTraineeLayout = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAllPrice = null;
        target.tvConfirm = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity through the
        // captured target.
        view2131297750.setOnClickListener(null);
        view2131297750 = null;
        view2131297731.setOnClickListener(null);
        view2131297731 = null;
    }
}
