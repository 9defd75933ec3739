// Stand-in for the Tencent IM UI kit's MessageInfo: a message typed in the input bar; its extra is the text.
package com.tencent.qcloud.uikit.business.chat.model;

public class MessageInfo {
    private Object extra;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
