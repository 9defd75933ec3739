/*
 * Binds the fragment's chatPanel field to the chat_panel view found under the given root view, and
 * clears that field on unbind.
 */
package com.raltevia.weixue_rn.vp.learncircle.imgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;

public class GroupChatFragment_ViewBinding implements Unbinder {
  private GroupChatFragment target;

  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    this.target = target;

    // A missing view or one of another type makes this throw.
    target.chatPanel = Utils.findRequiredViewAsType(source, R.id.chat_panel, "field 'chatPanel'", GroupChatPanel.class);
  }

  @Override
  public void unbind() {
    GroupChatFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatPanel = null;
  }
}
