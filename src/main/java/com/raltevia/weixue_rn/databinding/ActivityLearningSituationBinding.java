/*
 * Binds the activity_learning_situation layout, a FrameLayout root with one WxViewPager. inflate
 * builds the tree, and bind finds the pager by id. bind returns the binding, or throws an
 * exception naming wx_viewpager when it is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivityLearningSituationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxViewPager wxViewpager;

  private ActivityLearningSituationBinding(@NonNull FrameLayout rootView,
      @NonNull WxViewPager wxViewpager) {
    this.rootView = rootView;
    this.wxViewpager = wxViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_learning_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningSituationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means wx_viewpager was not found, and id still
    // holds its value for the message.
    missingId: {
      id = R.id.wx_viewpager;
      WxViewPager wxViewpager = rootView.findViewById(id);
      if (wxViewpager == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast.
      return new ActivityLearningSituationBinding((FrameLayout) rootView, wxViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
