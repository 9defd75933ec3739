/*
 * Hosts the video lesson screen, which shows one fragment at a time in a single container and
 * starts on VideoLessonFragment. Three radio buttons each switch to their own fragment, and
 * tapping the active button again returns to the default fragment. A Boolean tag on each button
 * records whether that button is active. The activity also serves as NearLessonDelegate: every
 * fragment gets the same filter object and service instance from it, and can switch the visible
 * fragment through delegateShowFragment.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.NearLessonLocationEntity;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.fragment.NearLessonDelegate;
import com.raltevia.weixue.fragment.VideoLessonCompositeOrderFragment;
import com.raltevia.weixue.fragment.VideoLessonFragment;
import com.raltevia.weixue.fragment.VideoLessonPriceOrderFragment;
import com.raltevia.weixue.fragment.VideoLessonSelectionFragment;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.EmptyDataView;

/**
 * 类描述：视频课程
 */

@InjectedActivity
@ContentLayout(R.layout.video_lesson_home)
public class VideoLessonActivity extends BaseFragmentActivity implements View.OnClickListener, TextView.OnEditorActionListener, NearLessonDelegate {


    /**
     * Each of the three radio buttons carries a Boolean view tag meaning "my fragment is currently
     * shown". The tag starts unset (null), and changeRbState reads and rewrites it.
     */
    @ViewInject(R.id.rb_videolesson_lesson_choose)
    private RadioButton courseSelectionRb;
    @ViewInject(R.id.rb_videolesson_price_order)
    private RadioButton priceOrderRb;
    @ViewInject(R.id.rb_videolesson_compositeorder)
    private RadioButton compositeOrderRb;
    @ViewInject(R.id.et_videolesson_search)
    private EditText searchEt;
    @ViewInject(R.id.bt_videolesson_back)
    private Button backBtn;
    @ViewInject(R.id.rg_videolesson_order)
    private RadioGroup orderRg;

    private EmptyDataView emptyDataView;

