/*
 * Wraps the inflated fragment_add_practice_head layout, a LinearLayout root holding an EditText
 * and a WxTextView, and exposes those views as final fields so callers need not look them up
 * again. Both inflate overloads lead into bind. bind resolves each child by id once and either
 * returns a fully populated binding or throws, naming the first absent id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentAddPracticeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText description;

  @NonNull
  public final WxTextView descriptionNum;

  private FragmentAddPracticeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText description, @NonNull WxTextView descriptionNum) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionNum = descriptionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPracticeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPracticeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, so passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_practice_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPracticeHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      EditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_num;
      WxTextView descriptionNum = rootView.findViewById(id);
      if (descriptionNum == null) {
        break missingId;
      }

      // The cast assumes the root view is the LinearLayout itself; binding a view of another type
      // fails here with ClassCastException.
      return new FragmentAddPracticeHeadBinding((LinearLayout) rootView, description,
          descriptionNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
