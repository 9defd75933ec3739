/*
 * Carries a list of course materials, where each course entry holds its id, index, title and cover
 * plus four media lists. Images, documents and videos share the CLDocuData element type, while
 * slides use HttpLearnPreview.HttpLearnPpt, so code that walks all four lists has to handle two
 * entry types.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.util.List;

public class LCMaterialResult {

    /**
     * Starts null until setList_course is called; nothing here substitutes an empty list.
     */
    private List<ListCourseBean> list_course;

    public List<ListCourseBean> getList_course() {
        return list_course;
    }

    public void setList_course(List<ListCourseBean> list_course) {
        this.list_course = list_course;
    }

    /**
     * Plain holder with no logic; the accessors for list_image and course_index sit above the
     * field declarations, which Java permits.
     */
    public static class ListCourseBean {


        public List<CLDocuData> getList_image() {
            return list_image;
        }

        public void setList_image(List<CLDocuData> list_image) {
            this.list_image = list_image;
        }

        /**
         * course_index is a String, so sorting entries by it compares text unless the caller
         * parses it first: "10" sorts before "9" as text.
         */
        public String getCourse_index() {
            return course_index;
        }

        public void setCourse_index(String course_index) {
            this.course_index = course_index;
        }


        /**
         * 课程id
         */
        private String course_id;
        /**
         * 课程序号
         */
        private String course_index;
        /**
         * 课程标题
         */
        private String title;
        /**
         * 课程封面
         */
        private String image;
        /**
         * 课程图片
         */
        private List<CLDocuData> list_image;
        /**
         *
         课程文档
         */

        private List<CLDocuData> list_doc;
        /**
         * 课程ppt
         */
        private List<HttpLearnPreview.HttpLearnPpt> list_ppt;
        /**
         * 课程视频
         */
        private List<CLDocuData> list_video;


        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public List<CLDocuData> getList_doc() {
            return list_doc;
        }

        public void setList_doc(List<CLDocuData> list_doc) {
            this.list_doc = list_doc;
        }

        public List<HttpLearnPreview.HttpLearnPpt> getList_ppt() {
            return list_ppt;
        }

        public void setList_ppt(List<HttpLearnPreview.HttpLearnPpt> list_ppt) {
            this.list_ppt = list_ppt;
        }

        public List<CLDocuData> getList_video() {
            return list_video;
        }

        public void setList_video(List<CLDocuData> list_video) {
            this.list_video = list_video;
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


    }
}
