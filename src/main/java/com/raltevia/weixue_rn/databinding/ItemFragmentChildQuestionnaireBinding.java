/*
 * Binds the item_fragment_child_questionnaire layout's views to final fields: a plain view, a
 * WxTextView, three text views, plus the root row itself. The inflate overloads build the tree and
 * pass its root to bind. bind looks up comment_view, status_button, tv_time, tv_time_second and
 * tv_title in order and builds the binding only when all are present. It stores the root as
 * itemLayout without a lookup, and a missing view ends in a NullPointerException naming the first
 * id that failed.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemFragmentChildQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so it passes any view type as long as the id is present.
   */
  @NonNull
  public final View commentView;

  /**
   * The same object as rootView, since bind assigns the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView statusButton;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTitle;

  private ItemFragmentChildQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull View commentView, @NonNull LinearLayout itemLayout,
      @NonNull WxTextView statusButton, @NonNull TextView tvTime, @NonNull TextView tvTimeSecond,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.itemLayout = itemLayout;
    this.statusButton = statusButton;
    this.tvTime = tvTime;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentChildQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the inflated root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentChildQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the separate addView attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_child_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentChildQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comment_view;
      View commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      // This cast does no lookup and does not change id, so its place between lookups never
      // affects which id is reported; a non-LinearLayout root throws ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.status_button;
      WxTextView statusButton = (WxTextView) rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = (TextView) rootView.findViewById(id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five looked-up views are non-null, so the binding never holds null.
      return new ItemFragmentChildQuestionnaireBinding((LinearLayout) rootView, commentView,
          itemLayout, statusButton, tvTime, tvTimeSecond, tvTitle);
    }
    // The message uses the full name, such as "com.raltevia.weixue_rn:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // If status_button and tv_title are both missing, the break at status_button leaves id on that
    // view, so the message names status_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
