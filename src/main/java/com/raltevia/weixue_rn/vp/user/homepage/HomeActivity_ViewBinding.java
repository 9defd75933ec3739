package com.raltevia.weixue_rn.vp.user.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131297724;

  private View view2131299262;

  private View view2131296938;

  private View view2131299268;

  private View view2131296946;

  private View view2131297886;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, which
    // makes every bound view mandatory.
    view = Utils.findRequiredView(source, R.id.iv_send_course, "field 'ivSendCourse' and method 'onViewClicked'");
    target.ivSendCourse = Utils.castView(view, R.id.iv_send_course, "field 'ivSendCourse'", ImageView.class);
    // Each view is kept in a field only so unbind can detach its listener later.
    view2131297724 = view;
    // A debouncing listener drops a click that arrives right after another. The same guard covers
    // all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onViewClicked'");
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TabIndicator.class);
    view2131299262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_library, "field 'courseLibrary' and method 'onViewClicked'");
    target.courseLibrary = Utils.castView(view, R.id.course_library, "field 'courseLibrary'", TabIndicator.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onViewClicked'");
    target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", TabIndicator.class);
    view2131299268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_org, "field 'mTabCourseOrg' and method 'onViewClicked'");
    target.mTabCourseOrg = Utils.castView(view, R.id.course_org, "field 'mTabCourseOrg'", TabIndicator.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_manager, "field 'mLearningManager' and method 'onViewClicked'");
    target.mLearningManager = Utils.castView(view, R.id.learning_manager, "field 'mLearningManager'", TabIndicator.class);
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws. The target reference is cleared first so the activity is not kept
    // alive through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSendCourse = null;
    target.mTabHome = null;
    target.courseLibrary = null;
    target.mTabMe = null;
    target.mTabCourseOrg = null;
    target.mLearningManager = null;

    // Detaching the listeners drops the last references from the views back to the activity.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131299262.setOnClickListener(null);
    view2131299262 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131299268.setOnClickListener(null);
    view2131299268 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
  }
}
