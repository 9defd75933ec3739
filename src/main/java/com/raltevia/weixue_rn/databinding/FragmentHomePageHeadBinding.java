/*
 * Binds the views of the home page header layout to typed fields, so callers reach each section
 * without their own findViewById lookups. An instance comes from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or from bind directly when the view tree
 * already exists. bind looks up twenty-four child views by id in a fixed order. Only when every
 * one is found does it build the binding through the private constructor; the first id that cannot
 * be found stops the lookups and is reported in a NullPointerException. All fields are final, so a
 * binding keeps the same view references for its whole life.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.homepage.CollageView;
import com.raltevia.weixue_rn.vp.user.homepage.HotCourseView;
import com.raltevia.weixue_rn.vp.user.homepage.JobRelatedView;
import com.raltevia.weixue_rn.vp.user.homepage.LearningSituationView;
import com.raltevia.weixue_rn.vp.user.homepage.ModelStudentView;
import com.raltevia.weixue_rn.vp.user.homepage.NewCourseView;
import com.raltevia.weixue_rn.vp.user.homepage.OnLineCourseModuleView;
import com.raltevia.weixue_rn.vp.user.homepage.PositionBrandLayout;
import com.raltevia.weixue_rn.vp.user.homepage.ShareFreeLearningView;
import com.raltevia.weixue_rn.vp.user.homepage.TrainingArrangementView;
import com.raltevia.weixue_rn.wxui.AutoPlayViewPager;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.marqueeview.MarqueeView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomePageHeadBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's top
     * element must be a LinearLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view found under the matching id in bind. None can be null,
     * because bind throws before it constructs anything if any lookup returns null.
     */
    @NonNull
    public final RelativeLayout bannerLl;

    @NonNull
    public final RecyclerView brandRecycle;

    @NonNull
    public final CollageView collageView;

    @NonNull
    public final ImageView companyInternalCourse;

    @NonNull
    public final ImageView companyLineCourse;

    @NonNull
    public final HotCourseView hotCourseView;

    @NonNull
    public final MagicIndicator indicatorBanner;

    @NonNull
    public final LinearLayout internalOrLineCourseLayout;

    @NonNull
    public final JobRelatedView jobRelated;

    @NonNull
    public final LearningSituationView learningSituation;

    /**
     * Has the same view type as recordedBroadcastView; the two are told apart only by their ids,
     * live_course_view and recorded_broadcast_view.
     */
    @NonNull
    public final OnLineCourseModuleView liveCourseView;

    @NonNull
    public final MarqueeView marqueView;

    @NonNull
    public final RelativeLayout marqueViewLayout;

    @NonNull
    public final ModelStudentView modelStudentView;

    @NonNull
    public final NewCourseView newCourse;

    @NonNull
    public final TextView noticeList;

    @NonNull
    public final PositionBrandLayout positionLayout;

    @NonNull
    public final ImageView readStatus;

    @NonNull
    public final OnLineCourseModuleView recordedBroadcastView;

    @NonNull
    public final ShareFreeLearningView shareFreeLearningView;

    @NonNull
    public final TrainingArrangementView trainingArrangement;

    @NonNull
    public final WxTextView tvFaceTitleArea;

    @NonNull
    public final AutoPlayViewPager vpBanner;

    @NonNull
    public final WxLoopViewPager vpLoop;

    /**
     * Private, so instances come only from bind, which supplies every argument as a non-null view
     * taken from the same tree.
     */
    private FragmentHomePageHeadBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bannerLl, @NonNull RecyclerView brandRecycle,
            @NonNull CollageView collageView, @NonNull ImageView companyInternalCourse,
            @NonNull ImageView companyLineCourse, @NonNull HotCourseView hotCourseView,
            @NonNull MagicIndicator indicatorBanner,
            @NonNull LinearLayout internalOrLineCourseLayout, @NonNull JobRelatedView jobRelated,
            @NonNull LearningSituationView learningSituation,
            @NonNull OnLineCourseModuleView liveCourseView, @NonNull MarqueeView marqueView,
            @NonNull RelativeLayout marqueViewLayout, @NonNull ModelStudentView modelStudentView,
            @NonNull NewCourseView newCourse, @NonNull TextView noticeList,
            @NonNull PositionBrandLayout positionLayout, @NonNull ImageView readStatus,
            @NonNull OnLineCourseModuleView recordedBroadcastView,
            @NonNull ShareFreeLearningView shareFreeLearningView,
            @NonNull TrainingArrangementView trainingArrangement,
            @NonNull WxTextView tvFaceTitleArea, @NonNull AutoPlayViewPager vpBanner,
            @NonNull WxLoopViewPager vpLoop) {
        this.rootView = rootView;
        this.bannerLl = bannerLl;
        this.brandRecycle = brandRecycle;
        this.collageView = collageView;
        this.companyInternalCourse = companyInternalCourse;
        this.companyLineCourse = companyLineCourse;
        this.hotCourseView = hotCourseView;
        this.indicatorBanner = indicatorBanner;
        this.internalOrLineCourseLayout = internalOrLineCourseLayout;
        this.jobRelated = jobRelated;
        this.learningSituation = learningSituation;
        this.liveCourseView = liveCourseView;
        this.marqueView = marqueView;
        this.marqueViewLayout = marqueViewLayout;
        this.modelStudentView = modelStudentView;
        this.newCourse = newCourse;
        this.noticeList = noticeList;
        this.positionLayout = positionLayout;
        this.readStatus = readStatus;
        this.recordedBroadcastView = recordedBroadcastView;
        this.shareFreeLearningView = shareFreeLearningView;
        this.trainingArrangement = trainingArrangement;
        this.tvFaceTitleArea = tvFaceTitleArea;
        this.vpBanner = vpBanner;
        this.vpLoop = vpLoop;
    }

    /**
     * Returns the outer LinearLayout, the view a caller attaches or uses as content; every field
     * refers to a view found within it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater builds no LayoutParams for the root from a container, so the
     * root's own layout_width and layout_height take effect only once it is added to a parent that
     * supplies params.
     */
    @NonNull
    public static FragmentHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can create fitting LayoutParams for the
        // root. Attaching stays false because an attaching inflate returns the parent instead of
        // the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_home_page_head, parent, false);
        // When attachToParent is true the root is appended as the parent's last child, so parent
        // must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the layout root whether or not it was attached, so the lookups search
        // only this layout's tree.
        return bind(root);
    }

    /**
     * Accepts any view tree, inflated here or elsewhere, whose root is a LinearLayout and which
     * contains all twenty-four ids.
     */
    @NonNull
    public static FragmentHomePageHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block is the single exit for failures. Each failed lookup breaks out while
        // id still holds the id that failed, and the block can finish normally only through the
        // return at its end, so any code after the block runs only when a view is missing.
        missingId: {
            // The lookups run in this order, so when several views are missing the exception names
            // the first one. For example, if both brand_recycle and vp_loop are absent, the
            // message names brand_recycle.
            id = R.id.banner_ll;
            // findViewById searches the root and its descendants. A view found under this id but
            // with a different class fails the cast with ClassCastException instead of being
            // reported as missing.
            RelativeLayout bannerLl = (RelativeLayout) rootView.findViewById(id);
            if (bannerLl == null) {
                break missingId;
            }

            id = R.id.brand_recycle;
            RecyclerView brandRecycle = (RecyclerView) rootView.findViewById(id);
            if (brandRecycle == null) {
                break missingId;
            }

            id = R.id.collage_view;
            CollageView collageView = (CollageView) rootView.findViewById(id);
            if (collageView == null) {
                break missingId;
            }

            id = R.id.company_internal_course;
            ImageView companyInternalCourse = (ImageView) rootView.findViewById(id);
            if (companyInternalCourse == null) {
                break missingId;
            }

            id = R.id.company_line_course;
            ImageView companyLineCourse = (ImageView) rootView.findViewById(id);
            if (companyLineCourse == null) {
                break missingId;
            }

            id = R.id.hot_course_view;
            HotCourseView hotCourseView = (HotCourseView) rootView.findViewById(id);
            if (hotCourseView == null) {
                break missingId;
            }

            id = R.id.indicator_banner;
            MagicIndicator indicatorBanner = (MagicIndicator) rootView.findViewById(id);
            if (indicatorBanner == null) {
                break missingId;
            }

            id = R.id.internal_or_line_course_layout;
            LinearLayout internalOrLineCourseLayout = (LinearLayout) rootView.findViewById(id);
            if (internalOrLineCourseLayout == null) {
                break missingId;
            }

            id = R.id.job_related;
            JobRelatedView jobRelated = (JobRelatedView) rootView.findViewById(id);
            if (jobRelated == null) {
                break missingId;
            }

            id = R.id.learning_situation;
            LearningSituationView learningSituation = (LearningSituationView) rootView.findViewById(id);
            if (learningSituation == null) {
                break missingId;
            }

            id = R.id.live_course_view;
            OnLineCourseModuleView liveCourseView = (OnLineCourseModuleView) rootView.findViewById(id);
            if (liveCourseView == null) {
                break missingId;
            }

            // marque_view and marque_view_layout are separate ids and are checked separately;
            // either one missing stops the binding.
            id = R.id.marque_view;
            MarqueeView marqueView = (MarqueeView) rootView.findViewById(id);
            if (marqueView == null) {
                break missingId;
            }

            id = R.id.marque_view_layout;
            RelativeLayout marqueViewLayout = (RelativeLayout) rootView.findViewById(id);
            if (marqueViewLayout == null) {
                break missingId;
            }

            id = R.id.model_student_view;
            ModelStudentView modelStudentView = (ModelStudentView) rootView.findViewById(id);
            if (modelStudentView == null) {
                break missingId;
            }

            id = R.id.new_course;
            NewCourseView newCourse = (NewCourseView) rootView.findViewById(id);
            if (newCourse == null) {
                break missingId;
            }

            id = R.id.notice_list;
            TextView noticeList = (TextView) rootView.findViewById(id);
            if (noticeList == null) {
                break missingId;
            }

            id = R.id.position_layout;
            PositionBrandLayout positionLayout = (PositionBrandLayout) rootView.findViewById(id);
            if (positionLayout == null) {
                break missingId;
            }

            id = R.id.read_status;
            ImageView readStatus = (ImageView) rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.recorded_broadcast_view;
            OnLineCourseModuleView recordedBroadcastView = (OnLineCourseModuleView) rootView.findViewById(id);
            if (recordedBroadcastView == null) {
                break missingId;
            }

            id = R.id.share_free_learning_view;
            ShareFreeLearningView shareFreeLearningView = (ShareFreeLearningView) rootView.findViewById(id);
            if (shareFreeLearningView == null) {
                break missingId;
            }

            id = R.id.training_arrangement;
            TrainingArrangementView trainingArrangement = (TrainingArrangementView) rootView.findViewById(id);
            if (trainingArrangement == null) {
                break missingId;
            }

            id = R.id.tv_face_title_area;
            WxTextView tvFaceTitleArea = (WxTextView) rootView.findViewById(id);
            if (tvFaceTitleArea == null) {
                break missingId;
            }

            // vp_banner and indicator_banner are bound as independent fields; nothing here
            // connects the indicator to the pager, so callers must do that themselves.
            id = R.id.vp_banner;
            AutoPlayViewPager vpBanner = (AutoPlayViewPager) rootView.findViewById(id);
            if (vpBanner == null) {
                break missingId;
            }

            id = R.id.vp_loop;
            WxLoopViewPager vpLoop = (WxLoopViewPager) rootView.findViewById(id);
            if (vpLoop == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups. A root of the wrong
            // type therefore surfaces only once every child has been found.
            return new FragmentHomePageHeadBinding((LinearLayout) rootView, bannerLl, brandRecycle,
                    collageView, companyInternalCourse, companyLineCourse, hotCourseView,
                    indicatorBanner, internalOrLineCourseLayout, jobRelated, learningSituation,
                    liveCourseView, marqueView, marqueViewLayout, modelStudentView, newCourse,
                    noticeList, positionLayout, readStatus, recordedBroadcastView,
                    shareFreeLearningView, trainingArrangement, tvFaceTitleArea, vpBanner, vpLoop);
        }
        // getResourceName turns the numeric id into its package:id/name form, for example one
        // ending in id/vp_loop, so the message shows the layout id by name instead of a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract of bind and of both
        // inflate overloads that return its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
