/*
 * Binds activity_mygrade_rank in the same shape as ActivityMygradeBinding: a FrameLayout root
 * containing a FrameLayout with id content and a SimpleWebView with id webview. The inflate
 * overloads build the tree and hand its root to bind. bind finds both views and builds the object,
 * or throws a NullPointerException naming the absent id.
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

public final class ActivityMygradeRankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final SimpleWebView webview;

    private ActivityMygradeRankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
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
    public static ActivityMygradeRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMygradeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach. addView below does so when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_mygrade_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMygradeRankBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // If content is absent, id equals R.id.content at the break, and webview is never
        // searched.
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.webview;
            SimpleWebView webview = (SimpleWebView) rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityMygradeRankBinding((FrameLayout) rootView, content, webview);
        }
        // getResourceName converts the integer id to package:type/name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
