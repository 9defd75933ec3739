/*
 * Connects a SearchClassifyBrandActivity to its layout: the constructor finds the search box,
 * search button, clear icon, tab indicator and pager under a root view and stores them in the
 * activity's fields. It also sends clicks on the two clickable views to the activity's onClick.
 * Those two views are kept in fields so unbind can remove their listeners.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.classify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchClassifyBrandActivity_ViewBinding implements Unbinder {
    private SearchClassifyBrandActivity target;

    private View view7f0a01f0;
    private View view7f0a0333;

    public SearchClassifyBrandActivity_ViewBinding(SearchClassifyBrandActivity target) {
        // With no root given, lookups run against the activity window's decor view, so the content
        // view has to be set before this is called.
        this(target, target.getWindow().getDecorView());
    }

    public SearchClassifyBrandActivity_ViewBinding(final SearchClassifyBrandActivity target, View source) {
        this.target = target;

        View view;
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        // A required lookup fails with an error naming the field when the id is absent from
        // source; the description string is used in that message.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        view7f0a01f0 = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
        target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
        view7f0a0333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.practice_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchClassifyBrandActivity target = this.target;
        // A second unbind is an error rather than a no-op, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearch = null;
        target.mTvSearch = null;
        target.mIvClearText = null;
        target.magicIndicator = null;
        target.mViewpager = null;

        // The listeners are detached so the views stop holding the activity through the anonymous
        // listener.
        view7f0a01f0.setOnClickListener(null);
        view7f0a01f0 = null;
        view7f0a0333.setOnClickListener(null);
        view7f0a0333 = null;
    }
}
