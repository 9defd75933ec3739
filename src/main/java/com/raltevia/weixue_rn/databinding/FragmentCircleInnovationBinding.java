/*
 * Binds the fragment_circle_innovation layout to three typed fields, a PositiveEnergyTitleLayout,
 * an ImageView and a WxViewPager, under a LinearLayout root. inflate produces the view tree and
 * passes it to bind, which looks up the three ids in order and throws naming the first that is
 * missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.PositiveEnergyTitleLayout;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class FragmentCircleInnovationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PositiveEnergyTitleLayout commonTitle;

  @NonNull
  public final ImageView ivRelease;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentCircleInnovationBinding(@NonNull LinearLayout rootView,
      @NonNull PositiveEnergyTitleLayout commonTitle, @NonNull ImageView ivRelease,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivRelease = ivRelease;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleInnovationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleInnovationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching happens only by the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circle_innovation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleInnovationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run common_title, iv_release, wx_view_pager; a break at any of them skips the rest
      // and the constructor.
      id = R.id.common_title;
      PositiveEnergyTitleLayout commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_release;
      ImageView ivRelease = rootView.findViewById(id);
      if (ivRelease == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // All three views exist here; a root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new FragmentCircleInnovationBinding((LinearLayout) rootView, commonTitle, ivRelease,
          wxViewPager);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
