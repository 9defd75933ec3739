/*
 * Holds typed references to the views of one add_course_time_fragment_item row so callers avoid
 * repeated lookups. Either inflate overload builds the row from the layout and passes its root to
 * bind. bind finds the date, start time, end time, hour and two inner views, then hands them with
 * the root to the private constructor. A row lacking any of the six IDs yields no instance,
 * because bind throws instead, so a held binding has every reference set.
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
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class AddCourseTimeFragmentItemBinding implements ViewBinding {
    /**
     * The same view given to bind, cast to LinearLayout; getRoot returns it for adding the row to
     * a container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemDate;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemEndTime;

    @NonNull
    public final WxEditText addCourseTimeFragmentItemHour;

    @NonNull
    public final LinearLayout addCourseTimeFragmentItemLayout;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemLayout2;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemStartTime;

    private AddCourseTimeFragmentItemBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView addCourseTimeFragmentItemDate,
            @NonNull WxTextView addCourseTimeFragmentItemEndTime,
            @NonNull WxEditText addCourseTimeFragmentItemHour,
            @NonNull LinearLayout addCourseTimeFragmentItemLayout,
            @NonNull WxTextView addCourseTimeFragmentItemLayout2,
            @NonNull WxTextView addCourseTimeFragmentItemStartTime) {
        this.rootView = rootView;
        this.addCourseTimeFragmentItemDate = addCourseTimeFragmentItemDate;
        this.addCourseTimeFragmentItemEndTime = addCourseTimeFragmentItemEndTime;
        this.addCourseTimeFragmentItemHour = addCourseTimeFragmentItemHour;
        this.addCourseTimeFragmentItemLayout = addCourseTimeFragmentItemLayout;
        this.addCourseTimeFragmentItemLayout2 = addCourseTimeFragmentItemLayout2;
        this.addCourseTimeFragmentItemStartTime = addCourseTimeFragmentItemStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCourseTimeFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater applies none of the root's layout_ attributes until
        // the row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCourseTimeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout params match it; attaching stays false here so
        // inflate returns the row root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.add_course_time_fragment_item, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCourseTimeFragmentItemBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing breaks out and is reported by ID.
        int id;
        missingId: {
            // Order matters for errors: with hour and start time both absent, id holds the hour ID
            // when the block breaks, so only that one is named.
            id = R.id.add_course_time_fragment_item_date;
            WxTextView addCourseTimeFragmentItemDate = rootView.findViewById(id);
            if (addCourseTimeFragmentItemDate == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_end_time;
            WxTextView addCourseTimeFragmentItemEndTime = rootView.findViewById(id);
            if (addCourseTimeFragmentItemEndTime == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_hour;
            WxEditText addCourseTimeFragmentItemHour = rootView.findViewById(id);
            if (addCourseTimeFragmentItemHour == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_layout;
            LinearLayout addCourseTimeFragmentItemLayout = rootView.findViewById(id);
            if (addCourseTimeFragmentItemLayout == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_layout2;
            WxTextView addCourseTimeFragmentItemLayout2 = rootView.findViewById(id);
            if (addCourseTimeFragmentItemLayout2 == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_start_time;
            WxTextView addCourseTimeFragmentItemStartTime = rootView.findViewById(id);
            if (addCourseTimeFragmentItemStartTime == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new AddCourseTimeFragmentItemBinding((LinearLayout) rootView,
                    addCourseTimeFragmentItemDate, addCourseTimeFragmentItemEndTime,
                    addCourseTimeFragmentItemHour, addCourseTimeFragmentItemLayout,
                    addCourseTimeFragmentItemLayout2, addCourseTimeFragmentItemStartTime);
        }
        // getResourceName gives the package:id/name form, so a missing hour produces a message
        // ending in id/add_course_time_fragment_item_hour.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
