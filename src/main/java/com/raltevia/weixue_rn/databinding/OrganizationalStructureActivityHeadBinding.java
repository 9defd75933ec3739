/*
 * Holds references to the ten required children of the organizational_structure_activity_head
 * layout under a LinearLayout root; among them are two RecyclerViews and an ImageView. bind does
 * every lookup, and the constructor only stores what bind hands it, so the fields are complete and
 * non-null once an instance exists. The inflate overloads create the view tree first and then
 * reuse bind. Inflated views and existing views therefore share one lookup path.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * A view binding for the {@code organizational_structure_activity_head} layout resource.
 */
public final class OrganizationalStructureActivityHeadBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView lastOnlineNumber;

  /**
   * Uses the same number id as the plain TextView field in OrganizationInternalSecondItemBinding.
   * Here it must be a WxTextView, since bind assigns the lookup to that type.
   */
  @NonNull
  public final WxTextView number;

  @NonNull
  public final WxTextView onlineNumber;

  @NonNull
  public final LinearLayout onlineNumberLl;

  @NonNull
  public final WxTextView organizationalStructureActivityHeadDepartUserCount;

  /**
   * Only a reference is stored. No layout manager or adapter is set on either RecyclerView here;
   * that is left to the code using this holder.
   */
  @NonNull
  public final RecyclerView organizationalStructureActivityHeadPathRecyclerview;

  @NonNull
  public final RecyclerView organizationalStructureActivityHeadRecyclerview;

  @NonNull
  public final WxTextView organizationalStructureActivityHeadTitle;

  @NonNull
  public final ImageView search;

  @NonNull
  public final WxTextView selectUserFragmentHeadCount;

  /**
   * Called only by bind, after each of the ten lookups has returned a view.
   */
  private OrganizationalStructureActivityHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView lastOnlineNumber, @NonNull WxTextView number,
      @NonNull WxTextView onlineNumber, @NonNull LinearLayout onlineNumberLl,
      @NonNull WxTextView organizationalStructureActivityHeadDepartUserCount,
      @NonNull RecyclerView organizationalStructureActivityHeadPathRecyclerview,
      @NonNull RecyclerView organizationalStructureActivityHeadRecyclerview,
      @NonNull WxTextView organizationalStructureActivityHeadTitle, @NonNull ImageView search,
      @NonNull WxTextView selectUserFragmentHeadCount) {
    this.rootView = rootView;
    this.lastOnlineNumber = lastOnlineNumber;
    this.number = number;
    this.onlineNumber = onlineNumber;
    this.onlineNumberLl = onlineNumberLl;
    this.organizationalStructureActivityHeadDepartUserCount = organizationalStructureActivityHeadDepartUserCount;
    this.organizationalStructureActivityHeadPathRecyclerview = organizationalStructureActivityHeadPathRecyclerview;
    this.organizationalStructureActivityHeadRecyclerview = organizationalStructureActivityHeadRecyclerview;
    this.organizationalStructureActivityHeadTitle = organizationalStructureActivityHeadTitle;
    this.search = search;
    this.selectUserFragmentHeadCount = selectUserFragmentHeadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationalStructureActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationalStructureActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root rather than the parent; attaching
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.organizational_structure_activity_head, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationalStructureActivityHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup reuses id, so after a break it still names the failed one. Ids are checked in
    // field order, so with search and the head title both missing, the title is reported.
    missingId: {
      id = R.id.last_online_number;
      WxTextView lastOnlineNumber = rootView.findViewById(id);
      if (lastOnlineNumber == null) {
        break missingId;
      }

      id = R.id.number;
      WxTextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.online_number;
      WxTextView onlineNumber = rootView.findViewById(id);
      if (onlineNumber == null) {
        break missingId;
      }

      id = R.id.online_number_ll;
      LinearLayout onlineNumberLl = rootView.findViewById(id);
      if (onlineNumberLl == null) {
        break missingId;
      }

      id = R.id.organizational_structure_activity_head_depart_user_count;
      WxTextView organizationalStructureActivityHeadDepartUserCount = rootView.findViewById(id);
      if (organizationalStructureActivityHeadDepartUserCount == null) {
        break missingId;
      }

      id = R.id.organizational_structure_activity_head_path_recyclerview;
      // A RecyclerView is required under this id. If the layout declared a different view class,
      // the assignment would throw ClassCastException instead of the missing-view error.
      RecyclerView organizationalStructureActivityHeadPathRecyclerview = rootView.findViewById(id);
      if (organizationalStructureActivityHeadPathRecyclerview == null) {
        break missingId;
      }

      id = R.id.organizational_structure_activity_head_recyclerview;
      RecyclerView organizationalStructureActivityHeadRecyclerview = rootView.findViewById(id);
      if (organizationalStructureActivityHeadRecyclerview == null) {
        break missingId;
      }

      id = R.id.organizational_structure_activity_head_title;
      WxTextView organizationalStructureActivityHeadTitle = rootView.findViewById(id);
      if (organizationalStructureActivityHeadTitle == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_user_fragment_head_count;
      WxTextView selectUserFragmentHeadCount = rootView.findViewById(id);
      if (selectUserFragmentHeadCount == null) {
        break missingId;
      }

      // The argument order must follow the constructor parameters. The two RecyclerViews, and the
      // several WxTextViews, share types, so a swapped pair would still compile.
      return new OrganizationalStructureActivityHeadBinding((LinearLayout) rootView,
          lastOnlineNumber, number, onlineNumber, onlineNumberLl,
          organizationalStructureActivityHeadDepartUserCount,
          organizationalStructureActivityHeadPathRecyclerview,
          organizationalStructureActivityHeadRecyclerview,
          organizationalStructureActivityHeadTitle, search, selectUserFragmentHeadCount);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
