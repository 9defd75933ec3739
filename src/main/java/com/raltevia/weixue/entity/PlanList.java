/*
 * Holds two Plan lists, ent_plan and plan, with getters only; neither list is initialised, so
 * either may be null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class PlanList extends DbEntity implements Serializable {

    private List<Plan> ent_plan;
    private List<Plan> plan;

    public List<Plan> getEnt_plan() {
        return ent_plan;
    }

    public List<Plan> getPlan() {
        return plan;
    }

}
