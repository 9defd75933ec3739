/*
 * Binds the views of the activity_course_clock_in layout to typed final fields. inflate loads the
 * layout and passes its FrameLayout root to bind, which looks up five ids in order and builds the
 * binding only if every one is found, else throws naming the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event.RecycleViewCommentImage;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityCourseClockInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etText;

  /**
   * Typed as RecycleViewCommentImage from the learncircle package; bind accepts only a view of
   * that class or a subclass under recycle_view_image.
   */
  @NonNull
  public final RecycleViewCommentImage recycleViewImage;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * A WxButton under wx_button; a plain Button there would make bind throw ClassCastException.
   */
  @NonNull
  public final WxButton wxButton;

  private ActivityCourseClockInBinding(@NonNull FrameLayout rootView, @NonNull EditText etText,
      @NonNull RecycleViewCommentImage recycleViewImage, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvSubTitle, @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.etText = etText;
    this.recycleViewImage = recycleViewImage;
    this.tvHeadTitle = tvHeadTitle;
    this.tvSubTitle = tvSubTitle;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; a true attachToParent
    // then calls addView on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_course_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseClockInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.recycle_view_image;
      RecycleViewCommentImage recycleViewImage = rootView.findViewById(id);
      if (recycleViewImage == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.wx_button;
      WxButton wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      return new ActivityCourseClockInBinding((FrameLayout) rootView, etText, recycleViewImage,
          tvHeadTitle, tvSubTitle, wxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
