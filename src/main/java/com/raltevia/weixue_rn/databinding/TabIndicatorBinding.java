/*
 * Holds typed references to the tab_indicator layout's views: a WxTextView, two TextViews and an
 * ImageView under a RelativeLayout root. inflate builds the tree from that layout and hands it to
 * bind, which resolves the four children by id. bind throws if any child is missing, so a returned
 * binding always has every field set.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class TabIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxTextView centerView;

  @NonNull
  public final TextView tabIndicatorHint;

  @NonNull
  public final ImageView tabIndicatorIcon;

  @NonNull
  public final TextView tabIndicatorUnread;

  private TabIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull WxTextView centerView,
      @NonNull TextView tabIndicatorHint, @NonNull ImageView tabIndicatorIcon,
      @NonNull TextView tabIndicatorUnread) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.tabIndicatorHint = tabIndicatorHint;
    this.tabIndicatorIcon = tabIndicatorIcon;
    this.tabIndicatorUnread = tabIndicatorUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, and addView below does the
    // attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early on the first null lookup. id still holds that lookup's
    // value, which the exception then reports.
    missingId: {
      id = R.id.center_view;
      WxTextView centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.tab_indicator_hint;
      TextView tabIndicatorHint = rootView.findViewById(id);
      if (tabIndicatorHint == null) {
        break missingId;
      }

      id = R.id.tab_indicator_icon;
      ImageView tabIndicatorIcon = rootView.findViewById(id);
      if (tabIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.tab_indicator_unread;
      TextView tabIndicatorUnread = rootView.findViewById(id);
      if (tabIndicatorUnread == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new TabIndicatorBinding((RelativeLayout) rootView, centerView, tabIndicatorHint,
          tabIndicatorIcon, tabIndicatorUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
