/*
 * Wraps one inflated item_innovation layout and holds direct references to its twenty-three child
 * views, so callers can fill the item without repeated lookups. Instances are created through
 * inflate, which builds the view tree and hands its root to bind, or through bind directly when a
 * caller already has the inflated root. bind looks up every child by id in a fixed order and
 * builds the object only once all of them are present. The first absent id ends the search and is
 * reported by name in a NullPointerException. All references are final, so an instance always
 * points at the same views.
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

/**
 * LayoutBinding class for layout: item_innovation
 */
public final class ItemInnovationBinding implements ViewBinding {

    /**
     * The layout's outermost view, kept private and returned by getRoot for the ViewBinding
     * contract; bind casts the passed root to LinearLayout, so the layout must have one at its
     * top.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below is set once in the constructor from a successful lookup in bind, so
     * none of them is null on a constructed instance.
     */
    public final View commentViewDivide;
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
    public final TextView tvStatus;
    public final TextView tvSubTitle;
    public final TextView tvTime;
    public final TextView tvTypeContent;
    public final CommentListView viewCommentList;
    public final View viewLine;
    public final PraiseListView viewPraiseList;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found in the tree.
     */
    private ItemInnovationBinding(LinearLayout rootView, View commentViewDivide,
            ExpandTextView etvOption, ImageView ivCommentImage, ImageView ivCream,
            WxGircleUserHeadView ivIcon, ImageView ivLike, ImageView ivOption, LinearLayout llComment,
            LinearLayout llCommentBody, LinearLayout llHeadStatus, LinearLayout llLike,
            MultiImageView multiImagView, TextView tvCommentCount, TextView tvCourseName,
            TextView tvLikeCount, TextView tvName, TextView tvStatus, TextView tvSubTitle,
            TextView tvTime, TextView tvTypeContent, CommentListView viewCommentList, View viewLine,
            PraiseListView viewPraiseList) {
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
        this.tvStatus = tvStatus;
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
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    public static ItemInnovationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemInnovationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from that parent while still returning the item's own root, which bind needs;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.item_innovation, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInnovationBinding bind(View rootView) {
        // Holds the id being looked up; when the block is left early it still holds the first id
        // that was not found, which the error path below turns into a resource name.
        int id;
        // Each check breaks out of this labeled block instead of throwing on the spot, so all
        // failures share one reporting path after it. Lookups stop at the first miss; for example,
        // if iv_cream is absent, iv_icon and every later id are never searched.
        missingId: {
            id = R.id.comment_view_divide;
            View commentViewDivide = rootView.findViewById(id);
            if (commentViewDivide == null) {
                break missingId;
            }

            id = R.id.etv_option;
            // findViewById searches the root and all its descendants, and the assigned type is
            // checked at run time, so a view with this id but an incompatible class throws
            // ClassCastException rather than reaching the null check.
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

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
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

            // Reached only when all twenty-three lookups succeeded; the cast requires the passed
            // root to be a LinearLayout, otherwise a ClassCastException is thrown even though the
            // children were found.
            return new ItemInnovationBinding((LinearLayout) rootView, commentViewDivide, etvOption,
                    ivCommentImage, ivCream, ivIcon, ivLike, ivOption, llComment, llCommentBody,
                    llHeadStatus, llLike, multiImagView, tvCommentCount, tvCourseName, tvLikeCount,
                    tvName, tvStatus, tvSubTitle, tvTime, tvTypeContent, viewCommentList, viewLine,
                    viewPraiseList);
        }
        // Turns the remembered id into its full resource name of the form package:id/entry, so the
        // message names the exact missing view, such as one ending in id/tv_time when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
