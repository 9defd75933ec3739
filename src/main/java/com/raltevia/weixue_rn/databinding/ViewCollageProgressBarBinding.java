/*
 * Binds the view_collage_progress_bar layout, a LinearLayout root holding eleven required
 * children. These are a nested LinearLayout, an ImageView, a ProgressBar and eight WxTextView
 * labels, exposed as public fields for callers to fill in. The inflate overloads build the tree,
 * optionally attach it to a parent, and pass its root to bind. Bind resolves each child by id in
 * declaration order. It constructs the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewCollageProgressBarBinding implements ViewBinding {
  /**
   * This field is kept private and reached through getRoot; its type is LinearLayout because bind
   * casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hintDetailLayout;

  @NonNull
  public final ImageView hintImageIcon;

  @NonNull
  public final WxTextView hintMessageIconProgress;

  @NonNull
  public final WxTextView hintMessageProgress;

  @NonNull
  public final WxTextView hintProgressName;

  @NonNull
  public final WxTextView iconView;

  @NonNull
  public final WxTextView iconWithView;

  @NonNull
  public final WxTextView maxNum;

  @NonNull
  public final WxTextView miniNum;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WxTextView progressWithView;

  private ViewCollageProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hintDetailLayout, @NonNull ImageView hintImageIcon,
      @NonNull WxTextView hintMessageIconProgress, @NonNull WxTextView hintMessageProgress,
      @NonNull WxTextView hintProgressName, @NonNull WxTextView iconView,
      @NonNull WxTextView iconWithView, @NonNull WxTextView maxNum, @NonNull WxTextView miniNum,
      @NonNull ProgressBar progress, @NonNull WxTextView progressWithView) {
    this.rootView = rootView;
    this.hintDetailLayout = hintDetailLayout;
    this.hintImageIcon = hintImageIcon;
    this.hintMessageIconProgress = hintMessageIconProgress;
    this.hintMessageProgress = hintMessageProgress;
    this.hintProgressName = hintProgressName;
    this.iconView = iconView;
    this.iconWithView = iconWithView;
    this.maxNum = maxNum;
    this.miniNum = miniNum;
    this.progress = progress;
    this.progressWithView = progressWithView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollageProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload forwards a null parent and false, so the result has no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollageProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs in order to
    // search its descendants; the optional addView below performs the attachment instead.
    View root = inflater.inflate(R.layout.view_collage_progress_bar, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent, because addView is called
      // without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollageProgressBarBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Eleven sequential lookups, each preceded by storing its id. For example, if
    // hint_detail_layout is found but hint_image_icon is not, the block breaks with id equal to
    // R.id.hint_image_icon. The remaining nine lookups are then skipped, and the message names
    // hint_image_icon alone.
    missingId: {
      id = R.id.hint_detail_layout;
      LinearLayout hintDetailLayout = rootView.findViewById(id);
      if (hintDetailLayout == null) {
        break missingId;
      }

      id = R.id.hint_image_icon;
      ImageView hintImageIcon = rootView.findViewById(id);
      if (hintImageIcon == null) {
        break missingId;
      }

      id = R.id.hint_message_icon_progress;
      WxTextView hintMessageIconProgress = rootView.findViewById(id);
      if (hintMessageIconProgress == null) {
        break missingId;
      }

      id = R.id.hint_message_progress;
      WxTextView hintMessageProgress = rootView.findViewById(id);
      if (hintMessageProgress == null) {
        break missingId;
      }

      id = R.id.hint_progress_name;
      WxTextView hintProgressName = rootView.findViewById(id);
      if (hintProgressName == null) {
        break missingId;
      }

      id = R.id.icon_view;
      WxTextView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.icon_with_view;
      WxTextView iconWithView = rootView.findViewById(id);
      if (iconWithView == null) {
        break missingId;
      }

      id = R.id.max_num;
      WxTextView maxNum = rootView.findViewById(id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.mini_num;
      WxTextView miniNum = rootView.findViewById(id);
      if (miniNum == null) {
        break missingId;
      }

      id = R.id.progress;
      // As with every lookup here, a view that exists under this id but is not a ProgressBar makes
      // the typed assignment throw ClassCastException rather than reach the null check.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_with_view;
      WxTextView progressWithView = rootView.findViewById(id);
      if (progressWithView == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-LinearLayout root fails after all children
      // were found, not before.
      return new ViewCollageProgressBarBinding((LinearLayout) rootView, hintDetailLayout,
          hintImageIcon, hintMessageIconProgress, hintMessageProgress, hintProgressName, iconView,
          iconWithView, maxNum, miniNum, progress, progressWithView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
