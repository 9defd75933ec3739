/*
 * Binds R.layout.fragment_item_practice_details to its root LinearLayout and six child views: two
 * WxTextView, two ImageView, a WxButton and a WxViewPager. inflate always inflates detached,
 * attaches by hand if asked, and then calls bind. bind finds each child by id in a fixed order and
 * throws a NullPointerException naming the first missing one. The binding keeps only these final
 * references into a hierarchy the caller owns.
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
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class FragmentItemPracticeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView description;

  @NonNull
  public final ImageView descriptionIcon;

  /**
   * practiceDescription is an ImageView, not text, although description is a WxTextView; the
   * layout must declare matching classes or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView practiceDescription;

  @NonNull
  public final WxTextView questionNum;

  @NonNull
  public final WxButton startPractice;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Called only from bind after all six lookups succeed. descriptionIcon and practiceDescription
   * share a type, so swapping those two arguments would compile.
   */
  private FragmentItemPracticeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView description, @NonNull ImageView descriptionIcon,
      @NonNull ImageView practiceDescription, @NonNull WxTextView questionNum,
      @NonNull WxButton startPractice, @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionIcon = descriptionIcon;
    this.practiceDescription = practiceDescription;
    this.questionNum = questionNum;
    this.startPractice = startPractice;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemPracticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemPracticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_item_practice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id; returns a full binding or throws without
   * building one.
   */
  @NonNull
  public static FragmentItemPracticeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id holding the failing id, so one throw reports whichever
    // check failed first. For example, if both question_num and wx_view_pager are absent, the
    // message names question_num.
    missingId: {
      id = R.id.description;
      WxTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_icon;
      ImageView descriptionIcon = rootView.findViewById(id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.practice_description;
      ImageView practiceDescription = rootView.findViewById(id);
      if (practiceDescription == null) {
        break missingId;
      }

      id = R.id.question_num;
      WxTextView questionNum = rootView.findViewById(id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.start_practice;
      WxButton startPractice = rootView.findViewById(id);
      if (startPractice == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // The root cast runs after the child checks, so a non-LinearLayout root throws a
      // ClassCastException rather than the missing-view message.
      return new FragmentItemPracticeDetailsBinding((LinearLayout) rootView, description,
          descriptionIcon, practiceDescription, questionNum, startPractice, wxViewPager);
    }
    // Converts the failing int id to its "package:type/entry" resource name for the message; the
    // String may reuse the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
