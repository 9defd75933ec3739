/*
 * Gives typed access to the fragment_course_attendance_item layout: an ImageView and three
 * WxTextViews under a LinearLayout root. Both inflate methods build the tree and then call bind.
 * bind resolves the four views by id in a fixed order and throws a NullPointerException naming the
 * first one absent, so callers never receive a partly filled binding.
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

public final class FragmentCourseAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final WxTextView signDate;

  @NonNull
  public final WxTextView signEnd;

  @NonNull
  public final WxTextView signStart;

  /**
   * Private, so only bind creates instances, after it has checked that every view exists.
   */
  private FragmentCourseAttendanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIcon, @NonNull WxTextView signDate, @NonNull WxTextView signEnd,
      @NonNull WxTextView signStart) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.signDate = signDate;
    this.signEnd = signEnd;
    this.signStart = signStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params without
    // attaching. The addView below attaches only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_course_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAttendanceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message only: with item_icon present but sign_date and sign_end both
      // absent, the block is left at sign_date, and sign_end is never looked up.
      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.sign_date;
      WxTextView signDate = rootView.findViewById(id);
      if (signDate == null) {
        break missingId;
      }

      id = R.id.sign_end;
      WxTextView signEnd = rootView.findViewById(id);
      if (signEnd == null) {
        break missingId;
      }

      id = R.id.sign_start;
      WxTextView signStart = rootView.findViewById(id);
      if (signStart == null) {
        break missingId;
      }

      // The cast happens after all four views are found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentCourseAttendanceItemBinding((LinearLayout) rootView, itemIcon, signDate,
          signEnd, signStart);
    }
    // The numeric id is converted to its package:type/entry name before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
