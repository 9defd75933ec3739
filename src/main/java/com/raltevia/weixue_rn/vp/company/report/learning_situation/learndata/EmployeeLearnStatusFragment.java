/*
 * Shows one employee's learning records as four tabbed pages: face-to-face, online, series and
 * special courses. Each page is an EmployeeLearnStatusListPresent built from its own copy of the
 * model passed to newInstance. The model travels in the fragment arguments, is read back in
 * getParamsFromBundle, and init then builds the pager from it. Each list page reports its total
 * through an event whose code identifies the tab, and setBrand writes that total into the matching
 * tab title.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.employeelearnlist.EmployeeLearnStatusListPresent;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class EmployeeLearnStatusFragment extends WxFragment {

    protected EmployeeLearnStatusModel mModel = null;

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    /**
     * The model is stored with putSerializable under the same key that getParamsFromBundle reads
     * back, so it has to be Serializable.
     */
    public static EmployeeLearnStatusFragment newInstance(EmployeeLearnStatusModel model) {
        Bundle args = new Bundle();
        args.putSerializable("employee_learn_status_model", model);
        EmployeeLearnStatusFragment fragment = new EmployeeLearnStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }


    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // Without a model there is nothing to copy into the tab requests, so the pager is left
        // with no title and no adapter.
        if (mModel == null) return;
        mWxViewPager.setOffscreenPageLimit(2);
        mTitleLayout.setAppTitle(Pub.isStringNotEmpty(mModel.getTitle()) ? mModel.getTitle() : "");
        // getFragments and getLabels build their lists in the same order, and getPosition picks
        // the tab shown first.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getFragments()), getLabels(), mModel.getPosition());
    }


    @Override
    public boolean eventEnable() {
        return true;
    }


    @Override
    public void event(int code, String json) {
        super.event(code, json);
        // Each code picks the tab whose title shows the count: 0 face-to-face, 1 online, 2 series,
        // 3 special, matching the order of getLabels and getFragments. These are the same codes
        // that EmployeeLearnStatusListFragment.setStatusNum attaches to the event it posts.
        switch (code) {
            case 2056://面授
                setBrand(0, json);
                break;
            case 2057://在线
                setBrand(1, json);
                break;
            case 3019://系列
                setBrand(2, json);
                break;
            case 2070://专题
                setBrand(3, json);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until the pager has a navigator. A count of "5" on index 1 gives 在线课程(5), while
     * a count Pub.getInt does not read as positive leaves the bare label.
     */
    protected void setBrand(int index, String count) {
        if (mWxViewPager.getCommonNavigator() == null) {
            return;
        }
        View v = mWxViewPager.getCommonNavigator().getPagerTitleView(index);
        if (v instanceof ColorTransitionPagerTitleView) {
            ((ColorTransitionPagerTitleView) v).setText(Pub.getInt(count) > 0 ? String.format("%s(%s)", getLabels().get(index), count) : getLabels().get(index));
        }
    }

    public List<String> getLabels() {
        List<String> list = new ArrayList<>();
        list.add("面授课程");
        list.add("在线课程");
        list.add("系列课程");
        list.add("专题课程");

        return list;
    }

    /**
     * Each page gets a fresh copy from getModel, so the type, status and sale set for one tab
     * never leak into another. The series page sets only its type.
     */
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        EmployeeLearnStatusModel faceModel = getModel();
        faceModel.setType("1");
        faceModel.setStatus("3,4");
        faceModel.setSale("");
        list.add(EmployeeLearnStatusListPresent.newInstance(faceModel));

        EmployeeLearnStatusModel onlineModel = getModel();
        onlineModel.setType("2");
        onlineModel.setStatus("3,4");
        onlineModel.setSale("1");
        list.add(EmployeeLearnStatusListPresent.newInstance(onlineModel));

        EmployeeLearnStatusModel seriesModel = getModel();
        seriesModel.setType("4");
        list.add(EmployeeLearnStatusListPresent.newInstance(seriesModel));

        EmployeeLearnStatusModel specialModel = getModel();
        specialModel.setType("3");
        specialModel.setStatus("5");
        specialModel.setSale("1");
        list.add(EmployeeLearnStatusListPresent.newInstance(specialModel));

        return list;
    }

    /**
     * Copies only the student, the date range and the style from the incoming model. It
     * dereferences mModel, so it is reached only after init's null check.
     */
    protected EmployeeLearnStatusModel getModel() {
        EmployeeLearnStatusModel courseListRequest = new EmployeeLearnStatusModel();
        courseListRequest.setStudent_id(mModel.getStudent_id());
        courseListRequest.setEnd_date(mModel.getEnd_date());
        courseListRequest.setStart_date(mModel.getStart_date());
        courseListRequest.setStyle(mModel.getStyle());
        return courseListRequest;
    }

}
