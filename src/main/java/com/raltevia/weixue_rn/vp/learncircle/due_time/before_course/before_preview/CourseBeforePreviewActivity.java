/*
 * Shows a pre-class preview screen for one course. The screen has a share button in the title bar,
 * a list of courses, a list of new documents, a PPT entry with its slide count, and a two-page
 * pager of fragments whose tab titles carry two counts. The activity reads its ids from the launch
 * intent. The presenter then fetches the preview data and passes it to setPrepare, which toggles
 * each section and feeds both adapters. setPrepare also stores list_ppt and ppt_is_read, and the
 * two PPT click handlers read them later.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail.ShowDetailPresenter;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.document.LearnDocDetailActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.my_fragment.CourseBeforePreviewFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CourseBeforePreviewActivity extends WxActivtiy<Object, CourseBeforePreviewView, CourseBeforePreviewPresenter> implements CourseBeforePreviewView {
    @BindView(R.id.wx_view_pager)
    WxNoScrollViewPager mWxViewPager;
    @BindView(R.id.tv_total_ppt)
    WxTextView          mTvTotalPPT;
    /**
     * Holds the two pager pages built in init. onRestart loops over them, so the list stays null
     * until init has run.
     */
    private List<CourseBeforePreviewFragment> fragments;
    private CourseBeforeAdapter               mCourseAdapter;
    private BeforeToolAdapter                 mAdapterTool;
    /**
     * The four ids come from the launch extras in getParamsFromBundle. ppt_is_read is filled only
     * by setPrepare.
     */
    private String learnId, courseId, courseName, taskId, ppt_is_read;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.fl_content)
    FrameLayout  flEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_ppt)
    LinearLayout llPPt;
    /**
     * This is the last PPT list received. It stays null until the first successful detail
     * response, so PPT clicks do nothing before then.
     */
    private         List<HttpLearnPreview.HttpLearnPpt> list_ppt;
    /**
     * Each label is a format string with one %s slot. setNums fills them, for example 3 gives
     * "已完成：3人".
     */
    private         String                              firstLabel  = "已完成：%s人";
    private         String                              secondLabel = "未完成：%s人";

    /**
     * The extra keys written here must match the ones read in getParamsFromBundle and by the
     * presenter's handleArguments. Renaming one side breaks the lookup.
     */
    public static void show(Context context, String learnId, String courseId, String coursename, String taskId) {
        Intent intent = new Intent(context, CourseBeforePreviewActivity.class);
        intent.putExtra("learn_id", learnId);
        intent.putExtra("course_id", courseId);
        intent.putExtra("courseName", coursename);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    /**
     * On return to this screen, the preview data is fetched again through the presenter's silent
     * request, and each fragment gets its own onRestart call so both pages reload too.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getPresenter().getSilentDetail();
        if (Pub.isListExists(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onRestart();
            }
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        learnId = getParamsString("learn_id");
        courseId = getParamsString("course_id");
        courseName = getParamsString("courseName");
        taskId = getParamsString("taskId");
    }

    @Override
    public CourseBeforePreviewPresenter createPresenter() {
        return new CourseBeforePreviewPresenter();
    }

    /**
     * A full refresh runs the detail request and the role request. The presenter's readDoc calls
     * this after a successful read report, so read states and counts update.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getDetail();
        getPresenter().getRole();
    }

    /**
     * Wires all views once: share button, title, pager, both lists and the PPT handlers. Sections
     * stay hidden until setPrepare decides what to show.
     */
    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                // The share path puts learnId, courseId and courseName into the query unencoded. A
                // course name with spaces or '&' therefore ends up in the link as is.
                String url = String.format("/user/learing-circle/home/preview-before?learnId=%s&courseId=%s&headTitle=%s", learnId, courseId, courseName);
                ShareDialogFragment.getInstance("课前预习--" + LearnBusiness.CIRCLE_TITLE, "文档、图片、课程等预习资料，帮你提前打好课程基础！", LearnBusiness.CIRCLE_IMAGE, url)
                        .show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
            }
        });
        mTitleLayout.getTitleTv().setText(courseName);
        mWxViewPager.setAdjustMOdel(true);
        // getFragments asks the presenter for its type, so the presenter must already exist at
        // this point.
        fragments = getFragments(null);
        // getLabel supplies the initial tab titles with zero counts, one per fragment. The two
        // lists must stay the same length.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), fragments), getLabel());
        // A limit of 3 is more than the two pages, so both fragments are kept alive and neither is
        // recreated on swipe.
        mWxViewPager.setOffscreenPageLimit(3);
        RecyclerView recycle_view_course = (RecyclerView) findViewById(R.id.recycle_view_course);
        RecyclerViewUtils.initRecyclerView(recycle_view_course, getContext());
        mCourseAdapter = new CourseBeforeAdapter(R.layout.item_course_preview_course);
        recycle_view_course.setAdapter(mCourseAdapter);
        RecyclerView recycle_view_tool = (RecyclerView) findViewById(R.id.recycle_view_tool);
        RecyclerViewUtils.initRecyclerView(recycle_view_tool, getContext());
        mAdapterTool = new BeforeToolAdapter(R.layout.item_course_preview_tool);
        recycle_view_tool.setAdapter(mAdapterTool);
        // Shows a count of 0 until setPrepare writes the real slide count.
        mTvTotalPPT.setMidlleBrandText("共", "0", "张>>");
        mTvTotalPPT.setOnClickListener(view -> {

        });
        llCourse.setVisibility(View.GONE);
        llTool.setVisibility(View.GONE);
        // Does nothing until list_ppt has items. If the PPT set is not yet marked read, it reports
        // a read with type "2" and no datum id, then opens the slides as JSON.
        llPPt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isListExists(list_ppt)) {
                    String json = new Gson().toJson(list_ppt);
                    if (!BoolEnum.isTrue(ppt_is_read)) {
                        getPresenter().readDoc("2", null);
                    }
                    ShowDetailPresenter.gotoFragmentFromLastPage(getContext(), courseId, "ppt", json);
                }
            }
        });
        // This handler replaces the empty lambda set above. Tapping the count label now behaves
        // exactly like tapping the PPT row.
        mTvTotalPPT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isListExists(list_ppt)) {
                    String json = new Gson().toJson(list_ppt);
                    if (!BoolEnum.isTrue(ppt_is_read)) {
                        getPresenter().readDoc("2", null);
                    }
                    ShowDetailPresenter.gotoFragmentFromLastPage(getContext(), courseId, "ppt", json);
                }
            }
        });
    }

    /**
     * Binds each course row to its type and title, with progress defaulting to "0". A tap opens
     * that course's detail screen.
     */
    private class CourseBeforeAdapter extends BaseQuickAdapter<HttpCourseDetail, BaseViewHolder> {

        public CourseBeforeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HttpCourseDetail item) {
            WxTextView course_title = helper.getView(R.id.course_title);
            course_title.setBrandText(item.getType_str(), item.getTitle());
            TextView tv_percent = helper.getView(R.id.tv_percent);
            tv_percent.setText(Pub.getDefaultString("0", item.getProgress()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WxActivityUtil.goToCourseDetailActivity(CourseBeforePreviewActivity.this.getContext(), item);
                }
            });
        }
    }

    /**
     * Binds each document row. Unread items are drawn in black1 and read ones in gray1. A tap
     * opens the document detail with the current learnId.
     */
    private class BeforeToolAdapter extends BaseQuickAdapter<HttpLearnPreview.HttpLearnDoc, BaseViewHolder> {
        /**
         * The colours are resolved once in the constructor, not on every bind.
         */
        private final int black1, gray1;

        public BeforeToolAdapter(int layoutResId) {
            super(layoutResId);
            black1 = ContextCompat.getColor(CourseBeforePreviewActivity.this.getContext(), R.color.black1);
            gray1 = ContextCompat.getColor(CourseBeforePreviewActivity.this.getContext(), R.color.gray1);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HttpLearnPreview.HttpLearnDoc item) {
            WxTextView course_title = helper.getView(R.id.course_title);
            course_title.setText(item.getTitle());
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            iv_icon.setImageResource(R.drawable.ic_a_chaojl_xh);
            // Any is_read value that BoolEnum does not count as true, including a missing one, is
            // treated as unread and drawn black.
            if (!BoolEnum.isTrue(item.getIs_read())) {
                course_title.setTextColor(black1);
            } else {
                course_title.setTextColor(gray1);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LearnDocDetailActivity.show(CourseBeforePreviewActivity.this.getContext(), item, learnId);
                }
            });
        }
    }

    /**
     * The first label belongs to page 1 and the second to page 2. setNums later rewrites them in
     * the same order.
     */
    private List<String> getLabel() {
        List<String> strings = new ArrayList<>();
        strings.add("已完成：0人");
        strings.add("未完成：0人");
        return strings;
    }

    /**
     * Builds exactly two pages, with index 1 and index 2. Arrays.asList returns a fixed-size list,
     * so pages cannot be added to or removed from it later.
     */
    private List<CourseBeforePreviewFragment> getFragments(Object data) {
        return Arrays.asList(
                CourseBeforePreviewFragment.getInstance(1, getPresenter().getType(), learnId, courseId, courseName, taskId),
                CourseBeforePreviewFragment.getInstance(2, getPresenter().getType(), learnId, courseId, courseName, taskId));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_before_preview;
    }


    @Override
    public String setAppTitle() {
        // Returns null here; the title text is set in init from courseName instead.
        return null;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    /**
     * A null response changes nothing on screen and keeps the old list_ppt.
     */
    @Override
    public void setPrepare(HttpLearnPreview data) {
        if (data != null) {
            List<HttpCourseDetail> list_course = data.getList_course();
            List<HttpLearnPreview.HttpLearnDoc> list_new_doc = data.getList_new_doc();
            list_ppt = data.getList_ppt();
            ppt_is_read = data.getPpt_is_read();
            // The content area shows if any of the three lists has items. Otherwise the empty
            // layout shows, for example when courses, documents and slides are all empty.
            if (Pub.isListExists(list_course) || Pub.isListExists(list_new_doc) || Pub.isListExists(list_ppt)) {
                llContent.setVisibility(View.VISIBLE);
                flEmpty.setVisibility(View.GONE);
            } else {
                llContent.setVisibility(View.GONE);
                flEmpty.setVisibility(View.VISIBLE);
            }
            if (Pub.isListExists(list_course)) {
                llCourse.setVisibility(View.VISIBLE);
            } else {
                llCourse.setVisibility(View.GONE);
            }
            if (Pub.isListExists(list_new_doc)) {
                llTool.setVisibility(View.VISIBLE);
            } else {
                llTool.setVisibility(View.GONE);
            }
            // Both adapters get the new lists even when they are empty or null, so rows from an
            // earlier response are replaced.
            mAdapterTool.setNewData(list_new_doc);
            mCourseAdapter.setNewData(list_course);
            // With 12 slides the label reads "共", "12", "张>>". With none, the whole PPT row is
            // hidden and the old count text stays.
            if (Pub.isListExists(list_ppt)) {
                mTvTotalPPT.setMidlleBrandText("共", String.valueOf(Pub.getListSize(list_ppt)), "张>>");
                llPPt.setVisibility(View.VISIBLE);
            } else {
                llPPt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes num1 into the first tab title and num2 into the second.
     */
    public void setNums(int num1, int num2) {
        try {
            // A null navigator adapter means the tab titles have not been built yet, so the call
            // returns without doing anything.
            if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
                return;
            }
            View v1 = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
            View v2 = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
            if (v1 instanceof SimplePagerTitleView) {
                ((SimplePagerTitleView) v1).setText(String.format(firstLabel, num1));
            }
            if (v2 instanceof SimplePagerTitleView) {
                ((SimplePagerTitleView) v2).setText(String.format(secondLabel, num2));
            }
        } catch (Exception e) {
            //数据异常 不做处理
        }
    }
}
