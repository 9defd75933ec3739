/*
 * Connects the activity's annotated fields to views found in a root view, and sends clicks on six
 * views to target.onClick through debouncing listeners. unbind nulls every bound field and
 * detaches each listener. A second unbind throws.
 */
package com.raltevia.weixue_rn.vp.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class DesignUserMessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that are already released.
   */
  private DesignUserMessageActivity target;

  /**
   * Each view field keeps a clicked view so that unbind can remove its listener; item_remove is
   * held only here and has no field on the activity.
   */
  private View view2131297158;

  private View view2131299193;

  private View view2131298311;

  private View view2131299004;

  private View view2131297617;

  private View view2131297451;

  public DesignUserMessageActivity_ViewBinding(DesignUserMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set;
    // required lookups throw when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public DesignUserMessageActivity_ViewBinding(final DesignUserMessageActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the view is missing or has the wrong type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", WxEditText.class);
    View view;
    // Views that are both a field and a click target are looked up once, cast for the field, and
    // kept raw for later listener removal.
    view = Utils.findRequiredView(source, R.id.duties, "field 'duties' and method 'onClick'");
    target.duties = Utils.castView(view, R.id.duties, "field 'duties'", WxTextView.class);
    view2131297158 = view;
    // The debouncing listener drops a click that comes right after another; all six clicks reach
    // one onClick that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", WxTextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", FrameLayout.class);
    target.stationRecyclerview = Utils.findRequiredViewAsType(source, R.id.station_recyclerview, "field 'stationRecyclerview'", RecyclerView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.cityBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.city_birthday_layout, "field 'cityBirthdayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.station, "field 'station' and method 'onClick'");
    target.station = Utils.castView(view, R.id.station, "field 'station'", WxTextView.class);
    view2131299193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", WxUserHeadView.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area, "field 'selectArea' and method 'onClick'");
    target.selectArea = Utils.castView(view, R.id.select_area, "field 'selectArea'", WxTextView.class);
    view2131299004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveDesc = Utils.findRequiredViewAsType(source, R.id.live_desc, "field 'liveDesc'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", WxButton.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // item_remove is bound only for its click.
    view = Utils.findRequiredView(source, R.id.item_remove, "method 'onClick'");
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignUserMessageActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why the activity's upload callbacks null-check progressbar and
    // headImage.
    target.userName = null;
    target.duties = null;
    target.mItemText = null;
    target.mItemLayout = null;
    target.stationRecyclerview = null;
    target.llLive = null;
    target.cityBirthdayLayout = null;
    target.station = null;
    target.progressbar = null;
    target.headImage = null;
    target.selectArea = null;
    target.liveDesc = null;
    target.nextStep = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131299193.setOnClickListener(null);
    view2131299193 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131299004.setOnClickListener(null);
    view2131299004 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
  }
}
