/*
 * Connects a DialogSeriesCoursesListFragment to its inflated views. The constructor looks up
 * total_num into the fragment's field and routes clicks on cancel, through a debouncing listener,
 * to the fragment's onClick. unbind undoes both and may run only once.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class DialogSeriesCoursesListFragment_ViewBinding implements Unbinder {
  private DialogSeriesCoursesListFragment target;

  private View cancelView;

  public DialogSeriesCoursesListFragment_ViewBinding(final DialogSeriesCoursesListFragment target,
                                                     View source) {
    this.target = target;

    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSeriesCoursesListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalNum = null;

    // The listener is removed so the view no longer refers to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
