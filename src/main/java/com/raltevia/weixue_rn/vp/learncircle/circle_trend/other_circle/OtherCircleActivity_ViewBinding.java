/*
 * Binds each annotated view field of OtherCircleActivity to its view by id and clears the fields
 * again on unbind. Binding must run after the activity's layout is set, because every lookup
 * searches the decor view or the given source view. A view missing from the layout, or one of the
 * wrong type, makes its lookup throw, so a layout id and its field have to change together.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxGlideUserHeadView;

public class OtherCircleActivity_ViewBinding implements Unbinder {
  private OtherCircleActivity target;

  @UiThread
  public OtherCircleActivity_ViewBinding(OtherCircleActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCircleActivity_ViewBinding(OtherCircleActivity target, View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyJob = Utils.findRequiredViewAsType(source, R.id.tv_company_job, "field 'tvCompanyJob'", TextView.class);
    target.tvCourseLearn = Utils.findRequiredViewAsType(source, R.id.tv_course_learn, "field 'tvCourseLearn'", TextView.class);
    target.tvTotalCourse = Utils.findRequiredViewAsType(source, R.id.tv_total_course, "field 'tvTotalCourse'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'tvTotalPeople'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", WxGlideUserHeadView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.infoPhoneTabLayou, "field 'mTabLayout'", TabLayout.class);
    // layoutInfo is declared as a plain View, so it is looked up without a type cast.
    target.layoutInfo = Utils.findRequiredView(source, R.id.layout_shadow, "field 'layoutInfo'");
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.infoPhone_Fragment_pager, "field 'mViewPager'", ViewPager.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCircleActivity target = this.target;
    // A second unbind throws, and target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity stops holding the views after unbinding.
    target.tvCompany = null;
    target.tvJob = null;
    target.tvName = null;
    target.tvCompanyJob = null;
    target.tvCourseLearn = null;
    target.tvTotalCourse = null;
    target.llUserInfo = null;
    target.tvPosition = null;
    target.tvTotalPeople = null;
    target.ivHeadImage = null;
    target.mTabLayout = null;
    target.layoutInfo = null;
    target.ivCover = null;
    target.mViewPager = null;
    target.llHead = null;
  }
}
