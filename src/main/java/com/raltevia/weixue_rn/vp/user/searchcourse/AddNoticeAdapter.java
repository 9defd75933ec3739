/*
 * Turns each keyword bean into a tag view for a flow layout and forwards a tap on a tag to one
 * listener as the bare keyword string. Each tag inflates its own layout and shows the bean's
 * keyword. The listener is stored by setOnClickListener and must be set before any tag is tapped,
 * because the click handler calls it directly.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpKeywords;
import com.raltevia.weixue_rn.wxui.flowlayout.FlowLayout;
import com.raltevia.weixue_rn.wxui.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddNoticeAdapter extends TagAdapter<HttpKeywords.KeyWordBean> {

    private Context mContext;

    public AddNoticeAdapter(Context context, List<HttpKeywords.KeyWordBean> list) {
        super(list);
        mContext = context;
        selectedGroup = new ArrayList<>();
    }
    List<HttpKeywords.KeyWordBean> selectedGroup;
    @Override
    public View getView(FlowLayout parent, int position, final HttpKeywords.KeyWordBean bean) {
        // Inflating with a null parent means the layout_ attributes on the root of the tag layout
        // are not applied against the flow layout.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_layout_add_notice_tag, null, false);
        TextView itemText = contentView.findViewById(R.id.item_text);
        itemText.setText(bean.getKeyword());
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the keyword text reaches the listener, so a receiver cannot tell two beans
                // with the same keyword apart.
                listener.onClick(bean.getKeyword());
            }
        });
        return contentView;
    }

    AddNoticeAdapter.OnClickListener listener;
    public void setOnClickListener(AddNoticeAdapter.OnClickListener listener) {
        this.listener = listener;
    }
    public interface OnClickListener {
        void onClick(String keyword);
    }

}
