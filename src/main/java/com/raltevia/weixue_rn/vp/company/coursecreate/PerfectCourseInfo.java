/*
 * Holds the details collected while a course is being completed, and toString turns them into JSON
 * through Gson, together with the fields inherited from HttpCourseModel. Some data arrives in two
 * shapes. costs and training_structure are nested objects whose values costOut and orgClassOut
 * copy into top-level fields. students is an untyped list that getStudents converts into
 * HttpContacts. getTags and getMyCategory build their lists from the parent model's tag and
 * category fields and write back into that shared state when called. The flat cost and
 * organisation fields keep their earlier values until the matching flattening call runs.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTrainModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.CourseTimeModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.AddCourseOrgModel;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善课程信息
 */
public class PerfectCourseInfo extends HttpCourseModel {
    /**
     * Marked transient, so Gson leaves it out of the toString JSON; getIntrolist turns null into
     * an empty string.
     */
    transient String introList;
    String status;
    List<HttpDescription> intro;
    String is_open_enrolment;// 是否开放报名
    String enroll_limit;// 报名限制
    /**
     * Starts as an empty list, so getTeachers never returns null unless setTeachers is given null.
     */
    List<HttpTeacher> teachers = new ArrayList<>();
    /**
     * 组织
     */
    AddCourseOrgModel training_structure;
    String agency_name;
    String organization_name;
    String training_assistant;
    String phone;
    String late_minutes;
    String retreat_minutes;
    /**
     * The int cost fields start at 0 and change only through their setters or costOut; Gson writes
     * them even at 0, while null reference fields are skipped by default.
     */
    int teacher_costs;
    int course_costs;
    int site_costs;
    int traffic_food_costs;
    int other_costs;
    AddCourseTrainModel costs;
    List<HttpTeacher> teacher = new ArrayList<>();
    List<CourseTimeModel> time;
    /**
     * A raw list that may hold HttpContacts from setStudents, String ids from setStudent_ids, or
     * LinkedTreeMap entries when Gson fills it from JSON, because Gson has no element type to map
     * to; getStudents reconciles these shapes.
     */
    List students;
    String remark;
    String is_scan_code;
    /**
     * Not transient, so toString includes it in the JSON whenever it is set.
     */
    ConfigCourseInfo mConfigCourseInfo;
    List<HttpListPlan> list_plan;  //上课计划,点评计划
    List<HttpContacts> scope_customers;
    String document_id;//文档id
    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }
    public List<HttpContacts> getScope_customers() {
        return scope_customers;
    }

    public void setScope_customers(List<HttpContacts> scope_customers) {
        this.scope_customers = scope_customers;
    }


    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public void setIntroList(String introList) {
        this.introList = introList;
    }

    public String getIntrolist() {
        return introList == null ? "" : introList;
    }
    public void setIntro(List<HttpDescription> intro) {
        this.intro = intro;
    }
    public List<HttpDescription> getIntro() {
        return intro;
    }

    public List<HttpListPlan> getList_plan() {
        return list_plan;
    }

    public void setList_plan(List<HttpListPlan> list_plan) {
        this.list_plan = list_plan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_scan_code() {
        return is_scan_code;
    }

    public void setIs_scan_code(String is_scan_code) {
        this.is_scan_code = is_scan_code;
    }

    /**
     * Serialises every non-transient field of this object and its superclasses with a fresh Gson
     * instance, leaving out null fields by default, so the result is the JSON body rather than a
     * short summary.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password){
        this.password = password;
    }

    public List<HttpTeacher> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<HttpTeacher> teachers) {
        this.teachers = teachers;
    }

    public String getIs_open_enrolment() {
        return is_open_enrolment;
    }

    public void setIs_open_enrolment(String is_open_enrolment) {
        this.is_open_enrolment = is_open_enrolment;
    }

    public String getEnroll_limit() {
        return enroll_limit;
    }

    public void setEnroll_limit(String enroll_limit) {
        this.enroll_limit = enroll_limit;
    }

    public AddCourseOrgModel getTraining_structure() {
        return training_structure;
    }

    public void setTraining_structure(AddCourseOrgModel training_structure) {
        this.training_structure = training_structure;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getTraining_assistant() {
        return training_assistant;
    }

    public void setTraining_assistant(String training_assistant) {
        this.training_assistant = training_assistant;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLate_minutes() {
        return late_minutes;
    }

    public void setLate_minutes(String late_minutes) {
        this.late_minutes = late_minutes;
    }

    public String getRetreat_minutes() {
        return retreat_minutes;
    }

    public void setRetreat_minutes(String retreat_minutes) {
        this.retreat_minutes = retreat_minutes;
    }

    public int getTeacher_costs() {
        return teacher_costs;
    }

    public void setTeacher_costs(int teacher_costs) {
        this.teacher_costs = teacher_costs;
    }

    public int getCourse_costs() {
        return course_costs;
    }

    public void setCourse_costs(int course_costs) {
        this.course_costs = course_costs;
    }

    public int getSite_costs() {
        return site_costs;
    }

    public void setSite_costs(int site_costs) {
        this.site_costs = site_costs;
    }

    public int getTraffic_food_costs() {
        return traffic_food_costs;
    }

    public void setTraffic_food_costs(int traffic_food_costs) {
        this.traffic_food_costs = traffic_food_costs;
    }

    public int getOther_costs() {
        return other_costs;
    }

    public void setOther_costs(int other_costs) {
        this.other_costs = other_costs;
    }

    public AddCourseTrainModel getCosts() {
        return costs;
    }

    public void setCosts(AddCourseTrainModel costs) {
        this.costs = costs;
    }

    /**
     * Rebuilds tags only when Pub.isListExists rejects it: a null list is created, then tags_1,
     * tags_2 and tags_3 are appended in that order. Example: tags empty, tags_1 = [A], tags_2 null
     * and tags_3 = [B, C] give [A, B, C]. Because the merged list is stored, later calls return it
     * unchanged even if the three sources change; a result that Pub.isListExists still rejects is
     * merged again on the next call.
     */
    @Override
    public List<HttpTags> getTags() {
        if (!Pub.isListExists(tags)) {
            if (tags == null) tags = new ArrayList<>();
            if (Pub.isListExists(tags_1)) {
                for (HttpTags httpTags : tags_1) {
                    tags.add(httpTags);
                }
            }
            if (Pub.isListExists(tags_2)) {
                for (HttpTags httpTags : tags_2) {
                    tags.add(httpTags);
                }
            }
            if (Pub.isListExists(tags_3)) {
                for (HttpTags httpTags : tags_3) {
                    tags.add(httpTags);
                }
            }
        }
        return tags;
    }

    public List<HttpTeacher> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<HttpTeacher> teacher) {
        this.teacher = teacher;
    }

    public List<CourseTimeModel> getTime() {
        return time;
    }

    public void setTime(List<CourseTimeModel> time) {
        this.time = time;
    }

    /**
     * Returns the list untouched as soon as the loop meets an HttpContacts element. Otherwise each
     * map entry becomes a contact with customer_id and student_name, each String becomes an
     * id-only contact, and elements of any other type are dropped. The converted list replaces the
     * field, so later calls take the first branch. Map values are cast to String, so they must be
     * strings or null. Example: ["7", {customer_id: "9"}] becomes contacts with ids 7 and 9.
     */
    public List<HttpContacts> getStudents() {
        if (Pub.isListExists(students)) {
            List<HttpContacts> customers = new ArrayList<>();
            for (Object o : students) {
                if (o instanceof HttpContacts) {
                    return students;
                } else if (o instanceof LinkedTreeMap) {
                    HttpContacts contacts = new HttpContacts();
                    contacts.setCustomer_id((String) (((LinkedTreeMap) o).get("customer_id")));
                    contacts.setStudent_name((String) (((LinkedTreeMap) o).get("student_name")));
                    customers.add(contacts);
                } else if (o instanceof String) {
                    HttpContacts contacts = new HttpContacts();
                    contacts.setCustomer_id((String) o);
                    customers.add(contacts);
                }
            }
            // String ids from setStudent_ids become contacts that carry only their customer id.
            this.students = customers;
        }
        return students;
    }

    public void setStudents(List<HttpContacts> students) {
        this.students = students;
    }

    /**
     * Puts String ids into the same raw field; they stay Strings until getStudents converts them.
     */
    public void setStudent_ids(List<String> students) {
        this.students = students;
    }

    /**
     * Copies the five values from costs into the flat int fields; when costs is null nothing
     * changes and the fields keep their previous values, 0 if never set.
     */
    public void costOut() {
        if (costs != null) {
            setCourse_costs(costs.getCourse_costs());
            setTeacher_costs(costs.getTeacher_costs());
            setSite_costs(costs.getSite_costs());
            setTraffic_food_costs(costs.getTraffic_food_costs());
            setOther_costs(costs.getOther_costs());
        }
    }

    /**
     * Copies agency name, assistant and phone from training_structure to the top level;
     * organization_name is not touched, and a null training_structure leaves all three as they
     * were.
     */
    public void orgClassOut() {
        if (training_structure != null) {
            setAgency_name(training_structure.getAgency_name());
            setTraining_assistant(training_structure.getTraining_assistant());
            setPhone(training_structure.getPhone());
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns a result only when categorys has exactly two entries: the second entry gets the
     * first as its parent and is returned alone in a new list. Example: [A, B] sets B's parent to
     * A and returns [B]; sizes 0, 1 or 3 return null. The parent link is written into the shared
     * entry itself.
     */
    public List<HttpTags> getMyCategory() {
        int categorys_size = Pub.getListSize(categorys);
        if (categorys_size == 2) {
            categorys.get(1).setParent(categorys.get(0));
            List<HttpTags> _categorys = new ArrayList<>();
            _categorys.add(categorys.get(1));
            return _categorys;
        }
        return null;
    }

    public ConfigCourseInfo getConfigCourseInfo() {
        return mConfigCourseInfo;
    }

    public void setConfigCourseInfo(ConfigCourseInfo configCourseInfo) {
        mConfigCourseInfo = configCourseInfo;
    }


}
