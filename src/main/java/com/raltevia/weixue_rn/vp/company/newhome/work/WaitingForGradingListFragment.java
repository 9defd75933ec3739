/*
 * Shows answers waiting for a score, one row per answer with its content, description, time and
 * the answerer's nickname. Tapping a row opens the scoring page for that answer's response_id. Its
 * presenter loads the rows, and events 2022 and 3030 reload the list; 3030 also reloads the
 * exercise summary.
 */
package com.raltevia.weixue_rn.vp.company.newhome.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;

public class WaitingForGradingListFragment extends WxListFragment<HttpPracticeScoreModel, WaitingForGradingListView, WaitingForGradingListPresenter> implements WaitingForGradingListView {


    /**
     * A missing content or description shows as an empty string, and the nickname gets a 回答者：
     * prefix.
     */
    @Override
    protected void doConvert(ViewHolder baseViewHolder, HttpPracticeScoreModel item, int position) {

        ((TextView) baseViewHolder.getView(R.id.content)).setText(Pub.isStringNotEmpty(item.getContent()) ? item.getContent() : "");
        ((TextView) baseViewHolder.getView(R.id.description)).setText(Pub.isStringNotEmpty(item.getDescription()) ? item.getDescription() : "");
        ((TextView) baseViewHolder.getView(R.id.created_at)).setText(TimeUtils.getNormalShortTime(item.getCreated_at()));
        ((TextView) baseViewHolder.getView(R.id.nickname)).setText(String.format("回答者：%s", item.getNickname()));

        ((LinearLayout) baseViewHolder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scoring page is keyed by the answer's response_id, not by its practice.
                BaseWebViewActivity.addScore(getContext(), item.getResponse_id());
            }
        });

    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_waiting_for_grading_list_item;
    }

    @Override
    public WaitingForGradingListPresenter createPresenter() {
        return new WaitingForGradingListPresenter();
    }

    /**
     * No title text, since the pager host supplies the screen title.
     */
    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        // A list layout with no title bar of its own, for use inside the pager.
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int msgCode) {
        super.event(msgCode);
        if (msgCode == 2022 || msgCode == 3030) {
            onRefresh();
        }
    }
}
