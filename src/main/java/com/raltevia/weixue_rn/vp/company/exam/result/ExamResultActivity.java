/*
 * Shows an exam's results: a header with the exam title and the lowest, highest and average
 * scores, and a four-tab pager of result lists. The tabs and their fragments come from
 * ExamResultPresenter in matching order, and the fragments are built from the exam passed in the
 * intent. When setData receives an HttpExamPageModelData, it fills in the scores and rewrites each
 * tab title with its count.
 */
package com.raltevia.weixue_rn.vp.company.exam.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpExamPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ExamResultActivity extends WxActivtiy<Object, ExamResultView, ExamResultPresenter> implements ExamResultView {

    public static void show(Context context,HttpExamInfo exam) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("model" , exam);
        context.startActivity(intent);
    }

    /**
     * Read from the "model" extra. If it is null, the name stays blank but the fragments still
     * receive it.
     */
    private HttpExamInfo examInfo;

    private TextView tvName, tvLow, tvHigh, tvAverage;
    /**
     * A fixed-size list from Arrays.asList, so setData may replace entries but adding or removing
     * would throw.
     */
    private List<String> label;
    private WxViewPager mWxViewPager;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        examInfo = (HttpExamInfo) getParams("model");
    }

    @Override
    protected void init() {
        super.init();
        LinearLayout ll_head = findViewById(R.id.ll_head);
        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        // A corner radius of 3dp is converted to pixels for the device density.
        gradientDrawable .setCornerRadius(DensityUtil.dp2px(getContext(), 3));
        gradientDrawable .setColor(Color.WHITE);
        ll_head.setBackground(gradientDrawable);
        tvName = findViewById(R.id.tv_name);
        tvLow = findViewById(R.id.tv_low);
        tvHigh = findViewById(R.id.tv_high);
        tvAverage = findViewById(R.id.tv_average);
        mWxViewPager = findViewById(R.id.wx_view_pager);

        // Labels and fragments both have four entries in the same order (all, passed, not passed,
        // not taken), so changing one list means changing the other.
        label = getPresenter().getLabel();
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getPresenter().getFragments(examInfo)), label);

        if(examInfo != null){
            tvName.setText(examInfo.getTitle());
        }
    }

    @Override
    public ExamResultPresenter createPresenter() {
        return new ExamResultPresenter();
    }

    @Override
    public void setData(Object o) {
        super.setData(o);
        if(o != null && o instanceof HttpExamPageModelData){
            HttpExamPageModelData data = (HttpExamPageModelData) o;
            String avg_score = data.getAvg_score();
            String max_score = data.getMax_score();
            String min_score = data.getMin_score();
            // Missing scores fall back to "0" through Pub.getDefaultString.
            tvLow.setText(Pub.getDefaultString("0",min_score));
            tvHigh.setText(Pub.getDefaultString("0",max_score));
            tvAverage.setText(Pub.getDefaultString("0",avg_score));

            String total_num = data.getTotal_num();
            String pass_num = data.getPass_num();
            String not_pass_num = data.getNot_pass_num();
            String not_submit_num = data.getNot_submit_num();
            // Each count is wrapped into its tab label, with an empty or null count shown as 0,
            // e.g. pass_num "12" gives "通过(12)".
            label.set(0,"全部(" + (TextUtils.isEmpty(total_num) ? "0" : total_num) + ")");
            label.set(1,"通过(" + (TextUtils.isEmpty(pass_num) ? "0" : pass_num) + ")");
            label.set(2,"未通过(" + (TextUtils.isEmpty(not_pass_num) ? "0" : not_pass_num) + ")");
            label.set(3,"未考试(" + (TextUtils.isEmpty(not_submit_num) ? "0" : not_submit_num) + ")");

            // Title views are looked up by index 0 to 3 and cast, so the navigator must hold four
            // ColorTransitionPagerTitleView titles; updating label alone would not change what is
            // shown.
            ColorTransitionPagerTitleView title0 = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(0);
            ColorTransitionPagerTitleView title1 = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(1);
            ColorTransitionPagerTitleView title2 = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(2);
            ColorTransitionPagerTitleView title3 = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(3);
            title0.setText(label.get(0));
            title1.setText(label.get(1));
            title2.setText(label.get(2));
            title3.setText(label.get(3));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public String setAppTitle() {
        return "考试结果";
    }

}
