/*
 * Binds the ui_course_before_ask_view layout to typed public fields. Its LinearLayout root holds a
 * header, a content container and several text views, one of them a WxTextView. inflate creates
 * the layout and passes its root to bind. bind resolves nine children by id in a fixed order and
 * builds the binding only if every one is found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class UiCourseBeforeAskViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAskHeader;

  @NonNull
  public final TextView tvAlreadyAsk;

  @NonNull
  public final TextView tvAlreadyAskCount;

  /**
   * Declared with the fully qualified WxTextView type. The lookup in bind assigns to that type, so
   * a view of another class at tv_ask_option fails with ClassCastException.
   */
  @NonNull
  public final com.raltevia.weixue_rn.wxui.WxTextView tvAskOption;

  @NonNull
  public final TextView tvNotAsk;

  @NonNull
  public final TextView tvSelfStatus;

  @NonNull
  public final TextView tvTitleAsk;

  @NonNull
  public final TextView tvYourCommit;

  private UiCourseBeforeAskViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlAskHeader,
      @NonNull TextView tvAlreadyAsk, @NonNull TextView tvAlreadyAskCount,
      @NonNull com.raltevia.weixue_rn.wxui.WxTextView tvAskOption, @NonNull TextView tvNotAsk,
      @NonNull TextView tvSelfStatus, @NonNull TextView tvTitleAsk,
      @NonNull TextView tvYourCommit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rlAskHeader = rlAskHeader;
    this.tvAlreadyAsk = tvAlreadyAsk;
    this.tvAlreadyAskCount = tvAlreadyAskCount;
    this.tvAskOption = tvAskOption;
    this.tvNotAsk = tvNotAsk;
    this.tvSelfStatus = tvSelfStatus;
    this.tvTitleAsk = tvTitleAsk;
    this.tvYourCommit = tvYourCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseBeforeAskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseBeforeAskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent provide layout params only. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ui_course_before_ask_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseBeforeAskViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break exits with the id of the first missing view.
    // All nine checks must pass before the constructor runs, so bind never returns a partly filled
    // binding.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_ask_header;
      RelativeLayout rlAskHeader = rootView.findViewById(id);
      if (rlAskHeader == null) {
        break missingId;
      }

      id = R.id.tv_already_ask;
      TextView tvAlreadyAsk = rootView.findViewById(id);
      if (tvAlreadyAsk == null) {
        break missingId;
      }

      id = R.id.tv_already_ask_count;
      TextView tvAlreadyAskCount = rootView.findViewById(id);
      if (tvAlreadyAskCount == null) {
        break missingId;
      }

      id = R.id.tv_ask_option;
      com.raltevia.weixue_rn.wxui.WxTextView tvAskOption = rootView.findViewById(id);
      if (tvAskOption == null) {
        break missingId;
      }

      id = R.id.tv_not_ask;
      TextView tvNotAsk = rootView.findViewById(id);
      if (tvNotAsk == null) {
        break missingId;
      }

      id = R.id.tv_self_status;
      TextView tvSelfStatus = rootView.findViewById(id);
      if (tvSelfStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_ask;
      TextView tvTitleAsk = rootView.findViewById(id);
      if (tvTitleAsk == null) {
        break missingId;
      }

      id = R.id.tv_your_commit;
      TextView tvYourCommit = rootView.findViewById(id);
      if (tvYourCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UiCourseBeforeAskViewBinding((LinearLayout) rootView, llContent, rlAskHeader,
          tvAlreadyAsk, tvAlreadyAskCount, tvAskOption, tvNotAsk, tvSelfStatus, tvTitleAsk,
          tvYourCommit);
    }
    // For example, if tv_not_ask is absent while the five earlier views exist, id is
    // R.id.tv_not_ask and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
