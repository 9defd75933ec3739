/*
 * Request and response body for one organization employee. Add and update send it, and the lookup
 * returns it. The getters for fullname, mobile and email turn null into an empty string, so form
 * code can use them directly. The other getters can return null. cut must run before the model is
 * sent, as every presenter write does, to drop nested sub-departments from the payload.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

public class PostEmployeeModel extends BaseReqModel {

    /**
     * Id of the employee record. The edit screen reads the same id from its bundle for lookup and
     * delete.
     */
    String organization_user_id;
    String fullname;    //姓名
    String mobile;      //电话
    String email;       //邮箱
    String position_id; //职位
    /**
     * Each entry may carry its own children. cut removes them before sending.
     */
    List<HttpDepartment> departments;//部门

    HttpTags positions;
    /**
     * Kept as a String, not a boolean, and passed through unchanged.
     */
    String is_online;

    String out_group;
    String remark;//备注

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getOut_group() {
        return out_group;
    }

    public void setOut_group(String out_group) {
        this.out_group = out_group;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public HttpTags getPositions() {
        return positions;
    }

    public void setPositions(HttpTags positions) {
        this.positions = positions;
    }

    public String getOrganization_user_id() {
        return organization_user_id;
    }

    public void setOrganization_user_id(String organization_user_id) {
        this.organization_user_id = organization_user_id;
    }

    public String getFullname() {

        // Returns "" when unset, so callers need no null check.
        return fullname==null?"":fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobile() {
        // Null is turned into "" here, which is why the edit screen can show a missing number as
        // empty text.
        return mobile==null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public List<HttpDepartment> getDepartments() {
        return departments;
    }

    public void setDepartments(List<HttpDepartment> departments) {
        this.departments = departments;
    }

    //去掉各部门的子部门
    public void cut() {
        // When Pub.isListExists rejects the list, nothing changes.
        if (Pub.isListExists(departments)) {
            for (HttpDepartment httpDepartment : departments) {
                // Each department object is changed in place, so anything else holding these
                // objects also loses their children. Clearing one level drops the whole subtree: A
                // with children [B, C] becomes A with null children, and the payload carries only
                // A.
                httpDepartment.setChildren(null);
            }
        }
    }
}
