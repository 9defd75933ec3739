/*
 * Shows the external partners as a single non-paged list, with a head view that shows their count
 * and a button for adding a new one. The presenter fetches the data and passes it to setList,
 * which also refreshes the count. Tapping a row opens the edit screen for that partner. The add
 * button first checks permission through CourseVPresenter, and event 2000 triggers a reload.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.course.CourseVPresenter;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;
import java.util.Map;

//外部员工列表页面
public class OutUserListFragment extends WxListFragment<HttpContacts, OutUserListView, OutUserListPresenter> implements OutUserListView {

    @Override
    protected int setItemResoureId() {
        return R.layout.contact_item;
    }

    @Override
    public OutUserListPresenter createPresenter() {
        return new OutUserListPresenter();
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging is off because the presenter asks for up to 1000 entries in one request.
        return false;
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpContacts item, int position) {
        WxUserHeadView imageView = helper.getView(R.id.contact_item_image);
        WxTextView name = helper.getView(R.id.contact_item_name);
        // The view with the mobile id is named department but shows the phone number.
        WxTextView department = helper.getView(R.id.contact_item_mobile);
        helper.setVisible(R.id.contact_item_image_pin_yin, false);
        department.setText(item.getMobile());
        name.setText(item.getFullname());
        imageView.show(item);
        // The status marker is visible only for inactive partners, those for which
        // BoolEnum.isTrue(getActive()) is false.
        helper.setVisible(R.id.contact_item_statue, !BoolEnum.isTrue(item.getActive()));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen keyed by the partner's organization_user_id.
                WxActivityUtil.toEditOutUserActivity(getContext(), item.getOrganization_user_id());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }

    @Override
    public String setAppTitle() {
        return "外部合作伙伴";
    }

    @Override
    protected void init() {
        super.init();
        // mWxButton must be bound before super.init() returns, since it is used right after.
        mWxButton.setText("添加外部合作伙伴");
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.just_top_yellow_hint, null);
    }

    private WxTextView countTv;

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // countTv is filled here, so setList depends on the head view being built before the first
        // list arrives.
        countTv = (WxTextView) domHeadView(R.id.select_user_fragment_head_count);
    }

    @Override
    public void setList(List tList, boolean isLoadMore) {
        super.setList(tList, isLoadMore);
        // For a list of 3 partners the text reads 外部合作伙伴3人.
        countTv.setText(String.format("外部合作伙伴%s人", Pub.getListSize(tList)));
    }

    @BindView(R.id.ensure_button)
    WxButton mWxButton;

    @OnClick(R.id.ensure_button)
    public void onViewClicked() {
        // The add-permission data is loaded first, and the add screen opens only after that
        // request succeeds.
        getPresenter(CourseVPresenter.class).loadAddUserAuth(new BaseNetWorkObserver<HttpModel<Map<String, String>>>() {
            @Override
            protected BaseView getAttachedView() {
                return getMvpView();
            }

            @Override
            public void onSuccess(HttpModel<Map<String, String>> model) {
                // addAuth decides from the response whether adding is allowed. If it returns
                // false, nothing is opened here.
                if (getPresenter(CourseVPresenter.class).addAuth(model)) {
                    WxActivityUtil.toNextActivity(getContext(), AddOutUserActivity.class);
                }
            }
        });
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int event) {
        switch (event) {
            // Event 2000 reloads the list. Any other event falls through to the base handling.
            case 2000:
                onRefresh();
                break;
            default:
                super.event(event);
        }
    }

}
