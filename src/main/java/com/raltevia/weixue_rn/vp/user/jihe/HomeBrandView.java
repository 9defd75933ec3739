/*
 * Shows brand names as tags in a flow-style RecyclerView held in a RelativeLayout. Every
 * constructor inflates the layout and sets up the recycler and adapter, so setBrandData can be
 * called right after the view is built. setBrandData hides the whole view when the brand list is
 * empty, stores the tag models and hands the brands to the adapter. Tapping a normal brand sends
 * event 3016 with the brand as JSON to the BaseView attached through setView.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpBrand;
import com.raltevia.weixue_rn.model.httpmodel.course.TagModel;

import java.util.List;

public class HomeBrandView extends RelativeLayout {
    public HomeBrandView(Context context) {
        super(context);
        this.initView(context);
    }

    public HomeBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public HomeBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.home_page_view_has_recycle, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        RecyclerViewUtils.initFlowRecyclerViewWithOutMax(mRecyclerView, context);
        // With focus and nested scrolling turned off, the list does not take focus or scroll on
        // its own inside a parent scroller.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        initAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
    }

    private RecyclerView mRecyclerView;
    private EasyAdapter mAdapter;
    /**
     * Second list from setBrandData, kept for the click handler.
     */
    private List<TagModel> mTagModels;

    private void initAdapter(final Context context){
        mAdapter = new EasyAdapter<HttpBrand, ViewHolder>(context,R.layout.view_home_brand_item) {
            @Override
            public void convert(ViewHolder helper, final HttpBrand model, int position) {
                ((TextView)helper.getView(R.id.brand)).setText(model.getName());
                ((TextView)helper.getView(R.id.brand)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.isAddBrand()){
                            new Gson().toJson(mTagModels);
                        }else {
                            // The event is sent only after a BaseView has been attached; otherwise
                            // the tap does nothing.
                            if (mView!=null) {
                                mView.event(3016, new Gson().toJson(model));
                            }
                        }
                    }
                });
            }
        };
    }

    public void setBrandData(List<HttpBrand> list,List<TagModel> list2) {
        // The view is hidden when Pub.isListExists rejects the list. The adapter still receives
        // the list either way.
        this.setVisibility(Pub.isListExists(list)?VISIBLE:GONE);
        mTagModels = list2;
        mAdapter.putList(list);
    }

    private BaseView mView;

    public BaseView getView() {
        return mView;
    }

    public void setView(BaseView view) {
        this.mView = view;
    }
}
