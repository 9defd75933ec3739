/*
 * One page of EntPlan records with total_page giving the page count. plan starts as an empty list,
 * so callers see no null unless setPlan supplies one.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class EntPlanList extends DbEntity {
    private int total_page;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    private List<EntPlan> plan = new ArrayList<EntPlan>();

    public List<EntPlan> getPlan() {
        return plan;
    }

    public void setPlan(List<EntPlan> plan) {
        this.plan = plan;
    }


}
