/*
 * Shows one practice of a course and its questions, loading data through the presenter whenever
 * onRefresh runs. On a successful load, setPracticeDetail keeps the whole practice list, fills in
 * the user header and picks the practice that matches the model's practice id. The picked practice
 * sets the title, the description icon, the action button and two lists fed from the same question
 * list: answer cards and a row of question numbers. Tapping the title puts a picker fragment on
 * top of this one, and event 2040 swaps in the chosen practice, while event 2011 reloads
 * everything. The title bar's share button builds a relative link from the course id.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCustomer;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.description.BackgroundInformationFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practice.QuestionStartPresenter;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

@Deprecated
public class NewCoursePracticeDetailFragment extends WxFragment<Object, CoursePracticeDetailView, CoursePracticeDetailPresenter> implements CoursePracticeDetailView {

    @BindView(R.id.user_head)
    WxUserHeadView mUserHead;
    @BindView(R.id.user_name)
    WxTextView mUserName;
    @BindView(R.id.organization_name)
    WxTextView mOrganizationName;
    @BindView(R.id.title_name)
    WxTextView mTitleName;
    @BindView(R.id.title_image_icon)
    ImageView mTitleImageIcon;
    @BindView(R.id.response_recycle)
    RecyclerView mResponseRecycle;
    @BindView(R.id.response_num_recycle)
    RecyclerView mResponseNumRecycle;
    @BindView(R.id.back_description)
    ImageView backDescription;
    @BindView(R.id.practice_button)
    WxButton mWxButton;
    @BindView(R.id.empty_layout)
    LinearLayout emptyViewLayout;
    @BindView(R.id.empty_text)
    WxTextView emptyText;

    /**
     * Full practice list from the last load, kept so the picker can be built from it later.
     */
    private List<HttpPracticeDetail> mList;

    private EasyAdapter responseAdapter;
    private EasyAdapter courseNumAdapter;

    /**
     * True while the picker fragment sits on top; the title click reads it to choose between
     * removing the top fragment and adding a new picker, and event 2040 clears it.
     */
    private boolean hasSelectPractice = false;

    /**
     * Read from the arguments in getParamsFromBundle; its ids drive the request, and its
     * practiceId chooses which practice to show.
     */
    protected PracticeDetailModel mModel;

    /**
     * Practice currently shown; it stays null until a load or event 2040 fills it, and onCLick
     * ignores every click until then.
     */
    private HttpPracticeDetail mPracticeDetail;


    /**
     * The argument key must match the one getParamsFromBundle reads back.
     */
    public static NewCoursePracticeDetailFragment newInstance(PracticeDetailModel model) {
        Bundle args = new Bundle();
        args.putSerializable("PracticeDetailModel", model);

        NewCoursePracticeDetailFragment fragment = new NewCoursePracticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No request goes out without a model and a non-empty course id; the series and customer
        // ids are passed as they are.
        if(null != mModel && Pub.isStringNotEmpty(mModel.getCourseId())){
            getPresenter().getPracticeDetail(mModel.getSeries_course_id(), mModel.getCourseId(), mModel.getCustomerId());
        }
    }

    @OnClick({R.id.title_name_layout, R.id.title_name, R.id.practice_button, R.id.back_description})
    public void onCLick(View view) {
        // Every handled click needs the current practice, so clicks made before data arrives do
        // nothing.
        if (null == mPracticeDetail) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_name_layout:
            case R.id.title_name:
                // Second tap closes the picker by popping one fragment; first tap opens it with
                // data the presenter builds from the full list and the current practice id.
                if (hasSelectPractice) {
                    hasSelectPractice = false;
                    getFragmentManagerDelegate().removeFragmentsTop(1);
                } else {
                    hasSelectPractice = true;
                    HttpNumModel model = new HttpNumModel();
                    model.setPracticeDetails(getPresenter().getPracticeData(mList, mPracticeDetail.getPractice_id()));
                    addFragment(PracticeModuleFragment.newInstance(model));
                }
                // The icon's selected state mirrors whether the picker is open.
                mTitleImageIcon.setSelected(hasSelectPractice);
                break;
            case R.id.practice_button:
                // Starts answering the current practice, passing its id and title.
                addFragment(QuestionStartPresenter.newInstance(mPracticeDetail.getPractice_id(), mPracticeDetail.getTitle()));
                break;
            case R.id.back_description:
                addFragment(BackgroundInformationFragment.newInstance(mPracticeDetail.getDescription()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        super.init();

        // 分享
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {
                if (null != mModel) {
                    String courseName = mModel.getCourseName();
                    // Keeps the text after the first colon of the course name, or empty when there
                    // is no colon; "Unit 1:Listening" gives "Listening", "A:B:C" gives "B:C".
                    final String courseIntroduction = TextUtils.isEmpty(courseName) || !courseName.contains(":") ? "" : courseName.substring(courseName.indexOf(":") + 1);

                    String HREF_COURSE_PRACTICE_DETAIL = "/user/course/%s/practice";
                    // A course id of 15 yields "/user/course/15/practice".
                    String detailUrl = String.format(HREF_COURSE_PRACTICE_DETAIL, mModel.getCourseId());

                    String shareHref = detailUrl;

                    ShareDialogFragment.getInstance("开始练习啦", courseIntroduction, LearnBusiness.CIRCLE_IMAGE, shareHref)
                            .show(getFragmentManagerDelegate().fragmentManager, this.getClass().getSimpleName());
                }
            }
        });

        // The empty view stays hidden until a load reports an empty list.
        emptyViewLayout.setVisibility(View.GONE);
        emptyText.setText("暂未设置练习");
        mTitleImageIcon.setSelected(false);

        // Company builds never show the practice button; later code checks Config.isCompany again
        // so it stays hidden.
        if (com.raltevia.weixue_rn.model.common.Config.isCompany()) {
            mWxButton.setVisibility(View.GONE);
        }

        // Adapters must exist before being attached and before setPracticeDetail fills them.
        initResponseAdapter();
        initCourseNumAdapter();
        mResponseRecycle.setAdapter(responseAdapter);
        mResponseNumRecycle.setAdapter(courseNumAdapter);

        RecyclerViewUtils.initRecyclerView(mResponseRecycle, getContext());
        RecyclerViewUtils.initRecyclerView(mResponseNumRecycle, getContext());
    }

    private void initCourseNumAdapter() {
        // Number strip: each label is position + 1, and its selected look comes from the
        // question's isSelected flag.
        courseNumAdapter = new EasyAdapter<HttpQuestion, ViewHolder>(getContext(), R.layout.fragment_new_course_practice_detail_num_item) {
            @Override
            public void convert(ViewHolder holder, HttpQuestion bean, int position) {
                ((WxTextView) holder.getView(R.id.item_text)).setText("" + (position + 1));
                ((WxTextView) holder.getView(R.id.item_text)).setSelected(bean.isSelected());

                // Tapping a number scrolls the card list to the same position (both lists hold the
                // same questions) and replaces the strip's data with the presenter's result for
                // that position, then redraws the whole strip.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 滚动选中
                        mResponseRecycle.scrollToPosition(position);
                        // 赋值
                        courseNumAdapter.putList(getPresenter().getQuestionList(courseNumAdapter.getListData(), position));
                        courseNumAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    private void initResponseAdapter() {
        // Answer cards; every visibility and selection is set on each bind because holders are
        // reused across rows.
        responseAdapter = new EasyAdapter<HttpQuestion, ViewHolder>(getContext(), R.layout.fragment_new_course_practice_detail_response) {
            @Override
            public void convert(ViewHolder holder, HttpQuestion bean, int i) {
                // The response may be null when the question has no answer.
                final HttpResponse response = bean.getResponse();
                ((WxTextView) holder.getView(R.id.title)).setText(String.format("第%s题(满分10分)", (i + 1)));

                ((WxTextView) holder.getView(R.id.course_score)).setVisibility(View.GONE);
                ((WxTextView) holder.getView(R.id.practice_status)).setVisibility(View.VISIBLE);
                ((WxTextView) holder.getView(R.id.question_description)).setText(Pub.isStringNotEmpty(bean.getDescription()) ? bean.getDescription() : "");

                // The answer block, likes and score show only when a response exists and its
                // status reads as 1; otherwise the card is marked unanswered in yellow.
                if (null != response && Pub.getInt(response.getStatus()) == 1) {
                    // 统计查看答案
                    if(!response.isHasSeeResponse()){
                        // Reports a view once per response object, and the flag stops rebinds on
                        // scroll from reporting it again.
                        getPresenter().addPv(response.getResponse_id());
                        response.setHasSeeResponse(true);
                    }
                    ((ImageView) holder.getView(R.id.like_image)).setSelected(false);
                    ((LinearLayout) holder.getView(R.id.response_layout)).setVisibility(View.VISIBLE);
                    ((WxTextView) holder.getView(R.id.answer_description)).setText(response.getContent());
                    ((WxTextView) holder.getView(R.id.create_at_time)).setText(response.getCreated_at());
                    ((WxTextView) holder.getView(R.id.like_num)).setText(Pub.isStringNotEmpty(response.getSupport()) ? response.getSupport() : "0");
                    ((WxTextView) holder.getView(R.id.see_num)).setText(Pub.isStringNotEmpty(response.getPv()) ? response.getPv() : "0");

                    if (BoolEnum.isTrue(response.getSupport_status())) {
                        ((ImageView) holder.getView(R.id.like_image)).setSelected(true);
                    }

                    // A scored answer swaps the status label for the score text, e.g. a score of 8
                    // shows "8分".
                    if (BoolEnum.isTrue(response.getScore_status())) {
                        ((WxTextView) holder.getView(R.id.practice_status)).setVisibility(View.GONE);
                        ((WxTextView) holder.getView(R.id.course_score)).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.course_score)).setText(String.format("%s分", bean.getResponse().getScore()));
                    } else {
                        ((WxTextView) holder.getView(R.id.practice_status)).setText("暂未评分");
                        ((WxTextView) holder.getView(R.id.practice_status)).setTextColor(Pub.FONT_COLOR_GRAY3);
                    }

                    ((LinearLayout) holder.getView(R.id.like_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap toggles the like by the response's current support status;
                            // the presenter gets the count and icon views of this row to update.
                            if (BoolEnum.isTrue(response.getSupport_status())) {
                                getPresenter().unSupport(response, (WxTextView) holder.getView(R.id.like_num),
                                        (ImageView) holder.getView(R.id.like_image));
                            } else {
                                getPresenter().addSupport(response, (WxTextView) holder.getView(R.id.like_num),
                                        (ImageView) holder.getView(R.id.like_image));
                            }
                        }
                    });
                } else {
                    ((LinearLayout) holder.getView(R.id.response_layout)).setVisibility(View.GONE);
                    ((WxTextView) holder.getView(R.id.practice_status)).setText("暂未回答");
                    ((WxTextView) holder.getView(R.id.practice_status)).setTextColor(Pub.FONT_COLOR_YELLOW);
                }

            }
        };
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Must run before onRefresh, which needs mModel.
        mModel = (PracticeDetailModel) getParams("PracticeDetailModel");
    }

    @Override
    public void event(int eventCode, String eventData) {
        super.event(eventCode, eventData);
        // Code 2011 reloads from the server.
        if (eventCode == 2011) {
            onRefresh();
        } else if (eventCode == 2040) {
            // Code 2040 carries the chosen practice as JSON; it is shown at once, and its id goes
            // into the model so a later reload selects the same practice.
            if (Pub.isStringNotEmpty(eventData)) {
                mPracticeDetail = new Gson().fromJson(eventData, HttpPracticeDetail.class);
                setPracticeDetail(mPracticeDetail);
                if (null != mModel) {
                    mModel.setPracticeId(mPracticeDetail.getPractice_id());
                }
            }
            // Closes the picker state even when the event carries no data.
            mTitleImageIcon.setSelected(false);
            hasSelectPractice = false;
        }
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // Same reload for events that carry no data.
        if (eventCode == 2011) {
            onRefresh();
        }
    }

    /**
     * 获取数据成功
     * @param mList
     * @param s
     * @param customer
     */
    @Override
    public void setPracticeDetail(List<HttpPracticeDetail> mList, String s, HttpCustomer customer) {
        this.mList = mList;

        //设置用户信息
        if(null != customer){
            mUserHead.show(customer.getNickname(),customer.getAvatar());
            mUserName.setText(customer.getNickname());
            mOrganizationName.setText(customer.getOrganization_name());
            mOrganizationName.setVisibility(Pub.isStringNotEmpty(customer.getOrganization_name())?View.VISIBLE:View.GONE);
        }

        //设置练习题目
        if (Pub.isListExists(mList) && null != mModel) {
            // The presenter maps the model's practice id to an index in the list, and that entry
            // becomes the shown practice.
            mPracticeDetail = mList.get(getPresenter().getPracticeNum(mList, mModel.getPracticeId()));
            setPracticeDetail(mPracticeDetail);
            emptyViewLayout.setVisibility(View.GONE);
        } else {
            emptyViewLayout.setVisibility(View.VISIBLE);
        }

        if (!com.raltevia.weixue_rn.model.common.Config.isCompany()) {
            // With an empty list the practice is not read and the button hides; otherwise type 4
            // hides it.
            mWxButton.setVisibility(Pub.isListExists(mList) && Pub.getInt(mPracticeDetail.getButton_type()) != 4 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Renders one practice; both adapters get the same question list so numbers and cards line up
     * by position.
     */
    private void setPracticeDetail(HttpPracticeDetail mPracticeDetail) {
        backDescription.setVisibility(Pub.isStringNotEmpty(mPracticeDetail.getDescription()) ? View.VISIBLE : View.GONE);
        mTitleName.setText(Pub.isStringNotEmpty(mPracticeDetail.getTitle()) ? mPracticeDetail.getTitle() : "");

        responseAdapter.putList(mPracticeDetail.getQuestion());
        courseNumAdapter.putList(mPracticeDetail.getQuestion());

        // Button type: 0 start, 1 continue, 2 view, 3 disabled after the time limit, 4 hidden;
        // enabled is reset first because type 3 disables it, and other values leave the old text.
        if (Pub.isStringNotEmpty(mPracticeDetail.getButton_type()) && !Config.isCompany()) {
            mWxButton.setEnabled(true);
            if (Pub.getInt(mPracticeDetail.getButton_type()) == 4) { // 4 不展示按钮
                mWxButton.setVisibility(View.GONE);
            } else if (Pub.getInt(mPracticeDetail.getButton_type()) == 3) { // 3 过练习时间禁用按钮
                mWxButton.setVisibility(View.VISIBLE);
                mWxButton.setText("已过练习时间，不可再操作");
                mWxButton.setEnabled(false);
            } else if (Pub.getInt(mPracticeDetail.getButton_type()) == 2) { // 2 查看练习
                mWxButton.setVisibility(View.VISIBLE);
                mWxButton.setText("查看练习");
            } else if (Pub.getInt(mPracticeDetail.getButton_type()) == 1) { // 1 未答完
                mWxButton.setVisibility(View.VISIBLE);
                mWxButton.setText("继续练习");
            } else if (Pub.getInt(mPracticeDetail.getButton_type()) == 0) { // 0 未开始
                mWxButton.setVisibility(View.VISIBLE);
                mWxButton.setText("开始练习");
            }
        }
    }

    /**
     * This list/refresh callback is left empty here; data arrives through the three-argument
     * overload.
     */
    @Override
    public void setPracticeDetail(List<HttpPracticeDetail> list, boolean refresh) {

    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_course_practice_detail;
    }

    @Override
    public CoursePracticeDetailPresenter createPresenter() {
        return new CoursePracticeDetailPresenter();
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }


    @Override
    public String setAppTitle() {
        return "练习详情";
    }

}
