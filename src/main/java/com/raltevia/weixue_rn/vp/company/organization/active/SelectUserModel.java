/*
 * Serializable holder of options and preselected contacts handed to the user-selection screens; it
 * only stores values, with defaults set in the field initialisers.
 */
package com.raltevia.weixue_rn.vp.company.organization.active;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serialising it also serialises both lists and the OrderModel, so those objects must be
 * Serializable too whenever they are non-null.
 */
public class SelectUserModel implements Serializable {
    /**
     * Lists start null, and the getters return the stored list itself rather than a copy, so a
     * caller's changes show up in the model.
     */
    private List<HttpContacts> userList;
    private List<HttpContacts> excludeList;
    /**
     * The field is mOrderModel, but its accessors are getOrderModel and setOrderModel.
     */
    private OrderModel mOrderModel;
    //是否可选外部人员
    private boolean canSelectOutUser = true;
    //是否可以选部门
    private boolean canSelectDepartment = true;
    /**
     * canAddUser, canSelectUserByDepartment and isShowOutSelect start true, like the two flags
     * above; the other booleans start false.
     */
    private boolean canAddUser = true;
    /**
     * Boolean fields named isX have accessors isX() and setX(), for example isNoSelf() and
     * setNoSelf(), so bean-style tools see the property as noSelf.
     */
    private boolean isNoMainAdmin;
    //不能选自己
    private boolean isNoSelf;
    //单选
    private boolean isSingerSelect;
    private boolean isLineCourse = false;
    private boolean canSelectUserByDepartment = true;
    private boolean isShowSelectAll = false;
    private boolean isShowOutSelect = true;

    /**
     * Defaults to 0; SelectUserHasGroupActivity treats 2 specially by hiding its department and
     * group entries.
     */
    private int type = 0;
    //课程id
    private String course_id;
    /**
     * is_active, course_id, method, topTip and department_id stay null until set.
     */
    private String is_active;
    /**
     * customerEventId and action_id default to 0, so "not set" cannot be told apart from an
     * explicit 0.
     */
    private int customerEventId;
    //是否下一步生成订单
    private boolean isNextToMakeOrder;
    private int action_id;
    //是否全选
    private boolean isSelectAll = false;
    private String topTip;
    private String department_id;

    private String method;

    /**
     * announce has no initialiser and starts false like onlyOnline.
     */
    private boolean onlyOnline = false;
    private boolean announce;

    public boolean isAnnounce() {
        return announce;
    }

    public void setAnnounce(boolean announce) {
        this.announce = announce;
    }

    public boolean isOnlyOnline() {
        return onlyOnline;
    }

    public void setOnlyOnline(boolean onlyOnline) {
        this.onlyOnline = onlyOnline;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<HttpContacts> getExcludeList() {
        return excludeList;
    }

    /**
     * Stores the caller's list as given; it stays null if never set.
     */
    public void setExcludeList(List<HttpContacts> excludeList) {
        this.excludeList = excludeList;
    }

    public boolean isShowOutSelect() {
        return isShowOutSelect;
    }

    public void setShowOutSelect(boolean showOutSelect) {
        isShowOutSelect = showOutSelect;
    }

    public boolean isShowSelectAll() {
        return isShowSelectAll;
    }

    public void setShowSelectAll(boolean showSelectAll) {
        isShowSelectAll = showSelectAll;
    }

    public boolean isLineCourse() {
        return isLineCourse;
    }

    /**
     * Writes the isLineCourse field, which starts false.
     */
    public void setLineCourse(boolean lineCourse) {
        isLineCourse = lineCourse;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getTopTip() {
        return topTip;
    }

    public void setTopTip(String topTip) {
        this.topTip = topTip;
    }

    public boolean isCanAddUser() {
        return canAddUser;
    }

    public void setCanAddUser(boolean canAddUser) {
        this.canAddUser = canAddUser;
    }

    public boolean isCanSelectUserByDepartment() {
        return canSelectUserByDepartment;
    }

    public void setCanSelectUserByDepartment(boolean canSelectUserByDepartment) {
        this.canSelectUserByDepartment = canSelectUserByDepartment;
    }

    public boolean isCanSelectOutUser() {
        return canSelectOutUser;
    }

    public boolean isCanSelectDepartment() {
        return canSelectDepartment;
    }

    public void setCanSelectDepartment(boolean canSelectDepartment) {
        this.canSelectDepartment = canSelectDepartment;
    }

    public void setCanSelectOutUser(boolean canSelectOutUser) {
        this.canSelectOutUser = canSelectOutUser;
    }

    public boolean isNextToMakeOrder() {
        return isNextToMakeOrder;
    }

    public void setNextToMakeOrder(boolean nextToMakeOrder) {
        isNextToMakeOrder = nextToMakeOrder;
    }

    public OrderModel getOrderModel() {
        return mOrderModel;
    }

    public void setOrderModel(OrderModel orderModel) {
        mOrderModel = orderModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNoSelf() {
        return isNoSelf;
    }

    public void setNoSelf(boolean noSelf) {
        isNoSelf = noSelf;
    }

    public boolean isNoMainAdmin() {
        return isNoMainAdmin;
    }

    public void setNoMainAdmin(boolean noMainAdmin) {
        isNoMainAdmin = noMainAdmin;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public boolean isSingerSelect() {
        return isSingerSelect;
    }

    public void setSingerSelect(boolean singerSelect) {
        isSingerSelect = singerSelect;
    }

    public int getCustomerEventId() {
        return customerEventId;
    }

    public void setCustomerEventId(int customerEventId) {
        this.customerEventId = customerEventId;
    }

    public List<HttpContacts> getUserList() {
        return userList;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list are seen here.
     */
    public void setUserList(List<HttpContacts> userList) {
        this.userList = userList;
    }

    public int getAction_id() {
        return action_id;
    }

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
