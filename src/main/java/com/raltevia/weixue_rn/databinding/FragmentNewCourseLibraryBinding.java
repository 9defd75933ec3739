/*
 * Binds the fragment_new_course_library layout, whose root must be a LinearLayout, to two final
 * fields: an EditText and a WxRecyclerView. Both inflate methods end in bind, which finds the two
 * ids in turn or throws a NullPointerException naming the first one missing.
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
import com.raltevia.weixue_rn.wxui.WxRecyclerView;

public final class FragmentNewCourseLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  private FragmentNewCourseLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not applied until the caller adds
   * it to a parent.
   */
  @NonNull
  public static FragmentNewCourseLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCourseLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_course_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCourseLibraryBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // edit_search is looked up first, so if both views are absent the exception names edit_search.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = (EditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = (WxRecyclerView) rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // The root cast happens only after both ids were found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentNewCourseLibraryBinding((LinearLayout) rootView, editSearch,
          wxrecyclerview);
    }
    // The break leaves id at the missing view, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
