/*
 * Binds a header made of circle name, tag and time labels, expandable content text, like and
 * comment rows with counts, a RecyclerView, and several other text labels. inflate builds the view
 * tree from the layout resource and passes the root to bind. bind resolves fifteen children by ID
 * in a fixed order and either constructs the instance or throws, naming the first child not found.
 * The root must be a LinearLayout, and every field is final and non-null once construction
 * succeeds.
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

public final class HeadCircleTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExpandTextView from the app's comment package rather than TextView, so callers reach
   * its own API directly.
   */
  @NonNull
  public final ExpandTextView contentTv;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCircleHead;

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

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Arguments follow the same order as the lookups in bind; swapping two TextView arguments would
   * still compile but would bind the wrong views.
   */
  private HeadCircleTrendBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView contentTv, @NonNull ImageView ivLike,
      @NonNull LinearLayout llCircleHead, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull RecyclerView recyclePerfectCourse,
      @NonNull TextView tvChooseType, @NonNull TextView tvCircleName,
      @NonNull TextView tvCircleTag, @NonNull TextView tvCircleTime,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDynamic, @NonNull TextView tvHistory,
      @NonNull TextView tvHot, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.ivLike = ivLike;
    this.llCircleHead = llCircleHead;
    this.llComment = llComment;
    this.llLike = llLike;
    this.recyclePerfectCourse = recyclePerfectCourse;
    this.tvChooseType = tvChooseType;
    this.tvCircleName = tvCircleName;
    this.tvCircleTag = tvCircleTag;
    this.tvCircleTime = tvCircleTime;
    this.tvCommentCount = tvCommentCount;
    this.tvDynamic = tvDynamic;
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
  public static HeadCircleTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCircleTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching is done here so that bind
    // receives the root in both cases, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_circle_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCircleTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id set to the failing view. For
    // example, if tv_hot were absent, the thirteen lookups before it would succeed and the error
    // would name tv_hot.
    missingId: {
      // This ID uses camel case, unlike the snake-case IDs below, so it must match the layout's
      // entry exactly as written.
      id = R.id.contentTv;
      ExpandTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_circle_head;
      LinearLayout llCircleHead = rootView.findViewById(id);
      if (llCircleHead == null) {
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

      id = R.id.recycle_perfect_course;
      // Binding only locates this RecyclerView; no adapter or layout manager is set here.
      RecyclerView recyclePerfectCourse = rootView.findViewById(id);
      if (recyclePerfectCourse == null) {
        break missingId;
      }

      id = R.id.tv_choose_type;
      TextView tvChooseType = rootView.findViewById(id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_circle_tag;
      TextView tvCircleTag = rootView.findViewById(id);
      if (tvCircleTag == null) {
        break missingId;
      }

      id = R.id.tv_circle_time;
      TextView tvCircleTime = rootView.findViewById(id);
      if (tvCircleTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all fifteen
      // lookups have passed.
      return new HeadCircleTrendBinding((LinearLayout) rootView, contentTv, ivLike, llCircleHead,
          llComment, llLike, recyclePerfectCourse, tvChooseType, tvCircleName, tvCircleTag,
          tvCircleTime, tvCommentCount, tvDynamic, tvHistory, tvHot, tvLikeCount);
    }
    // getResourceName maps the ID to its package:type/entry form, so the message identifies the
    // view by its layout name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
