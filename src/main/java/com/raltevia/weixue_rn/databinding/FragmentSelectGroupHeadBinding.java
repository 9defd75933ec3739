/*
 * Wraps the fragment_select_group_head layout, whose LinearLayout root holds one required
 * WxTextView. Both inflate overloads lead to bind. If that view is missing, bind throws with the
 * id's name; otherwise it returns a binding with both references set.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentSelectGroupHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView selectUserFragmentHeadCount;

  /**
   * The constructor is private, so instances only come from bind, after its lookup has succeeded.
   */
  private FragmentSelectGroupHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView selectUserFragmentHeadCount) {
    this.rootView = rootView;
    this.selectUserFragmentHeadCount = selectUserFragmentHeadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the next step adds the view
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_group_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is looked up, so on failure the message always names this id.
      id = R.id.select_user_fragment_head_count;
      WxTextView selectUserFragmentHeadCount = (WxTextView) rootView.findViewById(id);
      if (selectUserFragmentHeadCount == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type shows up as
      // ClassCastException rather than the missing-view exception.
      return new FragmentSelectGroupHeadBinding((LinearLayout) rootView,
          selectUserFragmentHeadCount);
    }
    // getResourceName resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
