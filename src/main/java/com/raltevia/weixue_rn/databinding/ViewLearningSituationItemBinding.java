/*
 * Binds the view_learning_situation_item layout: a LinearLayout root with course, title, time,
 * thumbnail and user-list children, plus four action rows (layoutCancel, layoutEdit, layoutOut and
 * layoutPersonManager). inflate builds the root and passes it to bind. bind finds ten children by
 * id in a fixed order, reuses the root itself for llRoot, and calls the private constructor only
 * when no lookup came back null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

public final class ViewLearningSituationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout layoutPersonManager;

  /**
   * Not looked up by id: bind sets it to the root view, so llRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final WxImageView thumb;

  @NonNull
  public final WxTextView time;

  @NonNull
  public final WxUserHeadListView userImageList;

  @NonNull
  public final WxTextView userName;

  /**
   * Receives rootView and llRoot as separate parameters, although bind passes the same object for
   * both.
   */
  private ViewLearningSituationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseLayout, @NonNull WxTextView courseTitle,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutOut, @NonNull LinearLayout layoutPersonManager,
      @NonNull LinearLayout llRoot, @NonNull WxImageView thumb, @NonNull WxTextView time,
      @NonNull WxUserHeadListView userImageList, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.courseTitle = courseTitle;
    this.layoutCancel = layoutCancel;
    this.layoutEdit = layoutEdit;
    this.layoutOut = layoutOut;
    this.layoutPersonManager = layoutPersonManager;
    this.llRoot = llRoot;
    this.thumb = thumb;
    this.time = time;
    this.userImageList = userImageList;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearningSituationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningSituationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added with addView, so the parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.view_learning_situation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningSituationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; with course_layout and user_name both missing, only
    // course_layout is named in the message.
    missingId: {
      LinearLayout courseLayout = rootView.findViewById(R.id.course_layout);
      if (courseLayout == null) {
        id = R.id.course_layout;
        break missingId;
      }
      WxTextView courseTitle = rootView.findViewById(R.id.course_title);
      if (courseTitle == null) {
        id = R.id.course_title;
        break missingId;
      }
      LinearLayout layoutCancel = rootView.findViewById(R.id.layout_cancel);
      if (layoutCancel == null) {
        id = R.id.layout_cancel;
        break missingId;
      }
      LinearLayout layoutEdit = rootView.findViewById(R.id.layout_edit);
      if (layoutEdit == null) {
        id = R.id.layout_edit;
        break missingId;
      }
      LinearLayout layoutOut = rootView.findViewById(R.id.layout_out);
      if (layoutOut == null) {
        id = R.id.layout_out;
        break missingId;
      }
      LinearLayout layoutPersonManager = rootView.findViewById(R.id.layout_person_manager);
      if (layoutPersonManager == null) {
        id = R.id.layout_person_manager;
        break missingId;
      }
      // Taken from the root by a cast rather than by findViewById, so it can never be missing. A
      // root that is not a LinearLayout throws ClassCastException here, before thumb, time,
      // userImageList and userName are searched for.
      LinearLayout llRoot = (LinearLayout) rootView;

      WxImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        id = R.id.thumb;
        break missingId;
      }
      WxTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      // Must be a WxUserHeadListView; a view with this id of another class fails the implicit cast
      // with ClassCastException instead of producing the missing-view message.
      WxUserHeadListView userImageList = rootView.findViewById(R.id.user_image_list);
      if (userImageList == null) {
        id = R.id.user_image_list;
        break missingId;
      }
      WxTextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }
      // The root cast here repeats the one done for llRoot, so it cannot fail once that earlier
      // cast has succeeded.
      return new ViewLearningSituationItemBinding((LinearLayout) rootView, courseLayout,
          courseTitle, layoutCancel, layoutEdit, layoutOut, layoutPersonManager, llRoot, thumb,
          time, userImageList, userName);
    }
    // Only the break paths reach this line, and each has set id to the child it could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
