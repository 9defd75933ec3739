/*
 * Binds the view_hot_course_tag_item layout, whose only view is a WxTextView root, so no child
 * lookup is needed. Both inflate methods end in bind, which casts the root and exposes it through
 * tagName as well as getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewHotCourseTagItemBinding implements ViewBinding {
    @NonNull
    private final WxTextView rootView;

    @NonNull
    public final WxTextView tagName;

    /**
     * Both arguments are the same object, as passed from bind.
     */
    private ViewHotCourseTagItemBinding(@NonNull WxTextView rootView, @NonNull WxTextView tagName) {
        this.rootView = rootView;
        this.tagName = tagName;
    }

    @Override
    @NonNull
    public WxTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHotCourseTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHotCourseTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_hot_course_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHotCourseTagItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // with null fields, not an immediate failure.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the tag view, so tagName and getRoot() return the same WxTextView. A
        // root of any other class throws ClassCastException here.
        WxTextView tagName = (WxTextView) rootView;

        return new ViewHotCourseTagItemBinding((WxTextView) rootView, tagName);
    }
}
