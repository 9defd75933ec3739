/*
 * Holds the views of one assessment detail list item, a user head image and six text views, under
 * a LinearLayout root. inflate builds the tree from the item layout and passes it to bind. bind
 * resolves each child by ID in field order and either returns a fully populated holder or throws,
 * naming the first ID it could not find. Because the constructor is private and bind rejects
 * nulls, every public field of a returned holder refers to a view in the same tree as getRoot.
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
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class AssessmentDetailFragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's user head view, so the view at this ID must be that class or a subclass, or
   * the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final WxUserHeadView assessmentDetailFragmentItemImage;

  @NonNull
  public final WxTextView assessmentDetailFragmentItemName;

  @NonNull
  public final WxTextView assessmentDetailFragmentItemOrgName;

  @NonNull
  public final WxTextView assessmentDetailFragmentItemOrgScore;

  @NonNull
  public final WxTextView assessmentDetailFragmentItemScore;

  @NonNull
  public final WxTextView assessmentDetailFragmentItemUser;

  @NonNull
  public final WxTextView assessmentDetailFragmentItemUserCount;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private AssessmentDetailFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView assessmentDetailFragmentItemImage,
      @NonNull WxTextView assessmentDetailFragmentItemName,
      @NonNull WxTextView assessmentDetailFragmentItemOrgName,
      @NonNull WxTextView assessmentDetailFragmentItemOrgScore,
      @NonNull WxTextView assessmentDetailFragmentItemScore,
      @NonNull WxTextView assessmentDetailFragmentItemUser,
      @NonNull WxTextView assessmentDetailFragmentItemUserCount) {
    this.rootView = rootView;
    this.assessmentDetailFragmentItemImage = assessmentDetailFragmentItemImage;
    this.assessmentDetailFragmentItemName = assessmentDetailFragmentItemName;
    this.assessmentDetailFragmentItemOrgName = assessmentDetailFragmentItemOrgName;
    this.assessmentDetailFragmentItemOrgScore = assessmentDetailFragmentItemOrgScore;
    this.assessmentDetailFragmentItemScore = assessmentDetailFragmentItemScore;
    this.assessmentDetailFragmentItemUser = assessmentDetailFragmentItemUser;
    this.assessmentDetailFragmentItemUserCount = assessmentDetailFragmentItemUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentDetailFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root is returned detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentDetailFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater shape the root's layout params
    // for that parent without adding it yet.
    View root = inflater.inflate(R.layout.assessment_detail_fragment_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentDetailFragmentItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // Each lookup writes id before searching, so at a break id holds exactly the ID that returned
    // null. Lookups run in field order, so if both the name and score views are missing, only the
    // name's ID is reported.
    missingId: {
      id = R.id.assessment_detail_fragment_item_image;
      WxUserHeadView assessmentDetailFragmentItemImage = rootView.findViewById(id);
      if (assessmentDetailFragmentItemImage == null) {
        break missingId;
      }

      id = R.id.assessment_detail_fragment_item_name;
      WxTextView assessmentDetailFragmentItemName = rootView.findViewById(id);
      if (assessmentDetailFragmentItemName == null) {
        break missingId;
      }

      id = R.id.assessment_detail_fragment_item_org_name;
      WxTextView assessmentDetailFragmentItemOrgName = rootView.findViewById(id);
      if (assessmentDetailFragmentItemOrgName == null) {
        break missingId;
      }

      id = R.id.assessment_detail_fragment_item_org_score;
      WxTextView assessmentDetailFragmentItemOrgScore = rootView.findViewById(id);
      if (assessmentDetailFragmentItemOrgScore == null) {
        break missingId;
      }

      id = R.id.assessment_detail_fragment_item_score;
      WxTextView assessmentDetailFragmentItemScore = rootView.findViewById(id);
      if (assessmentDetailFragmentItemScore == null) {
        break missingId;
      }

      id = R.id.assessment_detail_fragment_item_user;
      WxTextView assessmentDetailFragmentItemUser = rootView.findViewById(id);
      if (assessmentDetailFragmentItemUser == null) {
        break missingId;
      }

      id = R.id.assessment_detail_fragment_item_user_count;
      WxTextView assessmentDetailFragmentItemUserCount = rootView.findViewById(id);
      if (assessmentDetailFragmentItemUserCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws a ClassCastException if
      // the view is not a LinearLayout.
      return new AssessmentDetailFragmentItemBinding((LinearLayout) rootView,
          assessmentDetailFragmentItemImage, assessmentDetailFragmentItemName,
          assessmentDetailFragmentItemOrgName, assessmentDetailFragmentItemOrgScore,
          assessmentDetailFragmentItemScore, assessmentDetailFragmentItemUser,
          assessmentDetailFragmentItemUserCount);
    }
    // Only a break from the block above reaches here, since the block otherwise ends with a
    // return; the message joins the fixed prefix with the package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
