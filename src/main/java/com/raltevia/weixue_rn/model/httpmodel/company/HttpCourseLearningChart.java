/*
 * Read-only row for a course learning chart: title, thumbnail, id, learner count, score and score
 * count. Counts and score are strings, so sorting or plotting them needs parsing, and any absent
 * value is null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpCourseLearningChart implements Serializable {
    private String learning_num;
    private String title;
    private String score_num;
    private String score;
    private String thumb;
    private String course_id;

    public String getLearning_num() {
        return learning_num;
    }

    public String getTitle() {
        return title;
    }

    public String getScore_num() {
        return score_num;
    }

    public String getScore() {
        return score;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCourse_id() {
        return course_id;
    }
}
