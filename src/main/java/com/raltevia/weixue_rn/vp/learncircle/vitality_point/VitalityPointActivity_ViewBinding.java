/*
 * Binds VitalityPointActivity's five clickable views to its fields and routes each of their clicks
 * to onViewClicked, which tells them apart by view id. The binding happens in the constructor, and
 * unbind reverses it by nulling the activity's fields and removing every listener. The views are
 * also kept in this object's own fields, so unbind can still reach them after the activity's
 * fields are cleared.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;

public class VitalityPointActivity_ViewBinding implements Unbinder {
  private VitalityPointActivity target;

  private View ivSendCourseView;

  private View tabHomeView;

  private View courseLibraryView;

  private View tabMeView;

  private View learningManagerView;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be set,
   * or the required lookups below throw.
   */
  public VitalityPointActivity_ViewBinding(VitalityPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VitalityPointActivity_ViewBinding(final VitalityPointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView throws in
    // the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_send_course, "field 'ivSendCourse' and method 'onViewClicked'");
    target.ivSendCourse = Utils.castView(view, R.id.iv_send_course, "field 'ivSendCourse'", ImageView.class);
    ivSendCourseView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before it
    // resets, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onViewClicked'");
    // The four tab ids must each resolve to a TabIndicator, or castView throws.
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TabIndicator.class);
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_library, "field 'courseLibrary' and method 'onViewClicked'");
    target.courseLibrary = Utils.castView(view, R.id.course_library, "field 'courseLibrary'", TabIndicator.class);
    courseLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onViewClicked'");
    target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", TabIndicator.class);
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_manager, "field 'mLearningManager' and method 'onViewClicked'");
    target.mLearningManager = Utils.castView(view, R.id.learning_manager, "field 'mLearningManager'", TabIndicator.class);
    learningManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException.
    VitalityPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSendCourse = null;
    target.mTabHome = null;
    target.courseLibrary = null;
    target.mTabMe = null;
    target.mLearningManager = null;

    // Clearing the listeners drops the views' references, through the anonymous listeners, to the
    // activity.
    ivSendCourseView.setOnClickListener(null);
    ivSendCourseView = null;
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    courseLibraryView.setOnClickListener(null);
    courseLibraryView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
    learningManagerView.setOnClickListener(null);
    learningManagerView = null;
  }
}
