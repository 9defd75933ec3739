/*
 * Runs a search screen that sends the typed text either to a lesson-list query or to a
 * service-account search, and shows the results in one ListView by swapping between two adapters.
 * The spinner's position sets an AtomicBoolean flag, and the keyboard's search action reads it to
 * choose the request. Each response callback checks the flag again before touching the list, so
 * results that come back after the user has switched modes are ignored. init() must find the views
 * before initData() runs, because initData() uses listView and mSearchSpinner.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.NearLessonAdapter;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.entity.enterprise.Serv;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SearchLessonFragment extends BaseEnterpriseFragment {
    private EditText searchEditText;
    private ListView listView;
    private NearLessonAdapter serviceLessonAdapter;
    private ServiceAccountAdapter mServiceAccountAdapter;

    private Spinner mSearchSpinner;
    /**
     * True while any spinner entry other than the first is selected; read both when a search is
     * sent and inside each response callback.
     */
    private final AtomicBoolean mSelectSearchService = new AtomicBoolean(false);

    /**
     * Set from the page fields of each non-null lesson response.
     */
    private int totalPage, currentPage;
    /**
     * Reused for every lesson search; only its keyword is set here, so its other fields keep their
     * initial values.
     */
    private ServiceLessonRequestEntity requestEntity;
    /**
     * Passed to the lesson adapter once, then cleared and refilled in place on each lesson
     * response.
     */
    private List<NearLessonEntity> lessonsEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ent_search_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Order matters: views are looked up first, adapters and the spinner are wired to them next,
     * and the search listener is added last.
     */
    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        addBackToolbar();
        TitleBarUtils.setTitle(this, "搜索");
        searchEditText = (EditText) findViewById(R.id.search_et);
        listView = (ListView) findViewById(R.id.lv_lessons);
        mSearchSpinner = (Spinner) findViewById(R.id.ent_search_spinner);
    }

    private void initData() {
        mServiceAccountAdapter = new ServiceAccountAdapter();
        requestEntity = new ServiceLessonRequestEntity();
        lessonsEntity = new ArrayList<>();
        // The lesson adapter is installed first, which matches spinner position 0 (lesson mode).
        serviceLessonAdapter = new NearLessonAdapter(getActivity(), lessonsEntity);
        listView.setAdapter(serviceLessonAdapter);
        final ArrayAdapter<String> mSearchAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_text, new String[]{"课程", "服务号"});
        mSearchAdapter.setDropDownViewResource(R.layout.simple_text);
        mSearchSpinner.setAdapter(mSearchAdapter);
        mSearchSpinner.setSelection(0);
        // Position 0 selects lesson search; every other position selects service-account search,
        // and the hint changes to match.
        mSearchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mSelectSearchService.set(false);
                    searchEditText.setHint("请输入课程名");
                } else {
                    searchEditText.setHint("请输入服务号");
                    mSelectSearchService.set(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initListener() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and runs a query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (keyboard.isActive()) {
                        keyboard.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                    // The keyword goes on the shared request for lesson search; searchService()
                    // reads the text field directly instead.
                    requestEntity.setKeyword(searchEditText.getText().toString());
                    LogUtil.log("debug", "onEditorAction");
                    search();
                }
                // Returning true marks every editor action as handled, including actions other
                // than search.
                return true;
            }
        });
    }


    private void search() {
        if (mSelectSearchService.get()) {
            searchService();
        } else {
            getLessons();
        }
    }

    private void getLessons() {
        getEnterpriseService().getLessonList(requestEntity, new SplitSimpleServiceCallback<NearLessonsList>() {
            @Override
            public void callOnUiThread(NearLessonsList response) {
                // A null response empties the lesson rows; the adapter is not switched, so this is
                // visible only while lessons are shown.
                if (response == null) {
                    lessonsEntity.clear();
                    serviceLessonAdapter.notifyDataSetChanged();
                    return;
                }
                // If the user switched to service-account mode while this request was pending, the
                // response is dropped; a null lesson list also leaves the current rows unchanged.
                if (mSelectSearchService.get() == false && response.getLesson() != null) {
                    lessonsEntity.clear();
                    lessonsEntity.addAll(response.getLesson());
                    // Both page values arrive as strings; a non-numeric value throws
                    // NumberFormatException here on the UI thread.
                    totalPage = Integer.valueOf(response.getTotal_page());
                    currentPage = Integer.valueOf(response.getPage_num());

                    serviceLessonAdapter.notifyDataSetChanged();
                    // Restores the lesson adapter if service-account results were being shown.
                    if (!(listView.getAdapter() instanceof NearLessonAdapter)) {
                        listView.setAdapter(serviceLessonAdapter);
                    }
                }
            }
        });
    }



    private void searchService() {
        // String.valueOf turns the field's Editable into the text sent as the search name.
        String searchName = String.valueOf(searchEditText.getText());
        getEnterpriseService().searchService(searchName, new SplitSimpleServiceCallback<List<Serv>>() {

            @Override
            public void callOnUiThread(List<Serv> response) {
                // A null response clears the service-account adapter's data without switching
                // adapters.
                if (response == null) {
                    mServiceAccountAdapter.getData().clear();
                    mServiceAccountAdapter.notifyDataSetChanged();
                    return;
                }
                // Results arriving after the user switched back to lesson mode are ignored.
                if (mSelectSearchService.get()) {
                    mServiceAccountAdapter.replaceAll(response);
                    if (!(listView.getAdapter() instanceof ServiceAccountAdapter)) {
                        listView.setAdapter(mServiceAccountAdapter);
                    }
                }
            }
        });
    }

    /**
     * Holds the logo, title and subtitle views of one service-account row so they are looked up
     * once per inflated row.
     */
    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        public final ImageView photo;
        public final TextView title;
        public final TextView subTitle;

        private ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.club_pic_img);
            title = (TextView) itemView.findViewById(R.id.club_name_text);
            subTitle = (TextView) itemView.findViewById(R.id.club_people_count_text);
        }
    }

    /**
     * Lists Serv results; tapping a row opens ServiceInfoActivity for that service.
     */
    public static class ServiceAccountAdapter extends BaseListAdapter<Serv, ViewHolder> {

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_service_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(final ViewHolder holder, int position) {
            final Serv club = getItem(position);
            holder.title.setText(club.getServ_name());
            holder.subTitle.setText(club.getName());
            // The logo falls back to the noface_80 drawable; the adapter's class name is passed as
            // the first argument.
            ImageLoader2.loadImage(getClass().getName(), club.getLogo(), holder.photo, true, R.drawable.noface_80);


            // The listener is reset on every bind, so a reused row opens the service bound at that
            // moment, captured as the final club.
            holder.getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ServiceInfoActivity.class);
                    intent.putExtra("SERVICE_ID", club.getServ_id());
                    intent.putExtra("from_enterprise", true);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
