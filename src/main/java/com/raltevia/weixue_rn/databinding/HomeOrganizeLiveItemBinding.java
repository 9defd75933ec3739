/*
 * Binds the home_organize_live_item layout, a LinearLayout root with a WxImageView and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind finds each of the
 * three children by id, failing with a NullPointerException for the first one absent. Once built,
 * callers reach those views through the final fields without further lookups.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class HomeOrganizeLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView title;

  private HomeOrganizeLiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull TextView teacher, @NonNull TextView title) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.teacher = teacher;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOrganizeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOrganizeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; the tree joins parent below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.home_organize_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOrganizeLiveItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups go course_image, teacher, title, so a tree lacking both teacher and title is
    // reported as missing teacher.
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // three children were found.
      return new HomeOrganizeLiveItemBinding((LinearLayout) rootView, courseImage, teacher, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
