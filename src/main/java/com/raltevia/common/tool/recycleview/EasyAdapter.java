/*
 * A RecyclerView adapter that inflates one layout for every row and leaves binding to the
 * subclass's convert. Rows come from the public list mListData: getItemCount reports its size, and
 * onBindViewHolder passes convert the element at the bound position. putList, addList, add, remove
 * and clearData change the list and then call notifyDataSetChanged, so the whole list redraws.
 * setListData changes the list without notifying, so a later notify call is needed before the view
 * shows the new rows.
 */
package com.raltevia.common.tool.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的RecyclerView适配器：子类在convert里绑定每条数据
 */
public abstract class EasyAdapter<M, VH extends ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected int mLayoutId;
    protected LayoutInflater mInflater;
    public List<M> mListData = new ArrayList<>();

    public EasyAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public abstract void convert(VH holder, M data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateDataViewHolder(parent, viewType);
        // A view type for which isEnabled returns false gets a disabled item view; by default
        // every type stays enabled.
        if (!isEnabled(viewType)) {
            holder.itemView.setEnabled(false);
        }
        return holder;
    }

    /**
     * 这类条目是否响应点击
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    /**
     * 创建条目，默认装载构造时给的布局
     */
    @SuppressWarnings("unchecked")
    public VH onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mLayoutId, parent, false);
        // The unchecked cast holds only while VH is the base ViewHolder. A subclass that declares
        // a narrower VH has to override this method, or a ClassCastException appears where the
        // holder is used as VH.
        return (VH) new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mListData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * 换成list的全部数据并刷新
     */
    public void putList(List<M> list) {
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾加上list并刷新
     */
    public void addList(List<M> list) {
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 换成list（不刷新）
     */
    public void setListData(List<M> list) {
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }
    }

    public List<M> getListData() {
        return mListData;
    }

    public M getItem(int position) {
        return mListData.get(position);
    }

    /**
     * @return 最后一条，没有数据时为null
     */
    public M getLastItem() {
        // With three items this returns index 2; with none it returns null instead of throwing.
        return mListData.isEmpty() ? null : mListData.get(mListData.size() - 1);
    }

    /**
     * @return 最后一条的位置，没有数据时为-1
     */
    public int getLastPosition() {
        // Size minus one, so an empty list gives -1 and three items give 2.
        return mListData.size() - 1;
    }

    public void add(M item) {
        mListData.add(item);
        notifyDataSetChanged();
    }

    public void remove(M item) {
        // Removes the first element equal to item; if none matches, the list is unchanged but the
        // refresh still happens.
        mListData.remove(item);
        notifyDataSetChanged();
    }

    public void clearData() {
        mListData.clear();
        notifyDataSetChanged();
    }
}
