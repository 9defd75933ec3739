/*
 * Wraps the root LinearLayout of the chat_fragment_group layout. Both inflate overloads inflate it
 * and hand it to bind, which checks it for null, casts it and stores it for getRoot; no child
 * views are looked up.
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

public final class ChatFragmentGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ChatFragmentGroupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with false lets it shape layout parameters, while the inflated view
        // itself, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.chat_fragment_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentGroupBinding bind(@NonNull View rootView) {
        // Enforces the non-null contract at run time as well.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ChatFragmentGroupBinding((LinearLayout) rootView);
    }
}
