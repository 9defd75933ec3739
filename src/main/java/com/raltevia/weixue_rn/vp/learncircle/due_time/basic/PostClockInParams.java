/*
 * Immutable holder of the arguments that open a pre- or post-course task page: every field is
 * final, set once by the constructor and only read afterwards through getters. Implementing
 * Serializable lets the whole object be stored as one Serializable extra.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.basic;

import java.io.Serializable;

/**
 * 打开课前/课后任务页的参数：学习圈、课程、任务名、任务id和任务类型（1 提问 2 作业 3 课前考试 4 课后考试 5、6 打卡 7 练习）
 */
public class PostClockInParams implements Serializable {
    private final String learnId;
    private final String courseId;
    private final String courseName;
    private final String jobName;
    private final String taskId;
    private final int type;

    /**
     * No argument is checked, so null ids and any int for type are kept exactly as passed.
     */
    public PostClockInParams(String learnId, String courseId, String courseName, String jobName, String taskId, int type) {
        this.learnId = learnId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.jobName = jobName;
        this.taskId = taskId;
        this.type = type;
    }

    public String getLearnId() {
        return learnId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }
}
