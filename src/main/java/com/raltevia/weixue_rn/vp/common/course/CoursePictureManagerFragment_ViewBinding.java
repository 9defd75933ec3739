/*
 * Binds the fragment's tv_select_pic and tv_send views to its onClick method through ButterKnife,
 * using debouncing listeners. The constructor looks up each required view, keeps it and attaches a
 * listener. unbind drops the target and both listeners, and calling it a second time throws.
 */
package com.raltevia.weixue_rn.vp.common.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class CoursePictureManagerFragment_ViewBinding implements Unbinder {
  private CoursePictureManagerFragment target;

  private View view7f090dab;

  private View view7f090dae;

  public CoursePictureManagerFragment_ViewBinding(final CoursePictureManagerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_select_pic, "method 'onClick'");
    view7f090dab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f090dae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090dab.setOnClickListener(null);
    view7f090dab = null;
    view7f090dae.setOnClickListener(null);
    view7f090dae = null;
  }
}
