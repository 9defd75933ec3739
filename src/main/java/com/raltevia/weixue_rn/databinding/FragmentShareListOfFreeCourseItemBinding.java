/*
 * Binds the fragment_share_list_of_free_course_item layout, a LinearLayout root holding price,
 * share course and title text views and a thumbnail image. The inflate overloads create the view
 * tree and pass it to bind. bind resolves the four children in the order price, share course,
 * thumb, title, and throws naming the first one it cannot find.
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

public final class FragmentShareListOfFreeCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView price;

  @NonNull
  public final WxTextView shareCourse;

  @NonNull
  public final WxImageView thumb;

  @NonNull
  public final WxTextView title;

  private FragmentShareListOfFreeCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView price, @NonNull WxTextView shareCourse, @NonNull WxImageView thumb,
      @NonNull WxTextView title) {
    this.rootView = rootView;
    this.price = price;
    this.shareCourse = shareCourse;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareListOfFreeCourseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareListOfFreeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only provides layout
    // parameters, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_share_list_of_free_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareListOfFreeCourseItemBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so that the error after the block can name the view that
    // failed.
    int id;
    missingId: {
      id = R.id.price;
      WxTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.share_course;
      WxTextView shareCourse = rootView.findViewById(id);
      if (shareCourse == null) {
        break missingId;
      }

      // The same thumb and title ids appear in the head binding, but findViewById searches only
      // this root's subtree, so matches elsewhere do not interfere.
      id = R.id.thumb;
      WxImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All four views were found; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new FragmentShareListOfFreeCourseItemBinding((LinearLayout) rootView, price,
          shareCourse, thumb, title);
    }
    // For example, if price and share_course were found but thumb was not, id is R.id.thumb and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
