/*
 * Gives typed access to the fragment_recent_arrange_course2 layout: a LinearLayout root holding
 * WxTextViews with IDs tag_organization and tag_self. Both inflate overloads end in bind, which
 * finds the two children in that order and builds the binding only when both exist.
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

public final class FragmentRecentArrangeCourse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView tagOrganization;

  @NonNull
  public final WxTextView tagSelf;

  private FragmentRecentArrangeCourse2Binding(@NonNull LinearLayout rootView,
      @NonNull WxTextView tagOrganization, @NonNull WxTextView tagSelf) {
    this.rootView = rootView;
    this.tagOrganization = tagOrganization;
    this.tagSelf = tagSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentArrangeCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentArrangeCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; if attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_recent_arrange_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentArrangeCourse2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // With tag_organization absent, id becomes R.id.tag_organization and tag_self is not searched;
    // with only tag_self absent, the first lookup succeeds and the second sets id.
    missingId: {
      WxTextView tagOrganization = rootView.findViewById(R.id.tag_organization);
      if (tagOrganization == null) {
        id = R.id.tag_organization;
        break missingId;
      }
      WxTextView tagSelf = rootView.findViewById(R.id.tag_self);
      if (tagSelf == null) {
        id = R.id.tag_self;
        break missingId;
      }
      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentRecentArrangeCourse2Binding((LinearLayout) rootView, tagOrganization,
          tagSelf);
    }
    // Only a break reaches this line, so id has been set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
