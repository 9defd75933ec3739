/*
 * Finds, by id, each view that SuggestActivity's annotated fields name, and assigns it to that
 * field; unbind sets every one of those fields back to null. Utils.findRequiredViewAsType throws
 * when an id is missing or has the wrong type, so the layout must contain all five.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.image.RecycleViewMediaContainer;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view.
   */
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.wxEditText = Utils.findRequiredViewAsType(source, R.id.wx_et_content, "field 'wxEditText'", WxEditText.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.mRecycleViewCoverImage = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'mRecycleViewCoverImage'", RecycleViewMediaContainer.class);
  }

  /**
   * A second call throws IllegalStateException, because target has already been set to null.
   */
  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.wxEditText = null;
    target.tvImageCount = null;
    target.tvContentCount = null;
    target.mRecycleViewCoverImage = null;
  }
}
