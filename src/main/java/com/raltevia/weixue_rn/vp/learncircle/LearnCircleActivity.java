package com.raltevia.weixue_rn.vp.learncircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BaseFragment;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.CircleTrendListFragment;
import com.raltevia.weixue_rn.vp.learncircle.imgroup.GroupChatFragment;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatCircleBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.HideEditText;

public class LearnCircleActivity extends WxActivtiy<Object,LearnCircleView,LearnCirclePresenter> implements LearnCircleView{

    private String learn_id;

    public static void show(Context context,String learn_id) {
        show(context, learn_id,  0);
    }
    public static void show(Context context, String learn_id, int position) {
        Intent intent = new Intent(context, LearnCircleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("learn_id", learn_id);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.tab_home)
    TabIndicator mTabHome;
    @BindView(R.id.tab_circle_dynamic)
    TabIndicator mTabCircleDynamic;
    @BindView(R.id.tab_im)
    TabIndicator mTabIm;
    @BindView(R.id.tab_material)
    TabIndicator mTabMaterial;
    @BindView(R.id.chat_panel)//底部输入框
    ChatCircleBottomInputGroup mChatPanel;
    @BindView(R.id.fl_panel)
    FrameLayout flPanel;//输入框弹出时,界面阴影

    private boolean isNeedRefresh = true;
    private HttpCircleList mCurrentModel;       //当前评论的对象
    LCHomeFragment lcHomeFragment;
    CircleTrendListFragment circleTrendListFragment;
    GroupChatFragment chatFragment;
    BaseFragment lcMaterialsFragment;

    int position = 0;
    HttpLCDetail lcDetail;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        Bundle extras = getIntent().getExtras();
        position = extras.getInt("position");
        learn_id = extras.getString("learn_id");
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_learn_circle;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isNeedRefresh&&null!= lcHomeFragment) {
            lcHomeFragment.onRestart();
        }
    }

    @Override
    protected void init() {
        super.init();
        setSelect(position);

        mChatPanel.setMsgHandler(new ChatCircleBottomInputGroup.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                if (null != circleTrendListFragment) {
                    String more = (String) msg.getExtra();
                    circleTrendListFragment.getPresenter().addActivityComment(mCurrentModel, more);
                }
            }
        });
        mChatPanel.getMsgEditor().setOnCancelDialogImp(new HideEditText.OnCancelDialogImp() {
            @Override
            public void onCancelDialog() {
                dismissPanel();
            }
        });

        mChatPanel.setInputHandler(new ChatCircleBottomInputGroup.ChatInputHandler() {
            @Override
            public void popupAreaShow() {

            }

            @Override
            public void popupAreaHide() {
                mCurrentModel=null;
                flPanel.setVisibility(View.GONE);
                mChatPanel.setVisibility(View.GONE);
            }
        });

        flPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChatPanel.hideSoftInput();
            }
        });
    }


    public void hideSoftInput(){
        if(null!= mChatPanel){
            mChatPanel.hideSoftInput();
        }

    }

    public void openKeyBoard(boolean clearCustomer,HttpCircleList model){
        flPanel.setVisibility(View.VISIBLE);
        mChatPanel.setVisibility(View.VISIBLE);
        mChatPanel.requestEditTextFocus();
        if(clearCustomer){
            mCurrentModel = (HttpCircleList) model.clone();
            mCurrentModel.setCustomer_id("");
        }else {
            mCurrentModel = model;
        }
    }

    @Override
    public void onBackPressed() {
        if (dismissPanel()) {
            return;
        }
        super.onBackPressed();
        notifyOtherOnRefresh(3013);
    }


    /**
     * 关闭底部的菜单抽屉和键盘
     *
     * @return true 如果可以关闭
     */
    private boolean dismissPanel() {
        if (mChatPanel.getVisibility() == View.VISIBLE) {
            flPanel.setVisibility(View.GONE);
            mChatPanel.setVisibility(View.GONE);
            mChatPanel.hideSoftInput();
            return true;
        }
        return false;
    }

    @Override
    public LearnCirclePresenter createPresenter() {
        return new LearnCirclePresenter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getUserSign();
        if(!getPresenter().isCheck){
            getPresenter().getMessageCount();
            getPresenter().isCheck = true;
        }
    }

    private void setSelect(int pos){
        mTabHome.setCurrentFocus(false);
        mTabCircleDynamic.setCurrentFocus(false);
        mTabIm.setCurrentFocus(false);
        mTabMaterial.setCurrentFocus(false);

        switch (pos){
            case 0:
                mTabHome.setCurrentFocus(true);
                if(null==lcHomeFragment) lcHomeFragment = LCHomeFragment.newInstance(learn_id);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, lcHomeFragment, false, false);
                break;
            case 1:
                getPresenter().readCount();
                mTabCircleDynamic.setCurrentFocus(true);
                if(null==circleTrendListFragment) circleTrendListFragment = CircleTrendListFragment.getInstance(learn_id);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, circleTrendListFragment, false, false);
                break;
            case 2:
                mTabIm.setUnread(0);
                mTabIm.setCurrentFocus(true);
                if(null==chatFragment){
                    chatFragment = GroupChatFragment.newInstance(lcDetail, learn_id);
                }
                getFragmentManagerDelegate().switchFragment(R.id.home_frame,  chatFragment, false, false);
                break;
            case 3:
                mTabMaterial.setCurrentFocus(true);
                if(null==lcMaterialsFragment) lcMaterialsFragment = LCMaterialsFragment.newInstance(learn_id);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame,  lcMaterialsFragment, false, false);
                break;
        }

    }



    @OnClick({R.id.tab_home, R.id.tab_circle_dynamic, R.id.tab_im, R.id.tab_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                setSelect(0);
                break;
            case R.id.tab_circle_dynamic:
                setSelect(1);
                break;
            case R.id.tab_im:
                setSelect(2);
                break;
            case R.id.tab_material:
                setSelect(3);
                break;
        }
    }

    @Override
    public String setAppTitle(){
        return null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void setLCDetail(HttpLCDetail data) {
        lcDetail = data;
    }

    @Override
    public void readCircleCount() {
        if(null!= mTabCircleDynamic){
            mTabCircleDynamic.setUnread(0);
        }
    }

    @Override
    public void showCircleCount() {
        if(null!= mTabCircleDynamic){
            mTabCircleDynamic.getTvTabUnRead().setVisibility(View.VISIBLE);
        }

    }

    public void setNoRefresh(boolean isRefresh) {
        this.isNeedRefresh = isRefresh;
    }
}
