/*
 * Holds references to the seven child views of a LinearLayout row: an ImageView, five TextViews
 * and a WxUserHeadView. inflate creates the tree and passes its root to bind. bind resolves each
 * child by ID in declaration order and throws a NullPointerException naming the first ID it cannot
 * find. A returned instance therefore has every field set, all pointing into the tree that getRoot
 * returns.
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
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemPointRedFlowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WxUserHeadView wxUser;

  private ItemPointRedFlowerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRed,
      @NonNull TextView tvName, @NonNull TextView tvPoint, @NonNull TextView tvResend,
      @NonNull TextView tvSend, @NonNull TextView tvTime, @NonNull WxUserHeadView wxUser) {
    this.rootView = rootView;
    this.ivRed = ivRed;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvResend = tvResend;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.wxUser = wxUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRedFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant that passes a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRedFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, and the parent, when given, is used only for layout
    // params. addView below performs the attach, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.item_point_red_flower, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRedFlowerBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at a break id holds exactly the failing ID.
      // For example, if tv_resend is absent, id is R.id.tv_resend, and tv_send, tv_time and
      // wx_user are never searched.
      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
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

      id = R.id.tv_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.wx_user;
      // A view found under wx_user that is not a WxUserHeadView fails the implicit cast with
      // ClassCastException instead of reaching the missing-ID path.
      WxUserHeadView wxUser = rootView.findViewById(id);
      if (wxUser == null) {
        break missingId;
      }

      return new ItemPointRedFlowerBinding((LinearLayout) rootView, ivRed, tvName, tvPoint,
          tvResend, tvSend, tvTime, wxUser);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
