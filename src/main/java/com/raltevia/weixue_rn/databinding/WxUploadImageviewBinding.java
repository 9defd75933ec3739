/*
 * Binds the wx_upload_imageview layout, whose RelativeLayout root holds a WxImageView, an
 * ImageView, a LinearLayout and a plain View. inflate builds the tree and passes the root to bind.
 * bind looks up the four children by id in a fixed order. It returns a binding with direct
 * references, or throws naming the first id that could not be found. The binding only stores the
 * views; it does not load images, set visibility or attach listeners to any of them.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class WxUploadImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxImageView companyRegisterActivityLogo;

  @NonNull
  public final ImageView companyRegisterActivityLogoDelete;

  @NonNull
  public final LinearLayout companyRegisterActivityNoPic;

  @NonNull
  public final View updateAlphaProgress;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private WxUploadImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WxImageView companyRegisterActivityLogo,
      @NonNull ImageView companyRegisterActivityLogoDelete,
      @NonNull LinearLayout companyRegisterActivityNoPic, @NonNull View updateAlphaProgress) {
    this.rootView = rootView;
    this.companyRegisterActivityLogo = companyRegisterActivityLogo;
    this.companyRegisterActivityLogoDelete = companyRegisterActivityLogoDelete;
    this.companyRegisterActivityNoPic = companyRegisterActivityNoPic;
    this.updateAlphaProgress = updateAlphaProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxUploadImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxUploadImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root itself. The optional attach
    // follows as its own step.
    View root = inflater.inflate(R.layout.wx_upload_imageview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxUploadImageviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four lookups run in a fixed order: logo, logo delete, no pic, then progress. When
      // several views are missing, the exception names the first one in that order. For example,
      // if only the delete icon and the progress view are absent, the message names
      // company_register_activity_logo_delete.
      id = R.id.company_register_activity_logo;
      // The generic lookup is cast on assignment, so a view with this id that is not a WxImageView
      // throws ClassCastException instead of returning null.
      WxImageView companyRegisterActivityLogo = rootView.findViewById(id);
      if (companyRegisterActivityLogo == null) {
        break missingId;
      }

      id = R.id.company_register_activity_logo_delete;
      ImageView companyRegisterActivityLogoDelete = rootView.findViewById(id);
      if (companyRegisterActivityLogoDelete == null) {
        break missingId;
      }

      id = R.id.company_register_activity_no_pic;
      LinearLayout companyRegisterActivityNoPic = rootView.findViewById(id);
      if (companyRegisterActivityNoPic == null) {
        break missingId;
      }

      id = R.id.update_alpha_progress;
      // Typed as View, this lookup fails only when the id is absent, never on a type mismatch.
      View updateAlphaProgress = rootView.findViewById(id);
      if (updateAlphaProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so the layout's top view must be a RelativeLayout.
      return new WxUploadImageviewBinding((RelativeLayout) rootView, companyRegisterActivityLogo,
          companyRegisterActivityLogoDelete, companyRegisterActivityNoPic, updateAlphaProgress);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
