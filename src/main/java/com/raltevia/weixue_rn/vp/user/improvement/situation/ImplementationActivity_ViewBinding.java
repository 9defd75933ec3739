/*
 * Binds the seek bar and percent label of ImplementationActivity on top of the base clock-in
 * bindings. The constructor resolves each view by id and fails if one is missing or of the wrong
 * type. unbind clears both fields and then the base bindings, and a second unbind throws
 * IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.user.improvement.situation;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.clock_in.BaseClockInActivity_ViewBinding;

public class ImplementationActivity_ViewBinding extends BaseClockInActivity_ViewBinding {
  private ImplementationActivity target;

  public ImplementationActivity_ViewBinding(ImplementationActivity target) {
    // Without an explicit root view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImplementationActivity_ViewBinding(ImplementationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    ImplementationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mProgress = null;

    super.unbind();
  }
}
