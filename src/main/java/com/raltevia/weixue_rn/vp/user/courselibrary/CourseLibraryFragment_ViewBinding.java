/*
 * Connects CourseLibraryFragment's annotated fields to the views of an inflated layout and
 * releases them later. The constructor looks up each id in the source view, checks the view's
 * type, and assigns it to the matching fragment field. The no-company button also gets a debounced
 * click listener that calls the fragment's onClick, and that view is kept so unbind can detach the
 * listener. unbind clears every field and the listener, and a second call throws.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseLibraryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CourseLibraryFragment target;

  /**
   * Held only so unbind can remove the click listener it sets.
   */
  private View noCompanyButtonView;

  /**
   * Each required lookup fails if the id is missing from the layout or the view has another type,
   * so the layout must contain every one of these ids.
   */
  public CourseLibraryFragment_ViewBinding(final CourseLibraryFragment target, View source) {
    this.target = target;

    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.ivLeftBack, "field 'mIvLeftBack'", ImageView.class);
    target.mNoCompanyBrandLayout = Utils.findRequiredViewAsType(source, R.id.no_company_brand_layout, "field 'mNoCompanyBrandLayout'", LinearLayout.class);
    target.mNoCompanyHint = Utils.findRequiredViewAsType(source, R.id.no_company_hint, "field 'mNoCompanyHint'", WxTextView.class);
    target.mNoCompanyMethod = Utils.findRequiredViewAsType(source, R.id.no_company_method, "field 'mNoCompanyMethod'", WxTextView.class);
    target.mNoCompanyLayout = Utils.findRequiredViewAsType(source, R.id.no_company_layout, "field 'mNoCompanyLayout'", LinearLayout.class);
    target.mCompanyBaseBrand = Utils.findRequiredViewAsType(source, R.id.company_base_brand, "field 'mCompanyBaseBrand'", CourseBrandView.class);
    target.mCompanyPositionBrand = Utils.findRequiredViewAsType(source, R.id.company_position_brand, "field 'mCompanyPositionBrand'", CourseBrandView.class);
    target.mDutiesBrand = Utils.findRequiredViewAsType(source, R.id.duties_brand, "field 'mDutiesBrand'", CourseBrandView.class);
    target.mClassifyBrand = Utils.findRequiredViewAsType(source, R.id.classify_brand, "field 'mClassifyBrand'", CourseBrandView.class);
    target.mClassifyTrades = Utils.findRequiredViewAsType(source, R.id.classify_trades, "field 'mClassifyTrades'", CourseBrandView.class);
    target.postRelated = Utils.findRequiredViewAsType(source, R.id.post_related, "field 'postRelated'", CourseBrandView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    // Looked up without a type first because the same view is both stored as a typed field and
    // used as the click target.
    View view = Utils.findRequiredView(source, R.id.no_company_button, "field 'noCompanyButton' and method 'onClick'");
    target.noCompanyButton = Utils.castView(view, R.id.no_company_button, "field 'noCompanyButton'", WxButton.class);
    noCompanyButtonView = view;
    // The debouncing listener drops a tap that follows right after another, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", WxImageView.class);
    target.mOrganizationName = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'mOrganizationName'", WxTextView.class);
    target.mCompanyMessageLayout = Utils.findRequiredViewAsType(source, R.id.company_message_layout, "field 'mCompanyMessageLayout'", LinearLayout.class);
    target.platformView = Utils.findRequiredViewAsType(source, R.id.platform_view, "field 'platformView'", PlatformRecommendationView.class);
    target.nineCollegeIv = Utils.findRequiredViewAsType(source, R.id.nineCollegeIv, "field 'nineCollegeIv'", WxImageView.class);
  }

  @Override
  public void unbind() {
    CourseLibraryFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them; setTagList
    // checks swipe_refresh_layout for null to skip callbacks that arrive after this.
    target.mEditSearch = null;
    target.mIvLeftBack = null;
    target.mNoCompanyBrandLayout = null;
    target.mNoCompanyHint = null;
    target.mNoCompanyMethod = null;
    target.mNoCompanyLayout = null;
    target.mCompanyBaseBrand = null;
    target.mCompanyPositionBrand = null;
    target.mDutiesBrand = null;
    target.mClassifyBrand = null;
    target.mClassifyTrades = null;
    target.postRelated = null;
    target.swipe_refresh_layout = null;
    target.noCompanyButton = null;
    target.mLogo = null;
    target.mOrganizationName = null;
    target.mCompanyMessageLayout = null;
    target.platformView = null;
    target.nineCollegeIv = null;

    // The button's listener refers to the fragment, so it is removed to drop that reference along
    // with the view.
    noCompanyButtonView.setOnClickListener(null);
    noCompanyButtonView = null;
  }
}
