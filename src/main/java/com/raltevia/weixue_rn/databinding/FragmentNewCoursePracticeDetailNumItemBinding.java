/*
 * Wraps the fragment_new_course_practice_detail_num_item layout, whose root is itself a single
 * WxTextView. Both inflate overloads end in bind, which does no id lookup: it casts the given view
 * and exposes it twice, as the root and as itemText.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentNewCoursePracticeDetailNumItemBinding implements ViewBinding {
  @NonNull
  private final WxTextView rootView;

  @NonNull
  public final WxTextView itemText;

  private FragmentNewCoursePracticeDetailNumItemBinding(@NonNull WxTextView rootView,
      @NonNull WxTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public WxTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailNumItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailNumItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_course_practice_detail_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailNumItemBinding bind(@NonNull View rootView) {
    // The null check is explicit here because, with no findViewById call, a null view would
    // otherwise pass through the casts into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemText and the root are the same object, so changes made through either field show in the
    // other. A view that is not a WxTextView fails here with ClassCastException.
    WxTextView itemText = (WxTextView) rootView;

    return new FragmentNewCoursePracticeDetailNumItemBinding((WxTextView) rootView, itemText);
  }
}
