/*
 * Binds activity_my_live_room_manage, a ConstraintLayout root containing a FrameLayout, three
 * LinearLayouts, two TextViews and two plain Views, each exposed as a final field. The inflate
 * overloads build the tree and hand it to bind. bind looks up all eight children by id and passes
 * them to the private constructor only when none is missing. The resulting fields are the same
 * view objects that are in the tree, so changing them changes what is shown.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityMyLiveRoomManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * homeFrame is typed FrameLayout, so a layout change that gives home_frame another view type
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final FrameLayout homeFrame;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llMainPage;

    @NonNull
    public final LinearLayout llManage;

    @NonNull
    public final TextView tvMainPageBottom;

    @NonNull
    public final TextView tvManageBottom;

    /**
     * This field is kept as a plain View, so bind checks only that a view with this id exists, not
     * its type.
     */
    @NonNull
    public final View viewMainPageBottom;

    @NonNull
    public final View viewManageBottom;

    private ActivityMyLiveRoomManageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout homeFrame,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llMainPage, @NonNull LinearLayout llManage,
            @NonNull TextView tvMainPageBottom, @NonNull TextView tvManageBottom,
            @NonNull View viewMainPageBottom, @NonNull View viewManageBottom) {
        this.rootView = rootView;
        this.homeFrame = homeFrame;
        this.llBottom = llBottom;
        this.llMainPage = llMainPage;
        this.llManage = llManage;
        this.tvMainPageBottom = tvMainPageBottom;
        this.tvManageBottom = tvManageBottom;
        this.viewMainPageBottom = viewMainPageBottom;
        this.viewManageBottom = viewManageBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyLiveRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyLiveRoomManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater never attaches. addView below does it only on request
        // and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.activity_my_live_room_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyLiveRoomManageBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // Eight ids are searched in declaration order, and the first null result breaks out with
        // id still holding that id. For example, if view_main_page_bottom is missing, the seventh
        // search returns null. The message then names view_main_page_bottom, even when
        // view_manage_bottom is also absent.
        missingId: {
            id = R.id.home_frame;
            FrameLayout homeFrame = (FrameLayout) rootView.findViewById(id);
            if (homeFrame == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_main_page;
            LinearLayout llMainPage = (LinearLayout) rootView.findViewById(id);
            if (llMainPage == null) {
                break missingId;
            }

            id = R.id.ll_manage;
            LinearLayout llManage = (LinearLayout) rootView.findViewById(id);
            if (llManage == null) {
                break missingId;
            }

            id = R.id.tv_main_page_bottom;
            TextView tvMainPageBottom = (TextView) rootView.findViewById(id);
            if (tvMainPageBottom == null) {
                break missingId;
            }

            id = R.id.tv_manage_bottom;
            TextView tvManageBottom = (TextView) rootView.findViewById(id);
            if (tvManageBottom == null) {
                break missingId;
            }

            id = R.id.view_main_page_bottom;
            View viewMainPageBottom = rootView.findViewById(id);
            if (viewMainPageBottom == null) {
                break missingId;
            }

            id = R.id.view_manage_bottom;
            View viewManageBottom = rootView.findViewById(id);
            if (viewManageBottom == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all eight lookups have succeeded.
            return new ActivityMyLiveRoomManageBinding((ConstraintLayout) rootView, homeFrame, llBottom, llMainPage,
                    llManage, tvMainPageBottom, tvManageBottom, viewMainPageBottom, viewManageBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
