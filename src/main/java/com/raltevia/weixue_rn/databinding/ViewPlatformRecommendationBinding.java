/*
 * Binds the layout R.layout.view_platform_recommendation, a LinearLayout root with a RecyclerView
 * and a child LinearLayout, to public final fields. inflate creates and optionally attaches the
 * tree and passes it to bind, which looks up both children by id and throws on the first missing
 * one, so a returned binding has both fields set.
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

import com.raltevia.weixue_rn.R;

public final class ViewPlatformRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id recycle; the binding only holds the reference, and anything shown in the list
   * is set up by other code.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final LinearLayout titleLayout;

  private ViewPlatformRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlatformRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams by this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlatformRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_platform_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlatformRecommendationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // recycle is checked before title_layout, so when both are absent the message names recycle.
      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new ViewPlatformRecommendationBinding((LinearLayout) rootView, recycle, titleLayout);
    }
    // id is either R.id.recycle or R.id.title_layout at this point, depending on which lookup
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
