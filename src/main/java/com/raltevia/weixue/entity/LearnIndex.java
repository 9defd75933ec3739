/*
 * Holds picture, book, lesson, plan, club and user lists with their totals for a learning index.
 * Beyond the accessors it offers in-place filters that keep plans of type P, an ordered insert for
 * plans, and a five-per-page cursor over user that fills userWorker. initHotPerple must run before
 * the first read of getUserWorker, because userWorker stays empty until a page is loaded.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnIndex extends DbEntity {

    private int pic_num;
    private int total_page;
    private int book_plan_total;
    private int lesson_plan_total;

    public int getPic_num() {
        return pic_num;
    }

    public void setPic_num(int pic_num) {
        this.pic_num = pic_num;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getBook_plan_total() {
        return book_plan_total;
    }

    public void setBook_plan_total(int book_plan_total) {
        this.book_plan_total = book_plan_total;
    }

    public int getLesson_plan_total() {
        return lesson_plan_total;
    }

    public void setLesson_plan_total(int lesson_plan_total) {
        this.lesson_plan_total = lesson_plan_total;
    }

    /**
     * Clears only user; userWorker and localPageNum keep their state until initHotPerple runs
     * again.
     */
    public void clearListData() {
        user.clear();
    }

    /**
     * Empties the seven lists in place instead of replacing them, so lists already handed out by
     * the getters see the change; userWorker is left as is.
     */
    public void clearAllListData() {
        pic_list.clear();
        club.clear();
        user.clear();
        book_plan.clear();
        lesson_plan.clear();
        book_hot.clear();
        lesson_hot.clear();
    }

    private List<LearnAdvertisement> pic_list = new ArrayList<LearnAdvertisement>();

    public List<LearnAdvertisement> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<LearnAdvertisement> pic_list) {
        this.pic_list = pic_list;
    }

    private List<Book> book_hot = new ArrayList<Book>();

    public List<Book> getBook_hot() {
        return book_hot;
    }

    public void setBook_hot(List<Book> book_hot) {
        this.book_hot = book_hot;
    }

    private List<Lesson> lesson_hot = new ArrayList<Lesson>();

    public List<Lesson> getLesson_hot() {
        return lesson_hot;
    }

    public void setLesson_hot(List<Lesson> lesson_hot) {
        this.lesson_hot = lesson_hot;
    }


    private List<Plan> lesson_plan = new ArrayList<Plan>();

    public List<Plan> getLesson_plan() {
        return lesson_plan;
    }

    /**
     * Filters in place: it keeps only plans whose type equals "P", and drops null types because
     * "P".equals is null-safe. It then rewrites lesson_plan and returns that same list, so later
     * getLesson_plan calls also see the filtered list.
     */
    public List<Plan> getLesson_planWorker() {
        List<Plan> nowInDate = new ArrayList<Plan>();
        for (Plan plan : lesson_plan) {
            if ("P".equals(plan.getPlan_type()))
                nowInDate.add(plan);
        }
        lesson_plan.clear();
        lesson_plan.addAll(nowInDate);
        return lesson_plan;
    }

    public void setLesson_plan(List<Plan> lesson_plan) {
        this.lesson_plan = lesson_plan;
    }

    public List<Plan> getBook_plan() {

        return book_plan;
    }

    /**
     * Same in-place filter as getLesson_planWorker, applied to book_plan.
     */
    public List<Plan> getBook_planWorker() {
        List<Plan> nowInDate = new ArrayList<Plan>();
        for (Plan plan : book_plan) {
            if ("P".equals(plan.getPlan_type()))
                nowInDate.add(plan);
        }
        book_plan.clear();
        book_plan.addAll(nowInDate);
        return book_plan;
    }

    /**
     * Inserts p before the first entry for which DateUtils.compareDate on the two end dates, with
     * pattern "yyyy.MM.dd", returns false. It appends p when no entry qualifies or when plans is
     * empty. plans must be mutable.
     */
    public void addPlan(Plan p, List<Plan> plans) {
        for (int i = 0; i < plans.size(); i++) {
            if (!DateUtils.compareDate(p.getEnd_date(), plans.get(i).getEnd_date(), "yyyy.MM.dd")) {
                plans.add(i, p);
                return;
            }
        }
        plans.add(p);
    }

    private List<Plan> book_plan = new ArrayList<Plan>();

    public void setBook_plan(List<Plan> book_plan) {
        this.book_plan = book_plan;
    }

    private List<Club> club = new ArrayList<Club>();

    public List<Club> getClub() {
        return club;
    }

    public void setClub(List<Club> club) {
        this.club = club;
    }

    private List<User> user = new ArrayList<User>();
    /**
     * Number of the page last requested from user; 0 before any request.
     */
    int localPageNum = 0;

    private List<User> userWorker = new ArrayList<User>();

    /**
     * Advances the cursor and asks ListUtils.getPage for that page of five users. On a non-empty
     * page it replaces the contents of userWorker and returns true. Otherwise it leaves userWorker
     * unchanged and returns false, with the cursor still advanced.
     */
    public boolean nextHotPerople() {
        localPageNum++;

        List<User> user1 = ListUtils.getPage(user, localPageNum, 5);
        if (!ListUtils.isEmpty(user1)) {
            userWorker.clear();
            userWorker.addAll(user1);
            user1.clear();
            return true;
        }

        return false;
    }

    /**
     * Resets the cursor to 0, then loads page 1 into userWorker.
     */
    public void initHotPerple() {
        localPageNum = 0;
        nextHotPerople();
    }

    public List<User> getUserWorker() {
        return userWorker;
    }

    public List<User> getUser() {
        return user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

}
