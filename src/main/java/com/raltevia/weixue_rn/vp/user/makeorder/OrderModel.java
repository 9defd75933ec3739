/*
 * Carries the state of one order through the ordering flow: course, organization, price, chosen
 * trainees, course detail and a set of mode flags, all set through setters. Three builders turn
 * the current state into request maps: getUserMakeOrdermap for individual orders,
 * getCompanyMakeOrderMap for company orders and getUserForTeacherMap for a teacher lookup. The
 * builders read fields at call time, so the setters must run first, and all three send trainee ids
 * as indexed keys such as contact_ids[0]. It implements Serializable, so Java serialization can
 * write out the whole model.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.io.Serializable;
import java.util.List;

public class OrderModel implements Serializable {
    private boolean isShowNoCancel;
    private  String action_type;
    public float getCoinPrice() {
        return coinPrice;
    }

    public void setCoinPrice(float coinPrice) {
        this.coinPrice = coinPrice;
    }

    /**
     * Kept as a float, unlike the string-valued price and allPrice fields.
     */
    private float coinPrice;

    public String getIs_chagne() {
        return is_chagne;
    }

    public void setIs_chagne(String is_chagne) {
        this.is_chagne = is_chagne;
    }

    public String getIs_change_time() {
        return is_change_time;
    }

    public void setIs_change_time(String is_change_time) {
        this.is_change_time = is_change_time;
    }

    private String is_chagne;
    private String is_change_time;
    private String method;
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
    public boolean isShowNoCancel() {
        return isShowNoCancel;
    }

    public void setShowNoCancel(boolean showNoCancel) {
        isShowNoCancel = showNoCancel;
    }
    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    /*是否公司企业支付*/
    private boolean isCompanyPay = false;
    public boolean isCompanyPay() {
        return isCompanyPay;
    }

    public void setCompanyPay(boolean companyPay) {
        isCompanyPay = companyPay;
    }
    private boolean isReplaceUser;

    public boolean isReplaceUser() {
        return isReplaceUser;
    }

    public void setReplaceUser(boolean replaceUser) {
        isReplaceUser = replaceUser;
    }

    private boolean addUserSinger;

    public boolean isAddUserSinger() {
        return addUserSinger;
    }

    public void setAddUserSinger(boolean addUserSinger) {
        this.addUserSinger = addUserSinger;
    }

    public boolean isEncoll() {
        return isEncoll;
    }

    public void setEncoll(boolean encoll) {
        isEncoll = encoll;
    }

    private boolean isEncoll;
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isHasSelectPepple() {
        return hasSelectPepple;
    }

    public void setHasSelectPepple(boolean hasSelectPepple) {
        this.hasSelectPepple = hasSelectPepple;
    }

    private boolean hasSelectPepple;

    public String getAllPrice() {
        return allPrice;
    }

    public String getHas_enroll() {
        return has_enroll;
    }

    public void setHas_enroll(String has_enroll) {
        this.has_enroll = has_enroll;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    private String allPrice;
    /**
     * Trainee ids from this list are sent as contact_ids[i] by all three builders.
     */
    private List<HttpContacts> traineeList;
    /**
     * Sent as online_contact_ids[i] only by the user and company builders, and only when
     * traineeList is also non-null.
     */
    private List<HttpContacts> onLineTraineeList;
    private List<HttpContacts> excludeTraineeList;
    private HttpCourseDetail courseDetail;
    /**
     * The only flag that starts true; every other boolean here defaults to false.
     */
    private boolean addCustomer = true;

    public void setAddCustomer(boolean addCustomer) {
        this.addCustomer = addCustomer;
    }

    public boolean isAddCustomer() {
        return addCustomer;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    /*机构的ID*/
    private String organization_id;
    private String price;
    private String course_id;

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    private String contact_id;
    private String has_enroll;

    public List<HttpContacts> getTraineeList() {
        return traineeList;
    }

    public void setTraineeList(List<HttpContacts> traineeList) {
        this.traineeList = traineeList;
    }

    public List<HttpContacts> getOnLineTraineeList() {
        return onLineTraineeList;
    }

    public void setOnLineTraineeList(List<HttpContacts> onLineTraineeList) {
        this.onLineTraineeList = onLineTraineeList;
    }

    public List<HttpContacts> getExcludeTraineeList() {
        return excludeTraineeList;
    }

    public void setExcludeTraineeList(List<HttpContacts> excludeTraineeList) {
        this.excludeTraineeList = excludeTraineeList;
    }

    public HttpCourseDetail getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(HttpCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Feeds the queue parameter of the company order map through BoolEnum.getString.
     */
    private boolean isWaiting;

    public boolean isWaiting() {
        return isWaiting;
    }

    public void setWaiting(boolean waiting) {
        isWaiting = waiting;
    }

    public WxMap getUserMakeOrdermap() {
        // Builds the individual order request; contact_id here is a single field, separate from
        // the indexed trainee ids added below.
        WxMap map = new WxMap();
        map.put("organization_id", organization_id);
        map.put("price", price);
        map.put("course_id", course_id);
        map.put("contact_id", contact_id);
        // is_org is "1" for company accounts, as Config.isCompany reports, and is sent empty
        // otherwise.
        if (Config.isCompany()) {
            map.put("is_org", "1");
        } else {
            map.put("is_org", "");
        }

        // A null traineeList returns here, so online trainees are left out too even if
        // onLineTraineeList is set; an empty list passes on and adds no contact_ids.
        if (traineeList == null) {
            return map;
        }
        for (int i = 0; i < traineeList.size(); ++i) {
            HttpContacts contacts = traineeList.get(i);
            // The index i becomes the key's bracket text: trainees with ids 5 and 9 give
            // contact_ids[0]=5 and contact_ids[1]=9.
            map.put(String.format("contact_ids[%s]", i), contacts.getContact_id());
        }
        // Online indices restart at 0 regardless of the offline ones: one online trainee gives
        // online_contact_ids[0] even after two offline entries.
        if(Pub.isListExists(onLineTraineeList)){
            for (int i = 0; i < onLineTraineeList.size(); ++i) {
                HttpContacts contacts = onLineTraineeList.get(i);
                map.put(String.format("online_contact_ids[%s]", i), contacts.getContact_id());
            }
        }

        return map;
    }
    public WxMap getUserForTeacherMap(){
        WxMap map = new WxMap();
        // Requires courseDetail and traineeList to be set: with no null checks here, either being
        // null throws NullPointerException. Online trainees are not included.
        map.put("teacher_id", courseDetail.getTeacher_id());
        for(int i = 0; i<traineeList.size(); ++i){
            HttpContacts contacts = traineeList.get(i);
            map.put(String.format("contact_ids[%s]", i), contacts.getContact_id());
        }
        return map;
    }
    public WxMap getCompanyMakeOrderMap() {
        WxMap map = new WxMap();
        map.put("organization_id", organization_id);
        map.put("course_id", course_id);
        // Unlike the user map there is no price, contact_id or is_org; type is fixed at "1" and
        // queue reflects isWaiting.
        map.put("type", "1");
        map.put("queue", BoolEnum.getString(isWaiting));
        // Same null rule as the user map: with no trainee list, neither contact nor online keys
        // are added.
        if (traineeList == null) {
            return map;
        }
        for (int i = 0; i < traineeList.size(); ++i) {
            HttpContacts contacts = traineeList.get(i);
            map.put(String.format("contact_ids[%s]", i), contacts.getContact_id());
        }
        if(Pub.isListExists(onLineTraineeList)){
            for (int i = 0; i < onLineTraineeList.size(); ++i) {
                HttpContacts contacts = onLineTraineeList.get(i);
                map.put(String.format("online_contact_ids[%s]", i), contacts.getContact_id());
            }
        }
        return map;
    }

    @Override
    public String toString() {
        // Lists only some fields; method, coinPrice, is_chagne, is_change_time, onLineTraineeList
        // and excludeTraineeList are left out.
        return "OrderModel{" +
                "isShowNoCancel=" + isShowNoCancel +
                ", courseDetail=" + courseDetail +
                ", traineeList=" + traineeList +
                ", organization_id='" + organization_id + '\'' +
                ", price='" + price + '\'' +
                ", allPrice='" + allPrice + '\'' +
                ", course_id='" + course_id + '\'' +
                ", contact_id='" + contact_id + '\'' +
                ", addCustomer=" + addCustomer +
                ", addUserSinger=" + addUserSinger +
                ", hasSelectPepple=" + hasSelectPepple +
                ", isEncoll=" + isEncoll +
                ", has_enroll='" + has_enroll + '\'' +
                ", isWaiting=" + isWaiting +
                ", isReplaceUser=" + isReplaceUser +
                ", isCompanyPay=" + isCompanyPay +
                ", order_id='" + order_id + '\'' +
                ", action_type='" + action_type + '\'' +
                '}';
    }
}
