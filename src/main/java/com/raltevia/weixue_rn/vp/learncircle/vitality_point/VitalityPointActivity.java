/*
 * Hosts the vitality-point section, where five clickable views choose which of five fragments
 * fills R.id.home_frame. The starting index comes from the "tag" int parameter and is applied in
 * init, and every later click goes through onViewClicked to the same setSelect. Indices 2 to 4
 * need a logged-in user; without one, the login activity opens instead. The five fragment
 * instances are created with the activity and reused on each switch.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BaseFragment;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.InnovationFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.OfferRewardFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.PointMineFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.positive_energy.PositiveEnergyFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.rank.PointRankFragment;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;

/**
 * @description 活力值Activity
 */
public class VitalityPointActivity extends WxActivtiy {

    public static void show(Context context) {
        Intent intent = new Intent(context, VitalityPointActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tab_home)
    TabIndicator mTabHome;
    @BindView(R.id.course_library)
    TabIndicator courseLibrary;
    @BindView(R.id.tab_me)
    TabIndicator mTabMe;
    @BindView(R.id.iv_send_course)
    ImageView ivSendCourse;
    @BindView(R.id.learning_manager)
    TabIndicator mLearningManager;

    /**
     * Created once per activity instance, so switching back to a tab shows the same fragment
     * object.
     */
    OfferRewardFragment offerRewardFragment = OfferRewardFragment.getInstance();
    InnovationFragment innovationFragment = InnovationFragment.getInstance();
    PositiveEnergyFragment positiveEnergyFragment = PositiveEnergyFragment.getInstance();
    PointRankFragment pointRankFragment = PointRankFragment.getInstance();
    PointMineFragment pointMineFragment = PointMineFragment.getInstance();

    /**
     * Tab index 0 to 4, set from the launch parameter before init applies it.
     */
    private int tag = 0;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        tag = getParamsInt("tag");
    }

    @Override
    protected void init() {
        super.init();
        setSelect(tag);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vitality_point;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Mapping: 0 offer reward on the home tab, 1 innovation on course library, 2 positive energy
     * from the send-course image, 3 rank on learning manager, 4 mine on the me tab; case 2 leaves
     * all four indicators unfocused.
     */
    private void setSelect(int i) {
        // The login check runs before any focus is cleared, so an early return keeps the previous
        // highlight; for example, setSelect(3) while logged out opens UserLoginActivity and leaves
        // the shown fragment unchanged.
        if (i >= 2 && i <= 4 && !Config.isLogin()) {
            ActivityChangeUtil.toNextActivity(getHoldingActivity(), UserLoginActivity.class);
            return;
        }
        // All four indicators are cleared first, so at most one ends up focused; an index outside
        // 0 to 4 leaves none focused and switches no fragment.
        mTabHome.setCurrentFocus(false);
        courseLibrary.setCurrentFocus(false);
        mTabMe.setCurrentFocus(false);
        mLearningManager.setCurrentFocus(false);


        switch (i) {
            case 0:
                mTabHome.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, offerRewardFragment, false, false);
                break;
            case 1:
                courseLibrary.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, innovationFragment, false, false);
                break;
            case 2:
                switchFragmentOnLogin(positiveEnergyFragment);
                break;
            case 3:
                mLearningManager.setCurrentFocus(true);
                switchFragmentOnLogin(pointRankFragment);
                break;
            case 4:
                mTabMe.setCurrentFocus(true);
                switchFragmentOnLogin(pointMineFragment);
                break;
        }
    }

    /**
     * 如果登录了，显示相应的fragment,否则跳到登录页
     */
    void switchFragmentOnLogin(BaseFragment fragment) {
        // Checks login on its own, so it gives the same result when called without setSelect's
        // guard.
        if (Config.isLogin())
            getFragmentManagerDelegate().switchFragment(R.id.home_frame, fragment, false, false);
        else
            ActivityChangeUtil.toNextActivity(getHoldingActivity(), UserLoginActivity.class);
    }


    @OnClick({R.id.tab_home, R.id.course_library, R.id.iv_send_course, R.id.tab_me, R.id.learning_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                setSelect(0);
                break;
            case R.id.course_library:
                setSelect(1);
                break;
            // Clicks map to indices that differ from the view order: tab_me is 4 and
            // learning_manager is 3.
            case R.id.iv_send_course:
                setSelect(2);
                break;
            case R.id.tab_me:
                setSelect(4);
                break;
            case R.id.learning_manager:
                setSelect(3);
                // This runs after setSelect, so the count is set to 0 even when a logged-out user
                // is sent to the login page.
                mLearningManager.setUnread(0);
                break;
        }
    }

}
