/*
 * Gives typed access to the fragment_add_sharing_free_learning layout: an ImageView, a WxTextView
 * and an EditText under a LinearLayout root. inflate creates the tree from the layout resource and
 * delegates to bind, which can also wrap a tree inflated elsewhere. bind succeeds only when all
 * three ids resolve and the root is a LinearLayout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentAddSharingFreeLearningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanText;

  @NonNull
  public final WxTextView findArea;

  @NonNull
  public final EditText searchArea;

  private FragmentAddSharingFreeLearningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cleanText, @NonNull WxTextView findArea, @NonNull EditText searchArea) {
    this.rootView = rootView;
    this.cleanText = cleanText;
    this.findArea = findArea;
    this.searchArea = searchArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSharingFreeLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root without layout params taken from any container; the caller
    // attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSharingFreeLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_sharing_free_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSharingFreeLearningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById also matches the root itself, so an id placed on the root LinearLayout would
    // satisfy a lookup here. Lookups stop at the first miss: for example, a missing find_area
    // means search_area is never queried.
    missingId: {
      id = R.id.clean_text;
      ImageView cleanText = rootView.findViewById(id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.find_area;
      WxTextView findArea = rootView.findViewById(id);
      if (findArea == null) {
        break missingId;
      }

      id = R.id.search_area;
      EditText searchArea = rootView.findViewById(id);
      if (searchArea == null) {
        break missingId;
      }

      return new FragmentAddSharingFreeLearningBinding((LinearLayout) rootView, cleanText, findArea,
          searchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
