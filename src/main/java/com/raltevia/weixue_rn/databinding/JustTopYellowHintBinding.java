/*
 * Wraps the just_top_yellow_hint layout: a LinearLayout root holding one required WxTextView.
 * inflate builds the view tree and hands its root to bind. bind looks up that single child and
 * throws a NullPointerException naming its ID when it is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class JustTopYellowHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView selectUserFragmentHeadCount;

    private JustTopYellowHintBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView selectUserFragmentHeadCount) {
        this.rootView = rootView;
        this.selectUserFragmentHeadCount = selectUserFragmentHeadCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JustTopYellowHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JustTopYellowHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters. Attaching happens below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.just_top_yellow_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JustTopYellowHintBinding bind(@NonNull View rootView) {
        // With a single child there is no labelled block, so the lookup and its failure message
        // use the ID constant directly.
        WxTextView selectUserFragmentHeadCount = rootView.findViewById(R.id.select_user_fragment_head_count);
        if (selectUserFragmentHeadCount == null) {
            String missingId = rootView.getResources().getResourceName(R.id.select_user_fragment_head_count);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after the child is found, so a missing child is reported before a
        // wrong root type would be.
        return new JustTopYellowHintBinding((LinearLayout) rootView, selectUserFragmentHeadCount);
    }
}
