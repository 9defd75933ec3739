package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class StudyHome extends DbEntity implements Serializable {

    private String bo;
    private String bookList;
    private String les;
    private List<Lesson> lessonList;
    private boolean tags;

    public String getBo() {
        return bo;
    }

    public String getBookList() {
        return bookList;
    }

    public String getLes() {
        return les;
    }

    public List<Lesson> getLessonList() {
        return lessonList;
    }

    public boolean getTags() {
        return tags;
    }


    public static class Book extends DbEntity implements Serializable {
        private String book_id;
        private String name;
        private String pic;
        private String progress;
        private String author;
        private String big_pic;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBig_pic(String big_pic) {
            this.big_pic = big_pic;
        }
    }

    public static class CTag extends DbEntity implements Serializable {
        private String id;
        private String tag_name;

        public String getId() {
            return id;
        }

        public String getTag_name() {
            return tag_name;
        }
    }

    public static class Lesson extends DbEntity implements Serializable {
        private String date;
        private String lesson_id;
        private String name;
        private String small_img;
        private String type;

        public String getDate() {
            return date;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public String getName() {
            return name;
        }

        public String getSmall_img() {
            return small_img;
        }

        public String getType() {
            return type;
        }
    }

    public static class PTag extends DbEntity implements Serializable {
        private String ctags;
        private String name;
        private boolean check;
        private boolean isCheck;

        public String getCtags() {
            return ctags;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
