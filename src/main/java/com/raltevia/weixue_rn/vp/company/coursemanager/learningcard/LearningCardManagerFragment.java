/*
 * Shows a learning card summary (total price, and total, remaining, used and expired counts) above
 * a two-tab pager, where each tab holds a list fragment. Each time onRefresh runs, it calls the
 * presenter's getTicketCount. The result comes back through setTickModel, which fills the summary
 * views and rewrites both tab titles with the live counts. Tab position 0 holds the type 0 list
 * and position 1 the type 1 list. getFragments, getLabels and initModelView all depend on that
 * same order.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.learningcard;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpTicket;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LearningCardManagerFragment extends WxFragment<HttpTicket,LearningCardManagerView,LearningCardManagerPresenter> implements LearningCardManagerView{
    @BindView(R.id.total_price)
    WxTextView totalPrice;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.surplus_num)
    TextView surplusNum;
    @BindView(R.id.used_num)
    TextView usedNum;
    @BindView(R.id.expire_num)
    TextView expireNum;
    @BindView(R.id.wx_view_pager)
    WxViewPager mViewPager;


    /**
     * Only one id is bound. The id check still guards the branch if more ids are later added to
     * the annotation. Confirming the dialog dials the support number through
     * WxActivityUtil.toCall. The cancel button only closes the dialog.
     */
    @OnClick({R.id.seek_advice_from})
    void onClick(View view) {
        if (view.getId() == R.id.seek_advice_from) {
            showDialog(new DialogModel("请拨打客服电话400-0000-000进行咨询")
                    .setSureText("咨询学习卡")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WxActivityUtil.toCall(getContext(),"400-0000-000");
                        }
                    })
                    .setCancelText("取消"));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Every refresh requests the counts again, so the summary and the tab titles are rewritten
        // through setTickModel each time.
        getPresenter().getTicketCount();
    }
    @Override
    protected void init() {
        super.init();
       // These labels are placeholders with a count of zero. initModelView replaces them once the
       // counts arrive, using the same tab order.
       mViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(),getFragments()),getLabels());
    }

    @Override
    public LearningCardManagerPresenter createPresenter() {
        return new LearningCardManagerPresenter();
    }

    private List<Fragment> getFragments(){
        List<Fragment> list=new ArrayList<>();
        list.add(LearningCardManagerListFragment.newInstance(0));
        list.add(LearningCardManagerListFragment.newInstance(1));
        return list;
    }
    private List<String> getLabels(){
        List<String> list=new ArrayList<>();
        list.add("可用0张");
        list.add("过期0张");
        return list;
    }

    @Override
    public void setTickModel(HttpTicket ticket) {
        initModelView(ticket);
        totalPrice.setPrice(ticket.getPrice_total());
        totalNum.setText(ticket.getTicket_total());
        surplusNum.setText(ticket.getTicket_remain());
        usedNum.setText(ticket.getTicket_used());
        expireNum.setText(ticket.getTicket_expire());
    }
    private void initModelView(HttpTicket ticket){
        // Nothing changes if the pager has no navigator yet or no ticket came back. Title views
        // that are not ColorTransitionPagerTitleView are left as they are. For example, a ticket
        // with remain 3 and expire 2 turns the placeholders into their 3 and 2 forms.
        if(mViewPager.getCommonNavigator()!=null&&ticket!=null){
            View pagerTitleView = mViewPager.getCommonNavigator().getPagerTitleView(0);
            View pagerTitleView1 = mViewPager.getCommonNavigator().getPagerTitleView(1);
            if(pagerTitleView instanceof ColorTransitionPagerTitleView){
                ((ColorTransitionPagerTitleView) pagerTitleView).setText(String.format("可用%s张",ticket.getTicket_remain()));
            }
            if(pagerTitleView1 instanceof ColorTransitionPagerTitleView){
                ((ColorTransitionPagerTitleView) pagerTitleView1).setText(String.format("过期%s张",ticket.getTicket_expire()));
            }
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_learning_card_manager;
    }

    @Override
    public String setAppTitle() {
        return "学习卡管理";
    }
}
