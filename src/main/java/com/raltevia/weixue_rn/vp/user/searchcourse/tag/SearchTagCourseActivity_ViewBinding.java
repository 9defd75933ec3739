/*
 * Connects SearchTagCourseActivity's annotated fields to views found by id and routes clicks on
 * the search button and the clear icon to its onClick. The constructor looks up each view and
 * fails with the quoted field description if a view is missing or has the wrong type. unbind
 * reverses this by clearing the fields and both click listeners, and it may run only once.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.tag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchTagCourseActivity_ViewBinding implements Unbinder {
    private SearchTagCourseActivity target;

    public SearchTagCourseActivity_ViewBinding(SearchTagCourseActivity target) {
        // Uses the window's decor view as the root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SearchTagCourseActivity_ViewBinding(SearchTagCourseActivity target, View source) {
        this.target = target;

        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", WxImageView.class);
        target.mOrganizationName = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'mOrganizationName'", WxTextView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        View view;
        // The search button's view is kept in viewTvSearch so unbind can detach its listener.
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Handles the clear icon the same way as the search button, keeping its view in
        // viewIvClearText.
        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
        target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
        viewIvClearText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.practice_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mViewpager'", ViewPager.class);
        target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", WxTextView.class);
        target.mCompanyMessageLayout = Utils.findRequiredViewAsType(source, R.id.company_message_layout, "field 'mCompanyMessageLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchTagCourseActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of working on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogo = null;
        target.mOrganizationName = null;
        target.mEditSearch = null;
        target.mTvSearch = null;
        target.mIvClearText = null;
        target.mMagicIndicator = null;
        target.mViewpager = null;
        target.brandName = null;
        target.mCompanyMessageLayout = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvClearText.setOnClickListener(null);
        viewIvClearText = null;
    }

    /**
     * These are the only two views given listeners, and they are kept only so unbind can detach
     * them.
     */
    private View viewTvSearch;
    private View viewIvClearText;
}
