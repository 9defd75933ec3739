package com.raltevia.weixue.service;

import android.content.Context;

import com.raltazo.net.http.params.RequestParams;

/**
 * 转发消息到学友、圈子和同事
 */
public class TranService extends RemoteService {

    static final String URL_TRAN_MSG = "/msi/forward_msg.php";

    public TranService(Context context) {
        super(context);
    }

    /**
     * 转发一条消息。各 id 串以逗号隔开；isClub 表示原消息来自圈子。回调是否成功。
     */
    public void tranMsg(String userIds, String clubIds, String msgId, String workmateIds, boolean isClub,
                        SimpleServiceCallback<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("user_ids", userIds);
        params.put("club_ids", clubIds);
        params.put("workmate_ids", workmateIds);
        params.put("msg_id", msgId);
        params.put("is_club", isClub ? "1" : "0");
        sendSimpleRequest("forward_msg", URL_TRAN_MSG, params, callback);
    }
}
