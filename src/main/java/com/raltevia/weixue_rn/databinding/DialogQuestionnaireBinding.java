/*
 * Binds the dialog_questionnaire layout: a FrameLayout root with two RatioCornerImageViews, a
 * ConstraintLayout, a body frame, a close image, a WxTextView and two text views. inflate builds
 * the tree and hands it to bind, which looks up eight child ids in order and throws on the first
 * one missing. flContent is not looked up; it is the root itself, so flContent and getRoot refer
 * to the same FrameLayout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class DialogQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioCornerImageView backImage;

  @NonNull
  public final RatioCornerImageView companyView;

  @NonNull
  public final ConstraintLayout defaultView;

  /**
   * Found by the fl_body id, so unlike flContent it is a child view and can be reported missing.
   */
  @NonNull
  public final FrameLayout flBody;

  /**
   * Same object as rootView, so hiding or resizing it affects the whole layout, not an inner
   * container.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WxTextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private DialogQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull RatioCornerImageView backImage, @NonNull RatioCornerImageView companyView,
      @NonNull ConstraintLayout defaultView, @NonNull FrameLayout flBody,
      @NonNull FrameLayout flContent, @NonNull ImageView ivClose, @NonNull WxTextView tvGo,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.companyView = companyView;
    this.defaultView = defaultView;
    this.flBody = flBody;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the root passed to bind is this layout's FrameLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides what is reported: if both tv_go and tv_name are absent, the block exits
    // at tv_go and only that id is named.
    missingId: {
      id = R.id.back_image;
      RatioCornerImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.company_view;
      RatioCornerImageView companyView = rootView.findViewById(id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.default_view;
      ConstraintLayout defaultView = rootView.findViewById(id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      // Uses the root directly without changing id, so it can never be named in the error. If the
      // root is not a FrameLayout, this cast throws ClassCastException before iv_close is
      // searched.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      // Assignment casts the found view to WxTextView, so a view of another type with this id
      // throws ClassCastException instead of breaking out of the block.
      WxTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogQuestionnaireBinding((FrameLayout) rootView, backImage, companyView,
          defaultView, flBody, flContent, ivClose, tvGo, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
