/*
 * Inflates the item_add_perfect_course layout, or wraps one that is already inflated, and exposes
 * its image, progress text and label views as typed fields. Both inflate overloads end in bind.
 * bind looks up every view under the root and throws before any binding exists if one is missing,
 * so callers can use the fields without null checks.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemAddPerfectCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxImageView ivAddPerfectCourse;

    @NonNull
    public final WxTextView progressView;

    @NonNull
    public final TextView tvAddPerfectCourse;

    /**
     * Private so that bind, which has already null-checked each view, is the only way to create an
     * instance.
     */
    private ItemAddPerfectCourseBinding(@NonNull LinearLayout rootView, @NonNull WxImageView ivAddPerfectCourse,
            @NonNull WxTextView progressView, @NonNull TextView tvAddPerfectCourse) {
        this.rootView = rootView;
        this.ivAddPerfectCourse = ivAddPerfectCourse;
        this.progressView = progressView;
        this.tvAddPerfectCourse = tvAddPerfectCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPerfectCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout_width and layout_height produce no
        // LayoutParams, and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPerfectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the parent only supplies layout parameters and the inflater
        // returns the layout root for bind. Passing attachToParent true with a null parent throws
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_add_perfect_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPerfectCourseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error message.
        int id;
        missingId: {
            id = R.id.iv_add_perfect_course;
            WxImageView ivAddPerfectCourse = (WxImageView) rootView.findViewById(id);
            if (ivAddPerfectCourse == null) {
                break missingId;
            }

            id = R.id.progress_view;
            WxTextView progressView = (WxTextView) rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.tv_add_perfect_course;
            TextView tvAddPerfectCourse = (TextView) rootView.findViewById(id);
            if (tvAddPerfectCourse == null) {
                break missingId;
            }

            return new ItemAddPerfectCourseBinding((LinearLayout) rootView, ivAddPerfectCourse, progressView,
                    tvAddPerfectCourse);
        }
        // Lookups run in order, so only the first missing view is reported, by its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
