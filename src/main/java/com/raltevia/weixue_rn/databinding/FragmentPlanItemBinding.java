/*
 * Binds the fragment_plan_item layout: a LinearLayout root with a delete ImageView, two
 * LinearLayouts, two plain Views and five TextViews covering time, progress, expiry and student
 * details. Every inflate path ends in bind. bind resolves the ten ids in a fixed order and builds
 * the binding only when all are found, so every field is non-null. A missing id throws, and the
 * message names the first one absent.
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

public final class FragmentPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * editPlanView and planEditView are typed as plain View, so their ids may belong to any view
   * class. They are separate ids, like editLayout and planEditLayout, and are not interchangeable.
   */
  @NonNull
  public final View editPlanView;

  @NonNull
  public final TextView isExpire;

  @NonNull
  public final LinearLayout planEditLayout;

  /**
   * Paired with planEditLayout in the same way editPlanView is paired with editLayout; each is
   * looked up by its own id.
   */
  @NonNull
  public final View planEditView;

  @NonNull
  public final TextView planTime;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentPhone;

  private FragmentPlanItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull LinearLayout editLayout, @NonNull View editPlanView, @NonNull TextView isExpire,
      @NonNull LinearLayout planEditLayout, @NonNull View planEditView,
      @NonNull TextView planTime, @NonNull TextView progress, @NonNull TextView studentName,
      @NonNull TextView studentPhone) {
    this.rootView = rootView;
    this.delete = delete;
    this.editLayout = editLayout;
    this.editPlanView = editPlanView;
    this.isExpire = isExpire;
    this.planEditLayout = planEditLayout;
    this.planEditView = planEditView;
    this.planTime = planTime;
    this.progress = progress;
    this.studentName = studentName;
    this.studentPhone = studentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The following addView attaches the view and throws
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order runs delete, edit_layout, edit_plan_view, is_expire, plan_edit_layout,
    // plan_edit_view, plan_time, progress, student_name, student_phone. Reordering the lookups
    // changes which id the exception reports when several are absent.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_plan_view;
      // A plain View lookup accepts any view class, so this check fails only when the id is
      // absent.
      View editPlanView = rootView.findViewById(id);
      if (editPlanView == null) {
        break missingId;
      }

      id = R.id.is_expire;
      TextView isExpire = rootView.findViewById(id);
      if (isExpire == null) {
        break missingId;
      }

      id = R.id.plan_edit_layout;
      LinearLayout planEditLayout = rootView.findViewById(id);
      if (planEditLayout == null) {
        break missingId;
      }

      id = R.id.plan_edit_view;
      View planEditView = rootView.findViewById(id);
      if (planEditView == null) {
        break missingId;
      }

      id = R.id.plan_time;
      TextView planTime = rootView.findViewById(id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.student_phone;
      TextView studentPhone = rootView.findViewById(id);
      if (studentPhone == null) {
        break missingId;
      }

      // The root is cast only after all ten children resolve; a non-LinearLayout root then throws
      // ClassCastException.
      return new FragmentPlanItemBinding((LinearLayout) rootView, delete, editLayout, editPlanView,
          isExpire, planEditLayout, planEditView, planTime, progress, studentName, studentPhone);
    }
    // Converts the failing int id to its package:id/name string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
