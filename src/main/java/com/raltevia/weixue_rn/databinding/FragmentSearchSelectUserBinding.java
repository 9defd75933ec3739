/*
 * Binds a layout holding an EditText, an ImageView, a TextView and a WxViewPager under a
 * LinearLayout root. inflate builds the tree and bind resolves the four child views by id before
 * constructing the object. Lookups stop at the first missing view and throw a NullPointerException
 * naming it, so a built binding has every field set.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class FragmentSearchSelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvSearch;

  /**
   * The lookup for id wx_viewpager casts the result to this type on assignment, so a view of
   * another class with that id fails with a ClassCastException.
   */
  @NonNull
  public final WxViewPager wxViewpager;

  private FragmentSearchSelectUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivClearText, @NonNull TextView tvSearch,
      @NonNull WxViewPager wxViewpager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.tvSearch = tvSearch;
    this.wxViewpager = wxViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSelectUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. If both
      // edit_search and tv_search are absent, for example, only edit_search is named.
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

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.wx_viewpager;
      WxViewPager wxViewpager = rootView.findViewById(id);
      if (wxViewpager == null) {
        break missingId;
      }

      return new FragmentSearchSelectUserBinding((LinearLayout) rootView, editSearch, ivClearText,
          tvSearch, wxViewpager);
    }
    // id holds the id whose lookup returned null; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
