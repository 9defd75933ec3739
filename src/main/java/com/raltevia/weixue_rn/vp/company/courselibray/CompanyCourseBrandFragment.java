/*
 * Sets up a tabbed course page for one tag. It reads the tag from the bundle, finds the pager and
 * search widgets, and hides the buy button and both create buttons. It then calls setViewpager,
 * which is empty here, so a subclass has to fill the pager. The title falls back to a fixed label
 * when no tag name is given.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

/**
 * 课程库某一分类（标签）的课程页：搜索栏和分页，子类在setViewpager中装页
 */
public class CompanyCourseBrandFragment extends WxFragment<Object, BaseView<Object>, CompanyCourseBrandPresenter> {

    protected WxViewPager mWxViewPager;
    protected EditText mEditSearch;//搜索
    protected FrameLayout mLayoutSearch;//搜索栏
    protected WxTextView mBuyCourse;//购买课程

    /**
     * 分类，没有时为null
     */
    protected HttpTagList mTagList;

    @Override
    public CompanyCourseBrandPresenter createPresenter() {
        return new CompanyCourseBrandPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title_has_button;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Read before init, so the tag is known by the time setViewpager and the title need it.
        mTagList = getParams("BrandParams");
    }

    @Override
    protected void init() {
        super.init();
        mWxViewPager = dom(R.id.wx_view_pager);
        mEditSearch = dom(R.id.edit_search);
        mLayoutSearch = dom(R.id.layout_search);
        mBuyCourse = dom(R.id.buy_course);
        // The buy and both create buttons from the shared layout stay hidden; a subclass can show
        // them again after super.init.
        mBuyCourse.setVisibility(View.GONE);
        dom(R.id.create_face_course).setVisibility(View.GONE);
        dom(R.id.create_line_course).setVisibility(View.GONE);
        // Keeps two pages on each side alive, so a pager of up to three tabs never rebuilds a page
        // when swiping.
        mWxViewPager.setOffscreenPageLimit(2);
        // Called last so that a subclass finds every widget field already set.
        setViewpager();
    }

    protected void setViewpager() {
    }

    @Override
    public String setAppTitle() {
        // A tag with a null or empty name shows the default title just like no tag.
        return mTagList != null && Pub.isStringNotEmpty(mTagList.getName()) ? mTagList.getName() : "内部课程";
    }
}
