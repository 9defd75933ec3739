/*
 * Binds the item_circle_dynamic layout, a LinearLayout root with one ImageView, to a typed field.
 * inflate creates the tree and hands the root to bind. bind looks the image up once and throws if
 * it is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemCircleDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddPerfectCourse;

    private ItemCircleDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAddPerfectCourse) {
        this.rootView = rootView;
        this.ivAddPerfectCourse = ivAddPerfectCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_circle_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleDynamicBinding bind(@NonNull View rootView) {
        // With only one view to find, the check is inline rather than in a labeled block. The id
        // is still kept in a local so the error can name it.
        int id = R.id.iv_add_perfect_course;
        ImageView ivAddPerfectCourse = (ImageView) rootView.findViewById(id);
        if (ivAddPerfectCourse == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reaching this line means the image was found; the cast then requires the root to be a
        // LinearLayout.
        return new ItemCircleDynamicBinding((LinearLayout) rootView, ivAddPerfectCourse);
    }
}
