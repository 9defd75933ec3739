/*
 * Handles the Getui push SDK callbacks and turns received push payloads into opening the app's
 * home screen. When a client id arrives, it is saved locally and uploaded to the server. When a
 * transmitted message arrives, it is acknowledged, decoded as UTF-8 and parsed into an HttpPush,
 * either by Gson or by a fallback key=value parser. goNext then drops organization-management
 * pushes that do not match the current company, and launchApp starts the company or user home with
 * the push attached. The other callbacks only log, except the notification-click callback, which
 * also acknowledges the message.
 */
package com.raltevia.weixue_rn.model.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.WLog;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;

import java.nio.charset.StandardCharsets;

public class PushIntentService extends GTIntentService {
    public static final String TAG = "push";

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The id is stored before the upload starts, so it stays stored even if the request fails.
        SpUtils.putString(context, "GETUI_CLIENT_ID", clientid);
        // The upload runs without waiting for a result: subscribe() starts the request, and the
        // reply is not read here.
        HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class).saveGeTuiCid(clientid)).subscriber(new BaseNetWorkObserver<HttpModel>() {
            @Override
            protected BaseView getAttachedView() {
                // A service has no screen, so the observer gets no view to report errors or
                // progress to.
                return null;
            }
        }).subscribe();
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        WLog.error(TAG, "onReceiveMessageData -> " + "msg.getAppid()" + gtTransmitMessage.getAppid() + "msg.getTaskId()" + gtTransmitMessage.getTaskId() + "msg.getMessageId()" + gtTransmitMessage.getMessageId() + "msg.getPayload()"
                + gtTransmitMessage.getPayload());
        gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        // The receipt is acknowledged with the task and message ids before the payload is
        // examined, so the acknowledgement goes out even when the payload is null or cannot be
        // parsed.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        WLog.error(TAG, "payload=" + payload);
        String json;
        // If there is no payload, the message is only acknowledged and logged.
        if (payload != null) {
            json = new String(payload, StandardCharsets.UTF_8);
            WLog.error(TAG, "json=" + json);
            try {
                Gson gson = new Gson();
                // Gson maps the JSON fields onto HttpPush. An exception here, or one thrown later
                // inside goNext, lands in the catch below.
                HttpPush push = gson.fromJson(json, HttpPush.class);
                WLog.error(TAG, "push" + push);
                goNext(context, push);
            } catch (Exception e) {
                WLog.error(TAG, "e" + e.getMessage());
                // Fallback for payloads written as {key=value, key=value}. For example,
                // "{course_id=12, type=CI}" loses its outer characters, splits into "course_id=12"
                // and " type=CI", sets course id 12 and type CI, and is then launched. Any
                // exception in this block is swallowed, which drops the push.
                try {
                    //通用推送的处理
                    if (!TextUtils.isEmpty(json)) {
                        // Needs a string of at least two characters. A one-character payload makes
                        // substring throw, which ends in the swallowed catch.
                        String substring = json.substring(1, json.length() - 1);
                        String[] strings = substring.split(",");
                        HttpPush push = new HttpPush();
                        for (int i = 0; i < strings.length; i++) {
                            // Only the key is trimmed, not the value. "type= CI" therefore stores
                            // " CI", which fails the check below. A known key with no "=" makes
                            // split[1] throw, and unknown keys are skipped.
                            String[] split = strings[i].split("=");
                            switch (split[0].trim().trim()) {
                                case "course_id":
                                    push.setCourse_id(split[1]);
                                    break;
                                case "public_type":
                                    push.setPublic_type(split[1]);
                                    break;
                                case "type":
                                    push.setType(split[1]);
                                    break;
                            }
                        }

                        // Only type CI is launched on this fallback path. The Gson path above
                        // passes every parsed push to goNext.
                        if (TextUtils.equals(push.getType(), "CI")) {
                            goNext(context, push);
                        }
                    }
                } catch (Exception e2) {
                }
            }
        }
    }

    private void goNext(Context context, HttpPush push) {
        if (push == null) {
            return;
        }
        // A management push goes ahead only when a company is set and its organization id matches
        // the push's, as compared by Pub.equals. Otherwise it is dropped. Pushes that are not
        // management pushes always go through.
        if (BoolEnum.isTrue(push.getIs_manage())) {
            if (Config.getCompany() != null
                    && !Pub.equals(push.getOrganization_id(), Config.getCompany().getOrganization_id())) {
                return;
            } else if (Config.getCompany() == null) {
                return;
            }
        }
        WLog.error(TAG, "launchApp" + push);
        launchApp(context, push);
    }

    /**
     * The target screen depends on Config.isCompany() when the push is handled, not on anything in
     * the push.
     */
    private void launchApp(Context context, HttpPush push) {
        WLog.error(TAG, "launchApp" + push);
        // The new half's home of the current mode: the package's launch intent would resolve to the
        // old half's splash, which reads no push.
        Intent mainIntent = new Intent(context, Config.isCompany() ? CompanyHomeActivity.class : HomeActivity.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK removes the
        // existing task, so the home starts fresh with this push.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        // The home screen receives type 1 and the whole HttpPush under KEY_PUSH_BODY.
        // putSerializable needs HttpPush to be Serializable, and the object travels inside the
        // Bundle.
        bundle.putInt("type", 1);
        bundle.putSerializable("KEY_PUSH_BODY", push);
        mainIntent.putExtras(bundle);
        context.startActivity(mainIntent);

    }

    /**
     * Online-state changes, command results and arriving notifications are only logged; they start
     * nothing.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        WLog.error(TAG, "onReceiveOnlineState -> ");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        WLog.error(TAG, "onReceiveCommandResult -> ");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        WLog.error(TAG, "onNotificationMessageArrived ->" + "appid = " + gtNotificationMessage.getAppid() + "\ntaskid = " + gtNotificationMessage.getTaskId() + "\nmessageid = " +
                gtNotificationMessage.getMessageId() + "\npkg = " + gtNotificationMessage.getPkgName() + "\ncid = " + gtNotificationMessage.getClientId() + "\ncontent = " + gtNotificationMessage.getContent() + "\ntitle = " + gtNotificationMessage.getTitle());
    }

    /**
     * A notification click is acknowledged with the same feedback code as a transmitted message.
     * This callback does not open any screen; it logs an empty json string.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        WLog.error(TAG, "onNotificationMessageClicked -> " + "appid = " + gtNotificationMessage.getAppid() + "\ntaskid = " + gtNotificationMessage.getTaskId() + "\nmessageid = " +
                gtNotificationMessage.getMessageId() + "\npkg = " + gtNotificationMessage.getPkgName() + "\ncid = " + gtNotificationMessage.getClientId() + "\ncontent = " + gtNotificationMessage.getContent() + "\ntitle = " + gtNotificationMessage.getTitle());

        gtNotificationMessage.getAppid();
        String taskid = gtNotificationMessage.getTaskId();
        String messageid = gtNotificationMessage.getMessageId();
        gtNotificationMessage.getContent();
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        String json = "";

        WLog.error(TAG, "json=" + json);
    }
}
