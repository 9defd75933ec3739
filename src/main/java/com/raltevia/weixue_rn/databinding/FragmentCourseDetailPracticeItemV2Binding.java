/*
 * Binds the fragment_course_detail_practice_item_v2 layout: a FrameLayout root holding an
 * ImageView and four WxTextView children. inflate creates the tree and calls bind. bind fetches
 * the five children by id in field order, then either builds the binding with all of them or
 * throws, naming the first one that is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseDetailPracticeItemV2Binding implements ViewBinding {
    public final ImageView ivStatus;
    private final FrameLayout rootView;
    public final WxTextView tvFinish;
    public final WxTextView tvName;
    public final WxTextView tvNum;
    public final WxTextView tvTime;

    private FragmentCourseDetailPracticeItemV2Binding(FrameLayout rootView, ImageView ivStatus, WxTextView tvFinish, WxTextView tvName, WxTextView tvNum, WxTextView tvTime) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvFinish = tvFinish;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not applied and nothing is
     * attached.
     */
    public static FragmentCourseDetailPracticeItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation. The root is added to it afterwards,
     * and only when attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentCourseDetailPracticeItemV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_detail_practice_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * i tracks the id being sought, so a tree missing tv_num reports tv_num, and tv_time is never
     * checked.
     */
    public static FragmentCourseDetailPracticeItemV2Binding bind(View rootView) {
        int i = R.id.iv_status;
        ImageView ivStatus = (ImageView) rootView.findViewById(R.id.iv_status);
        if (ivStatus != null) {
            i = R.id.tv_finish;
            WxTextView tvFinish = (WxTextView) rootView.findViewById(R.id.tv_finish);
            if (tvFinish != null) {
                i = R.id.tv_name;
                WxTextView tvName = (WxTextView) rootView.findViewById(R.id.tv_name);
                if (tvName != null) {
                    i = R.id.tv_num;
                    WxTextView tvNum = (WxTextView) rootView.findViewById(R.id.tv_num);
                    if (tvNum != null) {
                        i = R.id.tv_time;
                        WxTextView tvTime = (WxTextView) rootView.findViewById(R.id.tv_time);
                        if (tvTime != null) {
                            // The root is cast to FrameLayout only after all five children are
                            // found, so a wrong root type throws ClassCastException here.
                            return new FragmentCourseDetailPracticeItemV2Binding((FrameLayout) rootView, ivStatus, tvFinish, tvName, tvNum, tvTime);
                        }
                    }
                }
            }
        }
        // Converts the failing id in i into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
