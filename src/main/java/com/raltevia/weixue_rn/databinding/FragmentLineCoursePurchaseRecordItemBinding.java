/*
 * Binds the views of the fragment_line_course_purchase_record_item layout: a LinearLayout root
 * holding a LinearLayout buyCoursePrice, a WxImageView for the course image, and five WxTextViews
 * for title, organization name, order price, price and start time. The inflate overloads inflate
 * the layout and run bind. bind checks all seven children in a fixed order and throws on the first
 * one it cannot find. A finished binding thus holds a reference to every child, and callers fill
 * in each record row through these fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentLineCoursePurchaseRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyCoursePrice;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView lineCourseOrganizationName;

  @NonNull
  public final WxTextView orderPrice;

  @NonNull
  public final WxTextView price;

  @NonNull
  public final WxTextView startTime;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentLineCoursePurchaseRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyCoursePrice, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseTitle, @NonNull WxTextView lineCourseOrganizationName,
      @NonNull WxTextView orderPrice, @NonNull WxTextView price, @NonNull WxTextView startTime) {
    this.rootView = rootView;
    this.buyCoursePrice = buyCoursePrice;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.lineCourseOrganizationName = lineCourseOrganizationName;
    this.orderPrice = orderPrice;
    this.price = price;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineCoursePurchaseRecordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineCoursePurchaseRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is left to the flag below so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_line_course_purchase_record_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineCoursePurchaseRecordItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Seven lookups run in order. Because each one sets id first, a break leaves id on the first
    // absent view, and later views are not checked.
    missingId: {
      id = R.id.buy_course_price;
      LinearLayout buyCoursePrice = rootView.findViewById(id);
      if (buyCoursePrice == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.line_course_organization_name;
      WxTextView lineCourseOrganizationName = rootView.findViewById(id);
      if (lineCourseOrganizationName == null) {
        break missingId;
      }

      id = R.id.order_price;
      WxTextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.price;
      WxTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentLineCoursePurchaseRecordItemBinding((LinearLayout) rootView, buyCoursePrice,
          courseImage, courseTitle, lineCourseOrganizationName, orderPrice, price, startTime);
    }
    // For example, with buy_course_price and course_image present but course_title absent, id is
    // R.id.course_title, and the four views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
