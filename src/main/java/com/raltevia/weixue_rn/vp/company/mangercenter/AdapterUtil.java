/*
 * Factory methods that build EasyAdapter instances for the manager-center lists. Each adapter is
 * an anonymous subclass whose convert binds one model to a row layout, and several of them attach
 * a click that opens a detail or report screen. The two chart adapters share the
 * item_learning_ranking layout and the private getScaleNum helper. That helper turns a numeric
 * string into a 0–1 fraction, which sizes a horizontal bar against the display width each chart
 * caches in onAttachedToRecyclerView.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseLearningChart;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpHighPraiseChart;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningReport;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.exam.detail.ExamDetailActivity;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportDetail;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class AdapterUtil {
    public static EasyAdapter getTagsAdapter(Context context) {
        return new EasyAdapter<HttpTags, ViewHolder>(context, R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, HttpTags model, int position) {
                // Tag chips reuse the bottom-selection item layout; its remove icon is hidden, so
                // a row shows only the tag name on the given background style, and no click is
                // attached.
                WxTextView view= (WxTextView) holder.getView(R.id.item_text);
                view.setText(model.getName());
                view.setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
                holder.setVisible(R.id.item_remove,false);
            }
        };
    }

    public static EasyAdapter getUserImageAdaper(Context context) {
        return new EasyAdapter<HttpContacts, ViewHolder>(context, R.layout.user_image_list) {
            @Override
            public void convert(ViewHolder holder, HttpContacts model, int position) {
                WxUserHeadView view = (WxUserHeadView) holder.getView(R.id.user_image_list_image);
                view.show(model);
                holder.setText(R.id.user_image_list_name, model.getStudent_name());
            }
        };
    }

    /**
     * Same row as getUserImageAdaper, but each avatar opens that contact's course-learning report
     * with the captured publicType, and the list shows no more than 30 entries.
     */
    public static EasyAdapter getUserImageAdaper30(Context context, HttpReportDetail report, String publicType) {
        return new EasyAdapter<HttpContacts, ViewHolder>(context, R.layout.user_image_list) {
            @Override
            public void convert(ViewHolder holder, HttpContacts model, int position) {
                WxUserHeadView view = (WxUserHeadView) holder.getView(R.id.user_image_list_image);
                view.show(model);
                holder.setText(R.id.user_image_list_name, model.getStudent_name());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportWebActivity.showUserReports(context, model.getCourse_learning_report_id(), publicType, true);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Caps the row count without trimming the data: with 45 contacts only the first 30
                // are bound; with 12, all 12 are shown.
                if (super.getItemCount() > 30) {
                    return 30;
                }
                return super.getItemCount();
            }
        };
    }

    public static EasyAdapter getOrgHomeLearningReport(Context context) {
        return new EasyAdapter<HttpLearningReport.ReportListBean, ViewHolder>(context, R.layout.view_home_page_item) {
            @Override
            public void convert(ViewHolder holder, HttpLearningReport.ReportListBean model, int position) {
                WxImageView img = (WxImageView) holder.getView(R.id.course_image);
                img.show(model.getImage());
                WxTextView wTv = (WxTextView) holder.getView(R.id.course_title);
                wTv.setBrandText(model.getType_str(), model.getTitle());
                holder.getView(R.id.ll_org_home_report).setVisibility(View.VISIBLE);
                // Public type "6" is the only case that appends the participant count; for
                // example, student_num 8 adds "(8)人" after student_str, while every other type
                // shows student_str alone.
                if (TextUtils.equals(model.getPublic_type(),"6")){
                    String str="("+model.getStudent_num()+")人";
                    holder.setText(R.id.tv_student_str, "参课员工："+model.getStudent_str()+String.format("%s",str));
                }else {
                    holder.setText(R.id.tv_student_str, "参课员工："+model.getStudent_str());
                }

                holder.setText(R.id.tv_up_time, model.getUp_time());
                // The home-page item layout carries start- and end-time views that this list
                // hides, leaving only the update time.
                holder.getView(R.id.start_time).setVisibility(View.GONE);
                holder.getView(R.id.end_time_layout).setVisibility(View.GONE);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens the company report detail, routed by its public type
                        // with the report and course ids.
                        WxActivityUtil.toCompanyReportDetail(model.getPublic_type(), model.getReport_id(),model.getCourse_id(), context);
                    }
                });
            }
        };
    }

    public static EasyAdapter<HttpExamInfo, ViewHolder> getExams(Context context) {
        return new EasyAdapter<HttpExamInfo, ViewHolder>(context, R.layout.view_home_exam_item) {
            @Override
            public void convert(ViewHolder holder, HttpExamInfo model, int position) {
                ((TextView)holder.getView(R.id.tv_name)).setText(model.getTitle());
                ((TextView)holder.getView(R.id.tv_type)).setText(model.getCourse_title());
                ((TextView)holder.getView(R.id.tv_time)).setText(model.getCreated_at());
                // The click re-checks context, model and exam id at tap time and does nothing if
                // any is missing, so rows without an exam id do not respond.
                holder.itemView.setOnClickListener((v) -> {
                    if (mContext == null || model == null || TextUtils.isEmpty(model.getExam_id())) return;
                    ExamDetailActivity.show(mContext, model);
                });
            }
        };
    }

    /**
     * Converts a numeric string to a fraction of 100, clamped to [0, 1]: "75" gives 0.75, "100"
     * gives 1.0, "150" is capped at 1, and "0" or "-3" give 0. Both chart adapters multiply the
     * bar track width by this value.
     */
    private static float getScaleNum(String num) {
        float flo = Pub.parseFloat(num);
        if (flo > 100f) {
            return 1f;
        }
        if (flo <= 0f) {
            return 0f;
        }
        return flo / 100f;
    }

    public static EasyAdapter getCourseLearnChart(Context context) {
        return new EasyAdapter<HttpCourseLearningChart, ViewHolder>(context, R.layout.item_learning_ranking) {
            // Display width in pixels, set when the adapter is attached; convert reads it, so it
            // stays 0 until attachment.
            int windowWidth;

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                // getDefaultDisplay().getWidth() gives the full display width in pixels, not the
                // RecyclerView's own width.
                windowWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

            }

            @Override
            public void convert(ViewHolder holder, HttpCourseLearningChart model, int position) {
                // Positions are zero-based, so the first row reads "Top.1".
                holder.setText(R.id.tv_index, String.format("Top.%s", (position + 1)));
                holder.setText(R.id.tv_course_name, model.getTitle());
                holder.setText(R.id.tv_num, model.getLearning_num());
                holder.setText(R.id.tv_unit, "(人)");
                View vBg = holder.getView(R.id.v_bg);
                RelativeLayout rlProgress = (RelativeLayout) holder.getView(R.id.rl_progress);
                int corner = DensityUtil.dp2px(mContext, 7.5f);
                // RoundRectShape takes eight outer radii as x/y pairs for top-left, top-right,
                // bottom-right and bottom-left, so only the right-hand corners are rounded by
                // 7.5dp; with a null inset, the inner radii are not used.
                float[] out = new float[]{0, 0, corner, corner, corner, corner, 0, 0};
                float[] in = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                RoundRectShape rr1 = new RoundRectShape(out, null, in);
                ShapeDrawable sd1 = new ShapeDrawable(rr1);
                // The light-grey track is drawn on v_bg, and the green bar built below on
                // rl_progress uses the same right-rounded shape.
                sd1.getPaint().setColor(0xfff5f5f5);
                sd1.getPaint().setAntiAlias(true);
                sd1.getPaint().setStyle(Paint.Style.FILL);
                // The bar width is the display width minus 32dp, times getScaleNum of the learning
                // count. On a 1080px display at density 3 that is (1080 − 96) × 0.5 = 492px for a
                // count of "50". The cast assumes rl_progress sits in a FrameLayout.
                vBg.setBackground(sd1);
                ((FrameLayout.LayoutParams) rlProgress.getLayoutParams()).width = (int) ((windowWidth - DensityUtil.dp2px(mContext, 32)) * getScaleNum(model.getLearning_num()));
                RoundRectShape rr2 = new RoundRectShape(out, null, in);
                ShapeDrawable sd2 = new ShapeDrawable(rr2);
                sd2.getPaint().setColor(0xff53cc83);
                sd2.getPaint().setAntiAlias(true);
                sd2.getPaint().setStyle(Paint.Style.FILL);
                rlProgress.setBackground(sd2);
            }

        };
    }

    /**
     * Works like getCourseLearnChart, except that rows show the score with the (分) unit and the
     * bar is scaled by the score.
     */
    public static EasyAdapter getCourseScoreChart(Context context) {
        return new EasyAdapter<HttpHighPraiseChart, ViewHolder>(context, R.layout.item_learning_ranking) {
            int windowWidth;

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                windowWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

            }

            @Override
            public void convert(ViewHolder holder, HttpHighPraiseChart model, int position) {
                holder.setText(R.id.tv_index, String.format("Top.%s", (position + 1)));
                holder.setText(R.id.tv_course_name, model.getTitle());
                holder.setText(R.id.tv_num, model.getScore());
                holder.setText(R.id.tv_unit, "(分)");
                View vBg = holder.getView(R.id.v_bg);
                RelativeLayout rlProgress = (RelativeLayout) holder.getView(R.id.rl_progress);
                int corner = DensityUtil.dp2px(mContext, 7.5f);
                float[] out = new float[]{0, 0, corner, corner, corner, corner, 0, 0};
                float[] in = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                RoundRectShape rr1 = new RoundRectShape(out, null, in);
                ShapeDrawable sd1 = new ShapeDrawable(rr1);
                sd1.getPaint().setColor(0xfff5f5f5);
                sd1.getPaint().setAntiAlias(true);
                sd1.getPaint().setStyle(Paint.Style.FILL);
                // The same bar math uses the score, so "88" fills 88% of the track, and anything
                // above 100 fills it completely.
                vBg.setBackground(sd1);
                ((FrameLayout.LayoutParams) rlProgress.getLayoutParams()).width = (int) ((windowWidth - DensityUtil.dp2px(mContext, 32)) * getScaleNum(model.getScore()));
                RoundRectShape rr2 = new RoundRectShape(out, null, in);
                ShapeDrawable sd2 = new ShapeDrawable(rr2);
                sd2.getPaint().setColor(0xff53cc83);
                sd2.getPaint().setAntiAlias(true);
                sd2.getPaint().setStyle(Paint.Style.FILL);
                rlProgress.setBackground(sd2);
            }

        };
    }
}
