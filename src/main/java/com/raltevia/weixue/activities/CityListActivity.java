/*
 * Lets the user pick a city and hands it back to the caller as the CITY_NAME extra with RESULT_OK.
 * onCreate builds the views and listeners, then loads the city list asynchronously. When the list
 * arrives, the same NearLessonCityList feeds three views: a hot-city grid in a list header, a
 * per-province expandable list with every group kept open, and an autocomplete search box. Each of
 * the three pick paths ends in handleClickEvent, which writes the name into the shared
 * resultIntent and closes the screen.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.CityListAdapter;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.NearLessonCityList;
import com.raltevia.weixue.fragment.NearLessonDelegate;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择城市Activity
 */
@InjectedActivity
public class CityListActivity extends BaseActivity {

    /**
     * Extra key used for both directions: the caller's current city comes in under it, and the
     * chosen city goes back under it.
     */
    public static final String CITY_NAME = "cityName";
    private static final String TAG = "CityListFragment";
    /**
     * One result intent serves every exit. The close button returns it without a city when none
     * was picked.
     */
    private Intent resultIntent;
    /**
     * 服务
     */
    private NearServiceApi mServiceApi;

    /**
     * 数据实体
     */
    private NearLessonCityList mCityList;
    private CityListAdapter mCityListAdapter;
    private MyGridView hotCityGridView;
    private TextView currentLocationTV;
    private AutoCompleteTextView searchET;
    private View headView;
    /**
     * 实现自动补齐功能的集合
     */
    private List<String> cityArray = new ArrayList<>();
    private NearLessonDelegate delegate;
    private ArrayAdapter<String> autoCompletAdapter;
    private ExpandableListView cityExpandableLV;
    private LetterListView letterListView;
    private String currentCity;
    private String backCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list_layout);
        TitleBarUtils.showBackButton(this, false);
        TitleBarUtils.setLeftButton(this, R.drawable.nav_icon_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, resultIntent);
                CityListActivity.this.finish();
            }
        });
        if (getIntent() != null) {
            currentCity = getIntent().getStringExtra(CITY_NAME);
        }
        // Created before any listener can fire, because both the close button and handleClickEvent
        // pass it to setResult.
        resultIntent = new Intent();

        mServiceApi = new NearServiceApi(this);
        TitleBarUtils.setTitle(this, "选择城市");
        cityArray.clear();
        initView();
        initListener();
        loadCityList();

    }

    private void initView() {

        cityExpandableLV = findViewById(R.id.city_list_expandableLV);
        letterListView = findViewById(R.id.city_list_letter_listview);
        // The header holds the search box, the current location and the hot-city grid. It is
        // inflated without a parent and only attached to the list in initData, once data has
        // arrived.
        headView = LayoutInflater.from(this).inflate(R.layout.city_list_header, null);
        searchET = headView.findViewById(R.id.search_et);
        currentLocationTV = headView.findViewById(R.id.current_location_tv);
        hotCityGridView = headView.findViewById(R.id.hot_city_grid);

    }

    private void initListener() {


        cityExpandableLV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks keeps a tap from collapsing a province that expandeGroup
                // opened.
                return true;
            }
        });
        cityExpandableLV.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions index straight into mCityList. They match the adapter because both are
                // built from the same object in initData.
                backCity = mCityList.getProvince_list().get(groupPosition).getCity_list().get(childPosition).getName();
                handleClickEvent(backCity);
                return false;
            }
        });
        hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                backCity = mCityList.getHotCityList().get(position);
                handleClickEvent(backCity);
            }
        });
        searchET.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter filters as the user types, so position refers to the filtered list,
                // not to cityArray. Reading the item through the parent gives the right name.
                String item = (String) parent.getItemAtPosition(position);
                handleClickEvent(item);
            }
        });

    }

    private void handleClickEvent(String cityName) {
        setResult(RESULT_OK, resultIntent.putExtra(CITY_NAME, cityName));
        finish();
    }

    /**
     * Clears isChecked on every city except the one at the given province and city indices, whose
     * flag is left as it was. For example, (1, 0) unchecks everything but the first city of the
     * second province.
     */
    private void initChecked(int groupPosition, int childPosition) {
        for (int i = 0; i < mCityList.getProvince_list().size(); i++) {
            for (int j = 0; j < mCityList.getProvince_list().get(i).getCity_list().size(); j++) {
                if (i != groupPosition || j != childPosition) {
                    mCityList.getProvince_list().get(i).getCity_list().get(j).setIsChecked(false);
                }
            }
        }
    }

    private void loadCityList() {
        mServiceApi.getCityList(new SplitSimpleServiceCallback<NearLessonCityList>() {
            @Override
            public void callOnUiThread(NearLessonCityList cityList) {
                // A null result leaves the screen without a list. An exception thrown while
                // building the views is printed, and the remaining setup steps are skipped.
                if (cityList != null) {
                    try {
                        mCityList = cityList;
                        initData(mCityList);
                        expandeGroup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initData(NearLessonCityList cityList) {
        mCityListAdapter = new CityListAdapter(CityListActivity.this, cityList);
        currentLocationTV.setText(currentCity);
        hotCityGridView.setAdapter(new ArrayAdapter<>(CityListActivity.this, R.layout.hot_city_item, cityList.getHotCityList()));
        // The header is added before setAdapter, the order older ListView versions require.
        cityExpandableLV.addHeaderView(headView);
        cityExpandableLV.setAdapter(mCityListAdapter);

        initAutoCompleteData(cityList);

        // cityArray is filled just before this line. It holds the hot cities followed by every
        // province's cities in order, so a hot city that is also listed under a province appears
        // twice in the suggestions.
        autoCompletAdapter = new ArrayAdapter<>(this, R.layout.auto_complete_text_view_layout, R.id.city_tv, cityArray);
        searchET.setAdapter(autoCompletAdapter);
    }

    private void initAutoCompleteData(NearLessonCityList cityList) {
        cityArray.addAll(cityList.getHotCityList());
        for (int i = 0; i < cityList.getProvince_list().size(); i++) {
            for (int j = 0; j < cityList.getProvince_list().get(i).getCity_list().size(); j++) {
                cityArray.add(cityList.getProvince_list().get(i).getCity_list().get(j).getName());
            }
        }
    }

    private void expandeGroup() {
        // Opens every group the adapter reports. Together with the consuming group-click listener,
        // the list stays fully expanded.
        for (int i = 0; i < mCityListAdapter.getGroupCount(); i++) {
            cityExpandableLV.expandGroup(i);
        }
    }

}
