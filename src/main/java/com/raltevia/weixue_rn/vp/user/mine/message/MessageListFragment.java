/*
 * Sets up the message center screen on the shared list fragment base by supplying its page layout,
 * row layout, title and presenter.
 */
package com.raltevia.weixue_rn.vp.user.mine.message;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;

public class MessageListFragment extends WxListFragment<Object, MessageListView, MessageListPresenter> implements MessageListView {
	@Override
	protected void doConvert(ViewHolder holder, Object item,int pos) {

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.recyclerview_nocontain_hastitle;
	}

	@Override
	protected int setItemResoureId() {
		return R.layout.fragment_message_list_item;
	}

	@Override
	public MessageListPresenter createPresenter() {
		return new MessageListPresenter();
	}

	@Override
	public String setAppTitle() {
		return "消息中心";
	}
}
