/*
 * Binds the activity's index bar, letter popup text and department-settings view to its fields,
 * and routes clicks on add user, add child department and department settings to onViewClicked.
 * The views are resolved in the constructor, and unbind reverses every assignment and listener.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public class OrganizationalStructureActivity_ViewBinding implements Unbinder {
  private OrganizationalStructureActivity target;

  private View viewPartset;

  private View viewAddUser;

  private View viewAddChildDepart;

  /**
   * With no explicit root, views are looked up under the activity window's decor view.
   */
  public OrganizationalStructureActivity_ViewBinding(OrganizationalStructureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationalStructureActivity_ViewBinding(final OrganizationalStructureActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field that a failed required lookup refers to.
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", SideIndexBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mText'", TextView.class);
    // The settings view is both stored as mPartset and wired as a click target, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.organizational_structure_activity_partset, "field 'mPartset' and method 'onViewClicked'");
    target.mPartset = Utils.castView(view, R.id.organizational_structure_activity_partset, "field 'mPartset'", WxTextView.class);
    viewPartset = view;
    // Debouncing listeners drop rapid repeat taps, so one burst of clicks reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add user and add child department views are kept only so their listeners can be removed
    // later; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.organizational_structure_activity_adduser, "method 'onViewClicked'");
    viewAddUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.organizational_structure_activity_addchilddepart, "method 'onViewClicked'");
    viewAddChildDepart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationalStructureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBar = null;
    target.mText = null;
    target.mPartset = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewPartset.setOnClickListener(null);
    viewPartset = null;
    viewAddUser.setOnClickListener(null);
    viewAddUser = null;
    viewAddChildDepart.setOnClickListener(null);
    viewAddChildDepart = null;
  }
}
