/*
 * Course library screen with a search box that opens course search, a header and a paged list of
 * recommended courses below it. The header holds a college list, an optional featured-college
 * image and an open-course block. Each refresh asks the presenter for colleges, the featured
 * college and the organization check. The check's result sets header visibility and whether
 * load-more is on, and only after that is the recommended list requested. Some events received
 * through event() run the same refresh.
 */
package com.raltevia.weixue_rn.vp.user.NewCourseLibraryFragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.courselibrary.PlatformRecommendationView;
import com.raltevia.weixue_rn.vp.user.courselibrary.college.CollegeDetailFragment;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.PublicCourseView;
import com.raltevia.weixue_rn.vp.user.searchcourse.CourseMsgBigImageView;

import java.util.List;

public class NewCourseLibraryFragment extends WxListFragment<HttpCourseDetail, NewCourseLibiaryView, NewCourseLibraryPresenter> implements NewCourseLibiaryView {

    protected WxImageView nineCollegeIv;
    protected PlatformRecommendationView platformView;
    private LinearLayout recommendLayout;

    private PublicCourseView publicCourse;

    private FrameLayout headEmptyView;

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    private CertificateModel mCertificateModel;



    @Override
    protected void init() {
        super.init();
        setEditSearchView();
    }

    @Override
    public void onRefresh() {
        // The three requests are sent in this order but not awaited, so their answers can arrive
        // in any order.
        super.onRefresh();
        getPresenter().getCollegeList();
        getPresenter().getNineCollege();
        getPresenter().checkOrganization();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_course_library;
    }

    @Override
    protected boolean setLoadEnable() {
        return true;
    }


    @Override
    protected void execHeadView() {
        super.execHeadView();
        // Header views are looked up once here and then used by the setters without null checks,
        // so this must run before any setter.
        platformView = (PlatformRecommendationView) domHeadView(R.id.platform_view);
        platformView.hideTitle();
        nineCollegeIv = (WxImageView) domHeadView(R.id.nineCollegeIv);
        publicCourse = (PublicCourseView) domHeadView(R.id.public_course);
        recommendLayout = (LinearLayout) domHeadView(R.id.recommend_layout);
        headEmptyView = (FrameLayout) domHeadView(R.id.head_empty_view);
    }


    @Override
    public void setCertificate(CertificateModel certificate) {
        mCertificateModel = certificate;
        if (certificate != null) {
            publicCourse.initRecycleType(certificate.getShow_open(), certificate.getIs_ticket(), certificate.getEnd_day());
            // With individualization closed, recommendations and load-more are both off. Otherwise
            // recommendations show and Config.checkCombo() alone decides both the empty header
            // view and load-more, so those two always agree.
            if (BoolEnum.isTrue(Config.getHasCloseIndividualization())) {
                recommendLayout.setVisibility(View.GONE);
                headEmptyView.setVisibility(View.GONE);
                getWxRecyclerView().setLoadingMoreEnabled(false);
            } else {
                recommendLayout.setVisibility(View.VISIBLE);
                headEmptyView.setVisibility(Config.checkCombo()?View.VISIBLE:View.GONE);
                getWxRecyclerView().setLoadingMoreEnabled(Config.checkCombo());
            }
        }

    }

    @Override
    public void setCollegeList(List<HttpColleges> list) {
        platformView.setColleges(list);
    }

    @Override
    public void setOpenCourseView(List<HttpCourseDetail> listOpen) {
        publicCourse.setPublicCourse(listOpen);
    }

    @Override
    public void setNineCollege(HttpColleges httpCollege) {
        // A college is shown only when its id parses to a number above zero; for example, an id of
        // "0" or a null college hides the image.
        if (httpCollege != null && Pub.parseInt(httpCollege.getCollege_id()) > 0) {
            nineCollegeIv.setVisibility(View.VISIBLE);
            nineCollegeIv.show(httpCollege.getIndex_icon());
            nineCollegeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("college_id", httpCollege.getCollege_id());
                    SimpleFragmentActivity.gotoFragmentActivity(getActivity(), CollegeDetailFragment.class, bundle);
                }
            });
        } else {
            nineCollegeIv.setVisibility(View.GONE);
            // Clearing the listener keeps a hidden image from opening a college left from an
            // earlier refresh.
            nineCollegeIv.setOnClickListener(null);
        }
    }

    @Override
    public NewCourseLibraryPresenter createPresenter() {
        return new NewCourseLibraryPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.search_course_new_item;
    }

    /**
     * The course type is set before the course on every bind, so recycled rows get it again.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail item, int position) {
        ((CourseMsgBigImageView) holder.getView(R.id.course_msg_view)).setCourseType(1);
        ((CourseMsgBigImageView) holder.getView(R.id.course_msg_view)).setCourseModel(item);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


    @Override
    protected View setHeadView() {
        // The header is inflated without a parent and stored in headView as well as returned.
        headView = View.inflate(getContext(), R.layout.fragment_course_library_new_head, null);
        return headView;
    }

    protected void setEditSearchView() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The search box gets an opaque light grey background with 17 dp rounded corners.
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        gradientDrawable.setColor(0xFFF5F5F5);
        mEditSearch.setBackground(gradientDrawable);
        // Cursor and both kinds of focus are turned off, so a tap brings up no keyboard and
        // instead reaches the click listener, which opens the course search screen.
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toSearchCourseActivity(getContext());
            }
        });
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // Codes 2004, 2025 and 2030 each run the full refresh again; other codes get only the base
        // handling.
        if (eventCode == 2004 || eventCode == 2025) {
            onRefresh();
        }else if(eventCode == 2030){
            onRefresh();
        }
    }
}
