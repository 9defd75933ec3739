/*
 * Binds the fragment_map_guide layout, a FrameLayout root holding three LinearLayout rows, to
 * typed fields. inflate builds the layout, and bind checks the three rows in order. It either
 * returns a binding with all of them or throws a NullPointerException naming the first row it
 * could not find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentMapGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout baiduLl;

    @NonNull
    public final LinearLayout cancelLl;

    @NonNull
    public final LinearLayout gaodeLl;

    private FragmentMapGuideBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout baiduLl,
            @NonNull LinearLayout cancelLl, @NonNull LinearLayout gaodeLl) {
        this.rootView = rootView;
        this.baiduLl = baiduLl;
        this.cancelLl = cancelLl;
        this.gaodeLl = gaodeLl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_map_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            // id is set before each lookup so the error below can name the missing row; if
            // baidu_ll and cancel_ll exist but gaode_ll does not, the message names gaode_ll.
            id = R.id.baidu_ll;
            LinearLayout baiduLl = rootView.findViewById(id);
            if (baiduLl == null) {
                break missingId;
            }

            id = R.id.cancel_ll;
            LinearLayout cancelLl = rootView.findViewById(id);
            if (cancelLl == null) {
                break missingId;
            }

            id = R.id.gaode_ll;
            LinearLayout gaodeLl = rootView.findViewById(id);
            if (gaodeLl == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentMapGuideBinding((FrameLayout) rootView, baiduLl, cancelLl, gaodeLl);
        }
        // Reached only through a break, when id still holds the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
