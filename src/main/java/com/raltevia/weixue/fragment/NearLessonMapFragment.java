/*
 * Shows nearby lessons as markers on a map and lets the user change the search point by typing an
 * address, picking a suggestion or long-pressing the map. The host activity, as
 * NearLessonDelegate, owns the shared lesson filter, the located position and the lesson service.
 * Location changes are written into that filter before showLesson runs. showLesson places the map
 * with obtainLatLng, requests the lesson list and redraws the markers, each carrying its lesson in
 * a Bundle. Tapping a marker fills one reused popup view, and tapping the popup opens the lesson's
 * detail. Search and geocoder objects and marker icons are created in onAttach and released in
 * onDestroy.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.LazyTextWatcher;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonLocationEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.LocationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NearLessonMapFragment extends BaseFragment implements OnGetSuggestionResultListener, LocationUtils.LocationCallback {


    /**
     * Bundle key used both when storing a lesson on its marker in showLessonInMap() and when
     * reading it back in selectNearLesson().
     */
    private static final String KEY_LESSON_ENTITY_BUNDLE = "lesson_enity";
    private GeoCoder mGeoSearch;

    /**
     * Fails fast with IllegalArgumentException if the host activity is not a NearLessonDelegate.
     * The marker list, search objects and icons are built here, before onViewCreated uses them,
     * and onDestroy releases them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mNearLessonDelegate = (NearLessonDelegate) activity;
        }catch (ClassCastException cce){
            throw new IllegalArgumentException("NearLessonMapFragment的Activity必须实现NearLessonDelegate接口", cce);
        }

        mVisibleMarkers = new ArrayList<Marker>();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mGeoSearch = GeoCoder.newInstance();

        // Every marker shares these two descriptors, and swapping between them is how a marker
        // shows it is selected.
        mNearLessonIconNormal = BitmapDescriptorFactory.fromResource(R.drawable.near_lesson_mark_normal);
        mNearLessonIconSelected = BitmapDescriptorFactory.fromResource(R.drawable.near_lesson_mark_selected);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_map_near_lesson, null);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mSearchInput = (EditText) view.findViewById(R.id.search_input_near_lesson);
        mMapView = (MapView) view.findViewById(R.id.map_near_lesson);
        mOKButton = (Button) view.findViewById(R.id.ok_near_lesson);
        mLocationText = (TextView) view.findViewById(R.id.location_near_lesson);
        mSearchButton = (ImageView) view.findViewById(R.id.search_btn_near_lesson);
        mSearchSuggestionList = (ListView) view.findViewById(R.id.search_suggestion_near_lesson);

        // Reloads lessons for the current filter, panning the map (false) rather than locating it.
        mOKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNearLessonDelegate.showLesson(false);
            }
        });

        // getView is overridden so each row shows SuggestionItem.getText() instead of the item's
        // toString().
        mSearchSuggestionAdapter = new ArrayAdapter<LocationUtils.SuggestionItem>(getActivity(), android.R.layout.simple_list_item_1){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setText(getItem(position).getText());
                return textView;
            }
        };
        mSearchSuggestionList.setAdapter(mSearchSuggestionAdapter);
        mSearchSuggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBaiduMap.hideInfoWindow();
                // The bounds check guards against a tap landing on a position that a newer
                // suggestion result has just cleared.
                if (mSearchSuggestionAdapter != null && mSearchSuggestionAdapter.getCount() > position) {
                    LocationUtils.SuggestionItem item = mSearchSuggestionAdapter.getItem(position);
                    SuggestionResult.SuggestionInfo info = item.getSuggestionInfo();
                    mSearchSuggestionList.setVisibility(View.GONE);
                    String address = LocationUtils.getSuggestionAddress(info);
                    // Must come before setText so the tag is already false when the watcher's
                    // Runnable runs for this text.
                    mSearchInput.setTag(false);
                    mSearchInput.setText(info.key);
                    // Writes the suggestion's point into the filter, then reloads lessons around
                    // it.
                    updateLocation(info.pt, address);
                    showLesson(false);
                }
            }
        });

        mSearchInput.addTextChangedListener(new LazyTextWatcher(new Runnable() {
            @Override
            public void run() {
                if (mSearchInput != null) {
                    // a false tag marks text set from a picked suggestion, which needs no new lookup
                    if (mSearchInput.getTag() == null
                            || Boolean.valueOf(mSearchInput.getTag().toString())) {
                        getSearchSuggestionInCity();
                    }
                    // Reset after every run, so only the single text change after a pick is
                    // skipped. For example, a pick sets false, the next run skips the lookup and
                    // sets true, and further typing triggers lookups again.
                    mSearchInput.setTag(true);
                }
            }
        }));


        // The list reappears on focus only when it still holds suggestions, and it always hides
        // when focus is lost.
        mSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mSearchSuggestionAdapter != null && mSearchSuggestionAdapter.getCount() > 0) {
                    mSearchSuggestionList.setVisibility(View.VISIBLE);
                } else if (!hasFocus) {
                    mSearchSuggestionList.setVisibility(View.GONE);
                }
            }
        });



        mMapView.showScaleControl(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        // FOLLOWING mode makes the my-location layer keep the map centred on the reported
        // position.
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        mBaiduMap.setMyLocationConfigeration(locationConfiguration);

        // Suggestion results arrive in onGetSuggestionResult below.
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        // One popup view is inflated here and reused for every info window. selectNearLesson sets
        // its tag to the lesson being shown.
        mPopupLessonView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_map_near_lesson,null);
        mPopupLessonName = (TextView) mPopupLessonView.findViewById(R.id.lesson_name_popup);
        mPopupLessonTeacher = (TextView) mPopupLessonView.findViewById(R.id.lesson_teacher_popup);
        mPopupLessonTime = (TextView) mPopupLessonView.findViewById(R.id.lesson_time_popup);
        mPopupLessonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object entity = v.getTag();
                // A null tag, set when a marker has no lesson, makes the tap do nothing. The
                // numeric lesson id is turned into a String by concatenation.
                if(entity != null && entity instanceof NearLessonEntity){
                    NearLessonEntity lessonEntity = (NearLessonEntity) entity;
                    StudyNavigation.gotoLessonDetail(getActivity(), lessonEntity.getLesson_id()+"",
                            lessonEntity.getType());
                }
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                selectNearLesson(marker);
                // Returning true consumes the click.
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // POI taps are not consumed.
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map drops the highlight and closes the popup. The field is kept,
                // so the next selection simply resets it again.
                if (mLastSelectedLessonMarker != null) {
                    mLastSelectedLessonMarker.setIcon(mNearLessonIconNormal);
                }
                mBaiduMap.hideInfoWindow();
            }
        });

        mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // Pans first, then reverse-geocodes asynchronously. The listener below updates the
                // address, city and filter, then reloads.
                LocationUtils.moveTo(mBaiduMap, latLng);
                mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });

        mGeoSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null or failed reverse geocode leaves the address, filter and markers
                // unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                String address = result.getAddress();
                mLocationText.setText(address);
                // Storing the city here scopes later suggestion searches to the place the user
                // long-pressed.
                mNearLessonDelegate.getLessonFilter().setCity(result.getAddressDetail().city);
                updateLocation(result.getLocation(), address);
                showLesson(false);
            }

            // Requested only from obtainLatLng when the filter's city differs from the located
            // city. It stores the point in the filter so the next obtainLatLng uses it, and it
            // moves the map but does not reload lessons.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                String address = result.getAddress();
                LatLng latLng = result.getLocation();
                mLocationText.setText(address);
                updateLocation(latLng, address);
                mLocationText.setText(address);
                LocationUtils.moveTo(mBaiduMap, latLng);
            }
        });

        // A showLesson call made before onAttach was stored as a Runnable. It is replayed once
        // here in place of the default initial load, which locates the map (true).
        if(mCachedRunnable !=null){
            mCachedRunnable.run();
            mCachedRunnable = null;
        }else {
            showLesson(true);
        }
    }
    /**
     * Releases what onAttach created; the MapView is destroyed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNearLessonIconNormal != null) {
            mNearLessonIconNormal.recycle();
        }

        if (mNearLessonIconSelected != null) {
            mNearLessonIconSelected.recycle();
        }

        if(mSuggestionSearch != null){
            mSuggestionSearch.destroy();
        }

        if(mGeoSearch != null){
            mGeoSearch.destroy();
        }

        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the map view in step with the fragment's pause and resume.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * A null point leaves the filter's coordinates untouched, and an empty address keeps the
     * previous one. Coordinates are stored as strings, so a latitude of 39.9 becomes "39.9".
     */
    private void updateLocation(LatLng latLng, String address){
        if(latLng != null){
            NearLessonsRequestEntity filter = mNearLessonDelegate.getLessonFilter();
            filter.setLat(latLng.latitude+"");
            filter.setLng(latLng.longitude+"");
        }

        if(!TextUtils.isEmpty(address)){
            mCurrentSelectedAddress = address;
        }
    }

    /**
     * Needs both a non-blank trimmed keyword and a city in the filter. For example, input "  "
     * trims to empty, so the list is cleared and hidden instead of a request being sent.
     */
    private void getSearchSuggestionInCity() {
        if (mSuggestionSearch != null && mSearchInput != null) {
            String key = mSearchInput.getText().toString().trim();
            SuggestionSearchOption option = new SuggestionSearchOption();
            String city = mNearLessonDelegate.getLessonFilter().getCity();
            if (!key.isEmpty() && !TextUtils.isEmpty(city)) {
                option.keyword(key).city(city);
                mSuggestionSearch.requestSuggestion(option);
            } else {
                mSearchSuggestionList.setVisibility(View.GONE);
                mSearchSuggestionAdapter.clear();
            }
        }
    }

    /**
     * Chooses the map centre in priority order. Explicit filter coordinates come first, falling
     * back to the located position if they fail to parse. Next, if the filter city matches the
     * located city as a substring either way (e.g. "X City" and "X"), the located position is
     * used. If the cities differ, an async geocode of the city is started and null is returned.
     * With no city, the located position is used. It also returns null when either the filter or
     * the located position is missing.
     */
    private LatLng obtainLatLng() {
        LatLng result = null;
        NearLessonsRequestEntity filter = mNearLessonDelegate.getLessonFilter();
        NearLessonLocationEntity location = mNearLessonDelegate.getLocation();
        if (location != null && filter != null) {
            String city = filter.getCity();
            String locatedCity = location.city;
            if (!TextUtils.isEmpty(filter.getLat()) && !TextUtils.isEmpty(filter.getLng())){
                try {
                    result = getLatLngFromEntity(filter);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = location.getLatLng();
                }
            } else if (!TextUtils.isEmpty(city)) {
                if(locatedCity != null && (city.contains(locatedCity) || locatedCity.contains(city))){
                    mLocationText.setText(location.address);
                    result = location.getLatLng();
                }else {
                    mGeoSearch.geocode(new GeoCodeOption().address(city).city(city));
                }
            } else {
                result = location.getLatLng();
            }
        }

        return result;
    }

    /**
     * Replaces every drawn marker with plain ones at the given points, skipping null points. These
     * markers get no lesson Bundle.
     */
    private void showLessonInMap(Collection<LatLng> holders) {
        for (Marker marker : mVisibleMarkers) {
            marker.remove();
        }
        mVisibleMarkers.clear();
        for (LatLng holder : holders) {
            if (holder != null) {
                MarkerOptions icon = new MarkerOptions().position(holder).icon(mNearLessonIconNormal);
                Marker marker = (Marker) mBaiduMap.addOverlay(icon);
                mVisibleMarkers.add(marker);
            }
        }
    }
    /**
     * Restores the previously highlighted marker before highlighting this one, so at most one
     * marker shows the selected icon. The popup is filled from the lesson stored in the marker's
     * extra Bundle, and the map animates to centre on it.
     */
    private void selectNearLesson(Marker marker) {
        if (mLastSelectedLessonMarker != null) {
            mLastSelectedLessonMarker.setIcon(mNearLessonIconNormal);
        }

        marker.setIcon(mNearLessonIconSelected);
        mLastSelectedLessonMarker = marker;
        mBaiduMap.hideInfoWindow();

        NearLessonEntity lessonEntity = (NearLessonEntity) marker.getExtraInfo().getSerializable(KEY_LESSON_ENTITY_BUNDLE);
        if (lessonEntity != null) {
            // The popup is anchored at the marker with a fixed vertical offset so it sits apart
            // from the icon.
            InfoWindow popWindow = new InfoWindow(mPopupLessonView, marker.getPosition(), -47);
            mPopupLessonName.setText(lessonEntity.getName());
            mPopupLessonTeacher.setText(lessonEntity.getSpeaker());
            mPopupLessonTime.setText(lessonEntity.getStart_time());
            mPopupLessonView.setTag(lessonEntity);
            mBaiduMap.showInfoWindow(popWindow);
            if(marker.getPosition() != null) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));
            }
        } else {
            // Clearing the tag makes a later popup tap ignore whatever lesson it showed before.
            mPopupLessonView.setTag(null);
        }
    }

    /**
     * Both overloads parse string coordinates. Double.valueOf throws NumberFormatException on
     * malformed text and NullPointerException on null, and every caller catches it.
     */
    private LatLng getLatLngFromEntity(NearLessonEntity lesson) throws Exception {
        return new LatLng(Double.valueOf(lesson.getLat()), Double.valueOf(lesson.getLng()));
    }
    private LatLng getLatLngFromEntity(NearLessonsRequestEntity lesson) throws Exception {
        return new LatLng(Double.valueOf(lesson.getLat()), Double.valueOf(lesson.getLng()));
    }

    /**
     * Stopping the client after the first fix makes locating one-shot. The fix centres the map and
     * updates the address text, but it does not touch the lesson filter.
     */
    @Override
    public void onReceiveLocation(BDLocation location, LocationClient locationClient, BDLocationListener listener) {
        locationClient.stop();
        LocationUtils.locate(mBaiduMap, location);
        String address = LocationUtils.getLocationAddress(location);
        ToastUtils.show(getActivity(), "locationType=" + location.getLocType()
                + "," + address);
        mLocationText.setText(address);
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        if (mSearchSuggestionAdapter != null && mSearchSuggestionList != null) {
            // Old items are cleared first, so an empty result leaves an empty, hidden list.
            mSearchSuggestionAdapter.clear();

            List<SuggestionResult.SuggestionInfo> suggestionInfoList = suggestionResult.getAllSuggestions();
            if (suggestionInfoList == null || suggestionInfoList.isEmpty()) {
                mSearchSuggestionList.setVisibility(View.GONE);
            } else {
                // Suggestions are filtered against the current input text before they are shown.
                List<LocationUtils.SuggestionItem> items = LocationUtils.filterSuggestions(suggestionResult, mSearchInput.getText().toString());
                mSearchSuggestionAdapter.addAll(items);
                mSearchSuggestionList.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The host activity; it owns the filter, the located position and the lesson service.
     */
    private NearLessonDelegate mNearLessonDelegate;

    /**
     * Holds at most one deferred showLesson call. A later early call overwrites it, so only the
     * last isLocate value is replayed.
     */
    private Runnable mCachedRunnable;

    /**
     * Last chosen address shown in the location text. showLesson fills it from the located address
     * while it is empty.
     */
    private String mCurrentSelectedAddress;

    private BitmapDescriptor mNearLessonIconNormal, mNearLessonIconSelected;

    /**
     * Markers currently on the map. They are removed and cleared before every redraw so that
     * markers don't pile up.
     */
    private Collection<Marker> mVisibleMarkers;
    /**
     * Last highlighted marker, reset to the normal icon on the next selection or map tap.
     */
    private Marker mLastSelectedLessonMarker;
    /**
     * Latest server list, kept so showLessonInMap() can redraw it.
     */
    private NearLessonsList mCurrentLessonList;

    private SuggestionSearch mSuggestionSearch;
    private ArrayAdapter<LocationUtils.SuggestionItem> mSearchSuggestionAdapter;
    private ListView mSearchSuggestionList;

    private View mPopupLessonView;

    private TextView mPopupLessonName, mPopupLessonTeacher, mPopupLessonTime;
    private EditText mSearchInput;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private TextView mLocationText;
    private Button mOKButton;
    private ImageView mSearchButton;

    private final TextWatcher mSearchInputTextWatcher = new LazyTextWatcher(new Runnable() {
        public void run(){
            getSearchSuggestionInCity();
        }
    });

    /**
     * Entry point for every reload: the OK button, a suggestion pick, reverse geocoding, the
     * initial load and outside callers. With no delegate yet, the call is deferred. Otherwise the
     * popup is closed, the address text is refreshed and the map is placed, using locate when
     * isLocate is true and moveTo when it is false. The map stays put when obtainLatLng returns
     * null while a geocode is pending. Finally lessons are requested and redrawn on the UI thread.
     */
    public void showLesson(final boolean isLocate){
        if(mNearLessonDelegate == null){
            mCachedRunnable = new Runnable() {
                @Override
                public void run() {
                    showLesson(isLocate);
                }
            };
        }else {
            mBaiduMap.hideInfoWindow();

            NearLessonsRequestEntity lessonFilter = mNearLessonDelegate.getLessonFilter();

            if (TextUtils.isEmpty(mCurrentSelectedAddress)) {
                NearLessonLocationEntity locationEntity = mNearLessonDelegate.getLocation();
                if(locationEntity != null){
                    mCurrentSelectedAddress = locationEntity.address;
                    mLocationText.setText(locationEntity.address);
                }
            } else {
                mLocationText.setText(mCurrentSelectedAddress);
            }

            LatLng latLng = obtainLatLng();
            if(latLng != null){
                if(isLocate) {
                    LocationUtils.locate(mBaiduMap, latLng);
                }else{
                    LocationUtils.moveTo(mBaiduMap, latLng);
                }

            }
            // Set on the shared filter before every request, overwriting any other value.
            lessonFilter.setModel("1");
            mNearLessonDelegate.getLessonService().getNearLessonList(
                   lessonFilter, new SplitSimpleServiceCallback<NearLessonsList>() {
                @Override
                          public void callOnUiThread(NearLessonsList list) {
                              mCurrentLessonList = list;
                              showLessonInMap();
                          }
                      });
        }
    }

    /**
     * Draws one marker per lesson whose coordinates parse, storing the lesson in the marker's
     * Bundle for selectNearLesson. Lessons with bad or null coordinates are skipped by the empty
     * catch. A null or empty list just leaves the map cleared.
     */
    private void showLessonInMap() {
        for (Marker marker : mVisibleMarkers) {
            marker.remove();
        }
        mVisibleMarkers.clear();
        if (mCurrentLessonList != null) {
            List<NearLessonEntity> lessons = mCurrentLessonList.getLesson();
            if (lessons != null && !lessons.isEmpty()) {
                for (NearLessonEntity holder : lessons) {
                    if (holder != null) {
                        try{
                        MarkerOptions icon = new MarkerOptions().position(getLatLngFromEntity(holder)).icon(mNearLessonIconNormal);
                        Marker marker = (Marker) mBaiduMap.addOverlay(icon);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(KEY_LESSON_ENTITY_BUNDLE, holder);
                        marker.setExtraInfo(bundle);
                        mVisibleMarkers.add(marker);
                        }catch (Exception e){}
                    }
                }
            }
        }
    }


}
