/*
 * Butter Knife binding for SelectUserActivity. The constructor finds the activity's views by id,
 * assigns them to its fields and attaches debounced click listeners. select_all and search_people
 * both call onClick(View), so that method must tell them apart by the view, while bottom_button
 * calls check(). The three clicked views are kept here so unbind can detach their listeners after
 * nulling the fields, and unbind works only once.
 */
package com.raltevia.weixue_rn.vp.company.organization.active;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  private View mSelectAllClickView;
  private View mBottomButtonClickView;
  private View mSearchPeopleClickView;

  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserActivity_ViewBinding(final SelectUserActivity target, View source) {
    this.target = target;

    View view;
    target.mSelectAllImage = Utils.findRequiredViewAsType(source, R.id.select_all_image, "field 'mSelectAllImage'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks the type, and
    // the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mLLSelectAll' and method 'onClick'");
    target.mLLSelectAll = Utils.castView(view, R.id.select_all, "field 'mLLSelectAll'", LinearLayout.class);
    mSelectAllClickView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a double tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_button, "field 'mButton' and method 'check'");
    target.mButton = Utils.castView(view, R.id.bottom_button, "field 'mButton'", WxButton.class);
    mBottomButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_people, "field 'mSearchPeople' and method 'onClick'");
    target.mSearchPeople = Utils.castView(view, R.id.search_people, "field 'mSearchPeople'", LinearLayout.class);
    mSearchPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mButtonView is bound as a plain View, so any view type at that id is accepted.
    target.mButtonView = Utils.findRequiredView(source, R.id.bottom_recycler_layout, "field 'mButtonView'");
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recycler, "field 'bottomRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", SideIndexBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectUserActivity target = this.target;
    // Throws on a second call rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectAllImage = null;
    target.mLLSelectAll = null;
    target.mButton = null;
    target.mSearchPeople = null;
    target.mButtonView = null;
    target.bottomRecyclerView = null;
    target.indexBar = null;
    target.mText = null;

    // Clearing the listeners removes the views' references to the activity, which the anonymous
    // listeners hold.
    mSelectAllClickView.setOnClickListener(null);
    mSelectAllClickView = null;
    mBottomButtonClickView.setOnClickListener(null);
    mBottomButtonClickView = null;
    mSearchPeopleClickView.setOnClickListener(null);
    mSearchPeopleClickView = null;
  }
}
