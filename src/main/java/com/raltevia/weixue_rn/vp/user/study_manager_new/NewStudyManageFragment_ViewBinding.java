/*
 * Connects a NewStudyManageFragment to its layout: the constructor looks up three views into the
 * fragment's fields and routes clicks on the pc_learn_ll row and on calendar_view to the
 * fragment's onClick, and unbind undoes all of it.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class NewStudyManageFragment_ViewBinding implements Unbinder {
  private NewStudyManageFragment target;

  private View pcLearnLLView;

  private View calendarView;

  public NewStudyManageFragment_ViewBinding(final NewStudyManageFragment target, View source) {
    this.target = target;

    View view;
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'defaultView'", TextView.class);
    // The row is held both in the fragment field and in pcLearnLLView, so unbind can still detach
    // its listener after it has nulled the fragment's field.
    view = Utils.findRequiredView(source, R.id.pc_learn_ll, "field 'pcLearnLL' and method 'onClick'");
    target.pcLearnLL = Utils.castView(view, R.id.pc_learn_ll, "field 'pcLearnLL'", LinearLayout.class);
    pcLearnLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pcLearnTv = Utils.findRequiredViewAsType(source, R.id.pc_learn_tv, "field 'pcLearnTv'", TextView.class);
    // The calendar view gets no fragment field, so calendarView is its only reference and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.calendar_view, "method 'onClick'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewStudyManageFragment target = this.target;
    // Nulling target first makes a second unbind call fail with this exception instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultView = null;
    target.pcLearnLL = null;
    target.pcLearnTv = null;

    pcLearnLLView.setOnClickListener(null);
    pcLearnLLView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
  }
}
