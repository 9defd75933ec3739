/*
 * Holds one course record as JSON-shaped data, using Gson's @SerializedName and LinkedTreeMap:
 * mostly raw String fields, a few nested lists and objects, plain accessors, and a small set of
 * derived getters that turn the raw values into display text or flags. Several getters replace
 * null with "" or "0", while the matching setters and toString keep the raw value, so reading
 * through a getter and reading toString can show different values for the same field. The intro
 * field may hold either a list or a plain string, and getListIntro and getStringIntro each handle
 * one of those shapes. The public_type code drives isPublick, isOnline and the related predicates,
 * and a status of "-1" switches getLocationCity and getRemainStr to fixed placeholder text. The
 * class and its nested LastSectionBean implement Serializable, so an instance can go through Java
 * serialization provided the other types it references support it too.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailButton;
import com.raltevia.weixue_rn.vp.company.register.CityReqModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is private and no constructor is declared, so Java supplies a no-argument
 * constructor and the initializers below (false, 0) are the values a fresh instance starts with.
 * Gson matches JSON keys to field names, which is why the names keep their underscores and why a
 * field's position in the file has no effect on binding.
 */
public class HttpCourseDetail implements Serializable {
    private String id;
    private String org_id;
    private String course_id;
    private String title;
    /**
     * Read through getSurplus, which gives "0" for null; setSurplus stores whatever it is passed,
     * including null.
     */
    private String surplus;
    /**
     * getImage falls back to thumb when this is null, so a record that carries only thumb still
     * yields a picture value from getImage.
     */
    private String image;
    private String all_done_day;
    private String done_day;
    private String cover;
    private String is_done;
    /**
     * Besides its own accessor, this is the fallback that getImage returns when image is null; if
     * both are null, getImage returns null as well.
     */
    private String thumb;
    /**
     * Both price getters return "" for null, so a caller that tests for an empty string also
     * covers the missing case; the values stay text, and these getters do no numeric parsing.
     */
    private String original_price;
    private String price;
    private String min_price;
    /**
     * Kept as text: getTicket_countStr() embeds it unchanged, while getTicket_countStr(int) hands
     * it to Pub.getInt and multiplies the result.
     */
    private String ticket_count;
    private String colleague_count;
    private String enroll_num;
    private String customer_enroll_num;
    private String colleague_enroll_num;
    /**
     * Source list for getHeadImageList, which maps each entry to its avatar; enroll_avatar and
     * users are separate lists and do not feed that method.
     */
    private List<HttpContacts> colleague_avatar;
    private List<HttpContacts> enroll_avatar;
    private String apply_time_start;
    private String apply_time_end;
    private String time_start;
    private String time_end;
    private String updated_at;
    /**
     * city, province, area and address have getters that return "" for null; area_pro, lng and lat
     * do not, so their getters can return null.
     */
    private String city;
    private String province;
    private String area;
    private String area_pro;
    private String address;
    private String lng;
    private String lat;
    private String section_count;
    private String is_live;
    private String teacher_info;
    private String done_section_num;
    private String section_num;
    private String start_remind;
    private String over_remind;
    private String exams_end_time;
    private String exams_pass;//必须通过考试标识
    private String is_exams;//包含考试标识
    private String promulgator_id;
    private String is_promulgator;
    private String is_staff;
    private String sub_title;//子标题
    private String section_id;
    private String section_name;
    /**
     * A value of "-1" is checked by getLocationCity and getRemainStr. In getRemainStr it wins even
     * when remain is set; in getLocationCity it is only reached when location has no usable city
     * name.
     */
    private String status;
    private String learning_times;
    private String surplus_count;
    private String surplus_limit;
    private String limit_count;
    /**
     * getClass_master returns "" for null; class_master_img is a separate field with a plain
     * getter.
     */
    private String class_master;
    private String qr_code;
    /**
     * Has two readers: getTeacher_expand turns null into "", and getMyTeacher_expand returns a
     * fixed placeholder unless Pub.isStringExists accepts the stored value.
     */
    private String teacher_expand;
    private String teacher_avatar;
    private String stage_name;
    private String enroll_check;
    private String scope;
    private String approve_auth;
    private String author;
    private String is_show;
    private String force_done;
    private String mp4_path;
    private String counts;
    private String is_end;
    private String source;
    private String ext_type;
    private String make_type;
    private String is_change;
    private String is_change_time;
    private String is_scan_code;
    private String is_give;
    private String training_assistant;
    private String mapping;
    private String note;
    private String cancel_time;
    private String have_end;
    private String pv_index;
    private String is_open_enrolment;
    private String enroll_limit;
    private String promulgator_name;
    private String promulgator_avatar;
    private String promulgator_course_num1;
    private String promulgator_course_num2;
    private List<HttpPlanCourse> plan_course;
    private String has_enroll;
    private String has_ensure;
    private String has_org_enroll;
    private String has_other_enroll;
    private String progress;
    private String teachers;
    /**
     * getUserString reads this list and keeps the avatars of at most the first three entries;
     * getUsers and setUsers expose the full list unchanged.
     */
    private List<HttpContacts> users;
    private String usable_ticket;
    private String off_time;
    private String agency_id;
    private String agency_name;
    private String agency_phone;
    private String student_name;
    private String student_id;
    private String student_phone;
    private List<HttpTagList> tags;
    private String teacher_id;
    /**
     * Declared as Object because the intro value is handled in two shapes: a JSON array, which
     * Gson turns into a List whose object elements are LinkedTreeMap instances, or a JSON string,
     * which stays a String. Use getListIntro for the first shape and getStringIntro for the
     * second; getIntro returns the raw value.
     */
    private Object intro;
    private String ppt;
    private String doc;
    private String book;
    private String material;
    private String is_enroll;
    private String type;
    private String un_done;
    /**
     * A float, unlike most numeric fields here, so a missing key leaves it at 0.0 rather than
     * null.
     */
    private float last_second;
    private String duration;
    private String section_type;
    private String have_practice;
    private String is_agency;
    private String is_free;
    private String count;
    private String short_address;
    private String promulgator_live_desc;
    private String map_name;
    /**
     * getLocationCity reads location.getCity_name() first, before it falls back to the status
     * check.
     */
    private CityReqModel location;
    private String is_login;
    private String real_charge;
    private String ticket_intro;
    private List<CourseDetailButton> button;
    /**
     * Starts at 0.0, is read and written only through its plain accessors here, and does not
     * appear in toString.
     */
    private float currentMaxDuration;
    private String add_button;
    /**
     * Primitive ints initialised to 0, so a record without these keys reports 0 from getHead_time
     * and getTail_time rather than null.
     */
    private int head_time = 0;
    private int tail_time = 0;
    private String student;
    private String student_num;
    /**
     * getRemainStr formats this into display text; null gives "" unless status is "-1".
     */
    private String remain;
    private String user_count;
    /**
     * getOrg_name defaults this to "", while toString prints the raw value.
     */
    private String org_name;
    /**
     * getOrg_student_num returns "0" for null, and getOrg_student_numStr then passes that to
     * BoolEnum.isTrue; setOrg_student_num stores the raw value.
     */
    private String org_student_num;
    private String costs;
    private String remark;
    private String is_organization_order;

