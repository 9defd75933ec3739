/*
 * Binds the organizational_structure_activity layout, whose root is a FrameLayout, to four
 * required WxTextView children. Both inflate overloads end in bind. bind finds each id under the
 * root in turn, then either builds the holder or throws with the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * A view binding for the {@code organizational_structure_activity} layout resource.
 */
public final class OrganizationalStructureActivityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. bind casts the given view to this type, so passing a view of another
   * class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView organizationalStructureActivityAddchilddepart;

  @NonNull
  public final WxTextView organizationalStructureActivityAdduser;

  @NonNull
  public final WxTextView organizationalStructureActivityPartset;

  @NonNull
  public final WxTextView tvActive;

  /**
   * Called only from bind, once all four views have been found.
   */
  private OrganizationalStructureActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WxTextView organizationalStructureActivityAddchilddepart,
      @NonNull WxTextView organizationalStructureActivityAdduser,
      @NonNull WxTextView organizationalStructureActivityPartset, @NonNull WxTextView tvActive) {
    this.rootView = rootView;
    this.organizationalStructureActivityAddchilddepart = organizationalStructureActivityAddchilddepart;
    this.organizationalStructureActivityAdduser = organizationalStructureActivityAdduser;
    this.organizationalStructureActivityPartset = organizationalStructureActivityPartset;
    this.tvActive = tvActive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationalStructureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationalStructureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. The root is added to the parent below
    // instead, so the returned view is the layout root in both cases.
    View root = inflater.inflate(R.layout.organizational_structure_activity, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationalStructureActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of checks decides which id is reported. If adduser and tv_active are both absent,
    // adduser is named because it is looked up first.
    missingId: {
      id = R.id.organizational_structure_activity_addchilddepart;
      WxTextView organizationalStructureActivityAddchilddepart = rootView.findViewById(id);
      if (organizationalStructureActivityAddchilddepart == null) {
        break missingId;
      }

      id = R.id.organizational_structure_activity_adduser;
      WxTextView organizationalStructureActivityAdduser = rootView.findViewById(id);
      if (organizationalStructureActivityAdduser == null) {
        break missingId;
      }

      id = R.id.organizational_structure_activity_partset;
      WxTextView organizationalStructureActivityPartset = rootView.findViewById(id);
      if (organizationalStructureActivityPartset == null) {
        break missingId;
      }

      id = R.id.tv_active;
      WxTextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      return new OrganizationalStructureActivityBinding((FrameLayout) rootView,
          organizationalStructureActivityAddchilddepart, organizationalStructureActivityAdduser,
          organizationalStructureActivityPartset, tvActive);
    }
    // id holds the id whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
