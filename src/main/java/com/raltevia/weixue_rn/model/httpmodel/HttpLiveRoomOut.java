/*
 * Describes a live room host (avatar, nickname, description and ids) plus a page of live rooms in
 * online_course. The page is the inner class Data, which adds a data list of type L on top of
 * HttpPage and is used here as Data<HttpLiveRoom>. toString prints the host fields and, through
 * Data.toString, the room list.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.model.httpmodel.base.HttpPage;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.HttpLiveRoom;

import java.util.List;

public class HttpLiveRoomOut {

    private String avatar;
    private String nickname;
    private String live_desc;
    private String customer_id;
    private String host_id;


    private Data<HttpLiveRoom> online_course;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLive_desc() {
        return live_desc;
    }

    public void setLive_desc(String live_desc) {
        this.live_desc = live_desc;
    }

    public Data<HttpLiveRoom> getOnline_course() {
        return online_course;
    }

    public void setOnline_course(Data<HttpLiveRoom> online_course) {
        this.online_course = online_course;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getHost_id() {
        return host_id;
    }

    public void setHost_id(String host_id) {
        this.host_id = host_id;
    }

    @Override
    public String toString() {
        // String concatenation turns any null field into the text null. online_course is printed
        // through Data.toString, so its paging fields from HttpPage do not appear in the output.
        return "HttpLiveRoomOut{" +
                "avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", live_desc='" + live_desc + '\'' +
                ", online_course=" + online_course +
                ", customer_id='" + customer_id + '\'' +
                ", host_id='" + host_id + '\'' +
                '}';
    }

    /**
     * Data is a non-static inner class, so each instance holds a reference to an enclosing
     * HttpLiveRoomOut. In Java source it can only be created from one, as outer.new Data<>().
     */
    public class Data<L> extends HttpPage {
        private List<L> data;

        public List<L> getData() {
            return data;
        }

        /**
         * The argument, named list, is stored in data by reference and is not copied.
         */
        public void setData(List<L> list) {
            this.data = list;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "data=" + data +
                    '}';
        }
    }


}
