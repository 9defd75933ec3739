/*
 * Binds the item_live_room_incom_record layout: a LinearLayout root with a user head view and five
 * text views held in public final fields. inflate creates the view tree and passes its root to
 * bind, and bind can also be called directly on a view inflated elsewhere. bind checks the six ids
 * in declaration order and throws on the first absent one, so a binding only exists when all six
 * views were found.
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
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemLiveRoomIncomRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView avatar;

  @NonNull
  public final TextView courseNameType;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView presentType;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView tvMonth;

  private ItemLiveRoomIncomRecordBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView avatar, @NonNull TextView courseNameType,
      @NonNull TextView createdAt, @NonNull TextView presentType,
      @NonNull TextView transactionAmount, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.courseNameType = courseNameType;
    this.createdAt = createdAt;
    this.presentType = presentType;
    this.transactionAmount = transactionAmount;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomIncomRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomIncomRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and from returning parent, so root is the
    // layout's own top view; attachment, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.item_live_room_incom_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomIncomRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code, with id left at the constant that failed.
    missingId: {
      id = R.id.avatar;
      WxUserHeadView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.course_name_type;
      TextView courseNameType = rootView.findViewById(id);
      if (courseNameType == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.present_type;
      TextView presentType = rootView.findViewById(id);
      if (presentType == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ItemLiveRoomIncomRecordBinding((LinearLayout) rootView, avatar, courseNameType,
          createdAt, presentType, transactionAmount, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id back into a readable name for the message; the
    // exception type is NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
