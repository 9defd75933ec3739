/*
 * Holds references to the icon, the name text and the root LinearLayout of the
 * fragment_new_company_home_arrange_item layout. inflate builds the tree and passes its root to
 * bind. bind looks up the two children by id, throwing on the first one absent, and then builds
 * the instance. The itemLayout field is the root itself.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentNewCompanyHomeArrangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrangeIcon;

  @NonNull
  public final TextView arrangeName;

  /**
   * Refers to the same object as rootView, so getRoot and itemLayout return the same view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private FragmentNewCompanyHomeArrangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrangeIcon, @NonNull TextView arrangeName,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.arrangeIcon = arrangeIcon;
    this.arrangeName = arrangeName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCompanyHomeArrangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCompanyHomeArrangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_company_home_arrange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCompanyHomeArrangeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrange_icon;
      ImageView arrangeIcon = rootView.findViewById(id);
      if (arrangeIcon == null) {
        break missingId;
      }

      id = R.id.arrange_name;
      TextView arrangeName = rootView.findViewById(id);
      if (arrangeName == null) {
        break missingId;
      }

      // No id lookup is done here because the root view is reused. This step cannot fail by
      // absence, only by a ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new FragmentNewCompanyHomeArrangeItemBinding((LinearLayout) rootView, arrangeIcon,
          arrangeName, itemLayout);
    }
    // Reached only after a break at arrange_icon or arrange_name, so the message names one of
    // those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
