/*
 * Gives typed access to the views of the head_course_circle_offical_event layout: a like icon,
 * comment and like rows, a RecyclerView, an ExpandTextView and ten TextViews. The two inflate
 * methods create the tree and pass its root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up fourteen children in one fixed sequence, stops at the first absent one
 * and throws a NullPointerException that names it. If every lookup succeeds, it passes the views
 * to the private constructor. The instance then only holds these references and never searches the
 * tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

public final class HeadCourseCircleOfficalEventBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so getRoot returns the concrete layout class; bind casts the
   * incoming view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView recyclePerfectCourse;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleTag;

  @NonNull
  public final TextView tvCircleTime;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDynamic;

  /**
   * Declared as ExpandTextView rather than TextView, so bind's cast fails with ClassCastException
   * if the layout puts a different view class under tv_expand.
   */
  @NonNull
  public final ExpandTextView tvExpand;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private so instances only come from bind, which guarantees each argument was found before the
   * object exists.
   */
  private HeadCourseCircleOfficalEventBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLike, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull RecyclerView recyclePerfectCourse, @NonNull TextView tvChooseType,
      @NonNull TextView tvCircleName, @NonNull TextView tvCircleTag, @NonNull TextView tvCircleTime,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDynamic,
      @NonNull ExpandTextView tvExpand, @NonNull TextView tvHistory, @NonNull TextView tvHot,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.recyclePerfectCourse = recyclePerfectCourse;
    this.tvChooseType = tvChooseType;
    this.tvCircleName = tvCircleName;
    this.tvCircleTag = tvCircleTag;
    this.tvCircleTime = tvCircleTime;
    this.tvCommentCount = tvCommentCount;
    this.tvDynamic = tvDynamic;
    this.tvExpand = tvExpand;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCourseCircleOfficalEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCourseCircleOfficalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than the parent. When a parent is given, it still supplies layout params. When
    // attachToParent is true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.head_course_circle_offical_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCourseCircleOfficalEventBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path. Since id is overwritten just before each search, it always names the view that failed.
    // For example, if tv_circle_name is absent, the ten lookups after it are skipped and the
    // message reports tv_circle_name.
    missingId: {
      id = R.id.iv_like;
      // findViewById searches the root and its descendants, so these children may sit at any
      // depth. If an id occurs more than once, only the one match it returns is kept.
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.recycle_perfect_course;
      RecyclerView recyclePerfectCourse = (RecyclerView) rootView.findViewById(id);
      if (recyclePerfectCourse == null) {
        break missingId;
      }

      id = R.id.tv_choose_type;
      TextView tvChooseType = (TextView) rootView.findViewById(id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = (TextView) rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_circle_tag;
      TextView tvCircleTag = (TextView) rootView.findViewById(id);
      if (tvCircleTag == null) {
        break missingId;
      }

      id = R.id.tv_circle_time;
      TextView tvCircleTime = (TextView) rootView.findViewById(id);
      if (tvCircleTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = (TextView) rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      ExpandTextView tvExpand = (ExpandTextView) rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = (TextView) rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups returned non-null views; the root cast throws if
      // the view is not a LinearLayout.
      return new HeadCourseCircleOfficalEventBinding((LinearLayout) rootView, ivLike, llComment,
          llLike, recyclePerfectCourse, tvChooseType, tvCircleName, tvCircleTag, tvCircleTime,
          tvCommentCount, tvDynamic, tvExpand, tvHistory, tvHot, tvLikeCount);
    }
    // Converts the int id into its full resource name so the message identifies the child instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
