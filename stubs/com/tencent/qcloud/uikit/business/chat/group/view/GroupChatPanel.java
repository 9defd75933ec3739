// Stand-in for the Tencent IM UI kit's GroupChatPanel: the group chat panel (IM is not reachable here, so it stays empty).
package com.tencent.qcloud.uikit.business.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GroupChatPanel extends LinearLayout {
    public GroupChatPanel(Context context) {
        super(context);
    }

    public GroupChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
