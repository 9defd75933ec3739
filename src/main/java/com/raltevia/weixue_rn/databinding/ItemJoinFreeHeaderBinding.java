/*
 * Holds the eight child views of the item_join_free_header layout, among them five WxTextViews, a
 * course image, an ImageView and a user head view, so code filling this header can reach them
 * directly. inflate creates the tree and hands the root to bind. bind looks up each child by id in
 * field order and returns a binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * LayoutBinding class for layout: item_join_free_header
 */
public final class ItemJoinFreeHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Each field is non-null on any instance, since bind calls the constructor only after every
     * lookup has succeeded.
     */
    public final WxImageView courseImage;
    public final ImageView ivFreeListener;
    public final WxTextView tvCourseTitle;
    public final WxTextView tvName;
    public final WxTextView tvPeople;
    public final WxTextView tvStatus;
    public final WxTextView tvTeacher;
    public final WxUserHeadView wxImage;

    private ItemJoinFreeHeaderBinding(LinearLayout rootView, WxImageView courseImage,
            ImageView ivFreeListener, WxTextView tvCourseTitle, WxTextView tvName,
            WxTextView tvPeople, WxTextView tvStatus, WxTextView tvTeacher, WxUserHeadView wxImage) {
        this.rootView = rootView;
        this.courseImage = courseImage;
        this.ivFreeListener = ivFreeListener;
        this.tvCourseTitle = tvCourseTitle;
        this.tvName = tvName;
        this.tvPeople = tvPeople;
        this.tvStatus = tvStatus;
        this.tvTeacher = tvTeacher;
        this.wxImage = wxImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemJoinFreeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemJoinFreeHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here and the item's own root is returned; if
        // attachToParent is true, addView attaches it and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_join_free_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemJoinFreeHeaderBinding bind(View rootView) {
        int id;
        // The labeled block gives all failures one exit: a miss breaks out with id still set to
        // that view's id, and later ids are not searched. If tv_people is absent, for instance,
        // tv_status, tv_teacher and wx_image are skipped and tv_people is reported.
        missingId: {
            id = R.id.course_image;
            // The lookup result is checked against WxImageView at run time, so a view with this id
            // but of another class throws ClassCastException rather than being treated as missing.
            WxImageView courseImage = rootView.findViewById(id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.iv_free_listener;
            ImageView ivFreeListener = rootView.findViewById(id);
            if (ivFreeListener == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            WxTextView tvCourseTitle = rootView.findViewById(id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            WxTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_people;
            WxTextView tvPeople = rootView.findViewById(id);
            if (tvPeople == null) {
                break missingId;
            }

            id = R.id.tv_status;
            WxTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_teacher;
            WxTextView tvTeacher = rootView.findViewById(id);
            if (tvTeacher == null) {
                break missingId;
            }

            id = R.id.wx_image;
            WxUserHeadView wxImage = rootView.findViewById(id);
            if (wxImage == null) {
                break missingId;
            }

            return new ItemJoinFreeHeaderBinding((LinearLayout) rootView, courseImage,
                    ivFreeListener, tvCourseTitle, tvName, tvPeople, tvStatus, tvTeacher, wxImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
