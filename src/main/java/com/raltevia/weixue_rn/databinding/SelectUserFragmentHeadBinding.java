/*
 * Binds the select_user_fragment_head layout. It exposes its LinearLayout root, four LinearLayout
 * entries, a tip TextView and a count WxTextView. It reuses ids that appear in other bindings:
 * add_user and fragment_select_trainees_item_tip as in SelectInnerTeacherHeadBinding, and
 * select_user_fragment_head_count as in two others. bind searches only the given root's subtree,
 * so those shared names resolve within this layout alone. Instances come from the inflate
 * overloads or from bind on an existing root. Either way, all six lookups must succeed or a
 * NullPointerException names the first missing id.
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

public final class SelectUserFragmentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addUser;

  @NonNull
  public final TextView fragmentSelectTraineesItemTip;

  @NonNull
  public final LinearLayout selectDepartUser;

  @NonNull
  public final LinearLayout selectGroupUser;

  @NonNull
  public final LinearLayout selectOutUser;

  @NonNull
  public final WxTextView selectUserFragmentHeadCount;

  private SelectUserFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addUser, @NonNull TextView fragmentSelectTraineesItemTip,
      @NonNull LinearLayout selectDepartUser, @NonNull LinearLayout selectGroupUser,
      @NonNull LinearLayout selectOutUser, @NonNull WxTextView selectUserFragmentHeadCount) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.fragmentSelectTraineesItemTip = fragmentSelectTraineesItemTip;
    this.selectDepartUser = selectDepartUser;
    this.selectGroupUser = selectGroupUser;
    this.selectOutUser = selectOutUser;
    this.selectUserFragmentHeadCount = selectUserFragmentHeadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given a container's layout params.
    // The caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's own root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.select_user_fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserFragmentHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in declaration order. For example, a layout missing select_group_user and
    // select_out_user reports only select_group_user, because the break skips the remaining
    // lookups.
    missingId: {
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

      id = R.id.select_depart_user;
      LinearLayout selectDepartUser = rootView.findViewById(id);
      if (selectDepartUser == null) {
        break missingId;
      }

      id = R.id.select_group_user;
      LinearLayout selectGroupUser = rootView.findViewById(id);
      if (selectGroupUser == null) {
        break missingId;
      }

      id = R.id.select_out_user;
      LinearLayout selectOutUser = rootView.findViewById(id);
      if (selectOutUser == null) {
        break missingId;
      }

      id = R.id.select_user_fragment_head_count;
      WxTextView selectUserFragmentHeadCount = rootView.findViewById(id);
      if (selectUserFragmentHeadCount == null) {
        break missingId;
      }

      // This line is reached only with all six views found. The cast throws ClassCastException if
      // the root element is not a LinearLayout.
      return new SelectUserFragmentHeadBinding((LinearLayout) rootView, addUser,
          fragmentSelectTraineesItemTip, selectDepartUser, selectGroupUser, selectOutUser,
          selectUserFragmentHeadCount);
    }
    // The message uses the id from the last assignment before the break, which is the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
