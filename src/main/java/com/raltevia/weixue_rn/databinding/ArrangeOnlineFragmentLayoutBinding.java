/*
 * Binds the three text views of the arrange-online fragment layout, under a LinearLayout root,
 * into one holder so callers can reach them without repeating lookups. Both inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind looks up each child by ID
 * and fails fast on the first missing one; otherwise it calls the private constructor. getRoot
 * returns the same root that bind received, so a holder stays tied to one inflated tree.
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

public final class ArrangeOnlineFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView arrangeOnlineFragmentLayout1;

  @NonNull
  public final WxTextView arrangeOnlineFragmentLayout2;

  @NonNull
  public final WxTextView arrangeOnlineFragmentLayout3;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * present.
   */
  private ArrangeOnlineFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView arrangeOnlineFragmentLayout1,
      @NonNull WxTextView arrangeOnlineFragmentLayout2,
      @NonNull WxTextView arrangeOnlineFragmentLayout3) {
    this.rootView = rootView;
    this.arrangeOnlineFragmentLayout1 = arrangeOnlineFragmentLayout1;
    this.arrangeOnlineFragmentLayout2 = arrangeOnlineFragmentLayout2;
    this.arrangeOnlineFragmentLayout3 = arrangeOnlineFragmentLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrangeOnlineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrangeOnlineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the inflated layout
    // itself rather than the parent, and attaching happens only in the step below.
    View root = inflater.inflate(R.layout.arrange_online_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrangeOnlineFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.arrange_online_fragment_layout_1;
      WxTextView arrangeOnlineFragmentLayout1 = rootView.findViewById(id);
      if (arrangeOnlineFragmentLayout1 == null) {
        break missingId;
      }

      id = R.id.arrange_online_fragment_layout_2;
      WxTextView arrangeOnlineFragmentLayout2 = rootView.findViewById(id);
      if (arrangeOnlineFragmentLayout2 == null) {
        break missingId;
      }

      id = R.id.arrange_online_fragment_layout_3;
      WxTextView arrangeOnlineFragmentLayout3 = rootView.findViewById(id);
      if (arrangeOnlineFragmentLayout3 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed view is not a LinearLayout, even when
      // all three children were found.
      return new ArrangeOnlineFragmentLayoutBinding((LinearLayout) rootView,
          arrangeOnlineFragmentLayout1, arrangeOnlineFragmentLayout2,
          arrangeOnlineFragmentLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
