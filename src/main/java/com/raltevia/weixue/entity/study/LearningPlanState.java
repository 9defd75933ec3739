/*
 * Two flags for a study plan, one for whether a plan exists and one for whether it is finished,
 * with plain getters and setters and no Parcel support.
 */
package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

/**
 * 学习计划的状态
 * 有计划没？
 * */
public class LearningPlanState extends DbEntity {

    /**
     * has_plan:                    有计划没？
     * finish_plan:                 有计划了，是否完成了？
     * */
    private boolean has_plan;
    private boolean finish_plan;

    public boolean getHas_plan() {
        return has_plan;
    }

    public void setHas_plan(boolean has_plan) {
        this.has_plan = has_plan;
    }

    public boolean getFinish_plan() {
        return finish_plan;
    }

    public void setFinish_plan(boolean finish_plan) {
        this.finish_plan = finish_plan;
    }
}
