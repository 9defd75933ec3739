/*
 * Shows the course-arrangement screen: a header with two course counts, short offline and online
 * course lists, a left study-plan button whose badge flags a plan for today, and a right
 * course-application button with a pending count. init builds both lists and restyles the title
 * bar, then shows the application count cached in shared preferences. onRefresh asks
 * CourseArrangePresenter for all four data sets, and the results come back through the
 * CourseArrangeNewView methods. Some event codes re-run the whole refresh and others only the
 * application count. Button clicks go through onViewClicked to other screens.
 */
package com.raltevia.old;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.vp.company.arrange.InCoureArrangerFragment;
import com.raltevia.weixue_rn.vp.company.arrange.StaffCourseApplyListFragment;
import com.raltevia.weixue_rn.vp.company.arrange.study_plan.CompanyStudyPlanActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateInnerCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * The base type parameters tie the fragment to HttpCourseDetail data, this view interface and
 * CourseArrangePresenter, which createPresenter supplies.
 */
@Deprecated
public class CourseArrangeFragment extends WxFragment<HttpCourseDetail, CourseArrangeNewView, CourseArrangePresenter> implements CourseArrangeNewView {

    @BindView(R.id.course_arrange_fragment_head_inter_count)
    TextView interCount;
    @BindView(R.id.empty_ll_offline)
    LinearLayout mEmptyLlOffline;
    @BindView(R.id.empty_ll_online)
    LinearLayout mEmptyLlOnline;
    @BindView(R.id.offline_list)
    RecyclerView mOffLineList;
    @BindView(R.id.offline_list_more)
    TextView mOfflineListMore;
    @BindView(R.id.online_list)
    RecyclerView mOnLineList;
    @BindView(R.id.online_list_more)
    TextView mOnlineListMore;
    /**
     * Adapter for the offline list. It is built in initOffLineList and refilled by setOfflineData,
     * so init must run before that callback.
     */
    private EasyAdapter<HttpCourseDetail, ViewHolder> offLineAdapter;
    private EasyAdapter<HttpCompanyInCourse, ViewHolder> onLineAdapter;

    @BindView(R.id.course_arrange_fragment_head_out_count)
    TextView outCount;
    /**
     * Badge next to the left title text. init takes it from the title bar and setHasStudyPlan
     * shows or hides it, so init must run before that callback.
     */
    private TextView tvLeftCount;

    /**
     * Tapping the left title text, which init sets up as the study plan entry, opens the study
     * plan screen.
     */
    @Override
    public void OnLeftMenuClick() {
        CompanyStudyPlanActivity.show(getContext());
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_arrange;
    }

    @Override
    public String setAppTitle() {
        return "课程安排";
    }

