/*
 * Binds a SeriesListDialog to its views. The constructor stores recycle_view into mRecycleView and
 * routes debounced clicks on cancel to the dialog's onClick, keeping the cancel view so unbind can
 * detach it.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses.dialog.series;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class SeriesListDialog_ViewBinding implements Unbinder {
  private SeriesListDialog target;

  private View cancelView;

  public SeriesListDialog_ViewBinding(final SeriesListDialog target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeriesListDialog target = this.target;
    // Clearing target makes unbind work only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field and the listener leaves no reference from the views back to the dialog.
    target.mRecycleView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
