/*
 * Models a serializable learn-courses response: one about-to-start entry plus a list of course
 * entries, with every value kept as a String. DataBean turns three of those strings into a display
 * state. getDrawableType reads learn_course_status through BoolEnum.isTrue, then is_done, then
 * course_status through Pub.getInt, and isUnLock repeats the first of those checks. The nested
 * classes also implement Serializable, so an instance graph can go through Java serialization when
 * the list it holds is serializable as well.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.BoolEnum;

import java.io.Serializable;
import java.util.List;

public class HttpLearnCourses implements Serializable {

    /**
     * Single entry with a course id and a times string, held apart from the data list; nothing
     * here checks its course_id against any DataBean in that list.
     */
    private AboutToStart about_to_start;
    private List<DataBean> data;

    public AboutToStart getAbout_to_start() {
        return about_to_start;
    }

    public void setAbout_to_start(AboutToStart about_to_start) {
        this.about_to_start = about_to_start;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class AboutToStart implements Serializable {

        private String course_id;
        /**
         * times is kept as text; nothing in this class parses it as a number or a date.
         */
        private String times;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }

    /**
     * One course row. Flags and numbers such as learn_course_status, is_done, course_status,
     * section_num and duration stay as raw strings and are only interpreted inside getDrawableType
     * and isUnLock, or by callers.
     */
    public static class DataBean implements Serializable {

        private String learn_id;
        private String course_id;
        private String type;
        private String learn_course_status;
        private String course_status;
        private String title;
        private String image;
        private String public_type;
        private String ext_type;
        private String time_start;
        private String time_end;
        private String type_str;
        private String duration;
        private String is_done;
        /**
         * section_num is a String count, so callers must parse it before doing any arithmetic with
         * it.
         */
        private String section_num;
        private String method;


        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }



        public String getSection_num() {
            return section_num;
        }

        public void setSection_num(String section_num) {
            this.section_num = section_num;
        }


        /*
         * drawableType: 0 unlocked, 1 locked, 2 live (course_status 4), 3 done
         */
        public int getDrawableType() {
            // Lock state is tested first and wins over everything else: learn_course_status false
            // with is_done true and course_status "4" still returns 1.
            if (BoolEnum.isTrue(learn_course_status)) {//解锁
                // Among unlocked rows, done outranks live: is_done true with course_status "4"
                // returns 3, not 2.
                if (BoolEnum.isTrue(is_done)) {
                    return 3;
                } else {
                    // Only a parsed course_status of 4 marks a live course; "4" gives 2, while "3"
                    // or any other parsed value falls to the default and gives 0.
                    switch (Pub.getInt(course_status)) {
                        case 4:
                            return 2;
                        default:
                            return 0;
                    }
                }
            }else{//上锁
                return 1;
            }
        }

        /**
         * Uses the same test as the first branch of getDrawableType, so it returns false exactly
         * when getDrawableType returns 1.
         */
        public boolean isUnLock(){
            return BoolEnum.isTrue(learn_course_status);
        }

        public String getLearn_id() {
            return learn_id;
        }

        public void setLearn_id(String learn_id) {
            this.learn_id = learn_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLearn_course_status() {
            return learn_course_status;
        }

        public void setLearn_course_status(String learn_course_status) {
            this.learn_course_status = learn_course_status;
        }

        public String getCourse_status() {
            return course_status;
        }

        public void setCourse_status(String course_status) {
            this.course_status = course_status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPublic_type() {
            return public_type;
        }

        public void setPublic_type(String public_type) {
            this.public_type = public_type;
        }

        public String getExt_type() {
            return ext_type;
        }

        public void setExt_type(String ext_type) {
            this.ext_type = ext_type;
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

        public String getType_str() {
            return type_str;
        }

        public void setType_str(String type_str) {
            this.type_str = type_str;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getIs_done() {
            return is_done;
        }

        public void setIs_done(String is_done) {
            this.is_done = is_done;
        }

        @Override
        public String toString() {
            // Prints the fields up to is_done; section_num and method do not appear in the output.
            return "DataBean{" +
                    "learn_id='" + learn_id + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", type='" + type + '\'' +
                    ", learn_course_status='" + learn_course_status + '\'' +
                    ", course_status='" + course_status + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", public_type='" + public_type + '\'' +
                    ", ext_type='" + ext_type + '\'' +
                    ", time_start='" + time_start + '\'' +
                    ", time_end='" + time_end + '\'' +
                    ", type_str='" + type_str + '\'' +
                    ", duration='" + duration + '\'' +
                    ", is_done='" + is_done + '\'' +
                    '}';
        }
    }
}
