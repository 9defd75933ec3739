/*
 * Binds the select_tag_layout layout. It exposes three CourseTagLayout views and a WxButton under
 * a LinearLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * checks the four ids in a fixed order and builds the binding only if all are found, otherwise it
 * throws with the first missing id. The references are final, so a binding never switches to
 * another tree.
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
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.CourseTagLayout;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class SelectTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseTagLayout companyBaseBrand;

  @NonNull
  public final CourseTagLayout companyPositionBrand;

  @NonNull
  public final CourseTagLayout dutiesBrand;

  @NonNull
  public final WxButton editButton;

  private SelectTagLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CourseTagLayout companyBaseBrand, @NonNull CourseTagLayout companyPositionBrand,
      @NonNull CourseTagLayout dutiesBrand, @NonNull WxButton editButton) {
    this.rootView = rootView;
    this.companyBaseBrand = companyBaseBrand;
    this.companyPositionBrand = companyPositionBrand;
    this.dutiesBrand = dutiesBrand;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. The caller is responsible for placing
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root, which bind requires. A true
    // attachToParent with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.select_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTagLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in order and stop at the first null. For example, a layout lacking both
    // duties_brand and edit_button reports only duties_brand.
    missingId: {
      id = R.id.company_base_brand;
      CourseTagLayout companyBaseBrand = rootView.findViewById(id);
      if (companyBaseBrand == null) {
        break missingId;
      }

      id = R.id.company_position_brand;
      CourseTagLayout companyPositionBrand = rootView.findViewById(id);
      if (companyPositionBrand == null) {
        break missingId;
      }

      id = R.id.duties_brand;
      CourseTagLayout dutiesBrand = rootView.findViewById(id);
      if (dutiesBrand == null) {
        break missingId;
      }

      id = R.id.edit_button;
      WxButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      // The view is reached only when all four views exist. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new SelectTagLayoutBinding((LinearLayout) rootView, companyBaseBrand,
          companyPositionBrand, dutiesBrand, editButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
