/*
 * Wraps the activity_search_classify_course layout, whose root is a LinearLayout, in a holder
 * exposing an EditText, an ImageView, a MagicIndicator, a ViewPager and a TextView. The inflate
 * without a parent delegates to the three-argument one, which inflates and optionally attaches the
 * root before bind locates the five required children by id. bind checks them in a fixed order and
 * stops at the first one absent, so a returned holder never contains a null field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchClassifyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final MagicIndicator practiceMagicIndicator;

  @NonNull
  public final ViewPager practiceViewpager;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchClassifyCourseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivClearText,
      @NonNull MagicIndicator practiceMagicIndicator, @NonNull ViewPager practiceViewpager,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.practiceMagicIndicator = practiceMagicIndicator;
    this.practiceViewpager = practiceViewpager;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchClassifyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and stays
    // unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchClassifyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_classify_course, parent, false);
    // Adding the view here keeps root pointing at the inflated LinearLayout, which bind needs;
    // letting the inflater attach would hand back the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchClassifyCourseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path below with id
    // still set; for example, if iv_clear_text is absent, edit_search was already found and id
    // holds R.id.iv_clear_text.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.practice_magic_indicator;
      MagicIndicator practiceMagicIndicator = rootView.findViewById(id);
      if (practiceMagicIndicator == null) {
        break missingId;
      }

      id = R.id.practice_viewpager;
      ViewPager practiceViewpager = rootView.findViewById(id);
      if (practiceViewpager == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchClassifyCourseBinding((LinearLayout) rootView, editSearch, ivClearText,
          practiceMagicIndicator, practiceViewpager, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
