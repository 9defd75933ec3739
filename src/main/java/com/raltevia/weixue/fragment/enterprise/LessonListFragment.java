/*
 * Lists enterprise lessons with three popup filters and loads further pages on scroll. init runs
 * initView, initData and initListener in that order. The first creates the shared request filter
 * and the three filter layouts built on it. The second builds the adapter, the empty view and the
 * dismiss listener, then issues the first request; the third wires up the buttons, popups and
 * scrolling. Every request goes through getLessons, which reads requestEntity; closing a popup
 * after a filter change refreshes the button labels and reloads, and reaching the last row while
 * pages remain asks for the next page.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.NearLessonAdapter;
import com.raltevia.weixue.definedview.schm.ServiceLessonAllClassificationLayout;
import com.raltevia.weixue.definedview.schm.ServiceLessonAllTypesLayout;
import com.raltevia.weixue.definedview.schm.ServiceLessonCompositeOrderLayout;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程
 *
 * */
public class LessonListFragment extends BaseEnterpriseFragment implements View.OnClickListener {

    private RadioGroup radioGroup;
    /**
     * These buttons open the category, type and order popups; setRadioButtonText also writes the
     * current filter into the first two.
     */
    private RadioButton allLessonClassificationRb,allLessonTypesRb,compositeOrderRb;
    private ServiceLessonAllClassificationLayout allClassificationLayout;
    private ServiceLessonAllTypesLayout allTypesLayout;
    private ServiceLessonCompositeOrderLayout compositeOrderLayout;
    /**
     * Backing list handed to the adapter; getLessons changes it in place and then notifies the
     * adapter.
     */
    private List<NearLessonEntity> lessonsEntity;
    private boolean isClear = false;
    private ListView listView;
    private NearLessonAdapter serviceLessonAdapter;
    /**
     * A single filter object shared with all three popup layouts and read by every getLessons
     * call; its change flag decides whether the next result replaces or extends the list.
     */
    private ServiceLessonRequestEntity requestEntity;
    /**
     * Set from each response and compared with currentPage by the scroll listener to decide
     * whether another page exists.
     */
    private int totalPage;
    private int currentPage;
    private PopupWindow.OnDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.service_lesson_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * The order is required: initData uses listView and requestEntity from initView, and
     * initListener attaches dismissListener and reads serviceLessonAdapter, both of which initData
     * creates.
     */
    private void init(){
        initView();
        initData();
        initListener();
    }

