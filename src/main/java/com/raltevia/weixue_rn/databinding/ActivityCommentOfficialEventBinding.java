/*
 * Binds the activity_comment_official_event layout, a FrameLayout root, to three required
 * children: an EditText, a RecycleViewCommentImage and a WxButton. Callers inflate through either
 * overload or bind an existing tree. bind resolves the children in order and either returns a
 * holder with all three set or throws naming the first absent id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event.RecycleViewCommentImage;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityCommentOfficialEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etText;

  /**
   * Typed as the project class RecycleViewCommentImage. The view under recycle_view_image must be
   * assignable to it, or bind throws ClassCastException.
   */
  @NonNull
  public final RecycleViewCommentImage recycleViewImage;

  @NonNull
  public final WxButton wxButton;

  private ActivityCommentOfficialEventBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etText, @NonNull RecycleViewCommentImage recycleViewImage,
      @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.etText = etText;
    this.recycleViewImage = recycleViewImage;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentOfficialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentOfficialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params. The
    // explicit addView then does the single attach.
    View root = inflater.inflate(R.layout.activity_comment_official_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentOfficialEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go et_text, recycle_view_image, wx_button. With et_text present but
    // recycle_view_image absent, the exception names recycle_view_image, and wx_button is never
    // looked up.
    missingId: {
      EditText etText = rootView.findViewById(R.id.et_text);
      if (etText == null) {
        id = R.id.et_text;
        break missingId;
      }
      RecycleViewCommentImage recycleViewImage = rootView.findViewById(R.id.recycle_view_image);
      if (recycleViewImage == null) {
        id = R.id.recycle_view_image;
        break missingId;
      }
      WxButton wxButton = rootView.findViewById(R.id.wx_button);
      if (wxButton == null) {
        id = R.id.wx_button;
        break missingId;
      }
      // Reached only after all three lookups succeed. The cast assumes a FrameLayout root.
      return new ActivityCommentOfficialEventBinding((FrameLayout) rootView, etText,
          recycleViewImage, wxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
