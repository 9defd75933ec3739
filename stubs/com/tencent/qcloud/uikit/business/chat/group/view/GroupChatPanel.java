// Stand-in for the Tencent IM UI kit's GroupChatPanel: the group chat panel, a list of the messages the app adds above the input bar (IM is not reachable here, so no one else's message arrives).
package com.tencent.qcloud.uikit.business.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.chat.view.ChatCircleBottomInputGroup;

public class GroupChatPanel extends LinearLayout {
    private final LinearLayout mMessages;
    private final ChatCircleBottomInputGroup mInput;

    public GroupChatPanel(Context context) {
        this(context, null);
    }

    public GroupChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMessages = new LinearLayout(context);
        mMessages.setOrientation(VERTICAL);
        addView(mMessages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInput = new ChatCircleBottomInputGroup(context);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ChatCircleBottomInputGroup getInput() {
        return mInput;
    }

    /** Shows one message as "name：text" at the end of the list. */
    public void addMessage(String name, String text) {
        TextView row = new TextView(getContext());
        row.setText(name + "：" + text);
        mMessages.addView(row);
    }
}
