/*
 * Shows a course's practices as a list and opens editors from it. The presenter loads the list for
 * the course id held in its arguments and reports the server's total through setNumTotal, which
 * this fragment keeps in numTotal. The add button opens AddPracticeFragment for the course with
 * numTotal as its position. Each row opens that editor for its practice with the row index, and
 * the answer and wait-score areas open PracticeResponsePresenter screens. After a save the list
 * reloads through event.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeList;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice.AddPracticeParams;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice.AddPracticePresenter;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice.PracticeResponsePresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;

//练习管理
public class PracticeManagerFragment extends WxListFragment<HttpPracticeList, PracticeManagerView, PracticeManagerPresenter> implements PracticeManagerView {
    /**
     * Total count from the last list response. It starts at 0, so a practice added before any load
     * gets position 0, which AddPracticeFragment turns into the default title 练习模块一.
     */
    private int numTotal = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_practice_manager;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_practice_manager_item;
    }

    @OnClick({R.id.add_practice})
    public void onClick(View v){
        if (Pub.isFastDoubleClick()){
            return;
        }
        // Only the course id is set, so the practice id stays unset and the editor treats it as a
        // new practice; with numTotal 3 its default title becomes 练习模块四.
        AddPracticeParams params = new AddPracticeParams();
        params.setCourse_id(getPresenter().getCourseId());
        getFragmentManagerDelegate().addFragment(AddPracticePresenter.newInstance(params,numTotal));
    }

    @Override
    protected void init() {
        super.init();
        setEmptyText("暂未设置练习");
        setEmptySecondText("练习是检验课程收获的一种手段！");
    }

    @Override
    protected void doConvert(ViewHolder holder,final HttpPracticeList model,final int position) {
        ((WxTextView)holder.getView(R.id.title)).setText(model.getTitle());
        ((WxTextView)holder.getView(R.id.question)).setText(model.getQuestion());
        ((WxTextView)holder.getView(R.id.answer)).setText(model.getAnswer());
        ((WxTextView)holder.getView(R.id.wait_score)).setText(model.getWait_score());
        // One listener serves both the question-count area and the edit button. It sends the row's
        // practice id, which puts the editor in edit mode, and the row index as position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()){
                    return;
                }
                AddPracticeParams params = new AddPracticeParams();
                params.setPractice_id(model.getPractice_id());
                getFragmentManagerDelegate().addFragment(AddPracticePresenter.newInstance(params,position));
            }
        };
        holder.getView(R.id.question_num_layout).setOnClickListener(listener);
        holder.getView(R.id.edit).setOnClickListener(listener);
        ((LinearLayout)holder.getView(R.id.answer_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()){
                    return;
                }
                // The two response screens get the same course and practice ids and differ only in
                // the last argument: 0 here and 1 for the wait-score area.
                getFragmentManagerDelegate().addFragment(PracticeResponsePresenter.newInstance(model.getCourse_id(),model.getPractice_id(),0));
            }
        });
        holder.getView(R.id.wait_score_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()){
                    return;
                }
                getFragmentManagerDelegate().addFragment(PracticeResponsePresenter.newInstance(model.getCourse_id(),model.getPractice_id(),1));
            }
        });
    }

    @Override
    public PracticeManagerPresenter createPresenter() {
        return new PracticeManagerPresenter();
    }

    @Override
    public void event(int id) {
        super.event(id);
        // 2020 is the Integer that AddPracticePresenter attaches to its refresh event after a
        // create or update, so a save reloads the list and with it numTotal; id 2022 reloads it
        // too.
        if (id == 2020 || id == 2022){
            onRefresh();
        }
    }

    @Override
    public String setAppTitle() {
        return "练习管理";
    }

    @Override
    public void setNumTotal(int numTotal) {
        this.numTotal = numTotal;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
