/*
 * Lists lessons near the user, with three filter tabs (tag, order, select) above a single
 * container whose fragments it swaps. On create it stores the intent's tag id in a shared
 * NearLessonsRequestEntity filter and starts locating. The first location fix that carries a city
 * fills in the latitude, longitude and city, then shows the list fragment. Tapping an unchecked
 * tab checks it and shows its panel, while tapping the checked tab returns to the lessons. Child
 * fragments use the NearLessonDelegate methods to read and edit the same filter, get the service
 * and location, and call showLesson to go back to list or map mode. That call also relabels the
 * tabs and refreshes the visible lessons. Pressing back on a panel returns to the lessons instead
 * of leaving the screen.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.entity.NearLessonLocationEntity;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.fragment.LessonSelectFragment;
import com.raltevia.weixue.fragment.NearLessonCompositeOrderFragment;
import com.raltevia.weixue.fragment.NearLessonDelegate;
import com.raltevia.weixue.fragment.NearLessonFragment;
import com.raltevia.weixue.fragment.NearLessonMapFragment;
import com.raltevia.weixue.fragment.TagChooseFragment;
import com.raltevia.weixue.fragment.study.SearchLessonOrBookFragment;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.LocationUtils;

import java.util.List;

@InjectedActivity
@ContentLayout(R.layout.choose_lesson_layout)
public class ChooseLessonActivity extends BaseFragmentActivity implements NearLessonDelegate{

    /**
     * Last fragment passed through showFragment; onKeyUp decides from its type whether back leaves
     * the screen.
     */
    BaseFragment currentFragment;
    public static final String TAG_ID = "tag_id";
    @ViewInject(id = R.id.container)
    FrameLayout mContainer;
    @ViewInject(id = R.id.tv_tag)
    CheckedTextView mTvTag;
    @ViewInject(id = R.id.tv_order)
    CheckedTextView mTvOrder;
    @ViewInject(id = R.id.tv_select)
    CheckedTextView mTvSelect;
    NearServiceApi serviceApi;
    /**
     * One filter object shared with the child fragments through getLessonFilter, so their edits
     * reach the next lesson request.
     */
    private final NearLessonsRequestEntity mLessonFilter = new NearLessonsRequestEntity();
    /**
     * True for map view and false for list view; it decides which lesson fragment showlesson and
     * showLesson bring back.
     */
    private boolean mIsMapMode;
    /**
     * Stays null until a location fix with a city arrives; getLocation returns it as is.
     */
    private NearLessonLocationEntity mCurrentLocation;
    private String mLocatedCity;
    /**
     * Kept so onDestroy can stop location updates that are still running when no city was ever
     * found.
     */
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceApi = new NearServiceApi(this);
        mLessonFilter.setProperty_id(getIntent().getStringExtra(TAG_ID));
        initListener();
        initLocation();
    }

    private void initListener() {
        mTvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab toggles: the first tap clears all tabs, checks and colours this one and
                // shows its panel, and a second tap returns to the lessons.
                if(!mTvTag.isChecked()){
                    clearCheck();
                    mTvTag.setChecked(true);
                    mTvTag.setTextColor(getResources().getColor(R.color.title_bg_color));
                    showFragment(TagChooseFragment.class);
                } else {
                    clearCheck();
                    showlesson();
                }
            }
        });
        mTvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTvOrder.isChecked()){
                    clearCheck();
                    mTvOrder.setChecked(true);
                    mTvOrder.setTextColor(getResources().getColor(R.color.title_bg_color));
                    showFragment(NearLessonCompositeOrderFragment.class);
                }else {
                    clearCheck();
                    showlesson();
                }
            }
        });
        mTvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTvSelect.isChecked()){
                    clearCheck();
                    mTvSelect.setChecked(true);
                    mTvSelect.setTextColor(getResources().getColor(R.color.title_bg_color));
                    showFragment(LessonSelectFragment.class);
                }else {
                    clearCheck();
                    showlesson();
                }
            }
        });
        TitleBarUtils.setTitle(this,"课程");
        TitleBarUtils.setBackEnabled(this,true);
        int rightButtonSrc = R.drawable.nav_icon_search;
        // The search button opens SearchLessonOrBookFragment inside SimpleFragmentActivity, with
        // the arguments built from createArguments(true).
        TitleBarUtils.setRightButton(rightButtonSrc, this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleFragmentActivity.gotoFragmentActivity(ChooseLessonActivity.this, SearchLessonOrBookFragment.class,
                                SearchLessonOrBookFragment.createArguments(true));
                    }
                }
        );
    }
    /**
     * Returns to the fragment for the current mode without changing the filter or reloading;
     * showLesson is the path that also refreshes.
     */
    private void showlesson() {
        if(mIsMapMode){
            showFragment(NearLessonMapFragment.class);
        }else{
            showFragment(NearLessonFragment.class);
        }
    }

    private void initLocation() {
        // The callback can fire more than once. Until a fix carries a city it asks for another
        // location, and the first fix with a city stops the client so the filter is filled only
        // once.
        mLocationClient = LocationUtils.locate(this, new LocationUtils.LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation location, LocationClient locationClient,
                    BDLocationListener bdListener) {
                LogUtil.debug("debug","loaction == " + location.getCity());
                if(location.getCity() != null) {
                    locationClient.stop();
                    mCurrentLocation = new NearLessonLocationEntity(
                            location.getLatitude(),
                            location.getLongitude(),
                            LocationUtils.getAddress(location),
                            location.getCity());
                    mLocatedCity = location.getCity();
                    // The filter holds coordinates as strings, so the doubles are converted with
                    // String.valueOf.
                    mLessonFilter.setLng(String.valueOf(location.getLongitude()));
                    mLessonFilter.setLat(String.valueOf(location.getLatitude()));
                    mLessonFilter.setCity(mLocatedCity);
                    showFragment(NearLessonFragment.class);
                }else {
                    locationClient.requestLocation();
                }
            }
        });
    }

    /**
     * Resets all three tabs to unchecked, normal weight, color_3 text and a Boolean false tag, so
     * that only the tab checked afterwards stands out.
     */
    private void clearCheck() {
        mTvTag.getPaint().setFakeBoldText(false);
        mTvTag.setChecked(false);
        mTvTag.setTextColor(getResources().getColor(R.color.color_3));
        mTvTag.setTag(false);

        mTvOrder.getPaint().setFakeBoldText(false);
        mTvOrder.setTextColor(getResources().getColor(R.color.color_3));
        mTvOrder.setTag(false);
        mTvOrder.setChecked(false);

        mTvSelect.getPaint().setFakeBoldText(false);
        mTvSelect.setTextColor(getResources().getColor(R.color.color_3));
        mTvSelect.setTag(false);
        mTvSelect.setChecked(false);
    }

    /**
     * Shows the fragment whose class equals fragmentClass exactly (a subclass does not match) and
     * hides every other fragment in the same transaction. If none exists, one is created through
     * its no-arg constructor and added to R.id.container. If creation throws, the trace is printed
     * and both the result and currentFragment become null. The class must extend BaseFragment
     * because of the cast at the end.
     */
    private <T extends Fragment> T showFragment(Class<T> fragmentClass){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        T targetFragment = null;
        boolean found = false;
        List<Fragment> fragments = fm.getFragments();
        //隐藏其余Fragment
        if(fragments != null && !fragments.isEmpty()){
            List<Fragment> subFragments = fm.getFragments();
            for(Fragment subFragment : subFragments){
                if(subFragment == null){
                    continue;
                }
                if(subFragment.getClass().equals(fragmentClass)){
                    targetFragment = fragmentClass.cast(subFragment);
                    transaction.show(subFragment);
                    found = true;
                }else{
                    transaction.hide(subFragment);
                }
            }
        }
        //加载Fragment
        if(!found){
            try {
                targetFragment = fragmentClass.newInstance();
                transaction.add(R.id.container,targetFragment);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (java.lang.IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The commit is skipped while finishing; commitAllowingStateLoss keeps calls made after
        // the state is saved from throwing.
        if(!isFinishing()){
            transaction.commitAllowingStateLoss();
        }
        this.currentFragment = (BaseFragment) targetFragment;
        return targetFragment;
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public NearLessonsRequestEntity getLessonFilter() {
        return mLessonFilter;
    }

    @Override
    public NearServiceApi getLessonService() {
        return serviceApi;
    }

    @Override
    public void showLesson(boolean isMapMode) {
        // A feedback order label goes on the tag tab when the filter records that the tag tab set
        // the order, and otherwise on the order tab.
        if(!TextUtils.isEmpty(mLessonFilter.getFeedBackOrderBy())){
            if(mLessonFilter.isClickedTagOrder()) {
                mTvTag.setText(mLessonFilter.getFeedBackOrderBy());
            }else {
                mTvOrder.setText(mLessonFilter.getFeedBackOrderBy());
            }
        }
        clearCheck();
        this.mIsMapMode = isMapMode;
        this.mIsMapMode =  mIsMapMode;
        //isMapMode 0是列表模式，1是地图模式
        mLessonFilter.setModel(mIsMapMode ? "1" : "");
        // A chosen property name takes priority over any order label set on the tag tab just
        // above.
        if(!StringUtils.isEmpty(mLessonFilter.getProperty_name())){
            mTvTag.setText(mLessonFilter.getProperty_name());
        }

        if(mIsMapMode){
            showFragment(NearLessonMapFragment.class);
        }else{
            showFragment(NearLessonFragment.class);
        }
        updateLesson();
    }

    /**
     * Only the fragment for the current mode reloads; the other mode's fragment, if it was ever
     * added, is left as it is.
     */
    public void updateLesson(){
        List<Fragment> fragments =  getSupportFragmentManager().getFragments();
        for(Fragment f : fragments){
            if(f instanceof NearLessonFragment){
                if(!isMapMode()){
                    ((NearLessonFragment) f).upDateLessonList();
                }
            }else if(f instanceof NearLessonMapFragment){
                if(isMapMode()){
                    ((NearLessonMapFragment) f).showLesson(true);
                }
            }
        }
    }

    @Override
    public boolean isMapMode() {
        return this.mIsMapMode;
    }

    /**
     * On the release of the back key, a current filter panel is replaced by the lessons and the
     * event is consumed (ret stays true). With no current fragment or a lesson fragment showing,
     * the base class handles the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = true;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            if(currentFragment == null){
                ret = super.onKeyUp(keyCode, event);
            }else if(!(currentFragment instanceof NearLessonFragment) && !(currentFragment instanceof NearLessonMapFragment)){
                showLesson(mIsMapMode);
            }else{
                ret = super.onKeyUp(keyCode, event);
            }
        }else {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    @Override
    public NearLessonLocationEntity getLocation() {
        return this.mCurrentLocation;
    }

    @Override
    public <T extends Fragment> void delegateShowFragment(Class<T> fragmentClass) {
        showFragment(fragmentClass);
    }

    /**
     * Launch helper that passes the tag id, which onCreate copies into the filter's property id.
     */
    public static void showChooseLessonActivity(Context context, String tagId) {
        Intent intent = new Intent(context, ChooseLessonActivity.class);
        intent.putExtra(TAG_ID,tagId);
        context.startActivity(intent);
    }


}
