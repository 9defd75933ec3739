/*
 * Binds the fragment_course_enroll layout, a LinearLayout root holding a ViewPager and three
 * TabIndicator views, to typed fields. inflate builds the tree and passes the root to bind. bind
 * must find all four children, or it throws with the resource name of the first one missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;

public final class FragmentCourseEnrollBinding implements ViewBinding {
    public final ViewPager myViewPager;
    private final LinearLayout rootView;
    public final TabIndicator tabMonth;
    public final TabIndicator tabOver;
    public final TabIndicator tabYear;

    private FragmentCourseEnrollBinding(LinearLayout rootView, ViewPager myViewPager, TabIndicator tabMonth, TabIndicator tabOver, TabIndicator tabYear) {
        this.rootView = rootView;
        this.myViewPager = myViewPager;
        this.tabMonth = tabMonth;
        this.tabOver = tabOver;
        this.tabYear = tabYear;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the root's layout_ attributes are dropped and the caller attaches the
     * view itself.
     */
    public static FragmentCourseEnrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root only when attachToParent is true, which requires a
     * non-null parent.
     */
    public static FragmentCourseEnrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_enroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run for myViewPager first, then tab_month, tab_over and tab_year. For example, a
     * tree lacking only tab_over leaves i at R.id.tab_over, and tab_year is never searched for.
     */
    public static FragmentCourseEnrollBinding bind(View rootView) {
        int i = R.id.myViewPager;
        ViewPager myViewPager = (ViewPager) rootView.findViewById(R.id.myViewPager);
        if (myViewPager != null) {
            i = R.id.tab_month;
            TabIndicator tabMonth = (TabIndicator) rootView.findViewById(R.id.tab_month);
            if (tabMonth != null) {
                i = R.id.tab_over;
                TabIndicator tabOver = (TabIndicator) rootView.findViewById(R.id.tab_over);
                if (tabOver != null) {
                    i = R.id.tab_year;
                    TabIndicator tabYear = (TabIndicator) rootView.findViewById(R.id.tab_year);
                    if (tabYear != null) {
                        // The root is cast to LinearLayout only after all four children exist, so
                        // another root type throws ClassCastException here.
                        return new FragmentCourseEnrollBinding((LinearLayout) rootView, myViewPager, tabMonth, tabOver, tabYear);
                    }
                }
            }
        }
        // Reports the resource name for the id left in i, which is the first view that could not
        // be found.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
