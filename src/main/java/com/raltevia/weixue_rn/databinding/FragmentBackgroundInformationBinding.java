/*
 * Binds the fragment_background_information layout, whose root must be a LinearLayout, to its
 * single child WxTextView with id description. Both inflate overloads inflate the layout and pass
 * its root to bind, which either finds that view and builds the binding or throws.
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

public final class FragmentBackgroundInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView description;

  private FragmentBackgroundInformationBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_background_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundInformationBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means description was not found, and id still holds its
    // id for the message below.
    missingId: {
      id = R.id.description;
      WxTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after description is found; a root of another type
      // throws ClassCastException.
      return new FragmentBackgroundInformationBinding((LinearLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
