/*
 * Shows a list of HttpAssignMent items, each drawn by a UIOtherContentView that gets the item's
 * contents and comma-separated image string. The view hides itself when Pub.isListExists rejects
 * the data. The adapter is created once in initView and refilled by each setData call.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.other.HttpAssignMent;

import java.util.List;

public class UIOtherRecycleContentView extends LinearLayout {

    private ContentAdapter contentAdapter;

    public UIOtherRecycleContentView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIOtherRecycleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIOtherRecycleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UIOtherRecycleContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.view_other_recycle_content, this);
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        RecyclerViewUtils.initRecyclerView(recyclerView, context);
        contentAdapter = new ContentAdapter(R.layout.item_other_content_recycle_view);
        recyclerView.setAdapter(contentAdapter);
    }

    /**
     * When the data is rejected only the visibility changes, and the adapter keeps its previous
     * rows.
     */
    public void setData(List<HttpAssignMent> data) {
        if (Pub.isListExists(data)) {
            setVisibility(VISIBLE);
            contentAdapter.setNewData(data);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Inner class, so it holds a reference to this view; rows come from the
     * item_other_content_recycle_view layout.
     */
    class ContentAdapter extends BaseQuickAdapter<HttpAssignMent, BaseViewHolder> {

        public ContentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HttpAssignMent item) {
            UIOtherContentView otherContentView = helper.getView(R.id.view_content);
            otherContentView.setData(item.getContents(), item.getImage());
        }
    }
}
