/*
 * Binds the six required child views of the activity_course_detail_button_item layout, whose root
 * is a LinearLayout, to typed fields. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id in field order and throws a NullPointerException naming the first id
 * not found. The private constructor runs only after all six lookups succeed.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityCourseDetailButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonOneLayout;

  @NonNull
  public final WxTextView buttonText;

  @NonNull
  public final LinearLayout iconItemLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final WxTextView itemName;

  @NonNull
  public final WxTextView smallText;

  private ActivityCourseDetailButtonItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonOneLayout, @NonNull WxTextView buttonText,
      @NonNull LinearLayout iconItemLayout, @NonNull ImageView imageIcon,
      @NonNull WxTextView itemName, @NonNull WxTextView smallText) {
    this.rootView = rootView;
    this.buttonOneLayout = buttonOneLayout;
    this.buttonText = buttonText;
    this.iconItemLayout = iconItemLayout;
    this.imageIcon = imageIcon;
    this.itemName = itemName;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params. Any attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_detail_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw after this block.
    missingId: {
      id = R.id.button_one_layout;
      LinearLayout buttonOneLayout = rootView.findViewById(id);
      if (buttonOneLayout == null) {
        break missingId;
      }

      id = R.id.button_text;
      // buttonText, itemName and smallText are typed WxTextView. A view of another class under
      // these ids fails at the assignment with ClassCastException, not at the null check.
      WxTextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.icon_item_layout;
      LinearLayout iconItemLayout = rootView.findViewById(id);
      if (iconItemLayout == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      WxTextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.small_text;
      WxTextView smallText = rootView.findViewById(id);
      if (smallText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than found by id, so binding a root of another
      // type throws ClassCastException.
      return new ActivityCourseDetailButtonItemBinding((LinearLayout) rootView, buttonOneLayout,
          buttonText, iconItemLayout, imageIcon, itemName, smallText);
    }
    // Example: a layout without small_text passes the first five lookups and breaks with id set to
    // R.id.small_text. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
