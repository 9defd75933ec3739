/*
 * Carries one course's learning statistics in three stages: a before-class part
 * (HttpBeforeDetail), an in-class part (HttpLearningDetail) and an after-class part
 * (HttpAfterDetail), each reached from the top-level object through its own getter. Every count,
 * score, flag and rank is held as a String, so callers must parse numbers and compare flags as
 * text, and any value never set comes back as null. The before and after stages share the nested
 * HttpListTask type for their task lists. No method computes anything; a few getters only return
 * an existing field under a second name.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.util.List;

/**
 * 课程学习数据
 */

public class HttpCourseLearnInfo {

    /**
     * Top-level fields hold course-wide values; the three stage objects below stay null until set,
     * so a caller must null-check a stage before reading its counts.
     */
    private String course_name;
    /**
     * is_pk, is_student and is_score are flags kept as text; compare them with string equality
     * rather than ==, because two equal strings need not be the same object.
     */
    private String is_pk;
    private String is_student;
    private String is_score;
    private String pk_group;
    /**
     * left_score is a String like every other numeric value here, so arithmetic on it needs an
     * explicit parse that fails on null or non-numeric text.
     */
    private String left_score;
    /**
     * One object is held per stage; its setter swaps in a whole new stage object rather than
     * merging individual counts.
     */
    private HttpBeforeDetail before_detail;
    private HttpLearningDetail learning_detail;
    private HttpAfterDetail after_detail;

    public String getIs_pk() {
        return is_pk;
    }

    public void setIs_pk(String is_pk) {
        this.is_pk = is_pk;
    }

    public String getPk_group() {
        return pk_group;
    }

    public void setPk_group(String pk_group) {
        this.pk_group = pk_group;
    }

    public String getIs_score() {
        return is_score;
    }

    public void setIs_score(String is_score) {
        this.is_score = is_score;
    }

    public String getLeft_score() {
        return left_score;
    }

    public void setLeft_score(String left_score) {
        this.left_score = left_score;
    }

    public String getIs_student() {
        return is_student;
    }

