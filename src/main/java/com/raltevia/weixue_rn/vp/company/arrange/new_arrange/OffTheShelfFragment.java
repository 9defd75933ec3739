/*
 * List fragment with its own layout that binds nothing into rows. newInstance builds a fresh
 * fragment and does not use its type or online_course arguments.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;

public class OffTheShelfFragment extends WxListFragment<Object, OffTheShelfView, OffTheShelfPresenter> {

    public static OffTheShelfFragment newInstance(String type, String online_course) {
        return new OffTheShelfFragment();
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_off_the_shelf;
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
