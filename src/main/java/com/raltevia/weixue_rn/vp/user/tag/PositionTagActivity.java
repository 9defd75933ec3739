/*
 * Lets the user pick position tags and save them. On refresh the presenter loads the user's info,
 * and setUserMessageInfo preloads the saved positions into a shared selection container and shows
 * ChoosingPositionFragment. saveTags sends the selected tags through the presenter and copies them
 * into the cached user, and saveSuccess then closes the screen.
 */
package com.raltevia.weixue_rn.vp.user.tag;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.ChoosingPositionFragment;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.vp.user.SelectContainer;
import com.raltevia.weixue_rn.vp.user.SelectView;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserTags;

import java.util.List;

public class PositionTagActivity extends WxActivtiy<HttpTags, PositionTagView,PositionTagPresenter> implements SelectView,PositionTagView {

    /**
     * Created lazily and shared: every getConttainer call returns this one instance, whatever type
     * is passed.
     */
    private SelectContainer selectcontainer;
    private static final int TYPE_SET_USER_TAG = 2;

    @Override
    public boolean finishWhenNoFragment() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_container;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The presenter answers by calling setUserMessageInfo with the fetched user.
        getPresenter().getUserInfo();
    }

    private int type = 0;

    @Override
    public String setAppTitle() {
        return "岗位标签";
    }

    @Override
    public SelectContainer getConttainer(int type) {
        if (selectcontainer == null)
            selectcontainer = new SelectContainer();
        return selectcontainer;
    }

    /**
     * Does nothing unless Pub.isListExists accepts the current selection; otherwise it sends the
     * tags with type "2" and updates the cached user at once, without waiting for the server
     * reply.
     */
    public void saveTags() {
        List<HttpTags> selectTags = getConttainer(0).getSelectTags();
        if (Pub.isListExists(selectTags)) {
            int i = TYPE_SET_USER_TAG;
            String type = String.valueOf(i);
            saveTags(type, selectTags);
            if (Config.getCurrCustomer() != null) {
                Config.getCurrCustomer().setPositions(selectTags);
            } else {
                // When no customer is cached, a new User holding only these positions is stored
                // instead.
                User user = new User();
                user.setPositions(selectTags);
                Config.setUser(user);
            }
        }
    }

    private void saveTags(String type, List<HttpTags> list) {
        UserTags userTags = new UserTags();
        userTags.setType(type);
        userTags.setTags(list);
        userTags.setV(String.valueOf(2));
        // The organization id is attached only when a company is cached and its id passes
        // Pub.isStringExists.
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {
            userTags.setOrganization_id(Config.getCompany().getOrganization_id());
        }
        getPresenter().saveUserTags(userTags);
    }



    @Override
    public void setUserMessageInfo(User user) {
        if (Pub.isListExists(user.getPositions())) {
            // Saved positions are put into the bottom adapter before the chooser fragment is
            // added, so it starts from them.
            if (getConttainer(0).getBottomAdapter(getContext()) != null)
            getConttainer(0).getBottomAdapter(getContext()).
                    putList(user.getPositions());
        }
        addFragment(ChoosingPositionFragment.newInstance(2, 0));
    }

    @Override
    public void saveSuccess() {
        finish();
    }

    @Override
    public PositionTagPresenter createPresenter() {
        return new PositionTagPresenter();
    }

}
