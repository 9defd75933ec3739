/*
 * Binds the views and the click handler of CompanyLineCourseMakeOrderActivity in the ButterKnife
 * style. The constructor assigns four target fields from views found by id in source. It routes
 * buy_course clicks through a DebouncingOnClickListener to the activity's onClick. unbind undoes
 * all of this once.
 */
package com.raltevia.weixue_rn.vp.company.linecoursedetail.makeorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CompanyLineCourseMakeOrderActivity_ViewBinding implements Unbinder {
    private CompanyLineCourseMakeOrderActivity target;

    private View buyCourseView;

    public CompanyLineCourseMakeOrderActivity_ViewBinding(CompanyLineCourseMakeOrderActivity target) {
        // With no explicit source view, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyLineCourseMakeOrderActivity_ViewBinding(final CompanyLineCourseMakeOrderActivity target, View source) {
        this.target = target;
        // ButterKnife's required lookups throw when the id is missing or the view has the wrong
        // type, so a layout change surfaces here at bind time.
        target.mCourseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'mCourseImage'", WxImageView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", WxTextView.class);
        target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePrice'", WxTextView.class);
        target.mBuyCoursePrice =Utils.findRequiredViewAsType(source, R.id.buy_course_price, "field 'mBuyCoursePrice'", WxTextView.class);

        // The view is kept in a field so unbind can detach the listener later.
        buyCourseView = Utils.findRequiredView(source, R.id.buy_course, "method 'onClick'");
        buyCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyLineCourseMakeOrderActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails at once instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseImage = null;
        target.mCourseName = null;
        target.mCoursePrice = null;
        target.mBuyCoursePrice = null;
        // Removing the listener stops the anonymous class from keeping the activity reachable
        // through the button.
        buyCourseView.setOnClickListener(null);
        buyCourseView = null;
    }
}
