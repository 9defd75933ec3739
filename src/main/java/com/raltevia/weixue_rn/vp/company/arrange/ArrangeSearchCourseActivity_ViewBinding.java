/*
 * Binds the search activity's fields to views found under a root view, failing with the quoted
 * description when a required id is missing. Clicks on tv_search and iv_clear_text go through
 * debouncing listeners to the activity's onClick. unbind nulls the fields, removes the listeners
 * and rejects a second call.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class ArrangeSearchCourseActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ArrangeSearchCourseActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View tvSearchView;
    private View ivClearTextView;

    public ArrangeSearchCourseActivity_ViewBinding(ArrangeSearchCourseActivity target) {
        // Uses the window's decor view as the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ArrangeSearchCourseActivity_ViewBinding(final ArrangeSearchCourseActivity target, View source) {
        this.target = target;

        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run once more,
        // before target.onClick is reached.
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
        target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
        target.mLayoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'mLayoutHint'", LinearLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", WxTextView.class);
        target.mSecondEmptyText = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'mSecondEmptyText'", WxTextView.class);
    }

    @Override
    public void unbind() {
        ArrangeSearchCourseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditSearch = null;
        target.mTvSearch = null;
        target.mIvClearText = null;
        target.mWxViewPager = null;
        target.mLayoutHint = null;
        target.mEmptyLayout = null;
        target.mEmptyText = null;
        target.mSecondEmptyText = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivClearTextView.setOnClickListener(null);
        ivClearTextView = null;
    }
}
