/*
 * List view contract for the message center, with untyped Object items.
 */
package com.raltevia.weixue_rn.vp.user.mine.message;

import com.raltevia.common.base.BaseListView;

public interface MessageListView extends BaseListView<Object> {
}
