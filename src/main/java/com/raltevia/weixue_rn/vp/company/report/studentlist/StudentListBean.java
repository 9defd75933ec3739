/*
 * Response body for the course-user request. It holds two contact lists and a total head count
 * kept as a string. StudentListPresenter reads list, and StudentListPresenter2 reads data.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

public class StudentListBean {
    /**
     * Read by StudentListPresenter2.
     */
    List<HttpContacts>data;
    /**
     * Read by StudentListPresenter.
     */
    List<HttpContacts>list;
    //总人数
    private String student_num;
    public List<HttpContacts> getData() {
        return data;
    }

    public void setData(List<HttpContacts> data) {
        this.data = data;
    }

    public List<HttpContacts> getList() {
        return list;
    }

    public void setList(List<HttpContacts> list) {
        this.list = list;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
        this.student_num = student_num;
    }
}
