/*
 * Binds RecommendCourseActivity's wx_button. The constructor finds the view under the given root,
 * stores it in wxButton, and routes its clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind removes the listener and clears both references. wxButtonView
 * keeps its own handle on the view, so the listener can still be detached after the target field
 * is cleared.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class RecommendCourseActivity_ViewBinding implements Unbinder {
  private RecommendCourseActivity target;

  private View wxButtonView;

  @UiThread
  public RecommendCourseActivity_ViewBinding(RecommendCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCourseActivity_ViewBinding(final RecommendCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.wx_button, "field 'wxButton' and method 'onViewClicked'");
    target.wxButton = Utils.castView(view, R.id.wx_button, "field 'wxButton'", WxButton.class);
    wxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked is a virtual call on the target, so when the target is a
        // RecommendCourseSortActivity, that class's override runs.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxButton = null;

    wxButtonView.setOnClickListener(null);
    wxButtonView = null;
  }
}
