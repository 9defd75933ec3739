/*
 * Wires StudyDocumentFragment's views for ButterKnife. The constructor looks up the button and the
 * spinner image, stores them in the fragment's fields, and forwards button clicks to its onClick.
 * unbind clears those fields and the listener, then lets the parent binding clear its own.
 */
package com.raltevia.weixue_rn.vp.common.course.document.stydy;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.mine.coursedocument.PreviewDocuImgFragment_ViewBinding;

public class StudyDocumentFragment_ViewBinding extends PreviewDocuImgFragment_ViewBinding {
  private StudyDocumentFragment target;

  private View video_buttonView;

  public StudyDocumentFragment_ViewBinding(final StudyDocumentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the fragment's layout must contain
    // both views.
    view = Utils.findRequiredView(source, R.id.video_button, "field 'videoButton' and method 'onClick'");
    target.videoButton = Utils.castView(view, R.id.video_button, "field 'videoButton'", ImageView.class);
    video_buttonView = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame, so a double tap
    // cannot advance the play state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyDocumentFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoButton = null;
    target.ivLoading = null;

    video_buttonView.setOnClickListener(null);
    video_buttonView = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
