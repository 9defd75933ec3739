/*
 * Binds the fragment_practice_manager layout: a LinearLayout root with one required WxButton,
 * add_practice. inflate produces the view tree, and bind looks up the button. bind returns a
 * binding that holds it, or throws NullPointerException with its resource name when it is missing.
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
import com.raltevia.weixue_rn.wxui.WxButton;

public final class FragmentPracticeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton addPractice;

  private FragmentPracticeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton addPractice) {
    this.rootView = rootView;
    this.addPractice = addPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the layout's root. When attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_practice_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one required view, the block is left only when add_practice is missing, and id
    // then holds R.id.add_practice.
    missingId: {
      id = R.id.add_practice;
      WxButton addPractice = rootView.findViewById(id);
      if (addPractice == null) {
        break missingId;
      }

      return new FragmentPracticeManagerBinding((LinearLayout) rootView, addPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
