/*
 * Binds RecommendCourseSortActivity. It first runs the parent binding, then looks up wx_button
 * again to fill this class's own wxButton field and set a new click listener on the same view.
 * unbind clears this class's references first, then calls super.unbind(), which clears the
 * parent's field and reference.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class RecommendCourseSortActivity_ViewBinding extends RecommendCourseActivity_ViewBinding {
  /**
   * This reference is separate from the parent's private target; each class clears its own, and
   * the parent's is cleared through super.unbind().
   */
  private RecommendCourseSortActivity target;

  private View wxButtonView;

  @UiThread
  public RecommendCourseSortActivity_ViewBinding(RecommendCourseSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCourseSortActivity_ViewBinding(final RecommendCourseSortActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wx_button, "field 'wxButton' and method 'onViewClicked'");
    target.wxButton = Utils.castView(view, R.id.wx_button, "field 'wxButton'", WxButton.class);
    wxButtonView = view;
    // A view keeps only one click listener, so this one replaces the listener the parent binding
    // set; both call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCourseSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxButton = null;

    wxButtonView.setOnClickListener(null);
    wxButtonView = null;

    // This runs last. The parent's unbind also calls setOnClickListener(null) on the same view and
    // then throws if its own target has already been cleared.
    super.unbind();
  }
}
