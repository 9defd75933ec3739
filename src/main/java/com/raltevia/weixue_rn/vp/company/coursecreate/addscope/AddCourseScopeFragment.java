/*
 * Lets the user pick one enrollment scope for a course from a fixed option list and, for the scope
 * "2" option, a set of contacts, then posts the choice as JSON in an event. The arguments supply
 * the starting scope, contacts, course id and live flag. init builds the options through the
 * presenter and marks the one that matches. Contacts arrive from the arguments, from the server
 * for an existing course, or from the user picker via setFromOtherList; each path stores them on
 * userList and on the last option row. Tapping a row moves the selection and redraws the list.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addscope;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import java.util.List;

public class AddCourseScopeFragment extends WxListFragment<CourseScope, AddCourseScopeView, AddCourseScopePresenter> implements AddCourseScopeView {

    /**
     * Empty means no course id was passed, and then init does not query the server for saved
     * contacts.
     */
    private String courseId = "";
    private EasyAdapter contactsAdapter;
    /**
     * Compared numerically with each option's scope; the default "0" matches no option, so no row
     * starts selected.
     */
    private String scope = "0";
    /**
     * Shared by the picker launch, the confirm handler and the scope "2" row; it stays null until
     * contacts are passed in, fetched or picked.
     */
    private List<HttpContacts> userList;
    private boolean isLive;

    @OnClick({R.id.ensure_button})
    void onClick(View v) {
        // Null when no row is selected, for example when the starting scope matched no option and
        // the user has not tapped one; the tap is then ignored.
        CourseScope scope = getPresenter().getSelectScope(adapter.getListData());
        if (scope == null) {
            return;
        }
        if (Pub.getInt(scope.getScope()) == 2 && !Pub.isListExists(userList)) {
            showToast("请选择指定人员");
            return;
        }
        // Contacts are attached whatever scope is chosen, so the posted JSON carries the current
        // list even when the scope is not 2.
        scope.setContactsList(userList);
        Event event = Event.create(R.id.event_notify_has_json);
        event.putParam(Integer.class, 2072);
        event.putParam(String.class, new Gson().toJson(scope));
        EventWrapper.post(event);

        OnLeftMenuClick();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        CourseScope model = (CourseScope) getParams("model");
        if (model != null) {
            courseId = model.getCourseId();
            userList = model.getContactsList();
            scope = model.getScope();
            isLive = model.isLive();
        }
    }

    @Override
    protected void init() {
        super.init();
        List<CourseScope> list = getPresenter().getCourseList(isLive);
        if (Pub.isListExists(userList)) {
            // getCourseList always appends scope "2" last, so the final row is the one that holds
            // contacts.
            list.get(list.size() - 1).setContactsList(userList);
        }
        adapter.putList(getPresenter().reChangeList(list, scope));

        // Only an existing course with scope 2 has saved contacts to fetch; the reply comes back
        // through setContactsList.
        if (Pub.isStringNotEmpty(courseId) && Pub.getInt(scope) == 2) {
            getPresenter().getCustomerScopeList(courseId);
        }
    }

    /**
     * The options are built locally rather than loaded in pages, so pull-to-refresh and load-more
     * are off.
     */
    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public AddCourseScopePresenter createPresenter() {
        return new AddCourseScopePresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_add_course_scope_item;
    }

    /**
     * Binds one option row. The add-people button and the contacts grid show only on the selected
     * scope "2" row. Each bind builds a fresh contacts adapter for a five-column grid, fed from
     * that row's contact list.
     */
    @Override
    protected void doConvert(ViewHolder holder, CourseScope model, int position) {
        ((LinearLayout) holder.getView(R.id.add_people)).setVisibility(model.isSelect() && Pub.getInt(model.getScope()) == 2 ? View.VISIBLE : View.GONE);
        ((RecyclerView) holder.getView(R.id.recycle)).setVisibility(model.isSelect() && Pub.getInt(model.getScope()) == 2 ? View.VISIBLE : View.GONE);
        ((ImageView) holder.getView(R.id.select_image)).setSelected(model.isSelect());
        ((TextView) holder.getView(R.id.title)).setText(model.getTitle());
        ((TextView) holder.getView(R.id.desc)).setText(model.getDesc());
        ((RelativeLayout) holder.getView(R.id.select_scope_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-marks every option against the tapped row's scope, so only rows with that
                // scope stay selected. All rows are redrawn because the previously selected row
                // changes too.
                adapter.putList(getPresenter().reChangeList(adapter.getListData(), model.getScope()));
                adapter.notifyDataSetChanged();
            }
        });
        ((LinearLayout) holder.getView(R.id.add_people)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SelectUserModel model = new SelectUserModel();
                model.setUserList(userList);
                model.setType(6);
                if (Pub.isStringEmpty(courseId)) {
                    courseId = "1";
                }
                model.setCourse_id(courseId);
                model.setShowSelectAll(true);
                // setFromOtherList takes the picker's result only for this action id.
                model.setAction_id(2073);
                WxActivityUtil.toSelectUserHasGroupActivity(getContext(), model);
            }
        });
        RecyclerViewUtils.InitGridRecyclerView(((RecyclerView) holder.getView(R.id.recycle)), this.getContext(), 5);
        initAdapter();
        ((RecyclerView) holder.getView(R.id.recycle)).setAdapter(contactsAdapter);
        contactsAdapter.putList(model.getContactsList());
    }

    private void initAdapter() {
        // Each contact cell shows the full name when present, else the customer name when a
        // customer id is present, else an empty label.
        contactsAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item3) {
            @Override
            public void convert(ViewHolder holder, HttpContacts item, int position) {
                ((TextView) holder.getView(R.id.item_text)).setText(Pub.isStringNotEmpty(item.getFullname()) ? item.getFullname() : Pub.isStringNotEmpty(item.getCustomer_id()) ? item.getCustomer_name() : "");
                ((ImageView) holder.getView(R.id.item_remove)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the bound position, then points userList at the adapter's own
                        // list so the confirm handler sends the shortened list.
                        contactsAdapter.getListData().remove(position);
                        contactsAdapter.notifyDataSetChanged();
                        userList = contactsAdapter.getListData();
                    }
                });
            }
        };
    }

    @Override
    protected void setFromOtherList(int action_id, List list) {
        // The picked list goes to the field and to the last row, which is the scope "2" option.
        if (action_id == 2073) {
            this.userList = list;
            adapter.getItem(adapter.getListData().size() - 1).setContactsList(list);
            adapter.notifyDataSetChanged();
        }
        // Every action id, matched or not, still reaches the base handler.
        super.setFromOtherList(action_id, list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }


    @Override
    public String setAppTitle() {
        return "自主报名范围限定";
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void setContactsList(List<HttpContacts> userList) {
        // Server contacts are applied only while no local contacts exist, so contacts the user
        // already has are not overwritten.
        if (Pub.isListExists(userList) && !Pub.isListExists(this.userList)) {
            this.userList = userList;
            // Builds fresh option objects, so the selection goes back to the scope read from the
            // arguments.
            List<CourseScope> list = getPresenter().getCourseList(isLive);
            list.get(list.size() - 1).setContactsList(this.userList);
            adapter.putList(getPresenter().reChangeList(list, scope));
        }
    }
}
