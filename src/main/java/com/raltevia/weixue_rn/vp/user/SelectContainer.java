/*
 * Tracks which HttpTags a multi-level picker has chosen, with the bottom adapter's list as the
 * store of selected tags. As each tag's ItemChangedListener it receives addItem and removeItem
 * from HttpTags.setChecked. It then updates the bottom list and, through setCount, refreshes the
 * confirm button, the level adapters and the listeners. checkSing gives single-select behaviour by
 * unchecking the held tags and replacing the list with one item. The bottom adapter and
 * setBottomRecyclerView must be set up before any tag reports a change, since the listener methods
 * use those fields without null checks.
 */
package com.raltevia.weixue_rn.vp.user;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.ArrayList;
import java.util.List;

public class SelectContainer implements HttpTags.ItemChangedListener {
    private int container_id;
    private int type;
    List<HttpTags> tags;

    List<HttpTags> mChildTagList;
    private EasyAdapter<HttpTags, ViewHolder> oneLevelAdapter;
    private EasyAdapter<HttpTags, ViewHolder> towLevelAdapter;
    private EasyAdapter<HttpTags, ViewHolder> thereLevelAdapter;
    private EasyAdapter<HttpTags, ViewHolder> bottomAdapter;
    private WxButton wxButton;
    private RecyclerView bottomRecyclerView;
    DataChangedListener mDataChangedListener;

    public void setDataChangedListener(DataChangedListener dataChangedListener) {
        mDataChangedListener = dataChangedListener;
    }

