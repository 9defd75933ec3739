/*
 * Shows a course's participation summary: a two-slice ring chart of joined versus not-joined
 * counts, with matching text labels. The header, the option text and the chart itself all open the
 * same detail page. Callers feed it through three setters: setLandDetail fills the chart and
 * labels, setCourseInfo stores the course id that toDetail needs, and setButton toggles the option
 * text. Until setCourseInfo supplies a non-empty id, every click is ignored.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve.pie_chart.LandPieLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class UILandImproveView extends LinearLayout {
    private LandPieLayout landPieLayout;
    private WxTextView wxOption;

    private TextView wxJoin;
    private TextView wxNotJoin;
    /**
     * Set only by setCourseInfo and read by toDetail on each click, so its value at click time
     * decides whether navigation happens.
     */
    private String courseId;
    private String publicType;

    public UILandImproveView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UILandImproveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UILandImproveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UILandImproveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr); }

    /**
     * Inflates the layout into this view and wires the three clickable areas to toDetail; every
     * constructor funnels here, so the child references exist before any setter runs.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ui_land_imporve_view,  this);
        RelativeLayout layoutHeader = (RelativeLayout) findViewById(R.id.rl_improve_header);
        wxJoin = (TextView) findViewById(R.id.wx_pieitem_layout_first);
        wxNotJoin = (TextView) findViewById(R.id.wx_pieitem_layout_second);
        layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail();
            }
        });
        landPieLayout = (LandPieLayout) findViewById(R.id.view_land_pie);
        wxOption = (WxTextView) findViewById(R.id.tv_output_case);
        wxOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail();
            }
        });
        landPieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail();
            }
        });
    }

    private void toDetail() {
        if (!TextUtils.isEmpty(courseId))
            LandingImprovementWebActivity.showImprove(getContext(), courseId);
    }

    /**
     * Both counts are parsed with Pub.getInt and summed for the center text, then passed as two
     * slices. For example "12" and "8" give a center total of 20 and slices of 12 and 8, while two
     * zeros make LandPieLayout fall back to its gray palette. The labels show the raw strings,
     * with "0" given to Pub.getDefaultString as the default.
     */
    public void setLandDetail(String joinNum, String notJoinNum){
        int total = Pub.getInt(joinNum) + Pub.getInt(notJoinNum);
        landPieLayout.setPieChartDatas(total + "人\n总人数", Pub.getInt(joinNum), Pub.getInt(notJoinNum));
        wxJoin.setText("已参与(" + Pub.getDefaultString("0", joinNum) + "人）");
        wxNotJoin.setText("未参与(" + Pub.getDefaultString("0", notJoinNum) + "人）");
    }

    /**
     * Only courseId and publicType are kept; the name and picture arguments are not stored.
     */
    public void setCourseInfo(String courseName, String courseId, String coursePic, String publicType) {
        this.courseId = courseId;
        this.publicType = publicType;
    }

    /**
     * The option text is visible when BoolEnum.isTrue accepts the flag and is removed from the
     * layout (GONE) otherwise.
     */
    public void setButton(String isInTime) {
        wxOption.setVisibility(BoolEnum.isTrue(isInTime) ? View.VISIBLE : View.GONE);
    }
}
