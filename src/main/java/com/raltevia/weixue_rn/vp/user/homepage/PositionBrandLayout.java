/*
 * Block that lays job-related tags out in a flow layout and reports a tapped tag to a BaseView as
 * event 2024, with the tag serialized to JSON. setPositionTags fills the list and shows the block
 * only when there are tags. setBaseView must be called before any tag is tapped, because the click
 * handler uses mBaseView directly. getTagListData builds a copy of a tag list with an extra
 * adjust-my-tags entry appended.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PositionBrandLayout extends FrameLayout {
    private EasyAdapter mAdapter;
    /**
     * Receiver of tag-click events, set through setBaseView.
     */
    private BaseView mBaseView;

    public PositionBrandLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PositionBrandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PositionBrandLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.view_home_page_layout, this);
        WxTextView title_area = findViewById(R.id.title_area);
        RecyclerView recycleView = findViewById(R.id.recycle_View);
        LinearLayout search_more_layout = findViewById(R.id.search_more_layout);
        LinearLayout top_layout = findViewById(R.id.top_layout);
        // The header and more link are hidden, so only the tag list shows; the title text is set
        // but stays invisible.
        top_layout.setVisibility(View.GONE);
        search_more_layout.setVisibility(View.GONE);
        title_area.setVisibility(View.GONE);
        title_area.setText("岗位相关");

        initAdapter(context);

        recycleView.setFocusable(false);
        recycleView.setPadding(UIUtil.dip2px(getContext(), 11), 0, UIUtil.dip2px(getContext(), 11), 0);
        RecyclerViewUtils.initFlowRecyclerView(recycleView, context);
        recycleView.setAdapter(mAdapter);
        setVisibility(GONE);
    }

    private void initAdapter(Context context) {
        mAdapter = new EasyAdapter<HttpTagList, ViewHolder>(context, R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, HttpTagList model, int position) {
                // The shared item layout has remove and borderless variants; only the plain text
                // label is used here.
                holder.<ImageView>getView(R.id.item_remove).setVisibility(GONE);
                holder.<WxTextView>getView(R.id.no_border_brand).setVisibility(GONE);
                holder.<WxTextView>getView(R.id.item_text).setVisibility(VISIBLE);
                // A tag without a name shows an empty label.
                holder.<WxTextView>getView(R.id.item_text).setText(Pub.isStringExists(model.getName()) ? model.getName() : "");
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores a tap that follows the previous one too quickly, so a double tap
                        // sends the event only once.
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        // The whole tag, including its id and type, goes to the receiver as JSON.
                        String json = new Gson().toJson(model);
                        mBaseView.event(2024, json);
                    }
                });


            }

        };
    }

    public void setPositionTags(List<HttpTagList> list) {
        // An empty list hides the whole block; the adapter is still refreshed so the list stays in
        // step.
        setVisibility(Pub.isListExists(list) ? View.VISIBLE : View.GONE);
        mAdapter.putList(list);
        mAdapter.notifyDataSetChanged();
    }

    public List<HttpTagList> getTagListData(List<HttpTagList> list) {

        List<HttpTagList> listTemp = new ArrayList<>();
        // An empty list returns an empty copy without the extra entry, so the adjust entry only
        // appears after real tags.
        if (Pub.isListExists(list)) {
            listTemp.addAll(list);
            // Synthetic entry with an empty id and type "100000", which sets it apart from real
            // tags; for three tags the result has four items, with this entry last.
            HttpTagList add_tag = new HttpTagList();
            add_tag.setName("+调整我的岗位标签");
            add_tag.setId("");
            add_tag.setType("100000");
            listTemp.add(add_tag);
        }
        return listTemp;
    }

    public BaseView getBaseView() {
        return mBaseView;
    }

    public void setBaseView(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }
}
