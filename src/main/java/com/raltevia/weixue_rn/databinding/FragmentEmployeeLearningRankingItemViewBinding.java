/*
 * Binds one item of an employee learning ranking: the user's head image and name, several counts
 * shown in WxTextViews, and a column icon and text pair. inflate loads the item detached, attaches
 * it to the parent on request and passes it to bind. bind looks up seven children by ID and treats
 * the root itself as layoutOut, so layoutOut and getRoot return the same view. If a child is
 * missing, the exception names the first one not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentEmployeeLearningRankingItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView hasLearningNum;

  @NonNull
  public final WxTextView independentNumber;

  @NonNull
  public final ImageView ivColumn1;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final WxTextView organizationNumber;

  @NonNull
  public final WxTextView tvColumn1;

  @NonNull
  public final WxUserHeadView userHead;

  @NonNull
  public final WxTextView userName;

  private FragmentEmployeeLearningRankingItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView hasLearningNum, @NonNull WxTextView independentNumber,
      @NonNull ImageView ivColumn1, @NonNull LinearLayout layoutOut,
      @NonNull WxTextView organizationNumber, @NonNull WxTextView tvColumn1,
      @NonNull WxUserHeadView userHead, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.hasLearningNum = hasLearningNum;
    this.independentNumber = independentNumber;
    this.ivColumn1 = ivColumn1;
    this.layoutOut = layoutOut;
    this.organizationNumber = organizationNumber;
    this.tvColumn1 = tvColumn1;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeLearningRankingItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The detached form yields an item that has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeLearningRankingItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the return value is the item root and not the parent.
    View root = inflater.inflate(R.layout.fragment_employee_learning_ranking_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeLearningRankingItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break out of the block names that view in the
    // message.
    int id;
    missingId: {
      id = R.id.has_learning_num;
      WxTextView hasLearningNum = rootView.findViewById(id);
      if (hasLearningNum == null) {
        break missingId;
      }

      id = R.id.independent_number;
      WxTextView independentNumber = rootView.findViewById(id);
      if (independentNumber == null) {
        break missingId;
      }

      // The view for iv_column_1 is typed as a plain ImageView, while its neighbouring text is a
      // WxTextView.
      id = R.id.iv_column_1;
      ImageView ivColumn1 = rootView.findViewById(id);
      if (ivColumn1 == null) {
        break missingId;
      }

      // layoutOut comes from the root cast, not from a lookup, so it needs no null check; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutOut = (LinearLayout) rootView;

      id = R.id.organization_number;
      WxTextView organizationNumber = rootView.findViewById(id);
      if (organizationNumber == null) {
        break missingId;
      }

      id = R.id.tv_column_1;
      WxTextView tvColumn1 = rootView.findViewById(id);
      if (tvColumn1 == null) {
        break missingId;
      }

      // The head view is a WxUserHeadView, so the layout must declare user_head with that type or
      // a subtype for the call to succeed.
      id = R.id.user_head;
      WxUserHeadView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as the public layoutOut.
      return new FragmentEmployeeLearningRankingItemViewBinding((LinearLayout) rootView,
          hasLearningNum, independentNumber, ivColumn1, layoutOut, organizationNumber, tvColumn1,
          userHead, userName);
    }
    // The exception is a NullPointerException carrying the missing ID's resource name, for example
    // package:id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