    public void setIs_student(String is_student) {
        this.is_student = is_student;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    /**
     * Returns the stored stage reference itself, not a copy, so changes made through the returned
     * object show up in this instance.
     */
    public HttpBeforeDetail getBefore_detail() {
        return before_detail;
    }

    public void setBefore_detail(HttpBeforeDetail before_detail) {
        this.before_detail = before_detail;
    }

    public HttpLearningDetail getLearning_detail() {
        return learning_detail;
    }

    public void setLearning_detail(HttpLearningDetail learning_detail) {
        this.learning_detail = learning_detail;
    }


    public HttpAfterDetail getAfter_detail() {
        return after_detail;
    }

    public void setAfter_detail(HttpAfterDetail after_detail) {
        this.after_detail = after_detail;
    }





    /**
     * Before-class stage, grouping preparation counts, question counts, exam results and a task
     * list.
     */
    public static class HttpBeforeDetail {
        /**
         * cp_id is declared separately here and in HttpAfterDetail, so each stage carries its own
         * value and setting one never changes the other.
         */
        private String cp_id;
        private String exams_name;  //考试名称
        /**
         * is_have_prepare and is_prepare_finish are independent flags; nothing in the class keeps
         * them consistent, so a caller reading one must not assume the other.
         */
        private String is_have_prepare;
        private String is_prepare_finish;
        private String total_score;
        /**
         * The three learner counts are independent strings; nothing here checks that they add up
         * to any total, e.g. "3", "5" and "2" are stored exactly as given.
         */
        private String finish_num;  //已学员工
        private String learning_num;  //学习中学员工
        private String unlearn_num;  //未学习学员工
        private String prepare_finish_num;  //预习完成人数
        private String prepare_unfinish_num;  //预习未完成人数
        private String asked_people;  //提问人数
        private String unasked_people;  //未提问人数
        private String asked_question;  //提问数
        private String my_asked;  //自己提问数
        private String tested_people;  //考试人数
        private String untested_people;  //未考试人数
        /**
         * avg_score and my_score are text, so comparing them needs parsing: as strings "9" sorts
         * after "10" even though 9 is smaller.
         */
        private String avg_score;  //平均分
        /**
         * rank is text as well; ordering "2" and "11" as strings would put "11" first.
         */
        private String rank;  //我的排名
        private String my_score;  //我的得分
        /**
         * Both flags are plain strings; any value other than "0" or "1", including null, matches
         * neither case.
         */
        private String is_test;  //是否考试 0.否  1.是
        private String is_exams;  //是否评测 0.否  1.是
        /**
         * Holds HttpListTask entries, the same type the after stage uses; the field is null, not
         * an empty list, when never set.
         */
        private List<HttpListTask> list_task;

        public String getIs_prepare_finish() {
            return is_prepare_finish;
        }

        public void setIs_prepare_finish(String is_prepare_finish) {
            this.is_prepare_finish = is_prepare_finish;
        }

        public String getExams_name() {
            return exams_name;
        }

        public void setExams_name(String exams_name) {
            this.exams_name = exams_name;
        }

        public String getCp_id() {
            return cp_id;
        }

        public void setCp_id(String cp_id) {
            this.cp_id = cp_id;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getIs_have_prepare() {
            return is_have_prepare;
        }

        public void setIs_have_prepare(String is_have_prepare) {
            this.is_have_prepare = is_have_prepare;
        }

        public String getUntested_people() {
            return untested_people;
        }

        public void setUntested_people(String untested_people) {
            this.untested_people = untested_people;
        }

        public String getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(String finish_num) {
            this.finish_num = finish_num;
        }

        public String getLearning_num() {
            return learning_num;
        }

        public void setLearning_num(String learning_num) {
            this.learning_num = learning_num;
        }

        public String getUnlearn_num() {
            return unlearn_num;
        }

        public void setUnlearn_num(String unlearn_num) {
            this.unlearn_num = unlearn_num;
        }

        public String getPrepare_finish_num() {
            return prepare_finish_num;
        }

        public void setPrepare_finish_num(String prepare_finish_num) {
            this.prepare_finish_num = prepare_finish_num;
        }

        public String getPrepare_unfinish_num() {
            return prepare_unfinish_num;
        }

        public void setPrepare_unfinish_num(String prepare_unfinish_num) {
            this.prepare_unfinish_num = prepare_unfinish_num;
        }

        public String getAsked_people() {
            return asked_people;
        }

        public void setAsked_people(String asked_people) {
            this.asked_people = asked_people;
        }

        public String getUnasked_people() {
            return unasked_people;
        }

        public void setUnasked_people(String unasked_people) {
            this.unasked_people = unasked_people;
        }

        public String getAsked_question() {
            return asked_question;
        }

        public void setAsked_question(String asked_question) {
            this.asked_question = asked_question;
        }

        public String getMy_asked() {
            return my_asked;
        }

        public void setMy_asked(String my_asked) {
            this.my_asked = my_asked;
        }

        public String getTested_people() {
            return tested_people;
        }

        public void setTested_people(String tested_people) {
            this.tested_people = tested_people;
        }

        public String getAvg_score() {
            return avg_score;
        }

        public void setAvg_score(String avg_score) {
            this.avg_score = avg_score;
        }

        public String getIs_exams() {
            return is_exams;
        }

        public void setIs_exams(String is_exams) {
            this.is_exams = is_exams;
        }

        public String getIs_test() {
            return is_test;
        }

        public void setIs_test(String is_test) {
            this.is_test = is_test;
        }

        public String getMy_score() {
            return my_score;
        }

        public void setMy_score(String my_score) {
            this.my_score = my_score;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        /**
         * Returns the stored list reference, not a copy, so edits through it change this object's
         * data.
         */
        public List<HttpListTask> getList_task() {
            return list_task;
        }

        public void setList_task(List<HttpListTask> list_task) {
            this.list_task = list_task;
        }
    }

    /**
     * In-class stage; unlike the other two stages it has attendance counts, a sign-in window and
     * an image list, and exposes my_progress under two getter and setter names.
     */
    public static class HttpLearningDetail {

        /**
         * work_num through cut_num form one set of attendance counts and quanqin_num through
         * kuangke_num another; the class holds both sets side by side and keeps no link between
         * them.
         */
        private String work_num;
        private String late_num;
        private String miss_num;
        private String leave_num;
        private String cut_num;
        private String finish_num;
        private String learning_num;
        private String unlearn_num;
        /**
         * my_progress is the single field behind both getMy_progress/setMy_progress and
         * getProgress/setProgress.
         */
        private String my_progress;
        private String image_num; //图片数
        private String is_live;  //是否开课
        private String status;  //进度类型
        private String clock_status;  //我的打卡状态
        private List<HttpListImage> list_image;
        /**
         * Both window bounds are plain text; the class applies no format, so any time comparison
         * needs the caller to parse them.
         */
        private String show_sign_start; //打卡开始时间，时间规则自定义
        private String show_sign_end; //打卡结束时间
        private String status_name;  //自定义状态名称

        /**
         * section_num and finish_section allow a progress ratio, e.g. "4" of "10" gives 40%, but
         * the parse, the division and a guard against a zero or null section_num are up to the
         * caller.
         */
        private String section_num; //章节数
        private String finish_section; //完成章节数
        private String public_type; //课程保密类型 0.公开  1.组织内部
        private String type;  //校区

        private String need_sign; //是否需要签到
        private String quanqin_num; //全勤人数
        private String chidao_num; //迟到人数
        private String zaotui_num; //早退人数
        private String queka_num; //缺卡人数
        private String kuangke_num; //旷课人数

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getShow_sign_start() {
            return show_sign_start;
        }

        public void setShow_sign_start(String show_sign_start) {
            this.show_sign_start = show_sign_start;
        }

        public String getShow_sign_end() {
            return show_sign_end;
        }

        public void setShow_sign_end(String show_sign_end) {
            this.show_sign_end = show_sign_end;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFinish_section() {
            return finish_section;
        }

        public void setFinish_section(String finish_section) {
            this.finish_section = finish_section;
        }

        public String getSection_num() {
            return section_num;
        }

        public void setSection_num(String section_num) {
            this.section_num = section_num;
        }


        public String getMy_progress() {
            return my_progress;
        }

        public void setMy_progress(String my_progress) {
            this.my_progress = my_progress;
        }

        public String getPublic_type() {
            return public_type;
        }

        public void setPublic_type(String public_type) {
            this.public_type = public_type;
        }

        public String getNeed_sign() {
            return need_sign;
        }

        public void setNeed_sign(String need_sign) {
            this.need_sign = need_sign;
        }

        public String getQuanqin_num() {
            return quanqin_num;
        }

        public void setQuanqin_num(String quanqin_num) {
            this.quanqin_num = quanqin_num;
        }

        public String getChidao_num() {
            return chidao_num;
        }

        public void setChidao_num(String chidao_num) {
            this.chidao_num = chidao_num;
        }

        public String getZaotui_num() {
            return zaotui_num;
        }

        public void setZaotui_num(String zaotui_num) {
            this.zaotui_num = zaotui_num;
        }

        public String getQueka_num() {
            return queka_num;
        }

        public void setQueka_num(String queka_num) {
            this.queka_num = queka_num;
        }

        public String getKuangke_num() {
            return kuangke_num;
        }

        public void setKuangke_num(String kuangke_num) {
            this.kuangke_num = kuangke_num;
        }


        public String getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(String finish_num) {
            this.finish_num = finish_num;
        }

        public String getLearning_num() {
            return learning_num;
        }

        public void setLearning_num(String learning_num) {
            this.learning_num = learning_num;
        }

        public String getUnlearn_num() {
            return unlearn_num;
        }

        public void setUnlearn_num(String unlearn_num) {
            this.unlearn_num = unlearn_num;
        }

        /**
         * Reads the same my_progress field as getMy_progress, so the two getters always return the
         * same value.
         */
        public String getProgress() {
            return my_progress;
        }

        /**
         * Writes my_progress exactly as setMy_progress does; a call to either is seen by both
         * getters, and the last write wins.
         */
        public void setProgress(String progress) {
            this.my_progress = progress;
        }

        public String getWork_num() {
            return work_num;
        }

        public void setWork_num(String work_num) {
            this.work_num = work_num;
        }

        public String getLate_num() {
            return late_num;
        }

        public void setLate_num(String late_num) {
            this.late_num = late_num;
        }

        public String getMiss_num() {
            return miss_num;
        }

        public void setMiss_num(String miss_num) {
            this.miss_num = miss_num;
        }

        public String getLeave_num() {
            return leave_num;
        }

        public void setLeave_num(String leave_num) {
            this.leave_num = leave_num;
        }

        public String getCut_num() {
            return cut_num;
        }

        public void setCut_num(String cut_num) {
            this.cut_num = cut_num;
        }

        public String getClock_status() {
            return clock_status;
        }

        public void setClock_status(String clock_status) {
            this.clock_status = clock_status;
        }

        public String getImage_num() {
            return image_num;
        }

        public void setImage_num(String image_num) {
            this.image_num = image_num;
        }

        /**
         * Returns the stored image list reference, null if never set.
         */
        public List<HttpListImage> getList_image() {
            return list_image;
        }

        public void setList_image(List<HttpListImage> list_image) {
            this.list_image = list_image;
        }


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One image entry holding only a url string.
         */
        public static class HttpListImage {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }


    /**
     * After-class stage: reply review counts, post-course exam results, and a separate practice
     * block with its own counts, scores and rank.
     */
    public static class HttpAfterDetail {
        private String cp_id;
        private String exams_name;  //考试名称
        /**
         * finish_reply has a public setter but a private getter, so outside code reads it only
         * through getIs_card.
         */
        private String finish_reply;  //课程回复是否全部瞄过一遍
        private String improve_num;  //待提高学员工数
        private String unimprove_num;  //已提高学员工数
        /**
         * reply_id, is_have_reply and is_can_test are independent text values; nothing here
         * requires a reply_id when is_have_reply is set.
         */
        private String reply_id;
        private String is_have_reply;
        private String is_can_test;
        private String reply_name;  //查看名称
        private String public_type;
        private String total_score;
        private String finish_num;  //已学员工
        private String learning_num;  //学习中学员工
        private String unlearn_num;  //未学习学员工
        private String replay_num;  //回复数
        private String unreplay_num;  //思考问题数
        private String tested_people;  //考试人数
        private String untested_people;  //未考试人数
        /**
         * Here the sign matters: an after-average of 78 against a before-average of 81 gives "-3",
         * which must be parsed as a negative change, not shown as a plain score.
         */
        private String avg_score; //提分:考后平均分-考前平均分 （0表示没有提分， 正数表示提分， 负数表示退步）
        private String rank;  //我的考后排名
        private String my_score; //得分
        private String is_test;  //是否考试 0.否  1.是
        private String is_exams;  //是否评测 0.否  1.是

        /**
         * is_me_practise and is_me_practise_score are text flags with no rule in this class tying
         * them to is_have_practise or is_practise_finish.
         */
        private String is_me_practise;
        private String is_me_practise_score;

        /**
         * is_practise_finish is read on its own; even when is_have_practise is "0" its getter
         * still returns whatever value was stored.
         */
        private String is_practise_finish;  //大实操是否完成 0=未完成 1=已完成
        private String is_have_practise;  //是否存在大实操 0=无 1=有
        private String practice_id;  //大实操ID
        private String practice_title;  //名称

        /**
         * Practice results live in their own practise_* fields, apart from the exam fields
         * finish_num, avg_score, my_score and rank above; setting one set never updates the other.
         */
        private String practise_finish_num;  //全部完成人数
        private String practise_unfinish_num;  //全部未完成人数
        private String practise_avg_score;  //平均分数
        private String practise_my_score;  //我的得分
        private String practise_rank;  //全部排名


        /**
         * Shares the HttpListTask type with the before stage but is a separate field, so the two
         * stages' task lists are held independently.
         */
        private List<HttpListTask> list_task;

        public String getIs_practise_finish() {
            return is_practise_finish;
        }

        public void setIs_practise_finish(String is_practise_finish) {
            this.is_practise_finish = is_practise_finish;
        }

        public void setFinish_reply(String finish_reply) {
            this.finish_reply = finish_reply;
        }

        public String getIs_me_practise() {
            return is_me_practise;
        }

        public void setIs_me_practise(String is_me_practise) {
            this.is_me_practise = is_me_practise;
        }

        public String getIs_me_practise_score() {
            return is_me_practise_score;
        }

        public void setIs_me_practise_score(String is_me_practise_score) {
            this.is_me_practise_score = is_me_practise_score;
        }

        /**
         * Returns finish_reply through the private getter, making getIs_card the only public way
         * to read that field.
         */
        public String getIs_card() {
            return getFinish_reply();
        }

        /**
         * Private, so no caller outside this class can use a getter named for finish_reply;
         * getIs_card wraps it.
         */
        private String getFinish_reply() {
            return finish_reply;
        }

        public String getPractice_id() {
            return practice_id;
        }

        public void setPractice_id(String practice_id) {
            this.practice_id = practice_id;
        }

        public String getPractice_title() {
            return practice_title;
        }

        public void setPractice_title(String practice_title) {
            this.practice_title = practice_title;
        }

        public String getExams_name() {
            return exams_name;
        }

        public void setExams_name(String exams_name) {
            this.exams_name = exams_name;
        }

        public String getReply_name() {
            return reply_name;
        }

        public void setReply_name(String reply_name) {
            this.reply_name = reply_name;
        }

        public String getIs_can_test() {
            return is_can_test;
        }

        public void setIs_can_test(String is_can_test) {
            this.is_can_test = is_can_test;
        }

        public String getIs_have_reply() {
            return is_have_reply;
        }

        public void setIs_have_reply(String is_have_reply) {
            this.is_have_reply = is_have_reply;
        }

        public String getImprove_num() {
            return improve_num;
        }

        public void setImprove_num(String improve_num) {
            this.improve_num = improve_num;
        }

        public String getUnimprove_num() {
            return unimprove_num;
        }

        public void setUnimprove_num(String unimprove_num) {
            this.unimprove_num = unimprove_num;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getCp_id() {
            return cp_id;
        }

        public void setCp_id(String cp_id) {
            this.cp_id = cp_id;
        }

        public String getPublic_type() {
            return public_type;
        }

        public void setPublic_type(String public_type) {
            this.public_type = public_type;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getIs_have_practise() {
            return is_have_practise;
        }

        public void setIs_have_practise(String is_have_practise) {
            this.is_have_practise = is_have_practise;
        }

        public String getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(String finish_num) {
            this.finish_num = finish_num;
        }

        public String getLearning_num() {
            return learning_num;
        }

        public void setLearning_num(String learning_num) {
            this.learning_num = learning_num;
        }

        public String getUnlearn_num() {
            return unlearn_num;
        }

        public void setUnlearn_num(String unlearn_num) {
            this.unlearn_num = unlearn_num;
        }

        public String getTested_people() {
            return tested_people;
        }

        public void setTested_people(String tested_people) {
            this.tested_people = tested_people;
        }

        public String getUntested_people() {
            return untested_people;
        }

        public void setUntested_people(String untested_people) {
            this.untested_people = untested_people;
        }

        public String getAvg_score() {
            return avg_score;
        }

        public void setAvg_score(String avg_score) {
            this.avg_score = avg_score;
        }

        public String getIs_exams() {
            return is_exams;
        }

        public void setIs_exams(String is_exams) {
            this.is_exams = is_exams;
        }

        public String getIs_test() {
            return is_test;
        }

        public void setIs_test(String is_test) {
            this.is_test = is_test;
        }

        public String getMy_score() {
            return my_score;
        }

        public void setMy_score(String my_score) {
            this.my_score = my_score;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public List<HttpListTask> getList_task() {
            return list_task;
        }

        public void setList_task(List<HttpListTask> list_task) {
            this.list_task = list_task;
        }

        public String getReplay_num() {
            return replay_num;
        }

        public void setReplay_num(String replay_num) {
            this.replay_num = replay_num;
        }

        public String getUnreplay_num() {
            return unreplay_num;
        }

        public void setUnreplay_num(String unreplay_num) {
            this.unreplay_num = unreplay_num;
        }

        public String getPractise_finish_num() {
            return practise_finish_num;
        }

        public void setPractise_finish_num(String practise_finish_num) {
            this.practise_finish_num = practise_finish_num;
        }

        public String getPractise_unfinish_num() {
            return practise_unfinish_num;
        }

        public void setPractise_unfinish_num(String practise_unfinish_num) {
            this.practise_unfinish_num = practise_unfinish_num;
        }

        public String getPractise_avg_score() {
            return practise_avg_score;
        }

        public void setPractise_avg_score(String practise_avg_score) {
            this.practise_avg_score = practise_avg_score;
        }

        public String getPractise_my_score() {
            return practise_my_score;
        }

        public void setPractise_my_score(String practise_my_score) {
            this.practise_my_score = practise_my_score;
        }

        public String getPractise_rank() {
            return practise_rank;
        }

        public void setPractise_rank(String practise_rank) {
            this.practise_rank = practise_rank;
        }

        /**
         * Returns improve_num through getImprove_num unchanged, so the two getters always agree.
         */
        public String getLand_num() {
            return getImprove_num();
        }

        /**
         * Returns unimprove_num through getUnimprove_num unchanged, so the two getters always
         * agree.
         */
        public String getUnland_num() {
            return getUnimprove_num();
        }

        /**
         * Second getter for total_score, returning the same value as getTotal_score; there is no
         * setter under this name.
         */
        public String getTotalScore() {
            return total_score;
        }
    }

    /**
     * One task row, used in the task lists of both the before and after stages, with per-task done
     * and not-done counts and an is_finish flag.
     */
    public static class HttpListTask {
        private String task_id;
        private String task_name;
        /**
         * The two counts are separate strings; a caller wanting a total, e.g. "7" plus "3" giving
         * 10, must parse and add them.
         */
        private String finish_num;  //完成员工
        private String unfinish_num;  //未完成员工
        private String is_finish;

        public String getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(String is_finish) {
            this.is_finish = is_finish;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(String finish_num) {
            this.finish_num = finish_num;
        }

        public String getUnfinish_num() {
            return unfinish_num;
        }

        public void setUnfinish_num(String unfinish_num) {
            this.unfinish_num = unfinish_num;
        }
    }
}
