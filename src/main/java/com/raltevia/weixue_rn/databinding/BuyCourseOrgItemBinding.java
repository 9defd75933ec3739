/*
 * Holds one organisation purchase row of a course, under a FrameLayout root: purchase time, order
 * price, organisation head image and name, and student count. inflate builds the row from its
 * layout and passes it to bind. bind resolves each of the five views by ID and returns a holder
 * only if all exist; otherwise it throws with the first missing ID's name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class BuyCourseOrgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyTime;

  @NonNull
  public final WxTextView orderPrice;

  /**
   * Image view from the app's own widget package; the view at org_head must be that type, not a
   * plain platform ImageView.
   */
  @NonNull
  public final WxImageView orgHead;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView studentNum;

  /**
   * Private, so the only way to get an instance is through bind or inflate, both of which check
   * every child first.
   */
  private BuyCourseOrgItemBinding(@NonNull FrameLayout rootView, @NonNull TextView buyTime,
      @NonNull WxTextView orderPrice, @NonNull WxImageView orgHead,
      @NonNull TextView organizationName, @NonNull TextView studentNum) {
    this.rootView = rootView;
    this.buyTime = buyTime;
    this.orderPrice = orderPrice;
    this.orgHead = orgHead;
    this.organizationName = organizationName;
    this.studentNum = studentNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCourseOrgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCourseOrgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params for the row, while the
    // inflater returns the row itself.
    View root = inflater.inflate(R.layout.buy_course_org_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCourseOrgItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.buy_time;
      TextView buyTime = rootView.findViewById(id);
      if (buyTime == null) {
        break missingId;
      }

      id = R.id.order_price;
      WxTextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.org_head;
      WxImageView orgHead = rootView.findViewById(id);
      if (orgHead == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.student_num;
      TextView studentNum = rootView.findViewById(id);
      if (studentNum == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; if the layout root changes type,
      // this fails with a ClassCastException even with all children present.
      return new BuyCourseOrgItemBinding((FrameLayout) rootView, buyTime, orderPrice, orgHead,
          organizationName, studentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
