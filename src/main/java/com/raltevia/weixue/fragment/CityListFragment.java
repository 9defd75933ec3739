/*
 * Shows a city picker for the nearby-lessons screen: a header with a search box, the current
 * location and a hot-city grid, above an expandable list of provinces and their cities. The host
 * activity must implement NearLessonDelegate, which supplies the current city and receives the
 * choice. onViewCreated finds the header views, sets the listeners and requests the city list; the
 * callback then fills the adapters and expands every province. Each pick, whether from the list,
 * the grid or the search box, goes through handleClickEvent.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.CityListAdapter;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.NearLessonCityList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.TitleBarUtils;

public class CityListFragment extends BaseFragment{
	private static final String TAG = "CityListFragment";
	private Context mContext;
	private NearLessonDelegate delegate;
	private CityListAdapter mCityListAdapter;
	private ExpandableListView cityExpandableLV;
	private NearLessonCityList mCityList;
	private EditText searchET;
	private TextView currentLocationTV;
	private MyGridView hotCityGridView;
	private String currentCity;
	private View headView;
	private LetterListView letterListView;
	private NearServiceApi mServiceApi;
	private String backCity;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
		delegate = (NearLessonDelegate) getActivity();
		currentCity = delegate.getLocation().city;
		mServiceApi = new NearServiceApi(getActivity());
		// Inflated without a parent so that it can be added as the list header once data arrives.
		headView = LayoutInflater.from(mContext).inflate(R.layout.city_list_header, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.city_list_layout, container, false);
		cityExpandableLV = (ExpandableListView) view.findViewById(R.id.city_list_expandableLV);
		letterListView = (LetterListView) view.findViewById(R.id.city_list_letter_listview);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setDecorView(view);
		TitleBarUtils.setBackEnabled(this, false);
		TitleBarUtils.setTitle(this, "选择城市");
		// initView must run before initListener, since the listeners are set on the header views
		// that initView looks up.
		initView();
		initListener();
		loadCityList();
	}
	
	private void initView(){
		searchET = (EditText) headView.findViewById(R.id.search_et);
		currentLocationTV = (TextView) headView.findViewById(R.id.current_location_tv);
		hotCityGridView = (MyGridView) headView.findViewById(R.id.hot_city_grid);
	}

	private void initListener(){
		cityExpandableLV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes group clicks, so provinces cannot collapse and stay as
				// expandeGroup left them.
				return true;
			}
		});
		
		cityExpandableLV.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The group and child positions index straight into the loaded province list.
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

		searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// Only the search action acts here; the trimmed text is used as the city even
					// when it is empty.
					backCity = searchET.getText().toString().trim();
					handleClickEvent(backCity);
				}
				return false;
			}
		});
		
	}
	/**
	 * 处理点击事件
	 * @param city 返回当前城市名字
	 */
	private void handleClickEvent(String city){
		// The filter is updated before showLesson so the reload uses the new city in the current
		// map or list mode; the back press then closes this picker.
		delegate.getLessonFilter().setCity(city);
		delegate.showLesson(delegate.isMapMode());
		getActivity().onBackPressed();
	}
  
	/**
	 * Clears isChecked on every city except the one at the given group and child, whose flag is
	 * left as it was.
	 */
	private void initChecked(int groupPosition, int childPosition){
		for (int i = 0; i < mCityList.getProvince_list().size(); i++) {
			for (int j = 0; j < mCityList.getProvince_list().get(i).getCity_list().size(); j++) {
				if (i == groupPosition && j == childPosition) {
					continue;
				}
				mCityList.getProvince_list().get(i).getCity_list().get(j).setIsChecked(false);
			}
		}
	}
	
    //加载城市列表
	private void loadCityList(){
        mServiceApi.getCityList(new SplitSimpleServiceCallback<NearLessonCityList>(){
            @Override
            public void callOnUiThread(NearLessonCityList nearLessonCityList) {
                // Runs on the UI thread. A null result leaves the screen empty, and an exception
                // while filling it is only printed.
                if (nearLessonCityList != null) {
                    try {
                        mCityList = nearLessonCityList;
                        initData(mCityList);

                        expandeGroup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
	
	private void initData(NearLessonCityList cityListBean){
		mCityListAdapter = new CityListAdapter(mContext, cityListBean);
		currentLocationTV.setText(currentCity);
		hotCityGridView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.hot_city_item, cityListBean.getHotCityList()));
		// The header is added before setAdapter, and initData runs once per successful load.
		cityExpandableLV.addHeaderView(headView);
		cityExpandableLV.setAdapter(mCityListAdapter);
	}
	
	private void expandeGroup(){
		for (int i = 0; i < mCityListAdapter.getGroupCount(); i++) {
			cityExpandableLV.expandGroup(i);
		}
	}
}
