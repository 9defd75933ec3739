/*
 * Models one action button on a course card: a type code taken from the constants below, a label,
 * a drawable resource for its icon, and the course it acts on. The list fragment draws the name
 * and icon in a grid and, on a tap, dispatches on the type. A more-button model also carries a
 * nested list of further buttons, which the fragment shows as popup menu items.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel;

import java.util.List;

public class CompanyBrandListButtonModel {
    /**
     * Type codes are decimal strings because the popup menu turns a type into an int menu id and
     * later rebuilds the text with itemId + "". A code matches its case again only if it survives
     * that round trip unchanged, e.g. "15" -> 15 -> "15".
     */
    public final static String COURSE_MANAGER  = "1";           //课程管理
    public final static String DESIGN_PARTICIPANTS  = "2";      //课程参训人设置
    public final static String EDITE_COURSE = "3";              //编辑课程
    public final static String DELETE = "4";                    //删除课程
    public final static String PRACTICE_MANAGER = "5";          //练习管理
    public final static String COURSE_MATERIAL = "6";           //课程资料
    public final static String STAFF_IN_CLASS = "7";            //查看员工在学情况
    public final static String REOPEN_THE_COURSE = "8";         //重新开启课程
    public final static String ATTENDING_CLASS = "9";
    public final static String QR_ATTENCE = "10";               //扫码签到
    public final static String LEARNING_REPORT = "11";          //学习报告
    public final static String GUEST_MANAGER = "12";            //访客管理
    public final static String UNDERCARRIAGE_COURSE = "13";     //下架课程
    public final static String GROUNDING_COURSE = "14";         //上架课程
    public final static String MORE_BUTTON = "15";              //更多
    public final static String DATA_CENTER = "16";              //数据中心
    public final static String EXAM_MANAGE = "17";              //考试管理
    public final static String FINISH_COURSE = "18";            //提前结束课程


    private String type;
    private String name;
    /**
     * Drawable resource id that the fragment passes to ImageView.setImageResource when the button
     * is bound.
     */
    private int icon;
    /**
     * The course this button acts on. When this is null, a grid tap on the button does nothing.
     */
    private HttpCompanyInCourse mCourseDetail;
    private HttpCourseDetail mDetail;
    private List<LearningStatueModel> moreListData;
    /**
     * Read only for MORE_BUTTON. Its entries become popup menu items, and the course of its first
     * entry is used for whichever item is chosen.
     */
    private List<CompanyBrandListButtonModel> companyMoreDataList;

    public List<CompanyBrandListButtonModel> getCompanyMoreDataList() {
        return companyMoreDataList;
    }

    public void setCompanyMoreDataList(List<CompanyBrandListButtonModel> companyMoreDataList) {
        this.companyMoreDataList = companyMoreDataList;
    }

    public HttpCourseDetail getDetail() {
        return mDetail;
    }

    public void setDetail(HttpCourseDetail detail) {
        mDetail = detail;
    }

    public List<LearningStatueModel> getMoreListData() {
        return moreListData;
    }

    public void setMoreListData(List<LearningStatueModel> moreListData) {
        this.moreListData = moreListData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public HttpCompanyInCourse getCourseDetail() {
        return mCourseDetail;
    }

    public void setCourseDetail(HttpCompanyInCourse detail) {
        mCourseDetail = detail;
    }

    @Override
    public String toString() {
        // Prints only type, name and icon; both course references and both lists are left out.
        return "CompanyBrandListButtonModel{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                '}';
    }
}