    /**
     * Sets up both lists, then restyles the title bar: the left text gets 7dp by 3dp padding, the
     * badge becomes a 12dp square, and a right-hand application button is added.
     */
    @Override
    protected void init() {
        super.init();
        initOffLineList();
        initOnLineList();
        // The left icon is hidden so the left text alone opens the study plan.
        this.mTitleLayout.getIvLeft().setVisibility(View.GONE);
        this.mTitleLayout.setLeftText("学习计划");
        TextView tvLeft = this.mTitleLayout.getTvLeft();
        tvLeft.setTextSize(16.0f);
        // dp values are converted to pixels for the current screen density, so the padding looks
        // the same on any device.
        int horizontalPadding = DensityUtil.dp2px(getContext(), 7.0f);
        int verticalPadding = DensityUtil.dp2px(getContext(), 3.0f);
        tvLeft.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
        this.tvLeftCount = this.mTitleLayout.getTvLeftCount();
        ViewGroup.LayoutParams layoutParams = this.tvLeftCount.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(getContext(), 12.0f);
        layoutParams.height = DensityUtil.dp2px(getContext(), 12.0f);
        this.tvLeftCount.setLayoutParams(layoutParams);
        this.mTitleLayout.setRightText2("课程申请", 0);
        // The application button pushes the staff application list as a fragment on the holding
        // activity.
        this.mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {
                CourseArrangeFragment.this.getHoldingActivity().addFragment(new StaffCourseApplyListFragment());
            }
        });
        // Until organizationApplyCount returns, the badge shows the count cached by its last
        // success. If nothing is cached, init stops here and the badge is left unset.
        String cachedApplyCount = SpUtils.getString(MainApplication.getContext(), "key_course_apply_count");
        if (StringUtils.isEmpty(cachedApplyCount)) {
            return;
        }
        this.mTitleLayout.setRightCount2(Pub.getInt(cachedApplyCount));
    }

    /**
     * The presenter requests six items per page, so the 'more' link shows only when the total
     * exceeds what fits. E.g. total 9 shows it and total 6 does not. The empty placeholder shows
     * exactly when Pub.isListExists(list) is false.
     */
    @Override
    public void setOfflineData(List<HttpCourseDetail> list, int total) {
        this.offLineAdapter.putList(list);
        UIUtil.setVisibility(this.mOfflineListMore, total > 6);
        UIUtil.setVisibility(this.mEmptyLlOffline, !Pub.isListExists(list));
    }

    /**
     * Same rule as setOfflineData for the online list: the link shows above six items, and the
     * placeholder shows when Pub.isListExists is false.
     */
    @Override
    public void setOnlineData(List<HttpCompanyInCourse> list, int total) {
        this.onLineAdapter.putList(list);
        UIUtil.setVisibility(this.mOnlineListMore, total > 6);
        UIUtil.setVisibility(this.mEmptyLlOnline, !Pub.isListExists(list));
    }

    @Override
    public void setApplyListCount(int count) {
        this.mTitleLayout.setRightCount2(count);
    }

    /**
     * getStudyPlan drives this: the badge is visible only when some calendar entry for today has a
     * plan.
     */
    @Override
    public void setHasStudyPlan(boolean hasStudyPlan) {
        this.tvLeftCount.setVisibility(hasStudyPlan ? View.VISIBLE : View.GONE);
    }

    /**
     * Event 2004 reloads everything, and 2005 and 2058 refresh only the application count. Other
     * codes are handled by the base class alone.
     */
    @Override
    public void event(int eventType) {
        super.event(eventType);
        if (eventType == 2004) {
            onRefresh();
        } else if (eventType == 2005 || eventType == 2058) {
            getPresenter().organizationApplyCount();
        }
    }

    @Override
    public CourseArrangePresenter createPresenter() {
        return new CourseArrangePresenter();
    }

    /**
     * Each offline row shows its course through PriceCourseView. The price slot is reused for the
     * enrolment count, in 12-size grey text.
     */
    private void initOffLineList() {
        this.offLineAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.price_course_view) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail httpCourseDetail, int position) {
                ((PriceCourseView) holder.getView(R.id.price_course)).setOrgCourseDetail(httpCourseDetail);
                ((PriceCourseView) holder.getView(R.id.price_course)).setPriceText(String.format("报名人数: %s人", httpCourseDetail.getUser_count()));
                ((PriceCourseView) holder.getView(R.id.price_course)).setPriceTextColor(ContextCompat.getColor(CourseArrangeFragment.this.getContext(), R.color.gray1));
                ((PriceCourseView) holder.getView(R.id.price_course)).setPriceTextSize(12);
            }
        };
        RecyclerViewUtils.initRecyclerView(this.mOffLineList, getContext());
        this.mOffLineList.setAdapter(this.offLineAdapter);
        this.mOffLineList.setNestedScrollingEnabled(false);
    }

    private void initOnLineList() {
        this.onLineAdapter = new EasyAdapter<HttpCompanyInCourse, ViewHolder>(getContext(), R.layout.internal_course_view) {
            @Override
            public void convert(ViewHolder viewHolder, final HttpCompanyInCourse httpCompanyInCourse, int position) {
                ((InternalCourseLayout) viewHolder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(httpCompanyInCourse);
                ((InternalCourseLayout) viewHolder.getView(R.id.internal_course_view)).setOnLineStatue(httpCompanyInCourse);
                // The listener is set on every bind and replaces the one from the row's previous
                // item, so a recycled row opens the course it currently shows.
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WxActivityUtil.goToCourseDetailActivity(CourseArrangeFragment.this.getHoldingActivity(), httpCompanyInCourse);
                    }
                });
            }
        };
        RecyclerViewUtils.initRecyclerView(this.mOnLineList, getContext());
        this.mOnLineList.setAdapter(this.onLineAdapter);
        this.mOnLineList.setNestedScrollingEnabled(false);
    }

    /**
     * Both purchase buttons open the company home with argument 2. The header for the first count
     * opens the arranger fragment with "0", and both 'more' links open it with "1".
     */
    @OnClick({R.id.create_offline_course, R.id.enroll_offline_course, R.id.offline_list_more, R.id.online_list_more, R.id.create_online_course, R.id.buy_online_course, R.id.course_arrange_fragment_head_inter, R.id.course_arrange_fragment_head_out, R.id.create_out_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_online_course:
            case R.id.enroll_offline_course:
                WxActivityUtil.toCompanyHomeClear(getContext(), 2);
                return;
            case R.id.course_arrange_fragment_head_inter:
                addFragment(InCoureArrangerFragment.newInstance("0", true));
                return;
            case R.id.course_arrange_fragment_head_out:
                WxActivityUtil.toOutCourse(getContext(), 0);
                return;
            case R.id.create_offline_course:
                ActivityChangeUtil.toNextActivity(getContext(), CreateInnerCourseActivity.class);
                return;
            case R.id.create_online_course:
                WxActivityUtil.toCreateOnlineCourseActivity(getContext(), null, true);
                return;
            case R.id.create_out_course:
                WxActivityUtil.toNextActivity(getContext(), CreateOutClassActivity.class);
                return;
            case R.id.offline_list_more:
                addFragment(InCoureArrangerFragment.newInstance("1", true));
                return;
            case R.id.online_list_more:
                addFragment(InCoureArrangerFragment.newInstance("1", true));
                return;
            default:
                return;
        }
    }

    /**
     * Sends four separate requests. Each result comes back through its own view callback.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getCompanyOfflineListData();
        getPresenter().getCompanyOnlineListData();
        getPresenter().organizationApplyCount();
        getPresenter().getStudyPlan();
    }

    /**
     * Counts are shown in brackets, e.g. "12" becomes "(12)".
     */
    @Override
    public void setCount(String inCourseCount, String openCourseCount) {
        this.interCount.setText(String.format("(%s)", inCourseCount));
        this.outCount.setText(String.format("(%s)", openCourseCount));
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
