/*
 * Gives typed access to the fragment_recent_arrange_course1 layout: a LinearLayout root with three
 * WxTextViews found by IDs tag_All, tag_on and tag_under. inflate builds the tree and calls bind,
 * which looks the three up in that order and throws on the first that is absent.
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

public final class FragmentRecentArrangeCourse1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView tagAll;

  @NonNull
  public final WxTextView tagOn;

  @NonNull
  public final WxTextView tagUnder;

  private FragmentRecentArrangeCourse1Binding(@NonNull LinearLayout rootView,
      @NonNull WxTextView tagAll, @NonNull WxTextView tagOn, @NonNull WxTextView tagUnder) {
    this.rootView = rootView;
    this.tagAll = tagAll;
    this.tagOn = tagOn;
    this.tagUnder = tagUnder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentArrangeCourse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentArrangeCourse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_arrange_course1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentArrangeCourse1Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // If tag_on is missing, tag_All is found, id is set to R.id.tag_on, and the break skips both
    // the tag_under lookup and the return.
    missingId: {
      WxTextView tagAll = rootView.findViewById(R.id.tag_All);
      if (tagAll == null) {
        id = R.id.tag_All;
        break missingId;
      }
      WxTextView tagOn = rootView.findViewById(R.id.tag_on);
      if (tagOn == null) {
        id = R.id.tag_on;
        break missingId;
      }
      WxTextView tagUnder = rootView.findViewById(R.id.tag_under);
      if (tagUnder == null) {
        id = R.id.tag_under;
        break missingId;
      }
      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentRecentArrangeCourse1Binding((LinearLayout) rootView, tagAll, tagOn,
          tagUnder);
    }
    // The message carries the resource name, ending in id/tag_on for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
