/*
 * Binds activity_mygrade, whose FrameLayout root contains a FrameLayout with id content and a
 * SimpleWebView, exposing both as final fields. inflate builds the tree, and bind looks up the two
 * views, throwing a NullPointerException that names the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.h5.SimpleWebView;

public final class ActivityMygradeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final SimpleWebView webview;

    private ActivityMygradeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
            @NonNull SimpleWebView webview) {
        this.rootView = rootView;
        this.content = content;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMygradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMygradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies LayoutParams. Attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mygrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMygradeBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // content is searched first, so a tree missing both ids reports content. webview is
        // checked only after content is found.
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.webview;
            // The cast requires the view with id webview to be a SimpleWebView or a subclass;
            // otherwise ClassCastException is thrown.
            SimpleWebView webview = (SimpleWebView) rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout for this cast to succeed.
            return new ActivityMygradeBinding((FrameLayout) rootView, content, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
