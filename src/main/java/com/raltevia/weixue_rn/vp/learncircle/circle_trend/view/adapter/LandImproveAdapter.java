/*
 * A list adapter that fills one row per HttpLandList item with a numbered title, the item's
 * content, a start~end time range and a supervisor line. BaseQuickAdapter calls convert once for
 * each row it binds.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ArabToChineseUtils;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLandList;

public class LandImproveAdapter extends BaseQuickAdapter<HttpLandList, BaseViewHolder> {

    public LandImproveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpLandList item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPerson = helper.getView(R.id.tv_person);

        // The title number is the 1-based adapter position, passed as a string to
        // ArabToChineseUtils.convert. For example, the first row passes "1".
        tvTitle.setText("落地改进" + ArabToChineseUtils.convert(String.valueOf(helper.getAdapterPosition() + 1)));
        tvContent.setText(Pub.getDefaultString("", item.getContent()));
        String time = item.getStart_time() + "~" + item.getEnd_time();
        tvTime.setText(String.format("落地改进时间：%s", time));
        // The supervisor text is built only when a supervisor exists and has a non-empty name or
        // position. A name with an empty position prints just the name, and a position alone
        // prints "+position". Otherwise the fixed unset text is shown.
        if (item.getSupervisor() != null && (!TextUtils.isEmpty(item.getSupervisor().getName()) || !TextUtils.isEmpty(item.getSupervisor().getPosition()))) {
            String personStr = "";
            if (item.getSupervisor() != null) {
                personStr = (TextUtils.isEmpty(item.getSupervisor().getName()) ? "" : item.getSupervisor().getName())
                        + (TextUtils.isEmpty(item.getSupervisor().getPosition()) ? "" : "+" + item.getSupervisor().getPosition());
            }
            tvPerson.setText(String.format("行动监督人:%s", personStr));
        } else {
            tvPerson.setText(String.format("行动监督人:%s", "未设置"));
        }
    }
}
