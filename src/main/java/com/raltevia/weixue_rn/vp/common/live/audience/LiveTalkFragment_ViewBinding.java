/*
 * Butter Knife binding that looks up llMessageLayout in the inflated view and assigns it to the
 * fragment, then clears it on unbind. Unbinding works once; a second call throws.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class LiveTalkFragment_ViewBinding implements Unbinder {
  private LiveTalkFragment target;

  public LiveTalkFragment_ViewBinding(LiveTalkFragment target, View source) {
    this.target = target;

    target.llMessageLayout = Utils.findRequiredViewAsType(source, R.id.ll_message_layout, "field 'llMessageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveTalkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMessageLayout = null;
  }
}
