/*
 * Gives typed access to the views of the fragment_base_brand layout. inflate builds the view tree
 * and passes it to bind, which looks up six child views by id and stores them, with the root, in
 * final fields of a new instance. The root handed to bind must be a LinearLayout, since bind casts
 * it. Callers then read the public fields and use getRoot for the tree itself.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBaseBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView brandName;

  @NonNull
  public final LinearLayout companyMessageLayout;

  @NonNull
  public final WxImageView logo;

  @NonNull
  public final WxTextView organizationName;

  @NonNull
  public final MagicIndicator practiceMagicIndicator;

  @NonNull
  public final ViewPager practiceViewpager;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentBaseBrandBinding(@NonNull LinearLayout rootView, @NonNull WxTextView brandName,
      @NonNull LinearLayout companyMessageLayout, @NonNull WxImageView logo,
      @NonNull WxTextView organizationName, @NonNull MagicIndicator practiceMagicIndicator,
      @NonNull ViewPager practiceViewpager) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.companyMessageLayout = companyMessageLayout;
    this.logo = logo;
    this.organizationName = organizationName;
    this.practiceMagicIndicator = practiceMagicIndicator;
    this.practiceViewpager = practiceViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the parent to supply layout parameters only; attaching happens through
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBrandBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Lookups follow field order, so if brand_name and logo are both missing, the message names
    // brand_name.
    missingId: {
      id = R.id.brand_name;
      WxTextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.company_message_layout;
      LinearLayout companyMessageLayout = rootView.findViewById(id);
      if (companyMessageLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      WxImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.organization_name;
      WxTextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.practice_magic_indicator;
      MagicIndicator practiceMagicIndicator = rootView.findViewById(id);
      if (practiceMagicIndicator == null) {
        break missingId;
      }

      id = R.id.practice_viewpager;
      ViewPager practiceViewpager = rootView.findViewById(id);
      if (practiceViewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentBaseBrandBinding((LinearLayout) rootView, brandName, companyMessageLayout,
          logo, organizationName, practiceMagicIndicator, practiceViewpager);
    }
    // Turns the numeric id left from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
