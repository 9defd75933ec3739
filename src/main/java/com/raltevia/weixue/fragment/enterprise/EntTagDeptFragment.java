/*
 * Lists an enterprise's general tags and departments and, on a tap, asks the host activity to show
 * the matching tag view: a tag by id with its name under a 通用/ prefix, or a department by id and
 * name. The host activity supplies the enterprise id, the service and the navigation through
 * EntTagDeptDelegate. The request is sent from onCreate, and its reply replaces the adapter with
 * one built from the loaded entity.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.EntTagDeptAdapter;
import com.raltevia.weixue.entity.enterprise.EntTagDeptDelegate;
import com.raltevia.weixue.entity.enterprise.EntTagDeptEntity;
import com.raltevia.weixue.entity.enterprise.EntTagsEntity;
import com.raltevia.weixue.entity.enterprise.MapDeptEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.ent_tag_dept_fragment_layout)
public class EntTagDeptFragment extends BaseFragment {
    /**
     * The host activity itself, cast in onCreate; the fragment works only inside an activity
     * implementing EntTagDeptDelegate, otherwise the cast throws ClassCastException.
     */
    EntTagDeptDelegate delegate;
    EntTagDeptAdapter adapter;
    /**
     * Null until the service reply arrives.
     */
    EntTagDeptEntity mEntity;
    @ViewInject(value = R.id.tag_ent_list)
    ListView taglistView;
    String entId;

    /**
     * initData sends the request before initView first runs, so the list first gets an adapter
     * over the still-null entity; the reply calls initView again with the data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = (EntTagDeptDelegate) getActivity();
        initData();
        initView();
    }

    private void initData() {
        TitleBarUtils.setLeftText("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(this, "标签");
        entId = delegate.getEntId();
        // The delegate's service is cast to EnterpriseService, so the host must return one.
        EnterpriseService entService = (EnterpriseService) delegate.getService();
        entService.getDeptAndTag(entId, new SplitSimpleServiceCallback<EntTagDeptEntity>() {
            @Override
            public void callOnUiThread(EntTagDeptEntity mEntity) {
                // The callback parameter shadows the field, hence the qualified assignment.
                EntTagDeptFragment.this.mEntity = mEntity;
                initView();
            }

        });
    }

    /**
     * Builds a new adapter and click listener on each call, so calling it again after the reply
     * swaps in the loaded data.
     */
    private void initView() {
        adapter = new EntTagDeptAdapter(mEntity, getActivity());
        taglistView.setAdapter(adapter);
        taglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tags and departments share one list, and anything that is not a Tag is taken to
                // be a Dept. A tag passes an empty department id and a department passes an empty
                // tag id.
                if (adapter.getItem(position) instanceof EntTagsEntity.Tag) {
                    EntTagsEntity.Tag t = (EntTagsEntity.Tag) adapter.getItem(position);
                    delegate.showTagFragment(t.getTag_id(), "", "通用/" + t.getTag_name());
                } else {
                    MapDeptEntity.Dept t = (MapDeptEntity.Dept) adapter.getItem(position);
                    delegate.showTagFragment("", t.getDept_id(), t.getDept_name());
                }
            }
        });
    }
}
