/*
 * Connects SearchOrgStructureActivity to its layout: the constructor finds the search box, search
 * button and clear icon in the source view, stores them in the activity's fields, and routes
 * clicks on the button and icon to the activity's onClick through debouncing listeners. unbind
 * reverses this by nulling the fields and removing the listeners, and may run only once.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class SearchOrgStructureActivity_ViewBinding implements Unbinder {
  private SearchOrgStructureActivity target;

  private View tvSearchView;
  private View ivClearTextView;

  public SearchOrgStructureActivity_ViewBinding(SearchOrgStructureActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrgStructureActivity_ViewBinding(final SearchOrgStructureActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // The lookup fails with the quoted description if the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchOrgStructureActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mTvSearch = null;
    target.mIvClearText = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
  }
}
