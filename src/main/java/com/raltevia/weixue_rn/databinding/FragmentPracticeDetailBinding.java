/*
 * Binds the fragment_practice_detail layout: a LinearLayout root with one required WxButton,
 * start_practice_button. inflate builds the tree and hands it to bind. bind returns a binding only
 * when the button is found; otherwise it throws NullPointerException carrying the button's
 * resource name.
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

public final class FragmentPracticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton startPracticeButton;

  private FragmentPracticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton startPracticeButton) {
    this.rootView = rootView;
    this.startPracticeButton = startPracticeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_detail, parent, false);
    // addView runs only here, after inflation with attachToParent false, so parent must not be
    // null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.start_practice_button;
      // The generic findViewById casts to WxButton. A view with this ID but of another class
      // throws ClassCastException rather than breaking out.
      WxButton startPracticeButton = rootView.findViewById(id);
      if (startPracticeButton == null) {
        break missingId;
      }

      return new FragmentPracticeDetailBinding((LinearLayout) rootView, startPracticeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
