/*
 * Wraps one inflated item_official_event_detail layout. It holds typed references to its twenty
 * required child views and its LinearLayout root, so callers reach each widget through a field
 * instead of repeated lookups. Callers get an instance from one of the two inflate methods, which
 * build the tree from the layout resource and pass its root to bind, or by calling bind directly
 * on a tree that is already inflated. bind resolves every child by ID in a fixed order and only
 * then runs the private constructor, so a returned instance never has a null field.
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
import com.raltevia.weixue_rn.wxui.comment.CommentListView;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;
import com.raltevia.weixue_rn.wxui.comment.MultiImageView;
import com.raltevia.weixue_rn.wxui.comment.PraiseListView;
import com.raltevia.weixue_rn.wxui.userhead.WxGircleUserHeadView;

/**
 * Every public field is final and set once in the constructor, so the references stay tied to the
 * one view tree given to bind. Binding a different tree needs a new instance from bind.
 */
public final class ItemOfficialEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View commentViewDivide;

  @NonNull
  public final ExpandTextView etvOption;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageView ivCream;

  @NonNull
  public final WxGircleUserHeadView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentBody;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final MultiImageView multiImagView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvExamContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CommentListView viewCommentList;

  @NonNull
  public final View viewLine;

  @NonNull
  public final PraiseListView viewPraiseList;

  /**
   * Private so that every instance comes out of bind, which has already checked each argument for
   * null. The constructor itself only stores the arguments and checks nothing.
   */
  private ItemOfficialEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View commentViewDivide, @NonNull ExpandTextView etvOption,
      @NonNull ImageView ivCommentImage, @NonNull ImageView ivCream,
      @NonNull WxGircleUserHeadView ivIcon, @NonNull ImageView ivLike, @NonNull ImageView ivOption,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentBody,
      @NonNull LinearLayout llLike, @NonNull MultiImageView multiImagView,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCourseName,
      @NonNull TextView tvExamContent, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull CommentListView viewCommentList, @NonNull View viewLine,
      @NonNull PraiseListView viewPraiseList) {
    this.rootView = rootView;
    this.commentViewDivide = commentViewDivide;
    this.etvOption = etvOption;
    this.ivCommentImage = ivCommentImage;
    this.ivCream = ivCream;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.ivOption = ivOption;
    this.llComment = llComment;
    this.llCommentBody = llCommentBody;
    this.llLike = llLike;
    this.multiImagView = multiImagView;
    this.tvCommentCount = tvCommentCount;
    this.tvCourseName = tvCourseName;
    this.tvExamContent = tvExamContent;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewCommentList = viewCommentList;
    this.viewLine = viewLine;
    this.viewPraiseList = viewPraiseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_official_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialEventDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it and skips the
    // constructor call. Control never falls through the end, because the block ends in a return.
    missingId: {
      id = R.id.comment_view_divide;
      View commentViewDivide = rootView.findViewById(id);
      if (commentViewDivide == null) {
        break missingId;
      }

      id = R.id.etv_option;
      ExpandTextView etvOption = (ExpandTextView) rootView.findViewById(id);
      if (etvOption == null) {
        break missingId;
      }

      id = R.id.iv_comment_image;
      ImageView ivCommentImage = (ImageView) rootView.findViewById(id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_cream;
      ImageView ivCream = (ImageView) rootView.findViewById(id);
      if (ivCream == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      WxGircleUserHeadView ivIcon = (WxGircleUserHeadView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = (ImageView) rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_body;
      LinearLayout llCommentBody = (LinearLayout) rootView.findViewById(id);
      if (llCommentBody == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.multiImagView;
      MultiImageView multiImagView = (MultiImageView) rootView.findViewById(id);
      if (multiImagView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_exam_content;
      TextView tvExamContent = (TextView) rootView.findViewById(id);
      if (tvExamContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = (TextView) rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_comment_list;
      CommentListView viewCommentList = (CommentListView) rootView.findViewById(id);
      if (viewCommentList == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_praise_list;
      PraiseListView viewPraiseList = (PraiseListView) rootView.findViewById(id);
      if (viewPraiseList == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout, and that check happens only after every child
      // was found.
      return new ItemOfficialEventDetailBinding((LinearLayout) rootView, commentViewDivide,
          etvOption, ivCommentImage, ivCream, ivIcon, ivLike, ivOption, llComment, llCommentBody,
          llLike, multiImagView, tvCommentCount, tvCourseName, tvExamContent, tvLikeCount, tvName,
          tvTime, viewCommentList, viewLine, viewPraiseList);
    }
    // Example: if tv_course_name is absent but every earlier ID is found, the break comes with id
    // set to R.id.tv_course_name. getResourceName then returns its package:type/entry name, and
    // the message reports that first missing view in lookup order, not any later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
