/*
 * Connects CommanyMangerActivity to its layout: the constructor looks up the needed views, stores
 * four of them in the activity's fields and attaches click listeners to eight views, six calling
 * organizationalStructure and two calling ActiveUserFragment. Each clicked view is also kept in a
 * field here so unbind can detach its listener later. unbind clears the target and every reference
 * once; a second call throws IllegalStateException. The one-argument constructor uses the window's
 * decor view as the lookup root, so the activity's content must already be set when binding
 * happens.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public class CommanyMangerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CommanyMangerActivity target;

  /**
   * These eight View fields each hold one view that received a click listener, so unbind can
   * detach it.
   */
  private View view7f090205;

  private View view7f090207;

  private View view7f090206;

  private View view7f090204;

  private View view7f090208;

  private View view7f090209;

  private View view7f090202;

  private View view7f090201;

  public CommanyMangerActivity_ViewBinding(CommanyMangerActivity target) {
    // Binds against the decor view, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CommanyMangerActivity_ViewBinding(final CommanyMangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // ids and field types must match.
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", SideIndexBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mText'", TextView.class);
    target.mUserTitle = Utils.findRequiredViewAsType(source, R.id.commany_manger_activity_active_user_fragment_user, "field 'mUserTitle'", WxTextView.class);
    // The admin setting row is both a field and a click target, so it is found once and then cast,
    // and its description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_admin_setting_ll, "field 'commany_manger_activity_admin_setting_ll' and method 'organizationalStructure'");
    target.commany_manger_activity_admin_setting_ll = Utils.castView(view, R.id.commany_manger_activity_admin_setting_ll, "field 'commany_manger_activity_admin_setting_ll'", LinearLayout.class);
    view7f090205 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // organizationalStructure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationalStructure(p0);
      }
    });
    // Views bound only for a method get no field in the activity, just a listener and a field
    // here.
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_organizationalstructure_ll, "method 'organizationalStructure'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationalStructure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_organizationalstructure_iv, "method 'organizationalStructure'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationalStructure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_admin_setting_iv, "method 'organizationalStructure'");
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationalStructure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_out_people_iv, "method 'organizationalStructure'");
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationalStructure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_out_people_ll, "method 'organizationalStructure'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationalStructure(p0);
      }
    });
    // Both active_user_fragment views call ActiveUserFragment instead.
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_active_user_fragment_ll, "method 'ActiveUserFragment'");
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ActiveUserFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commany_manger_activity_active_user_fragment_iv, "method 'ActiveUserFragment'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ActiveUserFragment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommanyMangerActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields set in the constructor are cleared in the activity; listeners are
    // removed next.
    target.indexBar = null;
    target.mText = null;
    target.mUserTitle = null;
    target.commany_manger_activity_admin_setting_ll = null;

    // Removing each listener drops the view's link to the listener that captured target.
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
