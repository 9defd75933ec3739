/*
 * Shows lessons near the user. It locates the device with the Baidu location SDK and writes the
 * coordinates and city into one shared request filter. It then swaps fragments inside fl_fragment
 * among a list view, a map view and three filter panels. The fragments talk back through the
 * NearLessonDelegate methods: they read the filter, the service object and the location, and call
 * showLesson or delegateShowFragment to switch views. Search, a city picked from the area screen
 * and showLesson all end in upDateLessons, which reloads whichever of the list or map fragment
 * matches the current mode.
 */
package com.raltevia.weixue.activities.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.NearLessonLocationEntity;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.fragment.NearLessonCompositeOrderFragment;
import com.raltevia.weixue.fragment.NearLessonDelegate;
import com.raltevia.weixue.fragment.NearLessonFragment;
import com.raltevia.weixue.fragment.NearLessonMapFragment;
import com.raltevia.weixue.fragment.NearLessonSelectionFragment;
import com.raltevia.weixue.fragment.NearLessonTimeSelectionFragment;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.LocationUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.util.List;

/**
 * 就近课程主页面
 */
public class NearLessonActivity extends BaseFragmentActivity implements View.OnClickListener, NearLessonDelegate {

    /**
     * Passed to startActivityForResult for the city picker and matched again in onActivityResult.
     */
    public static final int REQUEST_CHANGE_CITY = 199;
    private int lastChooseId = -1;

    private Button bt_back;
    private Button bt_area;
    private EditText et_search;
    private RadioGroup rg_order;
    private RadioButton rb_lesson;
    private RadioButton rb_time;
    private RadioButton rb_all;
    /**
     * Stays null until a location result with a non-null city arrives; until then the area button
     * does nothing.
     */
    private NearLessonLocationEntity mCurrentLocation;

    private String mLocatedCity; // 当前地址
    private LocationClient mLocationClient;

    /**
     * The fragment most recently returned by showFragment; onKeyUp reads it to decide whether Back
     * closes a filter panel or leaves the screen.
     */
    private Fragment currentFragment;
    /**
     * False until a fragment calls showLesson(true); it decides whether the map fragment or the
     * list fragment is refreshed.
     */
    private boolean mIsMapMode;

    /**
     * One filter object shared with the fragments through getLessonFilter; location, keyword, city
     * and mode are all written into this same instance.
     */
    private final NearLessonsRequestEntity mLessonFilter = new NearLessonsRequestEntity();