    private String can_learn;
    private String can_replay;
    private String can_relisten;
    private String hours;
    private String charge;
    private String sale;
    private String order_info_id;
    private String course_type;
    private String recommend_type;
    private String map_id;
    /**
     * This and the other boolean flags below start false; they are plain state with accessors, and
     * none of them is part of toString.
     */
    private boolean fromCompanyAuditing=false;
    private String finish_assessment;
    private HttpWatch last_watch;
    private String video;
    /**
     * The boolean flags carry an is prefix on the field itself, so their accessors are named
     * isDocumentStudy and setDocumentStudy rather than repeating the prefix.
     */
    private boolean isDocumentStudy=false;
    private boolean isCheckHaveCourse=false;
    private HttpCertDetail cert;
    private String is_expire;
    private String plan_time_start;
    private String plan_time_end;
    private String series_id;
    private String about_duration;
    private String document_title;
    private boolean isStartPlaying=false;
    private boolean isShowCatalog=false;
    /**
     * Holds further HttpCourseDetail objects of this same type, so one record can nest others;
     * getSeries_course returns the list itself.
     */
    private List<HttpCourseDetail> series_course;
    /**
     * An int starting at 0; like the boolean flags, it is not printed by toString.
     */
    private int handleShare=0;
    private HttpCourseOnlineBean course_online_list;
    private List<HttpLCDetail> circle_list;
    private String course_learning_report_id;
    private String class_master_img;
    private String teacher_name;
    private String teacher_intro;
    private String created_at;

    public String getCan_learn() {
        return can_learn;
    }

    public void setCan_learn(String can_learn) {
        this.can_learn = can_learn;
    }

    public String getCan_replay() {
        return can_replay;
    }

    public void setCan_replay(String can_replay) {
        this.can_replay = can_replay;
    }

    public String getShort_address() {
        return short_address;
    }

    public void setShort_address(String short_address) {
        this.short_address = short_address;
    }

    public HttpCertDetail getCert() {
        return cert;
    }

    public void setCert(HttpCertDetail cert) {
        this.cert = cert;
    }

    public HttpCourseOnlineBean getCourse_online_list() {
        return course_online_list;
    }

    public void setCourse_online_list(HttpCourseOnlineBean course_online_list) {
        this.course_online_list = course_online_list;
    }

    public String getIs_change_time() {
        return is_change_time;
    }

    public void setIs_change_time(String is_change_time) {
        this.is_change_time = is_change_time;
    }

    public String getIs_change() {
        return is_change;
    }

    public void setIs_change(String is_change) {
        this.is_change = is_change;
    }

    public String getIs_live() {
        return is_live;
    }

    /**
     * The method field it reads is declared just below these accessors, not with the other fields;
     * that placement does not change how it is bound.
     */
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    private String method;

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    /**
     * stage_id is declared right after its accessors rather than in the main field block.
     */
    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    private String stage_id;

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIs_done() {
        return is_done;
    }

    public void setIs_done(String is_done) {
        this.is_done = is_done;
    }

    public String getAll_done_day() {
        return all_done_day;
    }

    public void setAll_done_day(String all_done_day) {
        this.all_done_day = all_done_day;
    }

    public String getDone_day() {
        return done_day;
    }

    public void setDone_day(String done_day) {
        this.done_day = done_day;
    }

    public String getForce_done() {
        return force_done;
    }

