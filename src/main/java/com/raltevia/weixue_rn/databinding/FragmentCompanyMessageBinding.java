/*
 * Binds the 11 child views of fragment_company_message, plus its LinearLayout root, to final
 * fields. inflate builds the tree and passes it to bind. bind looks up the ids in order and then
 * either calls the private constructor with all of them or throws a NullPointerException naming
 * the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCompanyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only stores this RecyclerView and sets no adapter or layout manager, so callers
   * must set them before it can show items.
   */
  @NonNull
  public final RecyclerView companyDepartment;

  @NonNull
  public final WxTextView companyManager;

  @NonNull
  public final WxTextView companyMessage;

  @NonNull
  public final WxTextView companyName;

  @NonNull
  public final WxTextView duties;

  @NonNull
  public final WxTextView enterOrganization;

  @NonNull
  public final WxTextView exitOrganization;

  /**
   * The only image view here, typed as WxImageView from com.raltevia.old; the other fields are
   * WxTextView, except the RecyclerView companyDepartment.
   */
  @NonNull
  public final WxImageView logoImage;

  @NonNull
  public final WxTextView noPosition;

  @NonNull
  public final WxTextView phone;

  @NonNull
  public final WxTextView userName;

  /**
   * Only bind calls this. Nine of the eleven views share the type WxTextView, so argument order
   * alone decides which view each of those fields gets.
   */
  private FragmentCompanyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView companyDepartment, @NonNull WxTextView companyManager,
      @NonNull WxTextView companyMessage, @NonNull WxTextView companyName,
      @NonNull WxTextView duties, @NonNull WxTextView enterOrganization,
      @NonNull WxTextView exitOrganization, @NonNull WxImageView logoImage,
      @NonNull WxTextView noPosition, @NonNull WxTextView phone, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.companyDepartment = companyDepartment;
    this.companyManager = companyManager;
    this.companyMessage = companyMessage;
    this.companyName = companyName;
    this.duties = duties;
    this.enterOrganization = enterOrganization;
    this.exitOrganization = exitOrganization;
    this.logoImage = logoImage;
    this.noPosition = noPosition;
    this.phone = phone;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches by hand if asked; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing this throws, and by then the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The first null lookup breaks out of this block with id still set to that lookup's id; a full
    // pass returns from inside it.
    missingId: {
      id = R.id.company_department;
      RecyclerView companyDepartment = rootView.findViewById(id);
      if (companyDepartment == null) {
        break missingId;
      }

      id = R.id.company_manager;
      WxTextView companyManager = rootView.findViewById(id);
      if (companyManager == null) {
        break missingId;
      }

      id = R.id.company_message;
      WxTextView companyMessage = rootView.findViewById(id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.company_name;
      WxTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.duties;
      WxTextView duties = rootView.findViewById(id);
      if (duties == null) {
        break missingId;
      }

      id = R.id.enter_organization;
      WxTextView enterOrganization = rootView.findViewById(id);
      if (enterOrganization == null) {
        break missingId;
      }

      id = R.id.exit_organization;
      WxTextView exitOrganization = rootView.findViewById(id);
      if (exitOrganization == null) {
        break missingId;
      }

      id = R.id.logo_image;
      WxImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.no_position;
      WxTextView noPosition = rootView.findViewById(id);
      if (noPosition == null) {
        break missingId;
      }

      id = R.id.phone;
      WxTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentCompanyMessageBinding((LinearLayout) rootView, companyDepartment,
          companyManager, companyMessage, companyName, duties, enterOrganization, exitOrganization,
          logoImage, noPosition, phone, userName);
    }
    // getResourceName gives the full resource name of the id that failed; for example, if only the
    // last lookup fails, the message names the user_name entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
