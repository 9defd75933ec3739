/*
 * Connects OrgCourseLibFragment to its layout. The constructor finds each required view, stores
 * the six label rows, publicView and the refresh layout on the fragment, and attaches a debouncing
 * click listener to the nine clickable views, each forwarding to the fragment's onClick. Every
 * clickable view is also kept in a field here, so unbind can null the fragment's fields and detach
 * each listener. A second unbind throws.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.label.LabelView;

public class OrgCourseLibFragment_ViewBinding implements Unbinder {
  private OrgCourseLibFragment target;

  /**
   * One field per clickable view; the six labels are also stored on the fragment, while the three
   * create layouts are kept only here.
   */
  private View view1852;

  private View view1851;

  private View view1853;

  private View view1849;

  private View view1848;

  private View view1850;

  private View view1807;

  private View view1806;

  private View view1808;

  public OrgCourseLibFragment_ViewBinding(final OrgCourseLibFragment target, View source) {
    this.target = target;

    View view;
    // Each label is looked up once and serves both as the typed field and as the click source;
    // castView checks that the view is a LabelView.
    view = Utils.findRequiredView(source, R.id.label_course_tag, "field 'labelCourseTag' and method 'onClick'");
    target.labelCourseTag = Utils.castView(view, R.id.label_course_tag, "field 'labelCourseTag'", LabelView.class);
    view1852 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then forwards to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_course_check, "field 'labelCourseCheck' and method 'onClick'");
    target.labelCourseCheck = Utils.castView(view, R.id.label_course_check, "field 'labelCourseCheck'", LabelView.class);
    view1851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_online_course, "field 'labelOnlineCourse' and method 'onClick'");
    target.labelOnlineCourse = Utils.castView(view, R.id.label_online_course, "field 'labelOnlineCourse'", LabelView.class);
    view1853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_in_course, "field 'labelInCourse' and method 'onClick'");
    target.labelInCourse = Utils.castView(view, R.id.label_in_course, "field 'labelInCourse'", LabelView.class);
    view1849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_out_course, "field 'labelOutCourse' and method 'onClick'");
    target.labelOutCourse = Utils.castView(view, R.id.label_out_course, "field 'labelOutCourse'", LabelView.class);
    view1848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_public_course, "field 'labelPublicCourse' and method 'onClick'");
    target.labelPublicCourse = Utils.castView(view, R.id.label_public_course, "field 'labelPublicCourse'", LabelView.class);
    view1850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // publicView and swipeRefreshLayout are bound as fields only and get no click listener.
    target.publicView = Utils.findRequiredView(source, R.id.public_view, "field 'publicView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The three create layouts have no fragment field; they are bound only so their clicks reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.layout_create_online, "method 'onClick'");
    view1807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_in, "method 'onClick'");
    view1806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_out, "method 'onClick'");
    view1808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrgCourseLibFragment target = this.target;
    // The second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields become null here, the fragment checks swipeRefreshLayout and
    // labelCourseTag for null before using a late network result.
    target.labelCourseTag = null;
    target.labelCourseCheck = null;
    target.labelOnlineCourse = null;
    target.labelInCourse = null;
    target.labelOutCourse = null;
    target.labelPublicCourse = null;
    target.publicView = null;
    target.swipeRefreshLayout = null;

    // Clearing each listener drops the anonymous class's reference to the fragment held by that
    // view.
    view1852.setOnClickListener(null);
    view1852 = null;
    view1851.setOnClickListener(null);
    view1851 = null;
    view1853.setOnClickListener(null);
    view1853 = null;
    view1849.setOnClickListener(null);
    view1849 = null;
    view1848.setOnClickListener(null);
    view1848 = null;
    view1850.setOnClickListener(null);
    view1850 = null;
    view1807.setOnClickListener(null);
    view1807 = null;
    view1806.setOnClickListener(null);
    view1806 = null;
    view1808.setOnClickListener(null);
    view1808 = null;
  }
}
