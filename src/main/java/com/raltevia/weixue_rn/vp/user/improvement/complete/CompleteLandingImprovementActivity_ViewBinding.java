/*
 * Connects the six extra views of the improvement screen to the activity's fields after the
 * clock-in base binding has bound its own views. unbind clears them again.
 */
package com.raltevia.weixue_rn.vp.user.improvement.complete;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.clock_in.BaseClockInActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

public class CompleteLandingImprovementActivity_ViewBinding extends BaseClockInActivity_ViewBinding {
  private CompleteLandingImprovementActivity target;

  public CompleteLandingImprovementActivity_ViewBinding(CompleteLandingImprovementActivity target) {
    // With no explicit root, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteLandingImprovementActivity_ViewBinding(CompleteLandingImprovementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the expected type.
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.mExpandTextView = Utils.findRequiredViewAsType(source, R.id.landing_improvement_title, "field 'mExpandTextView'", ExpandTextView.class);
    target.mTackerPartInNum = Utils.findRequiredViewAsType(source, R.id.tacker_part_in_num, "field 'mTackerPartInNum'", TextView.class);
    target.answerNum = Utils.findRequiredViewAsType(source, R.id.answer_num, "field 'answerNum'", TextView.class);
    target.selfName = Utils.findRequiredViewAsType(source, R.id.self_name, "field 'selfName'", TextView.class);
    target.supervisorName = Utils.findRequiredViewAsType(source, R.id.supervisor_name, "field 'supervisorName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteLandingImprovementActivity target = this.target;
    // A second unbind is treated as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createTime = null;
    target.mExpandTextView = null;
    target.mTackerPartInNum = null;
    target.answerNum = null;
    target.selfName = null;
    target.supervisorName = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
