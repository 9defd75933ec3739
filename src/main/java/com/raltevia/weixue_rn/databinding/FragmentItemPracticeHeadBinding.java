/*
 * Binds R.layout.fragment_item_practice_head to its root LinearLayout and three WxTextView
 * children. inflate produces a detached view, optionally adds it to parent, and hands it to bind.
 * bind looks up each id and throws a NullPointerException naming the first one absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * All three child fields share the type WxTextView, so the ids alone keep them apart.
 */
public final class FragmentItemPracticeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseArea;

  @NonNull
  public final WxTextView practiceStatusNum;

  @NonNull
  public final WxTextView titleText;

  /**
   * Reached only from bind once all three lookups are non-null. Because all three view parameters
   * are WxTextView, a reordering would compile and bind the wrong view to a field.
   */
  private FragmentItemPracticeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseArea, @NonNull WxTextView practiceStatusNum,
      @NonNull WxTextView titleText) {
    this.rootView = rootView;
    this.courseArea = courseArea;
    this.practiceStatusNum = practiceStatusNum;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemPracticeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemPracticeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching, if requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_practice_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first absent id ends the search, and no binding is returned.
   */
  @NonNull
  public static FragmentItemPracticeHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the failing id. If course_area is present
    // but practice_status_num is not, the message names practice_status_num and title_text is
    // never searched.
    missingId: {
      id = R.id.course_area;
      WxTextView courseArea = rootView.findViewById(id);
      if (courseArea == null) {
        break missingId;
      }

      id = R.id.practice_status_num;
      WxTextView practiceStatusNum = rootView.findViewById(id);
      if (practiceStatusNum == null) {
        break missingId;
      }

      id = R.id.title_text;
      WxTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException after the
      // child checks have passed.
      return new FragmentItemPracticeHeadBinding((LinearLayout) rootView, courseArea,
          practiceStatusNum, titleText);
    }
    // getResourceName turns the id into its "package:type/entry" name, so the message ends in, for
    // example, ":id/title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
