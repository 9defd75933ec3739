/*
 * Wraps the fragment_new_course_practice_detail layout, giving typed, non-null access to its ten
 * child views and its RelativeLayout root. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each view by id in a fixed order and throws on the first one it cannot find.
 * Because the constructor is private and called only from bind, every instance holds all ten
 * references.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentNewCoursePracticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backDescription;

  @NonNull
  public final WxTextView organizationName;

  @NonNull
  public final WxButton practiceButton;

  @NonNull
  public final RecyclerView responseNumRecycle;

  @NonNull
  public final RecyclerView responseRecycle;

  @NonNull
  public final ImageView titleImageIcon;

  @NonNull
  public final WxTextView titleName;

  @NonNull
  public final LinearLayout titleNameLayout;

  @NonNull
  public final WxUserHeadView userHead;

  @NonNull
  public final WxTextView userName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checking them again.
   */
  private FragmentNewCoursePracticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backDescription, @NonNull WxTextView organizationName,
      @NonNull WxButton practiceButton, @NonNull RecyclerView responseNumRecycle,
      @NonNull RecyclerView responseRecycle, @NonNull ImageView titleImageIcon,
      @NonNull WxTextView titleName, @NonNull LinearLayout titleNameLayout,
      @NonNull WxUserHeadView userHead, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.backDescription = backDescription;
    this.organizationName = organizationName;
    this.practiceButton = practiceButton;
    this.responseNumRecycle = responseNumRecycle;
    this.responseRecycle = responseRecycle;
    this.titleImageIcon = titleImageIcon;
    this.titleName = titleName;
    this.titleNameLayout = titleNameLayout;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done
    // separately below, so bind still receives the layout's own root. If attachToParent is true,
    // parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_new_course_practice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      // Each lookup assigns id before searching, and a null result breaks out of the block, so the
      // first missing view in this order is the one reported. For example, if organization_name is
      // absent, the later eight views are never looked up.
      id = R.id.back_description;
      ImageView backDescription = (ImageView) rootView.findViewById(id);
      if (backDescription == null) {
        break missingId;
      }

      id = R.id.organization_name;
      WxTextView organizationName = (WxTextView) rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.practice_button;
      WxButton practiceButton = (WxButton) rootView.findViewById(id);
      if (practiceButton == null) {
        break missingId;
      }

      id = R.id.response_num_recycle;
      RecyclerView responseNumRecycle = (RecyclerView) rootView.findViewById(id);
      if (responseNumRecycle == null) {
        break missingId;
      }

      id = R.id.response_recycle;
      RecyclerView responseRecycle = (RecyclerView) rootView.findViewById(id);
      if (responseRecycle == null) {
        break missingId;
      }

      id = R.id.title_image_icon;
      ImageView titleImageIcon = (ImageView) rootView.findViewById(id);
      if (titleImageIcon == null) {
        break missingId;
      }

      id = R.id.title_name;
      WxTextView titleName = (WxTextView) rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_name_layout;
      LinearLayout titleNameLayout = (LinearLayout) rootView.findViewById(id);
      if (titleNameLayout == null) {
        break missingId;
      }

      id = R.id.user_head;
      WxUserHeadView userHead = (WxUserHeadView) rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = (WxTextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the view passed in is not a RelativeLayout, just as the typed casts above do for a child
      // of the wrong class.
      return new FragmentNewCoursePracticeDetailBinding((RelativeLayout) rootView, backDescription,
          organizationName, practiceButton, responseNumRecycle, responseRecycle, titleImageIcon,
          titleName, titleNameLayout, userHead, userName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so a missing
    // title_name gives a message ending in id/title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
