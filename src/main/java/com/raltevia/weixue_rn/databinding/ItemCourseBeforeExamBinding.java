/*
 * Binds the item_course_before_exam layout to typed fields. inflate builds the view tree from that
 * layout resource and passes its root to bind. bind looks up ten child views by ID and either
 * returns a binding holding all of them or throws. Callers fill the row through the public fields
 * and place it with getRoot. The lookups run in a fixed order, so when several views are missing
 * the exception names only the first one checked.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemCourseBeforeExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvExamContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WxTextView wtvOption;

  private ItemCourseBeforeExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLike, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull TextView tvCommentCount, @NonNull TextView tvExamContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull WxTextView wtvOption) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.tvCommentCount = tvCommentCount;
    this.tvExamContent = tvExamContent;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.wtvOption = wtvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBeforeExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, and nothing attaches it;
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBeforeExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. Passing false keeps the result as
    // the layout's own root: with true the inflater would return the parent, and bind would search
    // and cast the wrong view. With attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.item_course_before_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBeforeExamBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    // findViewById searches the root and all its descendants, so each child may sit at any depth.
    // Reaching the return means all ten IDs resolved.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_content;
      TextView tvExamContent = rootView.findViewById(id);
      if (tvExamContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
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

      id = R.id.wtv_option;
      WxTextView wtvOption = rootView.findViewById(id);
      if (wtvOption == null) {
        break missingId;
      }

      return new ItemCourseBeforeExamBinding((LinearLayout) rootView, ivIcon, ivLike, llComment,
          llLike, tvCommentCount, tvExamContent, tvLikeCount, tvName, tvTime, wtvOption);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name. For example, a
    // layout that has the first eight views but lacks tv_time arrives here with id equal to
    // R.id.tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
