/*
 * Binds the fragment_albums layout, whose LinearLayout root holds a single GridView, so callers
 * can reach the grid through gvAlbums without repeating the lookup. inflate creates the tree and
 * calls bind. bind either returns the binding or throws, naming gv_albums, when that view is
 * absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentAlbumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the GridView itself is held; no adapter is set here, so the grid shows nothing until the
   * caller supplies one.
   */
  @NonNull
  public final GridView gvAlbums;

  private FragmentAlbumsBinding(@NonNull LinearLayout rootView, @NonNull GridView gvAlbums) {
    this.rootView = rootView;
    this.gvAlbums = gvAlbums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_albums;
      GridView gvAlbums = rootView.findViewById(id);
      if (gvAlbums == null) {
        break missingId;
      }

      // The single lookup succeeded; the root must still be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentAlbumsBinding((LinearLayout) rootView, gvAlbums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