    public EasyAdapter<HttpTags, ViewHolder> getBottomAdapter(Context context) {
        if (null == bottomAdapter) {
            // Created once and reused; later calls ignore the context passed in.
            bottomAdapter = new EasyAdapter<HttpTags, ViewHolder>(context, R.layout.fragment_select_bottom_item) {

                @Override
                public void convert(ViewHolder holder, HttpTags model, int position) {
                    holder.setText(R.id.item_text, model.getName());
                    holder.setOnClickListener(R.id.item_remove, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag's own checked state is cleared, with its listener notified,
                            // before the bottom list drops the tag.
                            model.setChecked(false);
                            removeItemByBottom(model);
                        }
                    });
                }
            };
        }
        return bottomAdapter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<HttpTags> getTags() {
        return tags;
    }

    public void setTags(List<HttpTags> tags) {
        this.tags = tags;
    }

    public List<HttpTags> getChildTagList() {
        return mChildTagList;
    }

    public void setChildTagList(List<HttpTags> childTagList) {
        mChildTagList = childTagList;
    }

    public void setOneLevelAdapter(EasyAdapter<HttpTags, ViewHolder> oneLevelAdapter) {
        this.oneLevelAdapter = oneLevelAdapter;
    }

    public EasyAdapter<HttpTags, ViewHolder> getOneLevelAdapter() {
        return oneLevelAdapter;
    }

    public EasyAdapter<HttpTags, ViewHolder> getTowLevelAdapter() {
        return towLevelAdapter;
    }

    public void setTowLevelAdapter(EasyAdapter<HttpTags, ViewHolder> towLevelAdapter) {
        this.towLevelAdapter = towLevelAdapter;
    }

    public EasyAdapter<HttpTags, ViewHolder> getThereLevelAdapter() {
        return thereLevelAdapter;
    }

    public void setThereLevelAdapter(EasyAdapter<HttpTags, ViewHolder> thereLevelAdapter) {
        this.thereLevelAdapter = thereLevelAdapter;
    }

    public void setBottomAdapter(EasyAdapter<HttpTags, ViewHolder> bottomAdapter) {
        this.bottomAdapter = bottomAdapter;
    }

    public void setBottomRecyclerView(RecyclerView bottomRecyclerView) {
        this.bottomRecyclerView = bottomRecyclerView;
    }

    public void setWxButton(WxButton wxButton) {
        this.wxButton = wxButton;
    }

    /**
     * Only the three level lists are refreshed here, and any that are null are skipped.
     */
    public void notifyDataSetChanged() {
        if (oneLevelAdapter != null)
            oneLevelAdapter.notifyDataSetChanged();
        if (towLevelAdapter != null)
            towLevelAdapter.notifyDataSetChanged();
        if (thereLevelAdapter != null)
            thereLevelAdapter.notifyDataSetChanged();
    }

    private void setCount(int count) {
        if (wxButton != null) {
            // Example: 3 selected gives "确定(3)" and enables the button; 0 gives "确定" and disables
            // it.
            wxButton.setText(count > 0 ? String.format("确定(%s)", count) : "确定");
            wxButton.setEnabled(count > 0);
        }
        notifyDataSetChanged();
        if (null != mDataChangedListener) {
            mDataChangedListener.notifyDataChanged();
        }
    }

    @Override
    public void addItem(HttpTags item) {
        // contains uses HttpTags.equals, so another instance with the same tag_id is not added
        // twice, and indexOf then finds the existing entry to scroll to.
        if (!bottomAdapter.mListData.contains(item))
            bottomAdapter.add(item);
        int index = bottomAdapter.mListData.indexOf(item);
        bottomRecyclerView.smoothScrollToPosition(index);
        setCount(bottomAdapter.mListData.size());
        if (null != mUpdateListener) {
            mUpdateListener.updateCount();
        }
    }

    @Override
    public void removeItem(HttpTags item) {
        bottomAdapter.remove(item);
        setCount(bottomAdapter.mListData.size());
        if (null != mUpdateListener) {
            mUpdateListener.updateCount();
        }
    }

    @Override
    public void checkSing(HttpTags item) {
        // Each held tag is unchecked, then the chosen item is checked and the list is replaced by
        // that item alone.
        if (Pub.isListExists(bottomAdapter.getListData())) {
            for (HttpTags selectedItem : bottomAdapter.getListData()) {
                selectedItem.setChecked(false);
            }
        }
        List<HttpTags> listData = new ArrayList<>();
        item.setChecked(true);
        listData.add(item);
        bottomAdapter.putList(listData);
        if (null != mDataChangedListener) {
            mDataChangedListener.notifyDataChanged();
        }
    }

    public void removeItemByBottom(HttpTags item) {
        bottomAdapter.remove(item);
        setCount(bottomAdapter.mListData.size());
        if (null != mUpdateListener) {
            mUpdateListener.updateCount();
        }
    }

    /**
     * Reapplies setCount from the current size of the bottom list without changing the list.
     */
    public void notifyDataCount() {
        setCount(bottomAdapter.mListData.size());
    }

    /**
     * Returns the adapter's list, or null while no bottom adapter exists yet.
     */
    public List<HttpTags> getSelectTags() {
        if (null == bottomAdapter) {
            return null;
        }
        return bottomAdapter.getListData();
    }

    /**
     * Marks tags that are already selected as checked. Matching goes by tag_id through
     * HttpTags.equals, so freshly loaded instances are found. Each setChecked(true) also notifies
     * that tag's listener.
     */
    public void initTagListCheckStatus(List<HttpTags> tagList) {
        List<HttpTags> selectList = getSelectTags();
        if (Pub.isListExists(selectList) && Pub.isListExists(tagList)) {
            for (HttpTags tags : tagList) {
                if (selectList.contains(tags)) {
                    tags.setChecked(true);
                }
            }
        }
    }

    ItemUpdateListener mUpdateListener;

    public void setUpdateListener(ItemUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    public interface ItemUpdateListener {
        void updateCount();
    }

    public interface DataChangedListener {
        void notifyDataChanged();
    }

    /**
     * Returns this container, for passing to HttpTags.setItemChangedListener.
     */
    public HttpTags.ItemChangedListener getItemChangedListener() {
        return this;
    }
}
