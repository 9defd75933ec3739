/*
 * One scored entry in a report's assessment list, with the entry's own score and an average score,
 * each paired with its own status flag. getOrgText and getAllText turn a score into "N分" text only
 * when BoolEnum.isTrue accepts the matching flag, and show 暂未评分 otherwise. getMyName and
 * getMyAvatar choose display values from the type code.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.BoolEnum;

import java.io.Serializable;

public class HttpReportAssessment implements Serializable {

    String id;
    String type;
    String name;
    String avatar;
    String score;
    String score_status;
    String avg_score;
    String avg_score_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvg_score_status() {
        return avg_score_status;
    }

    public void setAvg_score_status(String avg_score_status) {
        this.avg_score_status = avg_score_status;
    }
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }


    public String getOrgText() {

        // An unset status hides the score even when a score value is present.
        if(BoolEnum.isTrue(score_status)){
            return getScore()+"分";
        }else {

            return "暂未评分";
        }
    }

    public String getAllText() {

        if(BoolEnum.isTrue(avg_score_status)){
            return getAvg_score()+"分";
        }else {

            return "暂未评分";
        }
    }

    /**
     * Type "s" always shows the fixed name 培训服务. Any other type shows name, or an empty string
     * when Pub.isStringEmpty reports the name empty.
     */
    public String getMyName() {
        if("s".equals(this.type)){
            return "培训服务";
        }

        return Pub.isStringEmpty(getName())?"":getName();
    }

    /**
     * Type "s" always gets a fixed image. Types "t" and "z" get their own fixed image only when
     * avatar is empty. Every other case returns avatar unchanged, which may be empty.
     */
    public String getMyAvatar() {
        if("s".equals(this.type)){
            return "http://res.app-resources.example/img/c24e247544a283c2e198ef56e3ee8eaf.png";
        }
        if("t".equals(this.type)&&Pub.isStringEmpty(getAvatar())){
            return "http://res.app-resources.example/img/3b8947d29ccc9627f6b5fa9ef6bea92b.png";
        }

        if("z".equals(this.type)&&Pub.isStringEmpty(getAvatar())){
            return "http://res.app-resources.example/img/e09a0b5a6b610654a755ebb3754270b8.png";
        }
        return getAvatar();
    }
}
