/*
 * Holds the tag data for a TagFlowLayout and builds one view per item through getView; a null list
 * becomes an empty one. The list is kept by reference, so after changing it in place, call
 * notifyDataChanged to rebuild the attached layout.
 */
package com.raltevia.weixue_rn.wxui.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据：每项由 getView 生成一个标签
 */
public abstract class TagAdapter<T> {
    private List<T> datas;
    private TagFlowLayout flowLayout;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * 换数据并刷新标签
     */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    /**
     * Does nothing until TagFlowLayout.setAdapter has attached a layout.
     */
    public void notifyDataChanged() {
        if (flowLayout != null) {
            flowLayout.onChanged();
        }
    }

    void attach(TagFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }
}
