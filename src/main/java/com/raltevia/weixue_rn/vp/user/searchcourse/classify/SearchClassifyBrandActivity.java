/*
 * Search screen with three labelled tabs, where the typed keyword is broadcast to every registered
 * listener. init styles the search box, wires the text and keyboard listeners, then builds
 * ClassifyBrandAdapter from the BrandParams extra and links the tab strip to the ViewPager.
 * Listeners join through addOnKeyWordChangeListener, and toFragments pushes the shared keyword
 * field to each of them. Event 3012 carries per-tab counts that are written into the tab titles
 * and can move the first visit to the second tab. A touch outside the focused EditText hides the
 * soft keyboard.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.classify;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.ClassifyBrandAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 课程搜索
 */
public class SearchClassifyBrandActivity extends WxActivtiy {

    /**
     * Tab titles in page order. numList must return counts in this same order, because event 3012
     * pairs them by index.
     */
    private static final String[] labels = new String[]{"在线课", "面授课", "系列课"};
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.practice_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.practice_magic_indicator)
    MagicIndicator magicIndicator;

    private ClassifyBrandAdapter mAdapter;
    private CommonNavigator commonNavigator;

    /**
     * Created on the first registration, so it stays null while nothing has registered;
     * toFragments checks for that.
     */
    ArrayList<OnKeyWordChangeListener> mListeners;
    /**
     * Guards the automatic jump to page 1 so that it happens at most once per activity instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Shared search term sent to listeners; it is reset to an empty string whenever the box
     * becomes empty.
     */
    private String keyword;
    /**
     * Index of the selected page. onPageSelected updates it, and bindViewPager and init apply it
     * again.
     */
    private int statue = 0;
    private BrandParams mParams;

    /**
     * Puts the params under the "BrandParams" key, which getParamsFromBundle reads back.
     */
    public static void show(Context context, BrandParams params) {
        Intent intent = new Intent(context, SearchClassifyBrandActivity.class);
        intent.putExtra("BrandParams", params);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        mParams = (BrandParams) getParams("BrandParams");
        if (mParams == null) {

        }
    }

    @Override
    protected void init() {
        super.init();

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Grey pill shape for the search box, with a 17dp corner radius.
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        gradientDrawable.setColor(0xFFF5F5F5);
        mEditSearch.setBackground(gradientDrawable);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box turns the button into cancel (actionType 0) and hides the clear
                // icon. Any text switches it to search (actionType 1), which onClick reads.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mTvSearch.setText("取消");
                    mIvClearText.setVisibility(View.GONE);
                    keyword = "";
                    actionType = 0;
                } else {
                    actionType = 1;
                    mTvSearch.setText("搜索");
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按了回车键操作
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = mEditSearch.getText().toString();

                    if (Pub.isStringNotEmpty(keyword)) {
                        toFragments();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (null != imm) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // The adapter gets the params that came with the starting intent.
        mAdapter = new ClassifyBrandAdapter(getSupportFragmentManager(), mParams);
        commonNavigator = new CommonNavigator(getContext());
        initMagicIndicator();
        bindViewPager();
        mViewpager.setAdapter(mAdapter);
        // A limit of 3 with three pages keeps every page alive once it has been created.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(statue);
    }

    private void toFragments() {
        if (mListeners != null) {
            // Delivers the current keyword field to each listener in registration order, using the
            // size read before the loop.
            int numListeners = mListeners.size();
            for (int i = 0; i < numListeners; i++) {
                mListeners.get(i).onChange(keyword);
            }
        }
    }

    /**
     * 0 makes the button close the screen and 1 makes it run a search. It starts at 0 and is set
     * only by the text watcher.
     */
    int actionType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_classify_course;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @OnClick({R.id.iv_clear_text, R.id.tv_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Ignores rapid repeat taps.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    toFragments();
                } else {
                    finish();
                }
                break;
            case R.id.iv_clear_text:
                // setText("") fires the text watcher first, which resets keyword to an empty
                // string, so toFragments then tells every listener that the keyword is empty.
                mEditSearch.setText("");
                toFragments();
                break;
        }
    }

    private void initMagicIndicator() {
        // Adjust mode spreads the three titles evenly across the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(labels[index]);
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects its page; the page listener then moves the
                        // indicator.
                        mViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Pub.FONT_COLOR_MAIN);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void bindViewPager() {

        // Clearing first keeps a repeated call from stacking duplicate listeners.
        mViewpager.clearOnPageChangeListeners();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                statue = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (magicIndicator != null)
                    magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Syncs the pager and the indicator to the saved page; on the first call from init, statue
        // is 0.
        mViewpager.setCurrentItem(statue);
        magicIndicator.onPageSelected(statue);
    }

    @Override
    public void event(int eventId, String json) {
        super.event(eventId, json);
        // Event 3012 carries the tab counts as JSON for HttpHasStatusPageModelData.
        if (eventId == 3012) {
            HttpHasStatusPageModelData data = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
            // May switch to the second page before the titles are updated.
            setCurrentViewPager(data);
            List<String> list = numList(data);
            try {
                CommonNavigatorAdapter adapter = commonNavigator.getAdapter();
                if (adapter == null) {
                    return;
                }
                for (int i = 0; i < adapter.getCount(); i++) {
                    Object title = commonNavigator.getPagerTitleView(i);
                    if (title instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) title;
                        // A count that parses to 0 or more is shown after the label, e.g. label
                        // plus "(5)"; a negative result leaves the bare label. With null data the
                        // list is empty, so list.get throws and the catch leaves every title as it
                        // was.
                        if (Pub.getInt(list.get(i)) >= 0) {
                            titleView.setText(String.format("%s(%s)", labels[i], list.get(i)));
                        } else {
                            titleView.setText(labels[i]);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Orders the counts as ptype1, ptype0, ptype2 to match the label order; returns an empty list
     * when data is null.
     */
    public List<String> numList(HttpHasStatusPageModelData data) {
        List<String> numList = new ArrayList<>();
        if (data == null)
            return numList;
        numList.add(data.getPtype1_num());
        numList.add(data.getPtype0_num());
        numList.add(data.getPtype2_num());
        return numList;
    }


    private void setCurrentViewPager(HttpHasStatusPageModelData data) {
        // Only the first event with a ptype1 count that parses to 0 moves the pager to page 1.
        // After that isFirstEnter is false and no further jump happens.
        if (data != null && Pub.getInt(data.getPtype1_num()) == 0 && isFirstEnter) {
            isFirstEnter = false;
            mViewpager.setCurrentItem(1);
        }
    }

    /**
     * The same listener can be added more than once and is then notified once per entry.
     */
    public void addOnKeyWordChangeListener(OnKeyWordChangeListener l) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(l);
    }

    /**
     * Removes only the first matching entry; the local variable holds an index, not a count.
     */
    public void removeTextChangedListener(OnKeyWordChangeListener l) {
        if (mListeners != null) {
            int numListeners = mListeners.indexOf(l);
            if (numListeners >= 0) {
                mListeners.remove(numListeners);
            }
        }
    }

    public interface OnKeyWordChangeListener {
        void onChange(String keyword);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down, the keyboard is hidden when the focused view is an EditText and the touch
        // falls outside it; the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions go straight to the window and fall back to onTouchEvent when nothing
        // consumed them, rather than passing through super.dispatchTouchEvent.
        return onTouchEvent(ev);
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText counts here; with any other focused view, or none, the keyboard is left
        // alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The inside test is strict, so a touch exactly on an edge counts as outside. Example:
            // a box at left 20 and top 100, 300 wide and 40 high, is inside only for 20 < x < 320
            // and 100 < y < 140.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


}
