/*
 * Binds R.layout.select_depart_activity, whose root is a FrameLayout, to three typed children: one
 * LinearLayout and two RecyclerViews. Every path to an instance runs through bind. bind checks the
 * three ids in order and throws on the first absent one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class SelectDepartActivityBinding implements ViewBinding {
  /**
   * getRoot narrows its return type to FrameLayout, so callers need no cast to reach this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout selectDepartActivityNewdepart;

  @NonNull
  public final RecyclerView selectDepartActivityPathRecyclerview;

  @NonNull
  public final RecyclerView selectDepartActivityRecyclerview;

  /**
   * Only bind calls this, with views already checked against null.
   */
  private SelectDepartActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout selectDepartActivityNewdepart,
      @NonNull RecyclerView selectDepartActivityPathRecyclerview,
      @NonNull RecyclerView selectDepartActivityRecyclerview) {
    this.rootView = rootView;
    this.selectDepartActivityNewdepart = selectDepartActivityNewdepart;
    this.selectDepartActivityPathRecyclerview = selectDepartActivityPathRecyclerview;
    this.selectDepartActivityRecyclerview = selectDepartActivityRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDepartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDepartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value as the new root, which bind needs;
    // parent only supplies the layout parameters.
    View root = inflater.inflate(R.layout.select_depart_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two RecyclerViews are told apart only by id. findViewById checks rootView and its
   * descendants, and an id on a view that is not a RecyclerView fails with ClassCastException.
   */
  @NonNull
  public static SelectDepartActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.select_depart_activity_newdepart;
      LinearLayout selectDepartActivityNewdepart = rootView.findViewById(id);
      if (selectDepartActivityNewdepart == null) {
        break missingId;
      }

      id = R.id.select_depart_activity_path_recyclerview;
      RecyclerView selectDepartActivityPathRecyclerview = rootView.findViewById(id);
      if (selectDepartActivityPathRecyclerview == null) {
        break missingId;
      }

      id = R.id.select_depart_activity_recyclerview;
      RecyclerView selectDepartActivityRecyclerview = rootView.findViewById(id);
      if (selectDepartActivityRecyclerview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a tree with another root type throws
      // ClassCastException here.
      return new SelectDepartActivityBinding((FrameLayout) rootView,
          selectDepartActivityNewdepart, selectDepartActivityPathRecyclerview,
          selectDepartActivityRecyclerview);
    }
    // If both RecyclerView ids are absent, only select_depart_activity_path_recyclerview is named,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
