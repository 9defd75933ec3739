/*
 * Inflates the answer clock-in layout and binds three views: an icon ImageView, a WxButton under
 * the ID tv_release and a title TextView, under a FrameLayout root. The inflate overloads create
 * the view tree and pass its root to bind, which looks up the three IDs in that order and throws
 * on the first missing one. getRoot returns the FrameLayout for display.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityAnswerClockInBinding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * xml layout id = iv_icon
     */
    @NonNull
    public final ImageView ivIcon;
    /**
     * xml layout id = tv_release
     */
    @NonNull
    public final WxButton tvRelease;
    /**
     * xml layout id = tv_title
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances are built only once bind has confirmed all three views exist.
     */
    private ActivityAnswerClockInBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
            @NonNull WxButton tvRelease, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvRelease = tvRelease;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnswerClockInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's FrameLayout rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_answer_clock_in, parent, false);
        // Attaching with a null parent fails here, since addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerClockInBinding bind(@NonNull View rootView) {
        int id;
        // If iv_icon is found but tv_release is not, the break leaves id at R.id.tv_release and
        // the error names that ID.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_release;
            // The view under tv_release is assigned as a WxButton, so it must be that type or a
            // subclass, whatever the ID's prefix suggests.
            WxButton tvRelease = rootView.findViewById(id);
            if (tvRelease == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ActivityAnswerClockInBinding((FrameLayout) rootView, ivIcon, tvRelease, tvTitle);
        }
        // A missing view ends in this NullPointerException instead of a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
