/*
 * Holds typed references to the views of the item_learn_circle_talk_image layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, and bind can also be called on a view
 * tree the caller already has. bind looks up twenty-three child views by ID in a fixed order and
 * throws at the first one it cannot find, so any binding it returns has every public field
 * non-null. The fields are final and set once, so an instance keeps no other state.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.comment.CommentListView;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;
import com.raltevia.weixue_rn.wxui.comment.MultiImageView;
import com.raltevia.weixue_rn.wxui.comment.PraiseListView;
import com.raltevia.weixue_rn.wxui.userhead.WxGircleUserHeadView;

public final class ItemLearnCircleTalkImageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object handed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final View commentViewDivide;

  /**
   * Several fields use project view types; findViewById's generic result is cast to the declared
   * type on assignment in bind, so a different class under the same ID fails there with
   * ClassCastException.
   */
  public final ExpandTextView etvOption;

  public final ImageView ivCommentImage;

  public final ImageView ivCream;

  public final WxGircleUserHeadView ivIcon;

  public final ImageView ivLike;

  public final ImageView ivOption;

  public final LinearLayout llComment;

  public final LinearLayout llCommentBody;

  public final LinearLayout llHeadStatus;

  public final LinearLayout llLike;

  public final MultiImageView multiImagView;

  public final TextView tvCommentCount;

  public final TextView tvCourseName;

  public final TextView tvLikeCount;

  public final TextView tvName;

  public final TextView tvScore;

  public final TextView tvSubTitle;

  public final TextView tvTime;

  public final TextView tvTypeContent;

  public final CommentListView viewCommentList;

  public final View viewLine;

  public final PraiseListView viewPraiseList;

  /**
   * Private, and its only caller is bind after every lookup has succeeded, which is what keeps all
   * fields non-null.
   */
  private ItemLearnCircleTalkImageBinding(LinearLayout rootView,
      View commentViewDivide, ExpandTextView etvOption,
      ImageView ivCommentImage, ImageView ivCream,
      WxGircleUserHeadView ivIcon, ImageView ivLike, ImageView ivOption,
      LinearLayout llComment, LinearLayout llCommentBody,
      LinearLayout llHeadStatus, LinearLayout llLike,
      MultiImageView multiImagView, TextView tvCommentCount,
      TextView tvCourseName, TextView tvLikeCount, TextView tvName,
      TextView tvScore, TextView tvSubTitle, TextView tvTime,
      TextView tvTypeContent, CommentListView viewCommentList,
      View viewLine, PraiseListView viewPraiseList) {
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
    this.llHeadStatus = llHeadStatus;
    this.llLike = llLike;
    this.multiImagView = multiImagView;
    this.tvCommentCount = tvCommentCount;
    this.tvCourseName = tvCourseName;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTypeContent = tvTypeContent;
    this.viewCommentList = viewCommentList;
    this.viewLine = viewLine;
    this.viewPraiseList = viewPraiseList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout root's layout_width and layout_height are not turned into
   * LayoutParams; use the three-argument form when the target container is known.
   */
  public static ItemLearnCircleTalkImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLearnCircleTalkImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the call
    // returns the inflated root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_learn_circle_talk_image, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so a missing view throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants, returning the first match, so if
   * an ID occurs twice, the field gets whichever view the search reaches first.
   */
  public static ItemLearnCircleTalkImageBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried; success
    // returns from inside the block, so the code after it runs only on failure. For example, if
    // iv_cream is absent, id is R.id.iv_cream, the remaining nineteen lookups are skipped, and
    // only that ID is reported.
    missingId: {
      id = R.id.comment_view_divide;
      View commentViewDivide = rootView.findViewById(id);
      if (commentViewDivide == null) {
        break missingId;
      }

      id = R.id.etv_option;
      ExpandTextView etvOption = rootView.findViewById(id);
      if (etvOption == null) {
        break missingId;
      }

      id = R.id.iv_comment_image;
      ImageView ivCommentImage = rootView.findViewById(id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_cream;
      ImageView ivCream = rootView.findViewById(id);
      if (ivCream == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      WxGircleUserHeadView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_body;
      LinearLayout llCommentBody = rootView.findViewById(id);
      if (llCommentBody == null) {
        break missingId;
      }

      id = R.id.ll_head_status;
      LinearLayout llHeadStatus = rootView.findViewById(id);
      if (llHeadStatus == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.multiImagView;
      MultiImageView multiImagView = rootView.findViewById(id);
      if (multiImagView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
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

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_content;
      TextView tvTypeContent = rootView.findViewById(id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.view_comment_list;
      CommentListView viewCommentList = rootView.findViewById(id);
      if (viewCommentList == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_praise_list;
      PraiseListView viewPraiseList = rootView.findViewById(id);
      if (viewPraiseList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all
      // twenty-three children were found.
      return new ItemLearnCircleTalkImageBinding((LinearLayout) rootView, commentViewDivide,
          etvOption, ivCommentImage, ivCream, ivIcon, ivLike, ivOption, llComment, llCommentBody,
          llHeadStatus, llLike, multiImagView, tvCommentCount, tvCourseName, tvLikeCount, tvName,
          tvScore, tvSubTitle, tvTime, tvTypeContent, viewCommentList, viewLine, viewPraiseList);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
