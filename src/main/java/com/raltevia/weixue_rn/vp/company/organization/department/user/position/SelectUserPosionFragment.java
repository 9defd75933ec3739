/*
 * Shows tags of one kind as rounded text chips in a flow layout and lets the user pick one. The
 * "type" argument set by newInstance chooses the title, and SelectUserPosionPresenter loads the
 * list. The current choice lives in the hosting activity, not here. Each bind asks that activity,
 * through SelectUserPosionDelegate, for the selected id. A tap hands the tag back to it, rebinds
 * the list and calls OnLeftMenuClick.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.position;

import android.os.Bundle;
import android.view.View;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.ChoosingPositionView;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SelectUserPosionFragment extends WxListFragment<HttpTags, ChoosingPositionView, SelectUserPosionPresenter> implements ChoosingPositionView {

    /**
     * 1代表行业标签 2代表岗位标签 3代表职务标签
     */
    private int     type;
    /**
     * Stores the kind under the key "type". getParamsFromBundle reads it back from the fragment
     * arguments, which Android keeps when it recreates the fragment.
     */
    public static SelectUserPosionFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        SelectUserPosionFragment fragment = new SelectUserPosionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type=getParamsInt("type");
    }

    @Override
    public SelectUserPosionPresenter createPresenter() {
        return new SelectUserPosionPresenter();
    }

    @Override
    protected int getLayoutResId(){
        return R.layout.listview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        // Any value other than 1 or 2, including 3, gets the job-title label.
        switch (type){
            case 1:
                return "行业标签";
            case 2:
                return "岗位标签";
            default:return "职务标签";
        }
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected int setItemResoureId(){
        return R.layout.just_round_textview;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpTags model, int i) {
        final WxTextView convertView = (WxTextView) holder.getConvertView();
        convertView.setText(model.getName());
        // Only the chip whose tag id equals the delegate's selected id gets the main-colour
        // outline; all others get the gray outline. For example, with selected id "7", only the
        // chip for tag "7" is highlighted.
        convertView.setBackType(Pub.equals(model.getTagId(),getParentView().getSelectId()) ? BackType.OUT_MAIN_INSIDE_WHITE : BackType.OUT_GRAY1_INSIDE_WHITE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentView().setSelelctPosion(model);
                // Rebinding every item is what moves the highlight, because doConvert reads the
                // selection from the delegate on each bind.
                adapter.notifyDataSetChanged();
                OnLeftMenuClick();
            }
        });
    }

    /**
     * The holding activity must implement SelectUserPosionDelegate, or this cast throws
     * ClassCastException on the first bind or tap.
     */
    private SelectUserPosionDelegate getParentView(){
        return (SelectUserPosionDelegate)getHoldingActivity();
    }
    @Override
    protected void initLayoutManger() {
        RecyclerViewUtils.initFlowRecyclerView(mRecyclerView,getContext());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Adds the gaps between chips after the base setup has run, so mRecyclerView already
        // exists here.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(getPx(20), getPx(10)));
    }

    @Override
    protected void init() {
        super.init();
        mRecyclerView.setPadding(getPx(40), getPx(20), getPx(40), getPx(20));

    }

    /**
     * Callback contract for the hosting activity: it stores the tapped tag and reports the id of
     * the stored one, or null when nothing is chosen.
     */
    public interface SelectUserPosionDelegate{
        void setSelelctPosion(HttpTags tag);
        String getSelectId();
    }


}
