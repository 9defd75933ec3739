/*
 * Shows the enterprise's activities as a list inside a pull-to-refresh view. It uses
 * annotation-driven layout and view injection, and onCreate calls init, which uses the injected
 * list and pull view, so they must already be set by then. Loading asks the enterprise service for
 * the next page and appends the results. Pulling down resets the page counter and the list, then
 * loads again. Tapping a row opens ActivityDetailFragment, and an OK result with a position and a
 * join status updates that row in place.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.ActivityListAdapter;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.PullToRefreshView.OnFooterRefreshListener;
import com.raltevia.weixue.definedview.PullToRefreshView.OnHeaderRefreshListener;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.enterprise.ActivityListEntity;
import com.raltevia.weixue.entity.enterprise.ActivityListEntity.ActivityList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(layout = R.layout.ent_active_list)
public class EntActivityFragment extends BaseEnterpriseFragment implements OnFooterRefreshListener, OnHeaderRefreshListener {
    @ViewInject(id = R.id.ent_active_lv)
    private MyListView activeLv;
    @ViewInject(id = R.id.ent_active_list_pull)
    private PullToRefreshView pullToRefreshView;
    private EmptyDataView emptyDataView;
    private ActivityListAdapter adapter;
    private List<ActivityList> activityLists;
    public final int REQUEST_CODE = 1000;
    public final int REQUEST_CODE_ADD = 1001;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Order matters: initData creates the list and adapter that the item listener in
        // initListener reads.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        activeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The header divider sits at list position 0, so adapter rows start at 1; tapping
                // position 1 opens activityLists index 0.
                bundle.putString("ACTIVITY_ID", activityLists.get(position - 1).getActivity_id());
                getEnterpriseDelegate().showFragment(ActivityDetailFragment.class, bundle);
            }
        });
    }

    private String ent_id;

    private void initData() {
        ent_id = getEnterpriseDelegate().getEnterpriseId();
        activityLists = new ArrayList<>();
        emptyDataView = new EmptyDataView(this);
        adapter = new ActivityListAdapter(activityLists, getActivity());
        ViewUtils.addHeaderDivider(activeLv, R.layout.list_view_divider_header);
        activeLv.setAdapter(adapter);

        loadData();
    }
    /**
     * Pre-incremented on each load, so the first request asks for page 1, and after a reload
     * (reset to 0) it asks for page 1 again.
     */
    private int page_num = 0;
    private void loadData() {
        getEnterpriseService().getActivityList(getEnterpriseDelegate().getEnterpriseId(), ++page_num, new SplitSimpleServiceCallback<ActivityListEntity>() {
            @Override
            public void callOnUiThread(ActivityListEntity result) {
                // Results are appended. A null result or a null activity list leaves the data
                // untouched; the header refresh indicator is always completed.
                if (result != null && result.getActivity() != null) {
                    activityLists.addAll(result.getActivity());
                    adapter.notifyDataSetChanged();
                }
                pullToRefreshView.onHeaderRefreshComplete(true);
            }
        });
    }

    private void initView() {
        addBackToolbar();
        TitleBarUtils.setTitle(this, "活动列表");
        TitleBarUtils.setRightIcon(R.drawable.top_add, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen is opened directly through the delegate, without a request code.
                getEnterpriseDelegate().showFragment(new EntAddActivityFragment());
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The footer is removed before the list is cleared and refetched.
        pullToRefreshView.removeFooterView();
        reload();
    }

    private void reload() {
        page_num = 0;
        activityLists.clear();
        // The list is emptied on screen right away, before the new page arrives.
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            Post post = (Post) data.getSerializableExtra("post");
            int position = data.getIntExtra("position", -1);
            String join_status = data.getStringExtra("join_status");
            // Position defaults to -1, so a result without a position, or without a join status,
            // changes nothing.
            if(position != -1  && join_status != null){
                adapter.getItem(position).setJoin_status(join_status);
                adapter.notifyDataSetChanged();
            }



        }
    }
}
