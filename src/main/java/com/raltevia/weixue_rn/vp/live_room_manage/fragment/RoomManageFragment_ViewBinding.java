/*
 * Connects the fragment's eight annotated view fields to views found under a given root view, and
 * clears them on unbind.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class RoomManageFragment_ViewBinding implements Unbinder {
  private RoomManageFragment target;

  /**
   * Only a root-view constructor exists, since a fragment has no window of its own to search;
   * source must contain every id below.
   */
  @UiThread
  public RoomManageFragment_ViewBinding(RoomManageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and names the
    // field. Layout mismatches therefore fail at binding time.
    target.tvAddCourse = Utils.findRequiredViewAsType(source, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
    target.llWaitList = Utils.findRequiredViewAsType(source, R.id.ll_wait_list, "field 'llWaitList'", LinearLayout.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.wxUserHeadView = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'wxUserHeadView'", WxUserHeadView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number_1, "field 'tvNumber1'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number_2, "field 'tvNumber2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManageFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views; they must not be used again until the fragment
    // is bound again.
    target.tvAddCourse = null;
    target.llWaitList = null;
    target.llOnline = null;
    target.tvDesc = null;
    target.tvName = null;
    target.wxUserHeadView = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
  }
}
