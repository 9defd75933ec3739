/*
 * Binds the item_live_wait_list layout, resolving a LinearLayout root and twelve children: a
 * WxImageView, two ImageViews, two nested LinearLayouts, one plain TextView and six WxTextViews.
 * All creation goes through bind, either directly or via the inflate overloads, and bind performs
 * twelve lookups in the order the fields are declared. The first failed lookup aborts construction
 * with an exception naming its id, so a partly filled binding is never returned. The fields are
 * final and set once in the private constructor, so an instance keeps pointing at the same view
 * objects.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemLiveWaitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final ImageView courseStatus;

  @NonNull
  public final ImageView courseTag;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView normalStatus;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView status;

  @NonNull
  public final WxTextView timeName;

  @NonNull
  public final WxTextView tvEnter;

  @NonNull
  public final WxTextView tvNumber;

  private ItemLiveWaitListBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull ImageView courseStatus, @NonNull ImageView courseTag,
      @NonNull LinearLayout endTimeLayout, @NonNull LinearLayout itemLayout,
      @NonNull TextView normalStatus, @NonNull WxTextView startTime, @NonNull WxTextView status,
      @NonNull WxTextView timeName, @NonNull WxTextView tvEnter, @NonNull WxTextView tvNumber) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.courseTag = courseTag;
    this.endTimeLayout = endTimeLayout;
    this.itemLayout = itemLayout;
    this.normalStatus = normalStatus;
    this.startTime = startTime;
    this.status = status;
    this.timeName = timeName;
    this.tvEnter = tvEnter;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveWaitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller then has to
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveWaitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_wait_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveWaitListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status;
      ImageView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_tag;
      ImageView courseTag = rootView.findViewById(id);
      if (courseTag == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.normal_status;
      TextView normalStatus = rootView.findViewById(id);
      if (normalStatus == null) {
        break missingId;
      }

      // course_image and start_time are also looked up by ItemLiveRoomCourseListBinding; R.id
      // constants are shared across layouts, so the same int is searched in each binding's own
      // tree.
      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      WxTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_name;
      WxTextView timeName = rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      WxTextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_number;
      WxTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two of the same type, such as two WxTextViews, would compile but bind the wrong
      // views.
      return new ItemLiveWaitListBinding((LinearLayout) rootView, courseImage, courseName,
          courseStatus, courseTag, endTimeLayout, itemLayout, normalStatus, startTime, status,
          timeName, tvEnter, tvNumber);
    }
    // For example, a layout lacking tv_enter passes the first ten lookups, breaks with id equal to
    // R.id.tv_enter, and reports that name; tv_number is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
