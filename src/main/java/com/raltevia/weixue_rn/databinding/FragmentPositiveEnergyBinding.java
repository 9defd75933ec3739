/*
 * Binds the fragment_positive_energy layout: a FrameLayout root holding a
 * PositiveEnergyTitleLayout and a LinearLayout. The inflate overloads build the tree and pass it
 * to bind. bind finds the two children by ID, title first, and either returns a binding that holds
 * them or throws, naming the first one not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.PositiveEnergyTitleLayout;

public final class FragmentPositiveEnergyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. bind casts the given view to it, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PositiveEnergyTitleLayout commonTitle;

  @NonNull
  public final LinearLayout llRoot;

  private FragmentPositiveEnergyBinding(@NonNull FrameLayout rootView,
      @NonNull PositiveEnergyTitleLayout commonTitle, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositiveEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositiveEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout's root. When
    // attaching is wanted, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_positive_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositiveEnergyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If common_title is missing, id stays R.id.common_title and ll_root is never looked up.
    missingId: {
      id = R.id.common_title;
      PositiveEnergyTitleLayout commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      return new FragmentPositiveEnergyBinding((FrameLayout) rootView, commonTitle, llRoot);
    }
    // The resource name, not the raw number, goes into the message, so the failing view can be
    // found in the layout by its ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
