/*
 * Message list screen with a title bar and empty-state text. Refreshing hands the list a null
 * value, so nothing is loaded and the empty-state text is what the screen can show.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;

public class MessageListFragment extends WxListFragment {
    @Override
    public void onRefresh() {
        setList(null, false);
    }

    @Override
    protected void init() {
        super.init();
        setEmptyText("暂无消息");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "消息列表";
    }

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected void doConvert(ViewHolder helper, Object item, int position) {

    }
}
