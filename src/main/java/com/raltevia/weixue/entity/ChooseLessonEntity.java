/*
 * Groups lessons for a chooser into a hot set, a recommended set and a set of tags. hot and rec
 * are both LessonTotal, which pairs a total kept as a string with a list of StudyHome.Lesson. tags
 * is a LessonTag, which pairs a string total with a list of study Tag entries. Every field,
 * including the nested lists, is null until set.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.entity.study.StudyHome;

import java.util.List;

public class ChooseLessonEntity extends DbEntity{
    LessonTotal hot;
    LessonTotal rec;
    LessonTag tags;

    public LessonTag getTags() {
        return tags;
    }

    public void setTags(LessonTag tags) {
        this.tags = tags;
    }

    public LessonTotal getRec() {
        return rec;
    }

    public void setRec(LessonTotal rec) {
        this.rec = rec;
    }

    public LessonTotal getHot() {
        return hot;
    }

    public void setHot(LessonTotal hot) {
        this.hot = hot;
    }

    /**
     * One shape serves both hot and rec, so the same reading code handles either.
     */
    public static class LessonTotal extends DbEntity{
        String total;
        List<StudyHome.Lesson> lesson;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<StudyHome.Lesson> getLesson() {
            return lesson;
        }

        public void setLesson(List<StudyHome.Lesson> lesson) {
            this.lesson = lesson;
        }
    }

    /**
     * Same shape as LessonTotal, but its list holds Tag entries rather than lessons.
     */
    public static class LessonTag extends DbEntity{
        String total;
        List<com.raltevia.weixue.entity.study.Tag> tag;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<com.raltevia.weixue.entity.study.Tag> getTag() {
            return tag;
        }

        public void setTag(List<com.raltevia.weixue.entity.study.Tag> tag) {
            this.tag = tag;
        }
    }
}
