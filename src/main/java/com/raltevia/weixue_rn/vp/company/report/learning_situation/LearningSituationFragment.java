/*
 * One page of the learning-situation pager: a list of the students with one status for a course,
 * with load-more off because setLoadEnable returns false. newInstance packs status, course_id,
 * type and public_type into the arguments that LearningSituationPresenter reads in
 * handleArguments. The presenter loads the rows, and doConvert binds each one to a name, a
 * formatted phone number and a progress text whose form depends on the presenter's public type.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.os.Bundle;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningSituation;
import com.raltevia.weixue_rn.vp.base.WxListFragment;

public class LearningSituationFragment
        extends WxListFragment<HttpLearningSituation, LearningSituationView, LearningSituationPresenter>
        implements LearningSituationView {

    /**
     * Sent to the server as the status parameter and echoed back as the tag of event 2041, which
     * the activity compares against these same constants.
     */
    public static final String LISTEN = "0";
    public static final String FINISH = "1";
    public static final String NO_LISTEN = "2";

    /**
     * The bundle keys here must match those read in LearningSituationPresenter.handleArguments.
     */
    public static LearningSituationFragment newInstance(String status, String course_id, int type,int publicType) {
        Bundle b = new Bundle();
        LearningSituationFragment fragment = new LearningSituationFragment();
        b.putString("status", status);
        b.putString("course_id", course_id);
        b.putInt("type", type);
        b.putInt("public_type", publicType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public LearningSituationPresenter createPresenter() {
        return new LearningSituationPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_learning_situation;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpLearningSituation data, int position) {
        TextView studentName = holder.getView(R.id.student_name);
        studentName.setText(data.getStudent_name());

        TextView studentPhone = holder.getView(R.id.student_phone);
        studentPhone.setText(Pub.getPhoneNum(data.getStudent_phone()));

        // Public type 7 shows sections, e.g. 3 of 10 gives 已学完3讲/10讲. Otherwise a rate of 85 gives
        // 听课进度：85%, where %% prints a literal percent sign.
        if (getPresenter().getPublicType() == 7){
            TextView rateTextView = holder.getView(R.id.rate);
            rateTextView.setText(String.format("已学完%s讲/%s讲",data.getDone_section_num(),data.getSection_num()));
        }else {
            TextView rateTextView = holder.getView(R.id.rate);
            rateTextView.setText(String.format("听课进度：%s%%", data.getRate()));
        }
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    @Override
    public void setCount(String studentCount, String studentFinshed, String studentNoFinshed) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }
}
