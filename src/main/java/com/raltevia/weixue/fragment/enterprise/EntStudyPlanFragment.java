/*
 * Lists an enterprise's study plans, appending one server page at a time as the user scrolls to
 * the bottom, and hands a tapped plan's id to the enterprise host to show its lessons.
 * onCreateView only inflates the layout and finds the list. onViewCreated then sets the title bar,
 * creates the service and adapter, requests page 1 and attaches the click listener.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.plan.EntStudyPlanAdapter;
import com.raltevia.weixue.entity.enterprise.EntStudyPlanEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EntStudyPlanFragment extends BaseEnterpriseFragment {
    private ListView listView;
    private EnterpriseService mService;
    /**
     * Holds every loaded plan in page order; the adapter draws from it and clicks index into it.
     */
    private List<EntStudyPlanEntity.Plan> plan;
    private EntStudyPlanAdapter mAdapter;
    private String ent_id;
    /**
     * Stays 0 until the first reply, so reaching the bottom before then only shows the end toast.
     */
    private int total_page;
    /**
     * Page last requested; the scroll listener raises it before each further request.
     */
    private int currentPage = 1;
    private String plan_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ent_study_plan_fragment, container, false);
        listView = (ListView) v.findViewById(R.id.ent_study_plan_listview);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // A row position maps straight to the plan list because the adapter was built on
                 // that list.
                 plan_id = plan.get(position).getPlan_id();
                 getEnterpriseDelegate().showLessonDetails(plan_id);
             }
         });
    }

    private void initData() {
        ent_id = getEnterpriseDelegate().getEnterpriseId();
        mService = new EnterpriseService(getActivity());
        plan = new ArrayList<>();
        mAdapter = new EntStudyPlanAdapter(getActivity(),plan);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int itemsLastIndex = mAdapter.getCount()-1;
                int lastIndex = itemsLastIndex;
                // Acts only when scrolling stops on the last row. Example: with total_page 3 and
                // currentPage 1, two bottom hits load pages 2 and 3, and a third only shows the
                // toast.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == lastIndex){
                    if(currentPage < total_page){
                        currentPage++;
                        loadData();
                    }else{
                        ToastUtils.show(getActivity(),"已经到底啦！");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        loadData();
        ViewUtils.setEmptyView(listView,"暂无学习计划");
    }

    /**
     * Requests currentPage and appends its plans, so earlier pages stay shown. total_page is
     * refreshed from every reply and must be a numeric string for Integer.parseInt; a null reply
     * only shows a failure toast and leaves the list and total_page as they were.
     */
    private void loadData(){
        mService.getStudyPlan(getActivity(), currentPage, ent_id, new SplitSimpleServiceCallback<EntStudyPlanEntity>() {

            @Override
            public void callOnUiThread(EntStudyPlanEntity entity) {
                if(entity !=null){
                    total_page = Integer.parseInt(entity.getTotal_page());
                    if(entity != null && entity.getPlan()!=null){
                        plan.addAll(entity.getPlan());
                    }else{
                        ToastUtils.show(getActivity(),"已经到底啦！");
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.show(getActivity(),"获取数据失败！");
                }
            }
        });
    }

    private void initView() {
        // The left text acts as a back button, handing the press to the host activity.
        TitleBarUtils.setLeftText("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(this, "学习计划");
    }
}
