/*
 * Binds the fragment_series_courses_item layout, a LinearLayout root containing colleague count,
 * duration and title text views and a course image. Both inflate overloads end in bind. bind
 * resolves the four children by id and reuses the root for itemLayout. When a child is missing,
 * bind throws with that view's resource name.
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

public final class FragmentSeriesCoursesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView colleagueCount;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView duration;

  @NonNull
  public final LinearLayout itemLayout;

  private FragmentSeriesCoursesItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView colleagueCount, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseTitle, @NonNull WxTextView duration,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.colleagueCount = colleagueCount;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.duration = duration;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesCoursesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_courses_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesCoursesItemBinding bind(@NonNull View rootView) {
    // id tracks which of the four lookups is running; a break out of missingId leaves it set to
    // the view that came back null.
    int id;
    missingId: {
      id = R.id.colleague_count;
      WxTextView colleagueCount = rootView.findViewById(id);
      if (colleagueCount == null) {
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

      id = R.id.duration;
      WxTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      // The root layout doubles as the item layout
      LinearLayout itemLayout = (LinearLayout) rootView;

      // itemLayout and the root are the same object, so getRoot() and itemLayout refer to one
      // view; it needs no lookup and can never lead to the missing-id path.
      return new FragmentSeriesCoursesItemBinding((LinearLayout) rootView, colleagueCount,
          courseImage, courseTitle, duration, itemLayout);
    }
    // Reached only through a break, with id set to the lookup that failed; for example,
    // R.id.duration is reported when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
