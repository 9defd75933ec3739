/*
 * Holds three lists of HttpSituationMember, split into finished, learning and unlearned groups;
 * each is set and read as a direct reference, with no copying or checks.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.util.List;

public class HttpAllSituation
{
    /**
     * Each list stays null until its setter runs, and nothing here keeps a member in only one
     * list.
     */
    private List<HttpSituationMember> list_finish;
    private List<HttpSituationMember> list_learning;
    private List<HttpSituationMember> list_unlearn;


    public List<HttpSituationMember> getList_finish()
    {
        return list_finish;
    }

    public void setList_finish(List<HttpSituationMember> list_finish)
    {
        this.list_finish = list_finish;
    }

    public List<HttpSituationMember> getList_learning()
    {
        return list_learning;
    }

    public void setList_learning(List<HttpSituationMember> list_learning)
    {
        this.list_learning = list_learning;
    }

    public List<HttpSituationMember> getList_unlearn()
    {
        return list_unlearn;
    }

    public void setList_unlearn(List<HttpSituationMember> list_unlearn)
    {
        this.list_unlearn = list_unlearn;
    }

}
