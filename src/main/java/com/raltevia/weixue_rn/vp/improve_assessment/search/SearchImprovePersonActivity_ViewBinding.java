/*
 * Binds the search activity's two view fields. The constructors look up edit_search and tv_search
 * in the given root view, which defaults to the window's decor view, and assign them. unbind
 * clears both fields and may run only once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class SearchImprovePersonActivity_ViewBinding implements Unbinder {
  private SearchImprovePersonActivity target;

  public SearchImprovePersonActivity_ViewBinding(SearchImprovePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchImprovePersonActivity_ViewBinding(SearchImprovePersonActivity target, View source) {
    this.target = target;


    // findRequiredViewAsType fails if the id is missing or the view has another type, and it names
    // the quoted field in its error.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchImprovePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mEditSearch = null;
    target.mTvSearch = null;
  }
}