    private void initData() {
        lessonsEntity = new ArrayList<NearLessonEntity>();
        // getView is overridden only to attach a click listener to each row.
        serviceLessonAdapter = new NearLessonAdapter(getActivity(), lessonsEntity){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemview = super.getView(position, convertView, parent);
                itemview.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // The tap uses the position passed to this getView call, so it opens the
                          // entry at that index, sending the lesson id as a string together with
                          // its type.
                          NearLessonEntity lessonEntity = lessonsEntity.get(position);
                          StudyNavigation.gotoLessonDetail(getActivity(), lessonEntity.getLesson_id()+"" , lessonEntity.getType());
                      }
                  });
                return itemview;
            }
        };

        // Inflated without a parent and then added to the list's parent, because a ListView empty
        // view is only shown when it sits in the view hierarchy.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.near_lesson_empty, null);
        ((ViewGroup) listView.getParent()).addView(v);
        listView.setEmptyView(v);
        listView.setAdapter(serviceLessonAdapter);
        // The first request uses the filter exactly as initView created it.
        getLessons();
        dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only reloads when a popup changed the filter; closing without a change keeps the
                // current list and page.
                if(requestEntity.isChange()){
                    setRadioButtonText();
                    getLessons();
                }

                // Clears the checked button so none stays highlighted once its popup has closed.
                radioGroup.clearCheck();
            }
        };
    }

    private void initView() {
        addBackToolbar();
        TitleBarUtils.setTitle(this, "课程");//添加title文本
        TitleBarUtils.setRightIcon(R.drawable.search_icon_title, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEnterpriseDelegate().showSearchLesson();
            }
        });
        // Created before the filter layouts below, which all receive this same instance.
        requestEntity = new EnterpriseService.LessonFilter();
        listView = (ListView) findViewById(R.id.lv_lessons);
        allLessonClassificationRb = (RadioButton) findViewById(R.id.rb_lesson_choose);
        allLessonTypesRb = (RadioButton) findViewById(R.id.rb_time_choose);
        compositeOrderRb = (RadioButton) findViewById(R.id.rb_all_order);
        radioGroup = (RadioGroup) findViewById(R.id.rg_order);


        compositeOrderLayout = new ServiceLessonCompositeOrderLayout(getActivity(),requestEntity);
        allTypesLayout = new ServiceLessonAllTypesLayout(getActivity(),requestEntity);
        allClassificationLayout = new ServiceLessonAllClassificationLayout(getActivity(),requestEntity);
    }

    private void initListener(){
        allLessonClassificationRb.setOnClickListener(this);
        allLessonTypesRb.setOnClickListener(this);
        compositeOrderRb.setOnClickListener(this);
        allClassificationLayout.setOnDismissListener(dismissListener);
        allTypesLayout.setOnDismissListener(dismissListener);
        compositeOrderLayout.setOnDismissListener(dismissListener);
        // Paging is triggered when scrolling stops with the last row visible.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                int lastIndex = serviceLessonAdapter.getCount() - 1;
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == lastIndex) {
                    // 如果拉到最后
                    if(totalPage > currentPage){
                        // Asks for the next page: with currentPage 1 and totalPage 3, page_num
                        // becomes "2", and getLessons appends the result.
                        requestEntity.setPage_num(String.valueOf(currentPage + 1));
                        getLessons();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    private void getLessons() {
        getEnterpriseService().getLessonList(requestEntity,  new SplitSimpleServiceCallback<NearLessonsList>() {
            @Override
            public void callOnUiThread(NearLessonsList nearLesson) {
                if (nearLesson != null) {
                    // A changed filter means a new query, so the old rows are dropped before the
                    // new ones are added; otherwise the page is appended.
                    if(requestEntity.isChange()){
                        lessonsEntity.clear();
                    }

                    if(nearLesson.getLesson() != null){
                        lessonsEntity.addAll(nearLesson.getLesson());
                    }

                    // These stored counts drive onScrollStateChanged; with a total of 3 and page
                    // 3, no further request is made.
                    totalPage = Integer.valueOf(nearLesson.getTotal_page());
                    currentPage = Integer.valueOf(nearLesson.getPage_num());
                    serviceLessonAdapter.notifyDataSetChanged();
                    // Cleared after the result is applied, so later page requests under the same
                    // filter append rather than clear.
                    requestEntity.setChange(false);
                }
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rb_lesson_choose:
                allClassificationLayout.showAsBelow(allLessonClassificationRb, 0, 1);
                break;
            case R.id.rb_time_choose:
                allTypesLayout.showAsBelow(allLessonTypesRb, 0, 1);
                break;
            case R.id.rb_all_order:
                compositeOrderLayout.showAsBelow(compositeOrderRb, 0, 1);
                break;
        }
    }

    /**
     * The category button shows cat_name, or the default all-types string when it is empty.
     */
    private void setRadioButtonText(){
        String types = requestEntity.getCat_name();
        if (StringUtils.isEmpty(types)) {
            allLessonClassificationRb.setText(R.string.service_all_type);
        }else{
            allLessonClassificationRb.setText(types);
        }

        // "O", "S" and "V" map to the offline, live and video labels; any other non-empty value
        // leaves the button's text as it was.
        String type = requestEntity.getType();
        if (StringUtils.isEmpty(type)) {
            allLessonTypesRb.setText(R.string.service_all_type2);
        }else if(type.equals("O")){
            allLessonTypesRb.setText(R.string.rb_servicelesson_alltypes_offlinelesson);
        }else if(type.equals("S")){
            allLessonTypesRb.setText(R.string.rb_servicelesson_alltypes_livelesson);
        }else if(type.equals("V")){
            allLessonTypesRb.setText(R.string.rb_servicelesson_alltypes_videolesson);
        }
    }
}
