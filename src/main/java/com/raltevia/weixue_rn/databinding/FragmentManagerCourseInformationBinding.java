/*
 * Binds the views of the fragment_manager_course_information layout to typed fields. The inflate
 * overloads create the layout and pass its root to bind, which finds eight child views by id in
 * declaration order. A returned object therefore holds only found views. The first id that is not
 * found stops construction and is reported by name in a NullPointerException. Fields are final and
 * assigned once, so a new tree needs a new call to bind.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentManagerCourseInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView imageNum;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup; the same holds for
     * worldLineView.
     */
    @NonNull
    public final View pptLineView;

    @NonNull
    public final WxTextView pptNum;

    @NonNull
    public final LinearLayout upLoadImage;

    @NonNull
    public final LinearLayout upLoadPpt;

    @NonNull
    public final LinearLayout upLoadVideo;

    @NonNull
    public final LinearLayout upLoadWorld;

    @NonNull
    public final View worldLineView;

    private FragmentManagerCourseInformationBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView imageNum, @NonNull View pptLineView, @NonNull WxTextView pptNum,
            @NonNull LinearLayout upLoadImage, @NonNull LinearLayout upLoadPpt,
            @NonNull LinearLayout upLoadVideo, @NonNull LinearLayout upLoadWorld,
            @NonNull View worldLineView) {
        this.rootView = rootView;
        this.imageNum = imageNum;
        this.pptLineView = pptLineView;
        this.pptNum = pptNum;
        this.upLoadImage = upLoadImage;
        this.upLoadPpt = upLoadPpt;
        this.upLoadVideo = upLoadVideo;
        this.upLoadWorld = upLoadWorld;
        this.worldLineView = worldLineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManagerCourseInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root whose layout params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManagerCourseInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root for it, while false keeps it
        // unattached until the addView below runs.
        View root = inflater.inflate(R.layout.fragment_manager_course_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManagerCourseInformationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            // The lookups run in declaration order and id is updated before each one, so the
            // reported id is always the first absent view; if image_num exists but ppt_line_view
            // does not, the error names ppt_line_view.
            id = R.id.image_num;
            WxTextView imageNum = rootView.findViewById(id);
            if (imageNum == null) {
                break missingId;
            }

            id = R.id.ppt_line_view;
            View pptLineView = rootView.findViewById(id);
            if (pptLineView == null) {
                break missingId;
            }

            id = R.id.ppt_num;
            WxTextView pptNum = rootView.findViewById(id);
            if (pptNum == null) {
                break missingId;
            }

            id = R.id.up_load_image;
            LinearLayout upLoadImage = rootView.findViewById(id);
            if (upLoadImage == null) {
                break missingId;
            }

            id = R.id.up_load_ppt;
            LinearLayout upLoadPpt = rootView.findViewById(id);
            if (upLoadPpt == null) {
                break missingId;
            }

            id = R.id.up_load_video;
            LinearLayout upLoadVideo = rootView.findViewById(id);
            if (upLoadVideo == null) {
                break missingId;
            }

            id = R.id.up_load_world;
            LinearLayout upLoadWorld = rootView.findViewById(id);
            if (upLoadWorld == null) {
                break missingId;
            }

            id = R.id.world_line_view;
            View worldLineView = rootView.findViewById(id);
            if (worldLineView == null) {
                break missingId;
            }

            // Runs only when none of the eight lookups returned null.
            return new FragmentManagerCourseInformationBinding((LinearLayout) rootView, imageNum,
                    pptLineView, pptNum, upLoadImage, upLoadPpt, upLoadVideo, upLoadWorld,
                    worldLineView);
        }
        // Resolves the failing id to its resource name so the exception message identifies the
        // view by name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
