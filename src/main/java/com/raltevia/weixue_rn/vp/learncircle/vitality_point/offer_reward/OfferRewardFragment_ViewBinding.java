/*
 * Butter Knife binding for OfferRewardFragment. The constructor finds the required release
 * ImageView in the source view and assigns it, and unbind clears both that field and the target
 * reference.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class OfferRewardFragment_ViewBinding implements Unbinder {
  private OfferRewardFragment target;

  public OfferRewardFragment_ViewBinding(OfferRewardFragment target, View source) {
    this.target = target;

    target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfferRewardFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRelease = null;
  }
}
