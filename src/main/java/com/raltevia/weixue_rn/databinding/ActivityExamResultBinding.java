/*
 * Binds the activity_exam_result layout, with a LinearLayout root, to six child views held in
 * final fields. Inflation passes through bind, which looks up ll_head, the four TextView ids and
 * wx_view_pager in that order. bind either returns a fully populated instance or throws, naming
 * the first id it could not find. The view under wx_view_pager must be a WxViewPager, because the
 * lookup result is cast to the declared field type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind's lookups and never null on a built instance.
   */
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Private, so only bind can create an instance, and only after all six lookups succeed.
   */
  private ActivityExamResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
      @NonNull TextView tvAverage, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvName, @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvAverage = tvAverage;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvName = tvName;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach.
   */
  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, so bind receives the
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      // The result of findViewById is cast to the declared type, so a view under tv_average that
      // is not a TextView throws ClassCastException rather than the missing-id error.
      id = R.id.tv_average;
      TextView tvAverage = rootView.findViewById(id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      return new ActivityExamResultBinding((LinearLayout) rootView, llHead, tvAverage, tvHigh,
          tvLow, tvName, wxViewPager);
    }
    // With tv_low absent, for instance, the three earlier lookups pass, id holds R.id.tv_low, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
