/*
 * Gives typed, final references to the root LinearLayout and to the two RecyclerViews and one
 * WxTextView found by fixed ids in the select_depart_user_activity layout. Instances come only
 * from the static methods. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each id in a fixed order and either constructs the binding or throws. Every field
 * is set once in the private constructor, so one binding always refers to one view tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class SelectDepartUserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectDepartActivityPathRecyclerview;

  @NonNull
  public final RecyclerView selectDepartActivityRecyclerview;

  @NonNull
  public final WxTextView selectUserFragmentHeadCount;

  private SelectDepartUserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectDepartActivityPathRecyclerview,
      @NonNull RecyclerView selectDepartActivityRecyclerview,
      @NonNull WxTextView selectUserFragmentHeadCount) {
    this.rootView = rootView;
    this.selectDepartActivityPathRecyclerview = selectDepartActivityPathRecyclerview;
    this.selectDepartActivityRecyclerview = selectDepartActivityRecyclerview;
    this.selectUserFragmentHeadCount = selectUserFragmentHeadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDepartUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without layout params from a
    // container, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDepartUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root, which is what bind
    // needs. Attaching is done separately below, and when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.select_depart_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDepartUserActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.select_user_fragment_head_count;
      WxTextView selectUserFragmentHeadCount = rootView.findViewById(id);
      if (selectUserFragmentHeadCount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // here with ClassCastException, after all three lookups have passed.
      return new SelectDepartUserActivityBinding((LinearLayout) rootView,
          selectDepartActivityPathRecyclerview, selectDepartActivityRecyclerview,
          selectUserFragmentHeadCount);
    }
    // getResourceName gives the package:type/entry form. For example, if the first lookup fails,
    // the message ends in id/select_depart_activity_path_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
