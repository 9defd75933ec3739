/*
 * Attaches the materials fragment's web view from its layout by id, failing if the id is missing
 * or not a SimpleWebView; unbind clears it and throws if called a second time.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.h5.SimpleWebView;

public class MaterialsDetailFragment_ViewBinding implements Unbinder {
  private MaterialsDetailFragment target;

  public MaterialsDetailFragment_ViewBinding(MaterialsDetailFragment target, View source) {
    this.target = target;

    target.mSimpleWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mSimpleWebView'", SimpleWebView.class);
  }

  @Override
  public void unbind() {
    MaterialsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleWebView = null;
  }
}
