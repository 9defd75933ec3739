/*
 * Connects the activity's six annotated view fields to views in its layout by id, and clears them
 * again on unbind.
 */
package com.raltevia.weixue_rn.vp.live_room_manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class MyLiveRoomManageActivity_ViewBinding implements Unbinder {
  private MyLiveRoomManageActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public MyLiveRoomManageActivity_ViewBinding(MyLiveRoomManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveRoomManageActivity_ViewBinding(MyLiveRoomManageActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent and names the field in the message. A layout
    // missing one of these views therefore fails here, not later with a null reference.
    target.viewMainPageBottom = Utils.findRequiredView(source, R.id.view_main_page_bottom, "field 'viewMainPageBottom'");
    target.viewMangeBottom = Utils.findRequiredView(source, R.id.view_manage_bottom, "field 'viewMangeBottom'");
    target.llManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
    target.llMainPage = Utils.findRequiredViewAsType(source, R.id.ll_main_page, "field 'llMainPage'", LinearLayout.class);
    target.tvMainPageBottom = Utils.findRequiredViewAsType(source, R.id.tv_main_page_bottom, "field 'tvMainPageBottom'", TextView.class);
    target.tvManageBottom = Utils.findRequiredViewAsType(source, R.id.tv_manage_bottom, "field 'tvManageBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveRoomManageActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; they must not be used after this.
    target.viewMainPageBottom = null;
    target.viewMangeBottom = null;
    target.llManage = null;
    target.llMainPage = null;
    target.tvMainPageBottom = null;
    target.tvManageBottom = null;
  }
}
