/*
 * Lets the user pick a city and returns it as a RESULT_OK extra under KEY_SELECTED_CITY. The
 * screen shows the city passed in, a grid of popular cities and a list of provinces. Tapping a
 * province fills a second list with its cities. The grid and province list are filled only once
 * the city list arrives from the service. Every way of picking ends in selectCity, which ignores
 * empty names and otherwise sets the result and finishes.
 */
package com.raltevia.weixue.activities.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.NearLessonCityList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换地址<br />
 * 使用时，传递extras，包含name为{@link #KEY_SELECTED_CITY}，值为当前选中的城市<br />
 * 返回时，result传递extras，包含name为{@link #KEY_SELECTED_CITY}，值为选择的城市
 */
@InjectedActivity
@ContentLayout(R.layout.activity_nearlesson_changearea)
public class NearLessonChangeAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The same key carries the current city in and the chosen city back out.
     */
    public static final String KEY_SELECTED_CITY = "city";

    @ViewInject(id = R.id.nearlesson_currentlocation_hotcities_gv)
    private GridView mHotCityGrid;
    @ViewInject(id = R.id.nearlesson_currentlocation_provicename_lv)
    private ListView mProviceList;
    @ViewInject(id = R.id.nearlesson_currentlocation_cityname_lv)
    private ListView mCityList;
    @ViewInject(id = R.id.nearlesson_current_city_text)
    private TextView mCityText; // 当前定位城市
    private NearServiceApi mServiceApi;

    private ArrayAdapter<String> mCityAdapter;

    /**
     * Null until the service callback stores it; province taps before then do nothing.
     */
    private NearLessonCityList mLessonCityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceApi = new NearServiceApi(this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        TitleBarUtils.setBackButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackLa();
            }
        });
        TitleBarUtils.setTitle(this, "地区");

        // Starts empty and is refilled with the chosen province's cities on each province tap.
        mCityAdapter = new ArrayAdapter<String>(this, R.layout.near_lesson_city_item, new ArrayList<String>());
        mCityList.setAdapter(mCityAdapter);

        // Tapping the current-city text returns that city unchanged; selectCity does nothing if
        // the text is empty.
        mCityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity(mCityText.getText().toString());
            }
        });

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KEY_SELECTED_CITY)) {
            mCityText.setText(bundle.getString(KEY_SELECTED_CITY));
        }
        mCityList.setOnItemClickListener(this);
        mProviceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mProviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mProviceList.setSelection(position);
                if (mLessonCityList == null) {
                    return;
                }

                // The position indexes getProvince_list directly, because ProviceAdapter shows
                // that list in the same order.
                NearLessonCityList.Province province = mLessonCityList.getProvince_list().get(position);

                List<String> cities = new ArrayList<String>();
                List<NearLessonCityList.City> cList = province.getCity_list();
                // A province without cities is returned as the chosen city itself and the screen
                // closes at once; for example, a province with a null or empty city list finishes
                // with the province name.
                if (cList == null || cList.isEmpty()) {
                    selectCity(province.name);
                } else {
                    for (NearLessonCityList.City c : province.getCity_list()) {
                        cities.add(c.name);
                    }
                    // Clearing first replaces the previous province's cities instead of adding to
                    // them.
                    mCityAdapter.clear();
                    mCityAdapter.addAll(cities);
                    mCityAdapter.notifyDataSetChanged();
                }

            }
        });
        // A null response leaves the grid and province list without adapters, so only the
        // current-city text can be picked.
        mServiceApi.getCityList(new SplitSimpleServiceCallback<NearLessonCityList>() {
            @Override
            public void callOnUiThread(NearLessonCityList lessonCityList) {
                if (lessonCityList != null) {
                    try {
                        mLessonCityList = lessonCityList;
                        // Exceptions while filling the views are caught and printed, so a bad
                        // response cannot crash the screen.
                        initData(lessonCityList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 选择城市并finish
     *
     * @param cityName
     */
    private void selectCity(String cityName) {
        // An empty or null name is ignored and the screen stays open.
        if (!TextUtils.isEmpty(cityName)) {
            Intent i = new Intent();
            i.putExtra(KEY_SELECTED_CITY, cityName);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    /**
     * 初始化
     *
     * @param lessonCityList
     */
    private void initData(final NearLessonCityList lessonCityList) {
        List<String> hotCities = lessonCityList.getHotCityList();
        // Both lists must be present, or neither the grid nor the province adapter is set.
        if (hotCities == null || lessonCityList.getProvince_list() == null) {
            return;
        }


        mHotCityGrid.setAdapter(new ArrayAdapter<String>(this, R.layout.near_lesson_hot_city_text, hotCities) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Each cell gets its own click listener bound to its position, so the grid needs
                // no item listener of its own.
                View v = super.getView(position, convertView, parent);
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String city = getItem(position);
                            if (!TextUtils.isEmpty(city)) {
                                selectCity(city);
                            }
                        }
                    });
                }
                return v;
            }
        });
        mProviceList.setAdapter(new ProviceAdapter(this, lessonCityList));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Rows of the city list are plain TextViews from near_lesson_city_item, so their text is
        // the city name.
        TextView temp_tv = (TextView) view;
        selectCity(temp_tv.getText().toString());
    }

    /**
     * Uses two row layouts: type 1 for provinces with at least one city and type 0 for provinces
     * with none, so a recycled row always has the right layout.
     */
    class ProviceAdapter extends BaseAdapter {
        private List<NearLessonCityList.Province> provinces;
        private Context context;

        public ProviceAdapter(Context context, NearLessonCityList cityList) {
            this.context = context;
            provinces = cityList.getProvince_list();
        }


        @Override
        public int getItemViewType(int position) {
            List<NearLessonCityList.City> cities = provinces.get(position).getCity_list();
            // Example: a province with three cities gives 1; one with a null or empty city list
            // gives 0.
            return (cities != null && !cities.isEmpty()) ? 1 : 0;
        }


        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            // A null province list shows zero rows instead of failing.
            return provinces == null ? 0 : provinces.size();
        }

        @Override
        public Object getItem(int position) {
            return provinces == null ? null : provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int res = getItemViewType(position);

            // A new row is inflated only when none is recycled. Because getViewTypeCount is 2, a
            // recycled row always matches this position's type.
            if (convertView == null) {
                if (res == 0) {
                    convertView = (TextView) LayoutInflater.from(context).inflate(R.layout.near_lesson_city_item, null);
                } else {
                    convertView = (TextView) LayoutInflater.from(context).inflate(R.layout.near_lesson_provice_item, null);
                }
            }

            TextView tv = (TextView) convertView;
            tv.setText(provinces.get(position).name);
            tv.setBackgroundResource(R.drawable.near_lesson_province_selector);
            convertView = tv;
            return convertView;
        }

    }

}
