/*
 * Shows a course's customer scope list as a five-column grid of head images and names, fetched
 * once for the course id given in the arguments. getParamsFromBundle reads the id into courseId,
 * and init asks PartScopeStudentPresenter for the list. The presenter hands the result back
 * through setContactsList into the base list. Pull-to-refresh and load-more are both disabled, so
 * that one request is the only load.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.online;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

public class PartScopeStudentFragment extends WxListFragment<HttpContacts, PartScopeStudentView, PartScopeStudentPresenter> implements PartScopeStudentView {
    /**
     * Starts empty so init can test it with isStringNotEmpty. It is overwritten by whatever
     * getParamsString returns for course_id, the key newInstance writes.
     */
    String courseId = "";

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected void init() {
        super.init();
        // Without a course id no request is sent and the grid stays empty, since refresh and
        // paging are disabled and cannot trigger a load later.
        if (Pub.isStringNotEmpty(courseId))
            getPresenter().getCustomerScopeList(courseId);
    }

    @Override
    public PartScopeStudentPresenter createPresenter() {
        return new PartScopeStudentPresenter();
    }

    @Override
    public String setAppTitle() {
        return "部分人员报名";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.user_image_list;
    }

    @Override
    protected void initLayoutManger() {
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(), 5);
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpContacts data, int position) {
        ((WxUserHeadView) holder.getView(R.id.user_image_list_image)).show(data.getCustomer_name(), data.getAvatar());
        ((WxTextView) holder.getView(R.id.user_image_list_name)).setText(data.getCustomer_name());
    }

    @Override
    public void setContactsList(List<HttpContacts> data) {
        setList(data);
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }
}
