/*
 * Binds the item_series_finish layout to a holder exposing its one NormalCourseView. Both inflate
 * overloads build the tree and pass the root to bind. bind finds that view by id, or throws a
 * NullPointerException naming the id. getRoot returns the LinearLayout root so the caller can
 * place the row.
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
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public final class ItemSeriesFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalCourseView normalCourseView;

    private ItemSeriesFinishBinding(@NonNull LinearLayout rootView,
                                    @NonNull NormalCourseView normalCourseView) {
        this.rootView = rootView;
        this.normalCourseView = normalCourseView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeriesFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent, so it has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeriesFinishBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; the root is attached only if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_series_finish, parent, false);
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeriesFinishBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.normal_course_view;
            // A view with this id of a class other than NormalCourseView throws ClassCastException
            // on assignment.
            NormalCourseView normalCourseView = rootView.findViewById(id);
            if (normalCourseView == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new ItemSeriesFinishBinding((LinearLayout) rootView, normalCourseView);
        }
        // Turns the missing id into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
