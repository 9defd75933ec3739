/*
 * Fills ChoosingPositionFragment's strip container, horizontal recycler and bottom button, and
 * sends debounced button clicks to closeAll. unbind clears those fields and the listener, and
 * throws if it is called twice.
 */
package com.raltevia.weixue_rn.vp.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ChoosingPositionFragment_ViewBinding implements Unbinder {
  private ChoosingPositionFragment target;

  /**
   * Kept only so that unbind can remove the button's click listener.
   */
  private View view2131296559;

  public ChoosingPositionFragment_ViewBinding(final ChoosingPositionFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, since the fragment only changes its visibility.
    target.recyclerLayout = Utils.findRequiredView(source, R.id.bottom_recycler_layout, "field 'recyclerLayout'");
    target.bottomRecycler = Utils.findRequiredViewAsType(source, R.id.bottom_recycler, "field 'bottomRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_button, "field 'mWxButton' and method 'closeAll'");
    target.mWxButton = Utils.castView(view, R.id.bottom_button, "field 'mWxButton'", WxButton.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAll(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosingPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLayout = null;
    target.bottomRecycler = null;
    target.mWxButton = null;

    view2131296559.setOnClickListener(null);
    view2131296559 = null;
  }
}
