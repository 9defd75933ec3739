/*
 * Binds the activity_learn_basic_exam layout. inflate builds the views and hands the root to bind,
 * which resolves the chat input group, the panel FrameLayout and the bottom view by id, in that
 * order. A missing view stops binding with an exception naming its resource, so a returned object
 * holds all three non-null references plus the root.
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
import com.raltevia.weixue_rn.vp.learncircle.due_time.bottom_view.UILearnBottomView;
import com.tencent.qcloud.uikit.business.chat.view.ChatCircleBottomInputGroup;

public final class ActivityLearnBasicExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatCircleBottomInputGroup chatPanel;

  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final UILearnBottomView viewBottom;

  private ActivityLearnBasicExamBinding(@NonNull FrameLayout rootView,
      @NonNull ChatCircleBottomInputGroup chatPanel, @NonNull FrameLayout flPanel,
      @NonNull UILearnBottomView viewBottom) {
    this.rootView = rootView;
    this.chatPanel = chatPanel;
    this.flPanel = flPanel;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnBasicExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot() where
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnBasicExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attachment goes through addView rather
    // than the inflater.
    View root = inflater.inflate(R.layout.activity_learn_basic_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnBasicExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run chat_panel, fl_panel, view_bottom. Because id is set before each one, a break
    // leaves id on the view that was not found: if only fl_panel is absent, the error names
    // fl_panel.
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

      id = R.id.view_bottom;
      UILearnBottomView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ActivityLearnBasicExamBinding((FrameLayout) rootView, chatPanel, flPanel,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
