/*
 * Binds the activity_search_tag_course layout to a holder with nine required views under a
 * LinearLayout root: two WxTextViews, a LinearLayout, an EditText, an ImageView, a WxImageView, a
 * MagicIndicator, a ViewPager and a TextView. inflate creates the tree from the layout and
 * delegates to bind, which resolves ids in a fixed order and either constructs the holder with all
 * nine views or throws for the first missing one. The holder keeps no other state; each field is
 * assigned once in the private constructor.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchTagCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView brandName;

  @NonNull
  public final LinearLayout companyMessageLayout;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final WxImageView logo;

  @NonNull
  public final WxTextView organizationName;

  @NonNull
  public final MagicIndicator practiceMagicIndicator;

  @NonNull
  public final ViewPager practiceViewpager;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchTagCourseBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView brandName, @NonNull LinearLayout companyMessageLayout,
      @NonNull EditText editSearch, @NonNull ImageView ivClearText, @NonNull WxImageView logo,
      @NonNull WxTextView organizationName, @NonNull MagicIndicator practiceMagicIndicator,
      @NonNull ViewPager practiceViewpager, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.companyMessageLayout = companyMessageLayout;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.logo = logo;
    this.organizationName = organizationName;
    this.practiceMagicIndicator = practiceMagicIndicator;
    this.practiceViewpager = practiceViewpager;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTagCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the result still has to be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTagCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call because an attaching inflate returns the parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_search_tag_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTagCourseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The block is left either by the return, once all nine views are found, or by a break that
    // carries the failing id to the throw below.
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

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.logo;
      // The declared type must match the class used in the layout for logo; a different class
      // makes this assignment throw ClassCastException.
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

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout.
      return new ActivitySearchTagCourseBinding((LinearLayout) rootView, brandName,
          companyMessageLayout, editSearch, ivClearText, logo, organizationName,
          practiceMagicIndicator, practiceViewpager, tvSearch);
    }
    // For example, with brand_name absent, id still holds R.id.brand_name and no further lookups
    // are made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
