/*
 * Shows a flow-wrapped row of tag chips, each labelled with the tag name and its course count. A
 * tap marks only that chip as selected, reposts the list to the adapter and sends event 2055 with
 * the tapped tag as JSON to the attached BaseView. Taps do nothing until setBaseView supplies one.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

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

public class TopRecycleBrandView extends FrameLayout {
    RecyclerView brandRecycle;
    protected EasyAdapter mAdapter;
    private BaseView mBaseView;

    public TopRecycleBrandView(Context context) {
        super(context);
        initView(context);
    }

    public TopRecycleBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopRecycleBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        inflate(context, R.layout.fragment_line_base_brand_course_list_head, this);
        // The adapter is created before the RecyclerView is looked up, so setAdapter below never
        // receives null.
        initAdapter();
        brandRecycle = findViewById(R.id.brand_recycle);
        brandRecycle.setFocusable(false);
        brandRecycle.setAdapter(mAdapter);
        RecyclerViewUtils.initFlowRecyclerView(brandRecycle, getContext());
    }

    private void initAdapter(){
        mAdapter = new EasyAdapter<HttpTagList, ViewHolder>(getContext(), R.layout.fragment_line_base_brand_head_item) {
            @Override
            public void convert(ViewHolder holder, HttpTagList model, int position) {
                WxTextView itemView = (WxTextView) holder.getView(R.id.brand_text);
                itemView.setSelected(model.isSelect());
                ((WxTextView) holder.getView(R.id.brand_text)).setText(String.format("%s(%s)", model.getName(), Pub.getInt(model.getCourse_num())));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mBaseView != null){
                            // position is the one captured when this row was bound. The select
                            // flags are changed before the event is sent, so a listener that calls
                            // getCurrentTagList already sees the new selection.
                            mAdapter.putList(reChangeData(mAdapter.getListData(), position));
                            mBaseView.event(2055 , new Gson().toJson(model));
                        }
                    }
                });
            }
        };
    }

    public void setBrandListData(List<HttpTagList> tagList) {
        // A null or empty list hides the whole header while still being passed to the adapter.
        setVisibility(Pub.isListExists(tagList) ? VISIBLE : GONE);
        mAdapter.putList(tagList);
    }

    public List<HttpTagList> getCurrentTagList(){
        if (mAdapter != null){
            return mAdapter.getListData();
        }
        return new ArrayList<>();
    }

    /**
     * Changes the select flag on the same tag objects and returns them in a new list. For example,
     * with three tags and position 1, tags 0 and 2 end up unselected and tag 1 selected, whatever
     * their flags were before.
     */
    private List<HttpTagList> reChangeData(List<HttpTagList> datas, int position){
        List<HttpTagList> newData = new ArrayList<>();
        for (int i=0;i<datas.size();i++){
            HttpTagList data = datas.get(i);
            data.setSelect(false);
            if(i == position){
                data.setSelect(true);
            }
            newData.add(data);
        }
        return newData;
    }

    public BaseView getBaseView() {
        return mBaseView;
    }

    public void setBaseView(BaseView baseView) {
        mBaseView = baseView;
    }
}
