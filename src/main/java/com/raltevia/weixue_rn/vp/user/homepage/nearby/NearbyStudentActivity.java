/*
 * Shows a map of nearby classmates. It first gets location and storage permissions, then starts
 * the map's location source and sends each successful fix to the presenter. NearbyStudentView's
 * setList then places one avatar marker per student. checkPermission callbacks, the map's location
 * source, marker clicks and map clicks all share the same fields (mAMap, mAmapLocation,
 * mSelectedMarker, mZoomInit), so a fix must arrive and setList must run before the locate button
 * and marker selection have anything to act on. showContentView switches between the map content
 * and the no-permission panel as permission and location results come in.
 */
package com.raltevia.weixue_rn.vp.user.homepage.nearby;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.RomUtil;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.map.MarkerView;
import com.raltevia.weixue_rn.wxui.map.NearbyUserView;
import com.raltevia.weixue_rn.wxui.no_permission.NoPermissionView;

import java.util.List;

/**
 * @desc 附近的同学
 */
public class NearbyStudentActivity extends WxActivtiy<Object, NearbyStudentView, NearbyStudentPresenter>
        implements NearbyStudentView {
    /**
     * Assigned in init, so the lifecycle forwarders below check it for null before passing calls
     * on to the map view.
     */
    private MapView mapView;
    /**
     * Created lazily inside the permission-granted callback, only once (guarded by a null check),
     * so every map listener and style is installed exactly one time even if initMapView runs
     * again.
     */
    private AMap mAMap;
    /**
     * The marker whose icon is currently the selected bitmap; it lets the next selection or a map
     * tap switch it back to its unselected bitmap.
     */
    private Marker mSelectedMarker;
    private NearbyUserView mNearbyUserView;
    private LinearLayout llPermission;//无权限
    private FrameLayout llContent;
    private NoPermissionView mViewNoPermission;
    /**
     * Zoom level left by the bounds fit in setList; the locate button re-centres at this zoom, and
     * it stays 0 until setList runs with a map present.
     */
    private float mZoomInit;

    /**
     * Refuses to open the screen when there is no network, showing a toast instead of starting the
     * activity.
     */
    public static void show(Context context) {
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastTool.showShortToast(context, context.getString(R.string.please_check_network));
            return;
        }
        Intent intent = new Intent(context, NearbyStudentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called after a runtime permission request. It shows the map once all permissions are
     * granted. It shows the no-permission panel only when something is still denied and at least
     * one permission would no longer show a rationale (the user chose not to be asked again).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and takes the rationale flag of each permission in turn, stopping at the
        // first false, so it ends true only if every permission would still show a rationale.
        boolean showRationale = true;
        for (String permission : mStringsPermission) {
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            if (!showRationale) {
                break;
            }
        }
        // When something is denied but a rationale can still be shown, the visible views are left
        // as they are, so the user can be asked again.
        if (!EasyPermissions.hasPermissions(getContext(), mStringsPermission)) {
            if (!showRationale) {
                showContentView(false);
            }
        } else {
            showContentView(true);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public NearbyStudentPresenter createPresenter() {
        return new NearbyStudentPresenter();
    }

    /**
     * Location client state shared by the location source's activate and deactivate; the client is
     * built once and torn down to null on deactivate.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The map's callback for drawing the location dot; a non-null value also marks the location
     * source as active, and fixes that arrive while it is null are ignored.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Last successful fix, kept so the locate button can animate the camera back to it.
     */
    private AMapLocation mAmapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the saved state to the map view as the map SDK needs, but only if init has
        // already assigned mapView.
        if (mapView != null)
            mapView.onCreate(savedInstanceState);
    }

    /**
     * Field initialisers run before onCreate, so this list is ready when init and initMapView
     * check or request it. Both location and storage permissions must be granted for the map to
     * start.
     */
    private String[] mStringsPermission = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void init() {
        // Looks up views, wires the phone and locate buttons, sets the no-permission panel texts,
        // and then starts the permission and map flow.
        super.init();
        llContent = findViewById(R.id.ll_content);
        mViewNoPermission = findViewById(R.id.view_permission);
        mNearbyUserView = findViewById(R.id.view_nearby);
        // Tapping the phone link first asks for CALL_PHONE, and only on grant dials the number
        // currently shown in the nearby-user card.
        mNearbyUserView.getTvPhone().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        // The card may hold no number (nothing selected, or the student has none),
                        // in which case the tap does nothing.
                        if (!TextUtils.isEmpty(mNearbyUserView.getMobile()))
                            WxActivityUtil.toCall(getContext(), mNearbyUserView.getMobile());
                    }
                }, "", new String[]{Manifest.permission.CALL_PHONE});
            }
        });

        // Locate button: re-centres the camera on the user's last fix.
        mNearbyUserView.getIvLocation().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If storage permission is already held, the full permission list is checked
                // directly. Otherwise an explanation dialog comes first and the check runs only
                // after the user taps its confirm button.
                if (EasyPermissions.hasPermissions(getContext(), EasyPermissions.SDCARD_PERMISSION)) {
                    // Denial here is ignored, so pressing the locate button never switches to the
                    // no-permission panel.
                    checkPermission(new EasyPermissions.OnDeniedListener() {
                                        @Override
                                        public void onDenied() {

                                        }
                                    },
                            new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    // Skips the move when the map isn't built yet, no fix has
                                    // arrived, or a coordinate is exactly 0; mZoomInit is used so
                                    // the zoom matches the bounds fit from setList.
                                    if (mAMap != null && mAmapLocation != null && mAmapLocation.getLatitude() != 0 && mAmapLocation.getLongitude() != 0) {
                                        CameraPosition cp = new CameraPosition
                                                (new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude()), mZoomInit, 0, 0);
                                        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
                                    }
                                }
                            }, "", mStringsPermission);
                } else {
                    // Confirming this dialog runs the same permission check and camera move as the
                    // branch above; cancelling leaves the map where it is.
                    DialogUtils.showDialog(getContext(),
                            new DialogModel("为了获取位置信息，需要获取您的位置选项，存储权限")
                                    .setSureText("确定")
                                    .setCancelText("取消")
                                    .setSureClickListen(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkPermission(new EasyPermissions.OnDeniedListener() {
                                                                @Override
                                                                public void onDenied() {

                                                                }
                                                            },
                                                    new CheckPermListener() {
                                                        @Override
                                                        public void superPermission() {
                                                            if (mAMap != null && mAmapLocation != null && mAmapLocation.getLatitude() != 0 && mAmapLocation.getLongitude() != 0) {
                                                                CameraPosition cp = new CameraPosition
                                                                        (new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude()), mZoomInit, 0, 0);
                                                                mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
                                                            }
                                                        }
                                                    }, "", mStringsPermission);
                                        }
                                    }));
                }
            }
        });
        llPermission = findViewById(R.id.ll_permission);
        mapView = (MapView) findViewById(R.id.map);

        // The no-permission panel needs the hosting activity, and its two texts are the short
        // notice and the steps for turning on location.
        mViewNoPermission.setActivity(getHoldingActivity());
        mViewNoPermission.setTvString("位置权限已关闭，开启后以便推荐附近的同学", "请到【设置】->【隐私】->【定位服务】中打开定位服务，并允许微学使用定位服务");

        // Runs last, because the permission callbacks use llPermission, llContent and mapView,
        // which are all found above.
        initMapView();
    }

    /**
     * Builds the map once permissions are granted. With all permissions already held it calls
     * checkPermission directly. Otherwise it first shows an explanation dialog and runs the same
     * check only after the user confirms. A denial in either path shows the no-permission panel.
     */
    private void initMapView() {
        if (EasyPermissions.hasPermissions(getContext(), mStringsPermission)) {
            checkPermission(new EasyPermissions.OnDeniedListener() {
                                @Override
                                public void onDenied() {
                                    showContentView(false);
                                }
                            },
                    new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            // On most devices the map content is shown as soon as permission is
                            // granted. Where isCrossPermission is true, content is shown only
                            // after the first successful fix, or hidden on error code 12.
                            if (!isCrossPermission()) {
                                showContentView(true);
                            }
                            // The null guard makes a repeated initMapView (such as after
                            // onActivityResult) reuse the existing map instead of installing
                            // listeners twice.
                            if (mAMap == null) {
                                mAMap = mapView.getMap();
                                UiSettings uiSettings = mAMap.getUiSettings();
                                uiSettings.setZoomControlsEnabled(false);
                                uiSettings.setAllGesturesEnabled(true);
                                uiSettings.setScaleControlsEnabled(true);
                                uiSettings.setCompassEnabled(true);
                                //这个属性是我的位置的圆圈属性，不要可以改为(0,0,0,0)
                                MyLocationStyle myLocationStyle = new MyLocationStyle();
                                // Fully transparent stroke and a semi-transparent fill for the
                                // accuracy circle around the user's location dot.
                                myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                                myLocationStyle.radiusFillColor(Color.argb(100, 205, 223, 235));
                                //设置定位蓝点样式
                                mAMap.setMyLocationStyle(myLocationStyle);
                                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                                // Custom location source: the map calls activate when location
                                // display turns on and deactivate when it stops. Fixes from the
                                // location client are sent back to the map through mListener.
                                mAMap.setLocationSource(new LocationSource() {
                                    @Override
                                    public void activate(OnLocationChangedListener onLocationChangedListener) {
                                        // The listener is stored even when a client already
                                        // exists, so a re-activation keeps receiving fixes from
                                        // that client.
                                        mListener = onLocationChangedListener;
                                        if (mLocationClient == null) {
                                            mLocationClient = new AMapLocationClient(getContext());
                                            mLocationOption = new AMapLocationClientOption();
                                            //设置定位监听
                                            mLocationClient.setLocationListener(new AMapLocationListener() {
                                                @Override
                                                public void onLocationChanged(AMapLocation aMapLocation) {
                                                    // Fixes that arrive after deactivate (mListener
                                                    // null) are dropped.
                                                    if (mListener != null && aMapLocation != null) {
                                                        // Error code 0 is a good fix: it is stored for the
                                                        // locate button, drawn as the location dot, and its
                                                        // coordinates are sent to the presenter to load
                                                        // nearby students.
                                                        if (aMapLocation.getErrorCode() == 0) {
                                                            mAmapLocation = aMapLocation;
                                                            // The first-fix-shows-content path for devices where
                                                            // granting permission did not show content.
                                                            if (isCrossPermission())
                                                                showContentView(true);
                                                            mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
                                                            getPresenter().getNearbyList(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                                        } else {
                                                            // Only error code 12, and only on devices matched by
                                                            // isCrossPermission, switches to the no-permission
                                                            // panel. Every failure, including code 12, is logged
                                                            // with its code and message.
                                                            if (aMapLocation.getErrorCode() == 12) {
                                                                if (isCrossPermission())
                                                                    showContentView(false);
                                                            }
                                                            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                                                            Log.e("AmapErr", errText);
                                                        }
                                                    }
                                                }
                                            });
                                            //设置为高精度定位模式
                                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                            //设置定位参数
                                            mLocationClient.setLocationOption(mLocationOption);
                                            // Starts updates only once the listener and
                                            // high-accuracy option are set, so no early fix is
                                            // missed or taken with default settings.
                                            mLocationClient.startLocation();
                                        }
                                    }

                                    @Override
                                    public void deactivate() {
                                        mListener = null;
                                        if (mLocationClient != null) {
                                            mLocationClient.stopLocation();
                                            mLocationClient.onDestroy();
                                        }
                                        mLocationClient = null;
                                    }
                                });

                                // The SDK's own locate button is hidden in favour of the button on
                                // the nearby-user view. Enabling my-location makes the map call
                                // activate on the source above.
                                uiSettings.setMyLocationButtonEnabled(false);
                                mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                                mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {
                                        // Delegates to onMarkModelClick, whose true return tells
                                        // the map the tap was handled.
                                        return NearbyStudentActivity.this.onMarkModelClick(marker);
                                    }
                                });
                                mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                                    @Override
                                    public void onMapClick(LatLng latLng) {
                                        // Tapping empty map clears the selection (icon and
                                        // reference) and hides the student card.
                                        setUnSelectMarker(true);
                                        mNearbyUserView.setContentVisible(false);
                                    }
                                });
                            }
                        }
                    }, "是否允许微学获取您的位置信息", mStringsPermission
            );
        } else {
            // Without all permissions, the explanation dialog is shown first. Its confirm button
            // runs the same check and map setup as the branch above, and cancelling leaves the
            // views unchanged.
            DialogUtils.showDialog(getContext(),
                    new DialogModel("为了获取位置信息，需要获取您的位置选项，存储权限")
                            .setSureText("确定")
                            .setCancelText("取消")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Denial after the dialog shows the no-permission panel,
                                    // matching the direct path.
                                    checkPermission(new EasyPermissions.OnDeniedListener() {
                                                        @Override
                                                        public void onDenied() {
                                                            showContentView(false);
                                                        }
                                                    },
                                            new CheckPermListener() {
                                                @Override
                                                public void superPermission() {
                                                    if (!isCrossPermission()) {
                                                        showContentView(true);
                                                    }
                                                    // The map setup here is the same as above:
                                                    // listeners, location style and the location source
                                                    // are installed only when mAMap is still null.
                                                    if (mAMap == null) {
                                                        mAMap = mapView.getMap();
                                                        UiSettings uiSettings = mAMap.getUiSettings();
                                                        uiSettings.setZoomControlsEnabled(false);
                                                        uiSettings.setAllGesturesEnabled(true);
                                                        uiSettings.setScaleControlsEnabled(true);
                                                        uiSettings.setCompassEnabled(true);
                                                        //这个属性是我的位置的圆圈属性，不要可以改为(0,0,0,0)
                                                        MyLocationStyle myLocationStyle = new MyLocationStyle();
                                                        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                                                        myLocationStyle.radiusFillColor(Color.argb(100, 205, 223, 235));
                                                        //设置定位蓝点样式
                                                        mAMap.setMyLocationStyle(myLocationStyle);
                                                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                                                        mAMap.setLocationSource(new LocationSource() {
                                                            @Override
                                                            public void activate(OnLocationChangedListener onLocationChangedListener) {
                                                                mListener = onLocationChangedListener;
                                                                if (mLocationClient == null) {
                                                                    mLocationClient = new AMapLocationClient(getContext());
                                                                    mLocationOption = new AMapLocationClientOption();
                                                                    //设置定位监听
                                                                    mLocationClient.setLocationListener(new AMapLocationListener() {
                                                                        @Override
                                                                        public void onLocationChanged(AMapLocation aMapLocation) {
                                                                            if (mListener != null && aMapLocation != null) {
                                                                                if (aMapLocation.getErrorCode() == 0) {
                                                                                    mAmapLocation = aMapLocation;
                                                                                    if (isCrossPermission())
                                                                                        showContentView(true);
                                                                                    mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
                                                                                    getPresenter().getNearbyList(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                                                                } else {
                                                                                    if (aMapLocation.getErrorCode() == 12) {
                                                                                        if (isCrossPermission())
                                                                                            showContentView(false);
                                                                                    }
                                                                                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                                                                                    Log.e("AmapErr", errText);
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                    //设置为高精度定位模式
                                                                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                                                    //设置定位参数
                                                                    mLocationClient.setLocationOption(mLocationOption);
                                                                    mLocationClient.startLocation();
                                                                }
                                                            }

                                                            @Override
                                                            public void deactivate() {
                                                                mListener = null;
                                                                if (mLocationClient != null) {
                                                                    mLocationClient.stopLocation();
                                                                    mLocationClient.onDestroy();
                                                                }
                                                                mLocationClient = null;
                                                            }
                                                        });
                                                        uiSettings.setMyLocationButtonEnabled(false);
                                                        // 显示系统小蓝点
                                                        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                                                        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                                                            @Override
                                                            public boolean onMarkerClick(Marker marker) {
                                                                return NearbyStudentActivity.this.onMarkModelClick(marker);
                                                            }
                                                        });
                                                        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                                                            @Override
                                                            public void onMapClick(LatLng latLng) {
                                                                setUnSelectMarker(true);
                                                                mNearbyUserView.setContentVisible(false);
                                                            }
                                                        });
                                                    }
                                                }
                                            }, "是否允许微学获取您的位置信息", mStringsPermission
                                    );
                                }
                            }));
        }
    }

    /**
     * True only on API level 23 running on a Vivo ROM; these devices get their content visibility
     * from the location result instead of from the permission callback.
     */
    private boolean isCrossPermission() {
        return 23 == Build.VERSION.SDK_INT && RomUtil.isVivo();
    }

    /**
     * The permission panel and the map content are always set to opposite visibilities, so exactly
     * one of them shows.
     */
    private void showContentView(boolean visbile) {
        if (visbile) {
            llPermission.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        } else {
            llPermission.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        }
    }

    /**
     * 选中点击的标记
     */
    private boolean onMarkModelClick(Marker marker) {
        // Markers without an attached student (no object set) are ignored. The method still
        // returns true, so the map's default marker handling never runs.
        if (marker != null && marker.getObject() != null) {
            // Reverts the previous marker's icon but keeps the reference, since it is replaced a
            // few lines below.
            setUnSelectMarker(false);//返回原本的小红点
            HttpNearby.CustomList nearby = (HttpNearby.CustomList) marker.getObject();
            mNearbyUserView.setData(nearby);
            // The marker object is the student set in setList, and its stored selected bitmap
            // becomes the icon. If the same marker is tapped again, it is reset and then set to
            // selected again.
            BitmapDescriptor avatar = BitmapDescriptorFactory.fromBitmap(nearby.getMyMarkerView().getBitmap());
            marker.setIcon(avatar);
            marker.setZIndex(0);
            mSelectedMarker = marker;
        }
        return true;
    }

    /**
     * 去除选中
     */
    private void setUnSelectMarker(boolean isAll) {
        // Restores the unselected bitmap stored when the marker was built. With isAll false the
        // caller is about to assign a new selection, so the reference is kept for now.
        if (mSelectedMarker != null) {
            HttpNearby.CustomList item = (HttpNearby.CustomList) mSelectedMarker.getObject();
            BitmapDescriptor avatar = BitmapDescriptorFactory.fromBitmap(item.getMyMarkerView().getUnBitmap());
            mSelectedMarker.setIcon(avatar);
            mSelectedMarker.setZIndex(0);
            if (isAll) mSelectedMarker = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from request code 16061 the permission and map setup is run again; an already
        // built map is reused because of the mAMap null check.
        if (requestCode == 16061) {
            initMapView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void setList(List<HttpNearby.CustomList> list, List<HttpNearby.CustomList> markerList) {
        if (mAMap != null) {
            // Fits the camera to every point in list with 50 pixels of padding. Its resulting zoom
            // is stored in mZoomInit for the locate button.
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (int i = 0; i < list.size(); i++) {
                builder.include(getPresenter().getLatlng(list.get(i)));
            }
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
            mZoomInit = mAMap.getCameraPosition().zoom;
        }

        // For each student, two marker views are built at the same position: one styled selected
        // and one unselected. Only the unselected one waits for the image load.
        for (int i = 0; i < markerList.size(); i++) {
            MarkerView markerViewSelected = new MarkerView(getContext());
            markerViewSelected.setIvSelected();
            markerViewSelected.getDrawable(markerList.get(i));
            markerViewSelected.setLatlng(getPresenter().getLatlng(markerList.get(i)));
            MarkerView markerViewUnSelected = new MarkerView(getContext());
            markerViewUnSelected.setIvUnSelected();
            markerViewUnSelected.setLatlng(getPresenter().getLatlng(markerList.get(i)));
            // The listener captures both views, so one loaded drawable fills both styles before
            // each is rendered to a bitmap.
            markerViewUnSelected.setOnImageLoadedListener(new MarkerView.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(HttpNearby.CustomList item, LatLng latLng, Drawable drawable) {
                    // If no drawable loads, that student gets no marker at all.
                    if (drawable != null) {
                        markerViewSelected.setImageResource(drawable);
                        markerViewUnSelected.setImageResource(drawable);
                        Bitmap bitmapSelect = getPresenter().getViewBitmap(markerViewSelected);
                        Bitmap bitmapUnSelect = getPresenter().getViewBitmap(markerViewUnSelected);
                        MarkerOptions markerOption = new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmapUnSelect));
                        // The marker starts with the unselected bitmap. Both bitmaps are stored on
                        // the item so the click handlers can swap icons without rendering again.
                        Marker marker = mAMap.addMarker(markerOption);
                        MyMarkerView myMarkerView = new MyMarkerView();
                        myMarkerView.setBitmap(bitmapSelect);
                        myMarkerView.setUnBitmap(bitmapUnSelect);
                        item.setMyMarkerView(myMarkerView);
                        // The item attached here is what onMarkModelClick and setUnSelectMarker
                        // read back with getObject. A marker without it is ignored on tap.
                        marker.setObject(item);
                    }
                }
            }, markerList.get(i));
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout holding the map, the nearby-user card and the permission panels looked up in
        // init.
        return R.layout.activity_nearby_student;
    }

    @Override
    public String setAppTitle() {
        return "附近的同学";
    }
}
