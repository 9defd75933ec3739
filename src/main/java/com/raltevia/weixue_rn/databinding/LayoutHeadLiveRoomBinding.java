/*
 * Wraps the header layout of a live-room screen in six typed child views plus the root. inflate
 * builds the tree from R.layout.layout_head_live_room and delegates to bind. bind resolves each
 * child by id through findViewById on the root and its descendants, and builds the binding only if
 * all six are found. The fields are final and set once in the private constructor, so a binding
 * never changes after bind returns.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class LayoutHeadLiveRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNewCourse;

    @NonNull
    public final WxUserHeadView promulgatorHead;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final WxTextView tvNewCourse;

    @NonNull
    public final TextView tvNowClass;

    private LayoutHeadLiveRoomBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llNewCourse,
            @NonNull WxUserHeadView promulgatorHead,
            @NonNull TextView tvDescription,
            @NonNull TextView tvName,
            @NonNull WxTextView tvNewCourse,
            @NonNull TextView tvNowClass) {
        this.rootView = rootView;
        this.llNewCourse = llNewCourse;
        this.promulgatorHead = promulgatorHead;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvNewCourse = tvNewCourse;
        this.tvNowClass = tvNowClass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeadLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeadLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the parent's
        // layout params on the root. A true flag with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.layout_head_live_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeadLiveRoomBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, reported below.
        int id;
        // The six lookups run from ll_new_course to tv_now_class and stop at the first failure.
        // For example, if tv_name and tv_now_class are both absent, id is R.id.tv_name when the
        // block exits, and only that name appears in the exception.
        missingId: {
            id = R.id.ll_new_course;
            LinearLayout llNewCourse = rootView.findViewById(id);
            if (llNewCourse == null) {
                break missingId;
            }

            id = R.id.promulgator_head;
            // The found view's runtime type must match the declared WxUserHeadView; findViewById's
            // generic return casts it, and a different type throws ClassCastException.
            WxUserHeadView promulgatorHead = rootView.findViewById(id);
            if (promulgatorHead == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new_course;
            WxTextView tvNewCourse = rootView.findViewById(id);
            if (tvNewCourse == null) {
                break missingId;
            }

            id = R.id.tv_now_class;
            TextView tvNowClass = rootView.findViewById(id);
            if (tvNowClass == null) {
                break missingId;
            }

            // The root must be a LinearLayout, because it is cast here and stored as the binding's
            // root.
            return new LayoutHeadLiveRoomBinding((LinearLayout) rootView, llNewCourse,
                    promulgatorHead, tvDescription, tvName, tvNewCourse, tvNowClass);
        }
        // getResourceName turns the numeric id left from the failed lookup into its
        // package-qualified name, which is joined to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
