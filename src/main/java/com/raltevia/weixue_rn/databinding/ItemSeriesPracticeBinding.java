/*
 * Binds the item_series_practice layout to a holder with a WxTextView title, an ImageView and two
 * TextViews under a LinearLayout root. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds course_title, iv_next, tv_num and tv_score in that order. It returns the
 * holder only when all four exist, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemSeriesPracticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView courseTitle;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvScore;

    /**
     * The constructor is private, so every instance comes from bind after its four null checks.
     */
    private ItemSeriesPracticeBinding(@NonNull LinearLayout rootView,
                                      @NonNull WxTextView courseTitle, @NonNull ImageView ivNext, @NonNull TextView tvNum,
                                      @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.courseTitle = courseTitle;
        this.ivNext = ivNext;
        this.tvNum = tvNum;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeriesPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so no attach happens.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeriesPracticeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attachment depends on attachToParent.
        View root = inflater.inflate(R.layout.item_series_practice, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeriesPracticeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // With iv_next and tv_score both missing, the first lookup succeeds, the second
            // breaks, and the message names iv_next.
            id = R.id.course_title;
            WxTextView courseTitle = rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.iv_next;
            // A view with id iv_next that is not an ImageView throws ClassCastException here.
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            // Reached only when all four views are found; the root must be a LinearLayout for the
            // cast to succeed.
            return new ItemSeriesPracticeBinding((LinearLayout) rootView, courseTitle, ivNext, tvNum,
                    tvScore);
        }
        // The id set before the failing lookup resolves to its resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
