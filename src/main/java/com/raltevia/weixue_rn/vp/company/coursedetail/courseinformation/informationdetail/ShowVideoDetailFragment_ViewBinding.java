/*
 * Connects ShowVideoDetailFragment to its layout. It finds the required views upload_video and
 * upload_ll, assigns them to the fragment's fields, and sends debounced clicks on upload_video to
 * the fragment's onClick. unbind clears these fields and the click listener. A second unbind call
 * throws IllegalStateException, because the target has already been set to null.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ShowVideoDetailFragment_ViewBinding implements Unbinder {
  private ShowVideoDetailFragment target;

  private View uploadVideoView;

  public ShowVideoDetailFragment_ViewBinding(final ShowVideoDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.upload_video, "field 'upload_video' and method 'onClick'");
    target.upload_video = Utils.castView(view, R.id.upload_video, "field 'upload_video'", WxTextView.class);
    uploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.upload_ll = Utils.findRequiredViewAsType(source, R.id.upload_ll, "field 'upload_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowVideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_video = null;
    target.upload_ll = null;

    // The listener is removed from the saved view because the fragment's field has already been
    // cleared.
    uploadVideoView.setOnClickListener(null);
    uploadVideoView = null;
  }
}
