/*
 * Looks up the icon and title views this screen adds, by id, after the base binding has bound the
 * shared clock-in views, and clears them again on unbind. The one-argument constructor uses the
 * activity's decor view as the root to search.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.clock_in.BaseClockInActivity_ViewBinding;

public class AnswerClockInActivity_ViewBinding extends BaseClockInActivity_ViewBinding {
  private AnswerClockInActivity target;

  public AnswerClockInActivity_ViewBinding(AnswerClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerClockInActivity_ViewBinding(AnswerClockInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerClockInActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call; this screen's fields are
    // cleared before the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;

    super.unbind();
  }
}
