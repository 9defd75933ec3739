/*
 * Holds a typed reference to each view in a layout rooted at a LinearLayout: five TextViews, one
 * WxTextView and one WxViewPager. inflate creates the layout, attaches it to the parent only
 * through addView, and then calls bind. bind looks up the IDs in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Only a full set of views reaches the
 * private constructor, so each public field of an instance is non-null.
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
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class FragmentLearningCardManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expireNum;

  @NonNull
  public final TextView seekAdviceFrom;

  @NonNull
  public final TextView surplusNum;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final WxTextView totalPrice;

  @NonNull
  public final TextView usedNum;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Private, so only bind can call it, after checking every argument for null.
   */
  private FragmentLearningCardManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expireNum, @NonNull TextView seekAdviceFrom, @NonNull TextView surplusNum,
      @NonNull TextView totalNum, @NonNull WxTextView totalPrice, @NonNull TextView usedNum,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.expireNum = expireNum;
    this.seekAdviceFrom = seekAdviceFrom;
    this.surplusNum = surplusNum;
    this.totalNum = totalNum;
    this.totalPrice = totalPrice;
    this.usedNum = usedNum;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentLearningCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_learning_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningCardManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block skips the return, and id still names the view that was not found.
    missingId: {
      id = R.id.expire_num;
      TextView expireNum = rootView.findViewById(id);
      if (expireNum == null) {
        break missingId;
      }

      id = R.id.seek_advice_from;
      TextView seekAdviceFrom = rootView.findViewById(id);
      if (seekAdviceFrom == null) {
        break missingId;
      }

      id = R.id.surplus_num;
      TextView surplusNum = rootView.findViewById(id);
      if (surplusNum == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = rootView.findViewById(id);
      if (totalNum == null) {
        break missingId;
      }

      // The generic findViewById is checked against WxTextView on assignment, so a plain view
      // under this ID throws ClassCastException rather than the missing-view error.
      id = R.id.total_price;
      WxTextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.used_num;
      TextView usedNum = rootView.findViewById(id);
      if (usedNum == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast fails if the layout root is not
      // a LinearLayout.
      return new FragmentLearningCardManagerBinding((LinearLayout) rootView, expireNum,
          seekAdviceFrom, surplusNum, totalNum, totalPrice, usedNum, wxViewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
