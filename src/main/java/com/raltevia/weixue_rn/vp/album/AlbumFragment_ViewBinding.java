/*
 * Copies the GridView with id gv_albums from the given root view into AlbumFragment.gvAlbums and
 * sets it back to null on unbind. findRequiredViewAsType fails if that view is missing, and a
 * second unbind throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.album;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    target.gvAlbums = Utils.findRequiredViewAsType(source, R.id.gv_albums, "field 'gvAlbums'", GridView.class);
  }

  @Override
  public void unbind() {
    AlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvAlbums = null;
  }
}
