/*
 * Holds the bottom bar of a selection list under a LinearLayout root: a button, a RecyclerView, a
 * people-search container, and a select-all container with its icon. inflate builds it from the
 * include layout and passes it to bind. bind resolves the children by ID, except the bottom
 * recycler layout, which is the root itself. A returned holder therefore has two references,
 * getRoot and bottomRecyclerLayout, to the same object, so changes made through either affect the
 * whole bar.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class BottomRecylerviewButtonIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton bottomButton;

  @NonNull
  public final RecyclerView bottomRecycler;

  /**
   * Same instance that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout bottomRecyclerLayout;

  @NonNull
  public final LinearLayout searchPeople;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final ImageView selectAllImage;

  /**
   * Private, so instances come only from bind after the five ID lookups succeed.
   */
  private BottomRecylerviewButtonIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton bottomButton, @NonNull RecyclerView bottomRecycler,
      @NonNull LinearLayout bottomRecyclerLayout, @NonNull LinearLayout searchPeople,
      @NonNull LinearLayout selectAll, @NonNull ImageView selectAllImage) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomRecycler = bottomRecycler;
    this.bottomRecyclerLayout = bottomRecyclerLayout;
    this.searchPeople = searchPeople;
    this.selectAll = selectAll;
    this.selectAllImage = selectAllImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRecylerviewButtonIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRecylerviewButtonIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned root as the inflated bar itself rather than the
    // parent; the explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_recylerview_button_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRecylerviewButtonIncludeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // The ID checks cover five of the six fields; the sixth cannot be missing because it is the
    // view passed in.
    missingId: {
      id = R.id.bottom_button;
      WxButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_recycler;
      RecyclerView bottomRecycler = rootView.findViewById(id);
      if (bottomRecycler == null) {
        break missingId;
      }

      // The root view itself is the bottom recycler layout.
      LinearLayout bottomRecyclerLayout = (LinearLayout) rootView;

      // The root step sets no id, so id still holds bottom_recycler here; that step cannot break
      // out, and this assignment overwrites id before any later break.
      id = R.id.search_people;
      LinearLayout searchPeople = rootView.findViewById(id);
      if (searchPeople == null) {
        break missingId;
      }

      id = R.id.select_all;
      LinearLayout selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_image;
      ImageView selectAllImage = rootView.findViewById(id);
      if (selectAllImage == null) {
        break missingId;
      }

      // The root is cast again for the root field; if it is not a LinearLayout, the earlier cast
      // has already thrown a ClassCastException before any holder exists.
      return new BottomRecylerviewButtonIncludeBinding((LinearLayout) rootView, bottomButton,
          bottomRecycler, bottomRecyclerLayout, searchPeople, selectAll, selectAllImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
