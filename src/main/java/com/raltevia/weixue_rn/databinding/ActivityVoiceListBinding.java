/*
 * Binds the activity_voice_list layout, a FrameLayout root holding one required LinearLayout,
 * ll_delete, to typed fields. Both inflate overloads delegate to bind, which checks that single ID
 * before building the binding.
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

public final class ActivityVoiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  private ActivityVoiceListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams. When attaching is
    // requested, it is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, id can only be R.id.ll_delete when the exception is thrown. A root that
   * is not a FrameLayout fails at the cast in the return instead.
   */
  @NonNull
  public static ActivityVoiceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      return new ActivityVoiceListBinding((FrameLayout) rootView, llDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
