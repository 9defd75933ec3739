/*
 * Butterknife binding for the settings fragment. It finds the two switches and two row layouts,
 * and routes clicks from the four settings rows to onViewClicked. The clickable views are kept in
 * fields so that unbind can remove their listeners and drop every reference. Calling unbind twice
 * throws.
 */
package com.raltevia.weixue_rn.vp.company.set;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;

public class CompanySetFragment_ViewBinding implements Unbinder {
  private CompanySetFragment target;

  private View setView;

  private View beginImageView;

  private View helpView;

  private View aboutWxView;

  public CompanySetFragment_ViewBinding(final CompanySetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view is of another
    // type, so the layout must hold all four of these views.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.layout_course_audit = Utils.findRequiredViewAsType(source, R.id.layout_course_audit, "field 'layout_course_audit'", LinearLayout.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", LinearLayout.class);
    target.noticeSwitchButton = Utils.findRequiredViewAsType(source, R.id.notice_switch_button, "field 'noticeSwitchButton'", SwitchButton.class);

    view = Utils.findRequiredView(source, R.id.company_set_fragment_set, "method 'onViewClicked'");
    setView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all four rows and tells them apart by view id.
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.company_set_fragment_begin_image, "method 'onViewClicked'");
    beginImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.company_set_fragment_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.company_set_fragment_about_wx, "method 'onViewClicked'");
    aboutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mSwitchButton = null;
    target.layout_course_audit = null;
    target.notice_layout = null;
    target.noticeSwitchButton = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep it reachable.
    setView.setOnClickListener(null);
    setView = null;
    beginImageView.setOnClickListener(null);
    beginImageView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutWxView.setOnClickListener(null);
    aboutWxView = null;
  }
}
