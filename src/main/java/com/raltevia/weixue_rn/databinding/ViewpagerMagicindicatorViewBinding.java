/*
 * Holds typed references to the MagicIndicator and NoScrollViewPager inside the
 * viewpager_magicindicator_view layout, plus its LinearLayout root. The inflate methods end in
 * bind. bind checks for the indicator first and then the pager. It builds the binding only if both
 * are found, and otherwise throws a NullPointerException that names the missing id.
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
import com.raltevia.weixue_rn.wxui.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the XML layout file R.layout.viewpager_magicindicator_view.
 */
public final class ViewpagerMagicindicatorViewBinding implements ViewBinding {

  /**
   * The layout's root, returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Corrisponding property of Id: {@link R.id#practice_magic_indicator}. */
  @NonNull
  public final MagicIndicator practiceMagicIndicator;

  /** Corrisponding property of Id: {@link R.id#practice_viewpager}. */
  @NonNull
  public final NoScrollViewPager practiceViewpager;


  private ViewpagerMagicindicatorViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull MagicIndicator practiceMagicIndicator,
      @NonNull NoScrollViewPager practiceViewpager
  ) {
    this.rootView = rootView;
    this.practiceMagicIndicator = practiceMagicIndicator;
    this.practiceViewpager = practiceViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerMagicindicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerMagicindicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params, while attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_magicindicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerMagicindicatorViewBinding bind(@NonNull View rootView) {
    int id;
    // If the indicator lookup fails, the pager is never searched for, and id is left as
    // practice_magic_indicator for the error message.
    missingId: {
      id = R.id.practice_magic_indicator;
      MagicIndicator practiceMagicIndicator = rootView.findViewById(id);
      if (practiceMagicIndicator == null) {
        break missingId;
      }

      id = R.id.practice_viewpager;
      NoScrollViewPager practiceViewpager = rootView.findViewById(id);
      if (practiceViewpager == null) {
        break missingId;
      }

      // Reached only with both children found; a non-LinearLayout root throws a ClassCastException
      // here.
      return new ViewpagerMagicindicatorViewBinding((LinearLayout) rootView, practiceMagicIndicator,
          practiceViewpager);
    }
    // Resolves the missing id to its resource name so the thrown message identifies the absent
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
