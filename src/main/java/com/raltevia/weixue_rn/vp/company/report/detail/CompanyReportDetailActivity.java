/*
 * Shows a course learning report for one organization: its signed-up students, assessment scores,
 * practice and improvement rankings, and radar charts for attendance and learning progress. show()
 * starts the screen with a course id and public type. onRefresh asks the presenter for data, and
 * setData, the view callback, stores the HttpReportDetail in detail and fills every section. The
 * click and touch listeners set up in init read detail only when they fire, so taps before data
 * arrives do nothing. Chart touches save the press point in fields and test it on release against
 * regions that RadarUtil computes from the chart's current geometry.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.databinding.ActivityCompanyReportDetailBinding;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.company.mangercenter.AdapterUtil;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpLearningStat;
import com.raltevia.weixue_rn.vp.company.report.check_records.HttpCheckRecordInfo;
import com.raltevia.weixue_rn.vp.company.report.detail.assessment.AssessmentDetailFragment;
import com.raltevia.weixue_rn.vp.company.report.detail.series.ComReportPIListActivity;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.chart.RadarPointBean;
import com.raltevia.weixue_rn.wxui.chart.RadarUtil;
import com.raltevia.weixue_rn.wxui.chart.WxPieItemModel;
import com.raltevia.weixue_rn.wxui.chart.WxPieLayout;
import com.raltevia.weixue_rn.wxui.chart.WxRadarChart;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CompanyReportDetailActivity extends WxActivtiy<HttpReportDetail, CompanyReportDetailView, CompanyReportDetailPresenter> implements CompanyReportDetailView {
    /**
     * Raw public type taken from the intent extra "public_type" in getParamsFromBundle. It is
     * parsed with Pub.getInt at each use and compared with 7.
     */
    private String publicType;

    /**
     * Puts the course id under "id" and the public type under "public_type". getParamsFromBundle
     * reads "public_type" back under the same key.
     */
    public static void show(Context mContext, String courseId, String publicType) {
        Intent intent = new Intent(mContext, CompanyReportDetailActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("public_type", publicType);
        mContext.startActivity(intent);
    }

    ActivityCompanyReportDetailBinding viewBinding;

    @Override
    protected void setViewBinding() {
        super.setViewBinding();
        // The layout is inflated through view binding and set as the content view here, so every
        // view reference in this class goes through viewBinding.
        viewBinding = ActivityCompanyReportDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
    }

    @Override
    protected int getLayoutResId() {
        // Returns 0 rather than a layout id, because setViewBinding has already called
        // setContentView with the binding's root.
        return 0;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Each refresh calls getData on the presenter again. The screen is only updated through
        // setData, so until data arrives any earlier content stays as it was.
        getPresenter().getData();
    }

    @Override
    public String setAppTitle() {
        return "学习报告";
    }

    @Override
    public CompanyReportDetailPresenter createPresenter() {
        return new CompanyReportDetailPresenter();
    }


    @Override
    protected void init() {
        // The list adapters are created here before any data exists. setData later only fills them
        // with putList and never replaces them, so these calls must run before the first setData.
        super.init();
        initListeners();
        initUserList();
        initPractiseList();
        initImproveList();
        initEvalList();
    }


    private void initListeners() {
        // The "more" links open the full practice or improvement list and pass the whole detail
        // object. setData only makes them visible when a ranking has more than five entries.
        viewBinding.viewMorePractice.onlineHeadMore.setOnClickListener(v -> {
            if (detail != null) {
                ComReportPIListActivity.showPracticeData(getContext(), detail);
            }
        });
        viewBinding.viewMoreImprove.onlineHeadMore.setOnClickListener(v -> {
            if (detail != null) {
                ComReportPIListActivity.showImproveData(getContext(), detail);
            }
        });
        // A plain tap on the attendance block or chart opens check records for the course. A tap
        // on the chart that lands inside a radar region is consumed earlier by the touch listener
        // in setRadarChart.
        viewBinding.llAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    WxActivityUtil.toCheckRecordsActivtiy(getContext(), detail.getCourse_id());
                }
            }
        });
        viewBinding.radarchartAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    WxActivityUtil.toCheckRecordsActivtiy(getContext(), detail.getCourse_id());
                }
            }
        });
        // Opens the full student list fragment for the course with an empty second argument.
        // setOrgStudent only shows this link when more than 30 students are listed.
        viewBinding.tvUserCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    addFragment(CourseStudentListFragment.newInstance(detail.getCourse_id(), ""));
                }
            }
        });

        viewBinding.chartLearningStat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || detail.getLearning_stat() == null) {
                    return;
                }
                // The first learning chart branches on the intent's publicType, while the series
                // screen gets the presenter's public type as its last argument. Both calls pass
                // region 0 and stat kind 1.
                if (Pub.getInt(publicType) == 7) {
                    WxActivityUtil.toLearningSeriesSituationActivity(getContext(), detail.getCourse_id(), 0, 1, Pub.getInt(getPresenter().getPublicType()));
                } else {
                    WxActivityUtil.toLearningSituationActivity(getContext(), detail.getCourse_id(), 0, 1);
                }
            }
        });
        viewBinding.flChartLearningStat.setOnClickListener(v -> {
            if (detail == null || detail.getLearning_stat() == null) {
                return;
            }
            if (Pub.getInt(publicType) == 7) {
                WxActivityUtil.toLearningSeriesSituationActivity(getContext(), detail.getCourse_id(), 0, 1, Pub.getInt(getPresenter().getPublicType()));
            } else {
                WxActivityUtil.toLearningSituationActivity(getContext(), detail.getCourse_id(), 0, 1);
            }
        });

        viewBinding.chartLearningStat2.setOnClickListener(v -> {
            if (detail == null || detail.getLearning_stat2() == null) {
                return;
            }
            // The second learning chart branches on the presenter's public type rather than the
            // intent field, and passes stat kind 2 to separate self-enrolled data from the first
            // chart.
            if (Pub.getInt(getPresenter().getPublicType()) == 7) {
                WxActivityUtil.toLearningSeriesSituationActivity(getContext(), detail.getCourse_id(), 0, 2, Pub.getInt(getPresenter().getPublicType()));
            } else {
                WxActivityUtil.toLearningSituationActivity(getContext(), detail.getCourse_id(), 0, 2);
            }
        });

        viewBinding.flChartLearningStat2.setOnClickListener(v -> {
            if (detail == null || detail.getLearning_stat2() == null) {
                return;
            }
            if (Pub.getInt(getPresenter().getPublicType()) == 7) {
                WxActivityUtil.toLearningSeriesSituationActivity(getContext(), detail.getCourse_id(), 0, 2, Pub.getInt(getPresenter().getPublicType()));
            } else {
                WxActivityUtil.toLearningSituationActivity(getContext(), detail.getCourse_id(), 0, 2);
            }
        });
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Stored before init runs, so initUserList and the click handlers can read it.
        publicType = getParamsString("public_type");
    }

    /**
     * Each adapter is created once in its init method and reused. setData refreshes it by calling
     * putList with the new rows.
     */
    protected EasyAdapter userAdapter;
    protected EasyAdapter practiseAdapter;
    protected EasyAdapter improveAdapter;
    protected EasyAdapter evalAdapter;

    private void initEvalList() {
        // Binds one assessment row. Type "z" rows show only the overall bar, in yellow, under the
        // course-satisfaction tip. The other types also show the organization row and text, and
        // use a blue bar.
        evalAdapter = new EasyAdapter<HttpReportAssessment, ViewHolder>(getContext(), R.layout.report_eval_item) {
            @Override
            public void convert(ViewHolder holder, HttpReportAssessment item, int pos) {
                WxUserHeadView headImage = (WxUserHeadView) holder.getView(R.id.report_eval_item_head);
                ImageView headImage2 = (ImageView) holder.getView(R.id.iv_user);
                WxTextView companyUserName = (WxTextView) holder.getView(R.id.report_eval_item_name);
                ProgressBar organization = (ProgressBar) holder.getView(R.id.report_eval_item_org_width);
                ProgressBar all_user = (ProgressBar) holder.getView(R.id.report_eval_item_all_user_width);
                TextView companyText = (TextView) holder.getView(R.id.report_eval_item_company_tv);
                WxTextView companyTextXx = (WxTextView) holder.getView(R.id.report_eval_item_all_user_tv);
                WxTextView tvAllTip = (WxTextView) holder.getView(R.id.report_eval_item_all_tip);
                tvAllTip.setText("z".equals(item.getType()) ? "课程综合满意度评估" : "全体参课学员评估");
                holder.setVisible(R.id.report_eval_item_org_layout, !"z".equals(item.getType()));
                holder.setVisible(R.id.report_eval_item_org_text, !"z".equals(item.getType()));
                holder.setVisible(R.id.report_eval_item_company_tv, !"z".equals(item.getType()));
                // The drawable is set again on each bind because recycled rows can switch between
                // z and non-z items.
                all_user.setProgressDrawable(ContextCompat.getDrawable(CompanyReportDetailActivity.this.getContext(), "z".equals(item.getType()) ? R.drawable.progress_yellow : R.drawable.progress_blue));
                headImage2.setVisibility(View.VISIBLE);
                headImage.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                headImage2.setVisibility(View.GONE);
                headImage.show(item.getName(), item.getMyAvatar());
                companyUserName.setText(item.getMyName());
                companyText.setText(item.getOrgText());
                // The organization and all-user texts are each colored black1 or main depending on
                // whether BoolEnum.isTrue accepts the matching score status field.
                companyText.setTextColor(ContextCompat.getColor(CompanyReportDetailActivity.this.getContext(), BoolEnum.isTrue(item.getScore_status()) ? R.color.black1 : R.color.main));
                companyTextXx.setText(item.getAllText());
                companyTextXx.setTextColor(ContextCompat.getColor(CompanyReportDetailActivity.this.getContext(), !BoolEnum.isTrue(item.getAvg_score_status()) ? R.color.main : R.color.black1));
                // Scores are parsed as doubles and truncated to ints for the bars, so a score of
                // "87.9" shows as progress 87.
                organization.setProgress((int) Pub.getDouble(item.getScore()));
                all_user.setProgress((int) Pub.getDouble(item.getAvg_score()));
                // The organization row opens the assessment detail with false as its third
                // argument. A "t" row also passes its own item id, while "s" and "c" rows pass
                // null. The "z" check is a separate if, not an else, and passes true plus "z".
                holder.setOnClickListener(R.id.report_eval_item_org_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("t".equals(item.getType())) {
                            addFragment(AssessmentDetailFragment.newInstance(getPresenter().getId(), item.getId(), false));
                        }
                        if ("s".equals(item.getType()) || "c".equals(item.getType())) {
                            addFragment(AssessmentDetailFragment.newInstance(getPresenter().getId(), null, false));
                        }
                        if ("z".endsWith(item.getType())) {
                            addFragment(AssessmentDetailFragment.newInstance(getPresenter().getId(), null, true, "z"));
                        }

                    }
                });
                // The second row opens the same fragment with the boolean flags inverted from the
                // first row. "t", "s" and "c" rows pass true here, and the "z" branch passes
                // false.
                holder.setOnClickListener(R.id.report_eval_item_org_layout2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("t".equals(item.getType())) {
                            addFragment(AssessmentDetailFragment.newInstance(getPresenter().getId(), item.getId(), true));
                        }
                        if ("s".equals(item.getType()) || "c".equals(item.getType())) {
                            addFragment(AssessmentDetailFragment.newInstance(getPresenter().getId(), null, true));
                        }
                        if ("z".endsWith(item.getType())) {
                            addFragment(AssessmentDetailFragment.newInstance(getPresenter().getId(), null, false,"z"));
                        }
                    }
                });
            }
        };
        RecyclerViewUtils.initRecyclerView(viewBinding.rvAssessment, getContext());
        viewBinding.rvAssessment.setAdapter(evalAdapter);
    }

    private void initImproveList() {
        // Binds an improvement ranking row. setData supplies at most the first five entries, so
        // the medal images cover the top three ranks.
        improveAdapter = new EasyAdapter<HttpReportImproveV2, ViewHolder>(getContext(), R.layout.report_improve_item) {
            @Override
            public void convert(ViewHolder holder, HttpReportImproveV2 item, int pos) {
                ImageView orderIv = (ImageView) holder.getView(R.id.report_practise_list_item_order_iv);
                TextView orderTv = (TextView) holder.getView(R.id.report_practise_list_item_order_tv);
                // Positions 0 to 2 get the first, second and third place images and hide the
                // number. Any later position shows pos + 1 as text, so position 4 displays "5".
                switch (pos) {
                    case 0:
                        orderIv.setVisibility(View.VISIBLE);
                        orderIv.setImageResource(R.drawable.first_place_xh);
                        orderTv.setVisibility(View.GONE);
                        break;
                    case 1:
                        orderIv.setVisibility(View.VISIBLE);
                        orderIv.setImageResource(R.drawable.second_place_xh);
                        orderTv.setVisibility(View.GONE);
                        break;
                    case 2:
                        orderIv.setVisibility(View.VISIBLE);
                        orderIv.setImageResource(R.drawable.third_place_xh);
                        orderTv.setVisibility(View.GONE);
                        break;
                    default:
                        orderIv.setVisibility(View.GONE);
                        orderTv.setVisibility(View.VISIBLE);
                        orderTv.setText(String.valueOf((pos + 1)));
                        break;
                }
                WxUserHeadView improveImageV2 = (WxUserHeadView) holder.getView(R.id.report_improve_item_iv);
                TextView name = (TextView) holder.getView(R.id.report_improve_item_name);
                WxTextView count = (WxTextView) holder.getView(R.id.report_improve_item_count);
                WxTextView unCount = (WxTextView) holder.getView(R.id.report_improve_item_un_count);
                improveImageV2.show(item.getFullname(), item.getAvatar());
                name.setText(item.getFullname());
                count.setText(String.format("落地改进%s个", item.getTotal_num()));

                // The total count text is filled and then hidden, so only unCount is visible in
                // each row.
                count.setVisibility(View.GONE);
                // When the waiting count equals the total, after parsing both with Pub.getInt, the
                // row shows "not yet submitted". For example, total 4 with wait 4 shows that text,
                // while total 4 with wait 1 shows the progress line.
                if (Pub.getInt(item.getWait_num()) == Pub.getInt(item.getTotal_num())) {
                    unCount.setText("暂未提交");
                    unCount.setVisibility(View.VISIBLE);

                } else {
                    // Builds the in-progress and scored counts as HTML with red numbers. An empty
                    // assess_num is shown as "0" instead of blank.
                    unCount.setText(Html.fromHtml("进行中<font color='#f43530'>" + item.getHand_num() + "</font> 已评分<font color='#f43530'> " + (TextUtils.isEmpty(item.getAssess_num()) ? "0" : item.getAssess_num()) + " </font>"));
                    unCount.setVisibility(View.VISIBLE);
                }

                // Tapping an improvement row only shows a toast that points to the desktop site.
                // No screen is opened.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastTool.showShort(MainApplication.getContext(), "请用电脑登录pc.study-platform.example查看");
                    }
                });
            }
        };
        RecyclerViewUtils.initRecyclerView(viewBinding.rvImproveList, getContext());
        viewBinding.rvImproveList.setAdapter(improveAdapter);
    }

    private void initPractiseList() {
        // Binds a practice ranking row using the same medal and number rule as the improvement
        // list.
        practiseAdapter = new EasyAdapter<HttpReportPracticeV2, ViewHolder>(getContext(), R.layout.report_practise_list_item) {
            @Override
            public void convert(ViewHolder holder, HttpReportPracticeV2 item, int pos) {
                ImageView orderIv = (ImageView) holder.getView(R.id.report_practise_list_item_order_iv);
                TextView orderTv = (TextView) holder.getView(R.id.report_practise_list_item_order_tv);
                WxUserHeadView userImage = (WxUserHeadView) holder.getView(R.id.report_practise_list_item_user_image);
                TextView userName = (TextView) holder.getView(R.id.report_practise_list_item_user_Name);
                WxTextView userGrade = (WxTextView) holder.getView(R.id.report_practise_list_item_user_grade);
                TextView userFinished = (TextView) holder.getView(R.id.report_practise_list_item_user_finish);
                switch (pos) {
                    case 0:
                        orderIv.setVisibility(View.VISIBLE);
                        orderIv.setImageResource(R.drawable.first_place_xh);
                        orderTv.setVisibility(View.GONE);
                        break;
                    case 1:
                        orderIv.setVisibility(View.VISIBLE);
                        orderIv.setImageResource(R.drawable.second_place_xh);
                        orderTv.setVisibility(View.GONE);
                        break;
                    case 2:
                        orderIv.setVisibility(View.VISIBLE);
                        orderIv.setImageResource(R.drawable.third_place_xh);
                        orderTv.setVisibility(View.GONE);
                        break;
                    default:
                        orderIv.setVisibility(View.GONE);
                        orderTv.setVisibility(View.VISIBLE);
                        orderTv.setText(String.valueOf((pos + 1)));
                        break;
                }
                userImage.show(item.getFullname(), item.getAvatar());
                userName.setText(item.getFullname());
                userGrade.setText(item.getScore() + "分");
                // The score text is always set, but it is only shown when the parsed score is
                // above 0, so a score of "0" or an unparsable one leaves the label hidden.
                UIUtil.setVisibility(userGrade, Pub.getInt(item.getScore()) > 0);
                // The "done N questions" wording in black1 is chosen when BoolEnum.isTrue accepts
                // done_question_num. Otherwise the row shows "not practiced yet" in gray1.
                if (BoolEnum.isTrue(item.getDone_question_num())) {
                    userFinished.setTextColor(ContextCompat.getColor(CompanyReportDetailActivity.this.getContext(), R.color.black1));
                    userFinished.setText(String.format("完成%s题", item.getDone_question_num()));
                } else {
                    userFinished.setTextColor(ContextCompat.getColor(CompanyReportDetailActivity.this.getContext(), R.color.gray1));
                    userFinished.setText("暂未练习");
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Falls back to course id "0" if no detail has been loaded, and opens the
                        // exercise summary fragment with it.
                        String courseId = detail != null ? detail.getCourse_id() : "0";
                        addFragment(ExerciseSummaryPresenter.newInstance(courseId));
                    }
                });
            }
        };
        RecyclerViewUtils.initRecyclerView(viewBinding.rvPractiseList, getContext());
        viewBinding.rvPractiseList.setAdapter(practiseAdapter);
    }

    private void initUserList() {
        // The adapter is built with whatever detail and publicType hold at init time.
        // setOrgStudent later fills it with the student list, shown in a grid six columns wide.
        userAdapter = AdapterUtil.getUserImageAdaper30(getContext(), detail, publicType);
        RecyclerViewUtils.InitGridRecyclerView(viewBinding.rvUserList, getContext(), 6);
        viewBinding.rvUserList.setAdapter(userAdapter);
    }

    /**
     * Press coordinates saved on ACTION_DOWN for the first and second learning charts. They are
     * kept in separate fields so one chart's press does not overwrite the other's.
     */
    private float x1 = 0, y1 = 0;
    private float x2 = 0, y2 = 0;

    /**
     * Fills one learning-situation radar chart with heard, finished and not-heard counts, and adds
     * region taps that open the matching learning screen. setData calls this twice, once per
     * chart, with the same type and public type.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setOnlineRadarChart(final HttpLearningStat learningStat, final WxRadarChart chart, final View chartLayout, String title, String type, String publicType) {
        // Both learning sections are shown or hidden together based only on type and publicType.
        // Both calls from setData therefore reach the same result.
        if (!Pub.isVideoOrRadio67Course(type, publicType)) {
            viewBinding.llOrgLearn.setVisibility(View.GONE);
            viewBinding.llSelfLearn.setVisibility(View.GONE);
            return;
        }
        viewBinding.llOrgLearn.setVisibility(View.VISIBLE);
        viewBinding.llSelfLearn.setVisibility(View.VISIBLE);
        // A null stat hides only this chart and its frame, so the other learning section can still
        // show.
        if (learningStat == null) {
            chart.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            return;
        }
        // The array order sets the axis order: index 0 heard, 1 finished, 2 not heard. The
        // formatter below and the region index passed on tap follow the same order.
        final int[] data = new int[]{Pub.getInt(learningStat.getHeard_num()),
                Pub.getInt(learningStat.getFinish_num()),
                Pub.getInt(learningStat.getNo_heard_num())};

        // The chart passes each axis index as value, so casting to int picks the label. Any index
        // outside 0 to 2 gets an empty string.
        chart.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                switch ((int) value) {
                    case 0:
                        return String.format("听过课%s人>", learningStat.getHeard_num());
                    case 1:
                        return String.format("已学完%s人>", learningStat.getFinish_num());
                    case 2:
                        return String.format("未听课%s人>", learningStat.getNo_heard_num());

                }
                return "";
            }
        });

        // The listener is chosen by comparing the chart's identity with the bound view, so each
        // chart writes its own press fields and sends its own stat kind, 1 or 2.
        if (chart == viewBinding.chartLearningStat) {
            // ACTION_DOWN records the touch point and returns false, so the chart's click listener
            // still receives the gesture. CANCEL is ignored. On UP, the down point (not the up
            // point) is tested against regions computed from the chart's current geometry. A hit
            // opens that region and returns true, which consumes the gesture so the click listener
            // does not also open region 0.
            chart.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Regions are recomputed on every event from the chart's current geometry, so
                    // they follow size or layout changes made after setData.
                    List<RadarPointBean> list = RadarUtil.computePosition(chart);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                            return false;
                        case MotionEvent.ACTION_UP:
                            //判断点击的位置是哪一个区域，然后跳转
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isIn(x1, y1)) {
                                    // With no detail loaded, a hit returns false. The click
                                    // listener then runs but also finds detail null and does
                                    // nothing.
                                    if (detail != null) {
                                        if (Pub.getInt(publicType) == 7) {
                                            WxActivityUtil.toLearningSeriesSituationActivity(getContext(), detail.getCourse_id(), i, 1, Pub.getInt(getPresenter().getPublicType()));
                                        } else {
                                            WxActivityUtil.toLearningSituationActivity(getContext(), detail.getCourse_id(), i, 1);
                                        }
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }

                            }
                            return false;
                        case MotionEvent.ACTION_DOWN:
                            x1 = event.getX();
                            y1 = event.getY();
                            return false;
                    }
                    return false;
                }
            });
        } else if (chart == viewBinding.chartLearningStat2) {
            // Works like the first chart's listener, but for stat kind 2 and using x2 and y2. If
            // detail is null the loop keeps checking later regions, and the break leads to return
            // false, so the click listener still receives the gesture.
            chart.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    List<RadarPointBean> list = RadarUtil.computePosition(chart);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                            return false;
                        case MotionEvent.ACTION_UP:
                            //判断点击的位置是哪一个区域，然后跳转
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isIn(x2, y2)) {
                                    if (detail != null) {
                                        // Like the second chart's click listener, this branches on
                                        // the presenter's public type, not the intent field.
                                        if (Pub.getInt(getPresenter().getPublicType()) == 7) {
                                            WxActivityUtil.toLearningSeriesSituationActivity(getContext(), detail.getCourse_id(), i, 2, Pub.getInt(getPresenter().getPublicType()));
                                        } else {
                                            WxActivityUtil.toLearningSituationActivity(getContext(), detail.getCourse_id(), i, 2);
                                        }
                                        return true;
                                    }
                                }
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            x2 = event.getX();
                            y2 = event.getY();
                            return false;
                    }
                    return false;
                }
            });
        }
        chart.setData(data, title);
    }

    /**
     * Fills the student avatar grid and the sign-up count line from one list.
     */
    public void setOrgStudent(List<HttpContacts> student_list) {
        // The "check all" link appears only above 30 students. For example, 31 students shows it
        // and 30 does not.
        viewBinding.tvUserCheckAll.setVisibility(Pub.getListSize(student_list) > 30 ? View.VISIBLE : View.GONE);
        userAdapter.putList(student_list);
        // When the list is empty or missing, the sign-up line is set to an empty string instead of
        // a zero count.
        String peples = Pub.isListExists(student_list) ? String.format("*本企业本课程报名%s人", Pub.getListSize(student_list)) : "";
        viewBinding.tvUserPeoples.setText(peples);
    }

    /**
     * 考勤雷达图按下时的坐标
     */
    private float x = 0, y = 0;

    /**
     * Fills the five-axis attendance radar chart and adds region taps that open clock-in details
     * for the course.
     */
    public void setRadarChart(final HttpCheckRecordInfo attendance, final String type) {
        // The section is hidden when Pub.is123Course rejects the type or when no attendance data
        // exists. Either way no formatter, listener or data is set.
        if (!Pub.is123Course(type) || attendance == null) {
            viewBinding.llAttendance.setVisibility(View.GONE);
            return;
        }
        viewBinding.llAttendance.setVisibility(View.VISIBLE);

        // Axis order: full attendance, late, left early, missed clock-in and absent. The label
        // formatter uses the same order, as does the index i in the touch listener.
        final int[] data = new int[]{
                Pub.getInt(attendance.getQuanqin_num()),
                Pub.getInt(attendance.getChidao_num()),
                Pub.getInt(attendance.getZaotui_num()),
                Pub.getInt(attendance.getQueka_num()),
                Pub.getInt(attendance.getKuangke_num())
        };


        // Each axis index maps to a label with its count. Labels read the attendance fields
        // directly, so the raw strings appear even where Pub.getInt would have parsed them to 0 in
        // the data array.
        viewBinding.radarchartAttendance.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                switch ((int) value) {
                    case 0:
                        return String.format("全勤%s人>", attendance.getQuanqin_num());
                    case 1:
                        return String.format("迟到%s人>", attendance.getChidao_num());
                    case 2:
                        return String.format("早退%s人>", attendance.getZaotui_num());
                    case 3:
                        return String.format("缺卡%s人>", attendance.getQueka_num());
                    case 4:
                        return String.format("旷课%s人>", attendance.getKuangke_num());
                }
                return "";
            }
        });
        // Uses the shared x and y press fields and the same press, release and consume pattern as
        // the learning charts. A hit with a loaded detail returns true, so the plain click
        // listener does not also open check records.
        viewBinding.radarchartAttendance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<RadarPointBean> list = RadarUtil.computePosition(viewBinding.radarchartAttendance);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        return false;
                    case MotionEvent.ACTION_UP:
                        //判断点击的位置是哪一个区域，然后跳转
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isIn(x, y)) {
                                if (detail != null) {
                                    //0 全勤 1 迟到 2早退 3 缺卡 4 旷课
                                    int clockInType = i;

                                    switch (i) {
                                        case 0:
                                            clockInType = 0;
                                            break;
                                        case 1:
                                            clockInType = 1;
                                            break;
                                        case 2:
                                            clockInType = 2;
                                            break;
                                        case 3:
                                            clockInType = 4;
                                            break;
                                        case 4:
                                            clockInType = 3;
                                            break;
                                    }
                                    BaseX5WebViewActivity.showClockInDetail(getContext(), clockInType, detail.getCourse_id());
                                    return true;
                                } else {
                                    return false;
                                }
                            }

                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        return false;
                }
                return false;
            }
        });
        // Data is set after the formatter and listener, so the first draw already has its labels.
        viewBinding.radarchartAttendance.setData(data, "员工考勤图");
    }

    /**
     * Fills a pie chart and its legend from an improvement summary. A null summary leaves the
     * chart untouched.
     */
    public void setPieChartData(WxPieLayout chart, HttpReportImprove improve) {
        if (improve == null) {
            return;
        }
        // Slice order is finished, in progress and overdue, matching the order of the three legend
        // items built below.
        final int[] data = new int[]{
                Pub.getInt(improve.getFinish_num()),
                Pub.getInt(improve.getIn_hand_num()),
                Pub.getInt(improve.getOverdue_num())
        };
        chart.setPieChartData(data);
        ArrayList<WxPieItemModel> pieItems = new ArrayList<>(
                Arrays.asList(
                        new WxPieItemModel("已评估", String.valueOf(improve.getFinish_num())),
                        new WxPieItemModel("进行中", String.valueOf(improve.getIn_hand_num())),
                        new WxPieItemModel("逾期未评估", String.valueOf(improve.getOverdue_num()))

                ));
        chart.setPieChartTip(pieItems);
        // The center shows total_num as its own field, not as the sum of the three slices.
        chart.setCenterText(String.valueOf(improve.getTotal_num()));
    }

    /**
     * Last loaded report. It is null until setData runs, and every click and touch handler checks
     * for that.
     */
    protected HttpReportDetail detail;

    @Override
    public void setData(HttpReportDetail data) {
        super.setData(data);
        // Must be assigned before the assessment filter below, because that loop reads detail
        // rather than data.
        this.detail = data;
        viewBinding.includeView.normalCourseView.isShowAddressVisibility(false);
        viewBinding.includeView.normalCourseView.setCourseDetail(data);
        // An empty teacher string hides the start-time view that is reused here for the teacher
        // line. Otherwise the view shows the teachers after a prefix.
        if (TextUtils.isEmpty(data.getTeachers())) {
            viewBinding.includeView.normalCourseView.getStartTime().setVisibility(View.GONE);
        } else {
            viewBinding.includeView.normalCourseView.getStartTime().setVisibility(View.VISIBLE);
            viewBinding.includeView.normalCourseView.getStartTime().setText("讲师：" + (!TextUtils.isEmpty(data.getTeachers()) ? data.getTeachers() : ""));
        }
        // An empty hours value still prints the prefix and the "h" suffix with nothing in between.
        viewBinding.includeView.normalCourseView.getEndTime().setText("学时：" + (!TextUtils.isEmpty(data.getHours()) ? data.getHours() : "") + "h");

        viewBinding.ivLogo.show(data.getLogo());
        viewBinding.tvCompanyName.setText(data.getOrganization_name());
        setOrgStudent(data.getStudent_list());
        //计算评估数据

        List<HttpReportAssessment> moreDisplayItem = new ArrayList<>();
        // Each assessment is kept only if its type matches a course check: "t" needs is123Course,
        // "s" needs is13Course, and "z" needs isVideoOrRadio67Course. Items of any other type,
        // including "c", are not shown.
        if (Pub.isListExists(data.getAssessment())) {
            for (int i = 0; i < data.getAssessment().size(); i++) {
                if (TextUtils.equals(data.getAssessment().get(i).getType(), "t") && Pub.is123Course(detail.getPublic_type())) {
                    moreDisplayItem.add(data.getAssessment().get(i));
                }
                if (TextUtils.equals(data.getAssessment().get(i).getType(), "s") && Pub.is13Course(detail.getPublic_type())) {
                    moreDisplayItem.add(data.getAssessment().get(i));
                }
                if (TextUtils.equals(data.getAssessment().get(i).getType(), "z") && Pub.isVideoOrRadio67Course(detail.getType(), detail.getPublic_type())) {
                    moreDisplayItem.add(data.getAssessment().get(i));
                }

            }
        }
        // If the filter keeps nothing, the assessment block is hidden and the adapter keeps
        // whatever list it had before.
        if (Pub.isListExists(moreDisplayItem)) {
            evalAdapter.putList(moreDisplayItem);
            viewBinding.llAssessment.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llAssessment.setVisibility(View.GONE);
        }

        // Only the first five entries are shown, and the "more" link appears above five. For
        // example, 8 entries give subList(0, 5) with the link shown, and 3 entries give subList(0,
        // 3) with it hidden.
        if (Pub.isListExists(data.getPractice_rank_list())) {
            UIUtil.setVisibility(viewBinding.llPractiseTitle, Pub.isListExists(data.getPractice_rank_list()));
            practiseAdapter.putList(data.getPractice_rank_list().subList(0, Math.min(Pub.getListSize(data.getPractice_rank_list()), 5)));
            viewBinding.viewMorePractice.onlineHeadMore.setVisibility(Pub.getListSize(data.getPractice_rank_list()) > 5 ? View.VISIBLE : View.GONE);
            viewBinding.tvPracticeAllGrade.setText(String.format("*总分%s分", data.getTotal_score()));
            viewBinding.tvPracticeAllFinish.setText(String.format("*%s个练习，总共%s题", data.getPractice_num(), data.getQuestion_num()));

        } else {
            viewBinding.llPractiseTitle.setVisibility(View.GONE);
        }
        // Uses the same five-entry limit and "more" rule as the practice list. The planned count
        // comes from detail.getImprove_num(), not from the list size.
        if (Pub.isListExists(data.getImprove_rank_list())) {
            viewBinding.tvImproveCount.setText("* 共安排" + detail.getImprove_num() + "个落地改进");
            UIUtil.setVisibility(viewBinding.llImproveLayout, Pub.isListExists(data.getImprove_rank_list()));
            improveAdapter.putList(data.getImprove_rank_list().subList(0, Math.min(Pub.getListSize(data.getImprove_rank_list()), 5)));
            viewBinding.viewMoreImprove.onlineHeadMore.setVisibility(Pub.getListSize(data.getImprove_rank_list()) > 5 ? View.VISIBLE : View.GONE);
        } else {
            viewBinding.llImproveLayout.setVisibility(View.GONE);
        }
        // The attendance line always shows a count and falls back to 0, unlike the student line in
        // setOrgStudent, which goes blank.
        if (Pub.isListExists(data.getStudent_list())) {
            viewBinding.tvAttendancePeople.setText(String.format("*本企业本课程报名%s人", Pub.getListSize(data.getStudent_list())));
        } else {
            viewBinding.tvAttendancePeople.setText("*本企业本课程报名0人");
        }

        // The label uses the same check as setOnlineRadarChart, so the label text always matches
        // which learning sections are shown.
        if (Pub.isVideoOrRadio67Course(detail.getType(), detail.getPublic_type())) {
            viewBinding.tvLabel.setText("参课人员与学习情况");
        } else {
            viewBinding.tvLabel.setText("参课人员与考勤");
        }
        // Passes the public type as the type argument. setRadarChart tests it only with
        // is123Course.
        setRadarChart(data.getAttendance(), data.getPublic_type());
        // Both learning charts get the same type and public type, so they are shown or hidden
        // together. Only their data, title and frame differ.
        setOnlineRadarChart(data.getLearning_stat(), viewBinding.chartLearningStat, viewBinding.flChartLearningStat, "组织安排学习情况图", detail.getType(), detail.getPublic_type());
        setOnlineRadarChart(data.getLearning_stat2(), viewBinding.chartLearningStat2, viewBinding.flChartLearningStat2, "自主报名学习情况图", detail.getType(), detail.getPublic_type());
    }
}
