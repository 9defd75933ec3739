/*
 * Connects CourseTagActivity's view fields to the views in its layout and sends clicks on the city
 * header and the error area to onViewClicked. The constructor fills every field by id and keeps
 * the two clickable views in fields so unbind can detach their listeners. unbind then clears all
 * of these references and may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.company.enroll.tag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class CourseTagActivity_ViewBinding implements Unbinder {
  private CourseTagActivity target;

  private View headCityView;

  private View contentView;

  /**
   * Searches the activity's window decor view.
   */
  public CourseTagActivity_ViewBinding(CourseTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseTagActivity_ViewBinding(final CourseTagActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or has the
    // wrong type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TitleLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.course_enroll_fragment_head_city_tv, "field 'cityTv'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.course_enroll_fragment_head_city, "field 'courseEnrollFragmentHeadCity' and method 'onViewClicked'");
    target.courseEnrollFragmentHeadCity = Utils.castView(view, R.id.course_enroll_fragment_head_city, "field 'courseEnrollFragmentHeadCity'", LinearLayout.class);
    headCityView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap opens the
    // city picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", WxTextView.class);
    target.secondEmptyText = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'secondEmptyText'", WxTextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // fl_content is both a bound field and the retry click target.
    view = Utils.findRequiredView(source, R.id.fl_content, "field 'flContent' and method 'onViewClicked'");
    target.flContent = Utils.castView(view, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. The fields are nulled
   * so the activity keeps no stale views, and the listeners are removed.
   */
  @Override
  public void unbind() {
    CourseTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.cityTv = null;
    target.courseEnrollFragmentHeadCity = null;
    target.mWxViewPager = null;
    target.viewPager = null;
    target.llIcon = null;
    target.emptyText = null;
    target.secondEmptyText = null;
    target.emptyLayout = null;
    target.flContent = null;
    target.flFragment = null;

    headCityView.setOnClickListener(null);
    headCityView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
