/*
 * Runs a course search screen configured by a BrandParams extra, with a rounded search box, a tab
 * strip over a ViewPager of course pages, and an optional company header. Tab labels and per-tab
 * counts come from the same branch on the brand type and name, so getLabels and numList must stay
 * in step index by index. Typed text becomes the shared keyword only on the keyboard search
 * action, the search button or the clear icon. toFragments then passes that keyword to every
 * OnKeyWordChangeListener added through addOnKeyWordChangeListener. Count updates arrive in event
 * under tag 3011 as JSON; they retitle the tabs and may move the pager to the second tab once.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.tag;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BaseBrandAdapter;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SearchTagCourseActivity extends WxActivtiy {

    @BindView(R.id.logo)
    WxImageView mLogo;
    @BindView(R.id.organization_name)
    WxTextView mOrganizationName;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.practice_magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.practice_viewpager)
    ViewPager mViewpager;

    private BaseBrandAdapter mAdapter;
    private BrandParams mBrandParams;
    /**
     * Index of the selected page. onPageSelected updates it, and init and bindViewPager use it to
     * restore the selection.
     */
    private int statue = 0;
    /**
     * Lets setCurrentViewPager switch to the second tab at most once.
     */
    private boolean firstEnter = true;
    @BindView(R.id.brand_name)
    WxTextView brandName;

    /**
     * Starts this screen. The extra key "BrandParams" must match the key read in
     * getParamsFromBundle.
     */
    public static void show(Context context, BrandParams brandParams) {
        Intent intent = new Intent(context, SearchTagCourseActivity.class);
        intent.putExtra("BrandParams", brandParams);
        context.startActivity(intent);
    }

    private CommonNavigator commonNavigator;

    @Override
    protected void init() {
        super.init();
        // The search box background is a light grey pill whose 17dp corner radius is converted to
        // pixels for the device density.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17.0F));
        drawable.setColor(0xfff5f5f5);
        mEditSearch.setBackground(drawable);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text turns the button into a 取消 action (actionType 0), hides the clear
                // icon and resets keyword. Any text switches the button to 搜索 (actionType 1).
                // keyword is not updated while typing; it changes only when a search is submitted.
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
        // The event is null for plain IME actions, hence the null check before reading the key
        // code. A search or enter action is consumed even when the box is empty.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索键后完成搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    keyword = mEditSearch.getText().toString();
                    // Only a non-empty keyword is sent to the listeners and closes the soft
                    // keyboard.
                    if (Pub.isStringNotEmpty(keyword)) {
                        toFragments();
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        mAdapter = new BaseBrandAdapter(getSupportFragmentManager(), mBrandParams);
        // The navigator must exist before initMagicIndicator and bindViewPager, because both of
        // them use it.
        commonNavigator = new CommonNavigator(getContext());
        mViewpager.setAdapter(mAdapter);
        // There are at most three tabs, so a limit of three keeps every page alive while the user
        // switches tabs.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(statue);
        initMagicIndicator();
        bindViewPager();
        initCompanyMessage();
        // Hides the tab strip for the 平台在线课 brand.
        mMagicIndicator.setVisibility(isPlatBuyBrand() ? View.GONE : View.VISIBLE);
        if (mBrandParams != null) {
            brandName.setText(Pub.isStringNotEmpty(mBrandParams.getBrandName()) ? mBrandParams.getBrandName() : "");
        }
    }

    /**
     * Calls each registered listener in registration order with the current keyword. With no
     * listener registered, nothing happens.
     */
    private void toFragments() {
        if (mListeners != null) {
            int size = mListeners.size();
            for (int i = 0; i < size; i++) {
                mListeners.get(i).onChange(keyword);
            }
        }
    }

    /**
     * True only for a brand with an empty tag id whose name is 平台在线课.
     */
    protected boolean isPlatBuyBrand() {
        return mBrandParams != null && Pub.isStringEmpty(mBrandParams.getTag_id()) && TextUtils.equals("平台在线课", mBrandParams.getBrandName());
    }

    private void bindViewPager() {
        // Clearing first keeps repeated calls from stacking listeners that would each forward
        // events to the indicator.
        mViewpager.clearOnPageChangeListeners();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (mMagicIndicator != null) {
                    mMagicIndicator.onPageScrolled(i, v, i1);
                }

            }

            @Override
            public void onPageSelected(int i) {
                if (mMagicIndicator != null) {
                    mMagicIndicator.onPageSelected(i);
                }
                statue = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (mMagicIndicator != null) {
                    mMagicIndicator.onPageScrollStateChanged(i);
                }
            }
        });
        // Setting the page that is already current reports no selection, so the navigator is told
        // directly to highlight statue.
        mViewpager.setCurrentItem(statue);
        commonNavigator.onPageSelected(statue);
    }

    /**
     * Returns tab counts in the same order as getLabels, using the same conditions. Type 1 named
     * 企业购买课件 gives the ptype1 and ptype2 counts. Type 3 gives ptype1, ptype0 and ptype2. Type 2,
     * or no BrandParams, gives ptype1 and ptype0. Null data gives an empty list.
     */
    public List<String> numList(HttpHasStatusPageModelData data) {
        List<String> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        if (mBrandParams != null && Pub.getInt(mBrandParams.getType()) == 1 && TextUtils.equals("企业购买课件", mBrandParams.getBrandName())) {
            list.add(data.getPtype1_num());
            list.add(data.getPtype2_num());
        } else if (mBrandParams != null && Pub.getInt(mBrandParams.getType()) != 1 && Pub.getInt(mBrandParams.getType()) != 2) {
            list.add(data.getPtype1_num());
            list.add(data.getPtype0_num());
            list.add(data.getPtype2_num());
        } else {
            list.add(data.getPtype1_num());
            list.add(data.getPtype0_num());
        }
        return list;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int tag, String json) {
        super.event(tag, json);
        // The JSON is parsed, may switch the tab, and then relabels each title from the matching
        // count.
        if (tag == 3011) {
            Gson gson = new Gson();
            HttpHasStatusPageModelData data = gson.fromJson(json, HttpHasStatusPageModelData.class);
            setCurrentViewPager(data);
            List<String> nums = numList(data);
            try {
                CommonNavigatorAdapter commonNavigatorAdapter = commonNavigator.getAdapter();
                if (commonNavigatorAdapter == null) {
                    return;
                }
                // A title becomes "label(count)" when the count parses to zero or more; for
                // example, 在线课 with count "5" becomes 在线课(5). Otherwise the title shows only the
                // label. Any exception stops relabelling at that tab and is ignored.
                for (int i = 0; i < commonNavigatorAdapter.getCount(); i++) {
                    IPagerTitleView iPagerTitleView = commonNavigator.getPagerTitleView(i);
                    if (iPagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) iPagerTitleView;
                        if (Pub.getInt(nums.get(i)) >= 0) {
                            colorTransitionPagerTitleView.setText(String.format("%s(%s)", getLabels().get(i), nums.get(i)));
                        } else {
                            colorTransitionPagerTitleView.setText(getLabels().get(i));
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * True for an empty tag id and the name 企业购买课件. Unlike getLabels, this check ignores the type.
     */
    protected boolean isCompanyBuyBrand() {
        return mBrandParams != null && Pub.isStringEmpty(mBrandParams.getTag_id()) && TextUtils.equals("企业购买课件", mBrandParams.getBrandName());
    }

    private void setCurrentViewPager(HttpHasStatusPageModelData data) {
        // The jump to index 1 happens only when ptype1's count is zero, firstEnter is still set
        // and the brand is not the company-bought one. firstEnter is cleared only when the jump
        // happens, so later reports can still trigger it until then.
        if (data != null && Pub.getInt(data.getPtype1_num()) == 0 && firstEnter && !isCompanyBuyBrand()) {
            firstEnter = false;
            mViewpager.setCurrentItem(1);
        }
    }

    private void initCompanyMessage() {
        // The header starts hidden. It is shown with the company logo and name only when the brand
        // type is not 6 and a company is configured.
        mCompanyMessageLayout.setVisibility(View.GONE);
        if (mBrandParams != null && Pub.getInt(mBrandParams.getType()) != 6) {
            if (Config.getCompany() != null) {
                mCompanyMessageLayout.setVisibility(View.VISIBLE);
                mLogo.show(Config.getCompany().getLogo());
                mOrganizationName.setText(Config.getCompany().getOrganization_name());
            }
        }
    }

    @BindView(R.id.company_message_layout)
    LinearLayout mCompanyMessageLayout;

    private void initMagicIndicator() {
        // Adjust mode spreads the titles evenly across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is the label count, recomputed from mBrandParams on each call.
                return getLabels().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(getLabels().get(index));
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                // Tapping a title selects its page; the page change listener then updates the
                // indicator and statue.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is as wide as its title text and is drawn in the main font colour.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Pub.FONT_COLOR_MAIN);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected void getParamsFromBundle() {
        // Reads the object that show stored under "BrandParams". If it stays null, every brand
        // check is false and getLabels uses its two-tab else branch.
        mBrandParams = (BrandParams) getParams("BrandParams");
        if (mBrandParams == null) {
        }
    }

    /**
     * Has the same three branches as numList: two tabs for type 1 named 企业购买课件, three tabs for any
     * type other than 1 and 2, and two tabs otherwise.
     */
    public List<String> getLabels() {
        List<String> list = new ArrayList<>();
        if (mBrandParams != null && Pub.getInt(mBrandParams.getType()) == 1 && TextUtils.equals("企业购买课件", mBrandParams.getBrandName())) {
            list.add("在线课");
            list.add("系列课");
        } else if (mBrandParams != null && Pub.getInt(mBrandParams.getType()) != 1 && Pub.getInt(mBrandParams.getType()) != 2) {
            list.add("在线课");
            list.add("面授课");
            list.add("系列课");
        } else {
            list.add("在线课");
            list.add("面授课");
        }
        return list;
    }

    /**
     * The last submitted search text. It becomes empty after the box is cleared.
     */
    private String keyword;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_tag_course;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Created on the first add, so it stays null until a listener is added.
     */
    ArrayList<OnKeyWordChangeListener> mListeners;
    /**
     * 1 while the box holds text, so the button searches. 0 while the box is empty, so the button
     * closes the screen.
     */
    int actionType;

    @OnClick({R.id.iv_clear_text, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Ignores rapid repeat taps.
                if (Pub.isFastDoubleClick()) return;
                if(actionType == 1){
                    // Searches with the current text, but unlike the keyboard action it leaves the
                    // soft keyboard open.
                    keyword = mEditSearch.getText().toString();
                    toFragments();
                }else {
                    finish();
                }
                break;
            case R.id.iv_clear_text:
                // Setting empty text runs afterTextChanged first, which resets keyword to "", so
                // the listeners receive an empty keyword.
                mEditSearch.setText("");
                toFragments();
                break;
        }
    }

    /**
     * Duplicates are allowed, and a listener added twice is called twice.
     */
    public void addOnKeyWordChangeListener(OnKeyWordChangeListener textWatcher) {
        if (mListeners == null) mListeners = new ArrayList<>();
        mListeners.add(textWatcher);
    }

    /**
     * Removes only the first entry equal to the argument. A listener that is not in the list is
     * ignored.
     */
    public void removeTextChangedListener(OnKeyWordChangeListener textWatcher) {
        if (mListeners != null) {
            int i = mListeners.indexOf(textWatcher);
            if (i >= 0) {
                mListeners.remove(i);
            }
        }
    }

    public interface OnKeyWordChangeListener {
        void onChange(String keyword);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down, closes the keyboard if the touch lands outside the focused EditText, then
        // dispatches normally. Other actions go to the window first and fall back to onTouchEvent
        // when the window does not consume them.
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
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch with the view's bounds in window coordinates, using strict
        // comparisons so the edges count as outside. A view at (40,100) sized 200x50 keeps the
        // keyboard open only for 40<x<240 and 100<y<150. Null focus or a view that is not an
        // EditText returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
