/*
 * Holds direct references to the five required children of the fragment_add_practice_item layout:
 * a LinearLayout, three WxTextViews and an EditText. Callers get an instance through either
 * inflate overload, and both end in bind. bind looks up each id in a fixed order, so one instance
 * reflects the view tree at the moment of binding. The fields are final and never resolved again,
 * so a view swapped into the tree later is not picked up.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentAddPracticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteItem;

  @NonNull
  public final WxTextView hintEmptyLayout;

  @NonNull
  public final WxTextView positionNum;

  @NonNull
  public final EditText practiceTitle;

  @NonNull
  public final WxTextView titleNum;

  private FragmentAddPracticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteItem, @NonNull WxTextView hintEmptyLayout,
      @NonNull WxTextView positionNum, @NonNull EditText practiceTitle,
      @NonNull WxTextView titleNum) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.hintEmptyLayout = hintEmptyLayout;
    this.positionNum = positionNum;
    this.practiceTitle = practiceTitle;
    this.titleNum = titleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a non-null parent but no attachment gives the root layout params from that
    // parent, and addView then attaches it when asked. A null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_practice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPracticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if delete_item is found but hint_empty_layout is not, the break leaves id at
    // R.id.hint_empty_layout. The exception message then ends with that entry's full resource name
    // in package:id/hint_empty_layout form, and the last three ids are never looked up.
    missingId: {
      id = R.id.delete_item;
      LinearLayout deleteItem = rootView.findViewById(id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.hint_empty_layout;
      WxTextView hintEmptyLayout = rootView.findViewById(id);
      if (hintEmptyLayout == null) {
        break missingId;
      }

      id = R.id.position_num;
      WxTextView positionNum = rootView.findViewById(id);
      if (positionNum == null) {
        break missingId;
      }

      id = R.id.practice_title;
      EditText practiceTitle = rootView.findViewById(id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.title_num;
      WxTextView titleNum = rootView.findViewById(id);
      if (titleNum == null) {
        break missingId;
      }

      return new FragmentAddPracticeItemBinding((LinearLayout) rootView, deleteItem, hintEmptyLayout,
          positionNum, practiceTitle, titleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