    /**
     * Created once in init and handed to fragments through getLessonService, so every fragment
     * shares this one instance and its progress settings.
     */
    private NearServiceApi mVideoServiceApi;
    /**
     * A single final instance per activity, returned by getLessonFilter, so a filter change made
     * by one fragment is seen by the others.
     */
    private final NearLessonsRequestEntity mLessonFilter = new NearLessonsRequestEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        init();
    }

    private void init() {
        // The default fragment is shown before any radio button is active, which is also the state
        // a second tap returns to.
        showFragment(VideoLessonFragment.class);

        mVideoServiceApi = new NearServiceApi(this);
        mVideoServiceApi.setProgressShow(false);
        mVideoServiceApi.setShowProgressDialog(true);

        emptyDataView = new EmptyDataView(this);

        initListener();
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
        searchEt.setOnEditorActionListener(this);
        courseSelectionRb.setOnClickListener(this);
        priceOrderRb.setOnClickListener(this);
        compositeOrderRb.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All three radio buttons go through changeRbState, which decides from the button's tag
        // whether to open its fragment or close it.
        switch (view.getId()) {
            case R.id.rb_videolesson_lesson_choose:
                changeRbState(view);
                break;
            case R.id.rb_videolesson_price_order:
                changeRbState(view);
                break;
            case R.id.rb_videolesson_compositeorder:
                changeRbState(view);
                break;
            case R.id.bt_videolesson_back:
                onBackLa();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles a button. For example, a first tap on price finds a null tag, opens
     * VideoLessonPriceOrderFragment and sets the tag to true. A second tap on price reads true,
     * clears the group and shows VideoLessonFragment again.
     */
    private void changeRbState(View view) {
        RadioButton currentRadioButton = (RadioButton) view;
        // The tag must be read before the three resets below, or the button's previous state would
        // be lost.
        Boolean flag = (Boolean) view.getTag();
        courseSelectionRb.setTag(false);
        priceOrderRb.setTag(false);
        compositeOrderRb.setTag(false);
        // A null tag (never tapped) counts the same as false, meaning inactive.
        if (flag == null || !flag) {
            // This clears the group's check and all styles, so the check and bold styling below
            // end up on the tapped button only.
            setRadioButtonBack();
            currentRadioButton.getPaint().setFakeBoldText(true);
            currentRadioButton.setTextColor(getResources().getColor(R.color.black));
            orderRg.check(view.getId());
            // Right after orderRg.check, isChecked should be true, so this marks the button as
            // active for the next tap.
            view.setTag(currentRadioButton.isChecked());
            switch (view.getId()) {
                case R.id.rb_videolesson_lesson_choose:
                    showFragment(VideoLessonSelectionFragment.class);
                    break;
                case R.id.rb_videolesson_price_order:
                    showFragment(VideoLessonPriceOrderFragment.class);
                    break;
                case R.id.rb_videolesson_compositeorder:
                    showFragment(VideoLessonCompositeOrderFragment.class);
                    break;
                default:
                    break;
            }
        } else {
            // Second tap on the active button. Its tag was already reset to false above, so the
            // next tap opens its fragment again.
            orderRg.clearCheck();
            showFragment(VideoLessonFragment.class);
            currentRadioButton.getPaint().setFakeBoldText(false);
            currentRadioButton.setTextColor(getResources().getColor(R.color.color_3));
        }

    }

    /**
     * Shows the one fragment whose class exactly equals the requested class (a subclass does not
     * match) and hides every other attached fragment. Fragments are kept rather than replaced, so
     * their state survives switching. When none matches, a new instance is created, which needs a
     * public no-argument constructor. It returns that instance, or null if creating it throws.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T showFragment(Class<T> fragment) {

        T result = null;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        boolean find = false;
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f.getClass().equals(fragment)) {
                    ft.show(f);
                    find = true;
                    result = (T) f;
                } else {
                    ft.hide(f);

                }
            }
        }
        // Only one instance per class is ever added here, so later calls find and reuse it.
        if (!find) {
            try {
                // If instantiation throws, result stays null and nothing is added, but the commit
                // below still hides all the other fragments.
                result = fragment.newInstance();
                ft.add(R.id.fl_videolesson_fragment, (Fragment) result);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // Unlike commit, this does not throw if the activity state has already been saved, at the
        // cost that this change may be lost when the activity is restored.
        ft.commitAllowingStateLoss();


        return result;
    }

    /**
     * Returns all three buttons to normal weight, the color_3 color and a false tag, and unchecks
     * the group.
     */
    private void setRadioButtonBack() {
        courseSelectionRb.getPaint().setFakeBoldText(false);
        courseSelectionRb.setTextColor(getResources().getColor(R.color.color_3));
        courseSelectionRb.setTag(false);

        priceOrderRb.getPaint().setFakeBoldText(false);
        priceOrderRb.setTextColor(getResources().getColor(R.color.color_3));
        priceOrderRb.setTag(false);

        compositeOrderRb.getPaint().setFakeBoldText(false);
        compositeOrderRb.setTextColor(getResources().getColor(R.color.color_3));
        compositeOrderRb.setTag(false);
        orderRg.clearCheck();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is acted on, and it only hides the soft keyboard. Returning true
        // consumes every editor action, including the ones not handled here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

        }
        return true;
    }

    @Override
    public NearLessonsRequestEntity getLessonFilter() {
        return mLessonFilter;
    }

    @Override
    public NearServiceApi getLessonService() {
        return mVideoServiceApi;
    }

    @Override
    public void showLesson(boolean query) {

    }

    @Override
    public boolean isMapMode() {
        return false;
    }

    @Override
    public NearLessonLocationEntity getLocation() {
        return null;
    }

    @Override
    public <T extends Fragment> void delegateShowFragment(Class<T> targetFragment) {
        showFragment(targetFragment);
    }


}
