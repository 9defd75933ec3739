/*
 * Connects OrgCourseFragment to its layout: each annotated field is looked up by id and cast to
 * its declared type. The two tabs and the three menu containers get click listeners that forward
 * to onViewClicked. References to those five clickable views are kept only so that unbind can
 * detach their listeners. unbind reverses all of this and can succeed once per binding.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class OrgCourseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private OrgCourseFragment target;

  private View onlineTabView;

  private View offlineTabView;

  private View menu1View;

  private View menu2View;

  private View menu3View;

  /**
   * findRequiredView and findRequiredViewAsType fail if the id is missing or the view has the
   * wrong type. The description strings name the field or method in that error message.
   */
  public OrgCourseFragment_ViewBinding(final OrgCourseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.online_tab, "field 'onLineTab' and method 'onViewClicked'");
    target.onLineTab = Utils.castView(view, R.id.online_tab, "field 'onLineTab'", WxTextView.class);
    onlineTabView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_tab, "field 'offlineTab' and method 'onViewClicked'");
    target.offlineTab = Utils.castView(view, R.id.offline_tab, "field 'offlineTab'", WxTextView.class);
    offlineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only a lookup and a cast.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.menu_top_layout = Utils.findRequiredViewAsType(source, R.id.menu_top_layout, "field 'menu_top_layout'", LinearLayout.class);
    target.online_num = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'online_num'", WxTextView.class);
    target.offline_num = Utils.findRequiredViewAsType(source, R.id.offline_num, "field 'offline_num'", WxTextView.class);
    target.menu1_tv = Utils.findRequiredViewAsType(source, R.id.menu1_tv, "field 'menu1_tv'", WxTextView.class);
    target.menu2_tv = Utils.findRequiredViewAsType(source, R.id.menu2_tv, "field 'menu2_tv'", WxTextView.class);
    target.menu3_tv = Utils.findRequiredViewAsType(source, R.id.menu3_tv, "field 'menu3_tv'", WxTextView.class);
    target.menu1_iv = Utils.findRequiredViewAsType(source, R.id.menu1_iv, "field 'menu1_iv'", WxImageView.class);
    target.menu2_iv = Utils.findRequiredViewAsType(source, R.id.menu2_iv, "field 'menu2_iv'", WxImageView.class);
    target.menu3_iv = Utils.findRequiredViewAsType(source, R.id.menu3_iv, "field 'menu3_iv'", WxImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.course_viewpager, "field 'mViewpager'", ViewPager.class);
    // menu1 to menu3 have no field of their own; only their click is bound, and the view is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.menu1, "method 'onViewClicked'");
    menu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'onViewClicked'");
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu3, "method 'onViewClicked'");
    menu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onLineTab = null;
    target.offlineTab = null;
    target.mEditSearch = null;
    target.menu_top_layout = null;
    target.online_num = null;
    target.offline_num = null;
    target.menu1_tv = null;
    target.menu2_tv = null;
    target.menu3_tv = null;
    target.menu1_iv = null;
    target.menu2_iv = null;
    target.menu3_iv = null;
    target.mViewpager = null;

    onlineTabView.setOnClickListener(null);
    onlineTabView = null;
    offlineTabView.setOnClickListener(null);
    offlineTabView = null;
    menu1View.setOnClickListener(null);
    menu1View = null;
    menu2View.setOnClickListener(null);
    menu2View = null;
    menu3View.setOnClickListener(null);
    menu3View = null;
  }
}
