/*
 * Provides a titled block with an optional icon, an add button and a flow-laid RecyclerView of
 * course tags. initView inflates the layout, sets up the views, and builds an EasyAdapter that
 * draws each HttpTags as checked or unchecked and can show a remove icon. Tag clicks are passed on
 * to a SelectCourseTagView, which is cast from the BaseView given to setBaseView, so setBaseView
 * has to be called before any tag is tapped. Callers fill the list with setTagListData and switch
 * removal with setRemoveAble.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CourseTagLayout extends FrameLayout {

    /**
     * Rebinds every row so each remove icon follows the new flag.
     */
    public void setRemoveAble(boolean removeAble) {
        isRemoveAble = removeAble;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    boolean isRemoveAble = false;
    ImageView mIcon;
    WxTextView mTitleArea;
    private WxTextView mTitleAdd;
    LinearLayout mSearchMoreLayout;
    private EasyAdapter mAdapter;
    RecyclerView mRecycleView;
    private BaseView mBaseView;
    public CourseTagLayout(Context context) {
        super(context);
        initView(context);
    }

    public CourseTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public CourseTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context) {
        // The inflated layout must contain every id looked up below; the search-more row is
        // hidden, while the icon and add title are shown.
        inflate(context, R.layout.view_home_page_layout, this);
        mIcon = findViewById(R.id.icon);
        mTitleAdd = findViewById(R.id.title_add);
        mTitleArea = findViewById(R.id.title_area);
        mRecycleView = findViewById(R.id.recycle_View);
        mSearchMoreLayout = findViewById(R.id.search_more_layout);
        mSearchMoreLayout.setVisibility(View.GONE);
        mIcon.setVisibility(View.VISIBLE);
        // A left padding of 37dp leaves room beside the icon; showIcon switches between this value
        // and 10dp.
        mRecycleView.setPadding(UIUtil.dip2px(context ,37) ,UIUtil.dip2px(context , 11), 0, 0);
        RecyclerViewUtils.initFlowRecyclerView(mRecycleView, context);
        initAdapter(context);
        mRecycleView.setAdapter(mAdapter);
        mTitleAdd.setVisibility(VISIBLE);
    }
    private void initAdapter(Context context) {
        mAdapter = new EasyAdapter<HttpTags, ViewHolder>(context, R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, HttpTags model, int position) {
                // Holders are recycled, so the visibility and both listeners are set again on
                // every bind, for the model at this position.
                holder.setVisible(R.id.item_remove,isRemoveAble);
                holder.setOnClickListener(R.id.item_remove, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removal is passed to the base view, so setBaseView must have supplied a
                        // SelectCourseTagView or the cast fails here.
                        getBaseView().delectTag(model);
                    }
                });
                // Checked tags get the main colour with a main outline; the others get gray1 with
                // a gray outline.
                if(model.isChecked()) {
                    ((WxTextView) holder.getView(R.id.item_text)).setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    ((WxTextView) holder.getView(R.id.item_text)).setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
                }else{
                    ((WxTextView) holder.getView(R.id.item_text)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
                    ((WxTextView) holder.getView(R.id.item_text)).setBackType(BackType.OUT_GRAY1_INSIDE_WHITE);
                }
                ((WxTextView) holder.getView(R.id.item_text)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click only reports the toggle to the base view; the style then
                        // follows whatever checked state the model holds after that call, and
                        // notifyDataSetChanged redraws it.
                        if (model.isChecked()) {
                            getBaseView().removeTag(model);
                        }else{
                            getBaseView().addTag(model);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * For callers that change tag state outside a row click; it relies on the adapter built in
     * initView.
     */
    public void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public SelectCourseTagView getBaseView() {
        // The cast runs on every call, so a BaseView that does not implement SelectCourseTagView
        // fails at the first tag click, and if none was set this returns null.
        return (SelectCourseTagView) mBaseView;
    }

    public void setBaseView(BaseView BaseView) {
        this.mBaseView = BaseView;
    }

    public void setTitleArea(String title) {
        mTitleArea.setText(title);
    }
    public void setIcon(int id) {
        // Zero is treated as no resource, which leaves the current icon unchanged.
        if(id == 0) {
            return;
        }
        mIcon.setImageResource(id);
    }
    public void showIcon(boolean display) {
        // The padding mirrors initView: 37dp on the left with the icon, 10dp without, and 11dp on
        // top in both cases.
        if(display) {
            mRecycleView.setPadding(UIUtil.dip2px(getContext() ,37) ,UIUtil.dip2px(getContext() , 11), 0, 0);
            mIcon.setVisibility(VISIBLE);
        }else {
            mIcon.setVisibility(GONE);
            mRecycleView.setPadding(UIUtil.dip2px(getContext() ,10) ,UIUtil.dip2px(getContext() , 11), 0, 0);
        }
    }
    public void setTagListData(List<HttpTags> datas) {
        // A list that fails Pub.isListExists is ignored, so the previous tags stay shown instead
        // of being cleared.
        if(Pub.isListExists(datas)) {
            mAdapter.putList(datas);
            mAdapter.notifyDataSetChanged();
        }
    }
    public void setAddOnClickListener(OnClickListener onClickListener) {
        // The add title shown in initView does nothing when clicked until a listener is set here.
        mTitleAdd.setOnClickListener(onClickListener);
    }

    public void setTitleAddText(String keys) {
        mTitleAdd.setText(keys);
    }
}