    private NearServiceApi mServiceApi;
    private EmptyDataView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.near_lesson_home);
        init();
    }

    private void init() {
        mServiceApi = new NearServiceApi(this);
        mServiceApi.setProgressShow(false);
        mServiceApi.setShowProgressDialog(true);
        emptyView = new EmptyDataView(this);
        // Views must be looked up before listeners attach to them, and location starts last
        // because its callback writes to bt_area.
        initView();
        initListener();
        initLocation();
    }

    private void initLocation() {
        // The callback can fire more than once. A result without a city asks for another fix, and
        // the first result with a city stops the client and shows the list for the first time.
        mLocationClient = LocationUtils.startLocation(this, new LocationUtils.LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation, LocationClient locationClient, BDLocationListener bdLocationListener) {
                LogUtil.d("debug", "loaction == " + bdLocation.getCity());
                if (bdLocation.getCity() != null) {
                    locationClient.stop();
                    mCurrentLocation = new NearLessonLocationEntity(bdLocation.getLatitude(), bdLocation.getLongitude(), LocationUtils.getAddress(bdLocation), bdLocation.getCity());
                    mLocatedCity = bdLocation.getCity();
                    // Coordinates are stored in the filter as decimal strings, longitude and
                    // latitude separately.
                    mLessonFilter.setLng(String.valueOf(bdLocation.getLongitude()));
                    mLessonFilter.setLat(String.valueOf(bdLocation.getLatitude()));
                    mLessonFilter.setCity(mLocatedCity);

                    NearLessonActivity.this.bt_area.setText(mLocatedCity);
                    // The list fragment is first added here, so the first list shown already has
                    // location and city in the filter.
                    showFragment(NearLessonFragment.class);
                } else {
                    locationClient.requestLocation();
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        bt_back = (Button) findViewById(R.id.bt_back);
        bt_area = (Button) findViewById(R.id.bt_change_area);
        et_search = (EditText) findViewById(R.id.et_search);
        rg_order = (RadioGroup) findViewById(R.id.rg_order);
        rb_lesson = (RadioButton) findViewById(R.id.rb_lesson_choose);
        rb_time = (RadioButton) findViewById(R.id.rb_time_choose);
        rb_all = (RadioButton) findViewById(R.id.rb_all_order);


    }

    /**
     * 设置监听事件
     */
    private void initListener() {
        bt_back.setOnClickListener(this);
        bt_area.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns true for every action, so actions other than search are
                // consumed without doing anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The whole text replaces any earlier keyword; clearing the box and searching
                    // again sets an empty keyword.
                    mLessonFilter.setKeyword(et_search.getText().toString());
                    LogUtil.d("debug", "onEditorAction");

                    upDateLessons();
                }

                return true;
            }
        });

        rb_lesson.setOnClickListener(this);
        rb_time.setOnClickListener(this);
        rb_all.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_lesson_choose: // 课程料排序
                changeRbState(v);
                break;
            case R.id.rb_time_choose:  // 时间排序
                changeRbState(v);
                break;
            case R.id.rb_all_order:
                changeRbState(v);
                break;

            case R.id.bt_back:
                finish();
                break;

            case R.id.bt_change_area:  // 转版到地址切换界面
                // Ignored until location has produced a city, so the picker always opens with the
                // located city.
                if (mCurrentLocation == null || TextUtils.isEmpty(mCurrentLocation.city)) {
                    return;
                }
                Intent i = new Intent(this, NearLessonChangeAreaActivity.class);
                i.putExtra(NearLessonChangeAreaActivity.KEY_SELECTED_CITY, mCurrentLocation.city);
                startActivityForResult(i, REQUEST_CHANGE_CITY);
                break;
            default:
                break;
        }
    }

    /**
     * 切换radiobutton的状态
     *
     * @param v
     */
    private void changeRbState(View v) {
        RadioButton temp_rb = (RadioButton) v;
        // The tag is null before the first click, and true while this button's panel is open; a
        // click on an open button takes the close branch below.
        Boolean state = (Boolean) v.getTag();

        // All tags are reset first, so after this call at most one button can count as open.
        rb_lesson.setTag(false);
        rb_time.setTag(false);
        rb_all.setTag(false);
        if (state != null && state) {
            rg_order.clearCheck();
            if (isMapMode()) {
                showFragment(NearLessonMapFragment.class);
            } else {
                showFragment(NearLessonFragment.class);
            }
            rb_lesson.getPaint().setFakeBoldText(false);
            rb_time.getPaint().setFakeBoldText(false);
            rb_all.getPaint().setFakeBoldText(false);
            rb_lesson.setTextColor(this.getResources().getColor(R.color.color_3));
            rb_time.setTextColor(this.getResources().getColor(R.color.color_3));
            rb_all.setTextColor(this.getResources().getColor(R.color.color_3));
        } else {
            // setRadioButtonBack clears the check state and tags of all three buttons, so the
            // bold, colour and tag set below apply to this button alone.
            setRadioButtonBack();
            temp_rb.getPaint().setFakeBoldText(true);
            temp_rb.setTextColor(this.getResources().getColor(R.color.black));
            rg_order.check(v.getId());    // 调用此方法需要 判断Check是否改变、如果不改变 则设置成初始状态

            // The tag becomes true when the group now reports this button checked, so the next
            // click on it closes the panel.
            v.setTag(temp_rb.isChecked());

            switch (v.getId()) {
                case R.id.rb_lesson_choose:
                    showFragment(NearLessonSelectionFragment.class);
                    hideSoftInput(v);
                    break;
                case R.id.rb_time_choose:
                    showFragment(NearLessonTimeSelectionFragment.class);
                    hideSoftInput(v);
                    break;
                case R.id.rb_all_order:
                    showFragment(NearLessonCompositeOrderFragment.class);
                    hideSoftInput(v);
                    break;
                default:
                    break;
            }
        }
    }

    private void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T showFragment(Class<T> t) {
        FragmentManager fManager = this.getSupportFragmentManager();
        FragmentTransaction fts = fManager.beginTransaction();

        Fragment find = null;
        boolean flag = false;

        List<Fragment> fragments = fManager.getFragments();

        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fManager.getFragments()) {
                if (fragment == null) continue;
                if (fragment.getClass().equals(t)) {
                    fts.show(fragment);
                    find = fragment;
                    flag = true;
                } else {
                    fts.hide(fragment);
                }
            }
        }


        if (!flag) {
            try {
                Fragment fragment = t.newInstance();
                fts.add(R.id.fl_fragment, fragment);
                find = fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        fts.setCustomAnimations(FragmentTransaction.TRANSIT_ENTER_MASK, FragmentTransaction.TRANSIT_EXIT_MASK);
        if (!this.isFinishing()) {
            // commitAllowingStateLoss lets a late location or network callback still commit after
            // the state is saved; nothing is committed while the activity is finishing.
            fts.commitAllowingStateLoss();
        }

        return (T) (currentFragment = find);
    }

    /**
     * Each branch calls showFragment first, so the target view comes forward even if a filter
     * panel is open, and only then asks it to reload.
     */
    public void upDateLessons() {
        if (isMapMode()) {
            showFragment(NearLessonMapFragment.class).showLesson(false);
        } else {
            showFragment(NearLessonFragment.class).upDateLessonList();
        }
    }

    @Override
    public NearLessonsRequestEntity getLessonFilter() {
        return mLessonFilter;
    }

    @Override
    public NearServiceApi getLessonService() {
        return mServiceApi;
    }

    @Override
    public void showLesson(boolean isMap) {
        mIsMapMode = isMap;
        // The mode is sent as "1" for the map and as an empty string for the list.
        mLessonFilter.setModel(mIsMapMode ? "1" : "");

        // A chosen property name or order replaces the label of its button; an empty value keeps
        // the label from before.
        if (!StringUtils.isEmpty(mLessonFilter.getProperty_name())) {
            rb_lesson.setText(mLessonFilter.getProperty_name());
        }

        if (!StringUtils.isEmpty(mLessonFilter.getOrder())) {
            rb_time.setText(mLessonFilter.getOrder());
        }

        // Panels are closed and highlights cleared before the reload, so the lesson view is not
        // hidden behind a filter panel.
        setRadioButtonBack();
        upDateLessons();

    }

    private void setRadioButtonBack() {
        //还原原样
        rb_lesson.getPaint().setFakeBoldText(false);
        rb_lesson.setTextColor(this.getResources().getColor(R.color.color_3));
        rb_lesson.setTag(false);
        rb_time.getPaint().setFakeBoldText(false);
        rb_time.setTextColor(this.getResources().getColor(R.color.color_3));
        rb_time.setTag(false);
        rb_all.getPaint().setFakeBoldText(false);
        rb_all.setTextColor(this.getResources().getColor(R.color.color_3));
        rb_all.setTag(false);
        rg_order.clearCheck();
    }

    @Override
    public boolean isMapMode() {
        return mIsMapMode;
    }

    @Override
    public NearLessonLocationEntity getLocation() {
        return mCurrentLocation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHANGE_CITY:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the filter's city changes. The coordinates and mCurrentLocation.city
                    // keep the located values, so the picker still opens with the located city.
                    String city = data.getStringExtra(NearLessonChangeAreaActivity.KEY_SELECTED_CITY);
                    mLessonFilter.setCity(city);
                    this.upDateLessons();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean up = true;
        // Back on the list or map view, or before any fragment exists, takes the default handling.
        // While a filter panel is current, a throwaway RadioButton tagged true drives
        // changeRbState into its close branch, returning to the list or map, and the key is
        // reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (currentFragment == null) {
                up = super.onKeyUp(keyCode, event);
            } else if (currentFragment instanceof NearLessonFragment
                    || currentFragment instanceof NearLessonMapFragment) {
                up = super.onKeyUp(keyCode, event);
            } else {
                RadioButton radio = new RadioButton(this);
                radio.setTag(true);
                changeRbState(radio);
            }
        } else {
            up = super.onKeyUp(keyCode, event);
        }
        return up;
    }

    @Override
    protected void onDestroy() {
        // Stops updates when the screen closes before a fix with a city has already stopped the
        // client.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public <T extends Fragment> void delegateShowFragment(Class<T> t) {
        showFragment(t);

    }
}
