/*
 * Binds the fragment's two recycler views and its outside-tap view when it is built, and sends
 * taps on that view to close through a debouncing listener. Calling unbind clears these references
 * and detaches the listener.
 */
package com.raltevia.weixue_rn.vp.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class SelectPostFragment_ViewBinding implements Unbinder {
  private SelectPostFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f0908c6;

  public SelectPostFragment_ViewBinding(final SelectPostFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
    target.secondRecycle = Utils.findRequiredViewAsType(source, R.id.second_recycle, "field 'secondRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.out_size, "method 'close'");
    view7f0908c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPostFragment target = this.target;
    // The target is set to null just below, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.secondRecycle = null;

    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
  }
}
