/*
 * Binds the layout fragment_course_ppt_item, whose root is a RelativeLayout, to four child views
 * and to the root itself. bind looks up fl_ppt, iv_lock, ppt_image and ppt_num, throwing a
 * NullPointerException that names the first missing ID, and fills itemLayout by casting the root
 * instead of by a lookup. As a result itemLayout and getRoot() return the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentCoursePptItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flPpt;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView pptImage;

    @NonNull
    public final TextView pptNum;

    /**
     * rootView and itemLayout receive the same argument from bind, so a change made through one
     * field, such as visibility or a click listener, is seen through the other.
     */
    private FragmentCoursePptItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flPpt, @NonNull RelativeLayout itemLayout, @NonNull ImageView ivLock,
            @NonNull ImageView pptImage, @NonNull TextView pptNum) {
        this.rootView = rootView;
        this.flPpt = flPpt;
        this.itemLayout = itemLayout;
        this.ivLock = ivLock;
        this.pptImage = pptImage;
        this.pptNum = pptNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoursePptItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoursePptItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_ppt_item, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it;
        // the binding still wraps the item root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoursePptItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // fl_ppt is checked before the root is cast, so a tree missing this view reports the
            // missing ID even when its root is not a RelativeLayout.
            id = R.id.fl_ppt;
            FrameLayout flPpt = (FrameLayout) rootView.findViewById(id);
            if (flPpt == null) {
                break missingId;
            }

            // The root view itself is the item layout.
            RelativeLayout itemLayout = (RelativeLayout) rootView;
            // Had the root not been a RelativeLayout, the cast above would have thrown
            // ClassCastException, which bypasses the missing-view message.
            id = R.id.iv_lock;
            ImageView ivLock = (ImageView) rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.ppt_image;
            ImageView pptImage = (ImageView) rootView.findViewById(id);
            if (pptImage == null) {
                break missingId;
            }

            id = R.id.ppt_num;
            TextView pptNum = (TextView) rootView.findViewById(id);
            if (pptNum == null) {
                break missingId;
            }

            return new FragmentCoursePptItemBinding(itemLayout, flPpt, itemLayout,
                    ivLock, pptImage, pptNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
