/*
 * Lets the user pick a place on an AMap 2D map. The map centres on the coordinates passed in the
 * arguments. When both are zero, it centres on a single device location fix taken after permission
 * is granted. Each time the camera stops moving, a marker goes at the centre and the point is
 * reverse-geocoded; the formatted address is shown and an input-tip query for the first POI title
 * (or the address) fills the list, and typing in the search box runs the same query. Tapping a tip
 * hands it to the host activity or to fragments implementing LocationSelectFragmentView, then
 * calls OnLeftMenuClick. The camera listener must be registered before the map is animated, or the
 * first move would not be geocoded.
 */
package com.raltevia.weixue_rn.vp.company.organization.active;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.map.amap.AMapUtil;
import com.raltevia.map.amap.AMapWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.LocationShowMapPresenter;
import com.raltevia.weixue_rn.vp.company.coursedetail.LocationShowMapView;
import com.raltevia.weixue_rn.wxui.WxEditText;

import java.util.List;

public class LocationSelectFragment extends WxFragment<Object, LocationShowMapView, LocationShowMapPresenter> implements LocationShowMapView {
    @BindView(R.id.location_showmap_fragment_list)
    RecyclerView mList;
    @BindView(R.id.location_showmap_fragment_search)
    WxEditText mSearch;

    @BindView(R.id.location_showmap_fragment_address)
    TextView mAddress;

    @BindView(R.id.location_showmap_fragment_mapView)
    MapView mapView;

    /**
     * Tip list adapter, built in init before any search result can reach setSuggestInfos, which
     * writes to it.
     */
    EasyAdapter adapter;
    /**
     * Created in init from the bound MapView's map; it is null before that, which is why
     * onDestroyView checks it.
     */
    private AMapWrapper mapWrapper;

    /**
     * Starting latitude and longitude read from the arguments; the pair 0, 0 means no position was
     * given.
     */
    private double latP;
    /**
     * Last centre the map was animated to, taken from the arguments or from a location fix.
     */
    private LatLng latlng2;
    private double longP;

