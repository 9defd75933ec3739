/*
 * Binds the activity_check_task_solve layout, a LinearLayout root, to six required children: an
 * ImageView, three TextViews, a WxButton and a UIPointDetailView. Inflation, attaching and binding
 * follow one route: inflate without attaching, attach by hand on request, then bind looks up each
 * child in order and either returns a full holder or throws naming the first absent id. Callers
 * should keep the returned instance rather than calling findViewById again.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.UIPointDetailView;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityCheckTaskSolveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  /**
   * Declared with the project type UIPointDetailView under the recycle_view id. If the layout puts
   * a view of another class there, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UIPointDetailView recycleView;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final WxButton wxSingle;

  private ActivityCheckTaskSolveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull UIPointDetailView recycleView, @NonNull TextView tvMethod, @NonNull TextView tvPerson,
      @NonNull TextView tvStatus, @NonNull WxButton wxSingle) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.recycleView = recycleView;
    this.tvMethod = tvMethod;
    this.tvPerson = tvPerson;
    this.tvStatus = tvStatus;
    this.wxSingle = wxSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckTaskSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckTaskSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as passed by the one-argument overload, leaves the root without
    // parent-derived layout params. A non-null parent is needed whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_check_task_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckTaskSolveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters only for reporting. If tv_method and wx_single are both absent, only tv_method
    // is named, because the block is left at the first null.
    missingId: {
      ImageView ivUser = rootView.findViewById(R.id.iv_user);
      if (ivUser == null) {
        id = R.id.iv_user;
        break missingId;
      }
      UIPointDetailView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        id = R.id.recycle_view;
        break missingId;
      }
      TextView tvMethod = rootView.findViewById(R.id.tv_method);
      if (tvMethod == null) {
        id = R.id.tv_method;
        break missingId;
      }
      TextView tvPerson = rootView.findViewById(R.id.tv_person);
      if (tvPerson == null) {
        id = R.id.tv_person;
        break missingId;
      }
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }
      WxButton wxSingle = rootView.findViewById(R.id.wx_single);
      if (wxSingle == null) {
        id = R.id.wx_single;
        break missingId;
      }
      // Every argument here has passed its null check. The cast of rootView assumes a LinearLayout
      // root.
      return new ActivityCheckTaskSolveBinding((LinearLayout) rootView, ivUser, recycleView,
          tvMethod, tvPerson, tvStatus, wxSingle);
    }
    // The int id is turned into its resource name so the message reads, for example, as ending in
    // id/iv_user, not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
