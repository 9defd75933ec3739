/*
 * Binds the fragment_course_detail_practice_head_item layout, whose root is a LinearLayout, to ten
 * typed child fields. inflate builds the tree and passes its root to bind. bind finds each child
 * by id in a fixed order and constructs the binding only when all ten are present. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseDetailPracticeHeadItemBinding implements ViewBinding {
    public final WxTextView coursePracticeName;
    public final WxTextView coursePracticeNum;
    public final WxTextView courseResponseNum;
    public final WxTextView description;
    public final ImageView descriptionIcon;
    public final LinearLayout itemViewLayout;
    public final WxTextView practiceButton;
    public final WxTextView practiceName;
    public final LinearLayout practiceNameLayout;
    /**
     * bind's findViewById searches only the root it is given and that root's descendants, so this
     * is the first practice_recycle view in this item's tree.
     */
    public final RecyclerView practiceRecycle;
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which reaches this call only after every child
     * lookup returned non-null.
     */
    private FragmentCourseDetailPracticeHeadItemBinding(LinearLayout rootView, WxTextView coursePracticeName, WxTextView coursePracticeNum, WxTextView courseResponseNum, WxTextView description, ImageView descriptionIcon, LinearLayout itemViewLayout, WxTextView practiceButton, WxTextView practiceName, LinearLayout practiceNameLayout, RecyclerView practiceRecycle) {
        this.rootView = rootView;
        this.coursePracticeName = coursePracticeName;
        this.coursePracticeNum = coursePracticeNum;
        this.courseResponseNum = courseResponseNum;
        this.description = description;
        this.descriptionIcon = descriptionIcon;
        this.itemViewLayout = itemViewLayout;
        this.practiceButton = practiceButton;
        this.practiceName = practiceName;
        this.practiceNameLayout = practiceNameLayout;
        this.practiceRecycle = practiceRecycle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are ignored
     * and the caller must add the view and set its layout params.
     */
    public static FragmentCourseDetailPracticeHeadItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added to the parent afterwards when
     * attachToParent is true, which requires a non-null parent.
     */
    public static FragmentCourseDetailPracticeHeadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_detail_practice_head_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ten lookups nest in the order of the fields, and how deep the chain gets before a lookup
     * returns null decides which id i holds. Example: if description is found but description_icon
     * is not, the fifth check fails, i equals R.id.description_icon, and item_view_layout through
     * practice_recycle are never looked up.
     */
    public static FragmentCourseDetailPracticeHeadItemBinding bind(View rootView) {
        int i = R.id.course_practice_name;
        WxTextView coursePracticeName = (WxTextView) rootView.findViewById(R.id.course_practice_name);
        if (coursePracticeName != null) {
            i = R.id.course_practice_num;
            WxTextView coursePracticeNum = (WxTextView) rootView.findViewById(R.id.course_practice_num);
            if (coursePracticeNum != null) {
                i = R.id.course_response_num;
                WxTextView courseResponseNum = (WxTextView) rootView.findViewById(R.id.course_response_num);
                if (courseResponseNum != null) {
                    i = R.id.description;
                    WxTextView description = (WxTextView) rootView.findViewById(R.id.description);
                    if (description != null) {
                        i = R.id.description_icon;
                        ImageView descriptionIcon = (ImageView) rootView.findViewById(R.id.description_icon);
                        if (descriptionIcon != null) {
                            i = R.id.item_view_layout;
                            LinearLayout itemViewLayout = (LinearLayout) rootView.findViewById(R.id.item_view_layout);
                            if (itemViewLayout != null) {
                                i = R.id.practice_button;
                                WxTextView practiceButton = (WxTextView) rootView.findViewById(R.id.practice_button);
                                if (practiceButton != null) {
                                    i = R.id.practice_name;
                                    WxTextView practiceName = (WxTextView) rootView.findViewById(R.id.practice_name);
                                    if (practiceName != null) {
                                        i = R.id.practice_name_layout;
                                        LinearLayout practiceNameLayout = (LinearLayout) rootView.findViewById(R.id.practice_name_layout);
                                        if (practiceNameLayout != null) {
                                            i = R.id.practice_recycle;
                                            RecyclerView practiceRecycle = (RecyclerView) rootView.findViewById(R.id.practice_recycle);
                                            if (practiceRecycle != null) {
                                                // The root is cast to LinearLayout last, so a wrong
                                                // root type shows up as ClassCastException only
                                                // after every child has been found.
                                                return new FragmentCourseDetailPracticeHeadItemBinding((LinearLayout) rootView, coursePracticeName, coursePracticeNum, courseResponseNum, description, descriptionIcon, itemViewLayout, practiceButton, practiceName, practiceNameLayout, practiceRecycle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Maps the id still held in i to its full resource name, so the exception identifies the
        // exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
