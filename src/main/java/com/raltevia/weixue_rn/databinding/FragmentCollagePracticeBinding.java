/*
 * Ties the views of the fragment_collage_practice layout to typed fields: inflate builds the view
 * tree and hands it to bind, which looks up each required child by ID and either returns a binding
 * or throws naming the first absent ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCollagePracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxTextView intro;

  @NonNull
  public final LinearLayout introLayout;

  private FragmentCollagePracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull WxTextView intro, @NonNull LinearLayout introLayout) {
    this.rootView = rootView;
    this.intro = intro;
    this.introLayout = introLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollagePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollagePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collage_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollagePracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view, which the code after the block reports.
    missingId: {
      id = R.id.intro;
      WxTextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      LinearLayout introLayout = rootView.findViewById(id);
      if (introLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCollagePracticeBinding((RelativeLayout) rootView, intro, introLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
