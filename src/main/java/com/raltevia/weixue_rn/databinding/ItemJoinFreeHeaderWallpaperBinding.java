/*
 * Binds the item_join_free_header_wallpaper layout, whose eight child ids and view types match the
 * field names and types of ItemJoinFreeHeaderBinding. The two classes share no type beyond
 * ViewBinding, so code that fills them must be written for each separately. inflate builds the
 * tree and passes the root to bind. bind searches each id only within that root and returns a
 * binding when all eight exist; otherwise it throws a NullPointerException naming the first absent
 * id.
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
 * LayoutBinding class for layout: item_join_free_header_wallpaper
 */
public final class ItemJoinFreeHeaderWallpaperBinding implements ViewBinding {

    /**
     * Returned by getRoot; because bind casts to LinearLayout, the wallpaper layout must also have
     * a LinearLayout at its top.
     */
    private final LinearLayout rootView;

    public final WxImageView courseImage;
    public final ImageView ivFreeListener;
    public final WxTextView tvCourseTitle;
    public final WxTextView tvName;
    public final WxTextView tvPeople;
    public final WxTextView tvStatus;
    public final WxTextView tvTeacher;
    public final WxUserHeadView wxImage;

    private ItemJoinFreeHeaderWallpaperBinding(LinearLayout rootView, WxImageView courseImage,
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

    public static ItemJoinFreeHeaderWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemJoinFreeHeaderWallpaperBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and the returned view is the item's root rather than
        // parent because attachToRoot is false; attaching, when requested, goes through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_join_free_header_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemJoinFreeHeaderWallpaperBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, leaving id on the missing view;
        // for example, without wx_image all seven earlier lookups succeed and the message names
        // wx_image.
        missingId: {
            id = R.id.course_image;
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
            // Checked against WxUserHeadView at run time, so a view of another class under
            // wx_image throws ClassCastException instead of reaching the null check.
            WxUserHeadView wxImage = rootView.findViewById(id);
            if (wxImage == null) {
                break missingId;
            }

            return new ItemJoinFreeHeaderWallpaperBinding((LinearLayout) rootView, courseImage,
                    ivFreeListener, tvCourseTitle, tvName, tvPeople, tvStatus, tvTeacher, wxImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
