/*
 * Gives typed access to the views of the new_company_offline_course_item layout so callers avoid
 * repeated id lookups. Both inflate overloads load the layout and hand its root to bind, which
 * resolves every required view once and passes them to the private constructor; bind can also be
 * called on a root inflated elsewhere. The object keeps only final references, so it reflects the
 * tree as it stood when bind ran, and getRoot returns the top LinearLayout that container also
 * points to.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Built only by bind, since the constructor is private; each instance belongs to one inflated
 * tree.
 */
public final class NewCompanyOfflineCourseItemBinding implements ViewBinding {
  /**
   * Same object as container; exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a lookup: bind assigns the root view itself, so container and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final GridView gridView;

  /**
   * Found by the item_layout id, unlike container, which is the root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final WxTextView num;

  @NonNull
  public final LinearLayout statusLayout3;

  @NonNull
  public final WxTextView teacheName;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final WxTextView timeEnd;

  @NonNull
  public final WxTextView timeStart;

  @NonNull
  public final WxTextView toJoinDetail;

  /**
   * Only stores what bind resolved and performs no checks of its own; because many arguments share
   * a type, a reordered call would compile yet put views in the wrong fields.
   */
  private NewCompanyOfflineCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseName, @NonNull WxTextView courseStatus, @NonNull GridView gridView,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView location,
      @NonNull LinearLayout locationLayout, @NonNull WxTextView num,
      @NonNull LinearLayout statusLayout3, @NonNull WxTextView teacheName,
      @NonNull LinearLayout teacherLayout, @NonNull WxTextView timeEnd,
      @NonNull WxTextView timeStart, @NonNull WxTextView toJoinDetail) {
    this.rootView = rootView;
    this.container = container;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.gridView = gridView;
    this.itemLayout = itemLayout;
    this.location = location;
    this.locationLayout = locationLayout;
    this.num = num;
    this.statusLayout3 = statusLayout3;
    this.teacheName = teacheName;
    this.teacherLayout = teacherLayout;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.toJoinDetail = toJoinDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build params from,
   * and the view is left unattached for the caller to add.
   */
  @NonNull
  public static NewCompanyOfflineCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCompanyOfflineCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attach is
    // always false here, so the returned view is the layout's own root, not the parent an
    // attaching inflate would return, and bind gets the right tree.
    View root = inflater.inflate(R.layout.new_company_offline_course_item, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if the root is
   * not a LinearLayout or a view with one of these ids has an incompatible type.
   */
  @NonNull
  public static NewCompanyOfflineCourseItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails here even when every id is
      // present.
      LinearLayout container = (LinearLayout) rootView;

      // findViewById searches the root and all its descendants; the order of these blocks decides
      // which id is reported when several are absent.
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
      WxTextView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.location;
      WxTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.num;
      WxTextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.status_layout3;
      LinearLayout statusLayout3 = rootView.findViewById(id);
      if (statusLayout3 == null) {
        break missingId;
      }

      id = R.id.teache_name;
      WxTextView teacheName = rootView.findViewById(id);
      if (teacheName == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.time_end;
      WxTextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      WxTextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.to_join_detail;
      WxTextView toJoinDetail = rootView.findViewById(id);
      if (toJoinDetail == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, which is the same instance
      // as container.
      return new NewCompanyOfflineCourseItemBinding((LinearLayout) rootView, container, courseImage,
          courseName, courseStatus, gridView, itemLayout, location, locationLayout, num,
          statusLayout3, teacheName, teacherLayout, timeEnd, timeStart, toJoinDetail);
    }
    // id still holds the lookup that failed, so only the first missing view is named, e.g.
    // "Missing required view with ID: com.raltevia.weixue_rn:id/course_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
