/*
 * One page of trainings: plan holds the Training entries and total_page the page count. Each
 * Training reuses TrainingDetail.STATUS, so list rows and the detail page show the same label for
 * the same status.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class TrainingList extends DbEntity implements Serializable {

    /**
     * Named plan but holds Training objects, which callers reach through getPlan.
     */
    private List<Training> plan;
    private int total_page;

    public List<Training> getPlan() {
        return plan;
    }

    public int getTotal_page() {
        return total_page;
    }


    public static class Training extends DbEntity implements Serializable {
        private String address;
        private String end_time;
        private String pic;
        private String plan_id;
        private String speaker;
        private String start_time;
        /**
         * Shares the enum and its Gson name-or-digit mapping with TrainingDetail, so a status
         * constant added there applies here too.
         */
        private TrainingDetail.STATUS status;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPic() {
            return pic;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getStart_time() {
            return start_time;
        }

        /** 报名/签到状态；服务端没给或不认识时为 NONE */
        public TrainingDetail.STATUS getStatus() {
            return status == null ? TrainingDetail.STATUS.NONE : status;
        }

        public String getTitle() {
            return title;
        }
    }
}
