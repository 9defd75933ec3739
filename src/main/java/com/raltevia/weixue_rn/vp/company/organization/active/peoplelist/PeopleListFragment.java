/*
 * Lists the contacts currently held in SelectUserActivity's bottom adapter, with a remove button
 * on each row. A removal calls the activity's checkModel and then reloads the rows from the bottom
 * adapter, so the activity's list stays the one source of truth. Going back also calls
 * openOrCloseImage(false) on the activity before the normal back handling.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.peoplelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;

/**
 * 已选人员列表：列出选人页底部已选的人，可逐个移除
 */
public class PeopleListFragment extends WxFragment<HttpContacts, BaseView<HttpContacts>, AppPresenter<BaseView<HttpContacts>>> {

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_normal;
    }

    @Override
    public String setAppTitle() {
        return "人员列表";
    }

    @Override
    protected void init() {
        super.init();
        // The cast only works when SelectUserActivity hosts this fragment; any other host throws
        // ClassCastException here.
        final SelectUserActivity host = (SelectUserActivity) getHoldingActivity();
        RecyclerView recyclerView = dom(R.id.wxrecyclerview);
        RecyclerViewUtils.initRecyclerView(recyclerView, getContext());
        EasyAdapter<HttpContacts, ViewHolder> adapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.fragment_select_bottom_search_item) {
            @Override
            public void convert(ViewHolder helper, final HttpContacts model, int position) {
                helper.setText(R.id.item_text, model.getFullname());
                helper.setOnClickListener(R.id.item_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle goes through the activity, and the rows are then re-read from
                        // its bottom adapter rather than edited here, so this list mirrors
                        // whatever checkModel left there.
                        host.checkModel(model);
                        putList(host.getBottomAdapter().getListData());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The first fill comes from the same bottom-adapter list that is used after each removal.
        adapter.putList(host.getBottomAdapter().getListData());
    }

    @Override
    public boolean onBackHandled() {
        ((SelectUserActivity) getHoldingActivity()).openOrCloseImage(false);
        return super.onBackHandled();
    }
}
