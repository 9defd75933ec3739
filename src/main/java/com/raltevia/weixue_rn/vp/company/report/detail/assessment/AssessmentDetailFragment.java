/*
 * Shows one satisfaction report: a header with the rated subject's avatar, name, title, rank,
 * average score and raters, then a numbered list of option scores. newInstance stores the
 * arguments, and AssessmentDetailPresenter reads them and fetches one HttpAssessmentDetail. It
 * then calls setInfo, which fills the header views bound in execHeadView and hands the option rows
 * to the base list.
 */
package com.raltevia.weixue_rn.vp.company.report.detail.assessment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AssessmentDetailFragment extends WxListFragment<HttpAssessment, AssessmentDetailView, AssessmentDetailPresenter> implements AssessmentDetailView {


    @Override
    public AssessmentDetailPresenter createPresenter() {
        return new AssessmentDetailPresenter();
    }

    /**
     * The Bundle keys must match those read in AssessmentDetailPresenter.handleArguments; this
     * overload writes no type key.
     */
    public static AssessmentDetailFragment newInstance(String id,String teacher_id,boolean isAll){
        Bundle args = new Bundle();
        AssessmentDetailFragment fragment = new AssessmentDetailFragment();
        args.putString("id", id);
        args.putString("teacher_id", teacher_id);
        args.putBoolean("isAll", isAll);
        fragment.setArguments(args);
        return fragment;
    }
    public static AssessmentDetailFragment newInstance(String id,String teacher_id,boolean isAll,String type){
        Bundle args = new Bundle();
        AssessmentDetailFragment fragment = new AssessmentDetailFragment();
        args.putString("id", id);
        args.putString("teacher_id", teacher_id);
        args.putBoolean("isAll", isAll);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String setAppTitle() {
        // Type "z" gives the overall satisfaction title; otherwise a non-empty teacher_id gives
        // the lecturer title and an empty one the service title, the same teacher/serve split the
        // presenter uses for endpoints.
        if (TextUtils.equals(getPresenter().getType(),"z")) {
            return "综合满意度评估";
        }else {
            return Pub.isStringExists(getPresenter().getTeacher_id()) ? "讲师满意度评价" : "服务满意度评价";
        }
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpAssessment item, int position) {
        // Hides the row's more-icon and numbers options from 1, e.g. position 0 with option X and
        // avg_score 4.5 shows "1.X" and "4.5分".
        holder.setVisible(R.id.text_text_moreicon,false);
        holder.setText(R.id.text_text_moreicon_tv1,(position + 1) +"."+item.getOption());
        holder.setText(R.id.text_text_moreicon_tv2,item.getAvg_score()+"分");
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.text_text_moreicon;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }


    // 头部
    WxUserHeadView mImage;

    WxTextView mOrgName;

    WxTextView mOrgScore;

    WxTextView mName;

    WxTextView mScore;

    WxTextView mUserCount;

    WxTextView mUser;

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(),R.layout.assessment_detail_fragment_item,null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        mImage = domHeadView(R.id.assessment_detail_fragment_item_image);
        mOrgName = domHeadView(R.id.assessment_detail_fragment_item_org_name);
        mOrgScore = domHeadView(R.id.assessment_detail_fragment_item_org_score);
        mName = domHeadView(R.id.assessment_detail_fragment_item_name);
        mScore = domHeadView(R.id.assessment_detail_fragment_item_score);
        mUserCount = domHeadView(R.id.assessment_detail_fragment_item_user_count);
        mUser = domHeadView(R.id.assessment_detail_fragment_item_user);
    }

    @Override
    public void setInfo(HttpAssessmentDetail obj) {
        mImage.show(obj.getName(),obj.getMyAvatar(Pub.isStringExists(getPresenter().getTeacher_id())));
        // The score text is set only for a positive average; otherwise the view keeps whatever
        // text it had.
        if(Pub.getDouble(obj.getAvg_score())>0){
            mOrgScore.setText(obj.getAvg_score()+"分");
        }

        // Each line below is hidden when its string is empty, so absent fields leave no blank row.
        UIUtil.setVisibility(mOrgName,Pub.isStringNotEmpty(obj.getName()));
        mOrgName.setText(obj.getName());

        UIUtil.setVisibility(mName,Pub.isStringNotEmpty(obj.getTitle()));
        mName.setText(obj.getTitle());

        UIUtil.setVisibility(mScore,Pub.isStringNotEmpty(obj.getScore_rank()));
        mScore.setText(obj.getScore_rank());

        UIUtil.setVisibility(mUserCount,Pub.isStringNotEmpty(getUserCount(obj)));
        mUserCount.setText(getUserCount(obj));

        UIUtil.setVisibility(mUser,Pub.isStringNotEmpty(getUserList(obj)));
        mUser.setText(getUserList(obj));

        // List rows and header are filled from the same response.
        setList(obj.getItem(),false);
    }


    /**
     * E.g. names [A, B] give "其中2参与评价：A、B"; deleteCharAt drops the separator after the last name,
     * and an absent list yields an empty string, which hides the line.
     */
    private String getUserList(HttpAssessmentDetail obj) {
        StringBuilder sb = new StringBuilder();
        if(Pub.isListExists(obj.getCustomer_name())){
            sb.append("其中");
            sb.append(Pub.getListSize(obj.getCustomer_name()));
            sb.append("参与评价：");
            for (String name : obj.getCustomer_name()) {
                sb.append(name);
                sb.append("、");
            }
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    /**
     * isAll takes precedence and shows the total number of raters, e.g. customer_num 102 gives
     * "全体参课学员 ( 102人参与评价 ）"; otherwise only company users see the organization's student count. A
     * count not above zero, or neither condition, gives an empty string.
     */
    private String getUserCount(HttpAssessmentDetail obj) {
        StringBuilder sb = new StringBuilder();
        if(getPresenter().isIsall()){
            if(Pub.getInt(obj.getCustomer_num())>0){
                sb.append("全体");
                sb.append("参课学员 ( ");
                sb.append(obj.getCustomer_num());
                sb.append("人参与评价 ）");
            }
        }else if(Config.isCompany()){
            if(Pub.getInt(obj.getOrg_student_num())>0){
                sb.append("贵企业");
                sb.append("参课学员共");
                sb.append(obj.getOrg_student_num());
                sb.append("人");
            }
        }
        return sb.toString();
    }


}
