/*
 * Holds typed references to the views of the new_fragment_employee_learn_status_list_item layout.
 * The root is a LinearLayout holding a course image, progress and start/end time text views, a
 * report text view, a status layout, a nested RecyclerView and a title. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind resolves every field once and fails fast if any child is
 * absent, so a built instance has all nine references non-null, and being final they never change
 * afterward.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class NewFragmentEmployeeLearnStatusListItemBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which hands out the same LinearLayout that
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final TextView learnProgress;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView seeReport;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final WxTextView title;

  private NewFragmentEmployeeLearnStatusListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull TextView learnProgress,
      @NonNull RecyclerView recycleView, @NonNull TextView seeReport,
      @NonNull LinearLayout statusLayout, @NonNull TextView timeEnd, @NonNull TextView timeStart,
      @NonNull WxTextView title) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.learnProgress = learnProgress;
    this.recycleView = recycleView;
    this.seeReport = seeReport;
    this.statusLayout = statusLayout;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentEmployeeLearnStatusListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root is neither attached nor given layout
    // params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentEmployeeLearnStatusListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // while parent still supplies layout params; attaching is done by hand below so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.new_fragment_employee_learn_status_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentEmployeeLearnStatusListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup leaves this labeled block through break while id still holds that view's ID;
    // only a run where all eight lookups succeed reaches the return inside.
    missingId: {
      id = R.id.course_image;
      // If a view with this ID exists but is not a WxImageView, the cast throws ClassCastException
      // before the null check is reached.
      WxImageView courseImage = (WxImageView) rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.learn_progress;
      TextView learnProgress = (TextView) rootView.findViewById(id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.see_report;
      TextView seeReport = (TextView) rootView.findViewById(id);
      if (seeReport == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = (LinearLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = (TextView) rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = (TextView) rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = (WxTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the lookups above search it together with its
      // descendants.
      return new NewFragmentEmployeeLearnStatusListItemBinding((LinearLayout) rootView, courseImage,
          learnProgress, recycleView, seeReport, statusLayout, timeEnd, timeStart, title);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, so if only
    // time_end were absent the message would end in id/time_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
