/*
 * Binds the activity_learn_circle layout, which holds a chat input group, two FrameLayout
 * containers, an option LinearLayout and four TabIndicator tabs. inflate creates the view tree,
 * and bind resolves all eight children by id before building the object. Either every field is
 * set, or an exception naming the first missing id is thrown. The root is kept as the FrameLayout
 * that getRoot returns.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.tencent.qcloud.uikit.business.chat.view.ChatCircleBottomInputGroup;

public final class ActivityLearnCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatCircleBottomInputGroup chatPanel;

  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TabIndicator tabCircleDynamic;

  @NonNull
  public final TabIndicator tabHome;

  @NonNull
  public final TabIndicator tabIm;

  @NonNull
  public final TabIndicator tabMaterial;

  private ActivityLearnCircleBinding(@NonNull FrameLayout rootView,
      @NonNull ChatCircleBottomInputGroup chatPanel, @NonNull FrameLayout flPanel,
      @NonNull FrameLayout homeFrame, @NonNull LinearLayout llOption,
      @NonNull TabIndicator tabCircleDynamic, @NonNull TabIndicator tabHome,
      @NonNull TabIndicator tabIm, @NonNull TabIndicator tabMaterial) {
    this.rootView = rootView;
    this.chatPanel = chatPanel;
    this.flPanel = flPanel;
    this.homeFrame = homeFrame;
    this.llOption = llOption;
    this.tabCircleDynamic = tabCircleDynamic;
    this.tabHome = tabHome;
    this.tabIm = tabIm;
    this.tabMaterial = tabMaterial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment happens solely
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in the order listed, and id is updated before each one. The first
    // lookup that returns null decides the resource named in the exception: a layout lacking both
    // tab_home and tab_im reports tab_home.
    missingId: {
      id = R.id.chat_panel;
      ChatCircleBottomInputGroup chatPanel = rootView.findViewById(id);
      if (chatPanel == null) {
        break missingId;
      }

      id = R.id.fl_panel;
      FrameLayout flPanel = rootView.findViewById(id);
      if (flPanel == null) {
        break missingId;
      }

      id = R.id.home_frame;
      FrameLayout homeFrame = rootView.findViewById(id);
      if (homeFrame == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tab_circle_dynamic;
      TabIndicator tabCircleDynamic = rootView.findViewById(id);
      if (tabCircleDynamic == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabIndicator tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_im;
      TabIndicator tabIm = rootView.findViewById(id);
      if (tabIm == null) {
        break missingId;
      }

      id = R.id.tab_material;
      TabIndicator tabMaterial = rootView.findViewById(id);
      if (tabMaterial == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must also be a FrameLayout for the
      // cast to hold.
      return new ActivityLearnCircleBinding((FrameLayout) rootView, chatPanel, flPanel, homeFrame,
          llOption, tabCircleDynamic, tabHome, tabIm, tabMaterial);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