    public void setForce_done(String force_done) {
        this.force_done = force_done;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public int getHandleShare() {
        return handleShare;
    }

    public void setHandleShare(int handleShare) {
        this.handleShare = handleShare;
    }

    public String getTicket_intro() {
        return ticket_intro;
    }

    public void setTicket_intro(String ticket_intro) {
        this.ticket_intro = ticket_intro;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public float getCurrentMaxDuration() {
        return currentMaxDuration;
    }

    public void setCurrentMaxDuration(float currentMaxDuration) {
        this.currentMaxDuration = currentMaxDuration;
    }

    public String getIs_give() {
        return is_give;
    }

    public void setIs_give(String is_give) {
        this.is_give = is_give;
    }

    /**
     * Returns the value of the JSON key "package"; it is held in mPackage because package is a
     * reserved word in Java.
     */
    public String getmPackage() {
        return mPackage;
    }

    public void setmPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    /**
     * The annotation, not the field name, is what ties this field to the "package" key, so the
     * field can be renamed, but dropping the annotation would stop the key from binding here.
     */
    @SerializedName("package")
    private String mPackage;

    /**
     * Returns the raw intro value, which may be a List, a String or null; getListIntro and
     * getStringIntro are the typed readers.
     */
    public Object getIntro() {
        return intro;
    }

    public String getPpt() {
        return ppt;
    }

    public String getDoc() {
        return doc;
    }

    public String getBook() {
        return book;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(String teacher_info) {
        this.teacher_info = teacher_info;
    }

    public String getIs_enroll() {
        return is_enroll;
    }

    public void setIs_enroll(String is_enroll) {
        this.is_enroll = is_enroll;
    }

    public String getUn_done() {
        return un_done;
    }

    public void setUn_done(String un_done) {
        this.un_done = un_done;
    }

    /**
     * Returns the float straight from the field; an absent key reads as 0.0.
     */
    public float getLast_second() {
        return last_second;
    }

    public void setLast_second(float last_second) {
        this.last_second = last_second;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getHave_end() {
        return have_end;
    }

    public void setHave_end(String have_end) {
        this.have_end = have_end;
    }

    public String getSection_count() {
        return section_count;
    }

    public void setSection_count(String section_count) {
        this.section_count = section_count;
    }

    /**
     * Returns "" for null, whereas the neighbouring getOver_remind returns its field unchanged, so
     * the two differ when a value is missing.
     */
    public String getStart_remind() {
        return start_remind == null ? "" : start_remind;
    }

    public void setStart_remind(String start_remind) {
        this.start_remind = start_remind;
    }

    public String getOver_remind() {
        return over_remind;
    }

    public void setOver_remind(String over_remind) {
        this.over_remind = over_remind;
    }

    public String getDone_section_num() {
        return done_section_num;
    }

    public void setDone_section_num(String done_section_num) {
        this.done_section_num = done_section_num;
    }

    public String getPv_index() {
        return pv_index;
    }

    public void setPv_index(String pv_index) {
        this.pv_index = pv_index;
    }

    public String getSection_num() {
        return section_num;
    }

    public void setSection_num(String section_num) {
        this.section_num = section_num;
    }

    public String getTeacher_intro() {
        return teacher_intro;
    }

    public void setTeacher_intro(String teacher_intro) {
        this.teacher_intro = teacher_intro;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Getter and setter for the isCheckHaveCourse flag; the setter's parameter drops the is prefix
     * but writes the same field.
     */
    public boolean isCheckHaveCourse() {
        return isCheckHaveCourse;
    }

    public void setCheckHaveCourse(boolean checkHaveCourse) {
        isCheckHaveCourse = checkHaveCourse;
    }

    public List<HttpLCDetail> getCircle_list() {
        return circle_list;
    }

    public void setCircle_list(List<HttpLCDetail> circle_list) {
        this.circle_list = circle_list;
    }

    public String getExams_end_time() {
        return exams_end_time;
    }

    public void setExams_end_time(String exams_end_time) {
        this.exams_end_time = exams_end_time;
    }

    public String getExams_pass() {
        return exams_pass;
    }

    public void setExams_pass(String exams_pass) {
        this.exams_pass = exams_pass;
    }

    public String getIs_exams() {
        return is_exams;
    }

    public void setIs_exams(String is_exams) {
        this.is_exams = is_exams;
    }

    public String getColleague_org() {
        return colleague_org;
    }

    public void setColleague_org(String colleague_org) {
        this.colleague_org = colleague_org;
    }

    public HttpWatch getLast_watch() {
        return last_watch;
    }

    public void setLast_watch(HttpWatch last_watch) {
        this.last_watch = last_watch;
    }

    public boolean isDocumentStudy() {
        return isDocumentStudy;
    }

    public void setDocumentStudy(boolean documentStudy) {
        isDocumentStudy = documentStudy;
    }

    public String getExt_type() {
        return ext_type;
    }

    public void setExt_type(String ext_type) {
        this.ext_type = ext_type;
    }

    /**
     * document_id is declared further down with the other late fields, while document_title sits
     * in the main block.
     */
    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getDocument_title() {
        return document_title;
    }

    public void setDocument_title(String document_title) {
        this.document_title = document_title;
    }

    public String getEnroll_check() {
        return enroll_check;
    }

    public void setEnroll_check(String enroll_check) {
        this.enroll_check = enroll_check;
    }

    public String getPlan_time_start() {
        return plan_time_start;
    }

    public void setPlan_time_start(String plan_time_start) {
        this.plan_time_start = plan_time_start;
    }

    public String getPlan_time_end() {
        return plan_time_end;
    }

    public void setPlan_time_end(String plan_time_end) {
        this.plan_time_end = plan_time_end;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getAbout_duration() {
        return about_duration;
    }

    public void setAbout_duration(String about_duration) {
        this.about_duration = about_duration;
    }

    public boolean isStartPlaying() {
        return isStartPlaying;
    }

    public void setStartPlaying(boolean startPlaying) {
        isStartPlaying = startPlaying;
    }

    public boolean isShowCatalog() {
        return isShowCatalog;
    }

    public void setShowCatalog(boolean showCatalog) {
        isShowCatalog = showCatalog;
    }

    /**
     * Returns the stored list without copying, so changes made through it affect this record.
     */
    public List<HttpCourseDetail> getSeries_course() {
        return series_course;
    }

    public void setSeries_course(List<HttpCourseDetail> series_course) {
        this.series_course = series_course;
    }

    public String getCan_relisten() {
        return can_relisten;
    }

    public void setCan_relisten(String can_relisten) {
        this.can_relisten = can_relisten;
    }

    public String getApprove_auth() {
        return approve_auth;
    }

    public void setApprove_auth(String approve_auth) {
        this.approve_auth = approve_auth;
    }

    public boolean isFromCompanyAuditing() {
        return fromCompanyAuditing;
    }

    public void setFromCompanyAuditing(boolean fromCompanyAuditing) {
        this.fromCompanyAuditing = fromCompanyAuditing;
    }

    public String getMake_type() {
        return make_type;
    }

    public void setMake_type(String make_type) {
        this.make_type = make_type;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(String is_agency) {
        this.is_agency = is_agency;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPromulgator_live_desc() {
        return promulgator_live_desc;
    }

    public void setPromulgator_live_desc(String promulgator_live_desc) {
        this.promulgator_live_desc = promulgator_live_desc;
    }

    public String getMp4_path() {
        return mp4_path;
    }

    public void setMp4_path(String mp4_path) {
        this.mp4_path = mp4_path;
    }

    /**
     * file_id and file_path are declared near the end of the class, among the late fields.
     */
    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    /**
     * Declared here, between accessors; its getter and setter appear further down, next to
     * getShortTitle.
     */
    private String make_num;

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public List<CourseDetailButton> getButton() {
        return button;
    }

    public void setButton(List<CourseDetailButton> button) {
        this.button = button;
    }

    public String getAdd_button() {
        return add_button;
    }

    public void setAdd_button(String add_button) {
        this.add_button = add_button;
    }

    public String getColleague_remark() {
        return colleague_remark;
    }

    public void setColleague_remark(String colleague_remark) {
        this.colleague_remark = colleague_remark;
    }

    public String getIs_full() {
        return is_full;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }

    public String getIs_start() {
        return is_start;
    }

    public void setIs_start(String is_start) {
        this.is_start = is_start;
    }

    public String getStr_enroll_info() {
        return str_enroll_info;
    }

    public void setStr_enroll_info(String str_enroll_info) {
        this.str_enroll_info = str_enroll_info;
    }

    public String getUntil_start_time() {
        return until_start_time;
    }

    public void setUntil_start_time(String until_start_time) {
        this.until_start_time = until_start_time;
    }

    public String getIs_scan_code() {
        return is_scan_code;
    }

    public void setIs_scan_code(String is_scan_code) {
        this.is_scan_code = is_scan_code;
    }

    /**
     * These five fields are declared after their accessors, and all five are included in toString.
     */
    private String colleague_remark;
    private String is_full;
    private String is_start;
    private String str_enroll_info;
    private String until_start_time;

    public String getReal_charge() {
        return real_charge;
    }

    public void setReal_charge(String real_charge) {
        this.real_charge = real_charge;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getIs_organization_order() {
        return is_organization_order;
    }

    public void setIs_organization_order(String is_organization_order) {
        this.is_organization_order = is_organization_order;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<HttpTagList> getTags() {
        return tags;
    }

    public void setTags(List<HttpTagList> tags) {
        this.tags = tags;
    }

    public String getPromulgator_id() {
        return promulgator_id;
    }

    public void setPromulgator_id(String promulgator_id) {
        this.promulgator_id = promulgator_id;
    }

    /**
     * Returns "" for null so display code needs no check; promulgator_avatar and the two course
     * counts are returned raw.
     */
    public String getPromulgator_name() {
        return promulgator_name == null ? "" : promulgator_name;
    }

    public void setPromulgator_name(String promulgator_name) {
        this.promulgator_name = promulgator_name;
    }

    public String getPromulgator_avatar() {
        return promulgator_avatar;
    }

    public void setPromulgator_avatar(String promulgator_avatar) {
        this.promulgator_avatar = promulgator_avatar;
    }

    public String getPromulgator_course_num1() {
        return promulgator_course_num1;
    }

    public void setPromulgator_course_num1(String promulgator_course_num1) {
        this.promulgator_course_num1 = promulgator_course_num1;
    }

    public String getPromulgator_course_num2() {
        return promulgator_course_num2;
    }

    public void setPromulgator_course_num2(String promulgator_course_num2) {
        this.promulgator_course_num2 = promulgator_course_num2;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }


    public String getLearning_times() {
        return learning_times;
    }

    public void setLearning_times(String learning_times) {
        this.learning_times = learning_times;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getIs_promulgator() {
        return is_promulgator;
    }

    public void setIs_promulgator(String is_promulgator) {
        this.is_promulgator = is_promulgator;
    }

    public String getIs_guest() {
        return is_guest;
    }

    public void setIs_guest(String is_guest) {
        this.is_guest = is_guest;
    }

    public String getApply_time_end() {
        return apply_time_end;
    }

    public void setApply_time_end(String apply_time_end) {
        this.apply_time_end = apply_time_end;
    }

    public String getIs_staff() {
        return is_staff;
    }

    public String getStudent_phone() {
        return student_phone;
    }

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public void setIs_staff(String is_staff) {
        this.is_staff = is_staff;
    }

    /**
     * getOrg_name and getOrg_student_num default null to "" and "0"; their setters sit further
     * down and store the raw value.
     */
    public String getOrg_name() {
        return org_name == null ? "" : org_name;
    }

    /**
     * The "0" default here is what getOrg_student_numStr tests when no count was set.
     */
    public String getOrg_student_num() {
        return org_student_num == null ? "0" : org_student_num;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCosts() {
        return costs;
    }

    public void setCosts(String costs) {
        this.costs = costs;
    }

    public void setOrg_student_num(String org_student_num) {
        this.org_student_num = org_student_num;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getHave_teacher() {
        return have_teacher;
    }

    public void setHave_teacher(String have_teacher) {
        this.have_teacher = have_teacher;
    }

    public String getNeed_sign() {
        return need_sign;
    }

    public void setNeed_sign(String need_sign) {
        this.need_sign = need_sign;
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

    public String getAgency_phone() {
        return agency_phone;
    }

    public void setAgency_phone(String agency_phone) {
        this.agency_phone = agency_phone;
    }

    public String getHave_improve() {
        return have_improve;
    }

    public void setHave_improve(String have_improve) {
        this.have_improve = have_improve;
    }

    public String getHave_practice() {
        return have_practice;
    }

    public void setHave_practice(String have_practice) {
        this.have_practice = have_practice;
    }

    public String getColleague_enroll_num() {
        return colleague_enroll_num;
    }

    public void setColleague_enroll_num(String colleague_enroll_num) {
        this.colleague_enroll_num = colleague_enroll_num;
    }

    public String getSection_type() {
        return section_type;
    }

    public void setSection_type(String section_type) {
        this.section_type = section_type;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getHas_ensure() {
        return has_ensure;
    }

    public void setHas_ensure(String has_ensure) {
        this.has_ensure = has_ensure;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
        this.student_num = student_num;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public CityReqModel getLocation() {
        return location;
    }

    public void setLocation(CityReqModel location) {
        this.location = location;
    }

    public int getHead_time() {
        return head_time;
    }

    public void setHead_time(int head_time) {
        this.head_time = head_time;
    }

    public int getTail_time() {
        return tail_time;
    }

    public void setTail_time(int tail_time) {
        this.tail_time = tail_time;
    }

    /**
     * Returns "" for null, but toString prints the raw field, so a missing name shows as null
     * there.
     */
    public String getStudent_name() {
        return student_name == null ? "" : student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMapping() {
        return mapping;
    }

    public void setMapping(String mapping) {
        this.mapping = mapping;
    }

    public String getCourse_learning_report_id() {
        return course_learning_report_id;
    }

    public void setCourse_learning_report_id(String course_learning_report_id) {
        this.course_learning_report_id = course_learning_report_id;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public String getTeachers() {
        return teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_master_img() {
        return class_master_img;
    }

    public void setClass_master_img(String class_master_img) {
        this.class_master_img = class_master_img;
    }

    /**
     * Builds a fresh list on every call: an empty one when colleague_avatar is null, otherwise one
     * avatar per entry in list order, so three contacts yield three values. Changing the returned
     * list does not alter colleague_avatar.
     */
    public List<String> getHeadImageList() {
        ArrayList<String> res = new ArrayList<>();
        if (colleague_avatar == null)
            return res;
        // Each contact contributes exactly what its getAvatar returns; entries are neither
        // filtered nor deduplicated.
        for (HttpContacts s : colleague_avatar)
            res.add(s.getAvatar());
        return res;
    }

    public String getCustomer_enroll_num() {
        return customer_enroll_num;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setCustomer_enroll_num(String customer_enroll_num) {
        this.customer_enroll_num = customer_enroll_num;
    }

    public String getFinish_assessment() {
        return finish_assessment;
    }

    public void setFinish_assessment(String finish_assessment) {
        this.finish_assessment = finish_assessment;
    }

    /**
     * Null becomes ""; any other value, including an empty string, is returned as stored.
     */
    public String getUpdated_at() {
        if (updated_at == null) {
            return "";
        }
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getLimit_count() {
        return limit_count;
    }

    public void setLimit_count(String limit_count) {
        this.limit_count = limit_count;
    }

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public String getHas_other_enroll() {
        return has_other_enroll;
    }

    public void setHas_other_enroll(String has_other_enroll) {
        this.has_other_enroll = has_other_enroll;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    /**
     * Converts the array form of intro into HttpDescription objects. It returns null both when
     * intro is null and when intro holds a non-List value such as a String, so callers must test
     * for null before iterating.
     */
    public List<HttpDescription> getListIntro() {
        if (intro == null) {
            return null;
        }
        // Gson parses a JSON array held in an Object-typed field into a List, and that is the only
        // shape this branch accepts.
        if (intro instanceof List) {
            List<HttpDescription> descriptions = new ArrayList<>();
            // The unchecked cast assumes each element is a LinkedTreeMap, which is what Gson
            // produces for a JSON object inside such a list; an element of another type raises
            // ClassCastException here.
            for (LinkedTreeMap treeMap : (List<LinkedTreeMap>) intro) {
                HttpDescription httpDescription = new HttpDescription();
                // Each of the four keys is read and cast to String: a missing key leaves null in
                // the description, while a non-string value such as a number fails the cast.
                httpDescription.setTitle((String) treeMap.get("title"));
                httpDescription.setContent((String) treeMap.get("content"));
                httpDescription.setType((String) treeMap.get("type"));
                httpDescription.setValue((String) treeMap.get("value"));
                // Descriptions keep the order of the array, and a new list is built on every call,
                // so repeated calls return equal but separate lists.
                descriptions.add(httpDescription);
            }
            return descriptions;
        } else {
            return null;
        }
    }

    /**
     * Casts intro directly: null returns null, a String returns itself, and the List form raises
     * ClassCastException. Call this only when intro is not a List, for example when getListIntro
     * returned null while getIntro() is non-null.
     */
    public String getStringIntro() {
        return (String) intro;
    }

    public String getCan_assessment() {
        return can_assessment;
    }

    public void setCan_assessment(String can_assessment) {
        this.can_assessment = can_assessment;
    }

    public String getArea_pro() {
        return area_pro;
    }

    public void setArea_pro(String area_pro) {
        this.area_pro = area_pro;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getEnroll_num() {
        return enroll_num;
    }

    public void setEnroll_num(String enroll_num) {
        this.enroll_num = enroll_num;
    }

    /**
     * Returns the list itself; unlike colleague_avatar, this list is not read by getHeadImageList.
     */
    public List<HttpContacts> getEnroll_avatar() {
        return enroll_avatar;
    }

    public void setEnroll_avatar(List<HttpContacts> enroll_avatar) {
        this.enroll_avatar = enroll_avatar;
    }

    /**
     * Returns "" for null; the area_pro getter above has no such default.
     */
    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getClass_master() {
        return class_master == null ? "" : class_master;
    }

    public void setClass_master(String class_master) {
        this.class_master = class_master;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getSurplus_count() {
        return surplus_count;
    }

    public void setSurplus_count(String surplus_count) {
        this.surplus_count = surplus_count;
    }

    public String getSurplus_limit() {
        return surplus_limit;
    }

    public void setSurplus_limit(String surplus_limit) {
        this.surplus_limit = surplus_limit;
    }

    /**
     * Unlike getMyTeacher_expand, this default is an empty string, so choosing between the two
     * decides whether a placeholder is shown.
     */
    public String getTeacher_expand() {
        return teacher_expand == null ? "" : teacher_expand;
    }

    public void setTeacher_expand(String teacher_expand) {
        this.teacher_expand = teacher_expand;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getTicket_count() {
        return ticket_count;
    }

    public void setTicket_count(String ticket_count) {
        this.ticket_count = ticket_count;
    }

    /**
     * Defaults to "0" rather than "", so a missing surplus still reads as zero in text form.
     */
    public String getSurplus() {
        return surplus == null ? "0" : surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getHas_enroll() {
        return has_enroll;
    }

    public String getHas_org_enroll() {
        return has_org_enroll;
    }

    public void setHas_org_enroll(String has_org_enroll) {
        this.has_org_enroll = has_org_enroll;
    }

    public void setHas_enroll(String has_enroll) {
        this.has_enroll = has_enroll;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    /**
     * Returns "" for null; getShortTitle reads the raw field directly and applies its own null
     * check.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Stores null as given; the "" default is applied only when reading through getTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    /**
     * Falls back to thumb only when image is null; an empty image string is returned as it is, not
     * replaced.
     */
    public String getImage() {
        return image == null ? thumb : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOriginal_price() {
        return original_price == null ? "" : original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColleague_count() {
        return colleague_count;
    }

    public void setColleague_count(String colleague_count) {
        this.colleague_count = colleague_count;
    }

    public List<HttpContacts> getColleague_avatar() {
        return colleague_avatar;
    }

    public String getApply_time_start() {
        return apply_time_start;
    }

    public void setColleague_avatar(List<HttpContacts> colleague_avatar) {
        this.colleague_avatar = colleague_avatar;
    }

    public void setApply_time_start(String apply_time_start) {
        this.apply_time_start = apply_time_start;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public List<HttpDescription> getDescription() {
        return description;
    }

    public void setDescription(List<HttpDescription> description) {
        this.description = description;
    }

    /**
     * teacher is a list of HttpTeacher objects, separate from the teachers String and from
     * teacher_name and teacher_id.
     */
    public List<HttpTeacher> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<HttpTeacher> teacher) {
        this.teacher = teacher;
    }

    public List<HttpPlanCourse> getPlan_course() {
        return plan_course;
    }

    public void setPlan_course(List<HttpPlanCourse> plan_course) {
        this.plan_course = plan_course;
    }

    public String getUsable_ticket() {
        return usable_ticket;
    }

    public void setUsable_ticket(String usable_ticket) {
        this.usable_ticket = usable_ticket;
    }

    public String getOff_time() {
        return off_time;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    /**
     * Returns "" when the count is missing, otherwise the raw text followed by a fixed Chinese
     * suffix, so "2" becomes "2张门票". No numeric check is made, so a non-numeric count is embedded
     * as it is.
     */
    public String getTicket_countStr() {
        if (getTicket_count() == null) {
            return "";
        }
        return String.format("%s张门票", getTicket_count());

    }

    /**
     * Multiplies the count by positions after Pub.getInt converts it, so a count of "2" with
     * positions 3 gives "6张门票" when Pub.getInt reads "2" as 2. It does no null test of its own, so
     * what a null or non-numeric count becomes depends on Pub.getInt. A large product wraps around
     * silently in int arithmetic.
     */
    public String getTicket_countStr(int positions) {
        return String.format("%s张门票", (Pub.getInt(getTicket_count()) * positions));

    }

    public List<HttpContacts> getUsers() {
        return users;
    }

    public void setUsers(List<HttpContacts> users) {
        this.users = users;
    }

    // At most the first three avatars
    public List<String> getUserString() {
        // Returns a new list on each call, empty when users is null; with five users it holds the
        // avatars at indices 0, 1 and 2, and with two users it holds both.
        List<String> userStrings = new ArrayList<>();
        if (getUsers() == null) {
            return userStrings;
        }
        // The loop walks the whole list, and the index check inside limits additions to indices 0
        // to 2, so entries after the third are visited but skipped.
        for (int i = 0; i < getUsers().size(); i++) {
            if (i < 3) {
                userStrings.add(getUsers().get(i).getAvatar());
            }

        }
        return userStrings;
    }


    /**
     * Chooses the city text in three steps: the location's city name when location exists and
     * Pub.isStringEmpty reports that name as non-empty, otherwise a fixed placeholder when status
     * is "-1", otherwise "". The city field itself is not consulted here.
     */
    public String getLocationCity() {
        if (location != null && !Pub.isStringEmpty(location.getCity_name())) {
            return location.getCity_name();
        }
        // The literal-first equals returns false for a null status instead of throwing.
        if ("-1".equals(status)) {
            return "待定";
        }
        return "";
    }

    /**
     * These predicates each compare public_type with a single code: "1" for isPublick, "5" for
     * isInnerOnLineClass, "6" for isSeriesClass and "4" for isPublicOnLineClass. A null or unknown
     * public_type makes each of them false.
     */
    public boolean isPublick() {
        return "1".equals(public_type);
    }

    public boolean isInnerOnLineClass() {
        return "5".equals(public_type);
    }

    public boolean isSeriesClass() {
        return "6".equals(public_type);
    }

    public boolean isPublicOnLineClass() {
        return "4".equals(public_type);
    }

    /**
     * Delegates to the static form, so the instance check and a check on a bare code string share
     * one list of online codes.
     */
    public boolean isOnline() {
        return isOnline(public_type);
    }

    public String getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
    }

    /**
     * Treats "4", "5", "6" and "7" as online; "7" is the one such code without a dedicated
     * predicate, and "1" is not online. For example, isOnline("5") is true and isOnline(null) is
     * false. Changing this list also changes getOrg_student_numStr, which calls the instance form.
     */
    public static boolean isOnline(String public_type) {
        return "4".equals(public_type) || "5".equals(public_type) ||
                "6".equals(public_type) || "7".equals(public_type);
    }

    /**
     * Returns the stored text when Pub.isStringExists accepts it, otherwise a fixed placeholder;
     * getTeacher_expand is the variant that yields "" instead.
     */
    public String getMyTeacher_expand() {
        return Pub.isStringExists(teacher_expand) ? teacher_expand : "暂无";
    }

    /**
     * The order matters: a status of "-1" returns the planning placeholder even when remain holds
     * a number, then a null remain gives "", and only then is remain formatted, so remain "3"
     * becomes "剩余3名额". The value is inserted as text, with no check that it is numeric or
     * positive.
     */
    public String getRemainStr() {
        if ("-1".equals(status)) {
            return "计划开课中";
        }
        if (remain == null) {
            return "";
        }
        return String.format("剩余%s名额", remain);
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * Picks one of three labels. The count comes from getOrg_student_num, so a null count is
     * tested as "0". When BoolEnum.isTrue accepts the count, the count is shown in the staff-count
     * label; otherwise online courses (public_type "4" to "7", through isOnline) get one fallback
     * label and all other courses get another.
     */
    public String getOrg_student_numStr() {
        if (BoolEnum.isTrue(getOrg_student_num())) {
            return String.format("参课员工:%s人", getOrg_student_num());
        }
        if (isOnline()) {
            return "暂无人学习";
        }
        return "暂无参课员工";
    }

    // Titles longer than 12 characters are cut and end with "..."
    public String getShortTitle() {
        // Reads the raw field, so null gives "". A title of exactly 12 characters is returned
        // whole, and a 15-character title becomes its first 12 characters plus the three dots, 15
        // characters in all. Lengths count Java chars, that is, UTF-16 units.
        if (title == null) {
            return "";
        }
        if (title.length() <= 12) {
            return title;
        }
        if (title.length() > 12) {
            return title.substring(0, 12) + "...";
        }
        return title;
    }

    public String getMake_num() {
        return make_num;
    }

    public void setMake_num(String make_num) {
        this.make_num = make_num;
    }

    /**
     * These late fields bind like the ones at the top; poster, public_type, type_str and
     * description back accessors declared above, and public_type drives isPublick, isOnline and
     * the other type checks.
     */
    private String poster;
    private String public_type;
    private String type_str;
    /**
     * description is a typed list of HttpDescription, separate from the intro field that
     * getListIntro converts into the same element type.
     */
    private List<HttpDescription> description;
    private List<HttpTeacher> teacher;
    private String document_id;
    private String hotline;
    private String can_assessment;
    private String have_improve;
    private String need_sign;
    private String have_teacher;
    private String is_guest;
    /**
     * colleague_org, file_id and file_path back accessors declared much earlier; of the three,
     * only file_id and file_path appear in toString.
     */
    private String colleague_org;
    private String file_id;
    private String file_path;

    public String getPay_customer_name() {
        return pay_customer_name;
    }

    public void setPay_customer_name(String pay_customer_name) {
        this.pay_customer_name = pay_customer_name;
    }

    /**
     * Declared next to its accessors, and printed by toString.
     */
    private String pay_customer_name;

    public LastSectionBean getLast_section() {
        return last_section;
    }

    public void setLast_section(LastSectionBean last_section) {
        this.last_section = last_section;
    }


    /**
     * Stays null unless a last_section object is set or bound; getLast_section returns it without
     * a null check.
     */
    private LastSectionBean last_section;
    /**
     * Static nested type with two text fields, a section id and a second value, both kept as
     * strings; being static, it holds no reference to the enclosing record, so it can be
     * serialized on its own.
     */
    public static class LastSectionBean implements Serializable {
        private String section_id;
        private String second;

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }



    /**
     * Prints raw field values, not getter results, so a null title shows as null here while
     * getTitle returns "". Only a subset of fields is listed; is_live, section_id, cert,
     * last_watch and the boolean flags, for example, are absent. Nested lists and objects are
     * rendered through their own toString.
     */
    @Override
    public String toString() {
        return "HttpCourseDetail{" +
                "id='" + id + '\'' +
                ", org_id='" + org_id + '\'' +
                ", course_id='" + course_id + '\'' +
                ", title='" + title + '\'' +
                ", surplus='" + surplus + '\'' +
                ", image='" + image + '\'' +
                ", thumb='" + thumb + '\'' +
                ", original_price='" + original_price + '\'' +
                ", price='" + price + '\'' +
                ", ticket_count='" + ticket_count + '\'' +
                ", colleague_count='" + colleague_count + '\'' +
                ", enroll_num='" + enroll_num + '\'' +
                ", customer_enroll_num='" + customer_enroll_num + '\'' +
                ", colleague_enroll_num='" + colleague_enroll_num + '\'' +
                ", colleague_avatar=" + colleague_avatar +
                ", enroll_avatar=" + enroll_avatar +
                ", apply_time_start='" + apply_time_start + '\'' +
                ", apply_time_end='" + apply_time_end + '\'' +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", hotline='" + hotline + '\'' +
                ", surplus_count='" + surplus_count + '\'' +
                ", surplus_limit='" + surplus_limit + '\'' +
                ", limit_count='" + limit_count + '\'' +
                ", teacher_expand='" + teacher_expand + '\'' +
                ", usable_ticket='" + usable_ticket + '\'' +
                ", off_time='" + off_time + '\'' +
                ", cancel_time='" + cancel_time + '\'' +
                ", type='" + type + '\'' +
                ", public_type='" + public_type + '\'' +
                ", type_str='" + type_str + '\'' +
                ", description=" + description +
                ", intro=" + intro +
                ", teacher=" + teacher +
                ", users=" + users +
                ", tags=" + tags +
                ", teachers='" + teachers + '\'' +
                ", teacher_avatar='" + teacher_avatar + '\'' +
                ", plan_course=" + plan_course +
                ", has_enroll='" + has_enroll + '\'' +
                ", has_ensure='" + has_ensure + '\'' +
                ", has_org_enroll='" + has_org_enroll + '\'' +
                ", has_other_enroll='" + has_other_enroll + '\'' +
                ", agency_id='" + agency_id + '\'' +
                ", agency_name='" + agency_name + '\'' +
                ", training_assistant='" + training_assistant + '\'' +
                ", agency_phone='" + agency_phone + '\'' +
                ", status='" + status + '\'' +
                ", class_master='" + class_master + '\'' +
                ", qr_code='" + qr_code + '\'' +
                ", area_pro='" + area_pro + '\'' +
                ", can_assessment='" + can_assessment + '\'' +
                ", finish_assessment='" + finish_assessment + '\'' +
                ", have_practice='" + have_practice + '\'' +
                ", need_sign='" + need_sign + '\'' +
                ", have_teacher='" + have_teacher + '\'' +
                ", is_open_enrolment='" + is_open_enrolment + '\'' +
                ", enroll_limit='" + enroll_limit + '\'' +
                ", is_staff='" + is_staff + '\'' +
                ", is_promulgator='" + is_promulgator + '\'' +
                ", is_guest='" + is_guest + '\'' +
                ", sale='" + sale + '\'' +
                ", charge='" + charge + '\'' +
                ", real_charge='" + real_charge + '\'' +
                ", author='" + author + '\'' +
                ", hours='" + hours + '\'' +
                ", can_relisten='" + can_relisten + '\'' +
                ", learning_times='" + learning_times + '\'' +
                ", order_info_id='" + order_info_id + '\'' +
                ", course_learning_report_id='" + course_learning_report_id + '\'' +
                ", student_name='" + student_name + '\'' +
                ", student='" + student + '\'' +
                ", student_num='" + student_num + '\'' +
                ", remain='" + remain + '\'' +
                ", user_count='" + user_count + '\'' +
                ", org_name='" + org_name + '\'' +
                ", org_student_num='" + org_student_num + '\'' +
                ", costs='" + costs + '\'' +
                ", remark='" + remark + '\'' +
                ", student_phone='" + student_phone + '\'' +
                ", promulgator_name='" + promulgator_name + '\'' +
                ", promulgator_avatar='" + promulgator_avatar + '\'' +
                ", promulgator_course_num1='" + promulgator_course_num1 + '\'' +
                ", promulgator_course_num2='" + promulgator_course_num2 + '\'' +
                ", promulgator_id='" + promulgator_id + '\'' +
                ", is_organization_order='" + is_organization_order + '\'' +
                ", scope='" + scope + '\'' +
                ", created_at='" + created_at + '\'' +
                ", is_scan_code='" + is_scan_code + '\'' +
                ", until_start_time='" + until_start_time + '\'' +
                ", str_enroll_info='" + str_enroll_info + '\'' +
                ", is_start='" + is_start + '\'' +
                ", is_full='" + is_full + '\'' +
                ", colleague_remark='" + colleague_remark + '\'' +
                ", button=" + button +
                ", is_login='" + is_login + '\'' +
                ", is_end='" + is_end + '\'' +
                ", file_id='" + file_id + '\'' +
                ", file_path='" + file_path + '\'' +
                ", mp4_path='" + mp4_path + '\'' +
                ", promulgator_live_desc='" + promulgator_live_desc + '\'' +
                ", count='" + count + '\'' +
                ", is_free='" + is_free + '\'' +
                ", is_agency='" + is_agency + '\'' +
                ", is_show='" + is_show + '\'' +
                ", pay_customer_name='" + pay_customer_name + '\'' +
                ", location=" + location +
                ", progress='" + progress + '\'' +
                '}';
    }

}
