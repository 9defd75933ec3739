// Stand-in for the Getui push SDK's GTPushMessage: the app, task and message ids every push message carries.
package com.igexin.sdk.message;

public class GTPushMessage {
    private final String appid;
    private final String taskId;
    private final String messageId;

    GTPushMessage(String appid, String taskId, String messageId) {
        this.appid = appid;
        this.taskId = taskId;
        this.messageId = messageId;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }
}
