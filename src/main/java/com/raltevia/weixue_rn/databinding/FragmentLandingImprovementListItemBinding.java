/*
 * Holds a typed reference to each view in one list item layout, whose root is a LinearLayout. Both
 * inflate methods end in bind, and a view that was already inflated can also be passed straight to
 * bind. bind finds every child by resource ID and stops at the first one that is absent by
 * throwing a NullPointerException that names it. Otherwise it hands all the views to the private
 * constructor, so an instance exists only after every field has been found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.StarBar;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentLandingImprovementListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that itemLayout holds, because bind fills both from
   * the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final RelativeLayout commentAreaLayout;

  @NonNull
  public final View commentView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final View courseView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView improveTitle;

  /**
   * Not found by ID: bind casts the root view into this field, so it has no missing-view check and
   * is identical to getRoot().
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final WxTextView statusButton;

  @NonNull
  public final TextView supervisorName;

  @NonNull
  public final TextView time;

  @NonNull
  public final WxUserHeadView userHead;

  @NonNull
  public final TextView userName;

  /**
   * Private, so that only bind, which has already checked each view for null, can create an
   * instance; the constructor only stores the references.
   */
  private FragmentLandingImprovementListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer, @NonNull RelativeLayout commentAreaLayout, @NonNull View commentView,
      @NonNull TextView content, @NonNull LinearLayout courseLayout, @NonNull TextView courseName,
      @NonNull View courseView, @NonNull TextView createTime, @NonNull TextView improveTitle,
      @NonNull LinearLayout itemLayout, @NonNull TextView score, @NonNull StarBar starBar,
      @NonNull WxTextView statusButton, @NonNull TextView supervisorName, @NonNull TextView time,
      @NonNull WxUserHeadView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.answer = answer;
    this.commentAreaLayout = commentAreaLayout;
    this.commentView = commentView;
    this.content = content;
    this.courseLayout = courseLayout;
    this.courseName = courseName;
    this.courseView = courseView;
    this.createTime = createTime;
    this.improveTitle = improveTitle;
    this.itemLayout = itemLayout;
    this.score = score;
    this.starBar = starBar;
    this.statusButton = statusButton;
    this.supervisorName = supervisorName;
    this.time = time;
    this.userHead = userHead;
    this.userName = userName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentLandingImprovementListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentLandingImprovementListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than parent, which is what
    // bind needs; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_landing_improvement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view inflated from this layout, including one that did not come from inflate. The
   * root must be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentLandingImprovementListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the return and leaves id holding the resource ID of
    // the absent view.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.comment_area_layout;
      RelativeLayout commentAreaLayout = rootView.findViewById(id);
      if (commentAreaLayout == null) {
        break missingId;
      }

      id = R.id.comment_view;
      View commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = rootView.findViewById(id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_view;
      View courseView = rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.improve_title;
      TextView improveTitle = rootView.findViewById(id);
      if (improveTitle == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root of the wrong type fails here only after the
      // earlier IDs have been found.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.starBar;
      // findViewById is generic, so the cast to StarBar is checked on assignment: a view of
      // another type under this ID throws ClassCastException rather than breaking out.
      StarBar starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.status_button;
      WxTextView statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.supervisor_name;
      TextView supervisorName = rootView.findViewById(id);
      if (supervisorName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_head;
      WxUserHeadView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentLandingImprovementListItemBinding((LinearLayout) rootView, answer,
          commentAreaLayout, commentView, content, courseLayout, courseName, courseView,
          createTime, improveTitle, itemLayout, score, starBar, statusButton, supervisorName, time,
          userHead, userName);
    }
    // getResourceName gives the ID in package:type/entry form, and that string becomes the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
