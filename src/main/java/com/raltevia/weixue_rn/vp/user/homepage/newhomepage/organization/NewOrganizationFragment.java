/*
 * A pull-to-refresh list screen for newly added organization courses. Each refresh calls the
 * presenter's getNewCourse, and the result arrives in setNewCourse. Live courses go to a small
 * adapter inside a header view, while other courses go to the base list and are drawn by
 * doConvert. The empty layout shows only when both lists are empty, and the title bar's right icon
 * opens a share dialog for the organization.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.user.searchcourse.CourseMsgBigImageView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class NewOrganizationFragment extends WxListQuickFragment<HttpCourseDetail, NewOrganizationView, NewOrganizationPresenter> implements NewOrganizationView {



    private RecyclerView mRecyclerView;
    private EasyAdapter mHeadAdapter;
    private FrameLayout headView;
    @Override
    protected View setHeadView() {
        // The header hosts its own RecyclerView for live courses. Scrolling and focus are turned
        // off so it moves with the outer list.
        mHeadView = View.inflate(getContext(),R.layout.fragment_new_organization_head,null);
        mRecyclerView = (RecyclerView) mHeadView.findViewById(R.id.recycle);
        headView = (FrameLayout) mHeadView.findViewById(R.id.head_view);
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        initHeadAdapter();
        mRecyclerView.setAdapter(mHeadAdapter);
        return mHeadView;
    }


    private void initHeadAdapter(){
        mHeadAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(),R.layout.view_organize_new_courses_first_item) {
            // The time and status views are hidden before binding because holders are reused. They
            // are shown again below only when this course qualifies.
            @Override
            public void convert(final ViewHolder holder, final HttpCourseDetail model, int i) {
                ((TextView) holder.getView(R.id.time)).setVisibility(View.GONE);
                ((ImageView) holder.getView(R.id.course_status)).setVisibility(View.GONE);
                GlideHelps.showImage(model.getImage(),((ImageView) holder.getView(R.id.course_image)));
                ((WxTextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                // With teachers, the line reads 讲师：X(N人已报名); without teachers, it reads only
                // N人已报名, with no parentheses. N is the student count.
                if (Pub.isStringNotEmpty(model.getTeachers())) {
                    ((WxTextView) holder.getView(R.id.teacher_name)).setText(SpannableUtils.getG1_G_G1(String.format("讲师：%s(", model.getTeachers()), model.getStudent_num(), "人已报名)"));
                } else {
                    ((WxTextView) holder.getView(R.id.teacher_name)).setText(SpannableUtils.getG1_G_G1("", model.getStudent_num(), "人已报名"));
                }
                // The time line needs both a start and an end; the end is shown as hours and
                // minutes only.
                if (Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end())) {
                    ((TextView) holder.getView(R.id.time)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.time)).setText(String.format("直播时间：%s-%s", TimeUtils.getNormalShortTime(model.getTime_start()), TimeUtils.getHHmmString(model.getTime_end())));
                }
                // Status 4 shows the status image and starts its frame animation. Further down,
                // the sign-up label reads 已报名 and is disabled once the user is enrolled.
                if (Pub.getInt(model.getStatus()) == 4) {
                    ((ImageView) holder.getView(R.id.course_status)).setVisibility(View.VISIBLE);
                    ((AnimationDrawable) ((ImageView) holder.getView(R.id.course_status)).getDrawable()).start();
                }
                ((WxTextView) holder.getView(R.id.sign_up)).setText(BoolEnum.isTrue(model.getIs_enroll()) ? "已报名":"去报名>>");
                ((WxTextView) holder.getView(R.id.sign_up)).setEnabled(!BoolEnum.isTrue(model.getIs_enroll()));
                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.goToCourseDetailActivity(NewOrganizationFragment.this.getContext(),model);
                    }
                });
            }
        };

    }
    @Override
    public NewOrganizationPresenter createPresenter() {
        return new NewOrganizationPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.search_course_new_item;
    }


    @Override
    public void onRefresh() {
        // The base refresh runs first, then the course request; its answer comes back through
        // setNewCourse.
        super.onRefresh();
        getPresenter().getNewCourse();
    }

    @Override
    protected void init() {
        super.init();
        // Sets the right title-bar icon whose tap leads to onRightMenuClick.
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
    }

    private ShareDialogFragment mShareDialog;
    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        // Without a company, the share title and image are empty strings.
        String title = Config.getCompany() != null ? Config.getCompany().getOrganization_name() : "";
        String imgUrl =  Config.getCompany() != null ? Config.getCompany().getLogo() : "";
        // The dialog is built only once and later taps reuse it. So the title, logo and
        // organization id are all taken from the first tap.
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment.getInstance("组织新增课", title,imgUrl, String.format("/user/addCourse/list?userOrganization_id=%s", Config.getUserOrganization_id()));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
    }

    /**
     * Main list rows are drawn by the course view, using course type 1 and the row's model.
     */
    @Override
    protected void doConvert(BaseViewHolder holder, HttpCourseDetail model, int position) {
        ((CourseMsgBigImageView) holder.getView(R.id.course_msg_view)).setCourseType(1);
        ((CourseMsgBigImageView) holder.getView(R.id.course_msg_view)).setCourseModel(model);
    }

    @Override
    public String setAppTitle() {
        return "组织新增课";
    }

    @Override
    public void setNewCourse(LearningModel model) {
        // The head adapter gets live_list, and the header shows only when that list is non-empty;
        // course_list feeds the base list. The empty layout is hidden when either list has items:
        // for example, 0 live and 3 courses hides it, while 0 and 0 shows it.
        if (model != null) {
            mHeadAdapter.putList(model.getLive_list());
            headView.setVisibility(Pub.isListExists(model.getLive_list()) ? View.VISIBLE : View.GONE);
            setList(model.getCourse_list());
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility((Pub.getListSize(model.getLive_list()) != 0 || Pub.getListSize(model.getCourse_list()) != 0) ? View.GONE : View.VISIBLE);
            }
        } else {
            // A null result clears the base list, but the header adapter keeps its previous rows.
            setList(null);
        }
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
