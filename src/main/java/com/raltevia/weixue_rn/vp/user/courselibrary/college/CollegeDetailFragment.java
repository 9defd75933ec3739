/*
 * Shows one college: a header with its name and image, then a paged list of its courses, with a
 * share action in the title bar. CollegeDetailPresenter drives both requests, and each refresh
 * reloads the list through the parent and the header through getCollegeDetail. setHeadView
 * inflates the header and execHeadView finds its views. setCollegeDate writes to mCollegeName
 * without a null check, so the header views must be bound before college data arrives. The college
 * loaded last is kept in mCollegesInfo and feeds the share dialog.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

/**
 * 学院详情
 */
public class CollegeDetailFragment extends WxListFragment<HttpCourseDetail, CollegeDetailView, CollegeDetailPresenter> implements CollegeDetailView {
    /**
     * Holds the total course count the presenter reports for the current list request.
     */
    private int courseTotal = 0;
    private RatioCornerImageView mBackImage;
    private TextView mCollegeName;

    /**
     * Holds the college most recently delivered by setCollegeDate. It stays null until the first
     * detail response, and sharing is skipped while it is null.
     */
    private HttpColleges mCollegesInfo;
    /**
     * Created lazily on the first share tap and reused afterwards.
     */
    private ShareDialogFragment mShareDialog;

    @Override
    public String setAppTitle() {
        return "学院";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_college_detail_item;
    }

    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.fragment_college_detai_head, null);
        return headView;
    }

    /**
     * Runs the parent setup first so that mTitleLayout exists before the share icon is placed in
     * it.
     */
    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
    }

    /**
     * Lets the parent reload the course list, then fetches the college header separately, so the
     * two requests run independently.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getCollegeDetail();
    }

    /**
     * Looks up the header children after the parent has processed headView. setCollegeDate relies
     * on these two fields.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        mBackImage = (RatioCornerImageView) domHeadView(R.id.back_image);
        mCollegeName = (TextView) domHeadView(R.id.college_name);
    }

    /**
     * Does nothing until college data has loaded. The dialog is built once, so its name, image and
     * college path come from mCollegesInfo as it was at the first tap.
     */
    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        if (mCollegesInfo == null) return;
        String college = mCollegesInfo.getName();
        String collegeImg = mCollegesInfo.getImage();
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment.getInstance(college, "结构化学习，体系化学习", collegeImg, String.format("/user/course/college-detail?college_id=%s", mCollegesInfo.getCollege_id()));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, this.getClass().getSimpleName());
    }

    @Override
    public CollegeDetailPresenter createPresenter() {
        return new CollegeDetailPresenter();
    }

    /**
     * Rows without a subtitle hide that line, and rows without a teacher name hide the teacher
     * line. The remaining fields are filled in even when hidden.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        holder.getView(R.id.second_course_name).setVisibility(Pub.isStringEmpty(model.getSub_title())?View.GONE:View.VISIBLE);
        holder.getView(R.id.teacher).setVisibility(Pub.isStringNotEmpty(model.getTeacher_name())?View.VISIBLE:View.GONE);
        GlideHelps.showImage(model.getImage(), (ImageView) holder.getView(R.id.course_image));
        ((TextView) holder.getView(R.id.course_name)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        ((TextView) holder.getView(R.id.course_name)).setMaxLines(4);
        ((TextView) holder.getView(R.id.second_course_name)).setText(Pub.isStringNotEmpty(model.getSub_title()) ? model.getSub_title() : "");
        ((TextView) holder.getView(R.id.teacher)).setText(String.format("讲师：%s    %s",model.getTeacher_name(),model.getTeacher_intro()));
        ((TextView) holder.getView(R.id.course_num)).setText(String.format("%s讲", model.getSection_num()));
        ((TextView) holder.getView(R.id.study_num)).setText(String.format("%s人次学习", model.getPv_index()));
        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }

    /**
     * Ignores a null model, so an empty response leaves the previous header in place. The same
     * name fills both the title bar and the header, falling back to "" when it is empty.
     */
    @Override
    public void setCollegeDate(HttpColleges model) {
        if (model == null)return;
        mCollegesInfo = model;
        if (mTitleLayout != null)
            mTitleLayout.setAppTitle(Pub.isStringNotEmpty(model.getName()) ? model.getName() : "");
        mCollegeName.setText(Pub.isStringNotEmpty(model.getName()) ? model.getName() : "");
        GlideHelps.showImage(model.getImage(), mBackImage);
    }

    /**
     * Stores the count only; the list itself arrives through setList.
     */
    @Override
    public void setTotal(int total) {
        courseTotal = total;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
