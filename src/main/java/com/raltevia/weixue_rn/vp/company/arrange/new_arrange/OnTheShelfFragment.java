/*
 * List fragment with its own layout that binds nothing into rows. newInstance builds a fresh
 * fragment and returns it without arguments, so the type and online_course values are not kept.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.os.Bundle;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;

public class OnTheShelfFragment extends WxListFragment<Object, OnTheShelfView, OnTheShelfPresenter> {

    public static OnTheShelfFragment newInstance(String type, String online_course) {
        OnTheShelfFragment fragment = new OnTheShelfFragment();
        Bundle bundle = new Bundle();
        return fragment;
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_on_the_shelf;
    }

    @Override
    protected void doConvert(ViewHolder holder, Object object, int position) {

    }

    @Override
    protected int setItemResoureId() {
        // The row layout id returned here is 0.
        return 0;
    }

}
