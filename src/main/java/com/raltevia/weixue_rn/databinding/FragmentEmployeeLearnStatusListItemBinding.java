/*
 * Binds one row of the employee learning-status list: course image, title, start and end times,
 * progress, a report link, a status layout and a nested RecyclerView. inflate loads the row
 * detached, attaches it on request and hands it to bind. bind checks the eight children in order
 * and throws with the name of the first missing one, so a binding is only built when all are
 * present. The same row root is returned by getRoot.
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

public final class FragmentEmployeeLearnStatusListItemBinding implements ViewBinding {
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

  private FragmentEmployeeLearnStatusListItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEmployeeLearnStatusListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The row is created without a parent, so it gets no layout params from one and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeLearnStatusListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed to give the row fitting layout params, but attaching is left to the step
    // below so the inflater returns the row itself.
    View root = inflater.inflate(R.layout.fragment_employee_learn_status_list_item, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeLearnStatusListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that failed, for example
    // time_end if the first five views were found.
    int id;
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.learn_progress;
      TextView learnProgress = rootView.findViewById(id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The nested RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.see_report;
      TextView seeReport = rootView.findViewById(id);
      if (seeReport == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // statusLayout is a child found by ID, unlike the row root, which getRoot returns.
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to LinearLayout, which throws if the row's
      // top view is another type.
      return new FragmentEmployeeLearnStatusListItemBinding((LinearLayout) rootView, courseImage,
          learnProgress, recycleView, seeReport, statusLayout, timeEnd, timeStart, title);
    }
    // Builds a readable name such as package:id/title for the missing view's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
