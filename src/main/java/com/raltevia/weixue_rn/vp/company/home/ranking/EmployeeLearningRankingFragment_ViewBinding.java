/*
 * Fills EmployeeLearningRankingFragment's annotated view fields from the source view and routes
 * the search button's clicks to its onClick; unbind reverses all of it. Each lookup throws if its
 * required view is missing from the layout.
 */
package com.raltevia.weixue_rn.vp.company.home.ranking;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class EmployeeLearningRankingFragment_ViewBinding implements Unbinder {
    private EmployeeLearningRankingFragment target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View searchBtnView;

    public EmployeeLearningRankingFragment_ViewBinding(final EmployeeLearningRankingFragment target, View source) {
        this.target = target;
        target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEdit'", EditText.class);
        View searchBtnSource = Utils.findRequiredView(source, R.id.tv_search, "field 'searchBtn' and method 'onClick'");
        target.searchBtn = Utils.castView(searchBtnSource, R.id.tv_search, "field 'searchBtn'", TextView.class);
        searchBtnView = searchBtnSource;
        // The debouncing listener drops rapid repeat taps before it calls target.onClick.
        searchBtnSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EmployeeLearningRankingFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWxViewPager = null;
        target.searchEdit = null;
        target.searchBtn = null;
        target.ll_head = null;
        // Removing the listener stops the button from keeping a reference to the fragment after
        // unbind.
        this.searchBtnView.setOnClickListener(null);
        this.searchBtnView = null;
    }
}
