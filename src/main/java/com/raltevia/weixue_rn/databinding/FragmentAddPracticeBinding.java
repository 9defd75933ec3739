/*
 * Binds the fragment_add_practice layout, rooted at a LinearLayout, to its two WxTextView fields,
 * addPractice and save. inflate inflates the layout and passes the root to bind. bind throws,
 * naming the first of the two ids it cannot find, and otherwise returns an instance with both
 * fields set.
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

public final class FragmentAddPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView addPractice;

  @NonNull
  public final WxTextView save;

  private FragmentAddPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView addPractice, @NonNull WxTextView save) {
    this.rootView = rootView;
    this.addPractice = addPractice;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root; attaching happens next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPracticeBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.add_practice;
      WxTextView addPractice = rootView.findViewById(id);
      if (addPractice == null) {
        break missingId;
      }

      id = R.id.save;
      WxTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new FragmentAddPracticeBinding((LinearLayout) rootView, addPractice, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
