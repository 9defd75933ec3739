/*
 * Shows an organization's courses as a refreshable list whose row layout depends on the type
 * argument and on each course's status. newInstance puts type into the arguments, init copies it
 * into the field before the base setup, and doConvert reads it on every bind. With type 1, a
 * course whose status parses to 4 gets the large item_layout1 card, whose click target depends on
 * enrolment; other courses, and every row of other types, get the compact item_layout row, which
 * opens the course detail. searchKey hands a keyword to the presenter, which stores it and forces
 * a refresh.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayerActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class OrganizationCourseListFragment extends WxListQuickFragment<HttpCourseDetail, OrganizationCourseListView, OrganizationCourseListPresenter> implements OrganizationCourseListView {
    private String type;

    /**
     * Stores type under the "type" key, which both init here and the presenter's handleArguments
     * read, so the arguments must carry that key as they do when the fragment is built here;
     * otherwise getArguments() in init returns null.
     */
    public static OrganizationCourseListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        OrganizationCourseListFragment overAllFragment = new OrganizationCourseListFragment();
        overAllFragment.setArguments(bundle);
        return overAllFragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setUserEmptyView(true)
                .setItemResourceId(R.layout.organization_internal_second_item)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }

    @Override
    public OrganizationCourseListPresenter createPresenter() {
        return new OrganizationCourseListPresenter();
    }


    @Override
    protected void init() {
        // doConvert calls type.equals, so type has to be non-null before any row binds; it is
        // assigned ahead of super.init() so it is in place for whatever the base setup starts.
        type = getArguments().getString("type");
        super.init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isSetEmptyViewAfterData = false;
    }

    @Override
    public void setList(List list, boolean isLoadMore) {
        super.setList(list, isLoadMore);
    }

    @Override
    protected void doConvert(BaseViewHolder holder, HttpCourseDetail model, int position) {
        // Pub.parseInt compares type numerically; type 1 is the list the presenter filters to
        // statuses 3 and 4, so here status 4 rows get the large card and the rest get the compact
        // row.
        if (Pub.parseInt(type) == 1){
            // Each branch sets the visibility of both item_layout1 and item_layout, because a
            // recycled holder may last have shown the other layout.
            if (Pub.parseInt(model.getStatus())==4){
                ((LinearLayout)holder.getView(R.id.item_layout1)).setVisibility(View.VISIBLE);
                ((LinearLayout)holder.getView(R.id.item_layout)).setVisibility(View.GONE);
                ((WxImageView)holder.getView(R.id.single_course_image)).show(model.getImage());
                // The count row is hidden below 10 students: "7" hides num_layout1 and "12" shows
                // it, while number still gets its text, such as "12人", in both cases.
                if (Pub.parseInt(model.getStudent_num())<10){
                    ((LinearLayout)holder.getView(R.id.num_layout1)).setVisibility(View.GONE);
                }else {
                    ((LinearLayout)holder.getView(R.id.num_layout1)).setVisibility(View.VISIBLE);

                }
                ((TextView)holder.getView(R.id.number)).setText(model.getStudent_num()+"人");
                ((TextView)holder.getView(R.id.single_title)).setText(Html.fromHtml(model.getTitle()));
                ((TextView)holder.getView(R.id.teacher)).setVisibility(Pub.isStringEmpty(model.getTeachers()) ? View.GONE :View.VISIBLE);
                ((TextView)holder.getView(R.id.teacher)).setText(String.format("讲师:%s", model.getTeachers()));

                // Colour, background and label are all set on every bind so a recycled button does
                // not keep the previous row's look: enrolled gets the main colour on an outlined
                // background with "进入直播间", not enrolled gets white on a filled background with
                // "报名课程".
                if (BoolEnum.isTrue(model.getIs_enroll())) {
                    ((WxTextView)  holder.getView(R.id.status_button)).setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    ((WxTextView)  holder.getView(R.id.status_button)).setBackgroundResource(R.drawable.button_halfround_board_on);
                } else {
                    ((WxTextView)  holder.getView(R.id.status_button)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ((WxTextView)  holder.getView(R.id.status_button)).setBackgroundResource(R.drawable.button_halfround_on);
                }
                ((WxTextView)  holder.getView(R.id.status_button)).setText(BoolEnum.isTrue(model.getIs_enroll()) ? "进入直播间" : "报名课程");

                ((LinearLayout)holder.getView(R.id.item_layout1)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is replaced on every bind, so it captures the current row's
                        // model. Enrolled users go straight to the content: course type 3 opens
                        // the voice broadcast screen with the isTeacherOrStudent flag, type 5
                        // opens LivePlayerActivity, any other type opens the course detail. Users
                        // not enrolled go to the course detail.
                        if (BoolEnum.isTrue(model.getIs_enroll())){
                            if (Pub.parseInt(model.getType()) == 3) {
                                WxActivityUtil.goToVoiceBroadcastActivity(getContext(), model.getCourse_id(), "", isTeacherOrStudent(model),"","");
                            } else if (Pub.parseInt(model.getType()) == 5) {
                                LivePlayerActivity.show(getContext(), model.getCourse_id());
                            }else {
                                WxActivityUtil.goToCourseDetailActivity(getActivity(), model);
                            }
                        }else {
                            WxActivityUtil.goToCourseDetailActivity(getActivity(), model);
                        }
                    }
                });
            }else {
                ((LinearLayout)holder.getView(R.id.item_layout1)).setVisibility(View.GONE);
                ((LinearLayout)holder.getView(R.id.item_layout)).setVisibility(View.VISIBLE);
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
                ((WxTextView)  holder.getView(R.id.course_name)).setText(Html.fromHtml(model.getTitle()));
                ((WxTextView)  holder.getView(R.id.teacher_name)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.INVISIBLE);
                ((WxTextView)  holder.getView(R.id.teacher_name)).setText("讲师：" + model.getTeachers());

                ((TextView) holder.getView(R.id.start_time)).setText(String.format("%s - %s",
                        TimeUtils.getMMDDtTime2(model.getTime_start()),
                        TimeUtils.getHHmmString(model.getTime_end())));

                // Same enrolled styling as the card, but with the board_off outline and the "已报名"
                // label in place of an entry action; clicking this row opens the course detail
                // whatever the enrolment.
                if (BoolEnum.isTrue(model.getIs_enroll())) {
                    ((WxTextView)  holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    ((WxTextView)  holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_board_off);
                } else {
                    ((WxTextView)  holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ((WxTextView)  holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_on);
                }
                ((WxTextView)  holder.getView(R.id.course_status)).setText(BoolEnum.isTrue(model.getIs_enroll()) ? "已报名" : "报名课程");
                ((LinearLayout)holder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WxActivityUtil.goToCourseDetailActivity(getActivity(), model);
                    }
                });
                // Status 3 shows "待直播" in rank2 colour. Any other status except 4 hides the
                // label.
                if (type.equals("1")){
                    ((WxTextView)  holder.getView(R.id.course_type)).setVisibility(View.VISIBLE);
                    if (model.getStatus().equals("3")){
                        ((WxTextView)  holder.getView(R.id.course_type)).setText("待直播");
                        ((WxTextView)  holder.getView(R.id.course_type)).setTextColor(getResources().getColor(R.color.rank2));
                    }else if (model.getStatus().equals("4")){
                        ((WxTextView)  holder.getView(R.id.course_type)).setText("直播中");
                        ((WxTextView)  holder.getView(R.id.course_type)).setTextColor(getResources().getColor(R.color.rank3));

                    }else {
                        ((WxTextView)  holder.getView(R.id.course_type)).setVisibility(View.GONE);

                    }
                }else {
                    ((WxTextView)  holder.getView(R.id.course_type)).setVisibility(View.GONE);

                }
            }
            }
        else {
            ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
            ((WxTextView)  holder.getView(R.id.course_name)).setText(Html.fromHtml(model.getTitle()));
            ((WxTextView)  holder.getView(R.id.teacher_name)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.INVISIBLE);
            ((WxTextView)  holder.getView(R.id.teacher_name)).setText("讲师：" + model.getTeachers());
            ((TextView) holder.getView(R.id.start_time)).setText(String.format("%s - %s",
                    TimeUtils.getMMDDtTime2(model.getTime_start()),
                    TimeUtils.getHHmmString(model.getTime_end())));
            // For types other than 1 every row uses the compact layout; because type is fixed for
            // the fragment, this path never changes the visibility of item_layout1 or item_layout.
            if (BoolEnum.isTrue(model.getIs_enroll())) {
                ((WxTextView)  holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                ((WxTextView)  holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_board_off);
            } else {
                ((WxTextView)  holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ((WxTextView)  holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_on);
            }
            ((WxTextView)  holder.getView(R.id.course_status)).setText(BoolEnum.isTrue(model.getIs_enroll()) ? "已报名" : "报名课程");
            ((LinearLayout)holder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WxActivityUtil.goToCourseDetailActivity(getActivity(), model);
                }
            });
            // The status labels mirror the type 1 branch: "3" shows "待直播" in rank2, "4" shows
            // "直播中" in rank3, and any other status keeps course_type visible; when type is not "1"
            // the label is hidden.
            if (type.equals("1")){
                ((WxTextView)  holder.getView(R.id.course_type)).setVisibility(View.VISIBLE);
                if (model.getStatus().equals("3")){
                    ((WxTextView)  holder.getView(R.id.course_type)).setText("待直播");
                    ((WxTextView)  holder.getView(R.id.course_type)).setTextColor(getResources().getColor(R.color.rank2));
                }else if (model.getStatus().equals("4")){
                    ((WxTextView)  holder.getView(R.id.course_type)).setText("直播中");
                    ((WxTextView)  holder.getView(R.id.course_type)).setTextColor(getResources().getColor(R.color.rank3));

                }else {
                    ((WxTextView)  holder.getView(R.id.course_type)).setVisibility(View.VISIBLE);
                }
            }else {
                ((WxTextView)  holder.getView(R.id.course_type)).setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected void initLayoutManger() {
        super.initLayoutManger();
    }

    /**
     * Passes the keyword to the presenter's seachKey, which keeps it for setMap and forces a
     * refresh, so the list reloads filtered by it.
     */
    public void searchKey(String keyword) {
        getPresenter().seachKey(keyword);
    }

    /**
     * 是否讲师/学员
     */
    private boolean isTeacherOrStudent(HttpCourseDetail model) {
        // True when the course's is_guest or is_promulgator flag is true; it is only consulted
        // when an enrolled user opens a type 3 course from the card.
        return BoolEnum.isTrue(model.getIs_guest()) || BoolEnum.isTrue(model.getIs_promulgator());
    }

}
