/*
 * Holds the views of a group-name editing layout: an EditText for the name and a hint TextView
 * under a LinearLayout root. inflate loads the layout, attaches it to the parent only on request,
 * and then calls bind. bind checks both children in turn and fails with the name of the first
 * missing one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentEditOrgGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView tvHint;

  private FragmentEditOrgGroupNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editName, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.editName = editName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrgGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrgGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always returns this layout's root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_edit_org_group_name, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrgGroupNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported; a later one
      // that is also missing goes unnamed.
      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEditOrgGroupNameBinding((LinearLayout) rootView, editName, tvHint);
    }
    // The failure surfaces as a NullPointerException whose message carries the resource name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
