/*
 * Wraps the activity_point_task_detail layout in an immutable object exposing its LinearLayout
 * root and eleven views found by id, among them WxUserHeadView, UIPointDetailView and three
 * WxButton instances. Callers get it from an inflate overload, which inflates the layout and hands
 * the tree to bind, or from bind on an existing tree. bind checks the ids in a fixed order and
 * stops at the first one the tree lacks, throwing a NullPointerException that names it. Otherwise
 * every field is non-null.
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
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.UIPointDetailView;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ActivityPointTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView ivUser;

  @NonNull
  public final LinearLayout llOptionMore;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  /**
   * Typed as a plain View, so any widget with the view_divide id satisfies the lookup.
   */
  @NonNull
  public final View viewDivide;

  @NonNull
  public final UIPointDetailView viewPointDetail;

  @NonNull
  public final WxButton wxFirst;

  @NonNull
  public final WxButton wxSecond;

  @NonNull
  public final WxButton wxSingle;

  private ActivityPointTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView ivUser, @NonNull LinearLayout llOptionMore,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull View viewDivide, @NonNull UIPointDetailView viewPointDetail,
      @NonNull WxButton wxFirst, @NonNull WxButton wxSecond, @NonNull WxButton wxSingle) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llOptionMore = llOptionMore;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.viewDivide = viewDivide;
    this.viewPointDetail = viewPointDetail;
    this.wxFirst = wxFirst;
    this.wxSecond = wxSecond;
    this.wxSingle = wxSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The result is detached, and its root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. A true value would
    // make it return the parent, and the bind call would then get the wrong view.
    View root = inflater.inflate(R.layout.activity_point_task_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointTaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The local id always holds the last id tried, which is what the code after this labeled block
    // reports. For example, a tree lacking only wx_second passes the first nine lookups and then
    // fails naming wx_second.
    missingId: {
      id = R.id.iv_user;
      WxUserHeadView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_option_more;
      LinearLayout llOptionMore = rootView.findViewById(id);
      if (llOptionMore == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_point_detail;
      UIPointDetailView viewPointDetail = rootView.findViewById(id);
      if (viewPointDetail == null) {
        break missingId;
      }

      id = R.id.wx_first;
      WxButton wxFirst = rootView.findViewById(id);
      if (wxFirst == null) {
        break missingId;
      }

      id = R.id.wx_second;
      WxButton wxSecond = rootView.findViewById(id);
      if (wxSecond == null) {
        break missingId;
      }

      id = R.id.wx_single;
      WxButton wxSingle = rootView.findViewById(id);
      if (wxSingle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ActivityPointTaskDetailBinding((LinearLayout) rootView, ivUser, llOptionMore,
          tvDelete, tvEdit, tvName, tvPoint, viewDivide, viewPointDetail, wxFirst, wxSecond,
          wxSingle);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
