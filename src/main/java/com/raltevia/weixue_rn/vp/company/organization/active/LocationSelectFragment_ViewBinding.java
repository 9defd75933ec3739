/*
 * Butter Knife binding for LocationSelectFragment. The constructor looks up four views by id in
 * the given root and assigns them to the fragment's fields, failing if any is missing or of the
 * wrong type. unbind nulls those fields and may be called only once.
 */
package com.raltevia.weixue_rn.vp.company.organization.active;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class LocationSelectFragment_ViewBinding implements Unbinder {
  private LocationSelectFragment target;

  public LocationSelectFragment_ViewBinding(LocationSelectFragment target, View source) {
    this.target = target;

    target.mAddress = Utils.findRequiredViewAsType(source, R.id.location_showmap_fragment_address, "field 'mAddress'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.location_showmap_fragment_list, "field 'mList'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.location_showmap_fragment_mapView, "field 'mapView'", MapView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.location_showmap_fragment_search, "field 'mSearch'", WxEditText.class);
  }

  @Override
  public void unbind() {
    LocationSelectFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mList = null;
    target.mapView = null;
    target.mSearch = null;
  }
}
