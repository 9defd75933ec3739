/*
 * Connects the screen's annotated fields to views found by id in a source view and gives each
 * clickable view a debounced listener that forwards to the screen's onClick. The constructor must
 * run after the layout is set, because every lookup is required and fails when an id is absent.
 * unbind reverses all of this and may be called only once.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AccountAndSecurityFragment_ViewBinding implements Unbinder {
  private AccountAndSecurityFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener later.
   */
  private View view2131299444;

  private View view2131299445;

  private View view2131299446;

  private View view2131296648;

  private View view2131296649;

  private View view2131298741;

  private View view2131299105;

  private View view2131300094;

  private View view2131297237;

  public AccountAndSecurityFragment_ViewBinding(AccountAndSecurityFragment target) {
    // Uses the window's decor view as the search root, so the screen's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSecurityFragment_ViewBinding(final AccountAndSecurityFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", WxTextView.class);
    target.mQqStatue = Utils.findRequiredViewAsType(source, R.id.qq_statue, "field 'mQqStatue'", WxTextView.class);
    target.mSinaStatue = Utils.findRequiredViewAsType(source, R.id.sina_statue, "field 'mSinaStatue'", WxTextView.class);
    target.mWeChatStatue = Utils.findRequiredViewAsType(source, R.id.we_chat_statue, "field 'mWeChatStatue'", WxTextView.class);
    target.mQqIcon = Utils.findRequiredViewAsType(source, R.id.qq_icon, "field 'mQqIcon'", ImageView.class);
    target.mSinaIcon = Utils.findRequiredViewAsType(source, R.id.sina_icon, "field 'mSinaIcon'", ImageView.class);
    target.mWeChatIcon = Utils.findRequiredViewAsType(source, R.id.we_chat_icon, "field 'mWeChatIcon'", ImageView.class);
    // tv1 to tv3 are both fields and click targets, so each view is found once, then cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131299444 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so one tap cannot start a flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131299445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131299446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are click-only and are not stored on the screen.
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onClick'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "method 'onClick'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_click, "method 'onClick'");
    view2131298741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_click, "method 'onClick'");
    view2131299105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat_click, "method 'onClick'");
    view2131300094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSecurityFragment target = this.target;
    // A second unbind call throws here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the screen holding no references to views that are being released.
    target.mPhoneNum = null;
    target.mQqStatue = null;
    target.mSinaStatue = null;
    target.mWeChatStatue = null;
    target.mQqIcon = null;
    target.mSinaIcon = null;
    target.mWeChatIcon = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    // Each listener is removed before its reference is dropped, so a released view no longer
    // points back to the screen.
    view2131299444.setOnClickListener(null);
    view2131299444 = null;
    view2131299445.setOnClickListener(null);
    view2131299445 = null;
    view2131299446.setOnClickListener(null);
    view2131299446 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131298741.setOnClickListener(null);
    view2131298741 = null;
    view2131299105.setOnClickListener(null);
    view2131299105 = null;
    view2131300094.setOnClickListener(null);
    view2131300094 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
  }
}