    /**
     * The MapView needs each lifecycle step forwarded to it: onCreate here, and onResume, onPause
     * and onDestroy further down.
     */
    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        super.initSavedInstanceState(savedInstanceState);
        mapView.onCreate(savedInstanceState);// 此方法必须重写

    }

    /**
     * The keys written here must match the ones read in getParamsFromBundle; for example,
     * newInstance(0, 0) makes init look up the device location instead.
     */
    public static LocationSelectFragment newInstance(double pisition_lat, double pisition_long) {
        Bundle args = new Bundle();
        LocationSelectFragment fragment = new LocationSelectFragment();
        args.putDouble("pisition_lat", pisition_lat);
        args.putDouble("pisition_long", pisition_long);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        latP = getParamsDouoble("pisition_lat");
        longP = getParamsDouoble("pisition_long");
    }

    @Override
    protected void init() {
        super.init();
        // The search listener and adapter are set up before the map so that tip results always
        // have a list to go into.
        initSearchListener();
        initLocationAdapter();
        mapWrapper = AMapWrapper.newInstance(mapView.getMap());
        // Only both values exactly zero count as "no position given"; a pair such as 30.5, 0 is
        // used as it is.
        if (latP == 0 && longP == 0) {
            checkLocationPermission();
        } else {
            latlng2 = new LatLng(latP, longP);
            // 加载根据所处坐标逆地址编码 算出具体位置信息
            setChangeListener();
            // The camera listener registered just above fires when this animation ends and starts
            // the reverse geocode; nothing else happens on finish or cancel.
            mapWrapper.animateLatlng(latlng2, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * With permissions already granted, this goes straight to checkPermission. Otherwise an
     * explanatory dialog comes first, and only its confirm button reaches checkPermission; cancel
     * leaves the map where it is. Both branches run the same location callback.
     */
    private void checkLocationPermission() {
        if (EasyPermissions.hasPermissions(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    mapWrapper.getLocationOnRegeocode(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            // A null fix is ignored and the wrapper is left running; a non-null
                            // fix centres the map and then stops location updates, so only one fix
                            // is used.
                            if (amapLocation != null) {
                                latlng2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                setChangeListener();
                                mapWrapper.animateLatlng(latlng2, new AMap.CancelableCallback() {
                                    @Override
                                    public void onFinish() {
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                                mapWrapper.stop();
                            }
                        }
                    });
                }
            }, "请给予定位权限，才能正常使用定位功能", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            // Same location callback as the granted branch, reached only after the user confirms
            // this dialog.
            DialogUtils.showDialog(getContext(), new DialogModel("为了使用定位功能，需要获取您的定位权限")
                    .setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    mapWrapper.getLocationOnRegeocode(new AMapLocationListener() {
                                        @Override
                                        public void onLocationChanged(AMapLocation amapLocation) {
                                            if (amapLocation != null) {
                                                latlng2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                                setChangeListener();
                                                mapWrapper.animateLatlng(latlng2, new AMap.CancelableCallback() {
                                                    @Override
                                                    public void onFinish() {
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                                mapWrapper.stop();
                                            }
                                        }
                                    });
                                }
                            }, "请给予定位权限，才能正常使用定位功能", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
                        }
                    }));
        }
    }

    private void initSearchListener() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, starts a tip query with the current
                // text, with no delay between keystrokes.
                String str = s.toString();
                search(str);
            }
        });
    }

    private void search(String str) {
        searchLocation(str);
    }

    private void initLocationAdapter() {
        // Each row shows the tip's name and address, and tapping the row sends that Tip onward.
        adapter = new EasyAdapter<Tip, ViewHolder>(getContext(), R.layout.item_common_location) {
            @Override
            public void convert(ViewHolder holder, final Tip model, int position) {
                holder.setText(R.id.tv_location_name, model.getName());
                holder.setText(R.id.tv_location_district, model.getAddress());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host activity takes priority; if it implements the interface, only
                        // it receives the tip.
                        if (getHoldingActivity() instanceof LocationSelectFragmentView) {
                            ((LocationSelectFragmentView) getHoldingActivity()).setLocationTip(model);
                            OnLeftMenuClick();
                        } else {
                            // Otherwise every fragment in the manager that implements the
                            // interface gets the tip, so more than one may receive it.
                            // OnLeftMenuClick runs only when Pub.isListExists accepts the fragment
                            // list.
                            List<Fragment> fagments = getFragmentManagerDelegate().getFragments();
                            if (Pub.isListExists(fagments)) {
                                for (Fragment f : fagments) {
                                    if (f instanceof LocationSelectFragmentView) {
                                        ((LocationSelectFragmentView) f).setLocationTip(model);
                                    }
                                }
                                OnLeftMenuClick();
                            }
                        }
                    }
                });
            }
        };
        RecyclerViewUtils.initRecyclerView(mList, getContext());
        mList.setAdapter(adapter);
    }

    //监听
    private void setChangeListener() {
        // Replaces the camera listener each time it is called; only the end of a camera move is
        // handled, not the frames in between.
        mapWrapper.setMapChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // 逆地址匹配
                MarkerOptions option = new MarkerOptions();
                // The camera target is the map centre, so the marker and the reverse geocode
                // follow wherever the user dragged the map.
                option.position(cameraPosition.target);
                mapWrapper.setMarkerOptions(option);
                AMapUtil.getAddressFromLatlng(getHoldingActivity(), cameraPosition.target, onGeocodeSearchListener);
            }
        });
    }

    //逆地址编码，处理获得的地址
    private GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            // Only reverse-geocode results are used, and the result code is not checked; a null
            // result is dropped in setChangedLocation.
            setChangedLocation(regeocodeResult);
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        }
    };

    private void setChangedLocation(final RegeocodeResult regeocodeResult) {
        // A null result leaves the address text and the list unchanged.
        if (regeocodeResult == null) {
            return;
        }
        RegeocodeAddress addressComponent = regeocodeResult.getRegeocodeAddress();
        String detailAddress = addressComponent.getFormatAddress();
        mAddress.setText(detailAddress);
        String search = detailAddress;
        // With a non-empty POI list, the query is the first POI's title; with a null or empty
        // list, it is the formatted address just shown.
        if (addressComponent.getPois() != null && addressComponent.getPois().size() > 0)
        {
            search = addressComponent.getPois().get(0).getTitle();
        }
        searchLocation(search);
    }

    // 检索附近位置信息
    public void searchLocation(final String str) {
        // Public, so other code can run a query too; results reach the adapter through
        // setSuggestInfos.
        mapWrapper.inputTips(str, "", new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                setSuggestInfos(list);
            }
        });
    }

    private void setSuggestInfos(List<Tip> list) {
        adapter.putList(list);
    }

    @Override
    public void onDestroyView() {
        // mapWrapper is null if init never ran; the MapView itself is always destroyed before the
        // fragment's own view teardown.
        if (mapWrapper != null) {
            mapWrapper.onDestroy();
        }
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.location_select_fragment;
    }

    @Override
    public String setAppTitle() {
        return "地图信息";
    }

    /**
     * Implemented by whichever activity or fragment should receive the picked Tip.
     */
    public interface LocationSelectFragmentView {
        void setLocationTip(Tip locationTip);
    }
}
