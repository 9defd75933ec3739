/*
 * Wraps the notice list item layout, a LinearLayout root, in typed references to its six required
 * children: an ImageView, four plain TextViews and a WxTextView. Both inflate overloads inflate
 * R.layout.fragment_notice_item and hand the root to bind. bind resolves the children in order and
 * builds the binding only when all six are present. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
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

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentNoticeItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to this type, so the layout must use a LinearLayout
     * root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView notReadStatue;

    @NonNull
    public final TextView noticeArea;

    @NonNull
    public final TextView promulgator;

    @NonNull
    public final TextView promulgatorTime;

    @NonNull
    public final WxTextView readNum;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private FragmentNoticeItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backImage, @NonNull TextView notReadStatue,
            @NonNull TextView noticeArea, @NonNull TextView promulgator,
            @NonNull TextView promulgatorTime, @NonNull WxTextView readNum) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.notReadStatue = notReadStatue;
        this.noticeArea = noticeArea;
        this.promulgator = promulgator;
        this.promulgatorTime = promulgatorTime;
        this.readNum = readNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not turned into LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in the inflate call, with addView doing it afterward when
        // requested; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoticeItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed check breaks out with id still set to that child's id. For example, if
        // back_image and not_read_statue are found but notice_area is not, id ends as
        // R.id.notice_area.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.not_read_statue;
            TextView notReadStatue = rootView.findViewById(id);
            if (notReadStatue == null) {
                break missingId;
            }

            // R.id.notice_area is the same constant the notice-detail head looks up as a
            // RecyclerView; here the result is assigned to a TextView, so the view under that id
            // in this layout must be a TextView or the assignment throws ClassCastException.
            id = R.id.notice_area;
            TextView noticeArea = rootView.findViewById(id);
            if (noticeArea == null) {
                break missingId;
            }

            id = R.id.promulgator;
            TextView promulgator = rootView.findViewById(id);
            if (promulgator == null) {
                break missingId;
            }

            id = R.id.promulgator_time;
            TextView promulgatorTime = rootView.findViewById(id);
            if (promulgatorTime == null) {
                break missingId;
            }

            id = R.id.read_num;
            WxTextView readNum = rootView.findViewById(id);
            if (readNum == null) {
                break missingId;
            }

            // Runs only after all six views are found; a root that isn't a LinearLayout fails this
            // cast.
            return new FragmentNoticeItemBinding((LinearLayout) rootView, backImage, notReadStatue,
                    noticeArea, promulgator, promulgatorTime, readNum);
        }
        // The resource name, in package:id/entry form, makes the exception message say which child
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
