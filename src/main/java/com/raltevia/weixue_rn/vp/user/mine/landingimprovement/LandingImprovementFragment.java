/*
 * Lists courses with their improvement counts and adds a second title-bar action that opens the
 * supervised-improvement list, with a count shown beside it. The presenter loads rows and calls
 * back setDesignNum and setList. Each onRefresh also asks the presenter for the supervision count,
 * which returns through setImproveNum. doConvert binds rows but first calls the overridable
 * initAdapter, so a subclass sets row visibility before data is written. Tapping the hint layout
 * opens LineDesignLandingImprovementFragment.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseImprove;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.improve_assessment.ImprovementListActivity;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.linelanding.LineDesignLandingImprovementFragment;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.superviseimprovement.SuperviseImprovementListPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class LandingImprovementFragment extends WxListFragment<HttpCourseImprove, LandingImprovementView, LandingImprovementPresenter> implements LandingImprovementView {

    @BindView(R.id.hint_message)
    WxTextView hintMessage;
    @BindView(R.id.hint_design_course_layout)
    LinearLayout hintLayout;

    // 是否显示右侧监督改进按钮
    private boolean isShowRight = true;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Replaces the default true with the bundle flag, but neither presenter factory puts this
        // key, so the value is whatever getParamsBoolean gives for a missing key.
        isShowRight = getParamsBoolean("isShowRight");
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightText2("监督改进",0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View v) {
                //监督改进列表
                addFragment(SuperviseImprovementListPresenter.newInstance(true));
            }
        });
    }

    @Override
    public int setViewInVisible() {
        if (isShowRight){
            return 17;
        }
        return 16;
    }

    @Override
    protected boolean isInitRefresh() {
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_landing_improvement_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseImprove model, int position) {

        // Runs before data is written so an override such as the design variant's can flip
        // visibility. Each call must set both views, because recycled rows keep the last state.
        initAdapter(holder);
        ((NormalCourseView)holder.getView(R.id.normal_course_view)).setCourseDetail(model);
        ((WxTextView)holder.getView(R.id.evaluated)).setText(model.getImprove_finish());
        ((WxTextView)holder.getView(R.id.improve_wait)).setText(model.getImprove_wait());
        ((WxTextView)holder.getView(R.id.improve_executing)).setText(model.getImprove_executing());
        // One listener, capturing this row's model, serves both the course view and the whole row,
        // so either tap opens the same course id. It is replaced on every bind, so a recycled row
        // never keeps an older course.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImprovementListActivity.show(getContext(),model.getCourse_id());
            }
        };
        ((NormalCourseView)holder.getView(R.id.normal_course_view)).setOnClickListener(onClickListener);
        holder.getConvertView().setOnClickListener(onClickListener);
    }

    protected void initAdapter(ViewHolder holder) {
        ((WxTextView)holder.getView(R.id.add_lading)).setVisibility(View.GONE);
        ((LinearLayout)holder.getView(R.id.evaluated_layout)).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_landing_improvement;
    }

    @Override
    public String setAppTitle() {
        return "落地改进";
    }

    @Override
    public LandingImprovementPresenter createPresenter() {
        return new LandingImprovementPresenter();
    }

    @Override
    public void setDesignNum(String no_set_num) {
        hintLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Besides the base reload, this re-fetches the supervision count shown on the title bar.
        getPresenter().supervisorImprove();
    }

    @Override
    public void setImproveNum(String no_set_num) {
        // Pub.getInt turns the server's count string into the number set beside the second
        // right-side title text.
        int num = Pub.getInt(no_set_num);
        mTitleLayout.setRightCount2(num);
    }

    @OnClick(R.id.hint_design_course_layout)
    void onClick(View view) {
        // Drops quick repeat taps; the binding's debouncing listener guards this too.
        if (Pub.isFastDoubleClick()) return;
        addFragment(new LineDesignLandingImprovementFragment());
    }
}
