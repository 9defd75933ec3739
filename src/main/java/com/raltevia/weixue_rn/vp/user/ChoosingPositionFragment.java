/*
 * Lists one level of selectable tags inside a multi-step picker hosted by an activity that
 * implements SelectView. The type and container_id arguments pick the title, the kind of tag
 * requested and the SelectContainer that holds shared state. That state covers the list adapter,
 * the horizontal strip of chosen tags, the bottom button and cached tags. Tapping a tag with
 * children pushes a SelectPostFragment for the child list, while tapping a leaf toggles its check.
 * The bottom button either saves through PositionTagActivity or removes all fragments.
 */
package com.raltevia.weixue_rn.vp.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.tag.PositionTagActivity;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ChoosingPositionFragment extends WxListFragment<HttpTags, ChoosingPositionView, ChoosingPositionPresenter> implements ChoosingPositionView {

    /**
     * container_id must match an id the host SelectView knows, because every container lookup here
     * casts the activity and fetches by that id.
     */
    public static ChoosingPositionFragment newInstance(int type,int container_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("container_id", container_id);
        ChoosingPositionFragment collectionStudentFragment = new ChoosingPositionFragment();
        collectionStudentFragment.setArguments(bundle);
        return collectionStudentFragment;
    }

    @Override
    protected View setHeadView() {
        return null;
    }
    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_choosing_position_item;
    }
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
        container_id = getParamsInt("container_id");
    }

    private int type;
    private int container_id;

    @BindView(R.id.bottom_recycler)
    RecyclerView bottomRecycler;
    @BindView(R.id.bottom_recycler_layout)
    View recyclerLayout;
    @BindView(R.id.bottom_button)
    WxButton mWxButton;

    @Override
    public String setAppTitle() {
        // The values mirror ChoosingPositionPresenter's TYPE_ constants. Any other value, such as
        // 0, falls through to the default title.
        switch (type) {
            case 1:
                return "行业标签";
            case 2:
                return "岗位标签";
            case 3:
                return "职务标签";
            case 4:
                // Type 4 hides the chosen-tag strip as a side effect of the title lookup, so
                // recyclerLayout must already be bound when this runs.
                recyclerLayout.setVisibility(View.GONE);
                return "课程类型";
        }
        return "职务标签";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.addstudentfragment_layout;
    }

    @Override
    public ChoosingPositionPresenter createPresenter() {
        return new ChoosingPositionPresenter();
    }

    @Override
    protected void init() {
        super.init();
        // The container receives this page's adapter before the bottom strip is set up.
        getContainer().setOneLevelAdapter(adapter);
        initBottomAdapter();
    }

    @OnClick(R.id.bottom_button)
    void closeAll(View view) {
        Activity activity = getHoldingActivity();
        // Inside PositionTagActivity the picked tags are saved. In any other host, all fragments
        // are removed through the delegate.
        if(activity instanceof PositionTagActivity){
            PositionTagActivity positionTagActivity = (PositionTagActivity)activity;
            positionTagActivity.saveTags();
        }else{
            getFragmentManagerDelegate().removeAllFragment(false);
        }
    }

    private EasyAdapter<HttpTags, ViewHolder> bottomAdapter;
    private void initBottomAdapter(){
        RecyclerViewUtils.initHorizotalRecyclerView(bottomRecycler, getContext());
        // The adapter is obtained from the container. The recycler, the adapter and the button are
        // then all handed back to the container for later updates.
        bottomAdapter = getContainer().getBottomAdapter(getContext());
        bottomRecycler.setAdapter(bottomAdapter);
        getContainer().setBottomRecyclerView(bottomRecycler);
        getContainer().setBottomAdapter(bottomAdapter);
        getContainer().setWxButton(mWxButton);
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpTags model, int position) {
        holder.setText(R.id.classify_name, model.getName());
        holder.getConvertView().setBackgroundColor(model.getBackgroundColor(getContext()));
        holder.setTextColor(R.id.classify_name, model.getTextColor(getContext()));
        // Each bind re-attaches the container's listener, so a recycled holder reports changes for
        // the tag it currently shows.
        model.setItemChangedListener(getContainer().getItemChangedListener());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is true only for types 1 and 3; for example, type 2 or type 4 passes
                // false.
                model.setParentInChlid(type != 4 && type != 2);
                if (model.hashChlid()) {
                    ((SelectView)getHoldingActivity()).getConttainer(container_id).setChildTagList(model.getChildren());
                    // The child list is stored in the container before the next page is pushed.
                    getContainer().notifyDataSetChanged();
                    addFragment(SelectPostFragment.newInstance(type, container_id));
                } else {
                    model.checked();
                }
            }
        });
    }

    /**
     * Throws ClassCastException when the host activity is not a SelectView, whereas the
     * presenter's version returns null instead.
     */
    private SelectContainer getContainer() {
        return ((SelectView)getHoldingActivity()).getConttainer(container_id);
    }
}
