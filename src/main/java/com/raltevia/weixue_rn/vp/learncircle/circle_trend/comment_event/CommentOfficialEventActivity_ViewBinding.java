/*
 * ButterKnife binding for the comment screen. The constructor looks up the edit text, button and
 * image list by id under the given root (the window's decor view by default) and assigns them to
 * the activity's fields. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind clears those fields and the stored target.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CommentOfficialEventActivity_ViewBinding implements Unbinder {
  private CommentOfficialEventActivity target;

  public CommentOfficialEventActivity_ViewBinding(CommentOfficialEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentOfficialEventActivity_ViewBinding(CommentOfficialEventActivity target,
      View source) {
    this.target = target;

    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
    target.mCourseRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'mCourseRecycleView'", RecycleViewCommentImage.class);
  }

  @Override
  public void unbind() {
    CommentOfficialEventActivity target = this.target;
    // A second unbind call throws because the target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
    target.wxButton = null;
    target.mCourseRecycleView = null;
  }
}
