/*
 * Binds CompanyCourseLibraryFragment's views on top of the parent screen's bindings. The
 * constructor first lets the parent bind its fields, then finds the button layout and attaches a
 * debouncing click listener to each of the three buttons, all forwarding to the fragment's
 * onClick. unbind reverses this: it clears the field and the listeners, delegates to the parent,
 * and throws if it is called twice.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.courselibrary.CourseLibraryFragment_ViewBinding;

public class CompanyCourseLibraryFragment_ViewBinding extends CourseLibraryFragment_ViewBinding {
  private CompanyCourseLibraryFragment target;

  /**
   * Each view field is kept only so unbind can detach its listener later; the next two fields
   * serve the same purpose.
   */
  private View view1851;

  private View view1813;

  private View view1806;

  public CompanyCourseLibraryFragment_ViewBinding(final CompanyCourseLibraryFragment target,
      View source) {
    // Parent bindings run first, so base-class fields exist before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when the id is absent from source, so a layout missing any of these
    // ids fails at bind time, not on first use.
    target.company_button_layout = Utils.findRequiredViewAsType(source, R.id.company_button_layout, "field 'company_button_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.brand_manager, "method 'onClick'");
    view1851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_internal_class, "method 'onClick'");
    view1813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_line_class, "method 'onClick'");
    view1806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyCourseLibraryFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_button_layout = null;

    view1851.setOnClickListener(null);
    view1851 = null;
    view1813.setOnClickListener(null);
    view1813 = null;
    view1806.setOnClickListener(null);
    view1806 = null;

    // Parent unbinding runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
