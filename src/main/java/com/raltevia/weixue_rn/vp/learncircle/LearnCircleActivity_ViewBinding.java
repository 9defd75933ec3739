package com.raltevia.weixue_rn.vp.learncircle;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.tencent.qcloud.uikit.business.chat.view.ChatCircleBottomInputGroup;

public class LearnCircleActivity_ViewBinding implements Unbinder {
  private LearnCircleActivity target;

  private View view7f090bbe;

  private View view7f090bba;

  private View view7f090bbf;

  private View view7f090bc3;

  public LearnCircleActivity_ViewBinding(LearnCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnCircleActivity_ViewBinding(final LearnCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onViewClicked'");
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TabIndicator.class);
    view7f090bbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_circle_dynamic, "field 'mTabCircleDynamic' and method 'onViewClicked'");
    target.mTabCircleDynamic = Utils.castView(view, R.id.tab_circle_dynamic, "field 'mTabCircleDynamic'", TabIndicator.class);
    view7f090bba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_im, "field 'mTabIm' and method 'onViewClicked'");
    target.mTabIm = Utils.castView(view, R.id.tab_im, "field 'mTabIm'", TabIndicator.class);
    view7f090bbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_material, "field 'mTabMaterial' and method 'onViewClicked'");
    target.mTabMaterial = Utils.castView(view, R.id.tab_material, "field 'mTabMaterial'", TabIndicator.class);
    view7f090bc3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mChatPanel = Utils.findRequiredViewAsType(source, R.id.chat_panel, "field 'mChatPanel'", ChatCircleBottomInputGroup.class);
    target.flPanel = Utils.findRequiredViewAsType(source, R.id.fl_panel, "field 'flPanel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LearnCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHome = null;
    target.mTabCircleDynamic = null;
    target.mTabIm = null;
    target.mTabMaterial = null;
    target.mChatPanel = null;
    target.flPanel = null;

    view7f090bbe.setOnClickListener(null);
    view7f090bbe = null;
    view7f090bba.setOnClickListener(null);
    view7f090bba = null;
    view7f090bbf.setOnClickListener(null);
    view7f090bbf = null;
    view7f090bc3.setOnClickListener(null);
    view7f090bc3 = null;
  }
}
