/*
 * Shows a centered message over a page when a list is empty or failed to load, creating its
 * TextView only on the first show. After that the same TextView is reused, so later show and hide
 * calls only change its text and visibility.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 列表为空或加载失败时的提示文字，居中显示在页面（或给定的容器）中，第一次显示时加入。
 */
public class EmptyDataView {

    private final Activity mActivity;
    private final Fragment mFragment;
    private final ViewGroup mContainer;
    private TextView mText;

    public EmptyDataView(Activity activity) {
        this(activity, null, null);
    }

    public EmptyDataView(Fragment fragment) {
        this(null, fragment, null);
    }

    public EmptyDataView(Activity activity, ViewGroup container) {
        this(activity, null, container);
    }

    private EmptyDataView(Activity activity, Fragment fragment, ViewGroup container) {
        mActivity = activity;
        mFragment = fragment;
        mContainer = container;
    }

    /**
     * The parent is chosen in order: the explicit container, then the fragment's root view if it
     * is a ViewGroup, then the activity's content view. If none is found it returns null and
     * leaves mText unset, so a later call tries again.
     */
    private TextView text() {
        if (mText != null) {
            return mText;
        }
        ViewGroup parent = mContainer;
        if (parent == null && mFragment != null && mFragment.getView() instanceof ViewGroup) {
            parent = (ViewGroup) mFragment.getView();
        }
        Activity activity = mActivity != null ? mActivity : mFragment.getActivity();
        if (parent == null && activity != null) {
            parent = activity.findViewById(android.R.id.content);
        }
        if (parent == null) {
            return null;
        }
        mText = new TextView(parent.getContext());
        mText.setGravity(Gravity.CENTER);
        // The 40dp top padding keeps the text away from the parent's top edge.
        mText.setPadding(0, DensityUtils.dip2px(parent.getContext(), 40), 0, 0);
        // A FrameLayout parent centers the text; other parents get plain match-width params and
        // place it by their own rules.
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(mText, params);
        return mText;
    }

    public void show(String message) {
        TextView text = text();
        if (text != null) {
            text.setText(message);
            text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before the first show there is no view yet, so this does nothing.
     */
    public void hide() {
        if (mText != null) {
            mText.setVisibility(View.GONE);
        }
    }
}
