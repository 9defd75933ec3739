/*
 * Composite view for a task's details: a text block above a list of images. Every constructor goes
 * through initView, which inflates the layout into this RelativeLayout and attaches an
 * ImageAdapter to its RecyclerView. The view shows nothing until setData is called, which fills
 * both parts.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ImageLoadHelp;
import com.raltevia.weixue_rn.model.common.Config;

import java.util.Arrays;
import java.util.List;

public class UIPointDetailView extends RelativeLayout {

    private TextView tvContent;
    private ImageAdapter imageAdapter;

    public UIPointDetailView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIPointDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIPointDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.view_point_task_detail, this);
        tvContent = findViewById(R.id.tv_content);
        RecyclerView recyclerView = findViewById(R.id.rv);
        RecyclerViewUtils.initRecyclerView(recyclerView, getContext());
        imageAdapter = new ImageAdapter(R.layout.item_point_task_detail);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Sets a fixed description and two copies of the current user's avatar URL. It must be called
     * after construction, because it relies on tvContent and imageAdapter, which initView assigns.
     */
    public void setData() {
        tvContent.setText("今天有一个特别的活动，神秘的任务需要10名小伙伴帮助，与销售部，设计部小伙伴配合完成的工作");
        List<String> list = Arrays.asList(Config.getUser().getAvatar(), Config.getUser().getAvatar());
        imageAdapter.setNewData(list);
    }

    /**
     * Non-static inner adapter whose items are image URL strings; initView uses only its layout-id
     * constructor, starting with no data.
     */
    class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public ImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        public ImageAdapter(List<String> data) {
            super(data);
        }

        public ImageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Loads each URL into the iv view of its row through ImageLoadHelp.
            ImageView ivAvatar = helper.getView(R.id.iv);
            ImageLoadHelp.showImage(item, ivAvatar);
        }
    }
}
