/*
 * Lists all company contacts in one list grouped by first letter, with shortcuts to the
 * organization structure, outside members, admin settings and a picker for inactive members. The
 * presenter is asked for admin info at init and reports back through the CommanyMangerView
 * callbacks: setList fills the list and updates the headcount title, setLinkMap wires the side
 * letter bar to list positions, and showAdminEnter toggles the admin entry. Letter headers only
 * group correctly if the list arrives ordered by getFirstChart, because each row compares its
 * letter with the row above. Event code 2000 triggers a refresh.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.company.admin_setting.AdminSettingActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.company.organization.department.outuser.OutUserListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.LinkedHashMap;
import java.util.List;

public class CommanyMangerActivity
        extends WxListActivtiy<HttpContacts, CommanyMangerView, CommanyMangerPresenter>
        implements CommanyMangerView {
    @BindView(R.id.commany_manger_activity_admin_setting_ll)
    LinearLayout commany_manger_activity_admin_setting_ll;
    @BindView(R.id.commany_manger_activity_active_user_fragment_user)
    WxTextView mUserTitle;

    @Override
    public CommanyMangerPresenter createPresenter() {
        return new CommanyMangerPresenter();
    }


    @Override
    protected void init() {
        super.init();
        // Requests the organization admin info from the presenter each time init runs.
        getPresenter().getOrgAdminInfo();
    }

    @Override
    protected void doConvert(final ViewHolder holder, final HttpContacts model, int position) {
        WxUserHeadView headView = (WxUserHeadView) holder.getView(R.id.contact_item_image);
        WxTextView name = (WxTextView) holder.getView(R.id.contact_item_name);
        WxTextView mobile = (WxTextView) holder.getView(R.id.contact_item_mobile);
        // The first row always shows its letter header; later rows show it only when their letter
        // differs from the previous row's, so letters A, A, B give headers on rows 0 and 2.
        if (position == 0) {
            holder.setVisible(R.id.contact_item_image_pin_yin, true);
        } else {
            holder.setVisible(R.id.contact_item_image_pin_yin, !Pub.equals(adapter.mListData.get(position - 1).getFirstChart(), model.getFirstChart()));
        }
        holder.setText(R.id.contact_item_image_pin_yin, model.getFirstChart());
        mobile.setText(model.getMobile());
        name.setText(model.getFullname());
        headView.show(model);
        // The status marker is shown only for members whose active flag is not true per BoolEnum.
        holder.setVisible(R.id.contact_item_statue, !BoolEnum.isTrue(model.getActive()));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the employee editor for the tapped member, keyed by organization user id.
                WxActivityUtil.toEditEmployeActivity(getContext(), model.getOrganization_user_id());
            }
        });
    }

    /**
     * Six ids reach this handler: both out_people ids open the outside member list, both
     * admin_setting ids open admin settings, and the remaining two organizationalstructure ids
     * fall to default and open the organization structure screen.
     */
    @OnClick({R.id.commany_manger_activity_organizationalstructure_ll, R.id.commany_manger_activity_organizationalstructure_iv, R.id.commany_manger_activity_admin_setting_iv, R.id.commany_manger_activity_out_people_iv, R.id.commany_manger_activity_admin_setting_ll, R.id.commany_manger_activity_out_people_ll})
    public void organizationalStructure(View v) {
        switch (v.getId()) {
            case R.id.commany_manger_activity_out_people_iv:
            case R.id.commany_manger_activity_out_people_ll:
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), OutUserListFragment.class);
                break;
            case R.id.commany_manger_activity_admin_setting_iv:
            case R.id.commany_manger_activity_admin_setting_ll:
                AdminSettingActivity.show(getContext());
                break;
            default:
                ActivityChangeUtil.toNextActivity(getContext(), OrganizationalStructureActivity.class);
        }
    }


    @Override
    protected View setHeadView() {

        // Returning null means the list gets no extra header view.
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.contact_item;
    }

    @Override
    protected boolean setLoadEnable() {
        // Returns false so paged loading is not enabled for this list.
        return false;
    }

    @Override
    public void setDataAuth(String auth) {

    }

    @Override
    public void setTotalNum(int total) {

    }

    @Override
    public void setList(List list, boolean needClear) {
        super.setList(list, needClear);
        // The count is taken from the list argument of this call, so 12 contacts give the title
        // 全体员工(12).
        mUserTitle.setText(String.format("全体员工(%s)", Pub.getListSize(list)));
    }

    @Override
    public void setBottomSelect(List<HttpContacts> mAllContactsDatas) {

    }


    @OnClick({R.id.commany_manger_activity_active_user_fragment_ll,R.id.commany_manger_activity_active_user_fragment_iv})
    public void ActiveUserFragment(View v) {
        Bundle bundle = new Bundle();
        SelectUserModel model = new SelectUserModel();
        // is_active "0", type 3 and every add or select option switched off make up the picker
        // setup for this entry; what the values mean is decided by the select-user screen.
        model.setIs_active("0");
        model.setType(3);
        model.setCanAddUser(false);
        model.setCanSelectOutUser(false);
        model.setCanSelectDepartment(false);
        model.setCanSelectUserByDepartment(false);
        bundle.putSerializable("select_user_model", model);
        WxActivityUtil.toSelectUserActivity(getContext(),model);
    }
    @Override
    public void event(int action) {
        switch (action) {
            // reload the member list
            case 2000:
                onRefresh();
                break;
            default:
                // Codes other than 2000 go to the base handler so its own events keep working.
                super.event(action);
        }
    }

    @BindView(R.id.index_bar)
    SideIndexBar indexBar;
    @BindView(R.id.text_dialog)
    TextView mText;
    /**
     * Maps each index letter to a list position; stored by setLinkMap and read by the side bar
     * listener.
     */
    private LinkedHashMap<String, Integer> map;

    @Override
    public void setLinkMap(LinkedHashMap<String, Integer> map, String letters) {
        this.map = map;
        indexBar.setLetters(letters);
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String s, int position) {
                // Ignores letter touches when no map has been supplied.
                if (CommanyMangerActivity.this.map == null) {
                    return;
                }
                // Looks up the list position for the touched letter; if B maps to 5, an
                // XRecyclerView scrolls to 6.
                int index = CommanyMangerActivity.this.map.get(s);
                if (mRecyclerView != null) {
                    // XRecyclerView has an extra header row
                    if (mRecyclerView instanceof XRecyclerView) {
                        index++;
                    }
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.commany_manger_activity;
    }

    @Override
    public void showAdminEnter(boolean showAdminEnter) {
        // GONE rather than INVISIBLE, so the hidden admin entry takes no layout space.
        commany_manger_activity_admin_setting_ll.setVisibility(showAdminEnter ? View.VISIBLE : View.GONE);
    }

    @Override
    public String setAppTitle() {
        return "企业管理";
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
