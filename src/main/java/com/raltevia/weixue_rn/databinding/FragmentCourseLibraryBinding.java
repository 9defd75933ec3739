/*
 * Gives typed access to 23 child views of the fragment_course_library layout plus its root
 * LinearLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves every id in a fixed order and builds an instance only when all are found; otherwise it
 * throws with the name of the first missing id. Many members use app view classes: six
 * CourseBrandView, one PlatformRecommendationView, a WxButton, WxImageView and WxTextView. Each of
 * those ids must be declared in the layout with a matching class. The SwipeRefreshLayout is a
 * descendant found like any other child, not the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.courselibrary.CourseBrandView;
import com.raltevia.weixue_rn.vp.user.courselibrary.PlatformRecommendationView;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * The private constructor leaves bind as the only way to get an instance, so no field can be null.
 */
public final class FragmentCourseLibraryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is a different view from swipeRefreshLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView brandManager;

  /**
   * classifyBrand, classifyTrades, companyBaseBrand, companyPositionBrand, dutiesBrand and
   * postRelated share the CourseBrandView type, so a mix-up among them compiles and only shows at
   * run time.
   */
  @NonNull
  public final CourseBrandView classifyBrand;

  @NonNull
  public final CourseBrandView classifyTrades;

  @NonNull
  public final CourseBrandView companyBaseBrand;

  @NonNull
  public final LinearLayout companyButtonLayout;

  @NonNull
  public final LinearLayout companyMessageLayout;

  @NonNull
  public final CourseBrandView companyPositionBrand;

  @NonNull
  public final WxTextView createInternalClass;

  @NonNull
  public final WxTextView createLineClass;

  @NonNull
  public final CourseBrandView dutiesBrand;

  @NonNull
  public final EditText editSearch;

  /**
   * ivLeftBack and nineCollegeIv keep the camelCase names of their ids, R.id.ivLeftBack and
   * R.id.nineCollegeIv, while the other fields map from snake_case ids.
   */
  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final WxImageView logo;

  @NonNull
  public final WxImageView nineCollegeIv;

  @NonNull
  public final LinearLayout noCompanyBrandLayout;

  @NonNull
  public final WxButton noCompanyButton;

  @NonNull
  public final WxTextView noCompanyHint;

  @NonNull
  public final LinearLayout noCompanyLayout;

  @NonNull
  public final WxTextView noCompanyMethod;

  @NonNull
  public final WxTextView organizationName;

  @NonNull
  public final PlatformRecommendationView platformView;

  @NonNull
  public final CourseBrandView postRelated;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters follow field order; with so many repeated types, reordering one here or in bind
   * would wire views to the wrong fields without a compile error.
   */
  private FragmentCourseLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView brandManager, @NonNull CourseBrandView classifyBrand,
      @NonNull CourseBrandView classifyTrades, @NonNull CourseBrandView companyBaseBrand,
      @NonNull LinearLayout companyButtonLayout, @NonNull LinearLayout companyMessageLayout,
      @NonNull CourseBrandView companyPositionBrand, @NonNull WxTextView createInternalClass,
      @NonNull WxTextView createLineClass, @NonNull CourseBrandView dutiesBrand,
      @NonNull EditText editSearch, @NonNull ImageView ivLeftBack, @NonNull WxImageView logo,
      @NonNull WxImageView nineCollegeIv, @NonNull LinearLayout noCompanyBrandLayout,
      @NonNull WxButton noCompanyButton, @NonNull WxTextView noCompanyHint,
      @NonNull LinearLayout noCompanyLayout, @NonNull WxTextView noCompanyMethod,
      @NonNull WxTextView organizationName, @NonNull PlatformRecommendationView platformView,
      @NonNull CourseBrandView postRelated, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.brandManager = brandManager;
    this.classifyBrand = classifyBrand;
    this.classifyTrades = classifyTrades;
    this.companyBaseBrand = companyBaseBrand;
    this.companyButtonLayout = companyButtonLayout;
    this.companyMessageLayout = companyMessageLayout;
    this.companyPositionBrand = companyPositionBrand;
    this.createInternalClass = createInternalClass;
    this.createLineClass = createLineClass;
    this.dutiesBrand = dutiesBrand;
    this.editSearch = editSearch;
    this.ivLeftBack = ivLeftBack;
    this.logo = logo;
    this.nineCollegeIv = nineCollegeIv;
    this.noCompanyBrandLayout = noCompanyBrandLayout;
    this.noCompanyButton = noCompanyButton;
    this.noCompanyHint = noCompanyHint;
    this.noCompanyLayout = noCompanyLayout;
    this.noCompanyMethod = noCompanyMethod;
    this.organizationName = organizationName;
    this.platformView = platformView;
    this.postRelated = postRelated;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while the explicit add below decides attachment.
    View root = inflater.inflate(R.layout.fragment_course_library, parent, false);
    if (attachToParent) {
      // On request, the root is appended as parent's last child before the lookups run, so bind
      // sees the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and bypasses the return; the code after it throws
    // using whatever id was last assigned.
    missingId: {
      id = R.id.brand_manager;
      WxTextView brandManager = rootView.findViewById(id);
      if (brandManager == null) {
        break missingId;
      }

      id = R.id.classify_brand;
      // A view under classify_brand that is not a CourseBrandView or subclass throws
      // ClassCastException on this assignment rather than reaching the missing-id path.
      CourseBrandView classifyBrand = rootView.findViewById(id);
      if (classifyBrand == null) {
        break missingId;
      }

      id = R.id.classify_trades;
      CourseBrandView classifyTrades = rootView.findViewById(id);
      if (classifyTrades == null) {
        break missingId;
      }

      id = R.id.company_base_brand;
      CourseBrandView companyBaseBrand = rootView.findViewById(id);
      if (companyBaseBrand == null) {
        break missingId;
      }

      id = R.id.company_button_layout;
      LinearLayout companyButtonLayout = rootView.findViewById(id);
      if (companyButtonLayout == null) {
        break missingId;
      }

      id = R.id.company_message_layout;
      LinearLayout companyMessageLayout = rootView.findViewById(id);
      if (companyMessageLayout == null) {
        break missingId;
      }

      id = R.id.company_position_brand;
      CourseBrandView companyPositionBrand = rootView.findViewById(id);
      if (companyPositionBrand == null) {
        break missingId;
      }

      id = R.id.create_internal_class;
      WxTextView createInternalClass = rootView.findViewById(id);
      if (createInternalClass == null) {
        break missingId;
      }

      id = R.id.create_line_class;
      WxTextView createLineClass = rootView.findViewById(id);
      if (createLineClass == null) {
        break missingId;
      }

      id = R.id.duties_brand;
      CourseBrandView dutiesBrand = rootView.findViewById(id);
      if (dutiesBrand == null) {
        break missingId;
      }

      id = R.id.edit_search;
      // editSearch is typed as the platform EditText, so any EditText subclass under edit_search
      // is accepted.
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ivLeftBack;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.logo;
      WxImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nineCollegeIv;
      WxImageView nineCollegeIv = rootView.findViewById(id);
      if (nineCollegeIv == null) {
        break missingId;
      }

      id = R.id.no_company_brand_layout;
      LinearLayout noCompanyBrandLayout = rootView.findViewById(id);
      if (noCompanyBrandLayout == null) {
        break missingId;
      }

      id = R.id.no_company_button;
      WxButton noCompanyButton = rootView.findViewById(id);
      if (noCompanyButton == null) {
        break missingId;
      }

      id = R.id.no_company_hint;
      WxTextView noCompanyHint = rootView.findViewById(id);
      if (noCompanyHint == null) {
        break missingId;
      }

      id = R.id.no_company_layout;
      LinearLayout noCompanyLayout = rootView.findViewById(id);
      if (noCompanyLayout == null) {
        break missingId;
      }

      id = R.id.no_company_method;
      WxTextView noCompanyMethod = rootView.findViewById(id);
      if (noCompanyMethod == null) {
        break missingId;
      }

      id = R.id.organization_name;
      WxTextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.platform_view;
      PlatformRecommendationView platformView = rootView.findViewById(id);
      if (platformView == null) {
        break missingId;
      }

      id = R.id.post_related;
      CourseBrandView postRelated = rootView.findViewById(id);
      if (postRelated == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The swipe layout is looked up last; if it is absent, all 22 earlier lookups have already
      // succeeded and the message names swipe_refresh_layout.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout.
      return new FragmentCourseLibraryBinding((LinearLayout) rootView, brandManager, classifyBrand,
          classifyTrades, companyBaseBrand, companyButtonLayout, companyMessageLayout,
          companyPositionBrand, createInternalClass, createLineClass, dutiesBrand, editSearch,
          ivLeftBack, logo, nineCollegeIv, noCompanyBrandLayout, noCompanyButton, noCompanyHint,
          noCompanyLayout, noCompanyMethod, organizationName, platformView, postRelated,
          swipeRefreshLayout);
    }
    // For instance, with brand_manager through edit_search found but ivLeftBack missing, id holds
    // R.id.ivLeftBack and getResourceName yields a name ending in id/ivLeftBack for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps every @NonNull field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
