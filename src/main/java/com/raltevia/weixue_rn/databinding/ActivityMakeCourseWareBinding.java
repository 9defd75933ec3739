/*
 * Binds the views of the activity_make_course_ware layout to typed fields. Either inflate overload
 * builds the layout and passes its root to bind. bind finds eight required views by id in a fixed
 * order, wraps the included i_empty_layout view in a WxLoadErrorBinding, and only then calls the
 * private constructor. A missing view ends bind with a NullPointerException naming its id, so no
 * instance is built with a view missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.record.RecordControlView;
import com.raltevia.weixue_rn.wxui.record.RecordOptionView;

public final class ActivityMakeCourseWareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flDoc;

    /**
     * Holds a binding for the included layout, not a plain view; bind builds it from the view
     * found under i_empty_layout.
     */
    @NonNull
    public final WxLoadErrorBinding iEmptyLayout;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RecordOptionView viewRecord;

    @NonNull
    public final RecordControlView viewRecordControl;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup succeeded.
     */
    private ActivityMakeCourseWareBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flContainer,
                                          @NonNull FrameLayout flDoc, @NonNull WxLoadErrorBinding iEmptyLayout,
                                          @NonNull TextView tvCount, @NonNull ViewPager viewPager,
                                          @NonNull RecordOptionView viewRecord,
                                          @NonNull RecordControlView viewRecordControl) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.flContainer = flContainer;
        this.flDoc = flDoc;
        this.iEmptyLayout = iEmptyLayout;
        this.tvCount = tvCount;
        this.viewPager = viewPager;
        this.viewRecord = viewRecord;
        this.viewRecordControl = viewRecordControl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeCourseWareBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the call returns the layout's own root, not the parent, and that
        // root is what bind must receive; the parent still shapes the root's layout params. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_make_course_ware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeCourseWareBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup, so a break leaves it naming the view that was not
            // found. For example, a layout lacking fl_doc passes the first two checks and exits
            // with id equal to R.id.fl_doc, never reaching the five later lookups.
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_doc;
            FrameLayout flDoc = rootView.findViewById(id);
            if (flDoc == null) {
                break missingId;
            }

            id = R.id.i_empty_layout;
            View iEmptyLayout = rootView.findViewById(id);
            if (iEmptyLayout == null) {
                break missingId;
            }
            WxLoadErrorBinding binditEmptyLayout = WxLoadErrorBinding.bind(iEmptyLayout);

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_record;
            RecordOptionView viewRecord = rootView.findViewById(id);
            if (viewRecord == null) {
                break missingId;
            }

            id = R.id.view_record_control;
            RecordControlView viewRecordControl = rootView.findViewById(id);
            if (viewRecordControl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, even after all eight children were found.
            return new ActivityMakeCourseWareBinding((ConstraintLayout) rootView, constraintLayout,
                    flContainer, flDoc, binditEmptyLayout, tvCount, viewPager, viewRecord,
                    viewRecordControl);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // ends in id/fl_doc rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
