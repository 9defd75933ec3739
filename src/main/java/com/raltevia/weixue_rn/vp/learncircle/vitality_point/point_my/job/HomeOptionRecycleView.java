/*
 * A LinearLayout that inflates a layout holding one RecyclerView and shows a horizontal row of
 * option labels in it. Each constructor calls initView, which inflates the layout, finds the
 * RecyclerView and builds an adapter with no items. Callers then supply items through setNewData.
 * Only HttpTaskTypeEnum items get text: their option string is written into the row's text view.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class HomeOptionRecycleView<T> extends LinearLayout {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<T, BaseViewHolder> adapterSub;
    /**
     * Item layout id, read once when the adapter is created in initOptionRecycleView. Changing it
     * afterwards does not affect an adapter that already exists.
     */
    private int mItemOptionId=R.layout.item_home_party_task_option;

    public HomeOptionRecycleView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeOptionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeOptionRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.view_home_option, this);
        recyclerView = findViewById(R.id.recycle_view);
        // Passing null makes the view start empty, because BaseQuickAdapter treats a null list as
        // an empty one.
        initOptionRecycleView(null);
    }
    /**
     * A second call replaces both the layout manager and the adapter, so an adapter obtained
     * earlier from getAdatper no longer drives the list.
     */
    public void initOptionRecycleView(List<T> list) {
        // reverseLayout is true, so the first item sits at the right end of the row and later
        // items extend to the left.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
        recyclerView.setLayoutManager(manager);
        RecyclerViewUtils.setNestedScrollFalse(recyclerView);
        adapterSub = new BaseQuickAdapter<T, BaseViewHolder>(mItemOptionId) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                WxTextView wxTextView = helper.getView(R.id.wx_text);
                if(item instanceof HttpTaskTypeEnum){
                    wxTextView.setText(((HttpTaskTypeEnum)item).getOption());
                }
            }

        };
        recyclerView.setAdapter(adapterSub);
        adapterSub.setNewData(list);
    }



    /**
     * Replaces the current adapter's items. The adapter always exists here, since every
     * constructor runs initView.
     */
    public void setNewData(List<T> data){
        adapterSub.setNewData(data);
    }
    /**
     * Returns the adapter as a raw type, so the item type T is not carried to the caller.
     */
    public BaseQuickAdapter getAdatper(){
        return adapterSub;
    }
}
