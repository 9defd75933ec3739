/*
 * Holds typed references to the views of one platform recommendation item layout. inflate builds
 * the view tree from the layout resource and hands it to bind, which looks up the icon and name
 * children by ID and wraps them with the root. A binding is returned only when both children are
 * found, so its fields can be used without null checks.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewPlatformRecommendationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView icon;

  /**
   * Not looked up by ID: bind casts the root itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView name;

  private ViewPlatformRecommendationItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView icon, @NonNull LinearLayout itemLayout, @NonNull WxTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlatformRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlatformRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_platform_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlatformRecommendationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID that failed; a layout without a name
    // child ends here with id equal to R.id.name.
    missingId: {
      id = R.id.icon;
      WxImageView icon = (WxImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.name;
      WxTextView name = (WxTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ViewPlatformRecommendationItemBinding((LinearLayout) rootView, icon, itemLayout,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
