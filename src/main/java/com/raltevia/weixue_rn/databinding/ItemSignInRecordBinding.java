/*
 * Binds the nine child views of the item_sign_in_record layout under a LinearLayout root: the
 * fl_title FrameLayout and eight TextViews, from tv_fullname to tv_un_sign_in. Inflate delegates
 * to bind, which fetches each id in turn and throws on the first absent one, so every field of a
 * returned binding is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemSignInRecordBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so bind must be given a LinearLayout root or its final cast throws.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView; it is found by id like the others, not taken from the
   * root.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvHasSignIn;

  @NonNull
  public final TextView tvHasSignInTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOrgPersonNum;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvPositions;

  @NonNull
  public final TextView tvUnSignIn;

  /**
   * Private: its only caller is bind, which passes views already checked for null, so the
   * constructor stores them without checks of its own.
   */
  private ItemSignInRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull TextView tvFullname, @NonNull TextView tvHasSignIn,
      @NonNull TextView tvHasSignInTime, @NonNull TextView tvMobile,
      @NonNull TextView tvOrgPersonNum, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvPositions, @NonNull TextView tvUnSignIn) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.tvFullname = tvFullname;
    this.tvHasSignIn = tvHasSignIn;
    this.tvHasSignInTime = tvHasSignInTime;
    this.tvMobile = tvMobile;
    this.tvOrgPersonNum = tvOrgPersonNum;
    this.tvOrganizationName = tvOrganizationName;
    this.tvPositions = tvPositions;
    this.tvUnSignIn = tvUnSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached row with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is always the inflated row. When attachToParent is true,
    // parent.addView attaches it afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_sign_in_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; id is assigned before each findViewById, so at any break it
    // holds the id that came back null.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = rootView.findViewById(id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_has_sign_in;
      TextView tvHasSignIn = rootView.findViewById(id);
      if (tvHasSignIn == null) {
        break missingId;
      }

      id = R.id.tv_has_sign_in_time;
      TextView tvHasSignInTime = rootView.findViewById(id);
      if (tvHasSignInTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_org_person_num;
      TextView tvOrgPersonNum = rootView.findViewById(id);
      if (tvOrgPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_organization_name;
      TextView tvOrganizationName = rootView.findViewById(id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_positions;
      TextView tvPositions = rootView.findViewById(id);
      if (tvPositions == null) {
        break missingId;
      }

      id = R.id.tv_un_sign_in;
      TextView tvUnSignIn = rootView.findViewById(id);
      if (tvUnSignIn == null) {
        break missingId;
      }

      return new ItemSignInRecordBinding((LinearLayout) rootView, flTitle, tvFullname, tvHasSignIn,
          tvHasSignInTime, tvMobile, tvOrgPersonNum, tvOrganizationName, tvPositions, tvUnSignIn);
    }
    // Example: with fl_title through tv_positions present and tv_un_sign_in absent, id is
    // R.id.tv_un_sign_in and the message ends in id/tv_un_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
