/*
 * Binds the select_inner_teacher_head layout. It exposes its LinearLayout root, the add_user
 * LinearLayout and the tip TextView as final fields. The inflate overloads create the tree and
 * delegate to bind, which resolves both ids in order and fails with a NullPointerException naming
 * the first id it cannot find.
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

public final class SelectInnerTeacherHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addUser;

  @NonNull
  public final TextView fragmentSelectTraineesItemTip;

  private SelectInnerTeacherHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addUser, @NonNull TextView fragmentSelectTraineesItemTip) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.fragmentSelectTraineesItemTip = fragmentSelectTraineesItemTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectInnerTeacherHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectInnerTeacherHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root rather than the
    // parent. When attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.select_inner_teacher_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectInnerTeacherHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // add_user is checked first, so a layout missing both views reports only add_user in the
      // exception.
      id = R.id.add_user;
      LinearLayout addUser = rootView.findViewById(id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.fragment_select_trainees_item_tip;
      TextView fragmentSelectTraineesItemTip = rootView.findViewById(id);
      if (fragmentSelectTraineesItemTip == null) {
        break missingId;
      }

      // This line runs only after both lookups are non-null. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new SelectInnerTeacherHeadBinding((LinearLayout) rootView, addUser,
          fragmentSelectTraineesItemTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
