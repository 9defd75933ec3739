/*
 * Binds the fragment's grid, empty-state frame and empty layout from the given root view into the
 * fragment's fields, failing fast if any required view is missing, and clears all three on unbind.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class WholeSituationFragment_ViewBinding implements Unbinder {
  private WholeSituationFragment target;

  @UiThread
  public WholeSituationFragment_ViewBinding(WholeSituationFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flEmpty'", FrameLayout.class);
    // mEmptyLayout is bound as a plain View, so any view type with that id fits.
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind() {
    WholeSituationFragment target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.flEmpty = null;
    target.mEmptyLayout = null;
  }
}
