/*
 * Loads the group list and keeps each group's members tied to the selection held by
 * SelectUserActivity. setMap builds the request from the SelectUserModel and the isNoActive flag,
 * both set in handleArguments. On success, changeGroupUserModel drops excluded contacts and swaps
 * each member for the matching selected contact or a shared outside item before the list reaches
 * the view. changeSelectedStatus toggles a clicked group and sends member changes to the
 * activity's checkModel, and reChangeData recomputes the group checks afterwards. outContactsList
 * lives as long as the presenter, so the same outside item is reused across loads.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectgroup;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 分组选择
 */
public class SelectGroupPresenter extends WxListPresenter<SelectGroupView> {
    /**
     * setMap and selectSeamModel read this without a null check, so handleArguments or setModel
     * must run before them.
     */
    SelectUserModel mModel;
    /**
     * 没有联系人item列表
     */
    private List<HttpContacts> outContactsList = new ArrayList<>();
    /**
     * 是否是未激活联系人
     */
    private boolean isNoActive;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mModel = (SelectUserModel) getParams("select_user_model");
        isNoActive = getParamsBool("isNoActive");
    }

    @Override
    protected Observer<HttpModel<List<HttpGroup>>> getSubscriber(final boolean bFresh) {
        return new WxNetWorkObserver<HttpModel<List<HttpGroup>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpGroup>> model) {
                super.onSuccess(model);
                // If the view is already gone when the response arrives, the data is dropped
                // without being processed.
                if (getView() == null) {
                    return;
                }
                List<HttpGroup> list = model.getData();
                // The activity's adapter data is the current selected list. Matching against it
                // before setList makes the rows hold the same contact objects the activity shows.
                List<HttpContacts> checkedList = ((SelectUserActivity) getHoldingActivity()).getAdapter().getListData();
                changeGroupUserModel(list, checkedList);
                getView().setList(list, bFresh);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxap) {
        return RetrofitClient.createApi(CompanyService.class).getGroupList(wxap);
    }

    @Override
    protected void setMap(WxMap map) {
        // The course id put here is overwritten further down with "1" when the model is an
        // announcement.
        map.put("course_id", mModel.getCourse_id());// string 课程id
        if (isNoActive) {
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }
        if (mModel.isOnlyOnline()) {
            map.put("is_online", "1");
        } else {
            map.put("is_online", "9");
        }
        // This comes after the first put, so it replaces the course id sent in the request.
        if (mModel.isAnnounce()) {
            map.put("course_id", "1");
        }
    }

    /**
     * 改变组织中用户的model类型
     *
     * @param list        分组列表
     * @param checkedList 已经选择的人员列表
     */
    public void changeGroupUserModel(List<HttpGroup> list, List<HttpContacts> checkedList) {
        // With no selection yet, groups keep their raw users apart from excluded ones, and
        // isChecked is left as it was.
        if (Pub.isListExists(list)) {
            for (HttpGroup group : list) {
                if (Pub.isListExists(checkedList)) {
                    // Each remaining member becomes the equal selected contact, or an outside item
                    // when none is equal. isChecked then follows isAllSelected; for example, a
                    // group of three where only two members are checked gives false.
                    group.setUsers(selectSeamModel(group.getUsers(), checkedList));
                    group.setChecked(isAllSelected(group.getUsers()));
                } else {
                    // Removes excluded contacts in place; the returned empty list is not used.
                    selectSeamModel(group.getUsers(), checkedList);
                }
            }
        }
    }

    /**
     * 查找共同的人员
     *
     * @param contactsList 目标联系人列表
     * @param checkedList  已经选择的人员列表
     * @return 对应的人员列表
     */
    public List<HttpContacts> selectSeamModel(List<HttpContacts> contactsList, List<HttpContacts> checkedList) {
        // Works in two passes. First it removes excluded contacts from contactsList itself, which
        // changes the group's own list. Then it builds the new list, but only when both lists are
        // non-empty; otherwise the returned list is empty.
        List<HttpContacts> list = new ArrayList<>();
        if (Pub.isListExists(contactsList)) {
            List<HttpContacts> excludeList = mModel.getExcludeList();
            if (Pub.isListExists(excludeList)) {
                for (Iterator<HttpContacts> iterator = contactsList.iterator(); iterator.hasNext(); ) {
                    HttpContacts contacts = iterator.next();
                    for (HttpContacts exclude : excludeList) {
                        // Exclusion compares a member's customer_id with an exclude entry's
                        // contact_id, not with equals.
                        if (contacts.getCustomer_id().equals(exclude.getContact_id())) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        if (Pub.isListExists(contactsList) && Pub.isListExists(checkedList)) {
            for (HttpContacts contacts : contactsList) {
                boolean isCheck = false;
                for (HttpContacts checked : checkedList) {
                    // Every equal selected contact is added, so duplicates in checkedList produce
                    // duplicate entries for one member.
                    if (contacts.equals(checked)) {
                        isCheck = true;
                        list.add(checked);
                    }
                }
                // 没找到相同model，加入带标识的outModel，形成item
                if (!isCheck) {
                    list.add(selectOutModelFromBottom(contacts));
                }
            }
        }
        return list;
    }

    /**
     * 从bottomAdapter中选择那些不是联系人的item出来
     *
     * @param contactsSeam 联系人
     * @return 与联系人近似的那个item
     */
    public HttpContacts selectOutModelFromBottom(HttpContacts contactsSeam) {
        // First looks for an item equal to the contact in the activity's bottom adapter data, and
        // uses that item as the base when one is found.
        List<HttpContacts> outList = ((SelectUserActivity) getHoldingActivity()).getBottomAdapter().getListData();
        if (Pub.isListExists(outList) && contactsSeam != null) {
            for (HttpContacts contacts : outList) {
                if (contactsSeam.equals(contacts)) {
                    return getOutContacts(contacts);
                }
            }
        }
        // 没找到outModel，将新model加入到outList中并返回
        contactsSeam.setContact_id(contactsSeam.getCustomer_id());
        // When no bottom item is equal, the contact object itself is used after its contact_id is
        // set from customer_id, which changes the group member object.
        return getOutContacts(contactsSeam);
    }

    /**
     * 获取外部联系人item
     *
     * @param contactsSeam 联系人
     * @return 外部联系人item
     */
    public HttpContacts getOutContacts(HttpContacts contactsSeam) {
        // Returns the first cached item equal to the given one; otherwise it caches the given
        // object and returns it, so repeated loads of the same contact share one instance.
        if (Pub.isListExists(outContactsList) && contactsSeam != null) {
            for (HttpContacts contacts : outContactsList) {
                if (contacts.equals(contactsSeam)) {
                    return contacts;
                }
            }
        }
        outContactsList.add(contactsSeam);
        return contactsSeam;
    }

    /**
     * 是否全选
     *
     * @param bList 查询列表
     * @return true 全部选择
     */
    private boolean isAllSelected(List<HttpContacts> bList) {
        // A null or empty member list gives false, so a group with no members never shows as
        // checked.
        if (!Pub.isListExists(bList)) {
            return false;
        }
        for (HttpContacts model : bList) {
            if (!model.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 改变选择分组和下级部门的model状态
     *
     * @param fromList 人员列表，当已选人员增加或删除分组时，原列表也要发生改变
     * @param model    外面点击的模型
     */
    public void changeSelectedStatus(boolean bActive, List<HttpGroup> fromList, HttpGroup model) {
        for (HttpGroup group : fromList) {
            // Every group whose id equals the clicked one's is flipped, not only the clicked
            // object.
            if (Pub.getInt(model.getGrouping_id()) == Pub.getInt(group.getGrouping_id())) {
                group.setChecked(!group.isChecked());
                List<HttpContacts> departmentList = group.getUsers();
                if (!Pub.isListExists(departmentList)) {
                    // This returns from the whole method, so when a matched group has no members,
                    // the second pass below is skipped too.
                    return;
                }
                for (HttpContacts contacts : departmentList) {
                    // Only members whose state differs from the group's new state are sent to
                    // checkModel. For example, checking a group of three with one member already
                    // checked sends the other two.
                    if (group.isChecked() && !contacts.isChecked()
                            || !group.isChecked() && contacts.isChecked()) {
                        // 当bActive为true时，只改变在已选列表中显示的激活人员
                        // isTrue(contacts.getActive())是否是激活状态
                        // bActive && isTrue(contacts.getActive()) 标识如果是激活联系人，可以改变状态
                        if (!bActive || BoolEnum.isTrue(contacts.getActive()) && bActive) {
                            ((SelectUserActivity) getHoldingActivity()).checkModel(contacts);
                        }
                    }
                }
            }
        }
        // 组中有时可能会加载出新的人员（例如在未搜索状态用分组选择了组中人员，然后又搜索了，
        // 组中加载出了搜索结果，对比一下搜索结果中的人员和已选列表中
        // 有没有相同的人，不要手动选择一半人员，然后删除分组）
        for (HttpGroup group : fromList) {
            // 这里不用判断是否存在组中，直接根据ckecked状态判断是否包含在已选列表中，不包含就加进去
            if (group.isChecked()) {
                // In the second pass, the unchecked members of every checked group are sent to
                // checkModel, which covers members that appeared after the group was checked.
                List<HttpContacts> departmentList = group.getUsers();
                if (!Pub.isListExists(departmentList)) {
                    continue;
                }
                for (HttpContacts contacts : departmentList) {
                    if (!contacts.isChecked()) {
                        // When bActive is true, only members whose active value BoolEnum.isTrue
                        // accepts are sent; when it is false, all of them are.
                        if (!bActive || BoolEnum.isTrue(contacts.getActive()) && bActive) {
                            ((SelectUserActivity) getHoldingActivity()).checkModel(contacts);
                        }
                    }
                }
            }
        }
    }

    /**
     * 手动改变状态后，重新更改各级的选择状况
     */
    public void reChangeData(List<HttpGroup> fromList) {
        if (Pub.isListExists(fromList)) {
            for (HttpGroup model : fromList) {
                // Only the group flags change here; the member contacts are left as they are.
                model.setChecked(isAllSelected(model.getUsers()));
            }
        }
    }

    public SelectUserModel getModel() {
        return mModel;
    }

    /**
     * Replaces the model read by later setMap calls and exclusion lookups.
     */
    public void setModel(SelectUserModel model) {
        mModel = model;
    }
}
