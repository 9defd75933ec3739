/*
 * Horizontal list of image strings shown through OtherLearnImageAdapter. Every constructor builds
 * the adapter, so setImageList can be called as soon as the view exists. A click on an item closes
 * the soft keyboard.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.adapter.OtherLearnImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class UILearnScrollImageView extends RecyclerView {
    private int maxSelect;
    /**
     * Starts empty so that the adapter has a list before any data arrives; setImageList replaces
     * it.
     */
    private List<String> imageList = new ArrayList<>();

    private OtherLearnImageAdapter mImageAdapter;

    public UILearnScrollImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public UILearnScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UILearnScrollImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Hands the same list to the adapter, so the field and the adapter's data refer to one list.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
        mImageAdapter.setNewData(imageList);
    }

    private void initView(Context context, AttributeSet attrs) {
        initTypeArray(context, attrs);
        initRecycleViewImage();
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
    }

    private void initRecycleViewImage() {
        RecyclerViewUtils.initRecyclerView(this, getContext(), LinearLayoutManager.HORIZONTAL);
        mImageAdapter = new OtherLearnImageAdapter(R.layout.item_image_view_learn);
        // Keeps this list from sending nested scroll events to a scrolling parent.
        setNestedScrollingEnabled(false);
        mImageAdapter.setNewData(imageList);
        setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyBoardUtils.closeKeybord(getContext());
                adapter.getItemViewType(position);
                adapter.getItemCount();
            }
        });
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    public OtherLearnImageAdapter getmAdapter() {
        return mImageAdapter;
    }
}
